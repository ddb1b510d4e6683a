/*
 * View binding for detail_term_age_setting_layout. Its root FrameLayout is itself the ageParent
 * container, so bind needs no child lookup. inflate inflates without attaching and then adds the
 * view itself, so bind always receives the layout root.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.draralia.webappalba.m.R;

public final class DetailTermAgeSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ageParent;

  private DetailTermAgeSettingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ageParent) {
    this.rootView = rootView;
    this.ageParent = ageParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailTermAgeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailTermAgeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives correct layout params and returns the layout
    // root; attaching here would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.detail_term_age_setting_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailTermAgeSettingLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout.
    FrameLayout ageParent = (FrameLayout) rootView;

    return new DetailTermAgeSettingLayoutBinding((FrameLayout) rootView, ageParent);
  }
}
