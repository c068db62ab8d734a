/*
 * Reads the app_config node of the realtime database once for each subscriber and delivers it as
 * an AppConfig wrapped in an Optional. The read starts only when a subscriber arrives. It then
 * emits one value and completes, or errors if the read is cancelled.
 */
package ice.tea.mbtipersonalitytest.data.firebase;

import com.annimon.stream.Optional;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import ice.tea.mbtipersonalitytest.models.AppConfig;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public class FirebaseAppConfig {
    private static final String APP_CONFIG = "app_config";
    private FirebaseDatabase firebaseDatabase;

    public FirebaseAppConfig(FirebaseDatabase firebaseDatabase) {
        this.firebaseDatabase = firebaseDatabase;
    }

    /**
     * An absent node makes getValue return null, which becomes Optional.empty(), because RxJava
     * does not allow a null item to be emitted.
     */
    public Flowable<Optional<AppConfig>> getAppConfig() {
        return Flowable.create(subscriber -> {
            firebaseDatabase.getReference().child(APP_CONFIG)
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            AppConfig appConfig = dataSnapshot.getValue(AppConfig.class);
                            subscriber.onNext(appConfig != null ? Optional.of(appConfig) : Optional.empty());
                            subscriber.onComplete();
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // A cancelled read, such as one refused by database rules, reaches the
                            // subscriber as an error and no value is emitted.
                            subscriber.onError(databaseError.toException());
                        }
                    });
        }, BackpressureStrategy.LATEST);
    }
}
