/*
 * Gives callers direct access to eleven views of one layout through final fields that the subclass
 * constructor sets once. The outermost view is exposed as buttonLayout because it is filled from
 * slot 0, the root. No bound variables are declared, so callers set view content themselves
 * through these fields.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailReregJobLimitLayoutBinding extends ViewDataBinding {

    /**
     * Filled from slot 3, the view with id closeIcon.
     */
    public final AppCompatImageView iconImage;

    public final TextView limitText;

    public final TextView countText;

    /**
     * Filled from slot 6, the view with id infoLayout_2.
     */
    public final LinearLayout infoLayout;

    /**
     * Filled from slot 4, the view with id line.
     */
    public final View divider;

    /**
     * Filled from slot 0, the inflated root. rootLayout is the child with id root_layout in slot
     * 1.
     */
    public final LinearLayout buttonLayout;

    public final ConstraintLayout rootLayout;

    public final TextView statusText;

    /**
     * Filled from slot 2, the view with id badge_frame.
     */
    public final FrameLayout badgeFrame;

    public final TextView noticeText;

    public final View bottomDivider;

    protected DetailReregJobLimitLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView iconImage, TextView limitText,
            TextView countText, LinearLayout infoLayout, View divider, LinearLayout buttonLayout,
            ConstraintLayout rootLayout, TextView statusText, FrameLayout badgeFrame,
            TextView noticeText, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.limitText = limitText;
        this.countText = countText;
        this.infoLayout = infoLayout;
        this.divider = divider;
        this.buttonLayout = buttonLayout;
        this.rootLayout = rootLayout;
        this.statusText = statusText;
        this.badgeFrame = badgeFrame;
        this.noticeText = noticeText;
        this.bottomDivider = bottomDivider;
    }

}
