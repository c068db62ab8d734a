/*
 * Gives typed access to the EditTexts et_email and et_password and the Button btn_login under the
 * LinearLayout root of fragment_login_email. The static id-to-slot table lets mapBindings collect
 * these views and the root into a four-slot array, which the constructor casts into fields before
 * linking the binding to its root. inflate either lets DataBindingUtil build the binding, or
 * inflates the layout unattached and passes it to bind, which checks the root's tag. No variables
 * are bound, so a dirty flag guarded by the object's lock is the only state.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import ice.tea.mbtipersonalitytest.R;

/**
 * Holds the views with ids in fragment_login_email; no variables are bound.
 */
public class FragmentLoginEmailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set from slots 3, 1 and 2, and final for the binding's life.
     */
    public final Button btnLogin;
    public final EditText etEmail;
    public final EditText etPassword;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take slots 1 to 3, as the constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_email, 1);
        sViewsWithIds.put(R.id.et_password, 2);
        sViewsWithIds.put(R.id.btn_login, 3);
    }

    public FragmentLoginEmailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots: the root at 0, et_email at 1, et_password at 2 and btn_login at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[3];
        this.etEmail = (EditText) bindings[1];
        this.etPassword = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker that bind matched.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind already scheduled.
        invalidateAll();
    }

    /**
     * The single flag bit is 1 because there are no variables to track separately.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True until executeBindings clears the flag.
     */
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    /**
     * Accepts every id without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * With no watched fields, every change is ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the lock. The text fields and button are not touched.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_login_email into root, attaching it only when
        // attachToRoot is true.
        return (FragmentLoginEmailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_login_email, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs bind's tag check on the new root.
        return bind(inflater.inflate(R.layout.fragment_login_email, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLoginEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginEmailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check compares the literal to the tag, so a null tag fails without an exception.
        if ("layout/fragment_login_email_0".equals(view.getTag())) {
            return new FragmentLoginEmailBinding(bindingComponent, view);
        }
        // The message reports the mismatched tag.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
