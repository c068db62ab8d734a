/*
 * Binds the fragment_test_details layout, exposing its CustomToolbar, a ProgressBar and a
 * ViewPager as public fields. Inflate overloads with a parent delegate to DataBindingUtil. Those
 * without one inflate directly and call bind, which only builds a binding for a root tagged with
 * this layout's name. The constructor pulls the views out of a slot array from mapBindings, casts
 * them, and calls invalidateAll. executeBindings has nothing to bind, so a rebind only resets the
 * dirty flag.
 */
package ice.tea.mbtipersonalitytest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.components.CustomToolbar;

/**
 * Holds the views with ids in fragment_test_details; no variables are bound.
 */
public class FragmentTestDetailsBinding extends ViewDataBinding {
    /**
     * Null; mapBindings gets no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ProgressBar progressTest;
    public final CustomToolbar toolbar;
    public final ViewPager viewPager;
    /**
     * Nonzero while a rebind is pending; every access locks on this.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take slots 1 to 3, as the constructor reads them.
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id toolbar fills slot 1, which the constructor casts to
        // CustomToolbar.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.progress_test, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public FragmentTestDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count 4 covers root slot 0 and id slots 1 to 3, and must stay above the highest slot
        // in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag is wiped from the root before setRootTag ties this binding to it.
        this.mboundView0.setTag(null);
        this.progressTest = (ProgressBar) bindings[2];
        // Throws ClassCastException unless the toolbar id names a CustomToolbar in the layout.
        this.toolbar = (CustomToolbar) bindings[1];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        // The flag becomes 1 and a rebind is requested, so hasPendingBindings is true until
        // executeBindings clears it.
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
        // Every id returns true; no value is stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always returns false and never marks the binding dirty.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The pass consists only of zeroing the flag.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTestDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTestDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false the parent only supplies LayoutParams; with true the inflated
        // root is added to it.
        return (FragmentTestDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_test_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTestDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ attributes create no LayoutParams and the view
        // is not attached.
        return bind(inflater.inflate(R.layout.fragment_test_details, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTestDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTestDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals on the literal makes a null tag fail as well, ending in the RuntimeException
        // below.
        if ("layout/fragment_test_details_0".equals(view.getTag())) {
            return new FragmentTestDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
