/*
 * Abstract ViewDataBinding exposing a LinearLayout and a divider View as public final fields,
 * which a subclass supplies once through the protected constructor.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class JobdetailSimilarJobMoreBtnItemBinding extends ViewDataBinding {

  public final LinearLayout linearLayout;

  public final View divider;

  protected JobdetailSimilarJobMoreBtnItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.divider = divider;
  }
}
