/*
 * Stores user profiles in the Firebase Realtime Database under users/<uuid> and reads one back by
 * uuid. Each call is wrapped in an RxJava Flowable that either emits one value and completes, or
 * fails with the database's error.
 */
package ice.tea.mbtipersonalitytest.data.firebase;

import android.util.Log;

import com.annimon.stream.Optional;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import ice.tea.mbtipersonalitytest.models.UserProfile;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class FirebaseUsers extends FirebaseDatabaseHelper {

    private static final String TAG = FirebaseUsers.class.getSimpleName();
    private static final String USERS = "users";

    public FirebaseUsers(FirebaseDatabase firebaseDatabase, FirebaseAuth firebaseAuth) {
        super(firebaseDatabase, firebaseAuth);
    }

    /**
     * The node is keyed by profile.getUuid(), and updateChildren replaces that node with
     * profile.toMap(). The input profile is emitted once the write succeeds.
     */
    public Flowable<UserProfile> addOrUpdateProfile(UserProfile profile) {
        return Flowable.create(subscriber -> {
            Map<String, Object> profileMap = profile.toMap();

            Map<String, Object> childUpdates = new HashMap<>();
            childUpdates.put(String.format("/%s/%s", USERS, profile.getUuid()), profileMap);

            databaseReference.updateChildren(childUpdates)
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            subscriber.onError(task.getException());
                        } else {
                            subscriber.onNext(profile);
                            subscriber.onComplete();
                        }
                    });
            Log.d(TAG, "addOrUpdateProfile: " + profile.getEmail());

        }, BackpressureStrategy.LATEST);
    }

    /**
     * Reads users/<uuid> once. A missing node gives a null UserProfile, which is wrapped as
     * Optional.empty(), so the stream still emits one value and completes instead of ending with
     * no value.
     */
    public Flowable<Optional<UserProfile>> getUserProfile(String uuid) {
        return Flowable.create(subscriber -> {
            databaseReference.child(USERS).child(uuid)
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            UserProfile userProfile = dataSnapshot.getValue(UserProfile.class);

                            subscriber.onNext(userProfile == null ?
                                    Optional.empty() : Optional.of(userProfile));
                            subscriber.onComplete();
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            subscriber.onError(databaseError.toException());
                        }
                    });
            // Logged when the listener is attached, before any data arrives.
            Log.d(TAG, "getUserProfile: " + uuid);
        }, BackpressureStrategy.LATEST);
    }
}
