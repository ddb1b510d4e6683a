/*
 * Holds typed references for a layout with a LinearLayout root containing a ConstraintLayout, an
 * image view and a text view. inflate builds the tree, and bind looks up all three by id, throwing
 * a NullPointerException that names the first absent one. Unlike the root, none of them is
 * obtained by cast.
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

public final class JobdetailBottomCallNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout phoneCall;

  @NonNull
  public final AppCompatImageView phoneCallImg;

  @NonNull
  public final TextView phoneNum;

  private JobdetailBottomCallNumberLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout phoneCall, @NonNull AppCompatImageView phoneCallImg,
      @NonNull TextView phoneNum) {
    this.rootView = rootView;
    this.phoneCall = phoneCall;
    this.phoneCallImg = phoneCallImg;
    this.phoneNum = phoneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobdetailBottomCallNumberLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobdetailBottomCallNumberLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, never by the inflater, so the root is added to
    // parent at most once.
    View root = inflater.inflate(R.layout.jobdetail_bottom_call_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobdetailBottomCallNumberLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup searches the views below rootView, not the root itself, so a view need not be a
      // direct child; the order of checks decides which id is reported when several are missing.
      ConstraintLayout phoneCall = ViewBindings.findChildViewById(rootView, id = R.id.phone_call);
      if (phoneCall == null) {
        break missingId;
      }

      AppCompatImageView phoneCallImg = ViewBindings.findChildViewById(rootView, id = R.id.phone_call_img);
      if (phoneCallImg == null) {
        break missingId;
      }

      TextView phoneNum = ViewBindings.findChildViewById(rootView, id = R.id.phone_num);
      if (phoneNum == null) {
        break missingId;
      }

      return new JobdetailBottomCallNumberLayoutBinding((LinearLayout) rootView, phoneCall,
          phoneCallImg, phoneNum);
    }
    // id holds the value from the failed lookup; with phone_num absent, it is the phone_num id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
