/*
 * Binds a small layout whose ConstraintLayout root holds one count_guide TextView. inflate creates
 * the tree detached, optionally attaches it, and calls bind. bind resolves count_guide and throws
 * with its resource name if it is absent.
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

public final class DetailTermTotalJobCountLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countGuide;

  private DetailTermTotalJobCountLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countGuide) {
    this.rootView = rootView;
    this.countGuide = countGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailTermTotalJobCountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailTermTotalJobCountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_term_total_job_count_layout, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailTermTotalJobCountLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.count_guide;
      // The search covers the root's descendants only, so count_guide cannot be the root itself.
      TextView countGuide = ViewBindings.findChildViewById(rootView, id);
      if (countGuide == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DetailTermTotalJobCountLayoutBinding((ConstraintLayout) rootView, countGuide);
    }
    // With a single lookup, the reported id is always count_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
