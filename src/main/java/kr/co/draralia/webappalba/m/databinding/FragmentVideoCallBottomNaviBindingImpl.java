/*
 * Finds seven views of the bottom navigation layout by id and hands them to the base class,
 * keeping the root ConstraintLayout in a private field. mapBindings fills an 8-entry array from
 * the inflated root using the id table. The private constructor casts slots 1 to 7 into the icon
 * and divider fields, then clears the root's tag and queues a first pass through invalidateAll().
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kr.co.draralia.webappalba.m.R;

/**
 * No expressions are bound. The dirty flag only marks a pending first pass, and executeBindings() just clears
 * it.
 */
public class FragmentVideoCallBottomNaviBindingImpl extends FragmentVideoCallBottomNaviBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // Bit flags marking which bindings still have to be executed
    private long mDirtyFlags;

    /**
     * Slot 0, the root; held here because the base class exposes no field for it.
     */
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.third_icon, 1);
        sViewsWithIds.put(R.id.first_divider, 2);
        sViewsWithIds.put(R.id.fourth_icon, 3);
        sViewsWithIds.put(R.id.second_divider, 4);
        sViewsWithIds.put(R.id.first_icon, 5);
        sViewsWithIds.put(R.id.third_divider, 6);
        sViewsWithIds.put(R.id.second_icon, 7);
    }

    public FragmentVideoCallBottomNaviBindingImpl(DataBindingComponent bindingComponent,
                                                  View root) {
        // 8 slots are the root plus the seven ids, whose indexes run from 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    private FragmentVideoCallBottomNaviBindingImpl(DataBindingComponent bindingComponent, View root,
                                                   Object[] bindings) {
        // The casts follow sViewsWithIds: slot 5 (R.id.first_icon) becomes firstIcon and slot 2
        // (R.id.first_divider) becomes firstDivider, and the other slots follow the same rule.
        super(bindingComponent, root,
                0, (AppCompatImageView)bindings[5],
                (AppCompatImageView)bindings[7], (AppCompatImageView)bindings[1],
                (AppCompatImageView)bindings[3], (View)bindings[2],
                (View)bindings[4], (View)bindings[6]);
        // -1 keeps every bit set until invalidateAll() resets the flags to 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

}
