/*
 * Concrete binding without variables for a layout that hosts a fragment container. mapBindings
 * fills two slots. Slot 0 is the root FrameLayout, which becomes the public frameLayout, and slot
 * 1 is the registered fragment_container. A dirty flag tracks pending work: invalidateAll sets it
 * to 1 and requests a rebind, and executeBindings clears it to 0.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import kr.co.draralia.webappalba.m.R;

public class ManagerEmployeeCommuteFragmentLayoutBindingImpl extends ManagerEmployeeCommuteFragmentLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the only registered id; the private constructor reads it as the
        // FragmentContainerView.
        sViewsWithIds.put(R.id.fragment_container, 1);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public ManagerEmployeeCommuteFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root plus fragment_container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ManagerEmployeeCommuteFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to FrameLayout, so a root of another type fails here.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Initialize Members
        this.frameLayout.setTag(null);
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
            // Stays true from construction, where mDirtyFlags is -1 and then 0x1, until
            // executeBindings resets it.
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
