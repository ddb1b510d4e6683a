/*
 * Binds the right drawer service menu layout. All three of its views are located by binding tag,
 * because sViewsWithIds is null. The constructor maps them, clears their tags and calls
 * invalidateAll. The rebind then applies the same fixed setRoundShape call to both menu lists
 * while bit 0x1 is pending.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class RightDrawerServiceMenuLayoutBindingImpl extends RightDrawerServiceMenuLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null means no view is looked up by id, so each of the three slots is filled from a
        // layout tag.
        sViewsWithIds = null;
    }

    public RightDrawerServiceMenuLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RightDrawerServiceMenuLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to cServiceMenuList, slot 1 to pServiceMenuList and slot 0 to the container.
        // Swapping the indices would put each list under the other's name.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // All three views were found by tag, so all three tags are cleared.
        this.cServiceMenuList.setTag(null);
        this.pServiceMenuList.setTag(null);
        this.rightServiceMenuContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly the bit that executeBindings tests.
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
        // The layout declares no variables, so nothing is stored for any id.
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
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a concurrent invalidateAll for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Both lists get identical literal arguments, so a change meant for one list must be
            // made on that list's own line.
            BindingAdaptersKt.setRoundShape(this.cServiceMenuList, 16.0f, null, null, null, "#ffffff", null, null);
            BindingAdaptersKt.setRoundShape(this.pServiceMenuList, 16.0f, null, null, null, "#ffffff", null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
