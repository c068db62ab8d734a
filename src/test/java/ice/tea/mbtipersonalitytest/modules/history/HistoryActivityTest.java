/*
 * Drives HistoryActivity under Robolectric against local Realm stores and the Firebase database
 * and auth instances, checking the profile header, the history list, avatar picking and log-out.
 * The helpers set up state first: signIn creates an account and stores a matching local profile,
 * saveRemoteProfile writes that profile under /users/<uid>, and addResult stores results locally.
 * open then launches the activity and idles so loaded data reaches the views. pick answers the
 * image-picker request that a click on the avatar starts, and text and rows read what the views
 * show.
 */
package ice.tea.mbtipersonalitytest.modules.history;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import ice.tea.mbtipersonalitytest.MbtiApp;
import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.TestApp;
import ice.tea.mbtipersonalitytest.billing.Purchase;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseUsers;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;
import ice.tea.mbtipersonalitytest.data.realm.RealmTestResults;
import ice.tea.mbtipersonalitytest.data.realm.RealmUserProfiles;
import ice.tea.mbtipersonalitytest.models.PurchaseInfo;
import ice.tea.mbtipersonalitytest.models.TestResult;
import ice.tea.mbtipersonalitytest.models.UserProfile;
import ice.tea.mbtipersonalitytest.modules.testresult.ResultActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    /**
     * Both stores are plain instances that the tests read after the activity has run, to see what
     * it persisted.
     */
    private final RealmUserProfiles profiles = new RealmUserProfiles();
    private final RealmTestResults results = new RealmTestResults();

    @Test
    public void listShowsTheRefreshedProfileAndResultsNewestFirstAndATapOpensTheResult() {
        // The local name and the remote name differ, so the header shows which source wins after
        // the activity refreshes the profile.
        String uid = signIn("Local name");
        saveRemoteProfile(uid, "Ann");
        // Results are added out of date order, so the list order checked below comes from the
        // dates and not from insertion.
        addResult("0", "INTJ", "Mar 01, 2017");
        addResult("2", "ENTP", "Jan 10, 2018");
        addResult("1", "INTJ", "Dec 05, 2016");

        Activity activity = open();

        // The remote name replaces the local one both on screen and in Realm, so opening the
        // activity pulls the database profile and saves it locally.
        assertEquals("Ann", text(activity, R.id.tv_name));
        assertEquals("ann@example.com", text(activity, R.id.tv_email));
        assertEquals("Ann", profiles.getUserProfile(uid).name);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_logout).getVisibility());
        RecyclerView list = activity.findViewById(R.id.rv_history);
        // Rows run newest first: Jan 2018, Mar 2017, Dec 2016. Each row joins the title with its
        // date, reformatted from "Mar 01, 2017" to 03/01/2017.
        assertArrayEquals(new String[]{"ENTP - Inventor 01/10/2018", "INTJ - Mastermind 03/01/2017",
                "INTJ - Mastermind 12/05/2016"}, rows(list));

        // Row 1 is the Mar 01, 2017 result, so the ResultActivity it starts must carry that result
        // under the "test-result" extra.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Mar 01, 2017", ((TestResult) next.getParcelableExtra("test-result")).date);
    }

    @Test
    public void avatarIsCopiedSignedOutUploadedSignedInAndAnEmptyPickOrNoNetworkChangesNothing() throws Exception {
        // With nobody signed in, the header shows the signed-out text and log-out is hidden, yet
        // the locally stored result is still listed.
        addResult("0", "INTJ", "Mar 01, 2017");
        Activity activity = open();
        assertEquals(MbtiApp.app.getString(R.string.history_signed_out), text(activity, R.id.tv_name));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_logout).getVisibility());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_history)).getAdapter().getItemCount());

        File picked = image();
        // When signed out, a picked image is copied to a file named "avatar" in the app's external
        // pictures directory.
        File copy = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar");
        // A picker result with no data URI is ignored and produces no notice.
        pick(activity, new Intent());
        assertNull(TestApp.notice(activity));
        pick(activity, new Intent().setData(Uri.fromFile(picked)));
        // TestApp.await keeps polling until the success notice appears, since the copy may still
        // be running after the idle.
        assertTrue(TestApp.await(() -> MbtiApp.app.getString(R.string.history_avatar_updated).equals(TestApp.notice(activity))));
        // The copy must match the picked file byte for byte.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(copy.toPath()));

        String uid = signIn("Ann");
        // A new activity is opened after sign-in so it starts in the signed-in state.
        Activity signedIn = open();
        ConnectivityManager connectivity = (ConnectivityManager) MbtiApp.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Clearing the active network makes the upload report that no network is available. The
        // original info is kept so it can be restored later.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        pick(signedIn, new Intent().setData(Uri.fromFile(picked)));
        // Waits until the in-progress notice has been replaced by the outcome before checking
        // which outcome it is.
        assertTrue(TestApp.await(() -> !MbtiApp.app.getString(R.string.history_updating_avatar).equals(TestApp.notice(signedIn))));
        assertEquals("Network is unavailable. Please try again later.", TestApp.notice(signedIn));
        // The failed upload leaves the local profile image at the empty string that signIn stored.
        assertEquals("", profiles.getUserProfile(uid).profileImage);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        pick(signedIn, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(TestApp.await(() -> MbtiApp.app.getString(R.string.history_avatar_updated).equals(TestApp.notice(signedIn))));
        // With the network back, the upload succeeds. The profile image becomes a file: URL ending
        // in avatars/<uid> that points to a non-empty file, and the remote profile gets the same
        // URL.
        String url = profiles.getUserProfile(uid).profileImage;
        assertTrue(url, url.startsWith("file:") && url.endsWith("avatars/" + uid));
        assertTrue(new File(Uri.parse(url).getPath()).length() > 0);
        assertEquals(url, remoteProfile(uid).profileImage);
    }

    @Test
    public void logOutClearsTheLocalDataAndShowsTheSignedOutState() throws Exception {
        String uid = signIn("Ann");
        addResult("0", "INTJ", "Mar 01, 2017");
        // A purchase is stored locally as well, so the test can check that log-out clears
        // purchases along with the profile and results.
        new RealmPurchaseInfos().addOrUpdatePurchaseInfo(new PurchaseInfo(new Purchase("inapp",
                "{\"orderId\":\"GPA.1\",\"productId\":\"remove_ads\"}", "")));
        Activity activity = open();

        activity.findViewById(R.id.btn_logout).performClick();
        // The idle lets log-out finish clearing data before the checks run.
        TestApp.idle();

        // Log-out signs the user out of Firebase and removes the profile, every result and every
        // purchase from Realm. It then shows the signed-out header, hides email and log-out, and
        // empties the list.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(profiles.getUserProfile(uid));
        assertTrue(results.getAllTestResults().isEmpty());
        assertTrue(new RealmPurchaseInfos().getAllPurchaseInfos().isEmpty());
        assertEquals(MbtiApp.app.getString(R.string.history_signed_out), text(activity, R.id.tv_name));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_email).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_logout).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_history)).getAdapter().getItemCount());
    }

    /**
     * Creates the account and idles so getCurrentUser returns it. Then stores a local profile
     * built from that user, with the given name and an empty image, and returns the uid the
     * profile holds.
     */
    private String signIn(String name) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "secret1");
        TestApp.idle();
        UserProfile profile = new UserProfile(FirebaseAuth.getInstance().getCurrentUser());
        profile.name = name;
        profile.profileImage = "";
        profiles.addOrUpdateUserProfile(profile);
        return profile.uuid;
    }

    /**
     * Changes the name on the local profile and writes its full map to /users/<uid>. signIn must
     * have stored the profile first; getUserProfile returns null for a uid with no stored profile.
     */
    private void saveRemoteProfile(String uid, String name) {
        UserProfile profile = profiles.getUserProfile(uid);
        profile.name = name;
        FirebaseDatabase.getInstance().getReference().updateChildren(Collections.singletonMap("/users/" + uid, profile.toMap()));
        TestApp.idle();
    }

    /**
     * The emitted Optional is unwrapped with get, so the remote profile must exist, and
     * found.get(0) fails if nothing was emitted by the time idling ends.
     */
    private UserProfile remoteProfile(String uid) {
        List<UserProfile> found = new ArrayList<>();
        new FirebaseUsers(FirebaseDatabase.getInstance(), FirebaseAuth.getInstance()).getUserProfile(uid)
                .subscribe(it -> found.add(it.get()));
        TestApp.idle();
        return found.get(0);
    }

    /**
     * Only the test type, the result type and the date are set on the stored result.
     */
    private void addResult(String testType, String result, String date) {
        TestResult testResult = new TestResult();
        testResult.testType = testType;
        testResult.result = result;
        testResult.date = date;
        results.addOrUpdateTestResult(testResult);
    }

    /**
     * setup takes the activity through create, start and resume; the extra idle lets the loads
     * started there finish.
     */
    private static Activity open() {
        Activity activity = Robolectric.buildActivity(HistoryActivity.class,
                HistoryActivity.newIntent(MbtiApp.app)).setup().get();
        TestApp.idle();
        return activity;
    }

    /**
     * Taps the avatar and answers the picker it opens with the given result.
     */
    private static void pick(Activity activity, Intent result) {
        activity.findViewById(R.id.img_avatar).performClick();
        // The click must start the picker for a result, and the request must ask for any image
        // type.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // RESULT_OK is sent back even when the intent carries no data, which is how the empty pick
        // is tested.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        TestApp.idle();
    }

    /**
     * Writes a 40 by 40 PNG to a temp file so the picker has real image bytes to return.
     */
    private static File image() throws Exception {
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Reads only the rows currently laid out as children, each as its title and date joined by a
     * space.
     */
    private static String[] rows(RecyclerView list) {
        String[] rows = new String[list.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            View row = list.getChildAt(i);
            rows[i] = text(row, R.id.tv_title) + " " + text(row, R.id.tv_date_time);
        }
        return rows;
    }

    /**
     * Each text helper casts the found view to TextView, so the id must name a text view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

}
