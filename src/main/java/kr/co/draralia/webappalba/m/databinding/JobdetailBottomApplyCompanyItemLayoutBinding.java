/*
 * Holds typed references into an inflated layout whose LinearLayout root serves as a container
 * with a single TextView child. inflate builds the tree and passes it to bind, which requires the
 * btn_text child and throws a NullPointerException naming that id if it is absent.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class JobdetailBottomApplyCompanyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final TextView btnText;

  private JobdetailBottomApplyCompanyItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnContainer, @NonNull TextView btnText) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.btnText = btnText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobdetailBottomApplyCompanyItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobdetailBottomApplyCompanyItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; passing the parent only lets it supply
    // layout params, and the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.jobdetail_bottom_apply_company_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobdetailBottomApplyCompanyItemLayoutBinding bind(@NonNull View rootView) {
    // btnContainer is the root itself, so the same LinearLayout object is stored in both rootView
    // and btnContainer.
    LinearLayout btnContainer = (LinearLayout) rootView;

    int id = R.id.btn_text;
    TextView btnText = ViewBindings.findChildViewById(rootView, id);
    if (btnText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new JobdetailBottomApplyCompanyItemLayoutBinding((LinearLayout) rootView, btnContainer,
        btnText);
  }
}
