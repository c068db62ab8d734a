/*
 * Validates email and password, signs in through FirebaseAuthentication and makes sure a user
 * profile exists both remotely in FirebaseUsers and in the local Realm store before the app
 * restarts. Progress, results and errors go back to the attached LoginEmailFragment through the
 * inherited view field, so attach must precede login. The subscription is added to the disposable
 * inherited from BasePresenter.
 */
package ice.tea.mbtipersonalitytest.modules.login;

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseUsers;
import ice.tea.mbtipersonalitytest.data.realm.RealmUserProfiles;
import ice.tea.mbtipersonalitytest.models.UserProfile;
import ice.tea.mbtipersonalitytest.modules.BasePresenter;

import io.reactivex.Flowable;

public class LoginEmailPresenter extends BasePresenter<LoginEmailFragment> {

    FirebaseAuthentication firebaseAuthentication;

    FirebaseUsers firebaseUsers;

    RealmUserProfiles realmUserProfiles;

    public LoginEmailPresenter(FirebaseAuthentication firebaseAuthentication, FirebaseUsers firebaseUsers, RealmUserProfiles realmUserProfiles) {
        this.firebaseAuthentication = firebaseAuthentication;
        this.firebaseUsers = firebaseUsers;
        this.realmUserProfiles = realmUserProfiles;
    }

    public void login(String email, String password) {
        if (validateInput(email, password)) {
            view.showProgressDialog();
            // Sign-in yields the Firebase user; an unverified account becomes an error carrying
            // the verification message, which the error handler below shows, while a verified one
            // leads to a lookup of the stored profile by uid.
            disposable.add(
                    firebaseAuthentication.login(email, password)
                            .concatMap(user -> {
                                return user.isEmailVerified() ? firebaseUsers.getUserProfile(user.getUid()) : Flowable.error(new Exception("This account is not verified yet. Please check your email for verification code."));
                            })
                            .concatMap(userProfile -> {
                                // A found profile is cached in Realm and passed on as is; a
                                // missing one is built from the current Firebase user, cached in
                                // Realm first and then written remotely, and that write's emission
                                // ends the chain.
                                if (userProfile.isPresent()) {
                                    realmUserProfiles.addOrUpdateUserProfile(userProfile.get());
                                    return Flowable.just(userProfile);

                                }
                                else {
                                    UserProfile newUserProfile = new UserProfile(firebaseAuthentication.getCurrentUser());
                                    realmUserProfiles.addOrUpdateUserProfile(newUserProfile);
                                    return firebaseUsers.addOrUpdateProfile(newUserProfile);
                                }

                            })
                            .subscribe(
                                    result -> {
                                        // The emitted value is not used: any success dismisses the
                                        // dialog and restarts the app.
                                        view.dismissProgressDialog();
                                        view.restartApp();

                                    }, throwable -> {
                                        // Every failure in the chain, including the
                                        // unverified-account error, dismisses the dialog before
                                        // the message is shown.
                                        view.dismissProgressDialog();
                                        view.showErrorMessage(throwable);
                                        throwable.printStackTrace();
                                    }
                            )
            );
        }
    }

    private boolean validateInput(String email, String password) {
        boolean canLogin = true;

        // Checks stop at the first missing field: with both fields empty only the email error
        // appears, and the password error shows only once an email is entered.
        if (email == null || email.length() < 1) {
            view.showErrorEmailEmpty();
            canLogin = false;
        }
        else if (password == null || password.length() < 1) {
            view.showErrorPasswordEmpty();
            canLogin = false;
        }

        return canLogin;
    }
}
