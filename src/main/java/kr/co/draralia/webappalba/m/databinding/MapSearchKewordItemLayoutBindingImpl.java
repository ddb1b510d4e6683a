/*
 * Binds the keyword item layout, which has no expressions. mapBindings collects the views into
 * nine slots and the constructor hands them to the base class. The dirty-flag cycle still runs,
 * but executeBindings only clears the flag. Nothing is observed, so rebinds come only from
 * invalidateAll.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MapSearchKewordItemLayoutBindingImpl extends MapSearchKewordItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are ids for slots 1 to 8. Slot 0 is the root, which is located through its binding tag
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.iv_leading_icon, 1);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.keyword_text, 2);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.keyword_container, 3);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.tags_layout, 4);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.scroll_View, 5);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.remove_button, 6);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.iv_trailing_icon, 7);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.view, 8);
    }

    public MapSearchKewordItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 has to cover slots 0 to 8 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MapSearchKewordItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because the item reads no LiveData.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.HorizontalScrollView) bindings[3]
            , (android.view.View) bindings[8]
            );
        // Only the root carried a binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag this binding uses.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is registered, so no observed slot can report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view depends on data, so a pass only resets the flags. This makes hasPendingBindings
     * false again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
