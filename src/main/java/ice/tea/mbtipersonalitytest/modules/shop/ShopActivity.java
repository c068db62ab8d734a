/*
 * Hosts the shop screen: a toolbar and two swipeable pages, the store and purchased items, linked
 * to a tab strip. Setup attaches the pager adapter, links the tabs to the pager, and gives each
 * tab a custom view with a title and icon. After that, updateTabUi restyles every tab whenever one
 * is selected. The selected tab gets a white title and icon on its own background, and the others
 * use the primary color. The first and last tabs have rounded outer corners, which makes the strip
 * look like one segmented control.
 */
package ice.tea.mbtipersonalitytest.modules.shop;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ice.tea.mbtipersonalitytest.MbtiApp;
import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.components.CustomToolbar;
import ice.tea.mbtipersonalitytest.databinding.ActivityShopBinding;
import ice.tea.mbtipersonalitytest.modules.BaseActivity;
import ice.tea.mbtipersonalitytest.utils.ViewUtils;

public class ShopActivity extends BaseActivity implements TabLayout.OnTabSelectedListener,
        CustomToolbar.CustomToolbarListener {

    ActivityShopBinding binding;

    public static Intent newIntent(Context context) {
        return new Intent(context, ShopActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected members are set before the base
        // class's onCreate runs.
        MbtiApp.component.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop);

        binding.toolbar.setListener(this);
        setupViewPager();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The adapter keeps one instance per page, so this looks up the live fragment. The result
        // is passed on only when the current page is the store, so it is dropped while the
        // purchased tab is showing.
        Fragment fragment = ((ShopViewPagerAdapter)binding.viewpagerShop.getAdapter()).getItem(binding.viewpagerShop.getCurrentItem());
        if (fragment != null && fragment instanceof StoreFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab selectedTab) {
        // Restyles every tab, not just this one, so the tab left behind loses its selected look.
        updateTabUi(selectedTab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void setupViewPager() {
        binding.viewpagerShop.setAdapter(new ShopViewPagerAdapter(getSupportFragmentManager()));
        binding.tabsShop.setupWithViewPager(binding.viewpagerShop);
        binding.tabsShop.addOnTabSelectedListener(this);
        // initTab must run before updateTabUi, because updateTabUi reads each tab's custom view
        // and would get null without it.
        initTab();
        // Styles the first tab as selected at start. Otherwise styling happens only in
        // onTabSelected.
        updateTabUi(0);
    }

    private void initTab() {
        // Generate custom view for tabs with title and icon
        for (int i = 0; i < binding.tabsShop.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabsShop.getTabAt(i);
            if (tab != null) {
                // Set custom view
                tab.setCustomView(R.layout.tab_shop);
                View view = tab.getCustomView();
                ((TextView) view.findViewById(R.id.tv_title)).setText(ShopViewPagerAdapter.TAB_TITLES[i]);

                // Set icon
                ImageView imgThumbnail = view.findViewById(R.id.img_thumbnail);
                imgThumbnail.setImageResource(ShopViewPagerAdapter.TAB_ICONS[i]);
            }
        }
    }

    private void updateTabUi(int selectedIndex) {
        // For example, with index 1 selected, tab 0 gets primary-colored text and icon and tab 1
        // gets white ones.
        for (int i = 0; i < binding.tabsShop.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabsShop.getTabAt(i);
            if (tab != null) {
                setTabBackground(tab, i == selectedIndex);
                View view = tab.getCustomView();

                // Set text color
                int txtColor = ViewUtils.getColor(getResources(),
                        i == selectedIndex ? R.color.white : R.color.primary);
                ((TextView) view.findViewById(R.id.tv_title)).setTextColor(txtColor);

                // Set icon color
                Drawable drawable = getTintDrawable(ShopViewPagerAdapter.TAB_ICONS[i],
                        i == selectedIndex ? R.color.white : R.color.primary);
                ImageView imgThumbnail = view.findViewById(R.id.img_thumbnail);
                imgThumbnail.setImageDrawable(drawable);
            }
        }
    }

    /**
     * The radii array holds x and y pairs for the top-left, top-right, bottom-right and
     * bottom-left corners. The first tab rounds its left corners, the last tab its right corners,
     * and middle tabs stay square. mutate gives this tab its own drawable state, so setting its
     * corners does not change other drawables loaded from the same resource.
     */
    private void setTabBackground(TabLayout.Tab tab, boolean isSelected) {
        int radius = getResources().getDimensionPixelSize(R.dimen.tab_corner_radius);
        int position = tab.getPosition();
        GradientDrawable drawable = (GradientDrawable) ViewUtils.getDrawable(getResources(),
                isSelected ? R.drawable.bg_shop_tab_selected : R.drawable.bg_shop_tab)
                .mutate();

        if (position == 0) {
            drawable.setCornerRadii(new float[]{
                    radius, radius,
                    0, 0,
                    0, 0,
                    radius, radius});
        } else if (position == binding.tabsShop.getTabCount() - 1) {
            drawable.setCornerRadii(new float[]{
                    0, 0,
                    radius, radius,
                    radius, radius,
                    0, 0
            });
        } else {
            drawable.setCornerRadii(new float[]{
                    0, 0,
                    0, 0,
                    0, 0,
                    0, 0
            });
        }

        ViewUtils.setBackgroundDrawable(tab.getCustomView(), drawable);
    }

    private Drawable getTintDrawable(@DrawableRes int id, @ColorRes int colorId) {
        // mutate keeps the color filter on this copy, so other users of the same icon resource are
        // not tinted.
        Drawable drawable = ViewUtils.getDrawable(getResources(), id).mutate();
        int color = ViewUtils.getColor(getResources(), colorId);
        // MULTIPLY scales the icon's pixels by the color, so a white icon takes on the color
        // exactly.
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));

        return drawable;
    }

    @Override
    public void onToolbarLeftButtonClicked() {
        onBackPressed();
    }
}
