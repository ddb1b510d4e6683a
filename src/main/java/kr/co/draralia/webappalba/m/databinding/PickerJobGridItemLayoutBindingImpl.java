/*
 * Binds a grid item layout made of a root ConstraintLayout, a divider view, a selected ImageView
 * and a title TextView, and it has no variables. The public constructor has mapBindings scan the
 * root into a four-slot array, with slot 0 for the root and slots 1 to 3 keyed by sViewsWithIds.
 * The private constructor casts those slots into the base class fields. The dirty flags only
 * record whether a rebind is pending.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public class PickerJobGridItemLayoutBindingImpl extends PickerJobGridItemLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so a new binding counts as pending until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.selected, 2);
        sViewsWithIds.put(R.id.title, 3);
    }


    public PickerJobGridItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PickerJobGridItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
        // Clears the tag on the root view before setRootTag links this binding to that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind variables
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Takes any id, ignores the value and returns true, since there is nothing to store.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only work, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
