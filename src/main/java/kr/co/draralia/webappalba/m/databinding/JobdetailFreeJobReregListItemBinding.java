/*
 * Wraps one row of the free-job list, whose root ConstraintLayout contains a bottom line view and
 * a date text view. The inflate methods inflate without attaching and may add the row to a parent
 * afterwards. bind then looks up the two children and throws a NullPointerException naming the
 * first missing id. The root fills both rootView and freeDateConatainer.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

/**
 * 무료 공고 상세내용영역 - 무료 공고 목록
 */
public final class JobdetailFreeJobReregListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView freeDate;

  @NonNull
  public final ConstraintLayout freeDateConatainer;

  /**
   * Private, so instances come only from bind, after both child lookups have succeeded.
   */
  private JobdetailFreeJobReregListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull TextView freeDate,
      @NonNull ConstraintLayout freeDateConatainer) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.freeDate = freeDate;
    this.freeDateConatainer = freeDateConatainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobdetailFreeJobReregListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobdetailFreeJobReregListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the row's root is returned for bind. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.jobdetail_free_job_rereg_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobdetailFreeJobReregListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.free_date;
      TextView freeDate = ViewBindings.findChildViewById(rootView, id);
      if (freeDate == null) {
        break missingId;
      }

      // The row's root is itself the date container, so no lookup is needed. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout freeDateConatainer = (ConstraintLayout) rootView;

      return new JobdetailFreeJobReregListItemBinding((ConstraintLayout) rootView, bottomLine,
          freeDate, freeDateConatainer);
    }
    // Reached only after a break, where id is the lookup that returned null. It becomes a readable
    // resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
