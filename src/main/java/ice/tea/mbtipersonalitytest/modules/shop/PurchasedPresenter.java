/*
 * Loads a user's purchases for the purchased tab and keeps them in sync across three stores: the
 * device billing inventory, Firebase and the Realm cache. On attach, a user who is not signed in
 * is shown the empty state. Otherwise any cached items are shown at once, and a chain of steps
 * then runs. It sets up billing, reads the inventory, writes unconsumed purchases to Firebase,
 * consumes them on the device, and finally reloads the Firebase list into Realm and the view. Each
 * Flowable step feeds the next through concatMap, so the steps run in order.
 */
package ice.tea.mbtipersonalitytest.modules.shop;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import ice.tea.mbtipersonalitytest.InAppPurchaseHelper;
import ice.tea.mbtipersonalitytest.billing.IabResult;
import ice.tea.mbtipersonalitytest.billing.Inventory;
import ice.tea.mbtipersonalitytest.billing.Purchase;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebasePurchases;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;
import ice.tea.mbtipersonalitytest.models.PurchaseInfo;
import ice.tea.mbtipersonalitytest.modules.BasePresenter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class PurchasedPresenter extends BasePresenter<PurchasedFragment> {

    private static final String   TAG           = PurchasedPresenter.class.getSimpleName();
    /**
     * Only these SKUs are looked up in the inventory, so a purchase of any other SKU is not
     * synced.
     */
    private static final String[] SKUS = new String[]{
            PurchaseInfo.SKU_REMOVE_ADS,
            PurchaseInfo.MBTI_FULL_TEST
    };

    private FirebasePurchases  firebasePurchases;
    private RealmPurchaseInfos realmPurchaseInfos;
    private InAppPurchaseHelper inAppPurchaseHelper;
    private String userId;

    public PurchasedPresenter(FirebaseAuthentication firebaseAuthentication,
                              FirebasePurchases firebasePurchases,
                              RealmPurchaseInfos realmPurchaseInfos,
                              InAppPurchaseHelper inAppPurchaseHelper) {
        this.firebasePurchases = firebasePurchases;
        this.realmPurchaseInfos = realmPurchaseInfos;
        this.inAppPurchaseHelper = inAppPurchaseHelper;
        // The user id is read once, here. An empty id later makes syncPurchasedItems stop early.
        this.userId = firebaseAuthentication.isLoggedIn() ?
                firebaseAuthentication.getCurrentUser().getUid() :
                "";
    }

    @Override
    public void attach(PurchasedFragment view) {
        super.attach(view);
        view.showProgressBar();

        syncPurchasedItems();
    }

    private void syncPurchasedItems() {
        if (TextUtils.isEmpty(userId)) {
            view.showNoPurchased();
            view.hideProgressBar();
            return;
        }

        // Cached items are shown before the slower network steps, and bindShopItems replaces them
        // when the sync finishes.
        List<PurchaseInfo> cachedPurchasedInfos = realmPurchaseInfos.getAllPurchaseInfos();
        if (cachedPurchasedInfos.size() > 0) {
            view.bindShopItems(cachedPurchasedInfos);
        }

        // A failed setup result is dropped by the filter, so none of the later steps run for it.
        // The subscription is added to disposable so it can be ended with the presenter.
        disposable.add(inAppPurchaseHelper.startSetup()
                .filter(IabResult::isSuccess)
                // 1. After setup service successfully, load inventory
                // to synchronize purchased items
                .concatMap(iabResult -> inAppPurchaseHelper.queryInventory())
                // 2. Get purchases that haven't been consumed
                .map(this::getNotConsumedPurchasesFromInventory)
                // 3. Update the succeed device purchases to Firebase cloud
                .concatMap(this::updateConsumedPurchasesToFirebase)
                // 4. Consume the purchases saved to Firebase
                .concatMap(this::consumePurchases)
                // 5. Load purchases from Firebase and cache them
                .concatMap(pairConsumedResult -> syncPurchasedItemsFromFirebase())
                .subscribe(purchaseInfos -> {
                            view.bindShopItems(purchaseInfos);
                            view.hideProgressBar();
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            view.showErrorLoadPurchasedFailed();
                            view.hideProgressBar();
                        })
        );
    }

    /**
     * Reads the inventory again and keeps only purchases whose SKU appears in the list that
     * addOrUpdatePurchases emitted. Then it consumes those purchases. For example, if that list
     * holds only the remove-ads SKU, the remove-ads purchase alone is consumed even if both SKUs
     * are in the inventory.
     */
    private Flowable<Pair<List<Purchase>, List<IabResult>>> consumePurchases(List<PurchaseInfo> purchaseInfos) {
        return inAppPurchaseHelper.queryInventory()
                .map(inventory -> {
                    List<Purchase> purchases = new ArrayList<>();
                    for (PurchaseInfo purchaseInfo : purchaseInfos) {
                        if (inventory.hasPurchase(purchaseInfo.realmGet$sku())) {
                            purchases.add(inventory.getPurchase(purchaseInfo.realmGet$sku()));
                        }
                    }
                    return purchases;
                })
                .concatMap(purchases -> inAppPurchaseHelper.consumePurchases(purchases));
    }

    /**
     * Copies the values of the map that getPurchases emits into a list and writes it to Realm
     * before passing it on. The cache therefore matches what the view is about to show.
     */
    private Flowable<List<PurchaseInfo>> syncPurchasedItemsFromFirebase() {
        return firebasePurchases.getPurchases(userId)
                .concatMap(purchaseInfoMap -> {
                    List<PurchaseInfo> purchaseInfos = new ArrayList<>(purchaseInfoMap.values());
                    realmPurchaseInfos.addOrUpdatePurchaseInfo(purchaseInfos);
                    return Flowable.just(purchaseInfos);
                });
    }

    /**
     * For example, an inventory holding only the full-test SKU gives a list with that single
     * Purchase, and an empty inventory gives an empty list.
     */
    private List<Purchase> getNotConsumedPurchasesFromInventory(Inventory inventory) {
        List<Purchase> purchases = new ArrayList<>();
        for (String sku : SKUS) {
            if (inventory.hasPurchase(sku)) {
                purchases.add(inventory.getPurchase(sku));
            }
        }

        return purchases;
    }

    /**
     * Wraps each billing Purchase in a PurchaseInfo and saves the list under the current user id.
     * The returned Flowable is what the consume step receives.
     */
    private Flowable<List<PurchaseInfo>> updateConsumedPurchasesToFirebase(List<Purchase> purchases) {
        List<PurchaseInfo> succeedPurchasedItems = new ArrayList<>();
        for (int i = 0; i < purchases.size(); i++) {
            succeedPurchasedItems.add(new PurchaseInfo(purchases.get(i)));
        }

        return firebasePurchases.addOrUpdatePurchases(userId, succeedPurchasedItems);
    }
}
