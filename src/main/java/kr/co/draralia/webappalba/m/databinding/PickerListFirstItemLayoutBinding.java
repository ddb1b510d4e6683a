/*
 * Holds the views of the first-level picker list item: a background view, a bottom divider, the
 * root ConstraintLayout, a selected marker, the title text and a top view.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PickerListFirstItemLayoutBinding extends ViewDataBinding {
  public final View background;

  public final View bottomDivider;

  public final ConstraintLayout root;

  public final View selectedView;

  public final AppCompatTextView titleView;

  public final View topView;

  /**
   * Stores each view in its own final field with no checks. Subclasses must pass the views in this
   * parameter order, which differs from the order of their binding slots.
   */
  protected PickerListFirstItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, View bottomDivider, ConstraintLayout root,
      View selectedView, AppCompatTextView titleView, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bottomDivider = bottomDivider;
    this.root = root;
    this.selectedView = selectedView;
    this.titleView = titleView;
    this.topView = topView;
  }
}
