/*
 * Robolectric tests of the result screen, opened with an ESTJ TestResult holding fixed letter
 * counts. The first test checks the title, description and per-pair percentages, the background
 * image, the native ad, the Facebook share text and the interstitial on back. The second stores a
 * remove-ads purchase in Realm before opening and checks that no ad is shown. The interstitial is
 * a private field, read through reflection.
 */
package ice.tea.mbtipersonalitytest.modules.testresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.TestApp;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;
import ice.tea.mbtipersonalitytest.models.PurchaseInfo;
import ice.tea.mbtipersonalitytest.models.TestResult;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MbtiResultTest {

    /**
     * F is left unset at 0, so each pair's percentage is its count over the pair's sum: E 3 of 4
     * is 75%, S 2 of 4 is 50%, F 0 of 4 is 0%, and J 1 of 4 is 25%.
     */
    private static ResultActivity open() {
        TestResult result = new TestResult();
        result.realmSet$result("ESTJ");
        result.realmSet$e(3);
        result.realmSet$i(1);
        result.realmSet$s(2);
        result.realmSet$n(2);
        result.realmSet$t(4);
        result.realmSet$j(1);
        result.realmSet$p(3);
        return Robolectric.buildActivity(ResultActivity.class,
                ResultActivity.newIntent(RuntimeEnvironment.getApplication(), result)).setup().get();
    }

    /**
     * Finds the container and then the child inside it; passing the same id twice reads the
     * container itself, because findViewById matches the view it is called on.
     */
    private static String text(View parent, int id, int childId) {
        return ((TextView) parent.findViewById(id).findViewById(childId)).getText().toString();
    }

    private static InterstitialAd interstitial(Activity activity) throws ReflectiveOperationException {
        Field field = ResultActivity.class.getDeclaredField("interstitial");
        field.setAccessible(true);
        return (InterstitialAd) field.get(activity);
    }

    @Test
    public void showsTheTypeWithItsBarsSharesAndShowsTheInterstitialOnLeaving() throws Exception {
        ResultActivity activity = open();
        View root = activity.findViewById(R.id.container);
        assertEquals("Supervisor", text(root, R.id.tv_result_title, R.id.tv_result_title));
        assertEquals(activity.getString(R.string.result_alias_estj_desc), text(root, R.id.tv_result_description, R.id.tv_result_description));
        assertEquals("E: 75%", text(root, R.id.group_result_ei, R.id.tv_group_result_left));
        assertEquals("I: 25%", text(root, R.id.group_result_ei, R.id.tv_group_result_right));
        assertEquals("S: 50%", text(root, R.id.group_result_sn, R.id.tv_group_result_left));
        assertEquals("F: 0%", text(root, R.id.group_result_tf, R.id.tv_group_result_right));
        assertEquals("J: 25%", text(root, R.id.group_result_jp, R.id.tv_group_result_left));
        // The details are hidden resources: their load ends in the failure message.
        assertEquals(activity.getString(R.string.calculate_result_failed), TestApp.notice(activity));
        ImageView image = activity.findViewById(R.id.img_result_bg);
        // The background drawable is set later than setup, so the test polls for it.
        TestApp.await(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        // With no remove-ads purchase stored, the native ad view is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_view_native).getVisibility());

        activity.findViewById(R.id.btn_share_facebook).performClick();
        // The share text is read from the first log entry under the "ShareDialog" tag; it holds
        // the type, its alias and the store link.
        String shared = ShadowLog.getLogsForTag("ShareDialog").get(0).msg;
        assertTrue(shared.startsWith("Share on Facebook: ESTJ - Supervisor is my personality test result!"));
        assertTrue(shared.contains("(http://play.google.com/store/apps/details?id=ice.tea.mbtipersonalitytest)"));

        // The interstitial is loaded before leaving and no longer loaded after back, which
        // finishes the activity.
        assertTrue(interstitial(activity).isLoaded());
        activity.onBackPressed();
        assertFalse(interstitial(activity).isLoaded());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void removedAdsShowNeitherAdNorInterstitial() throws Exception {
        PurchaseInfo purchase = new PurchaseInfo();
        purchase.realmSet$orderId("order-1");
        purchase.realmSet$sku(PurchaseInfo.SKU_REMOVE_ADS);
        new RealmPurchaseInfos().addOrUpdatePurchaseInfo(purchase);
        ResultActivity activity = open();
        // With the remove-ads purchase stored, the ad view is gone and the interstitial field
        // stays null even after back.
        assertEquals(View.GONE, activity.findViewById(R.id.ad_view_native).getVisibility());
        activity.onBackPressed();
        assertNull(interstitial(activity));
        assertTrue(activity.isFinishing());
    }
}
