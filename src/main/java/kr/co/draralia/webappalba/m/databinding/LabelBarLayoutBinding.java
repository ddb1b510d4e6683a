package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.draralia.webappalba.m.R;

/**
 * This class holds a reference to the inflated layout's root {@link android.view.View} instance and
 * the {@code id}ed view elements within the layout.
 */
public final class LabelBarLayoutBinding implements ViewBinding {
  /**
   * The root {@link RelativeLayout} view of the inflated layout.
   */
  private final RelativeLayout rootLayout;

  /**
   * Fields are assigned once in the private constructor; only bind creates instances.
   */
  public final AppCompatImageView backImage;

  public final WindowLabelLayoutBinding windowLabel;

  /**
   * The same root view as {@link #rootLayout}, exposed publicly.
   */
  public final RelativeLayout barLayout;

  public final View divider;

  public final AppCompatImageView closeImage;

  private LabelBarLayoutBinding(RelativeLayout rootLayout,
      AppCompatImageView backImage, WindowLabelLayoutBinding windowLabel,
      RelativeLayout barLayout, View divider,
      AppCompatImageView closeImage) {
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.windowLabel = windowLabel;
    this.barLayout = barLayout;
    this.divider = divider;
    this.closeImage = closeImage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Builds a new binding on every call. Children are looked up in a fixed order, and the first one
   * not found is the one reported.
   */
  public static LabelBarLayoutBinding bind(View view) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.closeIcon;
      AppCompatImageView backImage = ViewBindings.findChildViewById(view, R.id.closeIcon);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.window_label;
      // windowLabel is found and wrapped before the root cast, so a missing label is reported even
      // when the view is not a RelativeLayout.
      View windowLabel = ViewBindings.findChildViewById(view, R.id.window_label);
      if (windowLabel == null) {
        break missingId;
      }
      WindowLabelLayoutBinding binding_windowLabel = WindowLabelLayoutBinding.bind(windowLabel);

      // This cast throws ClassCastException if the view is not a RelativeLayout. It runs before
      // the divider and closeImage lookups.
      RelativeLayout barLayout = (RelativeLayout) view;

      id = R.id.line;
      View divider = ViewBindings.findChildViewById(view, R.id.line);
      if (divider == null) {
        break missingId;
      }

      id = R.id.close_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(view, R.id.close_image);
      if (closeImage == null) {
        break missingId;
      }

      // The same view fills both rootLayout and barLayout.
      return new LabelBarLayoutBinding((RelativeLayout) view, backImage, binding_windowLabel,
          barLayout, divider, closeImage);
    }
    // Reached only through a break. id names the child whose lookup failed.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
