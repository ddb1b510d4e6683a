/*
 * Fills the flat coupon item's fields from a five-slot array. On the first executeBindings, it
 * passes a radius and a fill color to setRoundShape for couponRoundContainer and for couponUse.
 * Only invalidateAll sets a dirty bit, so the shapes are applied once per full invalidation, and
 * nothing else in the layout is bound.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.draralia.webappalba.m.R;

public class BizHomeCouponFlatItemBindingImpl extends BizHomeCouponFlatItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // label and count are found by id at slots 3 and 4. Slot 0 (root), slot 1
        // (couponRoundContainer) and slot 2 (couponUse) are found by their binding tags, which the
        // constructor then clears.
        sViewsWithIds.put(R.id.label, 3);
        sViewsWithIds.put(R.id.count, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BizHomeCouponFlatItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: the root, two tagged views and two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BizHomeCouponFlatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order. For example, count is slot 4 but is
        // passed first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.couponRoundContainer.setTag(null);
        this.couponUse.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so that the first pass applies the shapes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Reports success for any id without storing a value, because the layout has no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Starts with every bit set. The constructor narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so an invalidateAll during the pass sets
            // the bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True after invalidateAll. Once a pass clears the flags, later rebinds skip this block
        // until the next invalidateAll.
        if ((dirtyFlags & 0x1l) != 0) {

                // Uses 12.0f and "#eaf3fe" for the container. The three null arguments before the
                // color and the two after it are not used here.
                kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.couponRoundContainer, 12.0f, null, null, null, "#eaf3fe", null, null);
                // Uses 16.0f and "#3396fe" for the coupon-use text, with the same null arguments.
                kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.couponUse, 16.0f, null, null, null, "#3396fe", null, null);
        }
    }
}
