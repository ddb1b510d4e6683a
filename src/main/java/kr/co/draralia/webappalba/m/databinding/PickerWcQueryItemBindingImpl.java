/*
 * Binds a layout rooted in a ConstraintLayout that has two mapped text views and no variables or
 * observed data, so the binding only has to track whether a rebind is pending. The public
 * constructor walks the view tree once through mapBindings into a three-slot array. The private
 * constructor passes the mapped views to the parent and schedules the first bind, which
 * executeBindings completes by clearing the flags.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public class PickerWcQueryItemBindingImpl extends PickerWcQueryItemBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view IDs to slots in the bindings array: R.id.title goes to slot 1 and R.id.title_view
     * to slot 2, while slot 0 holds the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.title_view, 2);
    }
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x2; executeBindings resets them to 0.
     */
    private long dirtyFlags = -1;
    public PickerWcQueryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private PickerWcQueryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (R.id.title_view) is passed as a plain TextView and slot 1 (R.id.title) as an
        // AppCompatTextView; a view of another type at either ID makes the cast throw.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // The layout declares no variables, so the method accepts every id, stores nothing and
        // reports the variable as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to data, so executing only marks the binding as clean.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
