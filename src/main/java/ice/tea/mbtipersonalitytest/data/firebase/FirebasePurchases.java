/*
 * Stores and reads a user's in-app purchase records under the purchases node, with one child per
 * order keyed by the order id with its dots removed. addPurchase writes a single order.
 * addOrUpdatePurchases reads the stored orders through getPurchases, overlays the given ones and
 * writes the whole set back. isAlreadyPurchased checks a fetched map for a product id. Each
 * Flowable does its database work when subscribed, emits once and completes, or errors with the
 * task or database exception.
 */
package ice.tea.mbtipersonalitytest.data.firebase;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import ice.tea.mbtipersonalitytest.models.PurchaseInfo;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebasePurchases extends FirebaseDatabaseHelper {
    private static final String TAG = FirebasePurchases.class.getSimpleName();

    public FirebasePurchases(FirebaseDatabase firebaseDatabase, FirebaseAuth firebaseAuth) {
        super(firebaseDatabase, firebaseAuth);
    }

    /**
     * Writes one order at purchases/<uid>/<order key> through a multi-path update, leaving the
     * user's other orders untouched. It emits the same PurchaseInfo once the write succeeds.
     */
    public Flowable<PurchaseInfo> addPurchase(String uid, PurchaseInfo purchaseInfo) {
        return Flowable.create(subscriber -> {
            Map<String, Object> childUpdates = new HashMap<>();
            childUpdates.put(
                    String.format("/%s/%s/%s", PURCHASES, uid, trimDots(purchaseInfo.realmGet$orderId())),
                    purchaseInfo.toMap());

            databaseReference.updateChildren(childUpdates)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            subscriber.onNext(purchaseInfo);
                            subscriber.onComplete();
                        } else {
                            subscriber.onError(task.getException());
                        }
                    });

            // Logged as soon as the write starts, before its outcome is known.
            Log.d(TAG, "addPurchase: " + purchaseInfo.realmGet$sku());
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Orders already stored but absent from purchases are kept, and an order present in both is
     * replaced by the given one. For example, with a and b stored and b and c given, the node
     * afterwards holds a, the new b, and c. The whole per-user node is written in one update. The
     * emitted list is the input, not the merged set.
     */
    public Flowable<List<PurchaseInfo>> addOrUpdatePurchases(String uid, List<PurchaseInfo> purchases) {
        return getPurchases(uid).concatMap(storedPurchases -> {
            return Flowable.create(emitter -> {
                Map<String, Object> purchasesMap = new HashMap<>(storedPurchases);

                for (PurchaseInfo purchaseInfo : purchases) {
                    purchasesMap.put(trimDots(purchaseInfo.realmGet$orderId()), purchaseInfo.toMap());
                }

                Map<String, Object> childUpdates = new HashMap<>();
                childUpdates.put(String.format("/%s/%s", PURCHASES, uid), purchasesMap);

                databaseReference.updateChildren(childUpdates)
                        .addOnCompleteListener(task -> {
                            if (!task.isSuccessful()) {
                                emitter.onError(task.getException());
                            } else {
                                emitter.onNext(purchases);
                                emitter.onComplete();
                            }
                        });

                Log.d(TAG, "addOrUpdatePurchases: " + purchases.size());
            }, BackpressureStrategy.LATEST);
        });
    }

    public Flowable<Map<String, PurchaseInfo>> getPurchases(String uid) {
        return Flowable.create(subscriber -> {
            databaseReference.child(PURCHASES)
                    .child(uid)
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // A missing node gives null, which is replaced by an empty map so that
                            // callers such as addOrUpdatePurchases always receive a map.
                            Map<String, PurchaseInfo> purchasesMap = dataSnapshot.getValue(new GenericTypeIndicator<Map<String, PurchaseInfo>>(){});
                            if (purchasesMap == null) {
                                purchasesMap = new HashMap<>();
                            }
                            subscriber.onNext(purchasesMap);
                            subscriber.onComplete();

                            Log.d(TAG, "getPurchases: " + purchasesMap.size());
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            subscriber.onError(databaseError.toException());
                        }
                    });
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Database keys may not contain '.', so every dot is removed from an order id; for example,
     * "a.b.c" becomes "abc".
     */
    private String trimDots(String input) {
        return input.replace(".", "");
    }

    /**
     * Scans the stored values in turn comparing each sku with productId. It returns true at the
     * first match and false for an empty map.
     */
    public static boolean isAlreadyPurchased(Map<String, PurchaseInfo> purchases, String productId) {
        for (PurchaseInfo purchaseInfo : purchases.values()) {
            if (purchaseInfo.realmGet$sku().equals(productId)) {
                return true;
            }
        }

        return false;
    }
}
