/*
 * Robolectric tests of the details screen for the mini MBTI test. The screen is opened with only a
 * test id, and the tests check its load-failure notice and its exit confirmation. They then drive
 * the result step by replacing the presenter's questions and answers directly. finish opens a
 * fresh activity on each call and returns the TestResult carried in the intent that starts
 * ResultActivity. The save test calls it twice, once signed out and once after creating a Firebase
 * user, then reads both stores.
 */
package ice.tea.mbtipersonalitytest.modules.testdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.TestApp;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseTestResults;
import ice.tea.mbtipersonalitytest.data.realm.RealmTestResults;
import ice.tea.mbtipersonalitytest.models.MbtiQuestion;
import ice.tea.mbtipersonalitytest.models.MbtiTest;
import ice.tea.mbtipersonalitytest.models.Question;
import ice.tea.mbtipersonalitytest.models.TestResult;
import ice.tea.mbtipersonalitytest.modules.testresult.ResultActivity;

import io.reactivex.subscribers.TestSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MbtiTestDetailsTest {

    /**
     * Builds the details activity for a MbtiTest whose only set field is its id; setup() takes the
     * activity through create, start and resume before returning it.
     */
    private static AppCompatActivity open(String id) {
        MbtiTest test = new MbtiTest();
        test.id = id;
        return Robolectric.buildActivity(TestDetailsActivity.class,
                TestDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), test)).setup().get();
    }

    @Test
    public void hiddenQuestionBankEndsInTheLoadErrorAndLeavingAsksFirst() throws Exception {
        Activity activity = open(MbtiTest.MBTI_MINI);
        // The load is expected to end in the failure notice and leave no dialog on screen, so the
        // dialog checked after a back press comes from that press.
        assertEquals(activity.getString(R.string.load_test_details_failed), TestApp.notice(activity));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Back does not finish at once: it raises the exit confirmation, and the negative button
        // closes it with the activity still running.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.exit_confirmation),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestApp.idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The on-screen back button goes through the same confirmation, and only its positive
        // button finishes the activity.
        activity.findViewById(R.id.btn_back).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Answers the screen's questions (one of each pair) as its load would have left them and asks
     * for the result; gives the result that the result screen opens with.
     */
    private static TestResult finish(String... answers) throws InterruptedException {
        AppCompatActivity activity = open(MbtiTest.MBTI_MINI);
        // The notice is read first, as in the test above, so the screen's load has run before the
        // presenter fields below are replaced.
        TestApp.notice(activity);
        TestDetailsFragment fragment = (TestDetailsFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MbtiTestDetailsFragment.TAG);
        List<Question> questions = new ArrayList<>();
        // One question per group 0 to 3, each offering "a" and "b", so each answer picks one
        // letter of one pair.
        for (int group = 0; group < 4; group++) {
            MbtiQuestion question = new MbtiQuestion("q", "a", "b");
            question.group = group;
            questions.add(question);
        }
        fragment.presenter.questions = questions;
        fragment.presenter.answers = answers;
        fragment.onViewResultClicked();
        // The result screen is started after asynchronous work, so the test polls for a recorded
        // start before taking it.
        TestApp.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        // The details screen finishes itself when it hands over to the result screen.
        assertTrue(activity.isFinishing());
        TestResult shown = next.getParcelableExtra("test-result");
        assertEquals(MbtiTest.MBTI_MINI, shown.realmGet$testType());
        return shown;
    }

    @Test
    public void savesInRealmAlwaysAndInTheDatabaseWhenSignedIn() throws Exception {
        // With "a" as a pair's first letter, b,a,b,a gives I, S, F, J, and a,b,a,b below gives E,
        // N, T, P.
        assertEquals("ISFJ", finish("b", "a", "b", "a").realmGet$result());

        // Creating the user also signs it in; idling lets that complete before the second run, so
        // only that run counts as signed in.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "secret1");
        TestApp.idle();
        TestResult signedIn = finish("a", "b", "a", "b");
        assertEquals("ENTP", signedIn.realmGet$result());

        // Realm holds both runs, while the database holds only the signed-in one, keyed by that
        // result's uuid.
        assertEquals(2, new RealmTestResults().getAllTestResults().size());
        TestSubscriber<Map<String, TestResult>> remote = new FirebaseTestResults(FirebaseDatabase.getInstance(),
                FirebaseAuth.getInstance()).getTestResults().test();
        TestApp.idle();
        assertEquals(1, remote.values().get(0).size());
        assertEquals("ENTP", remote.values().get(0).get(signedIn.realmGet$uuid()).realmGet$result());
    }
}
