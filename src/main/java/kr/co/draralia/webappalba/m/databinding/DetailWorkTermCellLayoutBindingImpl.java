/*
 * Fills the cell's view references and styles four of them, with no data variables. The
 * constructor collects eighteen slots, clears the binding tags on the four tagged views, records
 * the binding on the root and calls invalidateAll, which sets bit 0x1. executeBindings clears the
 * flags. While that bit is set, it passes fixed float values and colour strings to
 * BindingAdaptersKt.setRoundedBackground, adding a second colour string and 1f for layoutFirst.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class DetailWorkTermCellLayoutBindingImpl extends DetailWorkTermCellLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen ids fill slots 4 to 17. Slots 0 to 3 hold the tagged views layoutTerm,
        // layoutFirst, tvNote2 and tvExtra2.
        sViewsWithIds = new SparseIntArray();
        // The tv_term and tv_value ids go to the fields with the same number. R.id.title ends up
        // in tvExtra3.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.layout_second, 5);
        sViewsWithIds.put(R.id.tv_value3, 6);
        sViewsWithIds.put(R.id.tv_term2, 7);
        sViewsWithIds.put(R.id.tv_value2, 8);
        sViewsWithIds.put(R.id.tv_term3, 9);
        sViewsWithIds.put(R.id.tv_value1, 10);
        sViewsWithIds.put(R.id.tv_term1, 11);
        sViewsWithIds.put(R.id.company_item_view, 12);
        sViewsWithIds.put(R.id.layout_fourth, 13);
        sViewsWithIds.put(R.id.tv_note1, 14);
        sViewsWithIds.put(R.id.layout_third, 15);
        sViewsWithIds.put(R.id.tv_extra1, 16);
        sViewsWithIds.put(R.id.footerLayout, 17);
    }

    public DetailWorkTermCellLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots, indexes 0 to 17. The count must cover the highest index in the map, or
        // mapBindings would have no slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DetailWorkTermCellLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (kr.co.draralia.webappalba.m.detail.cell.CommomItemView) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (kr.co.draralia.webappalba.m.detail.cell.CommomItemView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.layoutFirst.setTag(null);
        this.tvExtra2.setTag(null);
        this.layoutTerm.setTag(null);
        this.tvNote2.setTag(null);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses. Construction replaces the field's
                // all-ones starting value with it before any pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        // Example: after invalidateAll the copy is 0x1, so all four calls run. A later pass with
        // no new invalidateAll sees 0 and changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdaptersKt.setRoundedBackground(this.layoutFirst, 6f, 6f, 6f, 6f, "#ffffff", "#e5e8ec", 1f);
            BindingAdaptersKt.setRoundedBackground(this.tvExtra2, 4f, 4f, 4f, 4f, "#f7f8fa", null, null);
            BindingAdaptersKt.setRoundedBackground(this.layoutTerm, 16f, 16f, 16f, 16f, "#ffffff", null, null);
            BindingAdaptersKt.setRoundedBackground(this.tvNote2, 4f, 4f, 4f, 4f, "#f7f8fa", null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
