/*
 * Supplies the app's storage and helper objects, building each one from the Context bound by
 * AndroidModule or with no arguments at all. Most bindings are @Singleton, so the component keeps
 * one SQLite helper, one of each Realm accessor and one preferences helper. The purchase and
 * notification helpers are unscoped and rebuilt for every injection.
 */
package ice.tea.mbtipersonalitytest.dagger.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import ice.tea.mbtipersonalitytest.InAppPurchaseHelper;
import ice.tea.mbtipersonalitytest.data.database.SQLiteHelper;
import ice.tea.mbtipersonalitytest.data.database.SQLiteTestResults;
import ice.tea.mbtipersonalitytest.data.database.SharedPrefsHelper;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;
import ice.tea.mbtipersonalitytest.data.realm.RealmStatistics;
import ice.tea.mbtipersonalitytest.data.realm.RealmTestResults;
import ice.tea.mbtipersonalitytest.data.realm.RealmUserProfiles;
import ice.tea.mbtipersonalitytest.notifications.NotificationHelper;

import javax.inject.Singleton;

/**
 * Dagger general Dependency Injection Module
 */
@Module
public class AppModule {
    // SQLite
    @Provides @Singleton SQLiteHelper providesSqLiteHelper (Context context) {
        return new SQLiteHelper(context);
    }

    @Provides @Singleton
    SQLiteTestResults providesSQLiteTestResults (SQLiteHelper sqLiteHelper) {
        // Receives the single SQLiteHelper from providesSqLiteHelper, so the one SQLiteTestResults
        // works through that shared helper.
        return new SQLiteTestResults(sqLiteHelper);
    }

    // Realm
    @Provides @Singleton RealmTestResults providesRealmTestResults () { return new RealmTestResults(); }
    @Provides @Singleton RealmUserProfiles providesRealmUserProfile () { return new RealmUserProfiles(); }
    @Provides @Singleton RealmStatistics providesRealmStatistics () { return new RealmStatistics(); }
    @Provides @Singleton RealmPurchaseInfos providesRealmPurchaseInfos () { return new RealmPurchaseInfos(); }

    // SharedPrefsHelper
    @Provides @Singleton SharedPrefsHelper providesSharedPrefsHelper (Context context) {
        return new SharedPrefsHelper(context);
    }

    // Controller classes
    @Provides InAppPurchaseHelper providesInAppPurchaseHelper (Context context) {
        // Without a scope, two classes that inject InAppPurchaseHelper each get their own instance
        // and share no state through it.
        return new InAppPurchaseHelper(context);
    }

    // NotificationHelper
    @Provides NotificationHelper providesNotificationHelper (Context context) {
        return new NotificationHelper(context);
    }
}
