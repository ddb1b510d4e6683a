/*
 * Locates the popup layout's views and passes them to the superclass; with no variables or
 * observed sources, executeBindings only resets the dirty flags after the constructor's
 * invalidateAll.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public class ActivityDateTimeSubPopLayoutBindingImpl extends ActivityDateTimeSubPopLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 come from these layout ids, and slot 0 is the tagged root; the superclass
        // casts follow these slot numbers, so slot 3 becomes closeIcon and slot 5 footerFrame.
        sViewsWithIds.put(R.id.badge_frame, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.closeIcon, 3);
        sViewsWithIds.put(R.id.divider_vertical, 4);
        sViewsWithIds.put(R.id.view_container, 5);
    }

    public ActivityDateTimeSubPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the array size, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDateTimeSubPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange never has anything to report.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[4]
            , (FrameLayout) bindings[5]
            );
        // Only the root was found by tag, so it is the only tag cleared; the others were found by
        // id.
        this.contentFrame.setTag(null);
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
     * All bits are set until the constructor's invalidateAll narrows them to 0x1, so
     * hasPendingBindings is true from creation until the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
