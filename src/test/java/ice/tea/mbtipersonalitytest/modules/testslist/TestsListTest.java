/*
 * Robolectric test of the MBTI test list on a 1000dp-tall screen. It checks that the three tests
 * are listed, that the mini test opens directly, and that the locked full test first raises a
 * dialog. One dialog button leads to the shop and the other opens the full test. After a purchase
 * is stored and the activity is paused and resumed, the list reloads and the full test opens
 * straight away.
 */
package ice.tea.mbtipersonalitytest.modules.testslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.TestApp;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;
import ice.tea.mbtipersonalitytest.models.MbtiTest;
import ice.tea.mbtipersonalitytest.models.PurchaseInfo;
import ice.tea.mbtipersonalitytest.modules.shop.ShopActivity;
import ice.tea.mbtipersonalitytest.modules.testdetails.TestDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class TestsListTest {

    private static String title(RecyclerView list, int position) {
        // Uses the child index as the adapter position, which holds only while every row is laid
        // out from the top, as the three-child waits ensure here.
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_test_title)).getText().toString();
    }

    /**
     * Taps the row's start button and gives what opens: the test's id, another screen's class name,
     * or null.
     */
    private static String tapStart(Activity activity, RecyclerView list, int position) {
        list.getChildAt(position).findViewById(R.id.fab_add).performClick();
        return opened(activity);
    }

    private static String opened(Activity activity) {
        // Idles first so the click's start has been recorded, then returns null if nothing
        // started, the test id if it was the details screen, or else the started class name.
        TestApp.idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName().equals(TestDetailsActivity.class.getName()) ?
                ((MbtiTest) next.getParcelableExtra("test")).id : next.getComponent().getClassName();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsTheThreeTestsAndUnlocksTheFullOneByShopOrVideo() throws Exception {
        ActivityController<TestsListActivity> controller = Robolectric.buildActivity(TestsListActivity.class,
                TestsListActivity.newIntent(RuntimeEnvironment.getApplication(), TestsListActivity.TYPE_MBTI)).setup();
        Activity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestApp.await(() -> list.getChildCount() == 3);
        assertEquals("Mini test", title(list, 0));
        assertEquals("Medium test", title(list, 1));
        assertEquals("Full test", title(list, 2));
        // The mini test opens its details directly, with no dialog.
        assertEquals(MbtiTest.MBTI_MINI, tapStart(activity, list, 0));

        // The full test is locked: the dialog offers the shop and a video, which opens it.
        assertNull(tapStart(activity, list, 2));
        assertEquals(activity.getString(R.string.msg_not_unlocked_full_test),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        // The positive button opens the shop.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(ShopActivity.class.getName(), opened(activity));
        // Tapping again brings the dialog back; its negative button leads to the details of the
        // full test.
        assertNull(tapStart(activity, list, 2));
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(MbtiTest.MBTI_FULL, opened(activity));

        // Bought, it opens at once once the list reloads on resume.
        PurchaseInfo purchase = new PurchaseInfo();
        purchase.realmSet$orderId("order-1");
        purchase.realmSet$sku(PurchaseInfo.MBTI_FULL_TEST);
        new RealmPurchaseInfos().addOrUpdatePurchaseInfo(purchase);
        // The old adapter is kept so the wait can tell when the resume reload has replaced it.
        RecyclerView.Adapter<?> before = list.getAdapter();
        controller.pause().resume();
        TestApp.await(() -> list.getAdapter() != before && list.getChildCount() == 3);
        assertEquals(MbtiTest.MBTI_FULL, tapStart(activity, list, 2));
    }
}
