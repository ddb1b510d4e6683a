/*
 * Holds final references to sixteen views of a map section item so callers can use them without
 * lookups. These include the office name, address, wage, category, info and tag texts along with
 * their layouts. It declares no bindable variable; a subclass passes every view and the
 * observed-field count through the constructor.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MapSectionItemLayoutBinding extends ViewDataBinding {
  public final FrameLayout footerLayout;
  public final TextView valueText1;
  public final TextView valueText4;
  public final LinearLayout listTypeContainer;
  public final TextView subtitleText;


    @NonNull
    public final AppCompatTextView officeNameText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final TextView wageText;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView tagText1;

    @NonNull
    public final TextView tagText2;

    @NonNull
    public final TextView tagText3;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final View view;

    /**
     * Takes the eleven annotated views first, in field order, then the five unannotated ones.
     * Assignment order does not matter here, since each final field is set exactly once.
     */
    protected MapSectionItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView officeNameText
        , TextView addressText
        , ConstraintLayout detailLayout
        , TextView wageText
        , TextView categoryText
        , TextView infoText
        , TextView tagText1
        , TextView tagText2
        , TextView tagText3
        , ConstraintLayout bottomLayout
        , View view
    , FrameLayout footerLayout, TextView valueText1, TextView valueText4, LinearLayout listTypeContainer, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
    this.footerLayout = footerLayout;
    this.valueText1 = valueText1;
    this.valueText4 = valueText4;
    this.listTypeContainer = listTypeContainer;
    this.subtitleText = subtitleText;
        this.officeNameText = officeNameText;
        this.addressText = addressText;
        this.detailLayout = detailLayout;
        this.wageText = wageText;
        this.categoryText = categoryText;
        this.infoText = infoText;
        this.tagText1 = tagText1;
        this.tagText2 = tagText2;
        this.tagText3 = tagText3;
        this.bottomLayout = bottomLayout;
        this.view = view;
    }

}
