/*
 * Opens the question screen for one test: newIntent puts the test into the intent, and onCreate
 * reads it back and shows the MBTI or the extra-test fragment according to its runtime type. A
 * missing test closes the screen with an error, and Back on a test screen asks for confirmation
 * instead of leaving at once.
 */
package ice.tea.mbtipersonalitytest.modules.testdetails;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.databinding.ActivitySingleFragmentBinding;
import ice.tea.mbtipersonalitytest.models.ExtraTest;
import ice.tea.mbtipersonalitytest.models.MbtiTest;
import ice.tea.mbtipersonalitytest.models.TestMode;
import ice.tea.mbtipersonalitytest.modules.BaseActivity;
import ice.tea.mbtipersonalitytest.utils.NotifierceUtils;

public class TestDetailsActivity extends BaseActivity {
    private static final String EXTRA_TEST = "test";
    
    ActivitySingleFragmentBinding binding;
    
    public static Intent newIntent(Context context, TestMode test) {
        Intent intent = new Intent(context, TestDetailsActivity.class);
        
        // The cast picks the concrete type stored as the extra; any TestMode that is not an
        // MbtiTest must be an ExtraTest here.
        if (test instanceof MbtiTest)
            intent.putExtra(EXTRA_TEST, (MbtiTest) test);
        else
            intent.putExtra(EXTRA_TEST, (ExtraTest) test);
        
        return intent;
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_single_fragment);
        
        TestMode test = getIntent().getParcelableExtra(EXTRA_TEST);
        
        if (test != null) {
            Fragment fragment;
            String tag;
            
            if (test instanceof MbtiTest) {
                fragment = MbtiTestDetailsFragment.newInstance((MbtiTest) test);
                tag = MbtiTestDetailsFragment.TAG;
            } else {
                fragment = ExtraTestDetailsFragment.newInstance((ExtraTest) test);
                tag = ExtraTestDetailsFragment.TAG;
            }
            
            setFragmentWithoutAnimation(fragment, tag, false);
        } else {
            // A null extra, for example from an intent not built by newIntent, ends up here.
            NotifierceUtils.error(this, R.string.load_test_details_failed);
            finish();
        }
    }
    
    @Override
    public void onBackPressed() {
        Fragment fragment = getCurrentFragment();
        
        // Back during a test opens the fragment's exit confirmation; any other fragment, or none,
        // gets the default behaviour.
        if (fragment != null && fragment instanceof TestDetailsFragment)
            ((TestDetailsFragment) fragment).showExitConfirmDialog();
        else
            super.onBackPressed();
    }
}
