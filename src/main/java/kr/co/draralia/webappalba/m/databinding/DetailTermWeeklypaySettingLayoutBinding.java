/*
 * Binds the weekly-pay setting layout to a holder of its views. inflate loads the layout without
 * attaching it, adds it to the parent only when asked, and passes the root to bind. bind looks up
 * each required child by ID and wraps the results in an immutable holder. If any child is missing,
 * the lookup stops at the first absent ID and throws a NullPointerException that names that
 * resource, so a caller gets either every view or an exception.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class DetailTermWeeklypaySettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final AppCompatCheckBox holidayPayCheckbox;

  @NonNull
  public final LinearLayout holidayPayContainer;

  @NonNull
  public final AppCompatCheckBox safeContractCheckbox;

  private DetailTermWeeklypaySettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomSpace, @NonNull AppCompatCheckBox holidayPayCheckbox,
      @NonNull LinearLayout holidayPayContainer,
      @NonNull AppCompatCheckBox safeContractCheckbox) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.holidayPayCheckbox = holidayPayCheckbox;
    this.holidayPayContainer = holidayPayContainer;
    this.safeContractCheckbox = safeContractCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailTermWeeklypaySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailTermWeeklypaySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards makes inflate return the
    // layout's own root rather than the parent, so bind gets the right view.
    View root = inflater.inflate(R.layout.detail_term_weeklypay_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailTermWeeklypaySettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. For example, a missing safe_contract_checkbox produces an error naming that
    // resource.
    missingId: {
      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.holiday_pay_checkbox;
      AppCompatCheckBox holidayPayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (holidayPayCheckbox == null) {
        break missingId;
      }

      // holidayPayContainer is not looked up by ID; it is the root LinearLayout itself, so it and
      // getRoot return the same view.
      LinearLayout holidayPayContainer = (LinearLayout) rootView;

      id = R.id.safe_contract_checkbox;
      AppCompatCheckBox safeContractCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (safeContractCheckbox == null) {
        break missingId;
      }

      return new DetailTermWeeklypaySettingLayoutBinding((LinearLayout) rootView, bottomSpace,
          holidayPayCheckbox, holidayPayContainer, safeContractCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
