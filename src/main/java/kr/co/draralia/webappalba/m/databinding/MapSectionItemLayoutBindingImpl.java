/*
 * Binds a map-section item layout of seventeen views: a FrameLayout root at slot 0 and sixteen
 * children found by resource id, which are looked up once and passed to the superclass as fields.
 * The constructor maps the views, tags the root with this binding and calls invalidateAll, which
 * schedules an executeBindings pass. That pass only clears the dirty flag and writes nothing to
 * the views.
 */
package kr.co.draralia.webappalba.m.databinding;

import kr.co.draralia.webappalba.m.R;
import android.widget.LinearLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MapSectionItemLayoutBindingImpl extends MapSectionItemLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child's resource id to its slot in the bindings array. mapBindings puts the view
     * with that id at that index, so each index must match the cast the private constructor
     * applies to it. For example, the view with id titleText lands at 2 and is cast to
     * AppCompatTextView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomLayout_4, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.info_text_3, 3);
        sViewsWithIds.put(R.id.wage_text_2, 4);
        sViewsWithIds.put(R.id.category_text, 5);
        sViewsWithIds.put(R.id.view_2, 6);
        sViewsWithIds.put(R.id.tag_text3, 7);
        sViewsWithIds.put(R.id.tag_text1, 8);
        sViewsWithIds.put(R.id.tag_text2, 9);
        sViewsWithIds.put(R.id.detail_layout, 10);
        sViewsWithIds.put(R.id.address_text, 11);
    sViewsWithIds.put(R.id.footerLayout, 12);
    sViewsWithIds.put(R.id.valueText1, 13);
    sViewsWithIds.put(R.id.valueText4, 14);
    sViewsWithIds.put(R.id.listTypeContainer, 15);
    sViewsWithIds.put(R.id.subtitleText, 16);
    }
    // views
    private final FrameLayout mboundView0;

    public MapSectionItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the array size: slot 0 holds the root and slots 1 to 16 come from sViewsWithIds.
        // An index of 17 or more in the table would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MapSectionItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count, so this binding has no slots for observable fields.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[6]
            , (FrameLayout) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (LinearLayout) bindings[15], (TextView) bindings[16]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root. setRootTag then stores this
        // binding under its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the invalidate bit set, so a first executeBindings pass is scheduled.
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
            // Any bit left in mDirtyFlags means executeBindings has not run since the last
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value is replaced by the single
                // invalidate bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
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
