package ice.tea.mbtipersonalitytest;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.CallbackManager;

import ice.tea.mbtipersonalitytest.dagger.DaggerMbtiComponent;
import ice.tea.mbtipersonalitytest.dagger.MbtiComponent;
import ice.tea.mbtipersonalitytest.dagger.module.AndroidModule;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebasePurchases;
import ice.tea.mbtipersonalitytest.data.realm.MbtiRealmMigration;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;
import ice.tea.mbtipersonalitytest.models.PurchaseInfo;
import ice.tea.mbtipersonalitytest.modules.splash.SplashActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;

/**
 * The application: holds the Dagger component, the Facebook callback manager and the Realm
 * configuration for every screen.
 */
public class MbtiApp extends Application {
    public static MbtiApp app;
    public static MbtiComponent component;
    public static CallbackManager facebookCallbackManager;

    @Inject
    FirebaseAuthentication firebaseAuthentication;
    @Inject
    FirebasePurchases firebasePurchases;
    @Inject
    RealmPurchaseInfos realmPurchaseInfos;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;

        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name(MbtiRealmMigration.REALM_NAME)
                .schemaVersion(MbtiRealmMigration.REALM_SCHEMA_VERSION)
                .migration(new MbtiRealmMigration(MbtiRealmMigration.REALM_SCHEMA_VERSION))
                .build());

        component = DaggerMbtiComponent.builder().androidModule(new AndroidModule(this)).build();
        component.inject(this);

        facebookCallbackManager = CallbackManager.Factory.create();
    }

    /**
     * Starts again from the splash on a new task, so the sync and the purchases load afresh.
     */
    public void restartApp(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * True when a "remove_ads" purchase is stored; a signed-in user's purchases are fetched into
     * the store first. Emits on the main thread.
     */
    public Flowable<Boolean> adsRemoved() {
        Flowable<Map<String, PurchaseInfo>> purchases = firebaseAuthentication.isLoggedIn() ?
                firebasePurchases.getPurchases(firebaseAuthentication.getCurrentUser().getUid())
                        .doOnNext(it -> realmPurchaseInfos.addOrUpdatePurchaseInfo(new ArrayList<>(it.values()))) :
                Flowable.just(Collections.emptyMap());
        return purchases
                .map(it -> realmPurchaseInfos.getPurchaseInfo(PurchaseInfo.SKU_REMOVE_ADS) != null)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
