/*
 * Keeps test results in the local Realm, with a read of every row, single or bulk upserts, and a
 * delete of all rows. getAllTestResults returns unmanaged copies, so callers can keep them after
 * the Realm closes.
 */
package ice.tea.mbtipersonalitytest.data.realm;

import android.support.annotation.NonNull;
import android.util.Log;

import ice.tea.mbtipersonalitytest.models.TestResult;

import io.realm.RealmResults;

import java.util.List;

public class RealmTestResults extends RealmRepository {
    private static final String TAG = RealmTestResults.class.getSimpleName();

    public List<TestResult> getAllTestResults() {
        return executeQuery(realm -> {
            RealmResults<TestResult> results = realm.where(TestResult.class)
                    .findAll();
            // The sublist spans every result, so an empty table gives an empty list.
            List<TestResult> testResults = results.subList(0, results.size());
            return realm.copyFromRealm(testResults);
        });
    }

    public void addOrUpdateTestResult(@NonNull TestResult input) {
        executeUpdate(realm -> {
            realm.copyToRealmOrUpdate(input);
            Log.i(TAG, "Added or updated test result: " + input.toString());
        });
    }

    public void addTestResults(List<TestResult> testResults) {
        executeUpdate(realm -> {
            // Results whose primary key already exists are overwritten and the rest are inserted,
            // all inside one executeUpdate call.
            realm.copyToRealmOrUpdate(testResults);
            Log.i(TAG, "Added or updated many test results: " + testResults.size());
        });
    }

    public void deleteAllTestResults() {
        executeUpdate(realm -> {
            realm.delete(TestResult.class);
            Log.i(TAG, "delete all test results");
        });
    }
}
