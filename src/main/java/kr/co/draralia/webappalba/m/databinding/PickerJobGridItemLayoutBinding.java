/*
 * Holds the views of a job grid item in the picker: a divider, the root ConstraintLayout, the
 * selected-state image and the title. The constructor stores the views that a concrete binding
 * passes in, and the local field count tells the base class how many observed sources that binding
 * tracks.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PickerJobGridItemLayoutBinding extends ViewDataBinding {
  public final View divider;

  public final ConstraintLayout rootLayout;

  public final ImageView selectedView;

  public final TextView titleView;

  protected PickerJobGridItemLayoutBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final View divider,
      final ConstraintLayout rootLayout,
      final ImageView selectedView,
      final TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.selectedView = selectedView;
    this.titleView = titleView;
  }
}
