/*
 * Horizontal bar that splits its measured width between a left and a right text view, using a
 * percentage for the left side. Callers set the percentage, texts and colours. The widths are
 * recomputed only in onMeasure, so a new value appears after the next layout pass, not when
 * setLeftValue is called. The backgrounds come from two XML attributes, and both labels start as
 * 0%.
 */
package ice.tea.mbtipersonalitytest.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.utils.ViewUtils;

public class MbtiGroupResultView extends LinearLayout {
    /**
     * Bounds, in percent, for the left share, so neither side gets less than 19% of the width.
     */
    private static final int MINIMUM_WIDTH = 19;
    private static final int MAXIMUM_WIDTH = 81;

    private TextView mTvLeft, mTvRight;
    /**
     * Left share in percent. It defaults to 0, which the clamp turns into 19.
     */
    private int mLeftValue;

    private int mWidth;

    public MbtiGroupResultView(Context context) {
        super(context);
        init(null);
    }

    public MbtiGroupResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MbtiGroupResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reads the size before super.onMeasure, so the child widths are set before the
        // LinearLayout measures them.
        mWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        updateComponentWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setLeftValue(int leftValue) {
        mLeftValue = leftValue;
    }

    public void setLeftColor(int color) {
        mTvLeft.setBackgroundColor(color);
    }

    public void setRightColor(int color) {
        mTvRight.setBackgroundColor(color);
    }

    public void setLeftText(String text) {
        mTvLeft.setText(text);
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.component_mbti_group_result, this);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MbtiGroupResultView);
        Drawable leftDrawable = ta.getDrawable(R.styleable.MbtiGroupResultView_mgr_leftBackground);
        Drawable rightDrawable = ta.getDrawable(R.styleable.MbtiGroupResultView_mgr_rightBackground);
        ta.recycle();

        // Looked up after inflate has added the layout's views as children of this view.
        mTvLeft = findViewById(R.id.tv_group_result_left);
        mTvRight = findViewById(R.id.tv_group_result_right);

        mTvLeft.setText("0%");
        mTvRight.setText("0%");

        ViewUtils.setBackgroundDrawable(mTvLeft, leftDrawable);
        ViewUtils.setBackgroundDrawable(mTvRight, rightDrawable);
    }

    private void updateComponentWidth() {
        int clampedValue = mLeftValue;

        // A value of 10 becomes 19 and 95 becomes 81; values in between pass unchanged.
        if (mLeftValue <= MINIMUM_WIDTH) {
            clampedValue = MINIMUM_WIDTH;
        } else if (mLeftValue >= MAXIMUM_WIDTH) {
            clampedValue = MAXIMUM_WIDTH;
        }

        // Multiplies before dividing to keep integer precision: a 300 px width at 40% gives a left
        // width of 120.
        int leftWidth = mWidth * clampedValue / 100;

        mTvLeft.setWidth(leftWidth);

        // Computed from the clamped share rather than as mWidth minus leftWidth, so rounding can
        // leave the sum a pixel short: 301 px at 40% gives 120 and 60 * 301 / 100 = 180.
        int rightWidth = (100 - clampedValue) * mWidth / 100;

        mTvRight.setWidth(rightWidth);
    }
}
