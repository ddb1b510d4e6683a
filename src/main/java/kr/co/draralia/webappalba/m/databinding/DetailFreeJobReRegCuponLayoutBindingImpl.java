/*
 * Fills the coupon binding's fields from one walk of an inflated view tree and tracks pending
 * rebinds with a single dirty flag. The static table sViewsWithIds gives each view id a slot in
 * the array that mapBindings returns. The public constructor passes that array to the private one,
 * which casts each slot into the base constructor, then tags the root and calls invalidateAll.
 * With no expressions bound, executeBindings only clears the flag.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.draralia.webappalba.m.R;

/**
 * Maps the views of detail_free_job_re_reg_cupon_layout.xml by id; no expressions are bound.
 */
public class DetailFreeJobReRegCuponLayoutBindingImpl extends DetailFreeJobReRegCuponLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 must match the bindings indexes cast in the private constructor; slot 0
        // holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cupon_container, 1);
        sViewsWithIds.put(R.id.cupon_title, 2);
        sViewsWithIds.put(R.id.cupon_amount, 3);
        sViewsWithIds.put(R.id.cupon_body, 4);
        sViewsWithIds.put(R.id.cupon_code, 5);
        sViewsWithIds.put(R.id.cupon_date, 6);
        sViewsWithIds.put(R.id.cupon_expiry, 7);
        sViewsWithIds.put(R.id.cupon_note, 8);
        sViewsWithIds.put(R.id.cupon_check_box, 9);
        sViewsWithIds.put(R.id.cupon_footer, 10);
    }

    public DetailFreeJobReRegCuponLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 is the ten id slots plus root slot 0; a smaller size would leave slot 10 outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DetailFreeJobReRegCuponLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the root view's plain tag, then setRootTag records this binding on the root so a
        // later lookup on that view finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock so it cannot interleave with executeBindings resetting
                // the flag; requestRebind runs after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; after construction the flag is 0x1 until the
            // first rebind runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id, discards the value and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the super call passes a count of 0), so no change
        // leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to write to views, a rebind just resets the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
