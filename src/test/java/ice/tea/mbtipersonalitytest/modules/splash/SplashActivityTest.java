/*
 * Robolectric tests cover SplashActivity launches. A first launch shows an intro pager whose dots
 * track the current page and whose skip opens HomeActivity; later launches show one page. A
 * signed-in launch merges test results between Realm and Firebase, counts the launch in Realm
 * statistics, and opens home once. An offline launch moves SQLite results into Realm. The helpers
 * launch and idle, sign a user in, build INTJ results of a given type, and collect the result
 * types stored in Realm.
 */
package ice.tea.mbtipersonalitytest.modules.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.TestApp;
import ice.tea.mbtipersonalitytest.data.database.SQLiteHelper;
import ice.tea.mbtipersonalitytest.data.database.SQLiteTestResults;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseTestResults;
import ice.tea.mbtipersonalitytest.data.realm.RealmStatistics;
import ice.tea.mbtipersonalitytest.data.realm.RealmTestResults;
import ice.tea.mbtipersonalitytest.models.TestResult;
import ice.tea.mbtipersonalitytest.modules.home.HomeActivity;

import io.reactivex.subscribers.TestSubscriber;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static SplashActivity launch() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestApp.idle();
        return activity;
    }

    private static int pages(SplashActivity activity) {
        return ((ViewPager) activity.findViewById(R.id.viewpager_splash)).getAdapter().getCount();
    }

    private static void assertOpensHomeOnce(SplashActivity activity) {
        // The first start must be HomeActivity, and a second read must be null, so home was
        // started exactly once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static TestResult result(String type) {
        TestResult result = new TestResult();
        result.realmSet$testType(type);
        result.realmSet$result("INTJ");
        return result;
    }

    private static String signIn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "secret1");
        TestApp.idle();
        // Sign-up leaves the user signed in, and the uid is read once the sign-up has been idled
        // through.
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    private static Set<String> realmTypes() {
        // Collected into a set, so order and duplicates do not affect comparisons.
        return new RealmTestResults().getAllTestResults().stream().map(r -> r.realmGet$testType()).collect(Collectors.toSet());
    }

    @Test
    public void firstLaunchShowsThreePagesWithDotsAndSkipOpensHome() {
        SplashActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.viewpager_splash);
        ViewGroup dots = activity.findViewById(R.id.indicator_container);
        assertEquals(3, pages(activity));
        assertEquals(3, dots.getChildCount());
        // The message stays hidden on the intro pages.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_message).getVisibility());
        // Without smooth scrolling, the page change is applied at once.
        pager.setCurrentItem(1, false);
        TestApp.idle();
        for (int i = 0; i < 3; i++) {
            // Only the dot for the current page, index 1, is made from the blue drawable.
            int dot = shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
            assertEquals(i == 1 ? R.drawable.ic_blue_dot : R.drawable.ic_white_dot, dot);
        }
        assertEquals(View.VISIBLE, dots.getVisibility());
        pager.setCurrentItem(2, false);
        TestApp.idle();
        // On the last page, the dots are hidden.
        assertEquals(View.GONE, dots.getVisibility());

        activity.findViewById(R.id.layout_skip).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // HomeActivity is set up before relaunching, and after that the splash shows a single
        // page.
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        TestApp.idle();
        assertEquals(1, pages(launch()));
    }

    @Test
    public void signedInLaunchMergesResultsBothWaysCountsTheLaunchAndOpensHome() {
        String uid = signIn();
        // A result written straight into Firebase, keyed by its type, so only the remote side has
        // it.
        FirebaseDatabase.getInstance().getReference().updateChildren(
                Collections.singletonMap("/test_results/" + uid + "/remote", result("remote").toMap()));
        // A Realm-only result, so the merge must carry one result each way.
        new RealmTestResults().addOrUpdateTestResult(result("local"));
        TestApp.idle();

        SplashActivity activity = launch();
        assertEquals(1, pages(activity));

        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(Set.of("remote", "local"), realmTypes());
        // A one-element array lets the lambda hand out the emitted map.
        Object[] remote = new Object[1];
        FirebaseTestResults firebase = new FirebaseTestResults(FirebaseDatabase.getInstance(), FirebaseAuth.getInstance());
        firebase.getTestResults(uid).subscribe(map -> remote[0] = map);
        // Writing every Realm result back must complete without error.
        TestSubscriber<Void> writeBack = firebase.addOrUpdateTestResults(new RealmTestResults().getAllTestResults()).test();
        TestApp.idle();
        writeBack.assertComplete().assertNoErrors();
        assertEquals(Set.of("remote", "local"), ((Map<String, TestResult>) remote[0]).values().stream()
                .map(r -> r.realmGet$testType()).collect(Collectors.toSet()));
        // The launch is counted once for this user.
        assertEquals(1, new RealmStatistics().getStatistics(uid).realmGet$numberOfLaunchingApp());
        assertOpensHomeOnce(activity);
    }

    @Test
    public void offlineLaunchMovesSqliteResultsIntoRealm() {
        signIn();
        Context context = RuntimeEnvironment.getApplication();
        // An active network reported as disconnected sends the launch down its offline path.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI,
                        0, true, NetworkInfo.State.DISCONNECTED));
        SQLiteTestResults sqlite = new SQLiteTestResults(new SQLiteHelper(context));
        // blockingFirst waits until the SQLite insert is done before launching.
        sqlite.addOrUpdateTestResult(result("old")).blockingFirst();

        SplashActivity activity = launch();

        assertEquals(Set.of("old"), realmTypes());
        // After the move, the SQLite store is empty.
        assertTrue(sqlite.getAllTestResults().blockingFirst().isEmpty());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertOpensHomeOnce(activity);
    }
}
