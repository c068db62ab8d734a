/*
 * Supplies the splash pages: in showcase mode the first splash page, an intro page and the login
 * page; otherwise only the first splash page, which is then told to run its sync task. The page
 * count is a static field that each constructor call overwrites, so every instance shares it.
 */
package ice.tea.mbtipersonalitytest.modules.splash;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.modules.login.LoginFragment;

public class SplashViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Static, so the most recently built adapter sets the count for all instances.
     */
    private static int NO_SLIDE_ITEMS = 3;

    final static int POSITION_LOGIN_SCREEN = 2;

    public SplashViewPagerAdapter(FragmentManager fm, boolean showShowcaseScreens) {
        super(fm);
        NO_SLIDE_ITEMS = showShowcaseScreens ? 3 : 1;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                // Example: with showcase off the count is 1, so performTask is true; in showcase
                // mode the first page only shows and does not sync.
                boolean performTask = (NO_SLIDE_ITEMS == 1);
                fragment = FirstSplashFragment.newInstance(performTask);
                break;
            case 1:
                fragment = SplashIntroFragment.newInstance(R.layout.fragment_second_splash);
                break;
            // Positions other than 0, 1 and 2 fall through and return null.
            case POSITION_LOGIN_SCREEN:
                fragment = LoginFragment.newInstance();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return NO_SLIDE_ITEMS;
    }
}
