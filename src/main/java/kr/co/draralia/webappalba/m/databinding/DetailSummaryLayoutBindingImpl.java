/*
 * Concrete binding for detail_summary_layout that locates the views and passes them to the
 * abstract parent without binding any data. The constructor maps the views into a 19-slot array,
 * keeps the root FrameLayout privately, clears its tag, stores the binding on the root and calls
 * invalidateAll. invalidateAll sets dirty bit 0x1 and schedules a rebind. executeBindings then
 * only clears the flags, so the sole effect of a rebind is that hasPendingBindings turns false.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.draralia.webappalba.m.R;

public class DetailSummaryLayoutBindingImpl extends DetailSummaryLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids fill slots 1 to 18. Slot 0, the root FrameLayout, is found by its tag instead.
        sViewsWithIds.put(R.id.top_space, 1);
        sViewsWithIds.put(R.id.summary_container, 2);
        sViewsWithIds.put(R.id.summary_content_container, 3);
        sViewsWithIds.put(R.id.work_photo_container, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.mask, 6);
        sViewsWithIds.put(R.id.page_view, 7);
        sViewsWithIds.put(R.id.work_photo_line, 8);
        sViewsWithIds.put(R.id.job_reg_date, 9);
        sViewsWithIds.put(R.id.constract_container, 10);
        sViewsWithIds.put(R.id.work_contract, 11);
        sViewsWithIds.put(R.id.gmark, 12);
        sViewsWithIds.put(R.id.job_title, 13);
        sViewsWithIds.put(R.id.company_name, 14);
        sViewsWithIds.put(R.id.line, 15);
        sViewsWithIds.put(R.id.summary_menu_container, 16);
        sViewsWithIds.put(R.id.company_logo_container, 17);
        sViewsWithIds.put(R.id.company_logo, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DetailSummaryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, covering slots 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DetailSummaryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the parent constructor's parameters; for example, slot
        // 18 becomes companyLogo and slot 13 becomes jobTitle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (kr.co.draralia.webappalba.m.customview.CTextView) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[1]
            , (kr.co.draralia.webappalba.m.widget.WrappedViewPager) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Slot 0 is the root FrameLayout, kept private because the parent has no field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag only let mapBindings find the root, so it is cleared afterwards.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, and leaves one pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0x1 under the lock, so that
                // hasPendingBindings reports true until the rebind runs.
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
        // No variable id is matched or stored, and true is returned for any input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change notification marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags. No view is changed here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
