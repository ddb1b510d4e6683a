/*
 * Holds references to the six views of a popup layout: close icon, title text, body layout,
 * divider, a footer frame and the root content frame. It declares no variables, and the
 * constructor only stores views that a subclass has already located.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDateTimeSubPopLayoutBinding extends ViewDataBinding {
  public final ImageView closeIcon;

  public final FrameLayout contentFrame;

  public final AppCompatTextView titleText;

  public final ConstraintLayout bodyLayout;

  public final View divider;

  public final FrameLayout footerFrame;

  /**
   * Parameter order must match the subclass's casts of its bindings array.
   */
  protected ActivityDateTimeSubPopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIcon, FrameLayout contentFrame,
      AppCompatTextView titleText, ConstraintLayout bodyLayout, View divider,
      FrameLayout footerFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.bodyLayout = bodyLayout;
    this.divider = divider;
    this.footerFrame = footerFrame;
  }
}
