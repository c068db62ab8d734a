package ice.tea.mbtipersonalitytest.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener when a scroll reaches the bottom or the top.
 */
public class InteractiveScrollView extends ScrollView {
    private Listener listener;

    public InteractiveScrollView(Context context) {
        super(context);
    }

    public InteractiveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InteractiveScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null || getChildCount() == 0) {
            return;
        }

        View child = getChildAt(getChildCount() - 1);
        if (child.getBottom() <= getHeight() + getScrollY()) {
            listener.onBottomReached();
        } else if (getScrollY() == 0) {
            listener.onTopReached();
        }
    }

    public interface Listener {
        void onBottomReached();

        void onTopReached();
    }
}
