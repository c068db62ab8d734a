/*
 * Holds typed references to the views of the item_test_question layout and offers static ways to
 * inflate that layout or attach to a view already inflated from it. The static table gives each
 * view id a slot in the array that mapBindings fills, and the constructor casts each slot to its
 * field, with slot 0 being the root card. No variables are bound, so the dirty flag only records
 * that a rebind is pending, and executeBindings just clears it. Every inflate path ends in
 * DataBindingUtil or in bind, and bind checks the root tag before constructing.
 */
package ice.tea.mbtipersonalitytest.databinding;

import android.view.View;

import ice.tea.mbtipersonalitytest.R;

public class ItemTestQuestionBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets its own slot from 1 to 7, and the constructor reads slot n for the view with
     * that id, so changing a number here means changing the matching cast below. Slot 0 is not
     * listed because the root goes there.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.question_container, 2);
        sViewsWithIds.put(R.id.tv_no_question, 3);
        sViewsWithIds.put(R.id.tv_question_content, 4);
        sViewsWithIds.put(R.id.rg_choices, 5);
        sViewsWithIds.put(R.id.btn_result, 6);
        sViewsWithIds.put(R.id.img_arrow_down, 7);
    }
    /**
     * Starts with every bit set so a new binding reports pending work. invalidateAll narrows it to
     * bit 0 and executeBindings resets it to 0, each under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnResult;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.CardView cardViewTestMode;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imgArrowDown;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout questionContainer;
    @android.support.annotation.NonNull
    public final android.widget.RadioGroup rgChoices;
    @android.support.annotation.NonNull
    public final ice.tea.mbtipersonalitytest.components.InteractiveScrollView scrollView;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNoQuestion;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvQuestionContent;

    public ItemTestQuestionBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the slot count: the root plus the seven table entries, indices 0 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnResult = (android.widget.Button) bindings[6];
        this.cardViewTestMode = (android.support.v7.widget.CardView) bindings[0];
        // Clears the layout tag on the card in slot 0, which bind checked before the constructor
        // ran.
        this.cardViewTestMode.setTag(null);
        this.imgArrowDown = (android.widget.ImageView) bindings[7];
        this.questionContainer = (android.widget.LinearLayout) bindings[2];
        this.rgChoices = (android.widget.RadioGroup) bindings[5];
        this.scrollView = (ice.tea.mbtipersonalitytest.components.InteractiveScrollView) bindings[1];
        this.tvNoQuestion = (android.widget.TextView) bindings[3];
        this.tvQuestionContent = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Sets the flag and requests a rebind, so hasPendingBindings is true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so this is true from construction or invalidateAll until
            // executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // No variable id is checked, and nothing is stored, so every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock; no expression reads the copy afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ItemTestQuestionBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemTestQuestionBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemTestQuestionBinding)android.databinding.DataBindingUtil.<ItemTestQuestionBinding>inflate(inflater, ice.tea.mbtipersonalitytest.R.layout.item_test_question, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemTestQuestionBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemTestQuestionBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // below applies.
        return bind(inflater.inflate(ice.tea.mbtipersonalitytest.R.layout.item_test_question, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemTestQuestionBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemTestQuestionBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal this exact string. A null tag also fails, because equals on a
        // null argument is false, giving the message "view tag isn't correct on view:null".
        if (!"layout/item_test_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTestQuestionBinding(bindingComponent, view);
    }
}
