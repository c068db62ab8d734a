/*
 * Exercises the Firebase-backed and Realm-backed stores for test results and purchases under
 * Robolectric, writing through each store and reading the data back to check how entries merge by
 * key. Every remote call passes through await, which subscribes, lets TestApp.idle run the pending
 * work, and fails the test unless the stream completes without error. The result and purchase
 * builders fill fixed field values so the assertions can compare them after a round trip.
 */
package ice.tea.mbtipersonalitytest.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import ice.tea.mbtipersonalitytest.TestApp;
import ice.tea.mbtipersonalitytest.data.firebase.FirebasePurchases;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseTestResults;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;
import ice.tea.mbtipersonalitytest.data.realm.RealmTestResults;
import ice.tea.mbtipersonalitytest.models.PurchaseInfo;
import ice.tea.mbtipersonalitytest.models.TestResult;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's data classes over the database and Realm replacements: what one writes, the other
 * side of the app reads back.
 */
@RunWith(RobolectricTestRunner.class)
public class DataStoresTest {
    /**
     * Subscribes before idling so values emitted while the pending work runs are captured. Returns
     * the first value, or null when the stream completes without emitting.
     */
    private static <T> T await(Flowable<T> flowable) {
        TestSubscriber<T> subscriber = flowable.test();
        TestApp.idle();
        subscriber.assertNoErrors().assertComplete();
        return subscriber.values().isEmpty() ? null : subscriber.values().get(0);
    }

    /**
     * Only uuid and the type string vary between results; e is fixed at 3 so the test can check
     * that a numeric field survives a write and read.
     */
    private static TestResult result(String uuid, String type) {
        TestResult result = new TestResult();
        result.uuid = uuid;
        result.date = "Mar 01, 2017";
        result.testType = "bbd12636-baf0-11e6-a4a6-cec0c932ce01";
        result.e = 3;
        result.result = type;
        return result;
    }

    /**
     * The purchase time is fixed so the Realm read-back can compare it exactly.
     */
    private static PurchaseInfo purchase(String orderId, String sku) {
        PurchaseInfo purchase = new PurchaseInfo();
        purchase.orderId = orderId;
        purchase.sku = sku;
        purchase.purchaseTime = 1500000000000L;
        return purchase;
    }

    @Test
    public void testResultsRoundTripThroughTheDatabaseAndRealm() {
        // A user is created and the sign-up is idled to completion before FirebaseTestResults is
        // built, because that store is handed the auth instance.
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword("ann@example.com", "secret1");
        TestApp.idle();
        FirebaseTestResults firebaseTestResults = new FirebaseTestResults(FirebaseDatabase.getInstance(), auth);

        // A fresh account's results come back as an empty map rather than no value, since isEmpty
        // is called on it directly.
        assertTrue(await(firebaseTestResults.getTestResults()).isEmpty());
        // Writing uuid r1 twice replaces the entry rather than adding one: one entry remains,
        // holding the second type ENFP and the unchanged e of 3.
        await(firebaseTestResults.addOrUpdateTestResult(result("r1", "INTJ")));
        await(firebaseTestResults.addOrUpdateTestResult(result("r1", "ENFP")));
        Map<String, TestResult> stored = await(firebaseTestResults.getTestResults());
        assertEquals(1, stored.size());
        assertEquals("ENFP", stored.get("r1").result);
        assertEquals(3, stored.get("r1").e);
        // The list write keys each result by its uuid too, and keeps the results it does not hold.
        await(firebaseTestResults.addOrUpdateTestResults(List.of(result("r1", "ISTP"), result("r2", "ESTP"))));
        await(firebaseTestResults.addOrUpdateTestResults(List.of(result("r3", "INFP"))));
        stored = await(firebaseTestResults.getTestResults());
        assertEquals(Set.of("r1", "r2", "r3"), stored.keySet());
        // r1 now holds ISTP from the list write, overriding the ENFP left by the single writes.
        assertEquals("ISTP", stored.get("r1").result);

        // addTestResults inserts two results; addOrUpdateTestResult on r2 then updates that row in
        // place, so the count stays at 2.
        RealmTestResults realmTestResults = new RealmTestResults();
        realmTestResults.addTestResults(List.of(result("r1", "INTJ"), result("r2", "ESTP")));
        realmTestResults.addOrUpdateTestResult(result("r2", "ISFJ"));
        List<TestResult> local = realmTestResults.getAllTestResults();
        assertEquals(2, local.size());
        // The test expects r2, now ISFJ, at index 1 after r1.
        assertEquals("ISFJ", local.get(1).result);
        // getDate turns the "Mar 01, 2017" string into milliseconds; the delta of 24 * 3600 * 1000
        // = 86,400,000 ms lets the parsed value differ from the expected one by up to a day either
        // way.
        assertEquals(1488326400000L, local.get(1).getDate(), 24 * 3600 * 1000L);

        // After deleteAllTestResults, reading all results gives an empty list.
        realmTestResults.deleteAllTestResults();
        assertTrue(realmTestResults.getAllTestResults().isEmpty());
    }

    @Test
    public void purchasesMergeByOrderIdAndAreFoundBySku() {
        // This test signs nobody in; each purchase call names the user id it reads or writes.
        FirebasePurchases firebasePurchases = new FirebasePurchases(FirebaseDatabase.getInstance(), FirebaseAuth.getInstance());
        // The single add and the list write both land under u1 and merge, giving the two entries
        // checked below.
        await(firebasePurchases.addPurchase("u1", purchase("GPA.1", PurchaseInfo.SKU_REMOVE_ADS)));
        await(firebasePurchases.addOrUpdatePurchases("u1", Collections.singletonList(purchase("GPA.2", PurchaseInfo.MBTI_FULL_TEST))));

        Map<String, PurchaseInfo> stored = await(firebasePurchases.getPurchases("u1"));
        assertEquals(2, stored.size());
        // Entries are keyed by order id with its dot removed: the purchase written as "GPA.1" is
        // read back under "GPA1".
        assertEquals(PurchaseInfo.SKU_REMOVE_ADS, stored.get("GPA1").sku);
        // isAlreadyPurchased looks up by sku, so the purchase from the list write is found without
        // knowing its key.
        assertTrue(FirebasePurchases.isAlreadyPurchased(stored, PurchaseInfo.MBTI_FULL_TEST));
        // A user with nothing stored owns no sku.
        assertFalse(FirebasePurchases.isAlreadyPurchased(await(firebasePurchases.getPurchases("u2")), PurchaseInfo.SKU_REMOVE_ADS));

        RealmPurchaseInfos realmPurchaseInfos = new RealmPurchaseInfos();
        // getPurchaseInfo returns null for a sku that has not been stored yet.
        assertNull(realmPurchaseInfos.getPurchaseInfo(PurchaseInfo.SKU_REMOVE_ADS));
        // Copies the remote map's values into Realm, after which each purchase can be looked up by
        // sku.
        realmPurchaseInfos.addOrUpdatePurchaseInfo(List.copyOf(stored.values()));
        assertEquals(1500000000000L, realmPurchaseInfos.getPurchaseInfo(PurchaseInfo.SKU_REMOVE_ADS).purchaseTime);
        assertEquals(2, realmPurchaseInfos.getAllPurchaseInfos().size());
    }
}
