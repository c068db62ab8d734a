/*
 * Drives the home screen. When the view attaches, it sets up in-app billing and loads the
 * recommended extra tests, then passes the results to the HomeFragment view. Once billing is
 * ready, a signed-in user's store inventory is checked for the remove-ads purchase. If it is
 * there, the view is asked to offer a restore. If not, the user's remote purchases are copied into
 * Realm before ads are loaded. restorePurchase records a purchase remotely, consumes it in the
 * store, saves it locally and restarts the app. Every subscription is added to the inherited
 * disposable, and every view call is null-safe, so a detached view is tolerated.
 */
package ice.tea.mbtipersonalitytest.modules.home

import android.os.Bundle
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseUser

import ice.tea.mbtipersonalitytest.InAppPurchaseHelper
import ice.tea.mbtipersonalitytest.MbtiApp
import ice.tea.mbtipersonalitytest.R
import ice.tea.mbtipersonalitytest.billing.Purchase
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseExtraTests
import ice.tea.mbtipersonalitytest.data.firebase.FirebasePurchases
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos
import ice.tea.mbtipersonalitytest.models.ExtraTest
import ice.tea.mbtipersonalitytest.models.PurchaseInfo
import ice.tea.mbtipersonalitytest.modules.BasePresenter

import io.reactivex.Flowable

import javax.inject.Inject

class HomePresenter @Inject constructor(
        val firebaseAuthentication: FirebaseAuthentication,
        private val firebasePurchases: FirebasePurchases,
        val firebaseExtraTests: FirebaseExtraTests,
        private val firebaseAnalytics: FirebaseAnalytics,
        val realmPurchaseInfos: RealmPurchaseInfos,
        private val inAppPurchaseHelper: InAppPurchaseHelper
) : BasePresenter<HomeFragment>() {
    companion object {
        const val TAG: String = "HomePresenter"
    }

    /**
     * Only loadRecommendedTests fills this, and onRecommendedExtraQuizClicked indexes into it.
     * Positions must therefore match the list bound to the view. Each emission appends rather than
     * replaces, so a second emission of 3 items after 4 leaves 7 entries.
     */
    private var recommendedQuizzes: MutableList<ExtraTest> = mutableListOf()

    /**
     * Billing setup starts before the test load, but both run asynchronously, so their results can
     * arrive in either order.
     */
    override fun attach(view: HomeFragment?) {
        super.attach(view)
        setUpInAppPurchase()
        loadRecommendedTests()
    }

    private fun setUpInAppPurchase() {
        disposable.add(inAppPurchaseHelper.startSetup().subscribe({ result ->
                    if (!result.isSuccess) {
                        Log.e(TAG, "Problem setting up In-app Billing: $result")
                    } else {
                        // Billing is ready; check the inventory for a purchase to restore
                        checkIsAdsRemovedState(firebaseAuthentication.currentUser)
                        Log.i(TAG, "Set up iab succeed!")
                    }
                },
                { e ->
                    e.printStackTrace()
                }))
    }

    /**
     * With no signed-in user, the inventory and remote lookups are skipped and ads load straight
     * away.
     */
    private fun checkIsAdsRemovedState(user: FirebaseUser?) {
        if (user != null) {
            val subscribe = inAppPurchaseHelper.queryInventory()
                    .concatMap {
                        // If the store still holds the remove-ads purchase, the restore dialog is
                        // shown and an empty map is emitted. The subscriber below then clears
                        // Realm and stores nothing before loading ads.
                        if (it.hasPurchase(PurchaseInfo.SKU_REMOVE_ADS)) {
                            view?.showRestorePurchaseDialog(user, it.getPurchase(PurchaseInfo.SKU_REMOVE_ADS))
                            Flowable.just(HashMap<String, PurchaseInfo>())
                        } else {
                            firebasePurchases.getPurchases(user.uid)
                        }
                    }
                    .subscribe({
                        // Deleting before adding makes Realm match the emitted map exactly.
                        // Reversing the two calls would wipe the entries just written.
                        realmPurchaseInfos.deleteAllPurchaseInfos()
                        realmPurchaseInfos.addOrUpdatePurchaseInfo(it.values.toList())
                        loadAds()
                    },
                            {
                                // Failures from either the inventory query or the remote fetch end
                                // here, and loadAds is not called on that path.
                                view?.showError("Check Ads Remove purchase info failed: ${it.message}")
                            })
            disposable.add(subscribe)
        } else {
            loadAds()
        }
    }

    private fun loadAds() {
        // This runs only after the purchase check completes, or immediately when there is no user.
        disposable.add(MbtiApp.app.adsRemoved().subscribe({
            view?.loadAds(it)
        }))
    }

    private fun loadRecommendedTests() {
        disposable.add(firebaseExtraTests.getRecommendedExtraTests().subscribe({
            recommendedQuizzes.addAll(it)
            view?.bindRecommendedTests(recommendedQuizzes)
        }, {
            it.printStackTrace()
        }))
    }

    /**
     * position indexes recommendedQuizzes, so a click that arrives before the tests load, or one
     * that is out of range, throws.
     */
    fun onRecommendedExtraQuizClicked(position: Int) {
        val quiz = recommendedQuizzes[position]
        track(quiz)
        view?.goToExtraQuizDetails(quiz)
    }

    private fun track(quiz: ExtraTest) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, quiz.id)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, quiz.name)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "extra-quiz-from-banner")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    /**
     * The purchase is first written remotely, and it is consumed in the store only after that
     * write emits. A failure at either step hides the progress indicator and shows the failure
     * message.
     */
    fun restorePurchase(user: FirebaseUser, purchase: Purchase) {
        view?.showRestorePurchaseProgress()
        val subscribe =
                firebasePurchases.addPurchase(user.uid, PurchaseInfo(purchase))
                        .concatMap { inAppPurchaseHelper.consumePurchase(purchase.sku) }
                        .subscribe({
                            view?.hideRestorePurchaseProgress()
                            view?.showSucceed(R.string.restore_purchase_info_succeed)
                            // The local record is built from the value emitted by consumePurchase,
                            // not from the purchase passed in.
                            realmPurchaseInfos.addOrUpdatePurchaseInfo(PurchaseInfo(it))
                            view?.restartApp()
                        }, {
                            view?.hideRestorePurchaseProgress()
                            view?.showError(R.string.restore_purchase_info_failed)
                            it.printStackTrace()
                        })
        disposable.add(subscribe)
    }
}
