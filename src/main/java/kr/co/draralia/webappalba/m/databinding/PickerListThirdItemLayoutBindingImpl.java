/*
 * Binds the third-level picker item layout, which has no variables. mapBindings fills four slots,
 * with slot 0 for the root and slots 1 to 3 keyed by the divider, title and selected ids. The
 * private constructor casts them into the base fields, and the selected slot becomes an
 * AppCompatImageView. The dirty flags only record a pending rebind, which executeBindings clears
 * without touching any view.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public class PickerListThirdItemLayoutBindingImpl extends PickerListThirdItemLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set, so the binding is pending from construction.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.selected, 3);
    }


    public PickerListThirdItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PickerListThirdItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view under R.id.selected must be an AppCompatImageView or this cast throws
        // ClassCastException. The divider slot becomes background.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Clears the root's tag, then setRootTag links this binding to the root.
        this.root.setTag(null);
        setRootTag(root);
        // rebind variables
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Any id is accepted and its value dropped, since there are no variables.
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
            // Only clears the flags; no view state changes.
            mDirtyFlags = 0;
        }
    }
}
