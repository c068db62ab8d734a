/*
 * Keeps user profiles in the local Realm, looked up by uuid, with an upsert and a delete of every
 * profile. Lookups return an unmanaged copy or null.
 */
package ice.tea.mbtipersonalitytest.data.realm;

import android.support.annotation.NonNull;
import android.util.Log;

import ice.tea.mbtipersonalitytest.models.UserProfile;

public class RealmUserProfiles extends RealmRepository {
    private static final String TAG = RealmUserProfiles.class.getSimpleName();

    public UserProfile getUserProfile(@NonNull String uuid) {
        return executeQuery(realm -> {
            UserProfile userProfile = realm.where(UserProfile.class)
                    .equalTo("uuid", uuid)
                    .findFirst();
            // Returns null when no profile has this uuid; otherwise it copies the first match.
            return userProfile != null ? realm.copyFromRealm(userProfile) : null;
        });
    }

    public void addOrUpdateUserProfile(@NonNull UserProfile input) {
        executeUpdate(realm -> {
            realm.copyToRealmOrUpdate(input);
            Log.i(TAG, "Added or updated user profile: " + input.toString());
        });
    }

    public void deleteAllUserProfiles() {
        executeUpdate(realm -> {
            realm.delete(UserProfile.class);
            Log.i(TAG, "delete All User Profiles");
        });
    }
}
