/*
 * Wraps the interest-company settings popup, a LinearLayout root holding a company container, its
 * title ConstraintLayout and an OK text view. Callers reach it either through inflate, which
 * inflates without attaching, optionally adds to a parent and then binds, or by calling bind on an
 * existing view. bind fetches the three children in order and throws a NullPointerException naming
 * the first id it cannot find. The root view fills both rootView and popupContainer.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

/**
 * 관심기업 설정창
 */
public final class JobdetailInterestPushAgreementLayoutBinding implements ViewBinding {
  /**
   * Holds the same view as popupContainer, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout interestCorpContainer;

  @NonNull
  public final ConstraintLayout interestCorpContainerTitleContainer;

  @NonNull
  public final TextView okBtn;

  /**
   * The layout root itself rather than a child, so bind takes it without any id lookup.
   */
  @NonNull
  public final LinearLayout popupContainer;

  private JobdetailInterestPushAgreementLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout interestCorpContainer,
      @NonNull ConstraintLayout interestCorpContainerTitleContainer, @NonNull TextView okBtn,
      @NonNull LinearLayout popupContainer) {
    this.rootView = rootView;
    this.interestCorpContainer = interestCorpContainer;
    this.interestCorpContainerTitleContainer = interestCorpContainerTitleContainer;
    this.okBtn = okBtn;
    this.popupContainer = popupContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobdetailInterestPushAgreementLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobdetailInterestPushAgreementLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root, which bind needs. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.jobdetail_interest_push_agreement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobdetailInterestPushAgreementLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id left at the failed lookup. A complete set of views
    // returns from inside the block.
    missingId: {
      id = R.id.interest_corp_container;
      LinearLayout interestCorpContainer = ViewBindings.findChildViewById(rootView, id);
      if (interestCorpContainer == null) {
        break missingId;
      }

      id = R.id.interest_corp_container_title_container;
      ConstraintLayout interestCorpContainerTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (interestCorpContainerTitleContainer == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout popupContainer = (LinearLayout) rootView;

      return new JobdetailInterestPushAgreementLayoutBinding((LinearLayout) rootView,
          interestCorpContainer, interestCorpContainerTitleContainer, okBtn, popupContainer);
    }
    // Converts the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
