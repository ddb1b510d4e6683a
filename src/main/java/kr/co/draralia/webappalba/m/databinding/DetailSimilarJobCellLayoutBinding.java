/*
 * Exposes eight views of a cell layout, including a RecyclerView, as final fields that the
 * subclass sets once from mapped slots. None of them is the outer view, which the subclass keeps
 * private. No bound variables exist, so callers fill the texts and the list themselves.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DetailSimilarJobCellLayoutBinding extends ViewDataBinding {

    /**
     * Filled from slot 8, the child with id rootLayout, not the inflated root.
     */
    public final ConstraintLayout rootLayout;

    public final LinearLayout tagLayout;

    /**
     * Filled from slot 4, the view with id tool_tip_view.
     */
    public final ConstraintLayout infoLayout;

    /**
     * Filled from slot 7, the view with id character_text.
     */
    public final TextView firstText;

    public final TextView secondText;

    public final RecyclerView recyclerView;

    /**
     * Filled from slot 1, the view with id bottomLayout_3.
     */
    public final ConstraintLayout bottomLayout;

    public final TextView titleText;

    protected DetailSimilarJobCellLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout rootLayout, LinearLayout tagLayout,
            ConstraintLayout infoLayout, TextView firstText, TextView secondText,
            RecyclerView recyclerView, ConstraintLayout bottomLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tagLayout = tagLayout;
        this.infoLayout = infoLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
    }

}
