/*
 * Checks the sign-in page of the splash flow: email, Google and Facebook sign-in, and how each
 * kind of failure is reported. loginPage opens a fresh SplashActivity on the sign-in page, and
 * account prepares an email account, then signs out so nobody is signed in. assertRestartsSignedIn
 * checks the shared ending of a successful sign-in: the splash restarts, the profile is in the
 * database, and the restarted splash moves on to Home. It returns the profile then stored in
 * Realm, which each test checks for the expected name.
 */
package ice.tea.mbtipersonalitytest.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.annimon.stream.Optional;
import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.TestApp;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseUsers;
import ice.tea.mbtipersonalitytest.data.realm.RealmUserProfiles;
import ice.tea.mbtipersonalitytest.models.UserProfile;
import ice.tea.mbtipersonalitytest.modules.home.HomeActivity;
import ice.tea.mbtipersonalitytest.modules.splash.SplashActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    /**
     * A first launch, swiped to its last page: the sign-in form.
     */
    public static SplashActivity loginPage() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewpager_splash)).setCurrentItem(2, false);
        // setCurrentItem(2, false) jumps to the sign-in page without animation; the idle lets the
        // page be built before its views are looked up.
        TestApp.idle();
        return activity;
    }

    /**
     * Fills both fields, submits, and idles so the sign-in attempt and its result handling finish
     * before the caller checks.
     */
    private static void signInWithEmail(SplashActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.et_email)).setText(email);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        TestApp.idle();
    }

    /**
     * Creates the account, calls sendEmailVerification only when verified is true, then signs out.
     * The returned user object is the one held from before sign-out.
     */
    private static FirebaseUser account(String email, boolean verified) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword(email, "secret1");
        FirebaseUser user = auth.getCurrentUser();
        if (verified) user.sendEmailVerification();
        auth.signOut();
        return user;
    }

    /**
     * The app restarts into the splash signed in, with the profile in Realm and the database; the
     * restarted splash opens Home.
     */
    private static UserProfile assertRestartsSignedIn(SplashActivity activity) {
        // A user must be signed in at this point, or the getUid call below fails.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // The activity must have started a new SplashActivity and be finishing, and its latest
        // dialog must no longer be showing.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The one-slot array carries the emitted value out of the lambda, because a lambda cannot
        // assign a local variable. The Optional must hold a profile.
        Object[] stored = new Object[1];
        new FirebaseUsers(FirebaseDatabase.getInstance(), FirebaseAuth.getInstance())
                .getUserProfile(user.getUid()).subscribe(profile -> stored[0] = profile);
        TestApp.idle();
        assertTrue(((Optional<?>) stored[0]).isPresent());

        // Replays the restart intent into a new splash, which, now signed in, must start Home.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        TestApp.idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        return new RealmUserProfiles().getUserProfile(user.getUid());
    }

    @Test
    public void emailSignInLoadsTheStoredProfileAndRestarts() {
        // The remote profile stored beforehand carries a name, so a successful sign-in loads that
        // name instead of building a new profile.
        FirebaseUser user = account("ann@example.com", true);
        UserProfile profile = new UserProfile(user);
        profile.realmSet$name("Ann");
        FirebaseDatabase.getInstance().getReference().updateChildren(
                Collections.singletonMap("/users/" + user.getUid(), profile.toMap()));
        SplashActivity activity = loginPage();

        // The email is padded with spaces, so sign-in has to trim it to match the account.
        signInWithEmail(activity, " ann@example.com ", "secret1");

        assertEquals("Ann", assertRestartsSignedIn(activity).realmGet$name());
    }

    @Test
    public void googleSignInCreatesTheProfileAndRestarts() {
        SplashActivity activity = loginPage();
        // Clicking the Google button must start the Google sign-in intent for a result.
        activity.findViewById(R.id.btn_login_google).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GoogleSignInApi.ACTION_SIGN_IN, signIn.intent.getAction());

        // Answering with an account creates the profile from it, keeping the email and taking the
        // part before the @ as the name.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignInApi.EXTRA_ACCOUNT, new GoogleSignInAccount("bob@gmail.com")));
        TestApp.idle();

        UserProfile profile = assertRestartsSignedIn(activity);
        assertEquals("bob", profile.realmGet$name());
        assertEquals("bob@gmail.com", profile.realmGet$email());
    }

    @Test
    public void facebookSignInCreatesTheProfileAndRestarts() {
        SplashActivity activity = loginPage();

        // The Facebook result, carrying an access token, is delivered straight to
        // onActivityResult; no button click is involved.
        shadowOf(activity).callOnActivityResult(CallbackManager.LOGIN_REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra(CallbackManager.EXTRA_ACCESS_TOKEN, "fb-token"));
        TestApp.idle();

        // The stored name equals the token string that was passed in.
        assertEquals("fb-token", assertRestartsSignedIn(activity).realmGet$name());
    }

    @Test
    public void signInErrorsShowOnTheFieldOrInANotice() {
        // One account has had sendEmailVerification called and one has not, which sets up the
        // wrong-password and unverified cases.
        account("ann@example.com", true);
        account("new@example.com", false);
        SplashActivity activity = loginPage();
        EditText email = activity.findViewById(R.id.et_email);
        EditText password = activity.findViewById(R.id.et_password);

        // A blank email sets an error on the email field only and opens no dialog.
        signInWithEmail(activity, "  ", "secret1");
        assertEquals(activity.getString(R.string.error_email_empty), email.getError().toString());
        assertNull(password.getError());
        assertNull(ShadowDialog.getLatestDialog());
        // An empty password sets an error on the password field.
        signInWithEmail(activity, "ann@example.com", "");
        assertEquals(activity.getString(R.string.error_password_empty), password.getError().toString());

        // Failures from the auth service appear as a notice containing the service's message, and
        // the dialog is no longer showing afterwards. The unverified account is reported through
        // error_login_failed.
        signInWithEmail(activity, "ann@example.com", "wrong1");
        assertTrue(TestApp.notice(activity).contains("password is invalid"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        signInWithEmail(activity, "nobody@example.com", "secret1");
        assertTrue(TestApp.notice(activity).contains("no user record"));
        signInWithEmail(activity, "new@example.com", "secret1");
        assertTrue(TestApp.notice(activity).startsWith(activity.getString(R.string.error_login_failed, "This account is not verified")));

        activity.findViewById(R.id.btn_login_google).performClick();
        // A cancelled Google sign-in gives a fixed notice.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, new Intent());
        TestApp.idle();
        assertEquals("Google sign-in was not completed", TestApp.notice(activity));

        // Clicking the Facebook button here yields the cancel message, and after all these
        // failures the activity is still open.
        activity.findViewById(R.id.btn_login_facebook).performClick();
        TestApp.idle();
        assertEquals(activity.getString(R.string.com_facebook_loginview_cancel_action), TestApp.notice(activity));
        assertFalse(activity.isFinishing());
    }
}
