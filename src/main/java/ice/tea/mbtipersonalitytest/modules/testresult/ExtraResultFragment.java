/*
 * Shows an ExtraResult screen. The result travels in the fragment arguments, and onCreateView
 * builds an ExtraResultPresenter and attaches this fragment to it. The presenter then calls back
 * bindTestResult and loadNativeAds to fill the layout. Both callbacks write through the binding,
 * so it must be inflated before attach is called. The presenter is detached in onDestroy.
 */
package ice.tea.mbtipersonalitytest.modules.testresult;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;

import ice.tea.mbtipersonalitytest.MbtiApp;
import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.ads.AdmobHelper;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;
import ice.tea.mbtipersonalitytest.databinding.FragmentExtraResultBinding;
import ice.tea.mbtipersonalitytest.models.ExtraResult;
import ice.tea.mbtipersonalitytest.modules.BaseFragment;

import javax.inject.Inject;

public class ExtraResultFragment extends BaseFragment{

    public final static String TAG = ExtraResultFragment.class.getSimpleName();
    /**
     * Bundle key shared by newInstance and onCreateView; both must use the same key, or the result
     * read back is null.
     */
    private final static String ARG_TEST_RESULT = "test-result";

    @Inject RealmPurchaseInfos realmPurchaseInfos;
    private ExtraResultPresenter presenter;
    private FragmentExtraResultBinding binding;

    public ExtraResultFragment() { }

    /**
     * The result is stored as a Parcelable in the arguments, so the system can restore it when it
     * recreates the fragment through the empty constructor.
     */
    public static Fragment newInstance(ExtraResult result) {
        Fragment fragment = new ExtraResultFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_TEST_RESULT, result);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection fills realmPurchaseInfos, which must be set before the presenter is
        // constructed two lines below.
        MbtiApp.component.inject(this);
        binding = FragmentExtraResultBinding.inflate(inflater, container, false);
        ExtraResult result = getArguments().getParcelable(ARG_TEST_RESULT);
        presenter = new ExtraResultPresenter(realmPurchaseInfos, result);
        // attach calls bindTestResult and loadNativeAds at once, so the binding has to be inflated
        // before this call.
        presenter.attach(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    public void bindTestResult(ExtraResult result) {
        binding.tvResultTitle.setText(result.name);
        // A null or empty description leaves the details text as the layout defines it; otherwise
        // the HTML markup is rendered as styled text.
        if (!TextUtils.isEmpty(result.description)) {
            binding.tvResultDetails.setText(Html.fromHtml(result.description));
        }
        // With no image URL, Glide is not called and the background keeps its layout content.
        // While the image loads, default_cover is shown as the placeholder.
        if (!TextUtils.isEmpty(result.featureImage)) {
            Glide.with(activity)
                    .load(result.featureImage)
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.default_cover)
                    .into(binding.imgResultBg);

        }
    }

    /**
     * hideAds is true when a remove-ads purchase is stored. In that case the native ad view is
     * collapsed with GONE and no ad request is made.
     */
    public void loadNativeAds(boolean hideAds) {
        if (!hideAds) {
            AdRequest adRequest = AdmobHelper.getAdRequest();
            binding.adViewNative.loadAd(adRequest);
        } else {
            binding.adViewNative.setVisibility(View.GONE);
        }
    }
}
