package ice.tea.mbtipersonalitytest.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.utils.ViewUtils;

/**
 * The left column of a history row: a vertical line through the whole row, with the marker
 * bitmap centred on it.
 */
public class TimelineMarker extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect markerBounds = new Rect();
    private Bitmap marker;

    public TimelineMarker(Context context) {
        this(context, null);
    }

    public TimelineMarker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineMarker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setColor(ViewUtils.getColor(getResources(), R.color.primary));
        linePaint.setStrokeWidth(ViewUtils.dpToPixels(2, context));
    }

    /**
     * A null bitmap leaves only the line.
     */
    public void setMarkerDrawable(Bitmap marker) {
        this.marker = marker;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        canvas.drawLine(centerX, 0, centerX, getHeight(), linePaint);

        if (marker != null) {
            int size = Math.min(Math.min(getWidth(), getHeight()),
                    getResources().getDimensionPixelSize(R.dimen.timeline_marker_size));
            int left = (getWidth() - size) / 2;
            int top = (getHeight() - size) / 2;
            markerBounds.set(left, top, left + size, top + size);
            canvas.drawBitmap(marker, null, markerBounds, null);
        }
    }
}
