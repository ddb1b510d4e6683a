/*
 * Holds typed references to the views of the work-photo item layout, so callers do not look them
 * up again. Both inflate methods end in bind, and bind can also be called on a root that was
 * inflated elsewhere. bind finds each required child by id, and uses the FrameLayout root as
 * itemContainer, so itemContainer and getRoot return the same object. If a required child is
 * absent, binding stops with a NullPointerException that names that id.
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

public final class JobdetailWorkphotoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final ConstraintLayout workImgLoad;

  @NonNull
  public final TextView workLoadText;

  @NonNull
  public final AppCompatImageView workPhoto;

  private JobdetailWorkphotoItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull FrameLayout itemContainer,
      @NonNull ConstraintLayout workImgLoad, @NonNull TextView workLoadText,
      @NonNull AppCompatImageView workPhoto) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemContainer = itemContainer;
    this.workImgLoad = workImgLoad;
    this.workLoadText = workLoadText;
    this.workPhoto = workPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobdetailWorkphotoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobdetailWorkphotoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned View is the layout root, not the parent. When
    // attachToParent is set, the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jobdetail_workphoto_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobdetailWorkphotoItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast rather than looked up because it is the container itself. A root of
      // another type fails here with a ClassCastException instead of the missing-id message.
      FrameLayout itemContainer = (FrameLayout) rootView;

      id = R.id.work_img_load;
      ConstraintLayout workImgLoad = ViewBindings.findChildViewById(rootView, id);
      if (workImgLoad == null) {
        break missingId;
      }

      id = R.id.work_load_text;
      TextView workLoadText = ViewBindings.findChildViewById(rootView, id);
      if (workLoadText == null) {
        break missingId;
      }

      id = R.id.work_photo;
      AppCompatImageView workPhoto = ViewBindings.findChildViewById(rootView, id);
      if (workPhoto == null) {
        break missingId;
      }

      return new JobdetailWorkphotoItemLayoutBinding((FrameLayout) rootView, icon, itemContainer,
          workImgLoad, workLoadText, workPhoto);
    }
    // This line is reached only through a break. For example, if work_load_text is absent, id
    // still holds R.id.work_load_text and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
