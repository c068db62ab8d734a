/*
 * Keeps in-app purchase records in the local Realm, with reads by sku or for every row, single or
 * bulk upserts, and a delete of all rows. Reads go through executeQuery and return copies made by
 * copyFromRealm. Those copies are unmanaged objects that stay usable after the Realm instance is
 * closed.
 */
package ice.tea.mbtipersonalitytest.data.realm;

import android.support.annotation.NonNull;
import android.util.Log;

import ice.tea.mbtipersonalitytest.models.PurchaseInfo;

import io.realm.RealmResults;

import java.util.List;

public class RealmPurchaseInfos extends RealmRepository {
    private static final String TAG = RealmPurchaseInfos.class.getSimpleName();

    public PurchaseInfo getPurchaseInfo(@NonNull String sku) {
        return executeQuery(realm -> {
            PurchaseInfo purchaseInfo = realm.where(PurchaseInfo.class)
                    .equalTo("sku", sku)
                    .findFirst();
            // Returns null when no row has this sku; otherwise the first match is returned as a
            // copy.
            return purchaseInfo != null ? realm.copyFromRealm(purchaseInfo) : null;
        });
    }

    public List<PurchaseInfo> getAllPurchaseInfos() {
        return executeQuery(realm -> {
            RealmResults<PurchaseInfo> results = realm.where(PurchaseInfo.class)
                    .findAll();
            // subList(0, size) covers every row, so an empty table yields an empty list.
            List<PurchaseInfo> purchaseInfos = results.subList(0, results.size());
            return realm.copyFromRealm(purchaseInfos);
        });
    }

    public void addOrUpdatePurchaseInfo(@NonNull PurchaseInfo input) {
        executeUpdate(realm -> {
            // Replaces the stored row whose primary key matches the input, or inserts it if there
            // is none.
            realm.copyToRealmOrUpdate(input);
            Log.i(TAG, "Added or updated purchase info: " + input.toString());
        });
    }

    public void addOrUpdatePurchaseInfo(@NonNull List<PurchaseInfo> input) {
        executeUpdate(realm -> {
            realm.copyToRealmOrUpdate(input);
            Log.i(TAG, "Added or updated purchase info: " + input.toString());
        });
    }

    public void deleteAllPurchaseInfos() {
        executeUpdate(realm -> {
            // Removes every PurchaseInfo row, whatever its sku.
            realm.delete(PurchaseInfo.class);
            Log.i(TAG, "delete all purchase infos");
        });
    }
}
