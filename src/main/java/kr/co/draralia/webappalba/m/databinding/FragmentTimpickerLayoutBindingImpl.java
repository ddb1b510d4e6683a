package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TimePicker;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * No views are looked up by id. The single slot holds the root TimePicker, and executeBindings() has nothing to
 * bind.
 */
public class FragmentTimpickerLayoutBindingImpl extends FragmentTimpickerLayoutBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // Bit flags marking which bindings still have to be executed
    private long mDirtyFlags;

    static {
        // A null table is enough because the only view needed is the root.
        sViewsWithIds = null;
    }

    public FragmentTimpickerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 only marks that a first pass is pending. executeBindings() just clears it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    /**
     * No expressions are bound, so clearing the flags is the whole pass.
     */
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    private FragmentTimpickerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so the root and the timePicker field are the same view.
        super(bindingComponent, root, 0, (TimePicker)bindings[0]);
        this.mDirtyFlags = -1L;
        this.timePicker.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

}
