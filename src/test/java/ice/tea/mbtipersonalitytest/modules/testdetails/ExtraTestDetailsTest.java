/*
 * Robolectric tests take an extra quiz in TestDetailsActivity using data loaded from a fixture
 * JSON. A quiz is opened from an ExtraTest holding only an id and a name. The helpers wait for its
 * question cards, pick choices by tag card by card, press the result button, and open the
 * ResultActivity that gets started. The checks cover result texts, snapping back when a card is
 * unanswered, the take count in Realm statistics and Firebase, tie-breaking, and a failure notice
 * when the winning key has no result.
 */
package ice.tea.mbtipersonalitytest.modules.testdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.TestApp;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseExtraTests;
import ice.tea.mbtipersonalitytest.data.realm.RealmStatistics;
import ice.tea.mbtipersonalitytest.models.ExtraTest;
import ice.tea.mbtipersonalitytest.modules.testresult.ResultActivity;

import io.reactivex.subscribers.TestSubscriber;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ExtraTestDetailsTest {

    private static Activity open(String id) {
        return open(id, false);
    }

    /**
     * Opens the quiz and waits for its cards; recreated, as on rotation, it waits for them again.
     */
    private static Activity open(String id, boolean recreated) {
        ExtraTest test = new ExtraTest();
        test.id = id;
        // The name is set to the id, so the title shows the id, as asserted later.
        test.name = id;
        ActivityController<TestDetailsActivity> controller = Robolectric.buildActivity(TestDetailsActivity.class,
                TestDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), test)).setup();
        ViewPager first = controller.get().findViewById(R.id.view_pager);
        // The cards arrive asynchronously, so the test polls until the pager has children.
        TestApp.await(() -> first.getChildCount() > 0);
        if (recreated) {
            // recreate replaces the activity and its views, so the new pager's adapter and cards
            // have to be awaited again.
            ViewPager pager = controller.recreate().get().findViewById(R.id.view_pager);
            TestApp.await(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        }
        return controller.get();
    }

    private static View page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Pager children are not ordered by position, so pages are matched by their question
            // number. For example, position 0 matches "1". Only pages currently attached can be
            // found.
            if (((TextView) page.findViewById(R.id.tv_no_question)).getText().toString().equals(String.valueOf(position + 1))) {
                return page;
            }
        }
        throw new AssertionError("no page " + position);
    }

    /**
     * Picks the given choice on each card in turn, then asks for the result.
     */
    private static void take(Activity activity, String... choices) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        for (int i = 0; i < choices.length; i++) {
            // The choice view is found by its tag, for example "b".
            page(pager, i).findViewWithTag(choices[i]).performClick();
            // After the last card this asks for one page past the end, which ViewPager clamps to
            // the last page.
            pager.setCurrentItem(i + 1);
            TestApp.idle();
        }
        page(pager, choices.length - 1).findViewById(R.id.btn_result).performClick();
    }

    private static Activity result(Activity activity) {
        // peek leaves the start unconsumed, so it can be read below.
        TestApp.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ResultActivity.class, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void answeredQuizShowsItsResultAndCountsTheTake() throws Exception {
        TestApp.loadDatabase("start-database.json");
        // The task's result is read directly, which only works when sign-up completes without
        // waiting.
        String uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "secret1")
                .getResult().getUser().getUid();
        TestApp.idle();
        Activity activity = open("colour-quiz");
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals("colour-quiz", text(activity, R.id.tv_title));
        assertEquals("What do you read?", ((TextView) page(pager, 0).findViewById(R.id.tv_question_content)).getText().toString());

        // Moving on without an answer snaps back with a notice.
        pager.setCurrentItem(1);
        TestApp.idle();
        assertEquals(activity.getString(R.string.msg_must_select_question_before_continue), TestApp.notice(activity));
        // The pager returned to the first card because it had no answer.
        assertEquals(0, pager.getCurrentItem());

        take(activity, "b", "a", "b");
        Activity result = result(activity);
        assertEquals("Green", text(result, R.id.tv_result_title));
        assertEquals("Steady and curious, like a forest.", text(result, R.id.tv_result_details));

        // The take counts once in this user's statistics.
        assertEquals(1, new RealmStatistics().getStatistics(uid).realmGet$numberOfTakenExtraQuizzes());
        TestSubscriber<List<ExtraTest>> lists = new FirebaseExtraTests(FirebaseDatabase.getInstance(),
                FirebaseAuth.getInstance()).getExtraTests(FirebaseExtraTests.SORT_TAKE_COUNT, -1).test();
        TestApp.idle();
        // values().get(0) is the first list emitted. Sorted by take count, the quiz is second, and
        // its count includes this take.
        assertEquals("colour-quiz", lists.values().get(0).get(1).id);
        assertEquals(13, lists.values().get(0).get(1).takeCount);
    }

    @Test
    public void aQuizRecreatedAsOnRotationStillTakesItsAnswers() throws Exception {
        TestApp.loadDatabase("start-database.json");
        Activity activity = open("colour-quiz", true);
        take(activity, "b", "a", "b");
        assertEquals("Green", text(result(activity), R.id.tv_result_title));
    }

    @Test
    public void mostFrequentKeyWinsTiesGoToTheFirstToReachItAndAMissingResultFails() throws Exception {
        TestApp.loadDatabase("extra-quiz.json");
        Activity activity = open("tie-quiz");
        // These answers tie between keys, and the tie is expected to resolve to "Y".
        take(activity, "a", "b", "b", "a");
        assertEquals("Y", text(result(activity), R.id.tv_result_title));

        // A fresh activity, so the earlier answers do not carry over.
        activity = open("tie-quiz");
        take(activity, "c", "a", "c", "b");
        assertEquals(activity.getString(R.string.calculate_result_failed), TestApp.notice(activity));
        // When the result fails, only a notice is shown and no ResultActivity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
