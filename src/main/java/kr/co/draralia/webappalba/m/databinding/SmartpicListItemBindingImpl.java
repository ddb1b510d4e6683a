/*
 * Binds the smartpic_list_item layout. The layout's root is a FrameLayout kept privately, and
 * itemContainer sits inside it. The constructor locates the views through mapBindings, clears
 * their tags, records itself on the root and requests a first pass. Each pass clears the dirty
 * bits under the lock and, when bit 0x1 was set, calls setRoundShape on itemContainer with fixed
 * values.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class SmartpicListItemBindingImpl extends SmartpicListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-to-slot map for mapBindings; e.g. R.id.end_day goes to slot 6 and becomes endDay. The
        // root (slot 0) and itemContainer (slot 1) are not in this map.
        sViewsWithIds.put(R.id.companyName, 2);
        sViewsWithIds.put(R.id.scrap, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.pay, 5);
        sViewsWithIds.put(R.id.end_day, 6);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public SmartpicListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 array slots: 0 for the root, 1 for itemContainer and 2 to 6 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SmartpicListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException; e.g. slot 3 must hold an AppCompatImageView for scrap.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        this.itemContainer.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag, which puts this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value, so one bit marks the single styling step as
                // pending.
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
        // Keeps no variables: every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags to zero under the lock makes a second pass with no new
            // invalidation skip the styling.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Uses fixed arguments, so repeating the call gives the same shape.
            BindingAdaptersKt.setRoundShape(this.itemContainer, 12f, null, null, null, "#ffffff", null, null);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
