/*
 * Helpers for other apps' packages: one opens a store listing, and the other asks the
 * PackageManager whether a package is present.
 */
package ice.tea.mbtipersonalitytest.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class PlayStoreUtils {

    /**
     * Opens the app's page in the Play Store app, or in the browser when no store app is there.
     */
    public static void goToGooglePlay(Context context, String appPackage) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackage)));
        } catch (ActivityNotFoundException e) {
            // If no activity can handle the web link either, this second call throws out of the
            // method.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
        }
    }

    public static boolean isAppInstalled(Context context, String appPackage) {
        try {
            // Flags 0 asks only for the basic info. A successful lookup is itself the answer.
            context.getPackageManager().getPackageInfo(appPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
