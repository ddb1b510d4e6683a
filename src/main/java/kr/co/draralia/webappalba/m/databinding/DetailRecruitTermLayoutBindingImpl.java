/*
 * Concrete binding for detail_recruit_term_layout. It locates the views, hands them to the
 * abstract parent and applies one fixed styling call. The constructor maps the views into an
 * 18-slot array, assigns them, clears the tags used to find the views without ids, and calls
 * invalidateAll, which sets dirty bit 0x1 and schedules a rebind. executeBindings later takes and
 * clears the flags under the object's lock and, when bit 0x1 was set, styles
 * qualificationAgeNotifyContainer. No variables or observable fields are tracked, so after that
 * first pass only another invalidateAll marks the binding dirty again.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.draralia.webappalba.m.R;

public class DetailRecruitTermLayoutBindingImpl extends DetailRecruitTermLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are left out because
        // those views are found by their binding tags, not by id.
        sViewsWithIds.put(R.id.tab_container, 2);
        sViewsWithIds.put(R.id.recurit_container, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.recruit_period_container, 5);
        sViewsWithIds.put(R.id.recruit_period, 6);
        sViewsWithIds.put(R.id.endday_alrim, 7);
        sViewsWithIds.put(R.id.reg_calendar, 8);
        sViewsWithIds.put(R.id.qualification_career_container, 9);
        sViewsWithIds.put(R.id.qualification_career, 10);
        sViewsWithIds.put(R.id.qualification_sex_container, 11);
        sViewsWithIds.put(R.id.qualification_sex, 12);
        sViewsWithIds.put(R.id.qualification_age_container, 13);
        sViewsWithIds.put(R.id.qualification_age, 14);
        sViewsWithIds.put(R.id.qualification_age_notify_description, 15);
        sViewsWithIds.put(R.id.qualification_education_container, 16);
        sViewsWithIds.put(R.id.qualification_education, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DetailRecruitTermLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, covering slots 0 to 17, and 17 is the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DetailRecruitTermLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array slot is cast to the type the parent constructor expects; for example, slot 7
        // becomes enddayAlrim and slot 1 becomes qualificationAgeNotifyContainer. Reordering these
        // arguments would assign views to the wrong fields or fail the casts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root LinearLayout. It is kept privately and not exposed as a public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Its tag was needed only so that mapBindings could locate this view, so it is cleared
        // once mapping is done.
        this.qualificationAgeNotifyContainer.setTag(null);
        // Stores this binding on the root view, so that a later bind call on the same view can
        // find it.
        setRootTag(root);
        // Called only after every field is assigned, because the rebind it schedules reads
        // qualificationAgeNotifyContainer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit 0x1, the only bit
                // executeBindings checks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not yet consumed an invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are matched. Any id and value are accepted without being stored, and
        // true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change notification
        // ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. An invalidation that arrives during
        // the work below therefore sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Passes 7.0f and the string "#f0f2f5", with the other slots null. Because this
                // runs only when bit 0x1 is set, the styling is applied on the first pass and
                // again after each invalidateAll.
                kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.qualificationAgeNotifyContainer, 7.0f, null, null, null, "#f0f2f5", null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
