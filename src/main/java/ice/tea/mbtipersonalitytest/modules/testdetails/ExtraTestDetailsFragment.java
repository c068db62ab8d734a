/*
 * Hosts an extra (non-MBTI) quiz: the test given to newInstance travels in the fragment arguments,
 * and once the view exists a new ExtraTestDetailsPresenter is attached and asked to load that
 * test's questions. The presenter then calls back here to report errors and to open the result
 * screen.
 */
package ice.tea.mbtipersonalitytest.modules.testdetails;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.models.ExtraResult;
import ice.tea.mbtipersonalitytest.models.ExtraTest;
import ice.tea.mbtipersonalitytest.models.TestMode;
import ice.tea.mbtipersonalitytest.modules.testresult.ResultActivity;

public class ExtraTestDetailsFragment extends TestDetailsFragment {
    private static final String ARG_TEST = "test-id";
    public static final String TAG = ExtraTestDetailsFragment.class.getSimpleName();
    
    public static Fragment newInstance(ExtraTest testMode) {
        Fragment fragment = new ExtraTestDetailsFragment();
        
        Bundle args = new Bundle();
        args.putParcelable(ARG_TEST, testMode);
        fragment.setArguments(args);
        
        return fragment;
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // A new presenter is built and attached on every onViewCreated, so the quiz count it
        // records on attach goes up each time the view is recreated.
        presenter = new ExtraTestDetailsPresenter(firebaseAuthentication, firebaseExtraTests, realmStatistics);
        presenter.attach(this);
        // attach has to come first, because loadQuestions calls straight into the attached view.
        presenter.loadQuestions((TestMode) getArguments().getParcelable(ARG_TEST));
    }
    
    @Override
    public void showErrorCalculatedResultFailed() {
        showError(R.string.calculate_result_failed);
    }
    
    @Override
    public void goToResultScreen(Parcelable testResult) {
        if (activity != null) {
            // Finishing the host activity leaves only the result screen, so Back from the results
            // does not return to the finished quiz.
            startActivity(ResultActivity.newIntent(activity, (ExtraResult) testResult));
            activity.finish();
        }
    }
}
