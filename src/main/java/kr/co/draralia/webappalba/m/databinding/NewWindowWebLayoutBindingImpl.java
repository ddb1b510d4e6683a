/*
 * Binds the web window layout: the LinearLayout root at slot 0 and five id-mapped views, one of
 * which is wrapped in its own JobDetailTitleLayoutBinding. The constructor maps the views, clears
 * the root's layout tag, tags the root with this binding and invalidates. executeBindings then
 * only clears the dirty flag, because nothing here writes view values.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public class NewWindowWebLayoutBindingImpl extends NewWindowWebLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // title_binding at slot 1 is the root of an included layout; it is bound below rather than
        // cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_binding, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.left_frame, 3);
        sViewsWithIds.put(R.id.right_frame, 4);
        sViewsWithIds.put(R.id.close_button, 5);
    }

    public NewWindowWebLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewWindowWebLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (bindings[1] != null) ? JobDetailTitleLayoutBinding.bind((View) bindings[1]) : null
            , (LinearLayout) bindings[0]
            , (ScrollView) bindings[2]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[4]
            );
        // Clears the layout tag that mapBindings read from the root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
        synchronized(this) {
                // The single invalidate bit replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
