/*
 * Binds a layout whose LinearLayout root is exposed as popupContainer and contains a call
 * container, a ConstraintLayout, an inner LinearLayout, a text view and an image view. Inflating
 * creates the tree and passes it to bind. bind looks up five children by id in order and throws a
 * NullPointerException naming the first one missing. Otherwise it returns a holder whose public
 * fields point at those views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class JobdetailBottomCallApplyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout applyCallContainer;

  @NonNull
  public final ConstraintLayout bottomApplyBtn;

  @NonNull
  public final LinearLayout bottomApplyContainer;

  @NonNull
  public final LinearLayout popupContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatImageView titAirplane;

  private JobdetailBottomCallApplyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout applyCallContainer, @NonNull ConstraintLayout bottomApplyBtn,
      @NonNull LinearLayout bottomApplyContainer, @NonNull LinearLayout popupContainer,
      @NonNull TextView textView, @NonNull AppCompatImageView titAirplane) {
    this.rootView = rootView;
    this.applyCallContainer = applyCallContainer;
    this.bottomApplyBtn = bottomApplyBtn;
    this.bottomApplyContainer = bottomApplyContainer;
    this.popupContainer = popupContainer;
    this.textView = textView;
    this.titAirplane = titAirplane;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobdetailBottomCallApplyLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobdetailBottomCallApplyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to the check
    // below, so the root is added at most once.
    View root = inflater.inflate(R.layout.jobdetail_bottom_call_apply_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobdetailBottomCallApplyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are assigned inline so the code after the block knows which lookup failed; with
      // apply_call_container missing, the message names it and no later lookups run.
      LinearLayout applyCallContainer = ViewBindings.findChildViewById(rootView, id = R.id.apply_call_container);
      if (applyCallContainer == null) {
        break missingId;
      }

      ConstraintLayout bottomApplyBtn = ViewBindings.findChildViewById(rootView, id = R.id.bottom_apply_btn);
      if (bottomApplyBtn == null) {
        break missingId;
      }

      LinearLayout bottomApplyContainer = ViewBindings.findChildViewById(rootView, id = R.id.bottom_apply_container);
      if (bottomApplyContainer == null) {
        break missingId;
      }

      // The root needs no lookup, so popupContainer cannot trigger the missing-id exit; a root
      // that is not a LinearLayout fails this cast instead.
      LinearLayout popupContainer = (LinearLayout) rootView;

      TextView textView = ViewBindings.findChildViewById(rootView, id = R.id.textView);
      if (textView == null) {
        break missingId;
      }

      AppCompatImageView titAirplane = ViewBindings.findChildViewById(rootView, id = R.id.tit_airplane);
      if (titAirplane == null) {
        break missingId;
      }

      return new JobdetailBottomCallApplyLayoutBinding((LinearLayout) rootView, applyCallContainer,
          bottomApplyBtn, bottomApplyContainer, popupContainer, textView, titAirplane);
    }
    // getResourceName yields the full resource name, so the message reads as the fixed prefix
    // followed by a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
