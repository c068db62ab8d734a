/*
 * Shows the MBTI tests list and handles the rewarded video that can unlock a full test.
 * onCreateView injects purchase info, builds and attaches a TestsListPresenter and starts loading
 * the ad. The tests are loaded on every onResume and bound into a new adapter each time. Test taps
 * go to the presenter with the unlock flag, and the presenter can call back through
 * navigateToTestDetails and navigateToShop. The shop dialog either opens the shop or plays the
 * video, and a completed video asks the presenter to reward a free full test.
 */
package ice.tea.mbtipersonalitytest.modules.testslist;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import ice.tea.mbtipersonalitytest.MbtiApp;
import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.ads.AdmobHelper;
import ice.tea.mbtipersonalitytest.components.CustomToolbar;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;
import ice.tea.mbtipersonalitytest.databinding.FragmentTestsListBinding;
import ice.tea.mbtipersonalitytest.models.TestMode;
import ice.tea.mbtipersonalitytest.modules.BaseFragment;
import ice.tea.mbtipersonalitytest.modules.shop.ShopActivity;
import ice.tea.mbtipersonalitytest.modules.testdetails.TestDetailsActivity;
import ice.tea.mbtipersonalitytest.utils.DialogUtils;

import java.util.List;

import javax.inject.Inject;

public class TestsListFragment extends BaseFragment implements
        CustomToolbar.CustomToolbarListener, TestsListAdapter.OnTestSelectedListener, RewardedVideoAdListener {
    public final static String TAG = TestsListFragment.class.getSimpleName();

    @Inject
    RealmPurchaseInfos realmPurchaseInfos;
    private FragmentTestsListBinding binding;
    private TestsListPresenter presenter;
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Set by onRewarded and consumed when the video closes, so closing a video without earning the
     * reward grants nothing.
     */
    private boolean isRewarded = false;

    public static Fragment newInstance() {
        return new TestsListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MbtiApp.component.inject(this);
        binding = FragmentTestsListBinding.inflate(inflater, container, false);
        binding.toolbar.setListener(this);

        presenter = new TestsListPresenter(realmPurchaseInfos);
        presenter.attach(this);
        // The ad object is created here, and onResume, onPause and onDestroy all use it, so they
        // depend on this having run.
        loadRewardAds();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        rewardedVideoAd.resume(getContext());
        super.onResume();
        // Loading on each resume rebuilds the list whenever the fragment returns to the
        // foreground, for example after coming back from the shop.
        presenter.loadMbtiTests();
    }

    @Override
    public void onPause() {
        rewardedVideoAd.pause(getContext());
        super.onPause();
    }

    @Override
    public void onDestroy() {
        rewardedVideoAd.destroy(getContext());
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void onToolbarLeftButtonClicked() {
        activity.onBackPressed();
    }

    @Override
    public void onTestSelected(boolean fullTestUnlocked, TestMode testMode) {
        presenter.onTestSelected(fullTestUnlocked, testMode);
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        isRewarded = true;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        if (isRewarded) {
            // A reward is granted once per completed video
            isRewarded = false;
            presenter.rewardFreeFullTest();
        }
    }

    public void bindTestsList(boolean fullTestUnlocked, List<TestMode> tests) {
        // Each bind builds a new adapter, which is how a changed unlock flag reaches the rows.
        TestsListAdapter testsListAdapter = new TestsListAdapter(fullTestUnlocked, tests, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(testsListAdapter);
    }

    public AssetManager getAssets() {
        return activity.getAssets();
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    public void showErrorLoadTests() {
        showError(R.string.load_tests_failed);
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    public void navigateToShop() {
        DialogUtils.showAlertDialog(getContext(), getString(R.string.msg_not_unlocked_full_test),
                true, getString(R.string.shop),
                (dialog, which) -> startActivity(ShopActivity.newIntent(activity)),
                getString(R.string.watch_ads),
                (dialog, which) -> {
                    // If the video is not loaded yet, the same error as a failed ad load is shown,
                    // with 0 passed as an error code the handler does not read.
                    if (rewardedVideoAd.isLoaded()) {
                        rewardedVideoAd.show();
                    } else {
                        onRewardedVideoAdFailedToLoad(0);
                    }
                });
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Used both for real load failures and when the user asks for a video that is not ready
        // yet.
        showError(R.string.load_ads_failed);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    private void loadRewardAds() {
        // The listener is set before loadAd so that load results reach this fragment.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getContext());
        rewardedVideoAd.setRewardedVideoAdListener(this);
        rewardedVideoAd.loadAd(getString(R.string.admob_rewarded_video_ads), AdmobHelper.getAdRequest());
    }

    public void navigateToTestDetails(TestMode testMode) {
        startActivity(TestDetailsActivity.newIntent(activity, testMode));
    }
}
