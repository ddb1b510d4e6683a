/*
 * Binds the views of a bottom bar layout whose LinearLayout root is also exposed as
 * bottomApplyContainer: an apply container, a message text, two image views, a floating container
 * and a view-count text. inflate creates the tree and hands it to bind. bind checks six child ids
 * one at a time; at the first one not found, it resolves that id's resource name and throws a
 * NullPointerException. Callers then read the public final fields, which stay fixed for the
 * binding's life.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class JobdetailBottomApplyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout applyContainer;

  @NonNull
  public final LinearLayout bottomApplyContainer;

  @NonNull
  public final TextView endJobMessage;

  @NonNull
  public final ImageView floatingBtn;

  @NonNull
  public final LinearLayout floatingContainer;

  @NonNull
  public final TextView pageViewCount;

  @NonNull
  public final ImageView shareBtn;

  private JobdetailBottomApplyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout applyContainer, @NonNull LinearLayout bottomApplyContainer,
      @NonNull TextView endJobMessage, @NonNull ImageView floatingBtn,
      @NonNull LinearLayout floatingContainer, @NonNull TextView pageViewCount,
      @NonNull ImageView shareBtn) {
    this.rootView = rootView;
    this.applyContainer = applyContainer;
    this.bottomApplyContainer = bottomApplyContainer;
    this.endJobMessage = endJobMessage;
    this.floatingBtn = floatingBtn;
    this.floatingContainer = floatingContainer;
    this.pageViewCount = pageViewCount;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobdetailBottomApplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobdetailBottomApplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps the parent's layout params for the root
    // while attachToParent alone decides whether it is attached.
    View root = inflater.inflate(R.layout.jobdetail_bottom_apply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobdetailBottomApplyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup assigns id inline, so when a check breaks out, id still holds the id that was
      // missing; for example, if floating_btn is absent, the exception names floating_btn and the
      // later ids are never looked up.
      LinearLayout applyContainer = ViewBindings.findChildViewById(rootView, id = R.id.apply_container);
      if (applyContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it never leads to the missing-id path.
      LinearLayout bottomApplyContainer = (LinearLayout) rootView;

      TextView endJobMessage = ViewBindings.findChildViewById(rootView, id = R.id.end_job_message);
      if (endJobMessage == null) {
        break missingId;
      }

      ImageView floatingBtn = ViewBindings.findChildViewById(rootView, id = R.id.floating_btn);
      if (floatingBtn == null) {
        break missingId;
      }

      LinearLayout floatingContainer = ViewBindings.findChildViewById(rootView, id = R.id.floating_container);
      if (floatingContainer == null) {
        break missingId;
      }

      TextView pageViewCount = ViewBindings.findChildViewById(rootView, id = R.id.page_view_count);
      if (pageViewCount == null) {
        break missingId;
      }

      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id = R.id.share_btn);
      if (shareBtn == null) {
        break missingId;
      }

      return new JobdetailBottomApplyLayoutBinding((LinearLayout) rootView, applyContainer,
          bottomApplyContainer, endJobMessage, floatingBtn, floatingContainer, pageViewCount,
          shareBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
