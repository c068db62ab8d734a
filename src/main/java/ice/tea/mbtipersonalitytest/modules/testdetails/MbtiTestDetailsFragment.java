/*
 * Hosts an MBTI test: the test travels in the fragment arguments under "test", and onViewCreated
 * builds an MbtiTestDetailsPresenter from the base class's Realm and Firebase stores, attaches it
 * and loads the questions. The presenter calls back here to open the result screen or to report a
 * failed save.
 */
package ice.tea.mbtipersonalitytest.modules.testdetails;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.models.MbtiTest;
import ice.tea.mbtipersonalitytest.models.TestMode;
import ice.tea.mbtipersonalitytest.models.TestResult;
import ice.tea.mbtipersonalitytest.modules.testresult.ResultActivity;

public class MbtiTestDetailsFragment extends TestDetailsFragment {
    private static final String ARG_TEST = "test";
    public static final String TAG = MbtiTestDetailsFragment.class.getSimpleName();
    
    public static Fragment newInstance(MbtiTest test) {
        Fragment fragment = new MbtiTestDetailsFragment();
        
        Bundle args = new Bundle();
        args.putParcelable(ARG_TEST, test);
        fragment.setArguments(args);
        
        return fragment;
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        presenter = new MbtiTestDetailsPresenter(realmTestResults, firebaseAuthentication, firebaseTestResults,
                                                 realmStatistics);
        presenter.attach(this);
        // attach comes before loadQuestions because loading at once calls the attached view to
        // show progress.
        presenter.loadQuestions((TestMode) getArguments().getParcelable(ARG_TEST));
    }
    
    @Override
    public void showErrorCalculatedResultFailed() {
        // The presenter's upload-failure path does not close the progress dialog itself, so it is
        // closed here before the message appears.
        dismissDialog();
        showError(R.string.test_result_saved_failed);
    }
    
    @Override
    public void goToResultScreen(Parcelable testResult) {
        if (activity != null) {
            startActivity(ResultActivity.newIntent(activity, (TestResult) testResult));
            // Finishing the host activity leaves the result screen in place of the test.
            activity.finish();
        }
    }
}
