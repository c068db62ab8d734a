// Stand-in for Firebase's DatabaseError, part of the in-memory database replacement. The
// replacement has no access rules, so it never cancels a read and makes none of these.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }

    public DatabaseException toException() {
        return new DatabaseException("The read was cancelled");
    }
}
