/*
 * Robolectric tests drive RegisterActivity in its register and reset-password modes. The activity
 * is reached either by tapping an entry on the splash sign-in page or by opening it directly
 * through newIntent. The helpers fill the email, password and confirm fields in that order, click
 * a button, wait on TestApp.idle, and then read back texts, field errors, notices and the
 * FirebaseAuth current user. The tests cover the order of field validation, account errors shown
 * as notices, the progress dialog ending dismissed, and the header and message shown after
 * success.
 */
package ice.tea.mbtipersonalitytest.modules.register;

import static ice.tea.mbtipersonalitytest.modules.login.LoginFragmentTest.loginPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.TestApp;
import ice.tea.mbtipersonalitytest.modules.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Opens the first launch's sign-in page and taps one of the email form's entries.
     */
    private static RegisterActivity fromSignIn(int entry) {
        // loginPage supplies a splash already on the sign-in page. Robolectric only records the
        // activity that the click starts, so its intent is taken from the shadow and launched
        // here.
        SplashActivity splash = loginPage();
        splash.findViewById(entry).performClick();
        return open(shadowOf(splash).getNextStartedActivity());
    }

    private static RegisterActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume. Idling before returning
        // lets callers assert on the settled screen.
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        TestApp.idle();
        return activity;
    }

    /**
     * Texts map to fields by position. For example, fill(a, btn, "x") sets only the email and
     * leaves the password and confirm fields as they were, and a fourth text would overrun the
     * array.
     */
    private static void fill(Activity activity, int button, String... texts) {
        int[] fields = {R.id.et_email, R.id.et_password, R.id.et_confirm_password};
        for (int i = 0; i < texts.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(texts[i]);
        }
        // The click comes after the texts are set, so validation reads the new values.
        activity.findViewById(button).performClick();
        TestApp.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        // Gives null when the field has no error, so tests can assertNull on fields that
        // validation has not reached.
        return error == null ? null : error.toString();
    }

    @Test
    public void registerSendsTheVerificationWhichCanBeResent() {
        RegisterActivity activity = fromSignIn(R.id.btn_register);

        fill(activity, R.id.btn_register, "ann@example.com", "secret1", "secret1");

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals("ann@example.com", user.getEmail());
        assertTrue(user.isEmailVerified());
        // The latest dialog exists but is not showing: a dialog was opened during registration and
        // closed by the end.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.header_verification_sent), text(activity, R.id.tv_header));
        assertEquals(activity.getString(R.string.msg_verification_sent), text(activity, R.id.tv_message));

        activity.findViewById(R.id.btn_resend_verification).performClick();
        TestApp.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.msg_verification_resent), TestApp.notice(activity));

        activity.findViewById(R.id.btn_login).performClick();
        // The login button finishes this activity, which returns the user to whatever screen lies
        // below it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetPasswordForAKnownEmailShowsResetSent() {
        // The account is created and then signed out, so the reset flow runs signed out against an
        // email that exists.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "secret1");
        FirebaseAuth.getInstance().signOut();
        RegisterActivity activity = fromSignIn(R.id.btn_reset_password);

        // In reset mode only the email is filled, and the submit is btn_login, not btn_register.
        fill(activity, R.id.btn_login, "ann@example.com");

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.header_reset_password), text(activity, R.id.tv_header));
        assertEquals(activity.getString(R.string.msg_password_reset_sent), text(activity, R.id.tv_message));
        // The resend button is hidden in reset mode, unlike the register success screen.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_resend_verification).getVisibility());
    }

    @Test
    public void registerFlagsOneFieldAtATimeAndShowsAccountErrors() {
        RegisterActivity activity = open(RegisterActivity.newIntent(TestApp.app, RegisterActivity.MODE_REGISTER));

        // With every field empty, only the email is flagged, which shows that validation stops at
        // the first bad field.
        fill(activity, R.id.btn_register, "", "", "");
        assertEquals(activity.getString(R.string.error_email_empty), error(activity, R.id.et_email));
        assertNull(error(activity, R.id.et_password));
        // No dialog was ever opened, so a failed validation sends no request.
        assertNull(ShadowDialog.getLatestDialog());
        // Only the email is set here, so password and confirm keep the empty strings from the
        // previous fill.
        fill(activity, R.id.btn_register, "ann@example.com");
        assertEquals(activity.getString(R.string.error_password_empty), error(activity, R.id.et_password));
        assertNull(error(activity, R.id.et_confirm_password));
        fill(activity, R.id.btn_register, "ann@example.com", "secret1");
        assertEquals(activity.getString(R.string.error_confirm_password_empty), error(activity, R.id.et_confirm_password));
        // The confirm differs only in the case of one letter, so the comparison is case-sensitive.
        fill(activity, R.id.btn_register, "ann@example.com", "secret1", "Secret1");
        assertEquals(activity.getString(R.string.error_confirm_password_not_same), error(activity, R.id.et_confirm_password));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // "abc" passes the local checks, which are non-empty and matching, and reaches account
        // creation. Its error is matched with contains because the full message comes from auth.
        fill(activity, R.id.btn_register, "ann@example.com", "abc", "abc");
        assertTrue(TestApp.notice(activity).contains("at least 6 characters"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The form stays on screen after an account error.
        assertTrue(activity.findViewById(R.id.btn_register).isShown());
    }

    @Test
    public void resetPasswordFlagsAnEmptyEmailAndShowsAnUnknownOne() {
        RegisterActivity activity = open(RegisterActivity.newIntent(TestApp.app, RegisterActivity.MODE_RESET_PASSWORD));

        // A single space counts as an empty email.
        fill(activity, R.id.btn_login, " ");
        assertEquals(activity.getString(R.string.error_email_empty), error(activity, R.id.et_email));
        assertNull(ShadowDialog.getLatestDialog());

        fill(activity, R.id.btn_login, "nobody@example.com");
        assertTrue(TestApp.notice(activity).contains("no user record"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The header view is not in the layout after an unknown email, so no success screen was
        // shown.
        assertNull(activity.findViewById(R.id.tv_header));
    }
}
