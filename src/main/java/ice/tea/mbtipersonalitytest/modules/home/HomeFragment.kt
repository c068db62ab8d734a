/*
 * Runs the home screen: four buttons that open other screens, a rotating banner of recommended
 * tests, an ad slot and a dialog flow for restoring a purchase. Dependencies are injected in
 * onCreateView before the layout is inflated. onViewCreated sets up click listeners and the banner
 * before it attaches the presenter. After that, the presenter drives the public methods such as
 * bindRecommendedTests, loadAds and the restore dialogs. onDestroy detaches the presenter,
 * disposes the subscriptions and closes any progress dialog still showing.
 */
package ice.tea.mbtipersonalitytest.modules.home

import android.app.ProgressDialog
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.firebase.auth.FirebaseUser
import com.youth.banner.Banner
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener

import ice.tea.mbtipersonalitytest.MbtiApp
import ice.tea.mbtipersonalitytest.R
import ice.tea.mbtipersonalitytest.ads.AdmobHelper
import ice.tea.mbtipersonalitytest.billing.Purchase
import ice.tea.mbtipersonalitytest.models.ExtraTest
import ice.tea.mbtipersonalitytest.modules.BaseFragment
import ice.tea.mbtipersonalitytest.modules.history.HistoryActivity
import ice.tea.mbtipersonalitytest.modules.shop.ShopActivity
import ice.tea.mbtipersonalitytest.modules.testdetails.TestDetailsActivity
import ice.tea.mbtipersonalitytest.modules.testslist.TestsListActivity
import ice.tea.mbtipersonalitytest.utils.gone
import ice.tea.mbtipersonalitytest.utils.visible

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class HomeFragment : BaseFragment(), View.OnClickListener,
    OnBannerListener {

    /**
     * Set by MbtiApp.component.inject in onCreateView, so reading either field before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: HomePresenter
    @Inject
    lateinit var viewModel: HomeViewModel
    /**
     * Null until showRestorePurchaseProgress runs, so hideRestorePurchaseProgress does nothing
     * when no dialog was created.
     */
    private var progressDialog: ProgressDialog? = null
    private val disposables = CompositeDisposable()

    companion object {
        @JvmField val TAG: String = "HomeFragment"
        // Interval passed to the banner's setDelayTime, which controls how long each slide stays
        // up.
        private const val DEFAULT_BANNER_DELAY_TIME = 3000

        @JvmStatic
        fun newInstance(): Fragment {
            return HomeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection happens before inflation, so both lateinit fields are ready when onViewCreated
        // attaches the presenter.
        MbtiApp.component.inject(this)
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

       // View setup comes before presenter.attach, so any callback made on attach finds the click
       // listeners and the banner's image loader in place.
       registerOnClickForButtons()
        setUpRecommendedTestsBanner()
        presenter.attach(this)

        MobileAds.initialize(activity, getString(R.string.admob_app_id))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching first stops presenter callbacks from reaching a fragment that is being
        // destroyed.
        presenter.detach()
        disposables.dispose()
        // Closes a restore progress dialog that is still showing, so it does not outlive the
        // fragment.
        hideRestorePurchaseProgress()
    }

    override fun onClick(v: View) {
        // Only these four ids are handled; a click from any other view is ignored.
        when (v.id) {
            R.id.btn_personality_test -> {
                startActivity(
                    TestsListActivity.newIntent(
                        activity,
                        TestsListActivity.TYPE_MBTI
                    )
                )
            }
            R.id.btn_extra_test -> {
                startActivity(
                    TestsListActivity.newIntent(
                        activity,
                        TestsListActivity.TYPE_EXTRA
                    )
                )
            }
            R.id.btn_history -> {
                startActivity(HistoryActivity.newIntent(activity))
            }
            R.id.btn_shop -> {
                startActivity(ShopActivity.newIntent(activity))
            }
        }
    }

    /**
     * Passes the raw slide position on; the presenter turns it into a test.
     */
    override fun OnBannerClick(position: Int) {
        presenter.onRecommendedExtraQuizClicked(position)
    }

    fun bindRecommendedTests(tests: List<ExtraTest>) {
        // Titles are mapped in the same order as the tests, so slide i shows the name of tests[i];
        // start() begins the rotation with the new data.
        val titles = tests.map { it.name }
        view!!.findViewById<Banner>(R.id.banner_recommended_tests)!!
            .setImages(tests)
            .setBannerTitles(titles)
            .start()
    }

    /**
     * When removedAds is true, the ad view is hidden with gone. When it is false, the view is made
     * visible and a new ad request is made on every call.
     */
    fun loadAds(removedAds: Boolean) {
        if (!removedAds) {
            view!!.findViewById<AdView>(R.id.adView)!!.visible()
            view!!.findViewById<AdView>(R.id.adView)!!.loadAd(AdmobHelper.getAdRequest())
        } else {
            view!!.findViewById<AdView>(R.id.adView)!!.gone()
        }
    }

    /**
     * Uses view!!, so this must run after onCreateView has returned a view, which is why it is
     * called from onViewCreated.
     */
    private fun registerOnClickForButtons() {
        view!!.findViewById<LinearLayout>(R.id.btn_personality_test)!!.setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.btn_extra_test)!!.setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.btn_history)!!.setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.btn_shop)!!.setOnClickListener(this)
    }

    private fun setUpRecommendedTestsBanner() {
        // Sets up the banner once; the images and titles arrive later through
        // bindRecommendedTests. The listener sends slide clicks to OnBannerClick.
        view!!.findViewById<Banner>(R.id.banner_recommended_tests)!!
            .setImageLoader(RecommendedTestGlideImageLoader())
            .setBannerAnimation(Transformer.Default)
            .setBannerStyle(5)
            .setDelayTime(DEFAULT_BANNER_DELAY_TIME)
            .setOnBannerListener(this)
    }

    fun showRestorePurchaseDialog(user: FirebaseUser, purchase: Purchase?) {
        // A null purchase shows nothing. Confirming sends the user and purchase to the presenter,
        // and cancelling only closes the dialog.
        if (purchase != null) {
            AlertDialog.Builder(activity)
                .setTitle("Restore Purchase")
                .setMessage("We found an unprocessed purchase on this device:\n\nPurchase: Remove Ads\nAccount: ${user.email}")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton("Restore Purchase") { dialog, whichButton ->
                    presenter.restorePurchase(user, purchase)
                }
                .show()
        }
    }

    fun goToExtraQuizDetails(quiz: ExtraTest) {
        startActivity(TestDetailsActivity.newIntent(activity, quiz))
    }

    fun showRestorePurchaseProgress() {
        // The dialog is indeterminate and cannot be cancelled, so the user cannot close it; only
        // hideRestorePurchaseProgress or onDestroy dismisses it.
        progressDialog = ProgressDialog.show(
            activity,
            getString(R.string.restore_purchase),
            getString(R.string.restore_purchase_progress), true, false
        )

        progressDialog?.show()
    }

    fun hideRestorePurchaseProgress() {
        progressDialog?.dismiss()
    }

    fun restartApp() {
        MbtiApp.app.restartApp(activity)
    }
}
