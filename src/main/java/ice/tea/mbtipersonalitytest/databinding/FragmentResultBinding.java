/*
 * Exposes the result screen's views as typed fields: a background image, title, description and
 * details text, four grouped result views, a native ad view and a share button, all under a
 * private scroll view root. A static table gives each view id an array slot. The constructor lets
 * the base class fill an 11-slot array from the tree in one pass, then casts every slot to its
 * field. Static inflate and bind are the only ways in, and bind rejects any root without this
 * layout's tag. A lock-guarded dirty word marks pending rebinds, and a rebind only clears it.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.components.MbtiGroupResultView;

public class FragmentResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Public handles are set once during construction. The ScrollView root is kept private and is
     * reachable through getRoot.
     */
    public final NativeExpressAdView adViewNative;
    public final Button btnShareFacebook;
    public final MbtiGroupResultView groupResultEi;
    public final MbtiGroupResultView groupResultJp;
    public final MbtiGroupResultView groupResultSn;
    public final MbtiGroupResultView groupResultTf;
    public final ImageView imgResultBg;
    public final TextView tvResultDescription;
    public final TextView tvResultDetails;
    public final TextView tvResultTitle;
    /**
     * -1 during construction, 1 while a rebind is pending, 0 once executeBindings has run.
     */
    private long mDirtyFlags;
    @NonNull
    private final ScrollView mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 10 in table order, and slot 0 is left for the root. For example,
        // group_result_tf maps to 6, so bindings[6] becomes groupResultTf. Changing a slot here
        // without changing the matching cast would put the wrong view in a field.
        sViewsWithIds.put(R.id.img_result_bg, 1);
        sViewsWithIds.put(R.id.tv_result_title, 2);
        sViewsWithIds.put(R.id.tv_result_description, 3);
        sViewsWithIds.put(R.id.group_result_ei, 4);
        sViewsWithIds.put(R.id.group_result_sn, 5);
        sViewsWithIds.put(R.id.group_result_tf, 6);
        sViewsWithIds.put(R.id.group_result_jp, 7);
        sViewsWithIds.put(R.id.tv_result_details, 8);
        sViewsWithIds.put(R.id.ad_view_native, 9);
        sViewsWithIds.put(R.id.btn_share_facebook, 10);
    }

    public FragmentResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The array length 11 must exceed the highest slot, 10. mapBindings stores each view found
        // with a table id at its slot and the tagged root at 0.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Each cast assumes the layout's view at that id has this exact type. A mismatch throws
        // ClassCastException here, before any field is usable.
        this.adViewNative = (NativeExpressAdView) bindings[9];
        this.btnShareFacebook = (Button) bindings[10];
        this.groupResultEi = (MbtiGroupResultView) bindings[4];
        this.groupResultJp = (MbtiGroupResultView) bindings[7];
        this.groupResultSn = (MbtiGroupResultView) bindings[5];
        this.groupResultTf = (MbtiGroupResultView) bindings[6];
        this.imgResultBg = (ImageView) bindings[1];
        this.mboundView0 = (ScrollView) bindings[0];
        // Drops the layout tag once the root is mapped. A further bind call on this view would
        // then get a null tag and throw.
        this.mboundView0.setTag(null);
        this.tvResultDescription = (TextView) bindings[3];
        this.tvResultDetails = (TextView) bindings[8];
        this.tvResultTitle = (TextView) bindings[2];
        // Attaches this binding to the root so the library can find it from the view.
        setRootTag(root);
        // Turns the -1 start value into 1 and schedules a pass, so hasPendingBindings reports true
        // until that pass clears it.
        invalidateAll();
    }

    /**
     * Updates the flag under the instance lock before requesting the rebind, so a pass already
     * running sees a consistent value.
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
     * Returns true for every id and stores nothing, since no field holds a bound variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Every change notice is answered with false, meaning no rebind is triggered.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags while holding the lock. Nothing is written to the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation and binding go through the library registry for this layout. The cast relies on
     * that layout resolving to this class.
     */
    @NonNull
    public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentResultBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent, so no parent layout params are applied. It then goes through
     * bind for the tag check.
     */
    @NonNull
    public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_result, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged with the layout's tag is wrapped. A missing or different tag throws,
     * naming the tag found.
     */
    @NonNull
    public static FragmentResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_result_0".equals(view.getTag())) {
            return new FragmentResultBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
