// Small working replacement for the com.youth.banner library: a ViewPager of images, each shown
// through the given ImageLoader, under a bar with the current page's title and a dot per page.
// It turns to the next page every delay time, looping, and reports a tap on a page with its
// position. Whatever style is asked, it draws that bar (the app asks style 5, dots with the title
// inside the banner).
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.Collections;
import java.util.List;

/**
 * start() sets the adapter, shows page 0's title and dots, and queues autoPlay. showNextPage moves
 * to (current + 1) % images.size(), so the last page wraps back to 0, then queues itself again.
 * Each call to scheduleNextPage first removes any pending autoPlay, so start() and reattaching
 * never run two loops at once, and a list of one image or none never turns. The image loader must
 * be set before start(), because the adapter calls it for every page it builds.
 */
public class Banner extends FrameLayout {
    private final ViewPager viewPager;
    private final TextView titleView;
    private final TextView indicatorView;
    private final Runnable autoPlay = this::showNextPage;
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private List<?> images = Collections.emptyList();
    private List<String> titles = Collections.emptyList();
    private int delayTime = 2000;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0x88000000);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding / 2, padding, padding / 2);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        indicatorView = new TextView(context);
        bar.addView(indicatorView);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageInfo(position);
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't make " + transformer.getName(), e);
        }
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles = titles;
        return this;
    }

    public Banner start() {
        viewPager.setAdapter(new ImagesAdapter());
        showPageInfo(0);
        scheduleNextPage();
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNextPage();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private void scheduleNextPage() {
        removeCallbacks(autoPlay);
        if (images.size() > 1) {
            postDelayed(autoPlay, delayTime);
        }
    }

    private void showNextPage() {
        if (images.size() > 1) {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
        }
        scheduleNextPage();
    }

    private void showPageInfo(int position) {
        titleView.setText(position < titles.size() ? titles.get(position) : null);
        SpannableStringBuilder dots = new SpannableStringBuilder();
        for (int i = 0; i < images.size(); i++) {
            dots.append(" \u2022");
            int color = i == position ? Color.WHITE : Color.GRAY;
            dots.setSpan(new ForegroundColorSpan(color), dots.length() - 1, dots.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        indicatorView.setText(dots);
    }

    private class ImagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), images.get(position), imageView);
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(position);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
