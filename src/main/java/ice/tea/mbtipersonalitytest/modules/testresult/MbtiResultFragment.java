/*
 * Shows an MBTI TestResult: alias and description, four axis percentage bars, HTML details text, a
 * feature image, native ads and a share button. onCreateView injects dependencies, inflates the
 * binding, wires the share button and attaches an MbtiResultPresenter. The presenter drives every
 * bind and update method here. A share click goes to the presenter, which calls back
 * showShareResultDialog. getAssets exposes the host activity's assets so the presenter can read
 * bundled files. The presenter is detached in onDestroy.
 */
package ice.tea.mbtipersonalitytest.modules.testresult;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;

import ice.tea.mbtipersonalitytest.MbtiApp;
import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.ads.AdmobHelper;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;
import ice.tea.mbtipersonalitytest.databinding.FragmentResultBinding;
import ice.tea.mbtipersonalitytest.models.TestResult;
import ice.tea.mbtipersonalitytest.modules.BaseFragment;

import javax.inject.Inject;

public class MbtiResultFragment extends BaseFragment implements View.OnClickListener{

    public final static String TAG = MbtiResultFragment.class.getSimpleName();
    /**
     * Share heading: the upper-cased result code, then the alias. For example, code "intj" with
     * alias A gives "INTJ - A".
     */
    private static final String SHARE_RESULT = "%s - %s";
    private final static String ARG_TEST_RESULT = "test-result";
    /**
     * Wraps the SHARE_RESULT heading to form the title of the shared link.
     */
    private static final String SHARE_RESULT_TITLE = "%s is my personality test result!";
    /**
     * Axis label: pole letter, then the percentage text, for example "E: 60%".
     */
    private static final String GROUP_RESULT_FORMAT = "%s: %s";

    @Inject RealmPurchaseInfos realmPurchaseInfos;
    private MbtiResultPresenter presenter;
    private FragmentResultBinding binding;

    public MbtiResultFragment() { }

    public static Fragment newInstance(TestResult testResult) {
        Fragment fragment = new MbtiResultFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_TEST_RESULT, testResult);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MbtiApp.component.inject(this);
        binding = FragmentResultBinding.inflate(inflater, container, false);
        // The fragment itself handles the click, and onClick dispatches on the view id.
        binding.btnShareFacebook.setOnClickListener(this);
        TestResult testResult = getArguments().getParcelable(ARG_TEST_RESULT);
        presenter = new MbtiResultPresenter(realmPurchaseInfos, testResult);
        // attach binds data and starts loads straight away, so the binding and the click listener
        // are set up before it.
        presenter.attach(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void onClick(View v) {
        // Only the share button id is handled; any other id falls through with no effect.
        switch (v.getId()) {
            case R.id.btn_share_facebook:
                presenter.shareResultViaFacebook();
                break;
        }
    }

    public void bindTestResult(TestResult testResult) {
        binding.tvResultTitle.setText(testResult.getAlias());
        binding.tvResultDescription.setText(testResult.getAliasDescription());
    }

    public void bindTestResultDetails(String details) {
        binding.tvResultDetails.setText(Html.fromHtml(details));
    }

    /**
     * Arguments are the left-pole percentages in the order E, S, T, J. Each bar's right side shows
     * the complement, so percentE 60 gives "E: 60%" and "I: 40%".
     */
    public void updateGroupResultViews(int percentE, int percentS, int percentT, int percentJ) {
        binding.groupResultEi.setLeftValue(percentE);
        binding.groupResultSn.setLeftValue(percentS);
        binding.groupResultJp.setLeftValue(percentJ);
        binding.groupResultTf.setLeftValue(percentT);
        // E-I
        binding.groupResultEi.setLeftText(String.format(GROUP_RESULT_FORMAT, "E", percentE + "%"));
        binding.groupResultEi.setRightText(String.format(GROUP_RESULT_FORMAT, "I", (100 - percentE) + "%"));
        // S-N
        binding.groupResultSn.setLeftText(String.format(GROUP_RESULT_FORMAT, "S", percentS + "%"));
        binding.groupResultSn.setRightText(String.format(GROUP_RESULT_FORMAT, "N", (100 - percentS) + "%"));
        // T-F
        binding.groupResultTf.setLeftText(String.format(GROUP_RESULT_FORMAT, "T", percentT + "%"));
        binding.groupResultTf.setRightText(String.format(GROUP_RESULT_FORMAT, "F", (100 - percentT) + "%"));
        // J-P
        binding.groupResultJp.setLeftText(String.format(GROUP_RESULT_FORMAT, "J", percentJ + "%"));
        binding.groupResultJp.setRightText(String.format(GROUP_RESULT_FORMAT, "P", (100 - percentJ) + "%"));
    }

    public void showShareResultDialog(TestResult result) {
        // A null result shows no dialog. The shared content links to the app's store page, which
        // is built from the package name.
        if (result != null) {
            String shareResult = String.format(SHARE_RESULT, result.realmGet$result().toUpperCase(), result.getAlias());
            String shareResultDesc = result.getAliasDescription();
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()))
                    .setContentTitle(String.format(SHARE_RESULT_TITLE, shareResult))
                    .setContentDescription(shareResultDesc).build();

            ShareDialog dialog = new ShareDialog(this);
            // AUTOMATIC leaves the share SDK to choose which dialog mode to use on the device.
            dialog.show(content, ShareDialog.Mode.AUTOMATIC);
        }
    }

    /**
     * The presenter calls this inside a callable that runs on a background scheduler, so the host
     * activity must still be set at that point.
     */
    public AssetManager getAssets() {
        return activity.getAssets();
    }

    /**
     * Called by the presenter when reading or decrypting the details text fails.
     */
    public void showMessageLoadResultDetailsFailed() {
        showError(R.string.calculate_result_failed);
    }

    /**
     * true collapses the native ad view without sending a request; false loads an ad built by
     * AdmobHelper.
     */
    public void loadNativeAds(boolean hideAds) {
        if (!hideAds) {
            AdRequest adRequest = AdmobHelper.getAdRequest();
            binding.adViewNative.loadAd(adRequest);
        } else {
            binding.adViewNative.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the bitmap that the presenter decoded from the feature image asset.
     */
    public void bindFeatureImage(Bitmap bitmap) {
        binding.imgResultBg.setImageBitmap(bitmap);
    }
}
