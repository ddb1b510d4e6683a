/*
 * Links the views of the inflated review layout to typed fields, but binds no data to them. The
 * public constructor walks the view tree once through mapBindings, which fills a 42-slot array
 * using the id-to-slot table below. The private constructor casts each slot to its view type and
 * passes it to the parent class. After that, the only state is the dirty-flag word: invalidateAll
 * sets it and schedules a rebind, and executeBindings just clears it, so executeBindings never
 * writes to a view.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.draralia.webappalba.m.R;

public class DetailAlbaReviewLayoutBindingImpl extends DetailAlbaReviewLayoutBinding {

    /**
     * Null because no slot comes from an included layout; every slot after the root comes from the
     * id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, so slots 1 to 41 are filled by id; slot
     * 0 is absent because mapBindings places the tagged root there. For example, R.id.dot_line
     * maps to 27, and bindings[27] is the value cast to PathEffect and passed first to the parent
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.review_content_container, 1);
        sViewsWithIds.put(R.id.reputation_question, 2);
        sViewsWithIds.put(R.id.review_switch, 3);
        sViewsWithIds.put(R.id.review_onoff_msg_container, 4);
        sViewsWithIds.put(R.id.review_onoff_msg, 5);
        sViewsWithIds.put(R.id.review_grade_title, 6);
        sViewsWithIds.put(R.id.review_total_count, 7);
        sViewsWithIds.put(R.id.review_grade_header, 8);
        sViewsWithIds.put(R.id.review_score, 9);
        sViewsWithIds.put(R.id.review_grade, 10);
        sViewsWithIds.put(R.id.total_grade, 11);
        sViewsWithIds.put(R.id.rating_bar, 12);
        sViewsWithIds.put(R.id.review_recom_container, 13);
        sViewsWithIds.put(R.id.recom_icon_container, 14);
        sViewsWithIds.put(R.id.recom_icon, 15);
        sViewsWithIds.put(R.id.review_recom_title, 16);
        sViewsWithIds.put(R.id.recom_graph_container, 17);
        sViewsWithIds.put(R.id.recom_graph_title, 18);
        sViewsWithIds.put(R.id.recom_bar_back, 19);
        sViewsWithIds.put(R.id.recom_bar, 20);
        sViewsWithIds.put(R.id.recom_num, 21);
        sViewsWithIds.put(R.id.notrecom_graph_container, 22);
        sViewsWithIds.put(R.id.nonrecom_graph_title, 23);
        sViewsWithIds.put(R.id.nonrecom_bar_back, 24);
        sViewsWithIds.put(R.id.nonrecom_bar, 25);
        sViewsWithIds.put(R.id.nonrecom_num, 26);
        sViewsWithIds.put(R.id.dot_line, 27);
        sViewsWithIds.put(R.id.like_list_title, 28);
        sViewsWithIds.put(R.id.like_list_container, 29);
        sViewsWithIds.put(R.id.unlike_list_title, 30);
        sViewsWithIds.put(R.id.unlike_list_container, 31);
        sViewsWithIds.put(R.id.pick_oneline_container, 32);
        sViewsWithIds.put(R.id.oneline_review_title, 33);
        sViewsWithIds.put(R.id.pick_viewpager, 34);
        sViewsWithIds.put(R.id.pick_dot, 35);
        sViewsWithIds.put(R.id.review_detail, 36);
        sViewsWithIds.put(R.id.guide_container, 37);
        sViewsWithIds.put(R.id.guide_title, 38);
        sViewsWithIds.put(R.id.guide_close, 39);
        sViewsWithIds.put(R.id.guide_msg1, 40);
        sViewsWithIds.put(R.id.guide_msg2, 41);
    }
    /**
     * The root FrameLayout taken from slot 0; it is kept here so the constructor can clear its
     * tag.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * The 42 is the array length: slot 0 for the root plus slots 1 to 41 from the table. A slot
     * whose id is not found in the inflated tree stays null, and the private constructor passes
     * that null on unchanged.
     */
    public DetailAlbaReviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is cast from a fixed slot, but the arguments follow the parent constructor's
     * parameter order, not slot order. Adding a view therefore means changing the table, the array
     * size in the public constructor and this argument list together. The 0 tells the base class
     * that no fields are observed, which matches onFieldChange below.
     */
    private DetailAlbaReviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.PathEffect) bindings[27]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.viewpager2.widget.ViewPager2) bindings[34]
            , (android.widget.RatingBar) bindings[12]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[30]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain tag that mapBindings read to place the root in slot 0; the binding
        // itself is stored by setRootTag on the next line.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under the data binding key, which is where
        // DataBindingUtil looks it up later.
        setRootTag(root);
        // Runs only after every field has been assigned: it marks the binding dirty and requests a
        // rebind that later calls executeBindings.
        invalidateAll();
    }

    /**
     * Replaces the all-ones start value with the single bit 1 under the instance lock, then asks
     * the base class to schedule executeBindings. hasPendingBindings stays true until that run
     * resets the word.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is set, e.g. right after construction when the word is
     * 1, and false once executeBindings has reset it to 0. It reads under the same lock the
     * writers use.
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
     * Stores nothing and returns true for any variable id and any value, including null.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so a change notification never leads to a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty word under the lock; there is no expression to evaluate, so a
     * scheduled rebind ends here without touching any view.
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
