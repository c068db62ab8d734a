/*
 * Gives typed access to the shop layout's LinearLayout root, its CustomToolbar, TabLayout and
 * ViewPager, looked up once when the binding is built. A static table maps each view id to an
 * array slot. The constructor walks the inflated tree through mapBindings and casts each slot into
 * a field. The inflate overloads either let DataBindingUtil build the binding, or inflate the
 * layout and pass the root to bind, which accepts only a root tagged for activity_shop. No
 * variables are bound, so the only state is a dirty flag that is read and written under the
 * object's lock.
 */
package ice.tea.mbtipersonalitytest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.components.CustomToolbar;

/**
 * Holds the views with ids in activity_shop; no variables are bound.
 */
public class ActivityShopBinding extends ViewDataBinding {
    /**
     * No layouts are included, so mapBindings expands none.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final TabLayout tabsShop;
    public final CustomToolbar toolbar;
    public final ViewPager viewpagerShop;
    private long mDirtyFlags;
    /**
     * The root has no id, so it is reached only through slot 0 and kept private.
     */
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take slots 1 to 3, as the constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabs_shop, 2);
        sViewsWithIds.put(R.id.viewpager_shop, 3);
    }

    public ActivityShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Size 4 is slot 0 for the root plus the three id slots. Each cast below throws
        // ClassCastException if the layout holds another view type at that id.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that the root is matched.
        this.mboundView0.setTag(null);
        this.tabsShop = (TabLayout) bindings[2];
        this.toolbar = (CustomToolbar) bindings[1];
        this.viewpagerShop = (ViewPager) bindings[3];
        // Stores this binding on the root so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so executeBindings runs once for the new
        // views.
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

    /**
     * Reports every variable id as handled and stores nothing, since the layout has no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag under the lock. No view is touched, because nothing is bound.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityShopBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attached, then sends the new root through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.activity_shop, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag makes equals return false and reaches the throw below.
        if ("layout/activity_shop_0".equals(view.getTag())) {
            return new ActivityShopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
