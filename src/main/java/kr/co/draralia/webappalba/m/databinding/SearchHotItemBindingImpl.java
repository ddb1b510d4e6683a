/*
 * Binds the row described by SearchHotItemBinding: mapBindings collects four views, the root in
 * slot 0 and three children found by id, and passes them to the parent constructor. With no
 * variable or observed field, executeBindings only clears the dirty flag.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public class SearchHotItemBindingImpl extends SearchHotItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_icon, 1);
        sViewsWithIds.put(R.id.title_2, 2);
        // start_icon goes to slot 1, title_2 to slot 2 and end_icon to slot 3, so the title field
        // is the view whose id is title_2.
        sViewsWithIds.put(R.id.end_icon, 3);
    }
    private long mDirtyFlags = -1L;

    public SearchHotItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchHotItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameters: the root, then title from slot 2,
        // startIcon from slot 1 and endIcon from slot 3. A view of another type in the layout
        // makes these casts throw ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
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
}
