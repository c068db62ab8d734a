/*
 * Validates registration input and, if it passes, runs one RxJava chain that creates the account
 * and then sends a verification email. Progress, errors and success are reported to the attached
 * RegisterFragment. The view and disposable fields come from BasePresenter, and each subscription
 * is added to disposable.
 */
package ice.tea.mbtipersonalitytest.modules.register;

import android.text.TextUtils;

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.modules.BasePresenter;

public class RegisterPresenter extends BasePresenter<RegisterFragment> {

    FirebaseAuthentication firebaseAuthentication;

    public RegisterPresenter(FirebaseAuthentication firebaseAuthentication) {
        this.firebaseAuthentication = firebaseAuthentication;
    }

    /**
     * If validation fails, only one field error is shown and no request starts. If it passes, the
     * dialog is shown before subscribing, and either the error path or the completion path closes
     * it.
     */
    public void register(String email, String password1, String password2) {
        if(validateInput(email, password1, password2)) {
            view.showProgressDialog();
            // Create the account, then send the verification e-mail
            disposable.add(
                    firebaseAuthentication.register(email, password1)
                            .concatMap(user -> {
                                // concatMap starts sendEmailVerification once for each user that
                                // register emits, one after another. Completion arrives only after
                                // both steps finish, so a failed send goes to the error handler
                                // even though the account was created. Emitted items are ignored.
                                return firebaseAuthentication.sendEmailVerification();
                            })
                            .subscribe(aVoid -> {
                            }, throwable -> {
                                view.dismissProgressDialog();
                                view.showErrorMessage(throwable);
                                throwable.printStackTrace();
                            }, () -> {
                                // This is the only path to the verification-sent screen, reached
                                // after the account and the email send have both completed.
                                view.dismissProgressDialog();
                                view.showVerificationSent();
                            }));
        }
    }

    /**
     * The checks run in order and stop at the first failure. For example, an empty email with
     * mismatched passwords reports only the email error. The password comparison is an exact,
     * case-sensitive equals on the trimmed strings.
     */
    private boolean validateInput(String email, String password, String password2) {
        if(TextUtils.isEmpty(email)) {
            view.showErrorEmailEmpty();
            return false;
        } else if(TextUtils.isEmpty(password)) {
            view.showErrorPasswordEmpty();
            return false;
        } else if(TextUtils.isEmpty(password2)) {
            view.showErrorPassword2Empty();
            return false;
        } else if(!password.equals(password2)) {
            view.showErrorPasswordMismatch();
            return false;
        }

        return true;
    }
}
