/*
 * Wraps the education-level statistics layout, whose root is a FrameLayout holding a bar container
 * and an empty-state text view. The inflate methods inflate without attaching, optionally add the
 * result to a parent, and pass it to bind. bind requires both children and throws a
 * NullPointerException naming the first id it cannot find.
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

/**
 * 학력 통계표
 */
public final class JobdetailEducationLevelStaticsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout barContainer;

  @NonNull
  public final TextView staticsEmptyText;

  private JobdetailEducationLevelStaticsLayoutBinding(@NonNull FrameLayout rootView,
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
  public static JobdetailEducationLevelStaticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobdetailEducationLevelStaticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root comes back for bind. A true
    // attachToParent needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.jobdetail_education_level_statics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobdetailEducationLevelStaticsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to the failed lookup. Success
    // returns inside the block.
    missingId: {
      id = R.id.bar_container;
      LinearLayout barContainer = ViewBindings.findChildViewById(rootView, id);
      if (barContainer == null) {
        break missingId;
      }

      id = R.id.statics_empty_text;
      TextView staticsEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (staticsEmptyText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new JobdetailEducationLevelStaticsLayoutBinding((FrameLayout) rootView, barContainer,
          staticsEmptyText);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
