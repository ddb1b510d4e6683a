/*
 * Binds a popup-style layout whose LinearLayout root is exposed as popupContainer, with eight
 * public view fields including a CommonGridView and its parent LinearLayout, a ConstraintLayout,
 * two text views and an image view. Either inflate overload builds the tree and calls bind. bind
 * resolves seven children by id in a fixed order and stops at the first missing one with a
 * NullPointerException naming it.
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
import kr.co.draralia.webappalba.m.common.CommonGridView;

public final class JobdetailBottomApplyWayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomApplyBtn;

  @NonNull
  public final LinearLayout bottomApplyContainer;

  @NonNull
  public final CommonGridView gridview;

  @NonNull
  public final LinearLayout llGridParent;

  @NonNull
  public final TextView notResumeOnlineApply;

  @NonNull
  public final LinearLayout popupContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatImageView titAirplane;

  private JobdetailBottomApplyWayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomApplyBtn, @NonNull LinearLayout bottomApplyContainer,
      @NonNull CommonGridView gridview, @NonNull LinearLayout llGridParent,
      @NonNull TextView notResumeOnlineApply, @NonNull LinearLayout popupContainer,
      @NonNull TextView textView, @NonNull AppCompatImageView titAirplane) {
    this.rootView = rootView;
    this.bottomApplyBtn = bottomApplyBtn;
    this.bottomApplyContainer = bottomApplyContainer;
    this.gridview = gridview;
    this.llGridParent = llGridParent;
    this.notResumeOnlineApply = notResumeOnlineApply;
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
  public static JobdetailBottomApplyWayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobdetailBottomApplyWayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only contributes layout params, and
    // attaching happens in the branch below.
    View root = inflater.inflate(R.layout.jobdetail_bottom_apply_way_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobdetailBottomApplyWayLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Inline assignment to id keeps the last attempted id, which the code after the block uses;
      // if only tit_airplane were missing, all six earlier checks pass and the message names
      // tit_airplane.
      ConstraintLayout bottomApplyBtn = ViewBindings.findChildViewById(rootView, id = R.id.bottom_apply_btn);
      if (bottomApplyBtn == null) {
        break missingId;
      }

      LinearLayout bottomApplyContainer = ViewBindings.findChildViewById(rootView, id = R.id.bottom_apply_container);
      if (bottomApplyContainer == null) {
        break missingId;
      }

      // The generic lookup's result is cast to CommonGridView on assignment, so a view with this
      // id of another class raises ClassCastException rather than the missing-id exception.
      CommonGridView gridview = ViewBindings.findChildViewById(rootView, id = R.id.gridview);
      if (gridview == null) {
        break missingId;
      }

      LinearLayout llGridParent = ViewBindings.findChildViewById(rootView, id = R.id.ll_grid_parent);
      if (llGridParent == null) {
        break missingId;
      }

      TextView notResumeOnlineApply = ViewBindings.findChildViewById(rootView, id = R.id.not_resume_online_apply);
      if (notResumeOnlineApply == null) {
        break missingId;
      }

      // The root is taken by cast between lookups; it is not searched for, so its place in the
      // order has no effect on which id gets reported.
      LinearLayout popupContainer = (LinearLayout) rootView;

      TextView textView = ViewBindings.findChildViewById(rootView, id = R.id.textView);
      if (textView == null) {
        break missingId;
      }

      AppCompatImageView titAirplane = ViewBindings.findChildViewById(rootView, id = R.id.tit_airplane);
      if (titAirplane == null) {
        break missingId;
      }

      return new JobdetailBottomApplyWayLayoutBinding((LinearLayout) rootView, bottomApplyBtn,
          bottomApplyContainer, gridview, llGridParent, notResumeOnlineApply, popupContainer,
          textView, titAirplane);
    }
    // Reached only through a break, since the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
