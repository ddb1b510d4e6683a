/*
 * Binds a layout whose ConstraintLayout root also serves as resumeInfoContainer and which holds a
 * title TextView. inflate builds the tree detached and passes it to bind. With only one lookup to
 * check, bind throws directly and does not use a labeled block.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class DetailTermResumeInfoSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout resumeInfoContainer;

  @NonNull
  public final TextView title;

  private DetailTermResumeInfoSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout resumeInfoContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.resumeInfoContainer = resumeInfoContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailTermResumeInfoSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailTermResumeInfoSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_term_resume_info_setting_layout, parent, false);
    // A true attachToParent needs a non-null parent, which then receives the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailTermResumeInfoSettingLayoutBinding bind(@NonNull View rootView) {
    // The container is the root cast, so this fails with a ClassCastException before any lookup if
    // the root is not a ConstraintLayout.
    ConstraintLayout resumeInfoContainer = (ConstraintLayout) rootView;

    int id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    // A missing title raises a NullPointerException whose message carries the package-qualified
    // resource name of the title id.
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DetailTermResumeInfoSettingLayoutBinding((ConstraintLayout) rootView,
        resumeInfoContainer, title);
  }
}
