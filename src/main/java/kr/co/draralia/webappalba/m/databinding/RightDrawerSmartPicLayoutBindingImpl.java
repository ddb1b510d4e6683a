/*
 * Binds the right drawer smart pic layout. It has no variables, and its only bound values are two
 * fixed rounded shapes. The constructor maps eight view slots, clears the tags on the three tagged
 * views and calls invalidateAll. The resulting rebind applies setRoundShape to the empty-state
 * group and the page text when bit 0x1 is pending.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class RightDrawerSmartPicLayoutBindingImpl extends RightDrawerSmartPicLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids cover slots 3 through 7. Slots 0 to 2, the container, the page text and the
        // empty-state group, come from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.all_smart_pic, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.empty_icon, 6);
        sViewsWithIds.put(R.id.smart_empty_text, 7);
    }

    public RightDrawerSmartPicLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots in total: the highest index used is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RightDrawerSmartPicLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass parameters. For example, emptySmartPic is slot 2
        // and page is slot 1, so the indices must stay in step with the id and tag assignments.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // These are the three views mapBindings found by tag.
        this.emptySmartPic.setTag(null);
        this.page.setTag(null);
        this.smartPicContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly the bit that executeBindings checks, so a full invalidation
                // restyles both views.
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
        // The layout declares no variables, so nothing is stored for any id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false every time, since no observable fields exist.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags inside the lock lets an invalidation that arrives during the pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction, dirtyFlags is 0x1 and 0x1 & 0x1 is nonzero, so both
        // shapes are applied. A second pass without invalidation sees 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            // Both calls take only literals, so their results are the same on every run.
            BindingAdaptersKt.setRoundShape(this.emptySmartPic, 16.0f, null, null, null, "#ffffff", null, null);
            BindingAdaptersKt.setRoundShape(this.page, 16.0f, null, null, null, "#0f343840", null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
