/*
 * Holds the views of an apply-way cell layout as public final fields, set once in the protected
 * constructor after ViewDataBinding receives the binding component, the root and the
 * observed-field count. DetailApplyWayCellLayoutBindingImpl supplies the views from its mapped
 * array and paints the container's background.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DetailApplyWayCellLayoutBinding extends ViewDataBinding {

    /**
     * The subclass passes the root view as container, and it is the view whose background is set
     * in each pass that has dirty bit 0.
     */
    public final ConstraintLayout container;
    public final LinearLayout header;
    public final RecyclerView recyclerView;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView subtitle2;
    public final ConstraintLayout top;
    public final AppCompatImageView imgLeftArrow;
    public final AppCompatImageView imgRigntArrow;
    public final AppCompatTextView txtSubTitleAreaCompany;
    /**
     * Filled by the subclass from the view with id title, just as recyclerView comes from the view
     * with id list.
     */
    public final AppCompatTextView txt2;

    protected DetailApplyWayCellLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, LinearLayout header, RecyclerView recyclerView, AppCompatTextView subtitle, AppCompatTextView subtitle2, ConstraintLayout top, AppCompatImageView imgLeftArrow, AppCompatImageView imgRigntArrow, AppCompatTextView txtSubTitleAreaCompany, AppCompatTextView txt2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.header = header;
        this.recyclerView = recyclerView;
        this.subtitle = subtitle;
        this.subtitle2 = subtitle2;
        this.top = top;
        this.imgLeftArrow = imgLeftArrow;
        this.imgRigntArrow = imgRigntArrow;
        this.txtSubTitleAreaCompany = txtSubTitleAreaCompany;
        this.txt2 = txt2;
    }
}
