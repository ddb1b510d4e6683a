/*
 * Applies a fixed rounded background to the input bar and binds nothing else. There are no
 * variables and no observed fields, so the only pass that does work follows invalidateAll, which
 * the constructor calls.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class MapSearchPopupInputLayoutBindingImpl extends MapSearchPopupInputLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are ids for slots 2 to 5. Slots 0 (the root) and 1 (the bar) carry binding tags
     * instead, and the constructor clears those tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.iv_back, 2);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.search_editview, 3);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.iv_voice, 4);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.iv_clear, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MapSearchPopupInputLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MapSearchPopupInputLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: no LiveData is read.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            );
        this.popupLayoutSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit, and it gates the background call.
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
        long dirtyFlags = 0;
        // Passed for the three float arguments after the first, so all four float arguments before
        // the color strings are 6.0f.
        java.lang.Float cornerRadius = 6.0f;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll, since nothing else sets 0x1. A pass requested for any
        // other reason skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdaptersKt.setRoundedBackground(this.popupLayoutSearch, 6.0f, cornerRadius, cornerRadius, cornerRadius, "#ffffff", "#d3dae6", 1.0f);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
