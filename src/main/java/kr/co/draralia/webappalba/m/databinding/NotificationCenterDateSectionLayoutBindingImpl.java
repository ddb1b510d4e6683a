/*
 * Binds a notification date section layout with a ConstraintLayout root and eight id-mapped
 * children. The children go to the superclass and the root is kept privately. The constructor
 * clears the root's layout tag, sets this binding as the root tag and invalidates. The scheduled
 * executeBindings pass clears the dirty flag and writes nothing, and with no variables or observed
 * fields, later passes follow only invalidateAll.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public class NotificationCenterDateSectionLayoutBindingImpl extends NotificationCenterDateSectionLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // R.id.image fills slot 3, which the constructor casts and passes as arrowIcon. Slot
        // numbers, not names, decide which field gets which view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footerLayout_3, 1);
        sViewsWithIds.put(R.id.bottom_divider_2, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.separator_view, 4);
        sViewsWithIds.put(R.id.avatar_image, 5);
        sViewsWithIds.put(R.id.content_layout_2, 6);
        sViewsWithIds.put(R.id.titleText_3, 7);
        sViewsWithIds.put(R.id.countText_4, 8);
    }
    // views
    private final ConstraintLayout mboundView0;

    public NotificationCenterDateSectionLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 9: the root at slot 0 plus slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NotificationCenterDateSectionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (View) bindings[4]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[6]
            , (AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[8]
            , (View) bindings[2]
            );
        // The root is kept only here, not as a superclass field.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
                // One invalidate bit replaces the all-ones start value, so hasPendingBindings
                // reports true until the pass runs.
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
