/*
 * Binding for a layout whose only exposed view is the root ConstraintLayout; it declares no
 * variables, so the subclass just stores that view.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityApplyChatBridgeBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  protected ActivityApplyChatBridgeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
