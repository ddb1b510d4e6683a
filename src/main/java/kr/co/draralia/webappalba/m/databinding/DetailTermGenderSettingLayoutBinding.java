/*
 * View binding for detail_term_gender_setting_layout. Its root FrameLayout is itself the
 * genderParent container, so bind only checks and casts the root. inflate inflates without
 * attaching and then adds the view itself, so bind always receives the layout root.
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

public final class DetailTermGenderSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout genderParent;

  private DetailTermGenderSettingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout genderParent) {
    this.rootView = rootView;
    this.genderParent = genderParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailTermGenderSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailTermGenderSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.detail_term_gender_setting_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailTermGenderSettingLayoutBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView" despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout.
    FrameLayout genderParent = (FrameLayout) rootView;

    return new DetailTermGenderSettingLayoutBinding((FrameLayout) rootView, genderParent);
  }
}
