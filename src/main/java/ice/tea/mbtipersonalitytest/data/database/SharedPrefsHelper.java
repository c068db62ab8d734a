/*
 * Stores three boolean app flags in the private SharedPreferences file named by SHARED_PREFS_NAME,
 * each with a getter and a setter. Setters use apply, which updates the in-memory value at once
 * and writes to disk in the background.
 */
package ice.tea.mbtipersonalitytest.data.database;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {
    private static final String KEY_IS_FIRST_LAUNCH = "is_first_launch";
    private static final String KEY_AGREED_EULA = "agreed-eula";
    private static final String KEY_NEVER_SHOW_RATE_DIALOG = "never-show-rate-dialog";

    private static final String SHARED_PREFS_NAME = "mbti.personality.test";

    private SharedPreferences sharedPrefs;

    public SharedPrefsHelper(Context context) {
        this.sharedPrefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isFirstLaunch() {
        // Defaults to true when the key was never written, so a fresh install reads as a first
        // launch until setFirstLaunch(false) is called. The other two flags default to false.
        return sharedPrefs.getBoolean(KEY_IS_FIRST_LAUNCH, true);
    }

    public void setFirstLaunch(boolean isFirst) {
        sharedPrefs.edit().putBoolean(KEY_IS_FIRST_LAUNCH, isFirst).apply();
    }

    public boolean alreadyAgreedEula() {
        return sharedPrefs.getBoolean(KEY_AGREED_EULA, false);
    }

    public void setAgreedEula(boolean isAgreed) {
        sharedPrefs.edit().putBoolean(KEY_AGREED_EULA, isAgreed).apply();
    }

    public boolean neverShowRateDialog() {
        return sharedPrefs.getBoolean(KEY_NEVER_SHOW_RATE_DIALOG, false);
    }

    public void setNeverShowRateDialog(boolean ignore) {
        sharedPrefs.edit().putBoolean(KEY_NEVER_SHOW_RATE_DIALOG, ignore).apply();
    }
}
