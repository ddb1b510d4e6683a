/*
 * Finds the four views of this layout, the root at index 0 plus three entries from an id table,
 * and hands them to the parent constructor. With no bound variables, the dirty flag only tracks
 * whether a rebind is pending, and executeBindings resets it without touching any view.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kr.co.draralia.webappalba.m.R;

public class DetailInterestPushAgreementLayoutBindingImpl extends DetailInterestPushAgreementLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 1);
        sViewsWithIds.put(R.id.switchLayout, 2);
        // R.id.subtitle fills index 3, which the constructor casts to messageText.
        sViewsWithIds.put(R.id.subtitle, 3);
    }

    public DetailInterestPushAgreementLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0 and the three table entries at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DetailInterestPushAgreementLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[0]
            );
        // bottomLayout is the root (index 0). Its lookup tag is cleared before setRootTag ties
        // this object to it.
        this.bottomLayout.setTag(null);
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced by the constructor's invalidateAll, so after construction only bit 0x1 is set.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
