/*
 * View binding for detail_term_common_setting_layout. bind looks up five required children under
 * the root LinearLayout in a fixed order and builds the binding only when all are found. The first
 * missing child stops the lookups, and its id is turned into a resource name for the error
 * message. inflate inflates without attaching, adds the view to the parent when asked, and hands
 * the root to bind.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class DetailTermCommonSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatCheckBox selWeekContainView;

  @NonNull
  public final TextView termTitle;

  @NonNull
  public final ConstraintLayout zoneJobkindContainer;

  @NonNull
  public final View zoneJobkindTopSpace;

  private DetailTermCommonSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatCheckBox selWeekContainView,
      @NonNull TextView termTitle, @NonNull ConstraintLayout zoneJobkindContainer,
      @NonNull View zoneJobkindTopSpace) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.selWeekContainView = selWeekContainView;
    this.termTitle = termTitle;
    this.zoneJobkindContainer = zoneJobkindContainer;
    this.zoneJobkindTopSpace = zoneJobkindTopSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailTermCommonSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailTermCommonSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root rather than the parent,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.detail_term_common_setting_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailTermCommonSettingLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // In this labeled block, a break skips the constructor call and lands on the error path with
    // id still naming the view that was not found.
    missingId: {
      id = R.id.recyclerView;
      // findChildViewById searches the subtree under rootView and returns null when no view
      // carries the id.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sel_week_contain_view;
      AppCompatCheckBox selWeekContainView = ViewBindings.findChildViewById(rootView, id);
      if (selWeekContainView == null) {
        break missingId;
      }

      id = R.id.term_title;
      TextView termTitle = ViewBindings.findChildViewById(rootView, id);
      if (termTitle == null) {
        break missingId;
      }

      id = R.id.zone_jobkind_container;
      ConstraintLayout zoneJobkindContainer = ViewBindings.findChildViewById(rootView, id);
      if (zoneJobkindContainer == null) {
        break missingId;
      }

      id = R.id.zone_jobkind_top_space;
      View zoneJobkindTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (zoneJobkindTopSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DetailTermCommonSettingLayoutBinding((LinearLayout) rootView, recyclerView,
          selWeekContainView, termTitle, zoneJobkindContainer, zoneJobkindTopSpace);
    }
    // Example: if recyclerView and sel_week_contain_view are found but term_title is not, id is
    // R.id.term_title here. The message then ends with the name getResourceName returns, in
    // package:id/term_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
