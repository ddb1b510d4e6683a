/*
 * Declares the abstract binding for a seven-view picker layout, with a NumberPicker and its hour
 * and minute text views. Each view is held in a public final field set once in the protected
 * constructor.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailPickerTimeLayoutBinding extends ViewDataBinding {

  public final TextView hourText;

  /**
   * Typed as a plain View, so whatever view the layout places at slot 5 fits.
   */
  public final View dividerView;

  public final NumberPicker numberPicker;

  public final LinearLayout pickerLayout;

  public final TextView minuteText;

  public final ConstraintLayout titleLayout;

  /**
   * Receives the root view (index 0) from the subclass.
   */
  public final LinearLayout buttonLayout;

  protected DetailPickerTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hourText, View dividerView, NumberPicker numberPicker, LinearLayout pickerLayout,
      TextView minuteText, ConstraintLayout titleLayout, LinearLayout buttonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hourText = hourText;
    this.dividerView = dividerView;
    this.numberPicker = numberPicker;
    this.pickerLayout = pickerLayout;
    this.minuteText = minuteText;
    this.titleLayout = titleLayout;
    this.buttonLayout = buttonLayout;
  }
}
