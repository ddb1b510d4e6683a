/*
 * Declares the abstract binding for a layout whose only exposed view is its root LinearLayout,
 * stored once in mainLayout by the protected constructor.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DetailPopupMainLayoutBinding extends ViewDataBinding {

  public final LinearLayout mainLayout;

  protected DetailPopupMainLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
  }
}
