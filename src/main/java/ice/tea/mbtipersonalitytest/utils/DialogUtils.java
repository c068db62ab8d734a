/*
 * Two one-call helpers: a spinner dialog and a two-button alert, each already shown when it is
 * returned.
 */
package ice.tea.mbtipersonalitytest.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class DialogUtils {

    /**
     * Shows an indeterminate progress dialog and returns it, so the caller can dismiss it.
     */
    public static Dialog showProgressDialog(Context context, String message, boolean cancelable) {
        // A null title and indeterminate set to true give a spinner with only the message.
        // cancelable decides whether the back key dismisses it.
        return ProgressDialog.show(context, null, message, true, cancelable);
    }

    public static Dialog showAlertDialog(Context context, String message, boolean cancelable,
                                         String positiveText, DialogInterface.OnClickListener positiveListener,
                                         String negativeText, DialogInterface.OnClickListener negativeListener) {
        // With cancelable false, neither back nor a tap outside closes the alert, so the two
        // buttons are the only way out. show() displays the dialog before it is returned.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }
}
