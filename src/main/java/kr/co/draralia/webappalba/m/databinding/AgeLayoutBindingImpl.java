/*
 * Binds the age-entry layout to the view fields declared by AgeLayoutBinding. The constructor
 * collects six views into an index array with mapBindings, passes them to the superclass in that
 * class's parameter order, and wraps the view at index 1 as a DetailTermSubTitleLayoutBinding. The
 * layout declares no variables. setVariable therefore stores nothing, and executeBindings only
 * clears the dirty flags.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.draralia.webappalba.m.R;

public class AgeLayoutBindingImpl extends AgeLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These entries fill slots 1 to 5 of the bindings array. Slot 0 is the root LinearLayout,
        // which the constructor keeps as mboundView0.
        sViewsWithIds.put(R.id.sub_title, 1);
        sViewsWithIds.put(R.id.age_input_container, 2);
        sViewsWithIds.put(R.id.age_view, 3);
        sViewsWithIds.put(R.id.age, 4);
        sViewsWithIds.put(R.id.uncrounwed_msg, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AgeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 6: the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AgeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked. The casts follow the
        // superclass parameter order, not the index order; for example, age is slot 4 but comes
        // first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (kr.co.draralia.webappalba.m.activity.detailTermSet.subItem.AgeInputEditText) bindings[3]
            , (bindings[1] != null) ? kr.co.draralia.webappalba.m.databinding.DetailTermSubTitleLayoutBinding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a dirty bit so that the first pass of executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this class uses, and executeBindings never tests it.
                mDirtyFlags = 0x1l;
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
            // Returns true for any id without storing the value, because no variable exists to
            // receive it.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Starts with every bit set. The constructor then narrows it to 0x1 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all the work there is, so hasPendingBindings reports false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
