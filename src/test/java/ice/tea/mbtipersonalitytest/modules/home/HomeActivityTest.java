/*
 * Checks HomeActivity under Robolectric: its four navigation buttons, the recommended-quiz banner
 * fed from the database, whether the ad shows depending on a stored remove-ads purchase, restoring
 * a purchase the store still holds, and when back offers the rating dialog. home builds and
 * resumes a fresh activity and idles so its loads complete, and signIn creates an account and
 * idles until it is current. Tests seed Realm, the database or the PaidStore before calling home,
 * because the activity reads that state as it starts.
 */
package ice.tea.mbtipersonalitytest.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Pair;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import ice.tea.mbtipersonalitytest.PaidStore;
import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.TestApp;
import ice.tea.mbtipersonalitytest.billing.Purchase;
import ice.tea.mbtipersonalitytest.data.database.SharedPrefsHelper;
import ice.tea.mbtipersonalitytest.data.firebase.FirebasePurchases;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;
import ice.tea.mbtipersonalitytest.data.realm.RealmStatistics;
import ice.tea.mbtipersonalitytest.models.ExtraTest;
import ice.tea.mbtipersonalitytest.models.PurchaseInfo;
import ice.tea.mbtipersonalitytest.models.Statistics;
import ice.tea.mbtipersonalitytest.modules.history.HistoryActivity;
import ice.tea.mbtipersonalitytest.modules.shop.ShopActivity;
import ice.tea.mbtipersonalitytest.modules.splash.SplashActivity;
import ice.tea.mbtipersonalitytest.modules.testdetails.TestDetailsActivity;
import ice.tea.mbtipersonalitytest.modules.testslist.TestsListActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Each call creates a new activity, so state written between calls is read fresh.
     */
    private static HomeActivity home() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestApp.idle();
        return activity;
    }

    /**
     * Idles after creating the account so the account is current when it is returned.
     */
    private static FirebaseUser signIn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "secret1");
        TestApp.idle();
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    @Test
    public void theFourButtonsOpenTheirScreens() {
        HomeActivity activity = home();
        // buttons and screens are parallel arrays: the button at index i must open the screen at
        // index i.
        int[] buttons = {R.id.btn_personality_test, R.id.btn_extra_test, R.id.btn_history, R.id.btn_shop};
        Class<?>[] screens = {TestsListActivity.class, TestsListActivity.class, HistoryActivity.class, ShopActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The first two buttons both open TestsListActivity and differ only by the "type"
            // extra, 0 for the first button and 1 for the second.
            if (i < 2) assertEquals(i, next.getIntExtra("type", -1));
        }
    }

    @Test
    public void bannerShowsRecommendedQuizzesAndATapOpensOneAndLogsIt() throws Exception {
        File image = File.createTempFile("quiz", ".png");
        // The 8 by 8 PNG on disk gives the banner an image it can load.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", image);
        // A starting database is loaded, then the feature image of the two named quizzes is
        // pointed at that file.
        TestApp.loadDatabase("start-database.json");
        for (String quiz : new String[]{"colour-quiz", "season-quiz"}) {
            FirebaseDatabase.getInstance().getReference().updateChildren(Collections.singletonMap(
                    "/extra_tests/lists/" + quiz + "/feature_image", image.toURI().toString()));
        }
        HomeActivity activity = home();

        // The banner's first child is the pager, and its second child holds the title text.
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner_recommended_tests)).getChildAt(0);
        // Polls until a page exists and its image has loaded.
        assertTrue(TestApp.await(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null));
        String title = ((TextView) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner_recommended_tests))
                .getChildAt(1)).getChildAt(0)).getText().toString();
        // Either quiz may be shown first, so both titles are accepted.
        assertTrue(title, title.equals("Which colour are you?") || title.equals("Which season suits you?"));

        pager.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The tapped page passes its quiz under the "test" extra, and the quiz's name matches the
        // title shown.
        ExtraTest quiz = next.getParcelableExtra("test");
        assertEquals(title, quiz.name);
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(activity).getEvents();
        // The most recent analytics event must be SELECT_CONTENT, carrying the quiz id as ITEM_ID.
        assertEquals(FirebaseAnalytics.Event.SELECT_CONTENT, events.get(events.size() - 1).first);
        assertEquals(quiz.id, events.get(events.size() - 1).second.getString(FirebaseAnalytics.Param.ITEM_ID));
    }

    @Test
    public void adShowsUnlessRemoveAdsIsStoredAndSignedInPurchasesAreFetchedFirst() throws Exception {
        AdView ad = home().findViewById(R.id.adView);
        // With nobody signed in and no stored purchase, the ad loads and stays visible.
        assertTrue(TestApp.await(() -> "Ad".contentEquals(ad.getText())));
        assertEquals(View.VISIBLE, ad.getVisibility());

        FirebaseUser user = signIn();
        // A remove_ads purchase is written remotely for the signed-in user before a new Home
        // opens.
        new FirebasePurchases(FirebaseDatabase.getInstance(), FirebaseAuth.getInstance())
                .addPurchase(user.getUid(), new PurchaseInfo(new Purchase("inapp", PaidStore.json("remove_ads"), "s")))
                .subscribe();
        TestApp.idle();
        AdView signedInAd = home().findViewById(R.id.adView);
        // The new activity fetches that purchase, hides the ad, and saves the purchase to Realm.
        assertTrue(TestApp.await(() -> signedInAd.getVisibility() == View.GONE));
        assertNotNull(new RealmPurchaseInfos().getPurchaseInfo("remove_ads"));
    }

    @Test
    public void storeHeldRemoveAdsIsRestoredRecordedConsumedAndRestarts() throws Exception {
        // The store still owns remove_ads before sign-in, so Home finds that purchase as it
        // starts.
        PaidStore store = PaidStore.owning("remove_ads");
        FirebaseUser user = signIn();
        HomeActivity activity = home();
        // Home asks through a dialog whose message names the signed-in account.
        assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("Account: ann@example.com"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming consumes the item, so the store owns nothing afterwards, and the purchase is
        // recorded in Realm.
        assertTrue(TestApp.await(() -> store.owned.isEmpty()));
        assertTrue(TestApp.await(() -> new RealmPurchaseInfos().getPurchaseInfo("remove_ads") != null));
        List<Map<String, PurchaseInfo>> remote = new ArrayList<>();
        new FirebasePurchases(FirebaseDatabase.getInstance(), FirebaseAuth.getInstance())
                .getPurchases(user.getUid()).subscribe(remote::add);
        TestApp.idle();
        // The remote copy is found under the key the order id produces and carries the remove_ads
        // sku.
        assertEquals("remove_ads", remote.get(0).get("GPA0-remove_ads").realmGet$sku());
        // After recording the purchase, Home restarts at SplashActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backOffersTheRatingDialogOnlyWhenItsConditionsHoldAndNeverStopsIt() {
        // With guest statistics of 21 launches and 30 extra quizzes taken, back offers no dialog
        // and the activity finishes.
        Statistics statistics = new Statistics(Statistics.GUEST_ID);
        statistics.realmSet$numberOfLaunchingApp(21);
        statistics.realmSet$numberOfTakenExtraQuizzes(30);
        new RealmStatistics().addOrUpdateStatistics(statistics);
        HomeActivity activity = home();
        activity.onBackPressed();
        TestApp.idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());

        // Raising launches to 40, with the same quiz count, makes back show the dialog instead of
        // finishing.
        statistics.realmSet$numberOfLaunchingApp(40);
        new RealmStatistics().addOrUpdateStatistics(statistics);
        activity = home();
        activity.onBackPressed();
        TestApp.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // The neutral button sets the never-show flag in shared preferences and then finishes the
        // activity.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        TestApp.idle();
        assertTrue(new SharedPrefsHelper(RuntimeEnvironment.getApplication()).neverShowRateDialog());
        assertTrue(activity.isFinishing());

        activity = home();
        activity.onBackPressed();
        TestApp.idle();
        // Once the flag is set, back finishes at once. The latest dialog is still the earlier one,
        // so no new dialog was created.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }
}
