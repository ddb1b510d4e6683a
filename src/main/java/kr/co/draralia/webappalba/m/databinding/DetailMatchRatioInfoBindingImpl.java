/*
 * Binds the match-ratio info layout to its typed view fields. A static table assigns each of 14
 * view ids a slot, `mapBindings` fills a 15-slot array from the inflated tree, and the constructor
 * hands the slots, cast to their types, to the superclass. A synchronized dirty flag tracks
 * whether a rebind is pending, though binding only clears it because the layout has no variables
 * or expressions.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.draralia.webappalba.m.R;

public class DetailMatchRatioInfoBindingImpl extends DetailMatchRatioInfoBinding {

    /**
     * Null tells `mapBindings` there are no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each `R.id` to its slot in the bindings array, from 1 to 14; slot 0 is reserved for
        // the root. A new view id needs a new slot here and a larger count in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.match_ratio_container, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.match_username, 3);
        sViewsWithIds.put(R.id.seekArc2, 4);
        sViewsWithIds.put(R.id.ratio_text_container, 5);
        sViewsWithIds.put(R.id.match_ratio, 6);
        sViewsWithIds.put(R.id.match_ratio_text, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.apply_ment, 9);
        sViewsWithIds.put(R.id.guide_container, 10);
        sViewsWithIds.put(R.id.guide_title, 11);
        sViewsWithIds.put(R.id.match_ratio_guide_close, 12);
        sViewsWithIds.put(R.id.guide_msg, 13);
        sViewsWithIds.put(R.id.match_ratio_resume_modify, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DetailMatchRatioInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots means the root plus 14 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DetailMatchRatioInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For instance, the first is
        // `bindings[9]`, which the table assigns to `apply_ment`, matching `applyMent`. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (kr.co.draralia.webappalba.m.widget.CharacterWrapTextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.marcinmoskala.arcseekbar.ArcSeekBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root `FrameLayout` has no id in the table and always occupies slot 0.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag left on the root after mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can later be found from that view.
        setRootTag(root);
        // Called after all fields are set, so the scheduled rebind sees a complete object.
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
