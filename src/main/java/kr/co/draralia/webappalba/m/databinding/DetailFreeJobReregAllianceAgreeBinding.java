/*
 * Binds the `detail_free_job_rereg_alliance_agree` layout, whose root view is itself a `TextView`,
 * so `getRoot` and `agreeText` return the same view. The `inflate` methods build the view and pass
 * it to `bind`, which casts it.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.draralia.webappalba.m.R;

public final class DetailFreeJobReregAllianceAgreeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView agreeText;

  private DetailFreeJobReregAllianceAgreeBinding(@NonNull TextView rootView,
      @NonNull TextView agreeText) {
    this.rootView = rootView;
    this.agreeText = agreeText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailFreeJobReregAllianceAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailFreeJobReregAllianceAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually afterwards. When `attachToParent` is true,
    // `parent` must be non-null or `addView` throws a `NullPointerException`.
    View root = inflater.inflate(R.layout.detail_free_job_rereg_alliance_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailFreeJobReregAllianceAgreeBinding bind(@NonNull View rootView) {
    // Checked explicitly because the annotation alone does not stop a null from being passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws `ClassCastException` if the layout's root is ever changed to something other than a
    // `TextView`.
    TextView agreeText = (TextView) rootView;

    return new DetailFreeJobReregAllianceAgreeBinding((TextView) rootView, agreeText);
  }
}
