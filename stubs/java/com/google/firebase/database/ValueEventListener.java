// Stand-in for Firebase's ValueEventListener, part of the in-memory database replacement.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
