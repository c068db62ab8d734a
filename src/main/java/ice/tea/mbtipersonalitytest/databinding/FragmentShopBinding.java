/*
 * Binds the fragment_shop layout under its FrameLayout root, exposing a RecyclerView, a
 * no-purchases TextView and a ProgressBar. Callers reach the constructor either through
 * DataBindingUtil, for the inflate overloads with a parent, or through bind after a parentless
 * inflate. bind checks the root's layout tag first. mapBindings fills four slots from
 * sViewsWithIds, the constructor casts them into the fields, and invalidateAll leaves a rebind
 * pending. With no variables bound, executeBindings just clears the dirty flag.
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
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ice.tea.mbtipersonalitytest.R;

/**
 * Holds the views with ids in fragment_shop; no variables are bound.
 */
public class FragmentShopBinding extends ViewDataBinding {
    /**
     * Null, so no included layout is bound alongside this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView tvNoPurchases;
    /**
     * Dirty bits; 0 means no rebind is pending. Each access holds the lock on this.
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take slots 1 to 3, as the constructor reads them.
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id recycler_view goes to bindings[1] and becomes
        // recyclerView.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.tv_no_purchases, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }

    public FragmentShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 4 slots: the root at 0 plus recycler_view, tv_no_purchases and progress_bar at 1 to 3. A
        // larger slot number needs a larger count.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the root's layout tag comes before setRootTag, which stores this binding on the
        // root for later lookup.
        this.mboundView0.setTag(null);
        // Throws ClassCastException if progress_bar is not a ProgressBar in the layout.
        this.progressBar = (ProgressBar) bindings[3];
        this.recyclerView = (RecyclerView) bindings[1];
        this.tvNoPurchases = (TextView) bindings[2];
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings returns true from
        // construction until executeBindings runs.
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
        // Returns true for every id without keeping the value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this never asks for a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flag is zeroed and no view is touched.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentShopBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent skips LayoutParams from the root's layout_ attributes and
        // attaches the view nowhere.
        return bind(inflater.inflate(R.layout.fragment_shop, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal lets a null tag fail the check too, which leads to the
        // exception below.
        if ("layout/fragment_shop_0".equals(view.getTag())) {
            return new FragmentShopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
