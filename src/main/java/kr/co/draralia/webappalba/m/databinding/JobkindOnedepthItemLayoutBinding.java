/*
 * Abstract ViewDataBinding exposing four views of an item layout: an icon image, a FrameLayout, a
 * ConstraintLayout container and a title TextView. All four are public final fields, set once by
 * the protected constructor from whatever the subclass passes in.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class JobkindOnedepthItemLayoutBinding extends ViewDataBinding {

  public final AppCompatImageView iconImage;

  public final FrameLayout frameLayout;

  public final ConstraintLayout containerLayout;

  public final TextView titleText;

  protected JobkindOnedepthItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView iconImage, FrameLayout frameLayout,
      ConstraintLayout containerLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.frameLayout = frameLayout;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
  }
}
