/*
 * Shows one splash page by inflating a layout id chosen by the caller. newInstance stores the id
 * in the fragment's arguments, which the framework keeps when it recreates the fragment, and
 * onCreateView reads it back.
 */
package ice.tea.mbtipersonalitytest.modules.splash;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ice.tea.mbtipersonalitytest.modules.BaseFragment;

/**
 * A showcase page of the splash: it only shows the layout given to newInstance.
 */
public class SplashIntroFragment extends BaseFragment {
    private static final String ARG_LAYOUT_ID = "layout_id";

    public static Fragment newInstance(@LayoutRes int layoutId) {
        Fragment fragment = new SplashIntroFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_ID, layoutId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is null for a fragment not made through newInstance, and this line then
        // throws.
        return inflater.inflate(getArguments().getInt(ARG_LAYOUT_ID), container, false);
    }
}
