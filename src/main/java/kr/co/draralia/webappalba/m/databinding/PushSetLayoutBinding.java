/*
 * Binds an existing push-settings view tree without data binding: bind looks up seven required
 * children by ID under the given root and wraps them, together with the root, in an immutable
 * holder. The lookups run in a fixed order and stop at the first missing view, which becomes a
 * NullPointerException naming that view's resource. Callers reach the views through the public
 * final fields and the root through getRoot.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.draralia.webappalba.m.R;

public final class PushSetLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout headerLayout;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView iconView;

  public final View separatorView;

  public final LinearLayout footerLayout;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * The parameters come in a different order from the field declarations; each one is assigned to
   * its field by name, so reordering one list does not affect the other.
   */
  private PushSetLayoutBinding(LinearLayout rootView, LinearLayout headerLayout,
      TextView titleView, TextView subtitleView,
      ConstraintLayout contentLayout, AppCompatImageView iconView,
      View separatorView, LinearLayout footerLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.separatorView = separatorView;
    this.footerLayout = footerLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout; any other type makes the final cast throw ClassCastException,
   * and only after all seven lookups have succeeded.
   */
  public static PushSetLayoutBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path.
    missingId: {
      id = R.id.header_layout_2;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The title view is found under R.id.character_text.
      id = R.id.character_text;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.content_layout_3;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.icon_view_2;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.separator_view_3;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.footerLayout_5;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      return new PushSetLayoutBinding((LinearLayout) rootView, headerLayout, titleView, subtitleView,
          contentLayout, iconView, separatorView, footerLayout);
    }
    // getResourceName returns the qualified package:id/entry form. For example, a missing
    // R.id.subtitle_view yields a message that ends in that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
