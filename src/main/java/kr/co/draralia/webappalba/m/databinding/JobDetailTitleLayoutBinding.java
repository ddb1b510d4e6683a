/*
 * Binds a ConstraintLayout root to typed references for its required children: a LinearLayout,
 * four image views and a nested window-label binding. The static bind method looks up each child
 * by resource id in a fixed order and stops at the first one that is null. It then either builds
 * the binding or throws a NullPointerException that names the missing id. The root is stored
 * twice, privately for getRoot and publicly as rootView, and both fields refer to the same object.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.draralia.webappalba.m.R;

/**
 * This class holds a reference to the inflated layout's root {@link android.view.View} instance and
 * the {@code id}ed view elements within the layout.
 */
public final class JobDetailTitleLayoutBinding implements ViewBinding {
  /**
   * The root {@link ConstraintLayout} view of the inflated layout.
   */
  private final ConstraintLayout rootLayout;

  public final LinearLayout linearLayout;

  public final ImageView firstImage;

  public final AppCompatImageView secondImage;

  public final ImageView thirdImage;

  public final ImageView fourthImage;

  /**
   * Built from the window_label child during bind, before this object is constructed.
   */
  public final WindowLabelLayoutBinding windowLabel;

  /**
   * The same root view as {@link #rootLayout}, exposed publicly.
   */
  public final ConstraintLayout rootView;

  private JobDetailTitleLayoutBinding(ConstraintLayout rootLayout,
      LinearLayout linearLayout, ImageView firstImage,
      AppCompatImageView secondImage, ImageView thirdImage,
      ImageView fourthImage, WindowLabelLayoutBinding windowLabel,
      ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.linearLayout = linearLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.windowLabel = windowLabel;
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static JobDetailTitleLayoutBinding bind(View view) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it names the view that was not found.
      // For example, if first_image is absent, id still holds R.id.first_image and the message
      // names it.
      id = R.id.linear_layout_3;
      LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.linear_layout_3);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(view, R.id.first_image);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(view, R.id.second_image);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(view, R.id.third_image);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(view, R.id.fourth_image);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.window_label;
      View windowLabel = ViewBindings.findChildViewById(view, R.id.window_label);
      if (windowLabel == null) {
        break missingId;
      }
      // Any exception thrown while binding the nested layout propagates out of this bind
      // unchanged.
      WindowLabelLayoutBinding binding_windowLabel = WindowLabelLayoutBinding.bind(windowLabel);

      // Throws ClassCastException if the passed view is not a ConstraintLayout; this same object
      // fills both rootLayout and rootView.
      ConstraintLayout rootView = (ConstraintLayout) view;

      return new JobDetailTitleLayoutBinding((ConstraintLayout) view, linearLayout, firstImage,
          secondImage, thirdImage, fourthImage, binding_windowLabel, rootView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
