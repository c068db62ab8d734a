/*
 * Wraps three system services: connectivity, the input method manager and the window manager's
 * display. Each method looks up its service on every call and keeps no state.
 */
package ice.tea.mbtipersonalitytest.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class DeviceUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the result is null, which counts as offline. A network that
        // exists but is not yet connected also gives false.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Does nothing when no view has the focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The focused view's window token tells the manager which window's keyboard to close.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static Point getScreenSize(WindowManager windowManager) {
        Point size = new Point();
        // Fills the Point with the default display's width and height in pixels.
        windowManager.getDefaultDisplay().getSize(size);
        return size;
    }
}
