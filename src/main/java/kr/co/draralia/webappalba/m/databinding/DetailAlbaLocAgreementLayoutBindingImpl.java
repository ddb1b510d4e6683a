/*
 * Implements the location agreement binding: mapBindings walks the inflated tree and places the
 * root and eight views found by id into a nine-slot array. The private constructor casts each slot
 * into the matching parent field. No variables or observable fields exist, so a binding pass does
 * nothing but clear the dirty bit.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.draralia.webappalba.m.R;

/**
 * Maps the views of detail_alba_loc_agreement_layout.xml by id; no expressions are bound.
 */
public class DetailAlbaLocAgreementLayoutBindingImpl extends DetailAlbaLocAgreementLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 through 8 in the parent's constructor order; slot 0 is the root,
        // which is why 9 is passed below.
        sViewsWithIds.put(R.id.loc_container, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.bodyText, 3);
        sViewsWithIds.put(R.id.agree_container, 4);
        sViewsWithIds.put(R.id.agree_msg, 5);
        sViewsWithIds.put(R.id.notice_text, 6);
        sViewsWithIds.put(R.id.agreeText, 7);
        sViewsWithIds.put(R.id.declineText, 8);
    }

    public DetailAlbaLocAgreementLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built inside the this call, because Java allows no statement before it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DetailAlbaLocAgreementLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Drops the root's plain tag, which held the layout marker; setRootTag then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id and stores nothing.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
