/*
 * Builds the binding for the company information cell. mapBindings finds each view by id and puts
 * it in a 40-slot array, and the private constructor hands the slots to the superclass constructor
 * in a fixed order. A static table maps each view id to its slot, and each slot's position decides
 * which constructor argument, and so which field, the view fills. The layout binds no variables
 * and observes no fields. The dirty flag therefore only marks a rebind as pending after
 * construction or invalidateAll, until executeBindings clears it.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.draralia.webappalba.m.R;

/**
 * Maps the views of detail_company_info_cell_layout.xml by id; no expressions are bound.
 */
public class DetailCompanyInfoCellLayoutBindingImpl extends DetailCompanyInfoCellLayoutBinding {

    /**
     * Null, so mapBindings treats no child view as an included layout that needs its own binding.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Id-to-slot table that mapBindings reads: a view whose id is a key is stored at that slot of
     * the bindings array. Slot 0 is not listed because it holds the view the constructor treats as
     * rootLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 through 39 without gaps. Reordering or inserting entries here without
        // changing the cast list below puts views in the wrong fields or makes a cast throw
        // ClassCastException.
        sViewsWithIds.put(R.id.company_info_layout, 1);
        sViewsWithIds.put(R.id.company_icon, 2);
        sViewsWithIds.put(R.id.company_title_text, 3);
        sViewsWithIds.put(R.id.company_text, 4);
        sViewsWithIds.put(R.id.company_info_detail, 5);
        sViewsWithIds.put(R.id.infoLayout, 6);
        sViewsWithIds.put(R.id.label_text, 7);
        sViewsWithIds.put(R.id.value_text, 8);
        sViewsWithIds.put(R.id.unit_text, 9);
        sViewsWithIds.put(R.id.extra_text, 10);
        sViewsWithIds.put(R.id.arrow_icon, 11);
        sViewsWithIds.put(R.id.status_layout, 12);
        sViewsWithIds.put(R.id.status_icon, 13);
        sViewsWithIds.put(R.id.action_layout, 14);
        sViewsWithIds.put(R.id.action_text, 15);
        sViewsWithIds.put(R.id.safety_status_layout, 16);
        sViewsWithIds.put(R.id.safetyText, 17);
        sViewsWithIds.put(R.id.safety_action_layout, 18);
        sViewsWithIds.put(R.id.safety_action_text, 19);
        sViewsWithIds.put(R.id.safety_label_text, 20);
        sViewsWithIds.put(R.id.safety_value_text, 21);
        sViewsWithIds.put(R.id.safety_title_text, 22);
        sViewsWithIds.put(R.id.four_insurance_msg_container, 23);
        sViewsWithIds.put(R.id.safety_layout, 24);
        sViewsWithIds.put(R.id.safetyIcon, 25);
        // Slots 26 and 27 are cast to CommomItemView and slot 39 to CompanySafetyInfo, so the
        // views at those ids must be of those classes.
        sViewsWithIds.put(R.id.safety_item_view, 26);
        sViewsWithIds.put(R.id.common_item_view, 27);
        sViewsWithIds.put(R.id.rowContainerLayout, 28);
        sViewsWithIds.put(R.id.employer_call_container, 29);
        sViewsWithIds.put(R.id.safetyCallText, 30);
        sViewsWithIds.put(R.id.detail_layout, 31);
        sViewsWithIds.put(R.id.subtitle_text, 32);
        sViewsWithIds.put(R.id.title_text, 33);
        sViewsWithIds.put(R.id.safety_name_text, 34);
        sViewsWithIds.put(R.id.safety_extra_text, 35);
        sViewsWithIds.put(R.id.count_text, 36);
        sViewsWithIds.put(R.id.reportText, 37);
        sViewsWithIds.put(R.id.voiceReportLayout, 38);
        sViewsWithIds.put(R.id.company_safety_info, 39);
    }

    /**
     * Public entry point for the binding library. It calls mapBindings on root to get the filled
     * array, then delegates to the private constructor that unpacks it.
     */
    public DetailCompanyInfoCellLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 40 is the highest slot, 39, plus one for slot 0. It must grow with any new
        // entry in the table, or the new slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private DetailCompanyInfoCellLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed, then each slot cast to the type the
        // superclass expects at that position. A slot whose id is not found in the tree stays null
        // in the array and is passed on as null.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (kr.co.draralia.webappalba.m.detail.cell.CommomItemView) bindings[26]
            , (kr.co.draralia.webappalba.m.detail.cell.CommomItemView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (kr.co.draralia.webappalba.m.detail.common.CompanySafetyInfo) bindings[39]
            );
        // Clears the root view's tag before setRootTag below attaches this binding to the root.
        this.rootLayout.setTag(null);
        // Records this binding on root, so the binding library can hand back this object for that
        // view later.
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones start value with the
        // single dirty bit and schedules a rebind.
        invalidateAll();
    }

    /**
     * One bit is enough because there are no variables whose changes need bits of their own.
     */
    @Override
    public void invalidateAll() {
        // Writes the flag under the same lock that hasPendingBindings and executeBindings use.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; asks ViewDataBinding to schedule executeBindings.
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until executeBindings sets the flags back to
     * 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and reports it as set without storing the value, since no expression
     * in the layout reads a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Never asks for a rebind on a field change, in line with the zero local fields passed to the
     * superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions there is nothing to write to the views, so this only resets the flags.
     * The views keep whatever the app sets on them directly.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
