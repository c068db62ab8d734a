/*
 * Hosts a single fragment and uses an int extra in the starting intent to choose between the extra
 * tests list and the MBTI tests list. newIntent builds that intent with the chosen type.
 */
package ice.tea.mbtipersonalitytest.modules.testslist;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.databinding.ActivitySingleFragmentBinding;
import ice.tea.mbtipersonalitytest.modules.BaseActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TestsListActivity extends BaseActivity {
    public final static int TYPE_MBTI = 0;
    public final static int TYPE_EXTRA = 1;

    /**
     * (TYPE_MBTI) Show the MBTI tests | (TYPE_EXTRA) Show the extra tests
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_MBTI, TYPE_EXTRA})
    @interface TestType {
    }

    /**
     * Key for the list type in the intent extras; it is private, so callers outside this class
     * rely on newIntent to set it.
     */
    private static final String EXTRA_TYPE = "type";

    ActivitySingleFragmentBinding binding;

    /**
     * Create an intent that opens the tests list of the given type
     *
     * @param type    One of the following: {@link TestType}
     */
    public static Intent newIntent(Context context, @TestType int type) {
        Intent intent = new Intent(context, TestsListActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_single_fragment);

        // A missing or unknown type falls back to the MBTI list, since only TYPE_EXTRA selects the
        // extra tests fragment.
        if (getIntent().getIntExtra(EXTRA_TYPE, TYPE_MBTI) == TYPE_EXTRA) {
            setFragmentWithoutAnimation(ExtraTestsListFragment.newInstance(), ExtraTestsListFragment.TAG, false);
        } else {
            setFragmentWithoutAnimation(TestsListFragment.newInstance(), TestsListFragment.TAG, false);
        }
    }
}
