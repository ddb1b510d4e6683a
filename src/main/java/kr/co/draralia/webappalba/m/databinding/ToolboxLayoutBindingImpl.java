/*
 * Binds the toolbox_layout: it locates container, list and label once through mapBindings and
 * accepts a single variable, the NavigationViewModel. The constructor records the binding on the
 * root and marks it dirty. executeBindings only clears the flags, so setting the model updates no
 * view. setVariable sends variable id 4 to setNaviModel and refuses every other id.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.navigation.NavigationViewModel;

public class ToolboxLayoutBindingImpl extends ToolboxLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot map for mapBindings: R.id.list goes to slot 1 and R.id.label to slot 2; slot 0 is
        // the root container.
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.label, 2);
    }

    public ToolboxLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolboxLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the parent expects, so label comes from slot 2 and list
        // from slot 1.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit in place of the all-ones starting value; any non-zero value
                // makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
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
        // Only variable id 4 is accepted; e.g. a call with id 4 stores the model and returns true,
        // while any other id returns false and changes nothing.
        if (4 == variableId) {
            // The cast throws ClassCastException if the object is not a NavigationViewModel.
            setNaviModel((NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNaviModel(@Nullable NavigationViewModel NaviModel) {
        // Only stores the model: it sets no dirty bit and requests no rebind.
        this.mNaviModel = NaviModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit without checking them, so no view is changed by a pass.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
