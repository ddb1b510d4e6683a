/*
 * Binds the cell layout by mapping eleven views into slots, then on a rebind gives contentLayout a
 * rounded background with the colour string #ffffff through a shared binding adapter.
 * invalidateAll sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags
 * under the lock, and applies the background only if that bit was set. There are no variables or
 * observable fields, so only invalidateAll can make the cell pending again.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import kr.co.draralia.webappalba.m.R;

import kr.co.draralia.webappalba.m.detail.cell.CommomItemView;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class DetailRecruitTermCellLayoutBindingImpl extends DetailRecruitTermCellLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 2 to 10. Slot 0 is the root, and slot 1 comes from a tagged view that has
        // no id, which is why mapBindings is given 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_layout, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tag_layout_3, 4);
        sViewsWithIds.put(R.id.description_text, 5);
        sViewsWithIds.put(R.id.titleText_6, 6);
        sViewsWithIds.put(R.id.subtitle_text, 7);
        sViewsWithIds.put(R.id.company_item_view, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.button_next, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DetailRecruitTermCellLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DetailRecruitTermCellLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. The casts follow the
        // base constructor's parameter order, not slot order, so each must match the view type at
        // its slot.
        super(bindingComponent, root, 0
            , (CommomItemView) bindings[10]
            , (AppCompatTextView) bindings[6]
            , (CommomItemView) bindings[8]
            , (View) bindings[9]
            , (AppCompatTextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[7]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Both views that the layout tagged have their tags cleared before setRootTag stores this
        // binding on the root. contentLayout keeps its field reference, since executeBindings
        // styles it.
        this.mboundView0.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Invoked last, so the first binding pass sees fully assigned fields and applies the
        // background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The start value is all ones. This narrows it to the one bit that executeBindings
            // tests.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // No variable ids exist. Every id is answered with true, and nothing is kept.
            return variableSet;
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // With no observable fields, a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means an invalidateAll that arrives during
            // the pass sets the bit again for the next pass, so the request is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction mDirtyFlags is 0x1, so 0x1 & 0x1 is nonzero and the
        // background is set. A second pass with no invalidateAll in between sees 0 and skips the
        // call.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdaptersKt.setRoundedBackground(this.contentLayout, 0.0f, null, ((float) 16.0), ((float) 16.0), "#ffffff", null, null);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
