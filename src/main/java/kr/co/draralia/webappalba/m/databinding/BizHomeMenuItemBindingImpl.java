/*
 * Concrete binding for biz_home_menu_item that locates its three views once and keeps a dirty-flag
 * word, so a rebind pass runs only after something marks it. No variables are stored and no fields
 * are observed, so executeBindings only clears the flags and touches no view.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public class BizHomeMenuItemBindingImpl extends BizHomeMenuItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: menu_img goes to slot 1 and menu_name to
        // slot 2, while slot 0, the root container, is found by its tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_img, 1);
        sViewsWithIds.put(R.id.menu_name, 2);
    }

    /**
     * Starts with every bit set, so a binding is pending from the start; invalidateAll then
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;
    public BizHomeMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views must be found before the superclass constructor runs, so the three-slot array
        // is built here and passed through the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BizHomeMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the lookup tag on the root, then setRootTag stores this binding on the root so
        // bind() can find it again.
        this.menuContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that executeBindings uses to read and clear the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a mark made while a pass runs is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
