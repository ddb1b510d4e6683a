/*
 * Maps an inflated home coupon item into the typed fields of BizHomeCouponItemBinding. mapBindings
 * walks the view tree into a ten-slot array, with the root in slot 0 and the nine id-registered
 * views in slots 1 to 9. The private constructor casts those slots in the base constructor's
 * argument order. The root FrameLayout has no base field, so it is kept locally. No variables are
 * bound, so invalidateAll and executeBindings only set and clear a lock-guarded dirty flag.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.draralia.webappalba.m.R;

/**
 * Maps the views of biz_home_coupon_item.xml by id; no expressions are bound.
 */
public class BizHomeCouponItemBindingImpl extends BizHomeCouponItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 9 in registration order; slot 0 is left for the root.
        sViewsWithIds.put(R.id.coupon_container, 1);
        sViewsWithIds.put(R.id.coupon_ex_view_container, 2);
        sViewsWithIds.put(R.id.coupon_flat_list, 3);
        sViewsWithIds.put(R.id.coupon_kind_count, 4);
        sViewsWithIds.put(R.id.coupon_total_count, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.dot_layout, 7);
        sViewsWithIds.put(R.id.icon, 8);
        sViewsWithIds.put(R.id.label, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BizHomeCouponItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BizHomeCouponItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast at each slot must match the view class declared in the layout for that id; a
        // slot holding another class fails with ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[6]
            , (kr.co.draralia.webappalba.m.widget.LineDotSelectLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // The root FrameLayout is held only here; its plain tag is cleared once mapBindings has
        // read it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones initializer runs after super() returns, so construction ends with
                // 0x1 and a scheduled rebind.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are updated; zeroing the flag makes hasPendingBindings return false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
