/*
 * Connects the views of a work-term detail layout to the typed fields of its parent binding class,
 * and keeps dirty-flag state that is cleared without writing to any view. The static table gives
 * 27 view ids the slots 1 through 27 of the array that mapBindings fills, and slot 0 holds the
 * root container. The private constructor reads those slots, casts each view to its widget type
 * and passes it to the superclass. invalidateAll then marks the binding dirty and requests a
 * rebind, and executeBindings later only resets the flags, because no variables or observable
 * fields are tracked.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.draralia.webappalba.m.R;

public class DetailWorkTermLayoutBindingImpl extends DetailWorkTermLayoutBinding {

    /**
     * Null because the layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view resource ids and values are slot indices in the array that mapBindings
        // fills. Each slot must match the index that the constructor casts. For example, R.id.pay
        // maps to slot 3, and the constructor reads bindings[3] as a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.pay_container, 2);
        sViewsWithIds.put(R.id.pay, 3);
        sViewsWithIds.put(R.id.payTemp, 4);
        sViewsWithIds.put(R.id.pay_avg, 5);
        sViewsWithIds.put(R.id.pay_description, 6);
        sViewsWithIds.put(R.id.min_pay, 7);
        sViewsWithIds.put(R.id.pay_calculator, 8);
        sViewsWithIds.put(R.id.work_period_container, 9);
        sViewsWithIds.put(R.id.work_period, 10);
        sViewsWithIds.put(R.id.work_period_term, 11);
        sViewsWithIds.put(R.id.probation_container, 12);
        sViewsWithIds.put(R.id.probation, 13);
        sViewsWithIds.put(R.id.work_day_container, 14);
        sViewsWithIds.put(R.id.work_day, 15);
        sViewsWithIds.put(R.id.work_consult, 16);
        sViewsWithIds.put(R.id.work_day_term, 17);
        sViewsWithIds.put(R.id.work_time_container, 18);
        sViewsWithIds.put(R.id.work_time, 19);
        sViewsWithIds.put(R.id.work_time_consult, 20);
        sViewsWithIds.put(R.id.work_time_desc, 21);
        sViewsWithIds.put(R.id.work_break_container, 22);
        sViewsWithIds.put(R.id.workbreak_icon, 23);
        sViewsWithIds.put(R.id.workbreak_desc, 24);
        sViewsWithIds.put(R.id.rotation_container, 25);
        sViewsWithIds.put(R.id.rotation_icon, 26);
        sViewsWithIds.put(R.id.rotation_desc, 27);
    }

    public DetailWorkTermLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 28 covers slot 0 for the root plus the 27 mapped slots, so it must stay
        // one more than the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private DetailWorkTermLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which agrees with onFieldChange never
        // reporting a change. Arguments follow the superclass constructor's order, not slot order.
        // A new view therefore needs both a slot entry in the table and its own place in this
        // list.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the container's view tag; setRootTag then stores this binding on the root so it
        // can be found from the view.
        this.workTermContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mark everything dirty, because no variables exist to need
                // bits of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true only between invalidateAll setting the flag and executeBindings
            // clearing it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value without storing anything, so callers get true even for
        // an id this layout does not use.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset and no view is written, so every view's content comes from
            // code that uses the public fields.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to 0x1
     * before the first binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
