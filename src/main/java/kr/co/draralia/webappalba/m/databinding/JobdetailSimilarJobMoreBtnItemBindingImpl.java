/*
 * Concrete ViewDataBinding with no bound variables. mapBindings gathers three views into an array
 * indexed by the ids registered in the static block. The private constructor passes slots 2 and 1
 * to the base class and keeps slot 0 as the root. The dirty flag starts at -1, is set to 1 by
 * invalidateAll and is cleared to 0 by executeBindings, which does nothing else.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import kr.co.draralia.webappalba.m.R;

public class JobdetailSimilarJobMoreBtnItemBindingImpl extends JobdetailSimilarJobMoreBtnItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers match the bindings[1] and bindings[2] reads in the private
        // constructor; slot 0 is read as the root LinearLayout.
        sViewsWithIds.put(R.id.divider_5, 1);
        sViewsWithIds.put(R.id.linear_layout, 2);
    }
    // views
    private final android.widget.LinearLayout mRootLayout;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public JobdetailSimilarJobMoreBtnItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the array size: the root plus the two registered views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private JobdetailSimilarJobMoreBtnItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Initialize Members
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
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
            // Returns true for any variableId without storing the value.
            return variableSet;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Clearing the flag is the only work, so hasPendingBindings reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0x0L;
        }
    }

}
