/*
 * Hosts the splash pager. onCreate injects dependencies, sets the layout and attaches a
 * SplashPresenter, which calls back setupSplash to pick either one page or the three-page
 * showcase. setupSplash installs the adapter and a page listener that hides the dot indicator on
 * the last page and highlights the current dot, and builds the dots only in showcase mode. When
 * the first splash page reports that its task is done, the activity opens the home screen.
 * Activity results are passed on to the Facebook callback manager kept on MbtiApp.
 */
package ice.tea.mbtipersonalitytest.modules.splash;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ice.tea.mbtipersonalitytest.MbtiApp;
import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.data.database.SharedPrefsHelper;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.realm.RealmStatistics;
import ice.tea.mbtipersonalitytest.databinding.ActivitySplashBinding;
import ice.tea.mbtipersonalitytest.modules.BaseActivity;
import ice.tea.mbtipersonalitytest.modules.home.HomeActivity;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements FirstSplashFragment.SplashScreenTaskListener {
    private static final String TAG = SplashActivity.class.getSimpleName();

    @Inject
    SharedPrefsHelper sharedPrefsHelper;
    @Inject
    FirebaseAuthentication firebaseAuthentication;
    @Inject
    RealmStatistics realmStatistics;
    ActivitySplashBinding binding;
    SplashPresenter presenter;
    SplashViewPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fields are set before anything that runs
        // during creation can use them.
        MbtiApp.component.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        presenter = new SplashPresenter(sharedPrefsHelper, firebaseAuthentication, realmStatistics);
        // attach calls setupSplash right away (see SplashPresenter), so the binding must already
        // exist at this point.
        presenter.attach(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, callbacks registered with the Facebook callback manager would
        // not receive the results of the activities it starts.
        MbtiApp.facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Expects binding to be set and is meant to run once: each call adds another page listener,
     * and in showcase mode adds another set of dots.
     */
    public void setupSplash(boolean showShowcaseScreens) {
        viewPagerAdapter = new SplashViewPagerAdapter(getSupportFragmentManager(), showShowcaseScreens);
        binding.viewpagerSplash.setAdapter(viewPagerAdapter);
        binding.viewpagerSplash.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three pages, position 2 (the last) hides the dots and positions 0 and 1
                // show them.
                binding.indicatorContainer.setVisibility(position == viewPagerAdapter.getCount() - 1 ? View.GONE : View.VISIBLE);
                setIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // In single-page mode no dots are created, so the indicator container stays empty.
        if (showShowcaseScreens) {
            setupCircleIndicator();
        }
    }

    public void goToDashboard() {
        startActivity(HomeActivity.newIntent(this));
    }

    private void setupCircleIndicator() {
        float scale = getResources().getDisplayMetrics().density;
        // Converts dp to pixels, rounding to nearest by adding 0.5 before truncating: at density
        // 2.0 the margin is 8*2+0.5=16.5, so 16 px, and the padding is 12*2+0.5=24.5, so 24 px.
        int margin = (int) (8 * scale + 0.5f);
        int padding = (int) (12 * scale + 0.5f);
        // One dot per page, added in page order so child i stands for page i, which setIndicator
        // depends on.
        for (int i = 0; i < viewPagerAdapter.getCount(); i++) {
            ImageView circle = new ImageView(this);
            circle.setImageResource(R.drawable.ic_white_dot);
            circle.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            circle.setPadding(padding, padding, padding, padding);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            binding.indicatorContainer.addView(circle, params);
        }

        // Highlights the first page, the one shown right after the adapter is set.
        setIndicator(0);
    }

    private void setIndicator(int index) {
        // Indexes at or beyond the page count are ignored; the loop assumes the container holds
        // exactly one dot per page.
        if (index < viewPagerAdapter.getCount()) {
            for (int i = 0; i < viewPagerAdapter.getCount(); i++) {
                ImageView circle = (ImageView) binding.indicatorContainer.getChildAt(i);
                // The selected page's dot is blue and every other dot is white.
                circle.setImageResource(i == index ? R.drawable.ic_blue_dot : R.drawable.ic_white_dot);
            }
        }
    }

    @Override
    public void onSplashScreenTaskCompleted() {
        // Reached through the listener interface from FirstSplashFragment once its sync finishes
        // or is skipped.
        goToDashboard();
    }
}
