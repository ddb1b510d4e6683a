/*
 * Concrete binding for biz_home_recommend_applicant_item that resolves twelve views once and gives
 * three of them a rounded outline. No variable or observed field feeds it, and invalidateAll only
 * ever sets 0x1. The first pass after construction styles applicant1, applicant2 and
 * applicantMoreBtn, and later passes style them again only after another invalidateAll.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class BizHomeRecommendApplicantItemBindingImpl extends BizHomeRecommendApplicantItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids cover slots 4 to 11. Slots 1 to 3 (the two applicant containers and the more button)
        // and slot 0 (the root) are found by tag, and those four are the views cleared with
        // setTag(null).
        sViewsWithIds.put(R.id.photo_1, 4);
        sViewsWithIds.put(R.id.name_1, 5);
        sViewsWithIds.put(R.id.career_1, 6);
        sViewsWithIds.put(R.id.photo_2, 7);
        sViewsWithIds.put(R.id.name_2, 8);
        sViewsWithIds.put(R.id.career_2, 9);
        sViewsWithIds.put(R.id.overlap_more_icon, 10);
        sViewsWithIds.put(R.id.overlap_more_text, 11);
    }
    /**
     * The root ConstraintLayout is not exposed by the base class, so it is held here and used only
     * to clear its lookup tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public BizHomeRecommendApplicantItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 12 covers slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BizHomeRecommendApplicantItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the slot mapping: career1 takes bindings[6] because R.id.career_1 maps to 6,
        // and photo2 takes bindings[7] from R.id.photo_2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            );
        this.applicant1.setTag(null);
        this.applicant2.setTag(null);
        this.applicantMoreBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules the first pass, which draws the outlines below.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x1, 0x1 & 0x1 = 1, and all three
        // outlines are drawn; once the flags are cleared to 0 the outlines are skipped.
        if ((dirtyFlags & 0x1L) != 0) {
            // All three views get the same arguments: 12.0f, the color strings "#ffffff" and
            // "#eaeef3", and 1.0f, with null for the other options.
            BindingAdaptersKt.setRoundShape(this.applicant1, 12.0f, null, null, null, "#ffffff", "#eaeef3", 1.0f);
            BindingAdaptersKt.setRoundShape(this.applicant2, 12.0f, null, null, null, "#ffffff", "#eaeef3", 1.0f);
            BindingAdaptersKt.setRoundShape(this.applicantMoreBtn, 12.0f, null, null, null, "#ffffff", "#eaeef3", 1.0f);
        }
    }
}
