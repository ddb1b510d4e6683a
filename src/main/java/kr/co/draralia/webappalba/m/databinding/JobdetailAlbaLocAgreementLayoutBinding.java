/*
 * Gives typed access to the location-agreement popup layout. inflate builds the view tree from its
 * resource, and bind finds eight required children by id. If one is absent, bind throws a
 * NullPointerException that names the first missing view. The root LinearLayout also fills
 * popupContainer, so getRoot() and that field are the same view. Calling code can then reach the
 * agree, not-agree and title text views, the divider and the containers directly, with no further
 * lookups.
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

public final class JobdetailAlbaLocAgreementLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView agreeAllview;

  @NonNull
  public final LinearLayout agreeContainer;

  @NonNull
  public final LinearLayout agreeMsg;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout locContainer;

  @NonNull
  public final TextView notAgree;

  @NonNull
  public final LinearLayout popupContainer;

  @NonNull
  public final TextView title;

  private JobdetailAlbaLocAgreementLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agree, @NonNull TextView agreeAllview,
      @NonNull LinearLayout agreeContainer, @NonNull LinearLayout agreeMsg, @NonNull View line,
      @NonNull ConstraintLayout locContainer, @NonNull TextView notAgree,
      @NonNull LinearLayout popupContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.agreeAllview = agreeAllview;
    this.agreeContainer = agreeContainer;
    this.agreeMsg = agreeMsg;
    this.line = line;
    this.locContainer = locContainer;
    this.notAgree = notAgree;
    this.popupContainer = popupContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobdetailAlbaLocAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobdetailAlbaLocAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent, when given, only supplies layout parameters until
    // it is added explicitly below.
    View root = inflater.inflate(R.layout.jobdetail_alba_loc_agreement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobdetailAlbaLocAgreementLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id before searching, so at a break the id names the view that failed.
      // Children are checked in this order, and only the first miss is reported.
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.agree_allview;
      TextView agreeAllview = ViewBindings.findChildViewById(rootView, id);
      if (agreeAllview == null) {
        break missingId;
      }

      id = R.id.agree_container;
      LinearLayout agreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (agreeContainer == null) {
        break missingId;
      }

      id = R.id.agree_msg;
      LinearLayout agreeMsg = ViewBindings.findChildViewById(rootView, id);
      if (agreeMsg == null) {
        break missingId;
      }

      id = R.id.line;
      // line is kept as a plain View, so a child of any widget type with this id satisfies the
      // lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loc_container;
      ConstraintLayout locContainer = ViewBindings.findChildViewById(rootView, id);
      if (locContainer == null) {
        break missingId;
      }

      id = R.id.not_agree;
      TextView notAgree = ViewBindings.findChildViewById(rootView, id);
      if (notAgree == null) {
        break missingId;
      }

      // popupContainer is the root itself rather than a child, because findChildViewById searches
      // only below the root. id is left unchanged, so a later miss still reports its own id.
      LinearLayout popupContainer = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast here again; it is the same object as popupContainer, so both fields hold
      // one view.
      return new JobdetailAlbaLocAgreementLayoutBinding((LinearLayout) rootView, agree,
          agreeAllview, agreeContainer, agreeMsg, line, locContainer, notAgree, popupContainer,
          title);
    }
    // Only the break path reaches here. getResourceName turns the numeric id into its name for the
    // message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
