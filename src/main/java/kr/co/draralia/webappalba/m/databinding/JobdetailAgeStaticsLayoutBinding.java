/*
 * Wraps the age-statistics layout, whose root LinearLayout is itself the bar container. Because of
 * that, bind performs no child lookup and can fail only on a null or wrongly typed root.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.draralia.webappalba.m.R;

public final class JobdetailAgeStaticsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout barContainer;

  private JobdetailAgeStaticsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout barContainer) {
    this.rootView = rootView;
    this.barContainer = barContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobdetailAgeStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobdetailAgeStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jobdetail_age_statics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobdetailAgeStaticsLayoutBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at runtime, and no lookup here would fail on
    // one, so the check is made explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view object fills both fields, so getRoot() and barContainer return one view, and
    // children added to the container go into the root.
    LinearLayout barContainer = (LinearLayout) rootView;

    return new JobdetailAgeStaticsLayoutBinding((LinearLayout) rootView, barContainer);
  }
}
