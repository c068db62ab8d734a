/*
 * Gives typed access to a ProgressBar and a TextView under the LinearLayout root of
 * fragment_first_splash. mapBindings walks the inflated tree with the static id-to-slot table and
 * returns a three-slot array, whose entries the constructor casts into final fields before tagging
 * the root with this binding. inflate produces the view tree either through DataBindingUtil or
 * through bind, which requires the layout's root tag. With no bound variables, the only state is a
 * dirty flag that invalidateAll sets, executeBindings clears and hasPendingBindings reads, all
 * under the object's lock.
 */
package ice.tea.mbtipersonalitytest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ice.tea.mbtipersonalitytest.R;

/**
 * Holds the views with ids in fragment_first_splash; no variables are bound.
 */
public class FragmentFirstSplashBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Read from slots 1 and 2 of the constructor's array.
     */
    public final ProgressBar progressBar;
    public final TextView tvMessage;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take slots 1 to 2, as the constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
    }

    public FragmentFirstSplashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means the binding watches no observable fields.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the layout marker that bind tested.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.tvMessage = (TextView) bindings[2];
        // Attaches this binding to the root so DataBindingUtil.getBinding returns it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The constructor calls this, so a new binding always starts dirty with a rebind scheduled.
     */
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
     * There are no variables to set, yet it reports success for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing is registered, so it returns false for every change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag in one locked step. No view value is set.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentFirstSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFirstSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Casts the binding that DataBindingUtil returns for fragment_first_splash.
        return (FragmentFirstSplashBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_first_splash, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFirstSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFirstSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_first_splash, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFirstSplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFirstSplashBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's tagged root passes. Any other view ends in a RuntimeException.
        if ("layout/fragment_first_splash_0".equals(view.getTag())) {
            return new FragmentFirstSplashBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
