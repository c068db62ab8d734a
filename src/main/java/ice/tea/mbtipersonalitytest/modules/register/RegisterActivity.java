/*
 * Shows either the registration form or the password-reset form inside a single-fragment layout.
 * The choice comes from an int extra that callers set through newIntent. onCreate inflates the
 * shared layout, reads that extra and installs the matching fragment without animation. Later
 * screens, such as the verification-sent page, are swapped in by the fragments themselves through
 * BaseActivity.
 */
package ice.tea.mbtipersonalitytest.modules.register;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.databinding.ActivitySingleFragmentBinding;
import ice.tea.mbtipersonalitytest.modules.BaseActivity;

public class RegisterActivity extends BaseActivity {

    private static final String TAG = RegisterActivity.class.getSimpleName();

    private static final String EXTRA_MODE = "mode";

    public static final int MODE_REGISTER = 0;
    public static final int MODE_RESET_PASSWORD = 1;

    ActivitySingleFragmentBinding binding;

    /**
     * Builds the launch intent for this activity. Pass MODE_REGISTER (0) or MODE_RESET_PASSWORD
     * (1), because onCreate only matches those two values.
     */
    public static Intent newIntent(Context context, int mode) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_single_fragment);

        // When the extra is missing, the mode falls back to MODE_REGISTER. A value other than 0 or
        // 1 matches no case, so no fragment is installed and the layout stays empty.
        int mode = getIntent().getIntExtra(EXTRA_MODE, MODE_REGISTER);

        switch(mode) {
            case MODE_REGISTER:
                setFragmentWithoutAnimation(RegisterFragment.newInstance(), RegisterFragment.TAG, false);
                break;
            case MODE_RESET_PASSWORD:
                setFragmentWithoutAnimation(ResetPasswordFragment.newInstance(), ResetPasswordFragment.TAG, false);
                break;
        }
    }
}
