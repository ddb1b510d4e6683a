/*
 * Fills the active-menu binding's six fields and applies a rounded shape to two views. mapBindings
 * scans the tree into six slots. Slots 3 to 5 come from the ids in the table below, and slots 0 to
 * 2 are views found by their binding tags, with slot 0 as the root. executeBindings copies and
 * clears mDirtyFlags under the lock. When bit 0x1 was set, it calls setRoundShape on
 * myActiveMenuList and videoCallParent.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public class RightDrawerMyActiveMenuLayoutBindingImpl extends RightDrawerMyActiveMenuLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor reads slots in the parent's parameter order, not slot order; for
        // example, contract, the first parameter, is slot 5.
        sViewsWithIds.put(R.id.my_active_title, 3);
        sViewsWithIds.put(R.id.videocall, 4);
        sViewsWithIds.put(R.id.contract, 5);
    }

    public RightDrawerMyActiveMenuLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RightDrawerMyActiveMenuLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // These three views were found by their tags, which are cleared now that the fields hold
        // them; setRootTag then records this binding on the root.
        this.myActiveMenuList.setTag(null);
        this.rightMyActiveMenuContainer.setTag(null);
        this.videoCallParent.setTag(null);
        setRootTag(root);
        // Setting dirty bit 0x1 makes the first executeBindings apply the round shapes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending while any bit is set; mDirtyFlags starts with all bits set and becomes zero only in
     * executeBindings.
     */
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
        // Flags are copied and cleared inside the lock and used outside it, so an invalidation
        // during the calls below sets new flags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction mDirtyFlags is 0x1, so 0x1 & 0x1 is nonzero and both
        // calls run; a later pass with no invalidation sees 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            // Both views get the same arguments, 12.0f and the colour string "#ffffff", with the
            // remaining parameters null.
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.myActiveMenuList, 12.0f, null, null, null, "#ffffff", null, null);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.videoCallParent, 12.0f, null, null, null, "#ffffff", null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
