/*
 * Wraps one inflated test item so callers get its background image, title, description, add
 * button, and take-count row and text as typed fields. A static id-to-slot table tells the base
 * class where to place each view during its single walk in the constructor, and every slot is then
 * cast to a field. Static inflate overloads build the view and binding together, and bind checks
 * the root's layout tag before wrapping. A dirty word under the instance lock marks pending
 * rebinds, and a rebind does nothing but clear it.
 */
package ice.tea.mbtipersonalitytest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ice.tea.mbtipersonalitytest.R;

public class ItemTestBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Public handles assigned once in the constructor. The RelativeLayout root is private and is
     * reachable through getRoot.
     */
    public final FloatingActionButton fabAdd;
    public final ImageView imgTestBg;
    public final LinearLayout layoutTakeCount;
    public final TextView tvTakeCount;
    public final TextView tvTestDescription;
    public final TextView tvTestTitle;
    /**
     * -1 while constructing, 1 while a pass is pending, 0 afterward.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow table order. For example, tv_take_count maps to 6, so bindings[6] is
        // cast to tvTakeCount, while its row layout_take_count takes slot 5.
        sViewsWithIds.put(R.id.img_test_bg, 1);
        sViewsWithIds.put(R.id.tv_test_title, 2);
        sViewsWithIds.put(R.id.tv_test_description, 3);
        sViewsWithIds.put(R.id.fab_add, 4);
        sViewsWithIds.put(R.id.layout_take_count, 5);
        sViewsWithIds.put(R.id.tv_take_count, 6);
    }

    public ItemTestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots: the root at 0 plus six table ids. mapBindings walks the tree once to fill
        // them.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.fabAdd = (FloatingActionButton) bindings[4];
        this.imgTestBg = (ImageView) bindings[1];
        this.layoutTakeCount = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag once the root is mapped. A repeated bind on this view then sees
        // null and throws.
        this.mboundView0.setTag(null);
        this.tvTakeCount = (TextView) bindings[6];
        this.tvTestDescription = (TextView) bindings[3];
        this.tvTestTitle = (TextView) bindings[2];
        setRootTag(root);
        // Sets the flags to 1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * The flag write is locked, and the rebind request happens after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Locked read, so a value written from another thread is seen.
     */
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    /**
     * Any id is accepted and nothing is kept.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags to 0 under the lock and updates no view.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The library registry creates the binding for this layout, and the cast assumes it maps to
     * this class.
     */
    @NonNull
    public static ItemTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTestBinding) DataBindingUtil.inflate(inflater, R.layout.item_test, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent, so no parent layout params are applied. bind then checks the tag.
     */
    @NonNull
    public static ItemTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_test, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps the view only when its tag matches the layout tag. Otherwise it throws with the actual
     * tag in the message.
     */
    @NonNull
    public static ItemTestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/item_test_0".equals(view.getTag())) {
            return new ItemTestBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
