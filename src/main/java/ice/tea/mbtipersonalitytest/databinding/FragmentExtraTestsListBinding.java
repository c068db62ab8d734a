/*
 * Gives typed access to the extra-tests list screen: a custom toolbar, two sort buttons, a
 * progress bar and a list, all under a private root layout. A static id-to-slot table drives the
 * base class's one walk of the view tree in the constructor, and each slot is then cast to its
 * field. The static inflate overloads either go through the library registry or inflate without a
 * parent and pass through bind, which checks the root's layout tag. A lock-guarded dirty word
 * tracks pending rebinds, but a rebind writes nothing to the views.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ice.tea.mbtipersonalitytest.R;

import ice.tea.mbtipersonalitytest.components.CustomToolbar;

public class FragmentExtraTestsListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Public view handles are assigned once in the constructor. The root stays private, and
     * callers reach it through getRoot.
     */
    public final TextView btnSortNew;
    public final TextView btnSortPopular;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final CustomToolbar toolbar;
    /**
     * Holds -1 briefly during construction, 1 while a rebind is pending, and 0 after
     * executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view id gets a slot from 1 upward. For example, btn_sort_popular maps to 3, and the
        // constructor reads bindings[3] as btnSortPopular. If a view in the layout changes type,
        // its cast fails with ClassCastException.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(ice.tea.mbtipersonalitytest.R.id.btn_sort_new, 2);
        sViewsWithIds.put(ice.tea.mbtipersonalitytest.R.id.btn_sort_popular, 3);
        sViewsWithIds.put(ice.tea.mbtipersonalitytest.R.id.progress_bar, 4);
        sViewsWithIds.put(ice.tea.mbtipersonalitytest.R.id.recycler_view, 5);
    }

    public FragmentExtraTestsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six slots: 0 for the root plus the five ids in the table. Ids missing from the table are
        // not captured.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSortNew = (TextView) bindings[2];
        this.btnSortPopular = (TextView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag once the root has been mapped. A repeated bind call on this view
        // would then find no tag and throw.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.toolbar = (CustomToolbar) bindings[1];
        setRootTag(root);
        // Overwrites the -1 start value with 1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Writes the flag while holding the instance lock, then requests the rebind outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock as the writers, so it sees the latest value from any
     * thread.
     */
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    /**
     * Accepts any id and keeps nothing, reporting success every time.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the lock only long enough to reset the flags to 0. No view is updated.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Same as the four-argument form, with the default component filled in.
     */
    @NonNull
    public static FragmentExtraTestsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExtraTestsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentExtraTestsListBinding) DataBindingUtil.inflate(inflater, ice.tea.mbtipersonalitytest.R.layout.fragment_extra_tests_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentExtraTestsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation with a null parent gives no parent layout params. bind then enforces the tag.
     */
    @NonNull
    public static FragmentExtraTestsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(ice.tea.mbtipersonalitytest.R.layout.fragment_extra_tests_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentExtraTestsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged with this layout's tag is wrapped. Any other tag, including null, throws
     * with that tag in the message.
     */
    @NonNull
    public static FragmentExtraTestsListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_extra_tests_list_0".equals(view.getTag())) {
            return new FragmentExtraTestsListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
