/*
 * Binds the window label layout. `bind` takes an existing view, finds the icon image and the label
 * text by id, and builds a binding in which the root also serves as `labelLayout`. There is no
 * `inflate` method, so callers must pass a view already built from this layout.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.draralia.webappalba.m.R;

public final class WindowLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout labelLayout;

  @NonNull
  public final AppCompatTextView labelText;

  private WindowLabelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull ConstraintLayout labelLayout,
      @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelLayout = labelLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowLabelLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // `labelLayout` needs no lookup because it is the root view itself. The cast throws a
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout labelLayout = (ConstraintLayout) rootView;

      id = R.id.titleText_11;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new WindowLabelLayoutBinding((ConstraintLayout) rootView, iconView, labelLayout,
          labelText);
    }
    // This point is reached only through a `break`, with `id` set to the lookup that failed first;
    // for example, `icon_view` when the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
