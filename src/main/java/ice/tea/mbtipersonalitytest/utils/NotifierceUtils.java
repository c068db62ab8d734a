package ice.tea.mbtipersonalitytest.utils;

import android.app.Activity;
import android.support.annotation.StringRes;

import com.icedtealabs.notifierce.Notifierce;

/**
 * Shows a notice over the activity's content and returns it, so the caller can hide it.
 */
public class NotifierceUtils {

    public static Notifierce error(Activity activity, @StringRes int messageId) {
        return error(activity, activity.getString(messageId));
    }

    public static Notifierce error(Activity activity, String message) {
        return show(activity, Notifierce.Type.ERROR, message, true);
    }

    public static Notifierce succeed(Activity activity, @StringRes int messageId) {
        return show(activity, Notifierce.Type.SUCCESS, activity.getString(messageId), true);
    }

    public static Notifierce info(Activity activity, @StringRes int messageId) {
        return show(activity, Notifierce.Type.INFO, activity.getString(messageId), true);
    }

    /**
     * Stays until hidden, and a tap hides it only when it is cancelable.
     */
    public static Notifierce progress(Activity activity, @StringRes int messageId, boolean cancelable) {
        return show(activity, Notifierce.Type.PROGRESS, activity.getString(messageId), cancelable);
    }

    private static Notifierce show(Activity activity, Notifierce.Type type, String message, boolean cancelable) {
        return new Notifierce(activity, type, message, cancelable).show();
    }
}
