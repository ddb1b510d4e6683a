/*
 * Gives typed access to the lead-time layout. inflate builds it from its resource and hands the
 * root to bind, which looks up the one required child text view and throws if it is absent. The
 * root LinearLayout serves as both getRoot() and the background view.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class DirectionLeadTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout leadTimeBackgroundView;

  @NonNull
  public final TextView leadTimeView;

  private DirectionLeadTimeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout leadTimeBackgroundView, @NonNull TextView leadTimeView) {
    this.rootView = rootView;
    this.leadTimeBackgroundView = leadTimeBackgroundView;
    this.leadTimeView = leadTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectionLeadTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectionLeadTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout parameters. The view is
    // added below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.direction_lead_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectionLeadTimeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the background view, so no lookup is needed. A root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout leadTimeBackgroundView = (LinearLayout) rootView;

      id = R.id.lead_time_view;
      TextView leadTimeView = ViewBindings.findChildViewById(rootView, id);
      if (leadTimeView == null) {
        break missingId;
      }

      return new DirectionLeadTimeLayoutBinding((LinearLayout) rootView, leadTimeBackgroundView,
          leadTimeView);
    }
    // Reached only through a break, when id still holds the resource that was not found. Its
    // resource name goes into the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
