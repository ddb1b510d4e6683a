/*
 * Concrete binding with no variables for an item layout. mapBindings fills a four-slot array from
 * the root and the three ids registered statically. The private constructor casts each slot to its
 * view type and passes all of them to the base class. The root FrameLayout therefore ends up in
 * the public frameLayout field rather than a private member. Pending work is tracked by a single
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import kr.co.draralia.webappalba.m.R;

public class JobkindOnedepthItemLayoutBindingImpl extends JobkindOnedepthItemLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 1 to 3 here decide which bindings entry the private constructor casts to
        // the container, the icon and the title.
        sViewsWithIds.put(R.id.containerLayout, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.titleText_8, 3);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public JobkindOnedepthItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0 plus the three registered views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private JobkindOnedepthItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so frameLayout and the root view are the same object; a root of any
        // other type fails this cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Initialize Members
        this.frameLayout.setTag(null);
        // The root's plain tag is cleared just before this; setRootTag stores the binding on the
        // root, and invalidateAll then marks it dirty and requests a rebind.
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
            // True right after construction, since mDirtyFlags starts at -1 and invalidateAll
            // leaves it at 0x1 until executeBindings runs.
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
            // Only resets the flag; no view is updated because no variables or expressions exist.
            mDirtyFlags = 0x0L;
        }
    }

}
