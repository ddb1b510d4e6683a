/*
 * Gives typed access to a layout whose LinearLayout root, exposed as companyContainer, contains a
 * nested LinearLayout exposed as companyBottomContainer. Either inflate overload produces the tree
 * and defers to bind. bind finds the nested container by id and fails with a NullPointerException
 * naming the resource when it is not present.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class JobdetailBottomApplyCompanyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout companyBottomContainer;

  @NonNull
  public final LinearLayout companyContainer;

  private JobdetailBottomApplyCompanyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout companyBottomContainer, @NonNull LinearLayout companyContainer) {
    this.rootView = rootView;
    this.companyBottomContainer = companyBottomContainer;
    this.companyContainer = companyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobdetailBottomApplyCompanyLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobdetailBottomApplyCompanyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jobdetail_bottom_apply_company_layout, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobdetailBottomApplyCompanyLayoutBinding bind(@NonNull View rootView) {
    // Only one child is looked up, so a plain early throw takes the place of a labeled block.
    int id = R.id.company_bottom_container;
    LinearLayout companyBottomContainer = ViewBindings.findChildViewById(rootView, id);
    if (companyBottomContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a missing child is reported before a root of the wrong
    // type would raise ClassCastException.
    LinearLayout companyContainer = (LinearLayout) rootView;

    return new JobdetailBottomApplyCompanyLayoutBinding((LinearLayout) rootView,
        companyBottomContainer, companyContainer);
  }
}
