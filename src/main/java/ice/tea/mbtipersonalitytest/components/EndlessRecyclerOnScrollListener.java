/*
 * Scroll listener that asks for the next page when a linear list scrolls near its end. On each
 * downward or zero scroll, it compares the items not yet visible with the first visible position.
 * Once that gap is within three and no load is running, it increments the page, marks loading and
 * calls onLoadMore. The subclass must call setLoading(false) when the page arrives, or no further
 * page is requested.
 */
package ice.tea.mbtipersonalitytest.components;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = EndlessRecyclerOnScrollListener.class.getSimpleName();

    private static final int VISIBLE_THRESHOLD = 3;

    private int visibleItemCount, totalItemCount;
    private int firstVisibleItem;
    private boolean isLoading = false;
    /**
     * Starts at 1, so the first onLoadMore call receives page 2.
     */
    private int currentPage = 1;

    private LinearLayoutManager linearLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // scroll down event
        if (dy >= 0) {
            visibleItemCount = recyclerView.getChildCount();
            totalItemCount = linearLayoutManager.getItemCount();
            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

            synchronized (this) {
                // With 20 items and 5 children on screen, 20 - 5 = 15 must be at most
                // firstVisibleItem + 3, so loading starts once the first visible position reaches
                // 12.
                if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + VISIBLE_THRESHOLD)) {
                    currentPage++;
                    isLoading = true;
                    onLoadMore(currentPage);
                }
            }
        }
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public abstract void onLoadMore(int currentPage);
}
