/*
 * Wraps a layout made of a single LinearLayout, exposed both as the root and as
 * bottomMainApplyContainer, with no child views to look up. inflate builds it and calls bind,
 * which only checks for a null root and casts it.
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

public final class JobdetailBottomApplyWayMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomMainApplyContainer;

  private JobdetailBottomApplyWayMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomMainApplyContainer) {
    this.rootView = rootView;
    this.bottomMainApplyContainer = bottomMainApplyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobdetailBottomApplyWayMainLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobdetailBottomApplyWayMainLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the parent gives layout params only; the addView below attaches when
    // asked.
    View root = inflater.inflate(R.layout.jobdetail_bottom_apply_way_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobdetailBottomApplyWayMainLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so this null check is the only failure
    // reported by name, as a NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout bottomMainApplyContainer = (LinearLayout) rootView;

    return new JobdetailBottomApplyWayMainLayoutBinding((LinearLayout) rootView,
        bottomMainApplyContainer);
  }
}
