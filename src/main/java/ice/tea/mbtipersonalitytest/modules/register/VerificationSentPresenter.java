/*
 * Handles the resend-verification button on VerificationSentFragment by calling
 * sendEmailVerification again. While it runs, the fragment shows a dialog; afterwards it shows an
 * error or a success message. The subscription goes into BasePresenter's disposable.
 */
package ice.tea.mbtipersonalitytest.modules.register;

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.modules.BasePresenter;

public class VerificationSentPresenter extends BasePresenter<VerificationSentFragment> {

    FirebaseAuthentication firebaseAuthentication;

    public VerificationSentPresenter(FirebaseAuthentication firebaseAuthentication) {
        this.firebaseAuthentication = firebaseAuthentication;
    }

    /**
     * The resend emits no item; its completion closes the dialog and shows the resend message.
     */
    public void resendVerification() {
        // The dialog appears before the request starts. There is no input to validate, so every
        // call sends a request.
        view.showProgressDialog();

        disposable.add(
                firebaseAuthentication.sendEmailVerification()
                    .subscribe(aVoid -> {
                    }, throwable -> {
                        // On failure the dialog is closed first. The fragment then shows the
                        // throwable's message, or the resend-failure text when that message is
                        // empty.
                        view.dismissProgressDialog();
                        view.showErrorMessage(throwable);
                        throwable.printStackTrace();
                    }, () -> {
                        view.dismissProgressDialog();
                        view.showMessageResendVerificationSucceed();
                    }));
    }
}
