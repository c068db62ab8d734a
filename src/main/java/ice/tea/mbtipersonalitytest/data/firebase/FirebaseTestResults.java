/*
 * Saves a user's personality test results to the Firebase Realtime Database and loads them back,
 * turning each callback-based database call into an RxJava Flowable. The database reference and
 * the user id come from FirebaseDatabaseHelper through databaseReference and getUserId(). Writes
 * go through updateChildren with a map from full path to value, so only the named result nodes
 * change. Reads attach a single-value listener, so they fetch once and keep no live listener
 * behind.
 */
package ice.tea.mbtipersonalitytest.data.firebase;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import ice.tea.mbtipersonalitytest.models.TestResult;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Firebase store for test results, kept per user under /test_results/<userId>/<key>. Each Flowable
 * emits once, from the write or read callback, and then completes; the list write only completes.
 */
public class FirebaseTestResults extends FirebaseDatabaseHelper {

    private static final String TAG = FirebaseTestResults.class.getSimpleName();
    private static final String TEST_RESULTS = "test_results";

    public FirebaseTestResults(FirebaseDatabase firebaseDatabase, FirebaseAuth firebaseAuth) {
        super(firebaseDatabase, firebaseAuth);
    }

    /**
     * The key is read from the "uuid" entry of testResult.toMap(), so that map must carry it. The
     * node at that path is replaced by the whole map.
     */
    public Flowable<TestResult> addOrUpdateTestResult(TestResult testResult) {
        return Flowable.create(subscriber -> {
            Map<String, Object> map = testResult.toMap();
            Map<String, Object> childUpdates = new HashMap<>();
            childUpdates.put(String.format("/%s/%s/%s", TEST_RESULTS, getUserId(), map.get("uuid")), map);

            // The listener runs later on completion, so the log line below is written as soon as
            // the write starts, before its outcome is known.
            databaseReference.updateChildren(childUpdates)
                    .addOnCompleteListener(task -> {
                        // On failure the Task's exception goes to onError and nothing is emitted.
                        // On success the same TestResult that was passed in is emitted.
                        if (!task.isSuccessful()) {
                            subscriber.onError(task.getException());
                        } else {
                            subscriber.onNext(testResult);
                            subscriber.onComplete();
                        }
                    });
            Log.d(TAG, "addOrUpdateTestResult: " + testResult.toString());
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Every result goes into one updateChildren call, so they are sent together as a single
     * multi-path update rather than one write per result.
     */
    public Flowable<Void> addOrUpdateTestResults(List<TestResult> testResults) {
        return Flowable.create(subscriber -> {
            Map<String, Object> childUpdates = new HashMap<>();
            for (TestResult testResult : testResults) {
                // Each result is written at its own uuid under the user node, as
                // addOrUpdateTestResult writes it, so saving it again overwrites it and the
                // user's other results stay.
                childUpdates.put(String.format("/%s/%s/%s", TEST_RESULTS, getUserId(), testResult.realmGet$uuid()), testResult.toMap());
            }

            databaseReference.updateChildren(childUpdates)
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            subscriber.onError(task.getException());
                        } else {
                            // Only completion is signalled here, because the stream is typed Void.
                            subscriber.onComplete();
                        }
                    });
            Log.d(TAG, "addOrUpdateTestResult: " + testResults.size());

        }, BackpressureStrategy.LATEST);
    }

    /**
     * Reads the whole node for getUserId(), whose children are keyed by each result's uuid, and
     * converts it into a map from that key to TestResult.
     */
    public Flowable<Map<String, TestResult>> getTestResults() {
        return Flowable.create(subscriber ->
                databaseReference.child(TEST_RESULTS).child(getUserId()).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Map<String, TestResult> map = dataSnapshot.getValue(new GenericTypeIndicator<Map<String, TestResult>>() {});
                        // A missing node deserialises to null, so it is replaced by an empty map.
                        // Callers always get a map, even for a user with no results.
                        if(map == null) map = new HashMap<>();
                        subscriber.onNext(map);
                        subscriber.onComplete();
                        Log.d(TAG, "getTestResults: " + map.size());
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // Called when the read is refused or fails; the DatabaseError is turned
                        // into an exception for onError.
                        subscriber.onError(databaseError.toException());
                    }
                }), BackpressureStrategy.LATEST);
    }

    /**
     * Same read as getTestResults(), but for the given userId instead of getUserId(). An absent
     * node again yields an empty map.
     */
    public Flowable<Map<String, TestResult>> getTestResults(String userId) {
        return Flowable.create(subscriber ->
                databaseReference.child(TEST_RESULTS).child(userId).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Map<String, TestResult> map = dataSnapshot.getValue(new GenericTypeIndicator<Map<String, TestResult>>() {});
                        if(map == null) map = new HashMap<>();
                        subscriber.onNext(map);
                        subscriber.onComplete();
                        Log.d(TAG, "getTestResults: " + map.size());
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        subscriber.onError(databaseError.toException());
                    }
                }), BackpressureStrategy.LATEST);
    }
}
