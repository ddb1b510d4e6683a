/*
 * Concrete binding without variables for a window layout that contains a label bar. mapBindings
 * fills four slots. Only view_container is registered by id, at slot 3, and that slot becomes the
 * public frameLayout. The root (slot 0), slot 1 and a LabelBarLayoutBinding built from slot 2 are
 * kept as private members. A single dirty flag is set by invalidateAll and cleared by
 * executeBindings.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import kr.co.draralia.webappalba.m.R;

public class LabelWindowLayoutBindingImpl extends LabelWindowLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are not registered here; they hold whatever mapBindings places there,
        // which is why slot 2 is null-checked.
        sViewsWithIds.put(R.id.view_container, 3);
    }
    // views
    private final android.widget.LinearLayout mRootLayout;
    /**
     * Cast from slot 1 and its tag cleared in the constructor; it is not exposed outside this
     * class.
     */
    private final android.widget.FrameLayout mFrameLayout;
    private final kr.co.draralia.webappalba.m.databinding.LabelBarLayoutBinding mLabelBar;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public LabelWindowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0, two views at 1 and 2, and view_container at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LabelWindowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            );
        // Initialize Members
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mFrameLayout = (android.widget.FrameLayout) bindings[1];
        this.mFrameLayout.setTag(null);
        // A null slot 2 leaves mLabelBar null. Otherwise LabelBarLayoutBinding.bind casts the view
        // to RelativeLayout and throws NullPointerException naming the first missing child,
        // checked in the order closeIcon, window_label, line, close_image.
        this.mLabelBar = bindings[2] != null ? kr.co.draralia.webappalba.m.databinding.LabelBarLayoutBinding.bind((android.view.View) bindings[2]) : null;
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
            // Resets the flag only, so hasPendingBindings turns false until invalidateAll is
            // called again.
            mDirtyFlags = 0x0L;
        }
    }

}
