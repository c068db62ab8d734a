/*
 * Custom toolbar view that inflates its layout through data binding, applies the title text, size,
 * colour and an optional left icon from XML attributes, and forwards left-button clicks to a
 * listener. Every constructor ends in the three-argument one, which calls init, so the binding
 * exists before any setter runs. setTitle can replace the title later. Left-button clicks do
 * nothing until setListener supplies a listener.
 */
package ice.tea.mbtipersonalitytest.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.databinding.CustomToolbarBinding;
import ice.tea.mbtipersonalitytest.utils.ViewUtils;

public class CustomToolbar extends FrameLayout implements View.OnClickListener {
    private CustomToolbarBinding binding;
    private CustomToolbarListener listener;

    public CustomToolbar(Context context) {
        this(context, null);
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void setListener(CustomToolbarListener listener) {
        this.listener = listener;
    }

    public void setTitle(int resource) {
        binding.tvTitle.setText(resource);
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated layout to this FrameLayout, so the binding's views
        // become children of the toolbar.
        binding = CustomToolbarBinding.inflate(inflater, this, true);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomToolbar);
        String title = ta.getString(R.styleable.CustomToolbar_ct_title);
        // When the XML omits them, the size defaults to the font_title dimension and the colour to
        // the primary colour. getDimension returns pixels, which is why setTextSize below uses
        // COMPLEX_UNIT_PX.
        float titleSize = ta.getDimension(R.styleable.CustomToolbar_ct_titleSize, getResources().getDimension(R.dimen.font_title));
        int titleColor = ta.getColor(R.styleable.CustomToolbar_ct_titleColor, ViewUtils.getColor(getResources(), R.color.primary));
        Drawable icon = ta.getDrawable(R.styleable.CustomToolbar_ct_leftIcon);
        // Recycled only after every attribute has been read; the TypedArray must not be used after
        // this.
        ta.recycle();

        binding.tvTitle.setText(title);
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        binding.tvTitle.setTextColor(titleColor);

        // Without a ct_leftIcon attribute, the button keeps the image its layout gives it.
        if (icon != null) {
            binding.btnBack.setImageDrawable(icon);
        }

        binding.btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This view registers itself only on btn_back, so that is the only id it handles.
        switch (v.getId()) {
            case R.id.btn_back:
                if (listener != null) {
                    listener.onToolbarLeftButtonClicked();
                }
                break;
        }
    }

    public interface CustomToolbarListener {
        void onToolbarLeftButtonClicked();
    }
}
