/*
 * Hosts the result screen. It reads a Parcelable result from its intent and shows
 * MbtiResultFragment for a TestResult or ExtraResultFragment otherwise. Unless a remove-ads
 * purchase is stored, it preloads an interstitial ad that is displayed when the user presses back.
 * Both newIntent overloads store the result under the one extra key that onCreate reads.
 */
package ice.tea.mbtipersonalitytest.modules.testresult;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import ice.tea.mbtipersonalitytest.MbtiApp;
import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.ads.AdmobHelper;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;
import ice.tea.mbtipersonalitytest.databinding.ActivitySingleFragmentBinding;
import ice.tea.mbtipersonalitytest.models.ExtraResult;
import ice.tea.mbtipersonalitytest.models.PurchaseInfo;
import ice.tea.mbtipersonalitytest.models.TestResult;
import ice.tea.mbtipersonalitytest.modules.BaseActivity;

import javax.inject.Inject;

public class ResultActivity extends BaseActivity{

    private final static String EXTRA_TEST_RESULT = "test-result";

    @Inject RealmPurchaseInfos realmPurchaseInfos;
    private InterstitialAd interstitial;

    ActivitySingleFragmentBinding binding;

    /**
     * Set once in onCreate from the purchase store; it gates both loading and showing the
     * interstitial.
     */
    private boolean isAdsRemoved;

    public static Intent newIntent(Context context, TestResult testResult) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra(EXTRA_TEST_RESULT, testResult);
        return intent;
    }

    public static Intent newIntent(Context context, ExtraResult testResult) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra(EXTRA_TEST_RESULT, testResult);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens first because realmPurchaseInfos is read later in this method.
        MbtiApp.component.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_single_fragment);
        Parcelable testResult = getIntent().getParcelableExtra(EXTRA_TEST_RESULT);
        Fragment fragment;
        String tag;
        // Any value that is not a TestResult goes to the ExtraResult branch, including null, since
        // casting null succeeds. A Parcelable of some other type would throw ClassCastException at
        // the cast.
        if (testResult instanceof  TestResult) {
            fragment = MbtiResultFragment.newInstance((TestResult) testResult);
            tag = MbtiResultFragment.TAG;
        } else {
            fragment = ExtraResultFragment.newInstance((ExtraResult) testResult);
            tag = ExtraResultFragment.TAG;
        }

        setFragmentWithoutAnimation(fragment, tag, false);
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        // Any stored remove-ads record counts as removal. When there is none, interstitial stays
        // unset and onBackPressed skips it.
        isAdsRemoved = realmPurchaseInfos.getPurchaseInfo(PurchaseInfo.SKU_REMOVE_ADS) != null;

        if (!isAdsRemoved) {
            loadAdmobInterstitial();
        }
    }

    @Override
    public void onBackPressed() {
        if (!isAdsRemoved) {
            AdmobHelper.displayInterstitial(interstitial);
        }
        // The activity finishes right after asking AdmobHelper to display the interstitial,
        // whether or not one was shown.
        finish();
    }

    public void loadAdmobInterstitial() {
        interstitial = AdmobHelper.createInterstitialAd(this);
        AdRequest adRequest = AdmobHelper.getAdRequest();
        interstitial.loadAd(adRequest);
        // Closing the interstitial also finishes the activity.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });
    }
}
