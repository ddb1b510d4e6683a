/*
 * Maps six view ids to lookup slots 1 to 6, takes the root LinearLayout from slot 0 and passes all
 * seven views to the parent constructor in its positional order. Nothing is bound, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty bit,
 * and no view is changed after construction.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kr.co.draralia.webappalba.m.R;

public class DetailPickerTimeLayoutBindingImpl extends DetailPickerTimeLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.picker_layout, 1);
        sViewsWithIds.put(R.id.number_picker, 2);
        sViewsWithIds.put(R.id.title_layout, 3);
        sViewsWithIds.put(R.id.hour_text, 4);
        // R.id.line fills index 5, which becomes dividerView.
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.minute_text, 6);
    }

    public DetailPickerTimeLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DetailPickerTimeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (View) bindings[5]
            , (NumberPicker) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[0]
            );
        // buttonLayout is the root. Its lookup tag is cleared, and then the root tag points at
        // this binding.
        this.buttonLayout.setTag(null);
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
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
