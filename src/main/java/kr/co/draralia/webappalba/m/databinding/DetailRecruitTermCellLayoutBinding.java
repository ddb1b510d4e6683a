/*
 * Exposes ten views of one cell layout as final public fields. The subclass constructor assigns
 * each of them once from a slot of the mapped view array. Two fields are typed as CommomItemView
 * and one is a plain View, so only members of those types are reachable through them. No bound
 * variables are declared.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.detail.cell.CommomItemView;

public abstract class DetailRecruitTermCellLayoutBinding extends ViewDataBinding {

    /**
     * Filled from slot 10, the view with id button_next.
     */
    public final CommomItemView firstItemView;

    /**
     * Filled from slot 6, the view with id titleText_6.
     */
    public final AppCompatTextView titleText;

    /**
     * Filled from slot 8, the view with id company_item_view.
     */
    public final CommomItemView secondItemView;

    /**
     * Filled from slot 9, the view with id line.
     */
    public final View divider;

    public final AppCompatTextView descriptionText;

    public final LinearLayout tagLayout;

    /**
     * Filled from slot 1, which has no id entry. It is the one view the subclass gives a rounded
     * background.
     */
    public final ConstraintLayout contentLayout;

    public final AppCompatTextView subtitleText;

    /**
     * Filled from slot 2, the view with id container_layout.
     */
    public final LinearLayout infoLayout;

    /**
     * Filled from slot 3, the view with id title.
     */
    public final AppCompatTextView extraText;

    protected DetailRecruitTermCellLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            CommomItemView firstItemView,
            AppCompatTextView titleText,
            CommomItemView secondItemView, View divider,
            AppCompatTextView descriptionText, LinearLayout tagLayout,
            ConstraintLayout contentLayout,
            AppCompatTextView subtitleText, LinearLayout infoLayout,
            AppCompatTextView extraText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstItemView = firstItemView;
        this.titleText = titleText;
        this.secondItemView = secondItemView;
        this.divider = divider;
        this.descriptionText = descriptionText;
        this.tagLayout = tagLayout;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.infoLayout = infoLayout;
        this.extraText = extraText;
    }

}
