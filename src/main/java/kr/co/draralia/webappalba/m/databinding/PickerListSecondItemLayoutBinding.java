/*
 * Holds the views of the second-level picker list item: a background view, the root
 * ConstraintLayout, a selected marker and the title text.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PickerListSecondItemLayoutBinding extends ViewDataBinding {
  public final View background;

  public final ConstraintLayout root;

  public final View selectedView;

  public final AppCompatTextView titleView;

  /**
   * Assigns each view to its matching final field as passed, without null checks. Callers must
   * follow this parameter order.
   */
  protected PickerListSecondItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, ConstraintLayout root, View selectedView,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.root = root;
    this.selectedView = selectedView;
    this.titleView = titleView;
  }
}
