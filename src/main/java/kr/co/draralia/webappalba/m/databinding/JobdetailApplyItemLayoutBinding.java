/*
 * Wraps the views of one inflated layout whose LinearLayout root holds an image view and a text
 * view, so callers reach them through typed fields instead of repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up each required child by id and
 * constructs the holder, and a missing child ends it with a NullPointerException that names the
 * id. The root itself serves as applyContainer, so no lookup is made for it.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class JobdetailApplyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout applyContainer;

  @NonNull
  public final AppCompatImageView applyIcon;

  @NonNull
  public final TextView applyText;

  private JobdetailApplyItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout applyContainer, @NonNull AppCompatImageView applyIcon,
      @NonNull TextView applyText) {
    this.rootView = rootView;
    this.applyContainer = applyContainer;
    this.applyIcon = applyIcon;
    this.applyText = applyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobdetailApplyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobdetailApplyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when a parent is given, so the parent only supplies layout params,
    // and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.jobdetail_apply_item_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobdetailApplyItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException before any child is searched.
      LinearLayout applyContainer = (LinearLayout) rootView;

      id = R.id.apply_icon;
      AppCompatImageView applyIcon = ViewBindings.findChildViewById(rootView, id);
      if (applyIcon == null) {
        break missingId;
      }

      id = R.id.apply_text;
      TextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      return new JobdetailApplyItemLayoutBinding((LinearLayout) rootView, applyContainer, applyIcon,
          applyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
