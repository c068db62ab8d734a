/*
 * Gives typed access to the ScrollView root of fragment_extra_result and four views inside it: an
 * ImageView, two TextViews and a NativeExpressAdView from the Google Mobile Ads SDK. The static
 * table gives the ids slots 1 to 4, mapBindings gathers them with the root into a five-slot array,
 * and the constructor casts each entry into a final field. Callers get an instance from inflate,
 * which goes through DataBindingUtil or through bind, and bind accepts only a root tagged for
 * fragment_extra_result. No variables are bound, so the only state is one dirty flag kept under
 * the object's lock.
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
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;

import ice.tea.mbtipersonalitytest.R;

/**
 * Holds the views with ids in fragment_extra_result; no variables are bound.
 */
public class FragmentExtraResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each field reads its own slot (4, 1, 3 and 2), so the order of assignment in the constructor
     * does not matter.
     */
    public final NativeExpressAdView adViewNative;
    public final ImageView imgResultBg;
    public final TextView tvResultDetails;
    public final TextView tvResultTitle;
    private long mDirtyFlags;
    @NonNull
    private final ScrollView mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take slots 1 to 4, as the constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_result_bg, 1);
        sViewsWithIds.put(R.id.tv_result_title, 2);
        sViewsWithIds.put(R.id.tv_result_details, 3);
        sViewsWithIds.put(R.id.ad_view_native, 4);
    }

    public FragmentExtraResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots: the root plus the four ids. A cast throws ClassCastException if the view in
        // that slot is of another type.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.adViewNative = (NativeExpressAdView) bindings[4];
        this.imgResultBg = (ImageView) bindings[1];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root's layout tag after it has been matched.
        this.mboundView0.setTag(null);
        this.tvResultDetails = (TextView) bindings[3];
        this.tvResultTitle = (TextView) bindings[2];
        setRootTag(root);
        // Schedules the first rebind, so the binding starts with its flag set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings first runs, and again after each invalidateAll.
     */
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    /**
     * Returns true for every id and keeps nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag. Nothing is written to the four views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentExtraResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExtraResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentExtraResultBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_extra_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentExtraResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExtraResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks the root's tag in bind.
        return bind(inflater.inflate(R.layout.fragment_extra_result, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentExtraResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExtraResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a null tag yields false rather than an exception.
        if ("layout/fragment_extra_result_0".equals(view.getTag())) {
            return new FragmentExtraResultBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
