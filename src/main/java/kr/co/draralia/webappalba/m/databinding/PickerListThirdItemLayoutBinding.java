/*
 * Holds the views of the third-level picker list item: a background view, the root
 * ConstraintLayout, a selected image and the title text.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PickerListThirdItemLayoutBinding extends ViewDataBinding {
  public final View background;

  public final ConstraintLayout root;

  public final AppCompatImageView selectedImage;

  public final AppCompatTextView titleView;

  /**
   * Copies each given view into its final field without checks. Here the selected marker is typed
   * as an AppCompatImageView, not a plain View.
   */
  protected PickerListThirdItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, ConstraintLayout root,
      AppCompatImageView selectedImage, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.root = root;
    this.selectedImage = selectedImage;
    this.titleView = titleView;
  }
}
