/*
 * Shows a rate-the-app dialog with three buttons. Rate opens the Play Store page for the app's
 * package, Later only closes the dialog, and Never stores a flag through the injected shared
 * preferences helper. The constructor injects that helper before show() can run. The caller's
 * dismiss listener is called however the dialog closes.
 */
package ice.tea.mbtipersonalitytest.components;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import ice.tea.mbtipersonalitytest.MbtiApp;
import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.data.database.SharedPrefsHelper;
import ice.tea.mbtipersonalitytest.utils.PlayStoreUtils;

import javax.inject.Inject;

public class AppRateDialog {
    @Inject
    SharedPrefsHelper sharedPrefsHelper;

    private Context context;
    private DialogInterface.OnDismissListener dismissListener;

    public AppRateDialog(Context context, DialogInterface.OnDismissListener dismissListener) {
        // The Never button uses sharedPrefsHelper, which stays null until this injection runs.
        MbtiApp.component.inject(this);
        this.context = context;
        this.dismissListener = dismissListener;
    }

    public void show() {
        View rateAppView = LayoutInflater.from(context).inflate(R.layout.dialog_rate_app, null);
        Dialog rateAppDialog = new AlertDialog.Builder(context)
                .setView(rateAppView)
                .setPositiveButton(R.string.rate, (dialog, which) -> PlayStoreUtils.goToGooglePlay(context, "ice.tea.mbtipersonalitytest"))
                .setNegativeButton(R.string.later, null)
                .setNeutralButton(R.string.never, (dialog, which) -> sharedPrefsHelper.setNeverShowRateDialog(true))
                .create();
        // Set on the created dialog rather than on the builder. It runs for every way the dialog
        // closes, including Later, which has no click handler of its own.
        rateAppDialog.setOnDismissListener(dismissListener);
        rateAppDialog.show();
    }
}
