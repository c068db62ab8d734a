/*
 * Dagger module that supplies the Firebase SDK entry points and the app's Firebase data helpers,
 * each scoped as a singleton. Auth, realtime database and storage come from their static
 * getInstance calls. Dagger builds each helper from those, so every helper that takes an auth
 * parameter gets the same FirebaseAuth. Analytics alone needs a Context, which must be available
 * as a binding in the same graph.
 */
package ice.tea.mbtipersonalitytest.dagger.module

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage

import dagger.Module
import dagger.Provides

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAppConfig
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseExtraTests
import ice.tea.mbtipersonalitytest.data.firebase.FirebasePurchases
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseShop
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseStorageHelper
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseTestResults
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseUsers

import javax.inject.Singleton

@Module
class FirebaseModule {

    /**
     * The singleton scope means every consumer in the component sees one auth object and one
     * sign-in state.
     */
    @Provides
    @Singleton
    fun providesFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()

    @Provides
    @Singleton
    fun providesFirebaseDatabase(): FirebaseDatabase = FirebaseDatabase.getInstance()

    /**
     * The return type is inferred from the constructor call, so the bound type is exactly
     * FirebaseAppConfig, and injection points must request that class.
     */
    @Provides
    @Singleton
    fun providesFirebaseAppConfig(firebaseDatabase: FirebaseDatabase) = FirebaseAppConfig(firebaseDatabase)

    @Provides
    @Singleton
    fun providesFirebaseAuthentication(firebaseAuth: FirebaseAuth) = FirebaseAuthentication(firebaseAuth)

    /**
     * This provider and the next four each pass the same singleton database and auth into their
     * helper.
     */
    @Provides
    @Singleton
    fun providesFirebaseUsers(database: FirebaseDatabase,
                              auth: FirebaseAuth) = FirebaseUsers(database, auth)

    @Provides
    @Singleton
    fun providesFirebasePurchases(database: FirebaseDatabase,
                                  auth: FirebaseAuth) = FirebasePurchases(database, auth)

    @Provides
    @Singleton
    fun providesFirebaseTestResults(database: FirebaseDatabase,
                                    auth: FirebaseAuth) = FirebaseTestResults(database, auth)

    @Provides
    @Singleton
    fun providesFirebaseShop(database: FirebaseDatabase,
                             auth: FirebaseAuth) = FirebaseShop(database, auth)

    @Provides
    @Singleton
    fun providesExtraTests(database: FirebaseDatabase,
                           auth: FirebaseAuth) = FirebaseExtraTests(database, auth)

    @Provides
    @Singleton
    fun providesFirebaseStorage(): FirebaseStorage = FirebaseStorage.getInstance()

    /**
     * Unlike the database-backed helpers above, this one pairs the storage singleton with the
     * shared auth.
     */
    @Provides
    @Singleton
    fun providesFirebaseStorageHelper(storage: FirebaseStorage,
                                   auth: FirebaseAuth) = FirebaseStorageHelper(storage, auth)

    @Provides
    @Singleton
    fun providesFirebaseAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
