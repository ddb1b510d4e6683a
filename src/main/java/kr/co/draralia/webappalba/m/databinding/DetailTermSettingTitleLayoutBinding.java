/*
 * Binds the title bar layout: a FrameLayout root holding a ConstraintLayout label area, a title
 * TextView and a close image. inflate builds the tree detached and calls bind. bind resolves
 * label_layout, title and window_close in that order and throws on the first absent one, so a
 * returned binding holds all three. The main setting binding calls bind on its included label view
 * to get this type.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class DetailTermSettingTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout labelLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView windowClose;

  private DetailTermSettingTitleLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout labelLayout, @NonNull TextView title,
      @NonNull AppCompatImageView windowClose) {
    this.rootView = rootView;
    this.labelLayout = labelLayout;
    this.title = title;
    this.windowClose = windowClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailTermSettingTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailTermSettingTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_term_setting_title_layout, parent, false);
    // A true attachToParent needs a non-null parent, because it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailTermSettingTitleLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, so these views may sit at any depth
      // below the FrameLayout.
      id = R.id.label_layout;
      ConstraintLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.window_close;
      AppCompatImageView windowClose = ViewBindings.findChildViewById(rootView, id);
      if (windowClose == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; a root of another type throws ClassCastException.
      return new DetailTermSettingTitleLayoutBinding((FrameLayout) rootView, labelLayout, title,
          windowClose);
    }
    // Reports the first id that failed; for example, window_close when label_layout and title were
    // both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
