/*
 * Binds push_set_smart_item_layout to a single boolean, expanded, that switches between a detail
 * section and a divider. setExpanded stores the value, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears the bits, applies a rounded
 * background to labelView only on a full invalidation, and on either bit shows exactly one of
 * detailLayout and the divider.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class PushSetSmartItemLayoutBindingImpl extends PushSetSmartItemLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * These IDs fill slots 4 to 11; slots 0 to 3 (the root, the divider, detailLayout and
     * labelView) are not looked up by ID here.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.header_layout_8, 4);
        viewIdMap.put(R.id.action_view, 5);
        viewIdMap.put(R.id.check_box_2, 6);
        viewIdMap.put(R.id.count_view, 7);
        viewIdMap.put(R.id.value_view, 8);
        viewIdMap.put(R.id.caption_view, 9);
        viewIdMap.put(R.id.status_view, 10);
        viewIdMap.put(R.id.hint_view, 11);
    }
    private final LinearLayout rootLayout;
    private final View dividerView;
    private long dirtyFlags = -1;
    public PushSetSmartItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    private PushSetSmartItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // labelView takes slot 3, detailLayout slot 2, headerLayout slot 4 (R.id.header_layout_8)
        // and checkBox slot 6 (R.id.check_box_2); the rest match their IDs. The 0 observed fields
        // reflect that expanded is a plain boolean.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // labelView's tag is set to the string "1", while the other bound views have theirs
        // cleared.
        this.labelView.setTag("1");
        this.detailLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is the divider; the parent does not expose it, so this class keeps its own
        // reference in order to toggle its visibility.
        this.dividerView = (View) bindings[1];
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the expanded variable; the value must be a non-null Boolean, because the cast
        // unboxes it.
        if (6 == variableId) {
            setExpanded((boolean) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone triggers the background step, and because it also lies inside the 0x3
            // mask, visibility is reapplied as well.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after setExpanded(true) the flags are 0x1, so detailLayout becomes VISIBLE and
        // the divider GONE, and the background is not applied again.
        boolean expanded = mExpanded;
        int expandedViewVISIBLEViewGONE = 0;
        int expandedViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read expanded ? View.VISIBLE : View.GONE
                expandedViewVISIBLEViewGONE = ((expanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read expanded ? View.GONE : View.VISIBLE
                expandedViewGONEViewVISIBLE = ((expanded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs only on a full invalidation (the first bind or invalidateAll), since all the
        // arguments are constants.
        if ((dirtyFlags & 0x2L) != 0) {

                    BindingAdaptersKt.setRoundedBackground(
                        this.labelView, 6.0f, null, null, null, "#f3f4f7", "#e1e7f0", 1.0f
            );
        }
        // The two views always get opposite visibilities; the default collapsed state hides
        // detailLayout and shows the divider.
        if ((dirtyFlags & 0x3L) != 0) {

            this.detailLayout.setVisibility(expandedViewVISIBLEViewGONE);
            this.dividerView.setVisibility(expandedViewGONEViewVISIBLE);
        }
    }
}
