/*
 * Holds the views of a picker list row: a divider, the root ConstraintLayout, the selection image
 * and the title text. The constructor only stores the views that the implementing binding passes
 * in after finding them in the inflated layout.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PickerItemLayoutBinding extends ViewDataBinding {
  public final View divider;

  public final ConstraintLayout rootLayout;

  public final ImageView selected;

  public final AppCompatTextView titleView;

  protected PickerItemLayoutBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final View divider,
      final ConstraintLayout rootLayout,
      final ImageView selected,
      final AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.selected = selected;
    this.titleView = titleView;
  }
}
