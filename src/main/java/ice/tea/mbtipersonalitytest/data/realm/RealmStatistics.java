/*
 * Keeps per-user usage counters in the local Realm Statistics class, whose primary key is userId.
 * Reads return unmanaged copies, and writes run through executeUpdate.
 */
package ice.tea.mbtipersonalitytest.data.realm;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import ice.tea.mbtipersonalitytest.models.Statistics;

public class RealmStatistics extends RealmRepository {
    private static final String TAG = RealmStatistics.class.getSimpleName();

    @Nullable
    public Statistics getStatistics(@NonNull String userId) {
        return executeQuery(realm -> {
            Statistics statistics = realm.where(Statistics.class)
                    .equalTo("userId", userId)
                    .findFirst();
            // Returns null when no row has this userId, which is why the method is marked
            // Nullable.
            return statistics != null ? realm.copyFromRealm(statistics) : null;
        });
    }

    public void addOrUpdateStatistics(@NonNull Statistics input) {
        executeUpdate(realm -> {
            realm.copyToRealmOrUpdate(input);
            Log.i(TAG, "Added or updated statistics: " + input.toString());
        });
    }

    public void deleteAllStatistics() {
        executeUpdate(realm -> {
            // Clears the counters for every user, not only one.
            realm.delete(Statistics.class);
            Log.i(TAG, "delete all statistics");
        });
    }
}
