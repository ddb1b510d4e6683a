/*
 * Holds final references to ten views of one item layout for direct access by callers. The
 * subclass constructor sets each one once from the mapped slot array. rootLayout is a child, not
 * the outer view; the outer LinearLayout stays private in the subclass. No variables are declared,
 * so callers set values on the views themselves.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailReviewPickItemLayoutBinding extends ViewDataBinding {

    /**
     * Filled from slot 1, which has no id entry. The subclass gives it a rounded background when
     * bindings run.
     */
    public final ConstraintLayout rootLayout;

    public final AppCompatImageView profileImage;

    public final RatingBar ratingBar;

    public final LinearLayout summaryLayout;

    /**
     * Filled from slot 10, the view with id name_text_3.
     */
    public final AppCompatTextView nameText;

    /**
     * Filled from slot 7, the view with id txt_review_title.
     */
    public final AppCompatTextView dateText;

    /**
     * Filled from slot 6, the view with id layout_no_review_itew7.
     */
    public final LinearLayout contentLayout;

    public final AppCompatTextView replyText;

    /**
     * Filled from slot 9, the view with id title.
     */
    public final AppCompatTextView likeText;

    public final AppCompatTextView reportText;

    protected DetailReviewPickItemLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            ConstraintLayout rootLayout,
            AppCompatImageView profileImage, RatingBar ratingBar,
            LinearLayout summaryLayout, AppCompatTextView nameText,
            AppCompatTextView dateText, LinearLayout contentLayout,
            AppCompatTextView replyText,
            AppCompatTextView likeText,
            AppCompatTextView reportText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.profileImage = profileImage;
        this.ratingBar = ratingBar;
        this.summaryLayout = summaryLayout;
        this.nameText = nameText;
        this.dateText = dateText;
        this.contentLayout = contentLayout;
        this.replyText = replyText;
        this.likeText = likeText;
        this.reportText = reportText;
    }

}
