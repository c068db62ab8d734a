/*
 * Holds version and update fields, mapped to snake_case keys through the Firebase PropertyName
 * annotation.
 */
package ice.tea.mbtipersonalitytest.models;

import com.google.firebase.database.PropertyName;

public class AppConfig {
    @PropertyName("latest_version_code")
    public long latestVersionCode;

    @PropertyName("latest_version_name")
    public String latestVersionName;

    @PropertyName("min_compatible_version")
    public long minCompatibleVersion;

    @PropertyName("new_update_features")
    public String newUpdateFeatures;
}
