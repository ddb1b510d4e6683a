/*
 * Declares eighteen final view references for a cell layout: two CommomItemView items, a
 * ConstraintLayout, four LinearLayouts and eleven text views. The protected constructor takes them
 * in a fixed order and assigns each to the field of the same parameter name. A subclass therefore
 * decides which inflated view each field holds purely by argument position. No data variables are
 * declared, so the class only exposes views for other code to fill or style.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DetailWorkTermCellLayoutBinding extends ViewDataBinding {

    /**
     * In DetailWorkTermCellLayoutBindingImpl this receives the view with id footerLayout, slot 17.
     */
    public final kr.co.draralia.webappalba.m.detail.cell.CommomItemView itemTop;
    public final android.widget.LinearLayout layoutFirst;
    /**
     * Receives the view with id company_item_view, slot 12.
     */
    public final kr.co.draralia.webappalba.m.detail.cell.CommomItemView itemSecond;
    public final androidx.appcompat.widget.AppCompatTextView tvTerm1;
    public final androidx.appcompat.widget.AppCompatTextView tvTerm2;
    public final androidx.appcompat.widget.AppCompatTextView tvTerm3;
    public final android.widget.LinearLayout layoutSecond;
    public final androidx.appcompat.widget.AppCompatTextView tvValue1;
    public final androidx.appcompat.widget.AppCompatTextView tvValue2;
    public final androidx.appcompat.widget.AppCompatTextView tvValue3;
    public final android.widget.LinearLayout layoutThird;
    public final androidx.appcompat.widget.AppCompatTextView tvExtra1;
    public final androidx.appcompat.widget.AppCompatTextView tvExtra2;
    /**
     * Receives the view with id title, slot 4.
     */
    public final androidx.appcompat.widget.AppCompatTextView tvExtra3;
    public final android.widget.LinearLayout layoutFourth;
    /**
     * Receives slot 0, found through its binding tag, and is styled in the subclass.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTerm;
    public final androidx.appcompat.widget.AppCompatTextView tvNote1;
    /**
     * A tagged view at slot 2, styled in the subclass with the same values as tvExtra2.
     */
    public final androidx.appcompat.widget.AppCompatTextView tvNote2;

    protected DetailWorkTermCellLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , kr.co.draralia.webappalba.m.detail.cell.CommomItemView itemTop
        , android.widget.LinearLayout layoutFirst
        , kr.co.draralia.webappalba.m.detail.cell.CommomItemView itemSecond
        , androidx.appcompat.widget.AppCompatTextView tvTerm1
        , androidx.appcompat.widget.AppCompatTextView tvTerm2
        , androidx.appcompat.widget.AppCompatTextView tvTerm3
        , android.widget.LinearLayout layoutSecond
        , androidx.appcompat.widget.AppCompatTextView tvValue1
        , androidx.appcompat.widget.AppCompatTextView tvValue2
        , androidx.appcompat.widget.AppCompatTextView tvValue3
        , android.widget.LinearLayout layoutThird
        , androidx.appcompat.widget.AppCompatTextView tvExtra1
        , androidx.appcompat.widget.AppCompatTextView tvExtra2
        , androidx.appcompat.widget.AppCompatTextView tvExtra3
        , android.widget.LinearLayout layoutFourth
        , androidx.constraintlayout.widget.ConstraintLayout layoutTerm
        , androidx.appcompat.widget.AppCompatTextView tvNote1
        , androidx.appcompat.widget.AppCompatTextView tvNote2
    ) {
        // The subclass passes 0, so this binding registers no observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTop = itemTop;
        this.layoutFirst = layoutFirst;
        this.itemSecond = itemSecond;
        this.tvTerm1 = tvTerm1;
        this.tvTerm2 = tvTerm2;
        this.tvTerm3 = tvTerm3;
        this.layoutSecond = layoutSecond;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
        this.tvValue3 = tvValue3;
        this.layoutThird = layoutThird;
        this.tvExtra1 = tvExtra1;
        this.tvExtra2 = tvExtra2;
        this.tvExtra3 = tvExtra3;
        this.layoutFourth = layoutFourth;
        this.layoutTerm = layoutTerm;
        this.tvNote1 = tvNote1;
        this.tvNote2 = tvNote2;
    }
}
