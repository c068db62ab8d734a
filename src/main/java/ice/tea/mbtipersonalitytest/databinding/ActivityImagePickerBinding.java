/*
 * Wraps the image picker screen's view tree so callers reach its toolbar, empty-state text,
 * progress bar, list and camera button as typed fields instead of repeated lookups. A static table
 * assigns each view id a slot, the constructor has the base class fill those slots from the tree
 * and casts each one, and the static inflate and bind methods are the ways in. A single dirty-flag
 * word, guarded by the instance lock, records whether a rebind pass is still due. No values are
 * ever pushed into the views.
 */
package ice.tea.mbtipersonalitytest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ice.tea.mbtipersonalitytest.R;

public class ActivityImagePickerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending. After construction only 1 is ever stored here, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags;
    @NonNull
    public final FloatingActionButton fabCamera;
    @NonNull
    public final RelativeLayout layoutMain;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvEmptyImages;

    static {
        sIncludes = null;
        // Slot numbers must match the casts in the constructor. For example, the toolbar id maps
        // to slot 1, so bindings[1] is read as the Toolbar. Slot 0 is reserved for the root, which
        // is why no entry uses it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(ice.tea.mbtipersonalitytest.R.id.tv_empty_images, 2);
        sViewsWithIds.put(ice.tea.mbtipersonalitytest.R.id.progress_bar, 3);
        sViewsWithIds.put(ice.tea.mbtipersonalitytest.R.id.recyclerView, 4);
        sViewsWithIds.put(ice.tea.mbtipersonalitytest.R.id.fab_camera, 5);
    }

    public ActivityImagePickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Length 6 covers slots 0 through 5. mapBindings walks the tree under root and stores each
        // view whose id is in the table at its slot, with the tagged root at slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.fabCamera = (FloatingActionButton) bindings[5];
        this.layoutMain = (RelativeLayout) bindings[0];
        // Clears the layout tag from the root once mapping is done. After this, a later bind call
        // on this same view sees a null tag and throws.
        this.layoutMain.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.tvEmptyImages = (TextView) bindings[2];
        // Records this binding on the root view so the library can hand it back for that view
        // later.
        setRootTag(root);
        // The constructor began at -1 (all bits set). This resets the flags to 1 and schedules a
        // pass, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock before asking for a rebind, so a pass scheduled from another
     * thread sees the dirty state.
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
     * Returns true for any id and stores nothing, because no field here holds a bound value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing observable is tracked, so every change notice is reported as needing no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty word under the lock. The views receive nothing, so a rebind has no
     * visible effect.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default component. With attachToRoot false, root only supplies layout params.
     */
    @NonNull
    public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate builds the binding through the library's layout registry, so the
     * cast depends on that layout resolving to this class.
     */
    @NonNull
    public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityImagePickerBinding) DataBindingUtil.inflate(inflater, ice.tea.mbtipersonalitytest.R.layout.activity_image_picker, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent, so the root gets no parent layout params. It then goes through
     * bind for the tag check.
     */
    @NonNull
    public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(ice.tea.mbtipersonalitytest.R.layout.activity_image_picker, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityImagePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts the view only when its tag equals the layout tag. A null or different tag throws a
     * RuntimeException whose message shows the tag found.
     */
    @NonNull
    public static ActivityImagePickerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_image_picker_0".equals(view.getTag())) {
            return new ActivityImagePickerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
