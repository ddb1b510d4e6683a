/*
 * Builds the ratio item's view references once and hands them to the superclass fields; no value
 * is ever written to those views. The public constructor runs mapBindings over the view tree with
 * the static id table. The private constructor casts the resulting slots into the superclass, then
 * marks the binding dirty and asks for a pass. The only state is one dirty-flag long, guarded by
 * this object's monitor: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.draralia.webappalba.m.R;

/**
 * Maps the views of review_recom_ratio_item_layout.xml by id; no expressions are bound.
 */
public class ReviewRecomRatioItemLayoutBindingImpl extends ReviewRecomRatioItemLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id names its slot in the array that mapBindings fills, and the slot must match the
        // cast in the private constructor. For example, R.id.recom_bar lands in slot 4 and becomes
        // a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ratio_label, 1);
        sViewsWithIds.put(R.id.ratio_layout, 2);
        sViewsWithIds.put(R.id.recom_bar_back, 3);
        sViewsWithIds.put(R.id.recom_bar, 4);
        sViewsWithIds.put(R.id.ratio_value, 5);
        sViewsWithIds.put(R.id.ratio_root, 6);
    }

    public ReviewRecomRatioItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 7, one past the highest slot index used here, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReviewRecomRatioItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the marker tag that mapBindings read, so the view's tag is free for other use.
        this.ratioRoot.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on that view returns
        // this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a pass is pending, and bit 1 is the only bit this
                // layout needs.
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
            // There are no variables, so every id is reported as accepted and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no expressions exist; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
