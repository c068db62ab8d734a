/*
 * Turns a reset request from ResetPasswordFragment into one sendPasswordResetEmail call. The
 * outcome is reported through the attached view, and the subscription is held in the disposable
 * from BasePresenter.
 */
package ice.tea.mbtipersonalitytest.modules.register;

import android.text.TextUtils;

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.modules.BasePresenter;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordFragment> {

    FirebaseAuthentication firebaseAuthentication;

    public ResetPasswordPresenter(FirebaseAuthentication firebaseAuthentication) {
        this.firebaseAuthentication = firebaseAuthentication;
    }

    public void resetPassword(String email) {
        // The only check is for emptiness; the email's format is not validated. A non-empty
        // address goes straight to the request, and the dialog is shown before subscribing.
        if(TextUtils.isEmpty(email)) {
            view.showErrorEmailEmpty();
        } else {
            view.showProgressDialog();
            disposable.add(
                    firebaseAuthentication.sendPasswordResetEmail(email)
                            .subscribe(o -> {}, throwable -> {
                                view.dismissProgressDialog();
                                view.showErrorMessage(throwable);
                                throwable.printStackTrace();
                            }, () -> {
                                view.dismissProgressDialog();
                                view.showVerificationSent();
                            }));
        }
    }
}
