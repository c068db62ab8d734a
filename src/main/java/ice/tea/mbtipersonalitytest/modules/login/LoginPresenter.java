/*
 * Signs a user in with either a Facebook access token or a Google account through
 * FirebaseAuthentication, then makes sure a profile for the Firebase user exists both remotely and
 * in the local Realm store, and finally has the attached LoginFragment restart the app. Both login
 * overloads share addOrUpdateUserProfile and the same success and error handling, and each
 * subscription is added to the inherited disposable. attach must have set view before either login
 * runs, since both touch the view at once.
 */
package ice.tea.mbtipersonalitytest.modules.login;

import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.firebase.auth.FirebaseUser;

import ice.tea.mbtipersonalitytest.data.database.SharedPrefsHelper;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseUsers;
import ice.tea.mbtipersonalitytest.data.realm.RealmUserProfiles;
import ice.tea.mbtipersonalitytest.models.UserProfile;
import ice.tea.mbtipersonalitytest.modules.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoginPresenter extends BasePresenter<LoginFragment> {

    FirebaseAuthentication firebaseAuthentication;

    FirebaseUsers firebaseUsers;

    RealmUserProfiles realmUserProfiles;

    SharedPrefsHelper sharedPrefsHelper;

    public LoginPresenter(FirebaseAuthentication firebaseAuthentication, FirebaseUsers firebaseUsers, RealmUserProfiles realmUserProfiles, SharedPrefsHelper sharedPrefsHelper) {
        this.firebaseAuthentication = firebaseAuthentication;
        this.firebaseUsers = firebaseUsers;
        this.realmUserProfiles = realmUserProfiles;
        this.sharedPrefsHelper = sharedPrefsHelper;
    }

    @Override
    public void attach(LoginFragment view) {
        super.attach(view);
    }

    /**
     * Facebook path: the access token from a successful Facebook login is used to sign in to
     * Firebase, and the resulting user goes through the profile step.
     */
    public void login(LoginResult result) {
        view.showProgressDialog();
        disposable.add(
                firebaseAuthentication.login(result.getAccessToken())
                        .concatMap(this::addOrUpdateUserProfile)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                userProfile -> {
                                    view.dismissProgressDialog();
                                    view.restartApp();
                                }, throwable -> {
                                    view.dismissProgressDialog();
                                    view.showErrorMessage(throwable);
                                }
                        )
        );
    }

    public void login(GoogleSignInResult result) {
        // A failed Google result shows its status message and never opens the progress dialog, so
        // there is nothing to dismiss.
        if (result.isSuccess()) {
            view.showProgressDialog();
            GoogleSignInAccount account = result.getSignInAccount();
            disposable.add(
                    firebaseAuthentication.login(account)
                            .concatMap(this::addOrUpdateUserProfile)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    userProfile -> {
                                        view.dismissProgressDialog();
                                        view.restartApp();
                                    }, throwable -> {
                                        view.dismissProgressDialog();
                                        view.showErrorMessage(throwable);
                                    }
                            )
            );
        }
        else {
            view.showErrorMessage(result.getStatus().getStatusMessage());
        }
    }

    /**
     * Looks up the stored profile by the user's uid. If it is missing, one is built from the
     * Firebase user, saved to Realm first and then written remotely, and the result is whatever
     * that write emits. If it is present, the Realm copy is refreshed and the unwrapped profile is
     * emitted. Because the Realm save comes first, a failed remote write still leaves the local
     * copy in place.
     */
    private Flowable<UserProfile> addOrUpdateUserProfile(FirebaseUser firebaseUser) {
        return firebaseUsers.getUserProfile(firebaseUser.getUid())
                .concatMap(userProfile -> {
                    if (!userProfile.isPresent()) {
                        UserProfile newUserProfile = new UserProfile(firebaseUser);
                        realmUserProfiles.addOrUpdateUserProfile(newUserProfile);
                        return firebaseUsers.addOrUpdateProfile(newUserProfile);
                    }
                    else {
                        realmUserProfiles.addOrUpdateUserProfile(userProfile.get());
                        return Flowable.just(userProfile.get());
                    }
                });
    }
}
