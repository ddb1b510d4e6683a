/*
 * Maps a five-slot array. The root constraint layout in slot 0 and the content frame in slot 1
 * come from binding tags, and the window label, refresh layout and frame layout in slots 2 to 4
 * come from ids. It holds no variables and observes nothing, so each rebind only resets the dirty
 * flag.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import kr.co.draralia.webappalba.m.R;

public class ActivityPushCenterBindingImpl extends ActivityPushCenterBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.window_label, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.frame_layout, 4);
    }

    public ActivityPushCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPushCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each nested layout is wrapped in its own binding only when its slot holds a view;
        // otherwise the parent field gets null. Here the root is kept in the public
        // constraintLayout field, not in a private one.
        super(bindingComponent, root, 0
            , bindings[2] != null ? kr.co.draralia.webappalba.m.databinding.WindowLabelLayoutBinding.bind((View) bindings[2]) : null
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindings[3] != null ? kr.co.draralia.webappalba.m.databinding.RefreshLayoutBinding.bind((View) bindings[3]) : null
            , (android.widget.FrameLayout) bindings[1]
            );
        // Only the tag-found views, slots 0 and 1, have their binding tags cleared.
        this.constraintLayout.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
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
