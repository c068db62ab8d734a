/*
 * Loads every item in the shop node of the realtime database once per subscriber and emits them as
 * a list of ShopItem. The node's children are read as a map keyed by child key and only the values
 * are kept. The keys are therefore dropped, and this code imposes no order on the list. A
 * cancelled read is passed on as an error.
 */
package ice.tea.mbtipersonalitytest.data.firebase;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import ice.tea.mbtipersonalitytest.models.ShopItem;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseShop extends FirebaseDatabaseHelper {
    private static final String TAG  = FirebaseShop.class.getSimpleName();

    public FirebaseShop(FirebaseDatabase firebaseDatabase, FirebaseAuth firebaseAuth) {
        super(firebaseDatabase, firebaseAuth);
    }

    public Flowable<List<ShopItem>> getItems() {
        return Flowable.create(subscriber -> {
            databaseReference.child(SHOP)
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // A missing shop node yields null, which is turned into an empty map
                            // so the subscriber gets an empty list rather than an error.
                            Map<String, ShopItem> shopItemMap = dataSnapshot.getValue(new GenericTypeIndicator<Map<String, ShopItem>>(){});
                            if (shopItemMap == null) {
                                shopItemMap = new HashMap<>();
                            }
                            // The values are copied into a new ArrayList because the subscriber
                            // expects a List while the map only offers a value collection.
                            subscriber.onNext(new ArrayList<>(shopItemMap.values()));
                            subscriber.onComplete();

                            Log.d(TAG, "getShopItems: " + shopItemMap.size());
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            subscriber.onError(databaseError.toException());
                        }
                    });
        }, BackpressureStrategy.LATEST);
    }
}
