/*
 * Declares the abstract binding for a layout of sixteen exposed views, among them an ArcSeekBar
 * and a CharacterWrapTextView, each held in a public final field. The protected constructor stores
 * the views the subclass casts from its lookup array, and the fields are final, so nothing
 * reassigns them.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.marcinmoskala.arcseekbar.ArcSeekBar;

import kr.co.draralia.webappalba.m.widget.CharacterWrapTextView;

public abstract class DetailMatchRatioCellInfoBinding extends ViewDataBinding {

  public final AppCompatTextView captionText;

  /**
   * The only view here that the subclass changes: executeBindings gives it a rounded background.
   */
  public final LinearLayout ratioLayout;

  public final ConstraintLayout detailLayout;

  public final CharacterWrapTextView characterText;

  public final TextView countText;

  public final AppCompatTextView labelText;

  public final ConstraintLayout infoLayout;

  public final LinearLayout barLayout;

  public final AppCompatTextView percentText;

  public final AppCompatImageView iconView;

  public final AppCompatTextView rateText;

  public final AppCompatTextView valueText;

  public final LinearLayout footerLayout;

  public final ArcSeekBar arcSeekBar;

  public final AppCompatTextView titleText;

  public final LinearLayout gaugeLayout;

  /**
   * Takes the views in a fixed positional order. The subclass must pass them in exactly this
   * order, because many share a type such as AppCompatTextView and a swap would still compile.
   */
  protected DetailMatchRatioCellInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView captionText, LinearLayout ratioLayout,
      ConstraintLayout detailLayout, CharacterWrapTextView characterText, TextView countText,
      AppCompatTextView labelText, ConstraintLayout infoLayout, LinearLayout barLayout,
      AppCompatTextView percentText, AppCompatImageView iconView, AppCompatTextView rateText,
      AppCompatTextView valueText, LinearLayout footerLayout, ArcSeekBar arcSeekBar,
      AppCompatTextView titleText, LinearLayout gaugeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionText = captionText;
    this.ratioLayout = ratioLayout;
    this.detailLayout = detailLayout;
    this.characterText = characterText;
    this.countText = countText;
    this.labelText = labelText;
    this.infoLayout = infoLayout;
    this.barLayout = barLayout;
    this.percentText = percentText;
    this.iconView = iconView;
    this.rateText = rateText;
    this.valueText = valueText;
    this.footerLayout = footerLayout;
    this.arcSeekBar = arcSeekBar;
    this.titleText = titleText;
    this.gaugeLayout = gaugeLayout;
  }
}
