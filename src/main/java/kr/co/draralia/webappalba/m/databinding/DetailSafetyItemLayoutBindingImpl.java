/*
 * Binds a three-view layout. The id table puts icon and title in slots 1 and 2, mapBindings fills
 * a three-slot array with the root at 0, and the constructor casts them into the base fields. The
 * rebind cycle only moves the dirty flag from 0x1 back to 0, because no view receives a bound
 * value.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import kr.co.draralia.webappalba.m.R;

public class DetailSafetyItemLayoutBindingImpl extends DetailSafetyItemLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The size 3 passed below is the two ids plus the root slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    public DetailSafetyItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DetailSafetyItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, as nothing observable is tracked. Each cast must match the
        // view type at its slot.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            );
        // itemLayout is the root. Its layout tag is cleared, and setRootTag stores this binding on
        // it.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Drops the all-ones start value to the single bit 0x1, which keeps hasPendingBindings
            // true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Any id is answered with true and nothing is stored.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // A field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
