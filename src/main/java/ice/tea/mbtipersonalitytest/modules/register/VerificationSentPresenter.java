package ice.tea.mbtipersonalitytest.modules.register;

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.modules.BasePresenter;

/**
 * Resends the verification e-mail for VerificationSentFragment.
 */
public class VerificationSentPresenter extends BasePresenter<VerificationSentFragment> {

    FirebaseAuthentication firebaseAuthentication;

    public VerificationSentPresenter(FirebaseAuthentication firebaseAuthentication) {
        this.firebaseAuthentication = firebaseAuthentication;
    }

    /**
     * Success is handled in the item callback, once per emitted item, rather than on completion.
     * Each emission closes the dialog and shows the resend message.
     */
    public void resendVerification() {
        view.showProgressDialog();

        disposable.add(
                firebaseAuthentication.sendEmailVerification()
                    .subscribe(firebaseUser -> {
                        view.dismissProgressDialog();
                        view.showMessageResendVerificationSucceed();
                    }, throwable -> {
                        view.dismissProgressDialog();
                        view.showErrorMessage(throwable);
                        throwable.printStackTrace();
                    }));
    };
}
