/*
 * Robolectric tests of the extra-quiz list. One test loads a seeded database, checks the rows in
 * order, and taps a row's start button, which opens the quiz's details and logs an analytics
 * event. The other writes 150 quizzes, pages to the end in newest order, switches to popular order
 * and pages again. Whole-list equality shows that every quiz arrives once and in order.
 */
package ice.tea.mbtipersonalitytest.modules.testslist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.TestApp;
import ice.tea.mbtipersonalitytest.models.ExtraTest;
import ice.tea.mbtipersonalitytest.modules.testdetails.TestDetailsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExtraTestsListTest {

    /**
     * Opens the list of extra tests and waits until at least one row has been laid out.
     */
    static Activity openList() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(TestsListActivity.class,
                TestsListActivity.newIntent(RuntimeEnvironment.getApplication(), TestsListActivity.TYPE_EXTRA)).setup().get();
        // Row contents load asynchronously, so callers must not read rows before this wait ends.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestApp.await(() -> list.getChildCount() > 0);
        return activity;
    }

    private static String row(RecyclerView list, int position, int id) {
        // Scrolling first makes sure a view holder exists for the position; without it
        // findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(position);
        TestApp.idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsNewestFirstAndATapLogsAndOpensTheQuiz() throws Exception {
        TestApp.loadDatabase("start-database.json");
        Activity activity = openList();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Rows are newest first, so the season quiz comes before the colour quiz.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Which season suits you?", row(list, 0, R.id.tv_test_title));
        assertEquals("Taken 40 times", row(list, 0, R.id.tv_take_count));
        assertEquals("Which colour are you?", row(list, 1, R.id.tv_test_title));

        // The row at position 1 is the colour quiz: its start button opens TestDetailsActivity
        // with that ExtraTest and logs SELECT_CONTENT with its id.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fab_add).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("colour-quiz", ((ExtraTest) next.getParcelableExtra("test")).id);
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(activity).getEvents();
        assertEquals(FirebaseAnalytics.Event.SELECT_CONTENT, events.get(0).first);
        assertEquals("colour-quiz", events.get(0).second.getString(FirebaseAnalytics.Param.ITEM_ID));
    }

    /**
     * Scrolls to the end until no further page comes; gives the names in list order.
     */
    private static List<String> scrollToTheEnd(RecyclerView list) throws InterruptedException {
        View progress = ((View) list.getParent()).findViewById(R.id.progress_bar);
        // Each round records the current item count, scrolls far past the end and waits for the
        // progress bar to hide; the loop stops once a round adds no items. An empty list never
        // enters the loop.
        for (int count = 0; count != list.getAdapter().getItemCount(); ) {
            count = list.getAdapter().getItemCount();
            list.scrollBy(0, 1000000);
            TestApp.await(() -> progress.getVisibility() == View.GONE);
        }
        return ((TestsListAdapter) list.getAdapter()).tests.stream().map(test -> test.name).collect(Collectors.toList());
    }

    @Test
    public void pagesEachSortToTheEndWithoutRepeats() throws Exception {
        // 150 quizzes, pages of at most 100: quiz i is newer and less taken as i grows.
        Map<String, Object> quizzes = new HashMap<>();
        List<String> newest = new ArrayList<>();
        for (int i = 0; i < 150; i++) {
            // created_date 1000+i and take_count 149-i make "newest" run from Quiz 149 down to
            // Quiz 0 and "popular" run from Quiz 0 up, exactly the reverse.
            quizzes.put("q" + i, Map.of("id", "q" + i, "name", "Quiz " + i, "created_date", 1000L + i, "take_count", 149 - i));
            newest.add(0, "Quiz " + i);
        }
        FirebaseDatabase.getInstance().getReference().child("extra_tests/lists").updateChildren(quizzes);
        Activity activity = openList();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The first page holds 100 of the 150 quizzes.
        assertEquals(100, list.getAdapter().getItemCount());
        assertEquals(newest, scrollToTheEnd(list));

        activity.findViewById(R.id.btn_sort_popular).performClick();
        // The switch reloads asynchronously; Quiz 0, the most taken, at the top shows the popular
        // order has arrived.
        TestApp.await(() -> row(list, 0, R.id.tv_test_title).equals("Quiz 0"));
        assertEquals(100, list.getAdapter().getItemCount());
        Collections.reverse(newest);
        assertEquals(newest, scrollToTheEnd(list));
    }
}
