/*
 * Abstract data-binding holder for the work location fragment layout. It keeps eight views: the
 * root ConstraintLayout, a fragment container, the title icon and text, and a button area, all
 * passed in by the subclass. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding and stores each view without any lookups of its own.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class WorkLocationFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView backButton;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final View buttonPlaceholder;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView themeGroupTitle;

  @NonNull
  public final AppCompatImageView titleIcon;

  @NonNull
  public final LinearLayout titleText;

  /**
   * `_localFieldCount` tells the base class how many observable fields to track; the subclass
   * shown here passes 0.
   */
  protected WorkLocationFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView backButton, ConstraintLayout buttonLayout,
      View buttonPlaceholder, FragmentContainerView fragmentContainer,
      ConstraintLayout rootLayout, TextView themeGroupTitle, AppCompatImageView titleIcon,
      LinearLayout titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.buttonLayout = buttonLayout;
    this.buttonPlaceholder = buttonPlaceholder;
    this.fragmentContainer = fragmentContainer;
    this.rootLayout = rootLayout;
    this.themeGroupTitle = themeGroupTitle;
    this.titleIcon = titleIcon;
    this.titleText = titleText;
  }
}
