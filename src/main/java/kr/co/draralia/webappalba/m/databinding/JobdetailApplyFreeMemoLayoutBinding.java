/*
 * Gives typed access to the free-memo apply popup layout. inflate builds the view tree from its
 * resource, and bind finds ten required children by id in a fixed order. If one is absent, bind
 * throws a NullPointerException naming the first missing view. The root LinearLayout fills both
 * getRoot() and popupContainer. The other fields expose the memo input box, the online-apply
 * checkbox, the confirm and apply-list buttons, and the title, message and word-limit text views,
 * so calling code can read and update them without further lookups.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class JobdetailApplyFreeMemoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyListBtn;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout memoApplyContainer;

  @NonNull
  public final TextView memoApplyTitle;

  /**
   * The editable memo field; its text is read and set through this reference, with no length limit
   * applied in this class.
   */
  @NonNull
  public final EditText memoInput;

  @NonNull
  public final ConstraintLayout memoTitleContainer;

  @NonNull
  public final TextView msg1;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final CheckBox onlineApplyCheckbox;

  @NonNull
  public final LinearLayout popupContainer;

  /**
   * Text view near the memo input; this class never updates it, so any count or limit shown there
   * must be set by calling code.
   */
  @NonNull
  public final TextView wordMax;

  private JobdetailApplyFreeMemoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyListBtn, @NonNull LinearLayout contentContainer,
      @NonNull LinearLayout memoApplyContainer, @NonNull TextView memoApplyTitle,
      @NonNull EditText memoInput, @NonNull ConstraintLayout memoTitleContainer,
      @NonNull TextView msg1, @NonNull TextView okBtn, @NonNull CheckBox onlineApplyCheckbox,
      @NonNull LinearLayout popupContainer, @NonNull TextView wordMax) {
    this.rootView = rootView;
    this.applyListBtn = applyListBtn;
    this.contentContainer = contentContainer;
    this.memoApplyContainer = memoApplyContainer;
    this.memoApplyTitle = memoApplyTitle;
    this.memoInput = memoInput;
    this.memoTitleContainer = memoTitleContainer;
    this.msg1 = msg1;
    this.okBtn = okBtn;
    this.onlineApplyCheckbox = onlineApplyCheckbox;
    this.popupContainer = popupContainer;
    this.wordMax = wordMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobdetailApplyFreeMemoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobdetailApplyFreeMemoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout parameters come from the parent. The addView below then
    // attaches only when asked, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.jobdetail_apply_free_memo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobdetailApplyFreeMemoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup sets id first, so after a break the exception names the view that was
      // missing. Because of the order, apply_list_btn is reported before any later child if
      // several are absent.
      id = R.id.apply_list_btn;
      TextView applyListBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyListBtn == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.memo_apply_container;
      LinearLayout memoApplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (memoApplyContainer == null) {
        break missingId;
      }

      id = R.id.memo_apply_title;
      TextView memoApplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (memoApplyTitle == null) {
        break missingId;
      }

      id = R.id.memo_input;
      // A view with this id must be an EditText or a subclass; any other type fails the assignment
      // with ClassCastException, not with the missing-view exception.
      EditText memoInput = ViewBindings.findChildViewById(rootView, id);
      if (memoInput == null) {
        break missingId;
      }

      id = R.id.memo_title_container;
      ConstraintLayout memoTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (memoTitleContainer == null) {
        break missingId;
      }

      id = R.id.msg1;
      TextView msg1 = ViewBindings.findChildViewById(rootView, id);
      if (msg1 == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.online_apply_checkbox;
      // The checkbox is required like the rest; a layout variant without it makes bind throw,
      // naming online_apply_checkbox.
      CheckBox onlineApplyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (onlineApplyCheckbox == null) {
        break missingId;
      }

      // The root fills popupContainer without a lookup because the helper searches only its
      // descendants. id is not touched here and is set again before the word_max lookup.
      LinearLayout popupContainer = (LinearLayout) rootView;

      id = R.id.word_max;
      TextView wordMax = ViewBindings.findChildViewById(rootView, id);
      if (wordMax == null) {
        break missingId;
      }

      // All ten children were found at this point; the root is cast twice, once for getRoot() and
      // once in popupContainer, which are the same object.
      return new JobdetailApplyFreeMemoLayoutBinding((LinearLayout) rootView, applyListBtn,
          contentContainer, memoApplyContainer, memoApplyTitle, memoInput, memoTitleContainer, msg1,
          okBtn, onlineApplyCheckbox, popupContainer, wordMax);
    }
    // Only a failed lookup reaches this line, with id still set to the view that was not found.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
