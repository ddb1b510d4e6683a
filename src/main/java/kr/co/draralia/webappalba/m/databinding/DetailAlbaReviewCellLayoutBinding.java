/*
 * Holds typed references to the views of a review cell layout, so callers reach them through
 * fields instead of repeated id lookups. The protected constructor hands the binding component,
 * the root view and a count of observed fields to ViewDataBinding, then stores each view argument
 * in its matching public final field. DetailAlbaReviewCellLayoutBindingImpl calls it with 0
 * observed fields and with views it casts out of a 28-slot array. Every field is final and set
 * only in the constructor, so the references stay fixed for the life of the binding.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import kr.co.draralia.webappalba.m.detail.common.PathEffect;
import kr.co.draralia.webappalba.m.detail.popup.DetailToolTipView;

/**
 * Abstract, so only a subclass can supply the views. It adds no abstract methods, and the
 * ViewDataBinding ones such as executeBindings() are left to the subclass.
 */
public abstract class DetailAlbaReviewCellLayoutBinding extends ViewDataBinding {

    /**
     * pathEffect and toolTipView are app view types. The subclass takes them from the views with
     * ids path_effect and tool_tip_view.
     */
    public final PathEffect pathEffect;
    public final DetailToolTipView toolTipView;
    public final AppCompatTextView txtOverall;
    public final RatingBar ratingBarOverall;
    public final AppCompatTextView txtOverallScore;
    public final LinearLayout layoutAverageLeft;
    public final LinearLayout layoutAverageRight;
    public final AppCompatTextView txtTitleReviewAvg;
    public final AppCompatTextView txtReccommendWorkScore;
    public final ConstraintLayout layoutTop;
    public final ViewPager2 viewPager;
    public final AppCompatRatingBar ratingBar;
    public final AppCompatTextView txtReviewScore;
    public final ConstraintLayout layoutItem7;
    public final LinearLayout layoutNoReview;
    public final AppCompatTextView txtReviewTitle;
    public final ConstraintLayout layoutNoReviewHeader;
    public final AppCompatTextView txtEaseOfWriteScore;
    public final LinearLayout layoutNoReviewReattempt;
    public final ConstraintLayout layoutNoReviewItew7;
    public final TextView txtTitleReview;
    /**
     * The subclass fills this field from the view whose id is reportText, which is slot 8 of its
     * array.
     */
    public final AppCompatTextView txtEaseOfWriteTitle;
    public final LinearLayout layoutTitleReviewCount;
    public final TextView txtTitleReviewCount;
    public final AppCompatTextView txtEaseOfWriteDesc;
    public final RatingBar ratingBarEaseOfWrite;
    public final AppCompatTextView txtReRecommend;

    /**
     * View arguments are matched to fields by position. Swapping two parameters of the same type
     * would still compile but would store the wrong view, so the order of the subclass's casts
     * must follow this list. _localFieldCount goes straight to ViewDataBinding, and the subclass
     * passes 0.
     */
    protected DetailAlbaReviewCellLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, PathEffect pathEffect, DetailToolTipView toolTipView, AppCompatTextView txtOverall, RatingBar ratingBarOverall, AppCompatTextView txtOverallScore, LinearLayout layoutAverageLeft, LinearLayout layoutAverageRight, AppCompatTextView txtTitleReviewAvg, AppCompatTextView txtReccommendWorkScore, ConstraintLayout layoutTop, ViewPager2 viewPager, AppCompatRatingBar ratingBar, AppCompatTextView txtReviewScore, ConstraintLayout layoutItem7, LinearLayout layoutNoReview, AppCompatTextView txtReviewTitle, ConstraintLayout layoutNoReviewHeader, AppCompatTextView txtEaseOfWriteScore, LinearLayout layoutNoReviewReattempt, ConstraintLayout layoutNoReviewItew7, TextView txtTitleReview, AppCompatTextView txtEaseOfWriteTitle, LinearLayout layoutTitleReviewCount, TextView txtTitleReviewCount, AppCompatTextView txtEaseOfWriteDesc, RatingBar ratingBarEaseOfWrite, AppCompatTextView txtReRecommend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pathEffect = pathEffect;
        this.toolTipView = toolTipView;
        this.txtOverall = txtOverall;
        this.ratingBarOverall = ratingBarOverall;
        this.txtOverallScore = txtOverallScore;
        this.layoutAverageLeft = layoutAverageLeft;
        this.layoutAverageRight = layoutAverageRight;
        this.txtTitleReviewAvg = txtTitleReviewAvg;
        this.txtReccommendWorkScore = txtReccommendWorkScore;
        this.layoutTop = layoutTop;
        this.viewPager = viewPager;
        this.ratingBar = ratingBar;
        this.txtReviewScore = txtReviewScore;
        this.layoutItem7 = layoutItem7;
        this.layoutNoReview = layoutNoReview;
        this.txtReviewTitle = txtReviewTitle;
        this.layoutNoReviewHeader = layoutNoReviewHeader;
        this.txtEaseOfWriteScore = txtEaseOfWriteScore;
        this.layoutNoReviewReattempt = layoutNoReviewReattempt;
        this.layoutNoReviewItew7 = layoutNoReviewItew7;
        this.txtTitleReview = txtTitleReview;
        this.txtEaseOfWriteTitle = txtEaseOfWriteTitle;
        this.layoutTitleReviewCount = layoutTitleReviewCount;
        this.txtTitleReviewCount = txtTitleReviewCount;
        this.txtEaseOfWriteDesc = txtEaseOfWriteDesc;
        this.ratingBarEaseOfWrite = ratingBarEaseOfWrite;
        this.txtReRecommend = txtReRecommend;
    }
}
