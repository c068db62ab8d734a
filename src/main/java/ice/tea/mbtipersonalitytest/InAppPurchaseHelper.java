package ice.tea.mbtipersonalitytest;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.util.Pair;

import com.android.vending.billing.IInAppBillingService;

import ice.tea.mbtipersonalitytest.billing.IabResult;
import ice.tea.mbtipersonalitytest.billing.Inventory;
import ice.tea.mbtipersonalitytest.billing.Purchase;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rx access to the Play store's in-app billing service (API v3) for one-time products. Every call
 * runs on the caller's thread and emits there; the purchase emits from handleActivityResult.
 */
public class InAppPurchaseHelper {
    private static final int API_VERSION = 3;
    private static final String ITEM_TYPE_INAPP = "inapp";

    private static final int BILLING_RESPONSE_RESULT_OK = 0;
    private static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    private static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    private static final String RESPONSE_CODE = "RESPONSE_CODE";
    private static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    private static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    private static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
    private static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    private static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";

    private Context context;
    private IInAppBillingService service;
    private ServiceConnection serviceConnection;

    private FlowableEmitter<Purchase> purchaseEmitter;
    private int purchaseRequestCode;

    public InAppPurchaseHelper(Context context) {
        this.context = context;
    }

    /**
     * Binds the store's billing service and emits whether it supports in-app products.
     */
    public Flowable<IabResult> startSetup() {
        return Flowable.create(emitter -> {
            ServiceConnection connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder binder) {
                    service = IInAppBillingService.Stub.asInterface(binder);
                    try {
                        int response = service.isBillingSupported(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP);
                        emitter.onNext(new IabResult(response, response == BILLING_RESPONSE_RESULT_OK ?
                                "Setup successful" : "Billing v3 is not supported"));
                        emitter.onComplete();
                    } catch (RemoteException e) {
                        emitter.onError(e);
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    service = null;
                }
            };

            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND")
                    .setPackage("com.android.vending");
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                serviceConnection = connection;
            } else {
                emitter.onNext(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                        "Billing service unavailable on device"));
                emitter.onComplete();
            }
        }, BackpressureStrategy.LATEST);
    }

    public Flowable<Inventory> queryInventory() {
        return Flowable.create(emitter -> {
            Bundle owned = getService().getPurchases(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP, null);
            int response = getResponseCode(owned);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                emitter.onError(failure(response, "Error refreshing inventory"));
                return;
            }

            Inventory inventory = new Inventory();
            List<String> purchaseData = owned.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
            List<String> signatures = owned.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);
            for (int i = 0; i < purchaseData.size(); i++) {
                inventory.addPurchase(new Purchase(ITEM_TYPE_INAPP, purchaseData.get(i), signatures.get(i)));
            }
            emitter.onNext(inventory);
            emitter.onComplete();
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Opens the store's buy screen; the purchase is emitted once the activity's result for
     * requestCode reaches handleActivityResult.
     */
    public Flowable<Purchase> purchaseItem(Activity activity, String sku, int requestCode) {
        return Flowable.create(emitter -> {
            Bundle buyIntentBundle = getService().getBuyIntent(API_VERSION, context.getPackageName(), sku, ITEM_TYPE_INAPP, "");
            int response = getResponseCode(buyIntentBundle);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                emitter.onError(failure(response, "Purchase of " + sku + " was not completed"));
                return;
            }

            PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
            purchaseEmitter = emitter;
            purchaseRequestCode = requestCode;
            IntentSender intentSender = pendingIntent.getIntentSender();
            activity.startIntentSenderForResult(intentSender, requestCode, new Intent(), 0, 0, 0);
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Returns whether the result belonged to the pending purchase.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (purchaseEmitter == null || requestCode != purchaseRequestCode) {
            return false;
        }
        FlowableEmitter<Purchase> emitter = purchaseEmitter;
        purchaseEmitter = null;

        int response = data != null ? getResponseCode(data.getExtras()) : BILLING_RESPONSE_RESULT_OK;
        String purchaseData = data != null ? data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA) : null;
        String signature = data != null ? data.getStringExtra(RESPONSE_INAPP_SIGNATURE) : null;
        if (resultCode != Activity.RESULT_OK || response != BILLING_RESPONSE_RESULT_OK || purchaseData == null) {
            emitter.onError(failure(response, "Purchase was not completed"));
            return true;
        }

        try {
            emitter.onNext(new Purchase(ITEM_TYPE_INAPP, purchaseData, signature));
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
        return true;
    }

    /**
     * Consumes the owned purchase of sku and emits it.
     */
    public Flowable<Purchase> consumePurchase(String sku) {
        return queryInventory().concatMap(inventory -> {
            if (!inventory.hasPurchase(sku)) {
                return Flowable.error(failure(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned: " + sku));
            }
            Purchase purchase = inventory.getPurchase(sku);
            IabResult result = consume(purchase);
            return result.isSuccess() ? Flowable.just(purchase) : Flowable.error(new Exception(result.toString()));
        });
    }

    /**
     * Consumes each purchase and emits them with one result each, also for an empty list.
     */
    public Flowable<Pair<List<Purchase>, List<IabResult>>> consumePurchases(List<Purchase> purchases) {
        return Flowable.create(emitter -> {
            List<IabResult> results = new ArrayList<>();
            for (Purchase purchase : purchases) {
                results.add(consume(purchase));
            }
            emitter.onNext(new Pair<>(purchases, results));
            emitter.onComplete();
        }, BackpressureStrategy.LATEST);
    }

    public void dispose() {
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
        }
        serviceConnection = null;
        service = null;
        purchaseEmitter = null;
    }

    private IabResult consume(Purchase purchase) throws RemoteException {
        int response = getService().consumePurchase(API_VERSION, context.getPackageName(), purchase.getToken());
        return new IabResult(response, response == BILLING_RESPONSE_RESULT_OK ?
                "Consumed " + purchase.getSku() : "Error consuming " + purchase.getSku());
    }

    private IInAppBillingService getService() {
        if (service == null) {
            throw new IllegalStateException("In-app billing is not set up");
        }
        return service;
    }

    /**
     * A missing code means OK, as the v3 protocol has it; the store sends an Integer or a Long.
     */
    private static int getResponseCode(Bundle bundle) {
        Object code = bundle != null ? bundle.get(RESPONSE_CODE) : null;
        return code instanceof Number ? ((Number) code).intValue() : BILLING_RESPONSE_RESULT_OK;
    }

    private static Exception failure(int response, String message) {
        return new Exception(new IabResult(response, message).toString());
    }
}
