/*
 * Concrete binding for biz_home_notify_item that maps its five views, accepts the viewModel
 * variable by id, and styles the count view. In the constructor, invalidateAll sets bit 0x2 and
 * requests a rebind. The pass that follows runs executeBindings, and that bit leads to one
 * setRoundShape call on count. Later passes repeat the call only after another invalidateAll.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class BizHomeNotifyItemBindingImpl extends BizHomeNotifyItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only icon, notice_message and arrow are found by id, at slots 2 to 4. Count (slot 1) and
        // the root container (slot 0) are found by their tags, which is why only those two get
        // setTag(null) below.
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.notice_message, 3);
        sViewsWithIds.put(R.id.arrow, 4);
    }

    private long mDirtyFlags = -1L;
    public BizHomeNotifyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BizHomeNotifyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the base parameters, not in slot order: arrow is slot
        // 4, count is 1, icon is 2, noticeMessage is 3 and the container is 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.count.setTag(null);
        this.noticeMessageContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one that executeBindings tests before styling count; setting it
                // replaces the all-ones initial value.
                mDirtyFlags = 0x2L;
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
        // Returns false for any id other than viewModel, which tells the caller that the variable
        // is not part of this layout.
        boolean variableSet = true;
            // 10 is the generated variable id of viewModel
            if (10 == variableId) {
                setViewModel((BizHomeViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BizHomeViewModel ViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: on a fresh binding the flags are 0x2, 0x2 & 0x2 = 2 is non-zero, and the shape
        // is applied; a pass with flags 0 skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            // Passes 8.0f, the color string "#f04452" and null for the other options to the
            // adapter in BindingAdaptersKt.
            BindingAdaptersKt.setRoundShape(this.count, 8.0f, null, null, null, "#f04452", null, null);
        }
    }
}
