/*
 * Drives the store screen. On attach it starts in-app billing setup and loads the item list. A
 * purchase tap then becomes a chain of billing purchase, remote record, local record and
 * consumption. Every subscription goes into the inherited disposable container, and results reach
 * the attached StoreFragment through its show, hide and bind methods. The user id is read once at
 * construction and gates purchasing.
 */
package ice.tea.mbtipersonalitytest.modules.shop;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import ice.tea.mbtipersonalitytest.InAppPurchaseHelper;
import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebasePurchases;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseShop;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;
import ice.tea.mbtipersonalitytest.models.PurchaseInfo;
import ice.tea.mbtipersonalitytest.models.ShopItem;
import ice.tea.mbtipersonalitytest.modules.BasePresenter;

public class StorePresenter extends BasePresenter<StoreFragment> {

    private static final String TAG = StorePresenter.class.getSimpleName();

    private FirebaseShop firebaseShop;
    private FirebasePurchases firebasePurchases;
    private InAppPurchaseHelper inAppPurchaseHelper;
    private RealmPurchaseInfos realmPurchaseInfos;
    private String userId;

    public StorePresenter(FirebaseAuthentication firebaseAuthentication,
                          FirebaseShop firebaseShop,
                          FirebasePurchases firebasePurchases,
                          InAppPurchaseHelper inAppPurchaseHelper,
                          RealmPurchaseInfos realmPurchaseInfos) {
        this.firebaseShop = firebaseShop;
        this.firebasePurchases = firebasePurchases;
        this.inAppPurchaseHelper = inAppPurchaseHelper;
        this.realmPurchaseInfos = realmPurchaseInfos;
        // The id is captured only once: a user who logs in after the presenter is built still has
        // an empty id here, and purchase keeps refusing until a new presenter is made.
        this.userId = firebaseAuthentication.isLoggedIn() ? firebaseAuthentication.getCurrentUser().getUid() : "";
    }

    @Override
    public void attach(StoreFragment view) {
        super.attach(view);
        // Setup starts before the load, and a setup failure is only logged, so the item list is
        // still shown even when billing could not be set up.
        this.setUpIab();
        this.loadAvailableItems();
    }

    private void loadAvailableItems() {
        view.showProgressBar();

        this.disposable.add(
                this.firebaseShop.getItems()
                        .subscribe(items -> {
                                    // An empty list shows the empty state instead of binding an
                                    // empty adapter, and both branches then hide the progress bar.
                                    if (items.size() == 0)
                                        view.showNoStoreItems();
                                    else {
                                        view.bindStoreItems(items);
                                    }
                                    view.hideProgressBar();
                                },

                                throwable -> {
                                    throwable.printStackTrace();
                                    view.hideProgressBar();
                                    view.showError(R.string.load_store_items_failed);
                                }));
    }

    private void setUpIab() {
        this.disposable.add(this.inAppPurchaseHelper.startSetup()
                .subscribe(iabResult -> {
                    if (!iabResult.isSuccess())
                        Log.e(TAG, "Problem setting up In-app Billing: " + iabResult);
                    else
                        Log.i(TAG, "Set up iab succeed!");
                },
                        Throwable::printStackTrace));
    }

    public void purchase(Activity activity, int requestCode, ShopItem item) {

        // TextUtils.isEmpty covers both null and the empty id stored when nobody was logged in.
        if (TextUtils.isEmpty(userId)) {
            view.showError(R.string.login_required_to_purchase);
        } else {

            view.showPurchasingProgressDialog();

            // The steps run in order, each starting after the previous one emits: the billing
            // purchase, then the record written remotely for this user, then the local copy, then
            // consumption of the sku. An error at any step skips the rest. For example, a failed
            // remote write leaves the purchase neither stored locally nor consumed, and only the
            // error handler below runs.
            this.disposable.add(
                    this.inAppPurchaseHelper.purchaseItem(activity, item.sku, requestCode)
                            .concatMap(purchase -> this.firebasePurchases.addPurchase(userId, new PurchaseInfo(purchase)))
                            .doOnNext(purchaseInfo -> this.realmPurchaseInfos.addOrUpdatePurchaseInfo(purchaseInfo))
                            .concatMap(purchaseInfo -> this.inAppPurchaseHelper.consumePurchase(purchaseInfo.realmGet$sku()))
                            .subscribe(purchase -> {
                                        view.showSucceed(R.string.purchase_succeed);
                                        view.hidePurchasingProgressDialog();
                                        view.restartApp();
                                    },

                                    throwable -> {
                                        throwable.printStackTrace();
                                        view.showError(throwable.getMessage());
                                        view.hidePurchasingProgressDialog();
                                    }));
        }
    }

    public void disposeIab() {
        // Releases only the billing helper; the subscriptions held in disposable are not touched
        // here.
        this.inAppPurchaseHelper.dispose();
    }
}
