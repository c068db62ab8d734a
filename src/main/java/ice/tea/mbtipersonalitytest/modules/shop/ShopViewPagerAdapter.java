/*
 * Supplies the shop pager's two pages, store then purchased, along with their tab titles and
 * icons. Both fragments are created once in the constructor, and getItem returns those same
 * instances each time. TAB_ICONS and TAB_TITLES are indexed by page position, so both need
 * NO_SLIDE_ITEMS entries.
 */
package ice.tea.mbtipersonalitytest.modules.shop;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import ice.tea.mbtipersonalitytest.MbtiApp;
import ice.tea.mbtipersonalitytest.R;

public class ShopViewPagerAdapter extends FragmentPagerAdapter {

    private static final int NO_SLIDE_ITEMS = 2;

    private Fragment[] fragments = new Fragment[NO_SLIDE_ITEMS];

    public static int[] TAB_ICONS = new int[]{
            R.drawable.ic_shopping_cart,
            R.drawable.ic_wallet
    };
    public static int[] TAB_TITLES = new int[]{
            R.string.store,
            R.string.purchased
    };

    public ShopViewPagerAdapter(FragmentManager fm) {
        super(fm);

        // Create the tab fragments
        fragments[0] = StoreFragment.newInstance();
        fragments[1] = PurchasedFragment.newInstance();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to 1 throws ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return NO_SLIDE_ITEMS;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title comes from the application-wide context, so it does not depend on any
        // activity.
        return MbtiApp.app.getString(TAB_TITLES[position]);
    }
}
