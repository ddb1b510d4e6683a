/*
 * Binds the company-info detail layout to typed view fields. A static table gives each view id a
 * slot number, `mapBindings` fills an array from the inflated tree using those numbers, and the
 * private constructor passes the slots, cast to their widget types, to the superclass fields. The
 * root `FrameLayout` in slot 0 is kept privately. One `long` of dirty flags, read and written
 * while synchronized on the instance, records whether a rebind is pending: `invalidateAll` sets
 * it, `executeBindings` clears it and `hasPendingBindings` reads it. No variables or observable
 * fields are bound, so the remaining overrides only return fixed values.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.draralia.webappalba.m.R;

public class DetailCompanyInfoBindingImpl extends DetailCompanyInfoBinding {

    /**
     * Null means the layout has no included layouts for `mapBindings` to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are `R.id` values and values are slots in the bindings array. The ids here take
        // slots 1 through 59, and slot 0 is the root, which is why 60 is passed to `mapBindings`.
        // Adding a view with an id means adding an entry here with the next free slot and raising
        // that count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.company_info_container, 1);
        sViewsWithIds.put(R.id.reputation_question, 2);
        sViewsWithIds.put(R.id.company_info_detail, 3);
        sViewsWithIds.put(R.id.head_info_container, 4);
        sViewsWithIds.put(R.id.company_logo, 5);
        sViewsWithIds.put(R.id.interest_corp_icon, 6);
        sViewsWithIds.put(R.id.company_name, 7);
        sViewsWithIds.put(R.id.service_title, 8);
        sViewsWithIds.put(R.id.four_insurance_container, 9);
        sViewsWithIds.put(R.id.unemployment_insurance, 10);
        sViewsWithIds.put(R.id.occupational_health, 11);
        sViewsWithIds.put(R.id.national_pension, 12);
        sViewsWithIds.put(R.id.health_insurance, 13);
        sViewsWithIds.put(R.id.insurance_qustion, 14);
        sViewsWithIds.put(R.id.safety_company_container, 15);
        sViewsWithIds.put(R.id.safety_company, 16);
        sViewsWithIds.put(R.id.ceo_name_container, 17);
        sViewsWithIds.put(R.id.ceo_name, 18);
        sViewsWithIds.put(R.id.employer_container, 19);
        sViewsWithIds.put(R.id.company_employer_name, 20);
        sViewsWithIds.put(R.id.employer_call_container, 21);
        sViewsWithIds.put(R.id.employer_call, 22);
        sViewsWithIds.put(R.id.safe_number_container, 23);
        sViewsWithIds.put(R.id.safe_number_use_msg, 24);
        sViewsWithIds.put(R.id.safe_number_receivable, 25);
        sViewsWithIds.put(R.id.fax_container, 26);
        sViewsWithIds.put(R.id.fax_view, 27);
        sViewsWithIds.put(R.id.employer_email_container, 28);
        sViewsWithIds.put(R.id.company_email, 29);
        sViewsWithIds.put(R.id.job_alert_msg_container, 30);
        sViewsWithIds.put(R.id.labor_overdue_container, 31);
        sViewsWithIds.put(R.id.labor_msg_container, 32);
        sViewsWithIds.put(R.id.labor_overdue_icon, 33);
        sViewsWithIds.put(R.id.labor_overdue_msg, 34);
        sViewsWithIds.put(R.id.labor_overdue_arrow, 35);
        sViewsWithIds.put(R.id.bodcom_container, 36);
        sViewsWithIds.put(R.id.badcom, 37);
        sViewsWithIds.put(R.id.adult_container, 38);
        sViewsWithIds.put(R.id.adult_msg, 39);
        sViewsWithIds.put(R.id.policy_container, 40);
        sViewsWithIds.put(R.id.policy, 41);
        sViewsWithIds.put(R.id.pishing_container, 42);
        sViewsWithIds.put(R.id.pishing_icon, 43);
        sViewsWithIds.put(R.id.pishing_msg1, 44);
        sViewsWithIds.put(R.id.report_text, 45);
        sViewsWithIds.put(R.id.fake_info_container, 46);
        sViewsWithIds.put(R.id.fake_icon, 47);
        sViewsWithIds.put(R.id.fake_title, 48);
        sViewsWithIds.put(R.id.copyright_textview, 49);
        sViewsWithIds.put(R.id.copyright_textview2, 50);
        sViewsWithIds.put(R.id.four_insurance_guide_container, 51);
        sViewsWithIds.put(R.id.four_insurance_msg_container, 52);
        sViewsWithIds.put(R.id.four_insurance_title, 53);
        sViewsWithIds.put(R.id.four_insurance_msg, 54);
        sViewsWithIds.put(R.id.tooltip_close, 55);
        sViewsWithIds.put(R.id.four_insurance_arrow, 56);
        sViewsWithIds.put(R.id.safe_number_guide, 57);
        sViewsWithIds.put(R.id.guide_title, 58);
        sViewsWithIds.put(R.id.guide_close, 59);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DetailCompanyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 60 is the array length: 59 mapped ids plus the root in slot 0. `mapBindings` walks
        // the tree under `root` and stores each view it finds at the slot the table gives for its
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    private DetailCompanyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the superclass constructor's parameter order, not slot order. For
        // example, the first argument, `bindings[38]`, is `adult_container` according to the
        // table, and slot 37 (`badcom`) comes third. The leading 0 is the local field count,
        // meaning no observable fields are watched. A wrong slot here yields a
        // `ClassCastException` or the wrong view in a field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[56]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.TextView) bindings[54]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.TextView) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.CompanySafetyInfo) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[55]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 always holds the root of the mapped tree.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag left on the root view after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library's lookup by view can return it
        // later.
        setRootTag(root);
        // Runs last so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
