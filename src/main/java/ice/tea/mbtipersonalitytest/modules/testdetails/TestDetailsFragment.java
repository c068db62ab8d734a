/*
 * Runs a paged questionnaire: a ViewPager shows one question page per item, and each user action
 * goes to a TestDetailsPresenter, which calls back into the public bind, progress, navigation and
 * dialog methods. Question pages report choices and the result button through
 * QuestionSelectionListener. Swipes arrive through OnPageChangeListener, and the toolbar's left
 * button opens an exit confirmation. Subclasses supply the presenter, the result screen and the
 * failure messages; the presenter is read on destroy and in each callback, so a subclass must set
 * it first. The dialog field tracks one dialog at a time, and dismissDialog closes it.
 */
package ice.tea.mbtipersonalitytest.modules.testdetails;

import android.app.Dialog;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ice.tea.mbtipersonalitytest.MbtiApp;
import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.components.CustomToolbar;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseExtraTests;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseTestResults;
import ice.tea.mbtipersonalitytest.data.realm.RealmStatistics;
import ice.tea.mbtipersonalitytest.data.realm.RealmTestResults;
import ice.tea.mbtipersonalitytest.databinding.FragmentTestDetailsBinding;
import ice.tea.mbtipersonalitytest.models.Question;
import ice.tea.mbtipersonalitytest.modules.BaseFragment;
import ice.tea.mbtipersonalitytest.utils.DeviceUtils;
import ice.tea.mbtipersonalitytest.utils.DialogUtils;
import ice.tea.mbtipersonalitytest.utils.ViewUtils;

import java.util.List;

import javax.inject.Inject;

public abstract class TestDetailsFragment extends BaseFragment implements TestQuestionFragment.QuestionSelectionListener, ViewPager.OnPageChangeListener, CustomToolbar.CustomToolbarListener {
    public static final String TAG = TestDetailsFragment.class.getSimpleName();

    protected FragmentTestDetailsBinding binding;
    protected TestDetailsPresenter presenter;
    protected Dialog dialog;

    /**
     * Package-private so TestDetailsFragment_MembersInjector in the same package can assign these
     * fields; they stay null until MbtiApp.component.inject runs in onCreateView.
     */
    @Inject
    FirebaseAuthentication firebaseAuthentication;
    @Inject
    FirebaseTestResults firebaseTestResults;
    @Inject
    FirebaseExtraTests firebaseExtraTests;
    @Inject
    RealmTestResults realmTestResults;
    @Inject
    RealmStatistics realmStatistics;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection comes first so the injected fields are set before the view or any subclass
        // code uses them.
        MbtiApp.component.inject(this);
        binding = FragmentTestDetailsBinding.inflate(inflater, container, false);
        binding.toolbar.setListener(this);
        setUpViewPager();
        // setUpViewPager has already registered this fragment as page-change listener, so swipes
        // reach onPageSelected from the first page on.
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches the presenter and closes the tracked dialog so neither outlives the fragment.
        presenter.detach();
        dismissDialog();
    }

    @Override
    public void onChoiceSelected(int questionIndex, String answer) {
        presenter.onChoiceSelected(questionIndex, answer);
    }

    @Override
    public void onViewResultClicked() {
        presenter.calculateTestResult();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Each settled page change goes to the presenter, which may reject a forward move and send
        // the pager back through goToQuestion.
        presenter.onQuestionSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onToolbarLeftButtonClicked() {
        showExitConfirmDialog();
    }

    public AssetManager getAssets() {
        // Reads from the host activity, so the fragment must be attached.
        return activity.getAssets();
    }

    public void bindHeader(String name) {
        binding.toolbar.setTitle(name);
    }

    public void updateProgressbar(int progress) {
        binding.progressTest.setProgress(progress);
    }

    public void bindQuestions(List<Question> questions) {
        // Each call installs a new adapter; the adapter reverses the given list in place, so the
        // caller's list order changes too.
        TestDetailsPagerAdapter viewPagerAdapter = new TestDetailsPagerAdapter(getChildFragmentManager(), questions, this);
        binding.viewPager.setAdapter(viewPagerAdapter);
    }

    public void showExitConfirmDialog() {
        // Closes any current dialog first so only one is tracked; Exit finishes the host activity
        // and Cancel just closes the dialog.
        dismissDialog();

        dialog = new AlertDialog.Builder(activity)
            .setTitle(R.string.exit)
            .setMessage(R.string.exit_confirmation)
            .setPositiveButton(R.string.exit, (dialogInterface, which) -> activity.finish())
            .setNegativeButton(R.string.cancel, null)
            .create();

        dialog.show();
    }

    /**
     * Makes neighbouring pages peek in at the edges: padding leaves a strip on each side, the
     * negative page margin pulls neighbours into it, and the transformer shrinks and lowers pages
     * by their distance from centre.
     */
    private void setUpViewPager() {
        int partialWidth = getResources().getDimensionPixelSize(R.dimen.spacing_normal);
        int pageMargin = getResources().getDimensionPixelSize(R.dimen.spacing_small);
        int viewPagerPadding = partialWidth + pageMargin;
        int screenWidth = DeviceUtils.getScreenSize(activity.getWindowManager()).x;
        // Assuming the pager spans the screen width, this is the position the transformer reports
        // for the centred page once padding shifts it: with 24 px padding on a 1080 px screen, 24
        // / (1080 - 48) ≈ 0.023. Subtracting it below gives the centred page absPosition 0.
        float startOffset = (float) viewPagerPadding / (screenWidth - viewPagerPadding * 2);

        float baseElevation = ViewUtils.dpToPixels(2, activity);
        float raisingElevation = ViewUtils.dpToPixels(12, activity);

        // Four small spacings of negative margin make pages overlap: with an 8 px margin, pages
        // sit 32 px closer.
        binding.viewPager.setPageMargin(-4 * pageMargin);
        binding.viewPager.setPadding(viewPagerPadding, 0, viewPagerPadding, 0);
        binding.viewPager.setPageTransformer(false, (page, position) -> {
            float absPosition = Math.abs(position - startOffset);
            float smallerScale = 0.88f;

            // At one page away or more a page gets the fixed minimum: 0.88 scale and base
            // elevation.
            if (absPosition >= 1f) {
                // Elevation exists only from Lollipop; older devices get scaling alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    page.setElevation(baseElevation);
                }
                page.setScaleY(smallerScale);
                page.setScaleX(smallerScale);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    page.setElevation(baseElevation + raisingElevation * (1 - absPosition));
                }
                // Linear between full size and 0.88: absPosition 0.5 gives -0.12 × 0.5 + 1 = 0.94,
                // while elevation is 2 dp + 12 dp × 0.5 = 8 dp.
                page.setScaleY((smallerScale - 1f) * absPosition + 1f);
                page.setScaleX((smallerScale - 1f) * absPosition + 1f);
            }
        });
        // Keeps three pages on each side of the current one alive.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.addOnPageChangeListener(this);
    }

    public void showErrorAnswerRequired() {
        showError(R.string.msg_must_select_question_before_continue);
    }

    public void goToQuestion(int currentQuestion) {
        binding.viewPager.setCurrentItem(currentQuestion, true);
    }

    public void showCalculateResultProgress() {
        // Replaces the dialog reference, so dismissDialog and showExitConfirmDialog only act on
        // the latest dialog.
        dialog = DialogUtils.showProgressDialog(activity, getString(R.string.msg_calculating_test_result), false);
    }

    /**
     * Subclasses decide how a failed calculation is shown and how the Parcelable result opens the
     * result screen.
     */
    public abstract void showErrorCalculatedResultFailed();

    public abstract void goToResultScreen(Parcelable result);

    public void showLoadingTestProgress() {
        dialog = DialogUtils.showProgressDialog(activity, getString(R.string.msg_loading_test), false);
    }

    protected void dismissDialog() {
        // Does nothing when no dialog was shown or it is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showErrorLoadTestFailed() {
        showError(R.string.load_test_details_failed);
    }
}
