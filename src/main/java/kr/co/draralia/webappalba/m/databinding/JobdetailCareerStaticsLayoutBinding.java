/*
 * Binds a layout whose root is a FrameLayout holding a LinearLayout bar container and a TextView.
 * inflate builds it, and bind looks up both children by id, failing with a NullPointerException
 * that names the first missing one. getRoot returns the FrameLayout type rather than a
 * LinearLayout.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class JobdetailCareerStaticsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout barContainer;

  @NonNull
  public final TextView staticsEmptyText;

  private JobdetailCareerStaticsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout barContainer, @NonNull TextView staticsEmptyText) {
    this.rootView = rootView;
    this.barContainer = barContainer;
    this.staticsEmptyText = staticsEmptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobdetailCareerStaticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobdetailCareerStaticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards lets the parent supply layout params while
    // attachToParent alone decides attachment.
    View root = inflater.inflate(R.layout.jobdetail_career_statics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobdetailCareerStaticsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // bar_container is checked before statics_empty_text, so if both are missing, the exception
      // names bar_container.
      LinearLayout barContainer = ViewBindings.findChildViewById(rootView, id = R.id.bar_container);
      if (barContainer == null) {
        break missingId;
      }

      TextView staticsEmptyText = ViewBindings.findChildViewById(rootView, id = R.id.statics_empty_text);
      if (staticsEmptyText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed; a root of another type
      // would throw ClassCastException here, not the missing-id exception.
      return new JobdetailCareerStaticsLayoutBinding((FrameLayout) rootView, barContainer,
          staticsEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
