/*
 * A Realm-stored record of one store purchase, keyed by order id and built from a billing Purchase
 * by parsing its original JSON. Field access in the constructors and toMap goes through the
 * realmGet$/realmSet$ methods of the proxy interface, not the fields directly. toMap produces
 * snake_case keys matching the PropertyName annotations, and getItemName turns the sku into a
 * display string from app resources.
 */
package ice.tea.mbtipersonalitytest.models;

import android.text.TextUtils;

import com.google.firebase.database.PropertyName;

import ice.tea.mbtipersonalitytest.MbtiApp;
import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.billing.Purchase;

import io.realm.PurchaseInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseInfo extends RealmObject implements PurchaseInfoRealmProxyInterface {
    /**
     * Sku strings that getItemName matches on.
     */
    public static final String SKU_REMOVE_ADS = "remove_ads";
    public static final String MBTI_FULL_TEST = "unlock_full_personality_test";

    @PropertyName("item_type")
    public String itemType;

    /**
     * The primary key. The Purchase constructor puts a random UUID here when the JSON has no
     * orderId, so this key is not left empty.
     */
    @PropertyName("order_id")
    @PrimaryKey
    public String orderId;

    @PropertyName("package_name")
    public String packageName;

    public String sku;

    @PropertyName("purchase_time")
    public long purchaseTime;

    @PropertyName("purchase_state")
    public int purchaseState;

    @PropertyName("developer_payload")
    public String developerPayload;

    public String token;

    @PropertyName("original_json")
    public String originalJson;

    public String signature;

    public String thumbnail;

    public PurchaseInfo() {
        // A proxy instance gets its Realm object context injected before any field is touched. A
        // plain instance skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public PurchaseInfo(Purchase purchase) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // If originalJson is not valid JSON, the JSONException is caught after itemType and
        // originalJson are set, and every later field, orderId included, keeps its default.
        try {
            realmSet$itemType(purchase.getItemType());
            realmSet$originalJson(purchase.getOriginalJson());

            JSONObject jso = new JSONObject(realmGet$originalJson());
            realmSet$orderId(jso.optString("orderId"));
            // optString gives "" for a missing key, which isEmpty treats as empty. For example,
            // JSON {"productId":"remove_ads"} yields a random UUID orderId and sku remove_ads.
            realmSet$orderId(TextUtils.isEmpty(realmGet$orderId()) ? UUID.randomUUID().toString() : realmGet$orderId());

            realmSet$packageName(jso.optString("packageName"));
            realmSet$sku(jso.optString("productId"));
            // optLong and optInt give 0 for a missing or non-numeric key.
            realmSet$purchaseTime(jso.optLong("purchaseTime"));
            realmSet$purchaseState(jso.optInt("purchaseState"));
            realmSet$developerPayload(jso.optString("developerPayload"));
            // Uses "token" if that key is present, otherwise "purchaseToken", and "" if neither
            // key exists.
            realmSet$token(jso.optString("token", jso.optString("purchaseToken")));
            // The signature comes from the Purchase itself, not from the JSON.
            realmSet$signature(purchase.getSignature());
        } catch (JSONException e) {
        }
    }

    public String getItemName() {
        // sku must not be null here, because a switch on a null String throws
        // NullPointerException.
        switch (realmGet$sku()) {
            case SKU_REMOVE_ADS:
                return MbtiApp.app.getString(R.string.remove_ads);

            // Any sku other than remove_ads, including an unknown one, gets the full-test name.
            case MBTI_FULL_TEST:
            default:
                return MbtiApp.app.getString(R.string.mbti_full);
        }
    }

    /**
     * The keys repeat the PropertyName values, and fields without an annotation use their field
     * names, so renaming either side needs the other changed too. purchaseTime and purchaseState
     * are boxed to Long and Integer. thumbnail is not set by either constructor, so it is null
     * unless set through realmSet$thumbnail.
     */
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("item_type", realmGet$itemType());
        result.put("order_id", realmGet$orderId());
        result.put("package_name", realmGet$packageName());
        result.put("sku", realmGet$sku());
        result.put("purchase_time", realmGet$purchaseTime());
        result.put("purchase_state", realmGet$purchaseState());
        result.put("developer_payload", realmGet$developerPayload());
        result.put("token", realmGet$token());
        result.put("original_json", realmGet$originalJson());
        result.put("signature", realmGet$signature());
        result.put("thumbnail", realmGet$thumbnail());
        return result;
    }

    @Override
    public String realmGet$developerPayload() {
        return developerPayload;
    }

    @Override
    public String realmGet$itemType() {
        return itemType;
    }

    @Override
    public String realmGet$orderId() {
        return orderId;
    }

    @Override
    public String realmGet$originalJson() {
        return originalJson;
    }

    @Override
    public String realmGet$packageName() {
        return packageName;
    }

    @Override
    public int realmGet$purchaseState() {
        return purchaseState;
    }

    @Override
    public long realmGet$purchaseTime() {
        return purchaseTime;
    }

    @Override
    public String realmGet$signature() {
        return signature;
    }

    @Override
    public String realmGet$sku() {
        return sku;
    }

    @Override
    public String realmGet$thumbnail() {
        return thumbnail;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public void realmSet$developerPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    @Override
    public void realmSet$itemType(String itemType) {
        this.itemType = itemType;
    }

    @Override
    public void realmSet$orderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void realmSet$originalJson(String originalJson) {
        this.originalJson = originalJson;
    }

    @Override
    public void realmSet$packageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void realmSet$purchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    @Override
    public void realmSet$purchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    @Override
    public void realmSet$signature(String signature) {
        this.signature = signature;
    }

    @Override
    public void realmSet$sku(String sku) {
        this.sku = sku;
    }

    @Override
    public void realmSet$thumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }
}
