/*
 * Robolectric tests cover ShopActivity's Store and Purchased tabs, with each test starting from
 * the database fixture loaded before it. Billing goes through a PaidStore bound in place of the
 * billing service. BuyingStore adds a buy intent and the result that its buy screen returns. The
 * helpers open the shop, reach each ViewPager page's fragment view, flatten recycler rows into
 * text, click a row's purchase button, and read a user's purchases back from Firebase. The checks
 * look at notices, Realm and Firebase purchase records, and whether owned skus were consumed.
 */
package ice.tea.mbtipersonalitytest.modules.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import ice.tea.mbtipersonalitytest.MbtiApp;
import ice.tea.mbtipersonalitytest.PaidStore;
import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.TestApp;
import ice.tea.mbtipersonalitytest.billing.Purchase;
import ice.tea.mbtipersonalitytest.data.firebase.FirebasePurchases;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;
import ice.tea.mbtipersonalitytest.models.PurchaseInfo;
import ice.tea.mbtipersonalitytest.modules.splash.SplashActivity;
import ice.tea.mbtipersonalitytest.utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    /**
     * The paid store of the tests, with a buy screen: a purchase completes and the sku is owned
     * until consumed.
     */
    static class BuyingStore extends PaidStore {
        /**
         * The sku from the latest getBuyIntent. pay() builds its purchase from it, so pay must
         * follow a buy.
         */
        String buying;

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            buying = sku;
            Bundle bundle = new Bundle();
            // The bundle carries a PendingIntent under "BUY_INTENT". Recent Android versions
            // require a mutability flag when creating one.
            bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(MbtiApp.app, 0, new Intent("buy"),
                    PendingIntent.FLAG_IMMUTABLE));
            return bundle;
        }

        /** The buy screen's answer once the user pays. */
        Intent pay() {
            String json = json(buying);
            // Marking the sku owned lets the test check later that the shop consumed it, because
            // owned must end empty.
            owned.add(json);
            return new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", json)
                    .putExtra("INAPP_DATA_SIGNATURE", "signature");
        }
    }

    @Before
    public void shopItems() {
        // Runs before each test, so every shop lists the same items.
        TestApp.loadDatabase("start-database.json");
    }

    @Test
    public void storeTabListsItemsAndABuyNeedsSignInAndCompletesOnlyWhenPaid() throws Exception {
        ShopActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.tabs_shop);
        int white = ViewUtils.getColor(activity.getResources(), R.color.white);
        int primary = ViewUtils.getColor(activity.getResources(), R.color.primary);
        assertEquals("Store", tabText(tabs, 0).getText().toString());
        assertEquals("Purchased", tabText(tabs, 1).getText().toString());
        // The selected tab's text is white and the other tab's is primary, and the two swap when
        // the selection changes.
        assertEquals(white, tabText(tabs, 0).getCurrentTextColor());
        assertEquals(primary, tabText(tabs, 1).getCurrentTextColor());
        assertNotNull(((ImageView) tabs.getTabAt(1).getCustomView().findViewById(R.id.img_thumbnail)).getDrawable());
        tabs.getTabAt(1).select();
        TestApp.idle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager_shop)).getCurrentItem());
        assertEquals(primary, tabText(tabs, 0).getCurrentTextColor());
        assertEquals(white, tabText(tabs, 1).getCurrentTextColor());
        tabs.getTabAt(0).select();
        TestApp.idle();

        // TreeSets ignore row order, since the recycler's child order is not asserted. Duplicate
        // rows would collapse into one.
        assertEquals(new TreeSet<>(List.of(
                "Full personality test | Unlocks the full 74-question test. | New | $1.99",
                "Remove ads | No more ads anywhere in the app. | Popular | $0.99")), new TreeSet<>(rows(activity, 0)));
        buy(activity, "Remove ads");
        // No user is signed in yet, so the buy is refused with a notice.
        assertEquals("Sign in to buy items.", TestApp.notice(activity));

        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "secret1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // A new shop is opened so that it sees the signed-in user. No billing service is bound, so
        // the purchase does not complete and nothing is stored locally or remotely.
        ShopActivity unpaid = open();
        buy(unpaid, "Remove ads");
        assertEquals("Purchase of remove_ads was not completed (response: 3)", TestApp.notice(unpaid));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new RealmPurchaseInfos().getAllPurchaseInfos().isEmpty());
        assertTrue(purchases(uid).isEmpty());

        BuyingStore store = new BuyingStore();
        // Robolectric routes a bindService for this component to the given store.
        shadowOf(MbtiApp.app).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", "InAppBillingService"), store);
        ShopActivity paid = open();
        buy(paid, "Remove ads");
        // The request code of the last startIntentSenderForResult call. It is passed back so the
        // activity matches the result to its buy request.
        int buyScreen = shadowOf(paid).getLastIntentSenderRequest().requestCode;
        shadowOf(paid).callOnActivityResult(buyScreen, Activity.RESULT_OK, store.pay());
        TestApp.idle();

        assertEquals("Purchase complete.", TestApp.notice(paid));
        // The owned set is empty because the completed purchase was consumed.
        assertTrue(store.owned.isEmpty());
        assertEquals("GPA.0-remove_ads", new RealmPurchaseInfos().getPurchaseInfo("remove_ads").orderId);
        // Realm keeps the order id "GPA.0-remove_ads", while the Firebase map is keyed
        // "GPA0-remove_ads" without the dot, which Firebase keys cannot contain.
        assertEquals("remove_ads", purchases(uid).get("GPA0-remove_ads").sku);
        // After a purchase, the shop starts the splash and finishes.
        assertEquals(SplashActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
        assertTrue(paid.isFinishing());
    }

    @Test
    public void purchasedTabListsTheUsersPurchasesAfterConsumingPendingOnes() {
        // Signed out, the Purchased tab still shows its empty message.
        assertEquals(View.VISIBLE, noPurchases(open()).getVisibility());

        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "secret1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        TextView none = noPurchases(open());
        assertEquals("Nothing here yet", none.getText().toString());
        assertEquals(View.VISIBLE, none.getVisibility());

        // One purchase exists only in Firebase and the other is only owned in the store. Opening
        // the shop must consume the owned one and list both.
        new FirebasePurchases(FirebaseDatabase.getInstance(), FirebaseAuth.getInstance())
                .addPurchase(uid, purchase("remove_ads")).subscribe();
        // The store ends with an empty owned set, so the shop consumed this pending sku when it
        // opened.
        PaidStore store = PaidStore.owning("unlock_full_personality_test");
        ShopActivity activity = open();

        assertEquals(View.GONE, noPurchases(activity).getVisibility());
        // The expected date uses the "MMM dd, yyyy" pattern in the default locale.
        String date = new SimpleDateFormat("MMM dd, yyyy").format(new Date(1514764800000L));
        assertEquals(new TreeSet<>(List.of("Full personality test | " + date, "Remove ads | " + date)),
                new TreeSet<>(rows(activity, 1)));
        assertTrue(store.owned.isEmpty());
        // After consuming, Firebase and Realm each hold both purchases.
        assertEquals(2, purchases(uid).size());
        assertEquals(2, new RealmPurchaseInfos().getAllPurchaseInfos().size());
    }

    @Test
    public void aStoreClosedBeforeItsItemsArriveLeavesThemUnbound() {
        ShopActivity activity = open();
        StoreFragment store = new StoreFragment();
        // commitNow adds the fragment synchronously, so its view exists on the next line. The
        // removal then happens before the items arrive.
        activity.getSupportFragmentManager().beginTransaction().add(store, "closing").commitNow();
        RecyclerView list = store.getView().findViewById(R.id.recycler_view);
        activity.getSupportFragmentManager().beginTransaction().remove(store).commitNow();
        TestApp.idle();
        // Items arriving after removal were not bound to the destroyed fragment's list.
        assertNull(list.getAdapter());
    }

    private static ShopActivity open() {
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class,
                ShopActivity.newIntent(MbtiApp.app)).setup().get();
        TestApp.idle();
        return activity;
    }

    private static View page(Activity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewpager_shop);
        // Relies on getItem returning the fragment the pager already shows, whose view has been
        // created.
        return ((ShopViewPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static TextView noPurchases(Activity activity) {
        return page(activity, 1).findViewById(R.id.tv_no_purchases);
    }

    /**
     * Each row's texts, joined by " | ".
     */
    private static List<String> rows(Activity activity, int position) {
        RecyclerView list = page(activity, position).findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        // Counts only the rows laid out as children, so rows scrolled off screen are missed.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(list.getChildAt(i), texts);
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A visible TextView, which includes a Button, adds its text. A hidden one is skipped, but
        // a hidden ViewGroup is still searched.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void buy(Activity activity, String title) {
        RecyclerView list = page(activity, 0).findViewById(R.id.recycler_view);
        // Every row whose title matches gets clicked. If none matches, nothing is clicked, and the
        // test sees only the notice that follows.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                row.findViewById(R.id.btn_purchase).performClick();
            }
        }
        TestApp.idle();
    }

    private static TextView tabText(TabLayout tabs, int position) {
        return tabs.getTabAt(position).getCustomView().findViewById(R.id.tv_title);
    }

    private static PurchaseInfo purchase(String sku) {
        try {
            // Checked exceptions from Purchase are rethrown as AssertionError, so callers need no
            // throws clause.
            return new PurchaseInfo(new Purchase("inapp", PaidStore.json(sku), "signature"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Map<String, PurchaseInfo> purchases(String uid) {
        List<Map<String, PurchaseInfo>> found = new ArrayList<>();
        new FirebasePurchases(FirebaseDatabase.getInstance(), FirebaseAuth.getInstance()).getPurchases(uid).subscribe(found::add);
        TestApp.idle();
        // The first map emitted after idling. If nothing was emitted, get(0) throws and the test
        // fails.
        return found.get(0);
    }

}
