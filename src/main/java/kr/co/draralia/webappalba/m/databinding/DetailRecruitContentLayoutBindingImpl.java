/*
 * Binds the recruit-content layout to its typed view fields. A static table assigns each of 18
 * view ids a slot, `mapBindings` fills a 19-slot array from the inflated tree, and the constructor
 * passes the cast slots to the superclass. Unlike a layout wrapped in an unnamed root, the root
 * `ConstraintLayout` here is itself a superclass field, `recruitContainer`. A dirty flag guarded
 * by the instance lock records whether a rebind is pending, and binding only clears it.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.draralia.webappalba.m.R;

public class DetailRecruitContentLayoutBindingImpl extends DetailRecruitContentLayoutBinding {

    /**
     * Null means no included layouts need resolving.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each `R.id` to slots 1 through 18. Slot 0 is the root, which the table does not
        // list. A new id requires a new slot here and a larger count in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.jobkind_container, 2);
        sViewsWithIds.put(R.id.jobkind, 3);
        sViewsWithIds.put(R.id.recruit_employee_num_container, 4);
        sViewsWithIds.put(R.id.recruit_employee_num, 5);
        sViewsWithIds.put(R.id.recruit_field_container, 6);
        sViewsWithIds.put(R.id.recruit_field_content, 7);
        sViewsWithIds.put(R.id.recruit_kind_container, 8);
        sViewsWithIds.put(R.id.recruit_kind, 9);
        sViewsWithIds.put(R.id.etc_container, 10);
        sViewsWithIds.put(R.id.welfare_container, 11);
        sViewsWithIds.put(R.id.welfare, 12);
        sViewsWithIds.put(R.id.line1, 13);
        sViewsWithIds.put(R.id.recruit_special_term_container, 14);
        sViewsWithIds.put(R.id.recruit_special_term, 15);
        sViewsWithIds.put(R.id.line2, 16);
        sViewsWithIds.put(R.id.recruit_etc_term_container, 17);
        sViewsWithIds.put(R.id.recruit_etc_term, 18);
    }

    public DetailRecruitContentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots means 18 mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DetailRecruitContentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For instance, `bindings[0]`, the root,
        // is passed sixth because it fills `recruitContainer`, and `bindings[10]`,
        // `etc_container`, comes first. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (kr.co.draralia.webappalba.m.customview.CTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            );
        // The root field is cleared directly because no separate private root field exists here.
        this.recruitContainer.setTag(null);
        // Stores this binding on the root so the library can find it from that view.
        setRootTag(root);
        // Runs after every field is set, so the first requested rebind sees a complete binding.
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
