/*
 * Concrete binding without variables for a detail layout whose title part is wrapped in its own
 * view binding. The public constructor maps three slots: the root LinearLayout at 0, the title
 * view at 1 and the detail LinearLayout at 2. Dirty tracking is a minimal cycle. invalidateAll
 * sets the flag to 1 and requests a rebind, and executeBindings clears it to 0 without binding
 * anything.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import kr.co.draralia.webappalba.m.R;

public class JobmoreDetailLayoutBindingImpl extends JobmoreDetailLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Registers the title view at slot 1 and the detail layout at slot 2, matching the reads
        // in the private constructor.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.detail_layout_3, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public JobmoreDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private JobmoreDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A non-null slot 1 is wrapped by JobDetailTitleLayoutBinding.bind, which throws
        // NullPointerException if any required title child is missing. A null slot leaves
        // titleBinding null.
        super(bindingComponent, root, 0
            , bindings[1] != null ? kr.co.draralia.webappalba.m.databinding.JobDetailTitleLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[2]
            );
        // Initialize Members
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root stays private in mboundView0; only the title binding and the detail layout are
        // public.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a rebind is still pending: -1 before the constructor's invalidateAll,
            // then 1 until executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

}
