/*
 * Stands in for the Play billing service in tests. owning() builds a store that holds purchase
 * JSON for each sku and registers it with Robolectric. getPurchases then lists what is still
 * owned, and consumePurchase removes entries from that list.
 */
package ice.tea.mbtipersonalitytest;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;

/**
 * Test-only paid store: a billing service, bound in place of the unpaid stand-in, that owns the
 * given skus until each is consumed. Buying is not offered here.
 */
public class PaidStore extends IInAppBillingService.Stub {
    public final ArrayList<String> owned = new ArrayList<>();

    public static PaidStore owning(String... skus) {
        PaidStore store = new PaidStore();
        for (String sku : skus) store.owned.add(json(sku));
        // Robolectric hands this binder to any bindService for this ComponentName in the current
        // application.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", "InAppBillingService"), store);
        return store;
    }

    /** A purchase of sku as the store reports it (its token is "token-" + sku). */
    public static String json(String sku) {
        return "{\"orderId\":\"GPA.0-" + sku + "\",\"packageName\":\"ice.tea.mbtipersonalitytest\",\"productId\":\""
                + sku + "\",\"purchaseTime\":1514764800000,\"purchaseState\":0,\"developerPayload\":\"\",\"purchaseToken\":\"token-" + sku + "\"}";
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return 0;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle bundle = new Bundle();
        // Code 3 is the billing API's "billing unavailable", so every purchase attempt fails.
        bundle.putInt("RESPONSE_CODE", 3);
        return bundle;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> signatures = new ArrayList<>();
        // One signature per owned purchase keeps the two lists the same length. The data list is a
        // copy, so a later consume leaves the returned bundle unchanged.
        for (String ignored : owned) signatures.add("signature");
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(owned));
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        // The closing quote in the pattern stops "token-a" from matching "token-ab". Every entry
        // holding the token is removed, and 8 (item not owned) is returned when none was found.
        return owned.removeIf(json -> json.contains("\"purchaseToken\":\"" + purchaseToken + "\"")) ? 0 : 8;
    }
}
