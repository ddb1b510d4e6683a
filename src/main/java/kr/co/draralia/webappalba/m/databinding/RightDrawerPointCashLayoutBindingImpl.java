/*
 * Binds the right drawer point and cash layout, which has no variables and no data-driven values.
 * The constructor maps 13 view slots, clears the root container's tag and calls invalidateAll. The
 * queued rebind then only clears the dirty bit, because nothing in this layout is styled or filled
 * by binding.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public class RightDrawerPointCashLayoutBindingImpl extends RightDrawerPointCashLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Covers slots 1 through 12. Slot 0, the root container, is missing here, so mapBindings
        // finds it by its binding tag.
        sViewsWithIds.put(R.id.point_cash_title, 1);
        sViewsWithIds.put(R.id.tv_detail_point, 2);
        sViewsWithIds.put(R.id.cash_status_container, 3);
        sViewsWithIds.put(R.id.vertical_line, 4);
        sViewsWithIds.put(R.id.points, 5);
        sViewsWithIds.put(R.id.point, 6);
        sViewsWithIds.put(R.id.wons, 7);
        sViewsWithIds.put(R.id.won, 8);
        sViewsWithIds.put(R.id.cash_tools_container, 9);
        sViewsWithIds.put(R.id.cash_shop, 10);
        sViewsWithIds.put(R.id.cash_line2, 11);
        sViewsWithIds.put(R.id.coupon_box, 12);
    }

    public RightDrawerPointCashLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the twelve id-mapped views plus the tagged root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RightDrawerPointCashLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order follows sViewsWithIds. For example, cashLine2 is slot 11 and couponBox
        // slot 12, so a reordered id map must be matched here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // The root container is the only view located by tag, so it is the only one whose tag is
        // cleared.
        this.pointCashContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 only marks a rebind as pending; executeBindings never tests it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first rebind clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false every time, since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, which makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
