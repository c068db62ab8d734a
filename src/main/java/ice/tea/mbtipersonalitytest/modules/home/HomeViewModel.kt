/*
 * Exposes the home screen's data as Flowable streams for a caller to subscribe to: purchase infos,
 * recommended tests, a selected test and an ads-removed flag. Constructing it marks the first
 * launch as done in shared preferences. loadRecommendedTests must have emitted before
 * loadSelectedExtraQuiz is called, because the latter indexes the list the former fills. Purchase
 * loading writes to Realm, which isAdRemoved reads.
 */
package ice.tea.mbtipersonalitytest.modules.home

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import ice.tea.mbtipersonalitytest.data.database.SharedPrefsHelper
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseExtraTests
import ice.tea.mbtipersonalitytest.data.firebase.FirebasePurchases
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos
import ice.tea.mbtipersonalitytest.data.realm.RealmTestResults
import ice.tea.mbtipersonalitytest.data.realm.RealmUserProfiles
import ice.tea.mbtipersonalitytest.models.ExtraTest
import ice.tea.mbtipersonalitytest.models.PurchaseInfo

import io.reactivex.Flowable

import javax.inject.Inject

class HomeViewModel @Inject constructor(
        val firebaseAuthentication: FirebaseAuthentication,
        val firebasePurchases: FirebasePurchases,
        val firebaseExtraTests: FirebaseExtraTests,
        val firebaseAnalytics: FirebaseAnalytics,
        val realmUserProfiles: RealmUserProfiles,
        val realmTestResults: RealmTestResults,
        val realmPurchaseInfos: RealmPurchaseInfos,
        val sharedPrefsHelper: SharedPrefsHelper
) {

    private var recommendedQuizzes: MutableList<ExtraTest> = mutableListOf()

    /**
     * This runs on every construction, not only the first.
     */
    init {
        sharedPrefsHelper.setFirstLaunch(false)
    }

    /**
     * When logged out, a single empty map is emitted and Realm is left untouched. When logged in,
     * each emitted map is merged into Realm without clearing it first.
     */
    fun loadPurchaseInfos(): Flowable<Map<String, PurchaseInfo>> {
        return if (firebaseAuthentication.isLoggedIn()) {
            // The !! assumes currentUser is non-null whenever isLoggedIn returns true.
            firebasePurchases.getPurchases(firebaseAuthentication.currentUser!!.uid)
                    .doOnNext {
                        realmPurchaseInfos.addOrUpdatePurchaseInfo(it.values.toMutableList())
                    }
        } else {
            Flowable.just(emptyMap())
        }
    }


    fun loadRecommendedTests(): Flowable<List<ExtraTest>> {
        return firebaseExtraTests.getRecommendedExtraTests()
                .doOnNext({
                    // Each emission appends, so list positions keep their order only if earlier
                    // items are never removed.
                    recommendedQuizzes.addAll(it)
                })
    }

    fun loadSelectedExtraQuiz(position: Int): Flowable<ExtraTest> {
        // The list is indexed when this method is called, not on subscribe, so a bad position
        // throws here rather than as a stream error.
        return Flowable.just(recommendedQuizzes[position])
                .doOnNext {
                    it?.let {
                        track(it)
                    }
                }
    }

    private fun track(quiz: ExtraTest) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, quiz.id)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, quiz.name)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "extra-quiz-from-banner")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    fun isAdRemoved(): Flowable<Boolean> {
        // Realm is read once at call time, and the Flowable emits that single snapshot without
        // reflecting later purchases.
        return Flowable.just(realmPurchaseInfos.getPurchaseInfo(PurchaseInfo.SKU_REMOVE_ADS) != null)
    }
}
