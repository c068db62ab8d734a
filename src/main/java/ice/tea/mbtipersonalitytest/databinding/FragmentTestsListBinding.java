/*
 * Binds the fragment_tests_list layout, exposing its CustomToolbar and RecyclerView as public
 * fields. The inflate overloads that take a parent go through DataBindingUtil. The rest inflate
 * without a parent and go through bind, which rejects a root lacking this layout's tag. The
 * constructor fills its fields from the three slots mapBindings returns and marks itself dirty.
 * Because nothing is bound, executeBindings only resets that mark.
 */
package ice.tea.mbtipersonalitytest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.components.CustomToolbar;

/**
 * Holds the views with ids in fragment_tests_list; no variables are bound.
 */
public class FragmentTestsListBinding extends ViewDataBinding {
    /**
     * Null: no included layouts exist for mapBindings to nest.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recyclerView;
    public final CustomToolbar toolbar;
    /**
     * Dirty bits; a nonzero value means a rebind is due. Guarded by the lock on this.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take slots 1 to 2, as the constructor reads them.
        sViewsWithIds = new SparseIntArray();
        // For example, toolbar takes slot 1 and recycler_view slot 2, matching bindings[1] and
        // bindings[2] below.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public FragmentTestsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 3 slots: the root at 0 and two ids at 1 and 2. Any higher slot number needs a larger
        // count.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is dropped, then setRootTag saves this binding on it.
        this.mboundView0.setTag(null);
        // A view of another type under recycler_view makes this cast throw ClassCastException.
        this.recyclerView = (RecyclerView) bindings[2];
        this.toolbar = (CustomToolbar) bindings[1];
        setRootTag(root);
        // Marks the binding dirty with flag 1 and requests a rebind; hasPendingBindings reads true
        // until executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Takes any id, returns true, keeps nothing.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever reaches this binding.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resets the flag; there is no view update to make.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTestsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTestsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentTestsListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_tests_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTestsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTestsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The null parent leaves the root without LayoutParams from its layout_ attributes and
        // unattached.
        return bind(inflater.inflate(R.layout.fragment_tests_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTestsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTestsListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails this check as well, since equals runs on the literal.
        if ("layout/fragment_tests_list_0".equals(view.getTag())) {
            return new FragmentTestsListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
