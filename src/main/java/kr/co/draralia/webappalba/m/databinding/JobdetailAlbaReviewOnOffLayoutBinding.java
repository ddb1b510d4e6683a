/*
 * Gives typed access to the review on/off popup layout. inflate builds the view tree from its
 * resource, and bind looks up twelve required children in a fixed order inside a labeled block.
 * The first missing child ends the block, and its id becomes the name in the thrown
 * NullPointerException. The root LinearLayout fills both getRoot() and popupContainer. The
 * remaining fields cover the close icon, two message lines with their dot markers, the confirm
 * view, and a radio group with its on and off buttons.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class JobdetailAlbaReviewOnOffLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView, so the child with this id must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView dot;

  @NonNull
  public final TextView dot2;

  @NonNull
  public final TextView msg1;

  @NonNull
  public final TextView msg2;

  @NonNull
  public final TextView ok;

  @NonNull
  public final LinearLayout popupContainer;

  @NonNull
  public final ConstraintLayout reviewContainer;

  @NonNull
  public final RadioButton reviewOff;

  @NonNull
  public final RadioButton reviewOn;

  /**
   * Group holding the two review radio buttons; only one of them can be checked at a time, and
   * calling code can read the choice from this field.
   */
  @NonNull
  public final RadioGroup reviewOnoffRadiogroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleContainer;

  private JobdetailAlbaReviewOnOffLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView close, @NonNull TextView dot, @NonNull TextView dot2,
      @NonNull TextView msg1, @NonNull TextView msg2, @NonNull TextView ok,
      @NonNull LinearLayout popupContainer, @NonNull ConstraintLayout reviewContainer,
      @NonNull RadioButton reviewOff, @NonNull RadioButton reviewOn,
      @NonNull RadioGroup reviewOnoffRadiogroup, @NonNull TextView title,
      @NonNull FrameLayout titleContainer) {
    this.rootView = rootView;
    this.close = close;
    this.dot = dot;
    this.dot2 = dot2;
    this.msg1 = msg1;
    this.msg2 = msg2;
    this.ok = ok;
    this.popupContainer = popupContainer;
    this.reviewContainer = reviewContainer;
    this.reviewOff = reviewOff;
    this.reviewOn = reviewOn;
    this.reviewOnoffRadiogroup = reviewOnoffRadiogroup;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobdetailAlbaReviewOnOffLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobdetailAlbaReviewOnOffLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so the parent supplies only layout parameters; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.jobdetail_alba_review_on_off_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobdetailAlbaReviewOnOffLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the declared order, so a layout missing several children reports only the
      // first. For example, if msg2 and title are both absent, the message names msg2.
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.dot2;
      TextView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.msg1;
      TextView msg1 = ViewBindings.findChildViewById(rootView, id);
      if (msg1 == null) {
        break missingId;
      }

      id = R.id.msg2;
      TextView msg2 = ViewBindings.findChildViewById(rootView, id);
      if (msg2 == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The root is used directly because it is not a child and the lookup helper searches only
      // beneath it. id keeps the previous value, which is harmless because no break follows before
      // id is reassigned.
      LinearLayout popupContainer = (LinearLayout) rootView;

      id = R.id.review_container;
      ConstraintLayout reviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewContainer == null) {
        break missingId;
      }

      // The two buttons and their group are fetched separately, so each one must exist under its
      // own id even though the buttons sit in the group.
      id = R.id.review_off;
      RadioButton reviewOff = ViewBindings.findChildViewById(rootView, id);
      if (reviewOff == null) {
        break missingId;
      }

      id = R.id.review_on;
      RadioButton reviewOn = ViewBindings.findChildViewById(rootView, id);
      if (reviewOn == null) {
        break missingId;
      }

      // The group's id is checked after both buttons; if the group alone is missing, the exception
      // names review_onoff_radiogroup.
      id = R.id.review_onoff_radiogroup;
      RadioGroup reviewOnoffRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (reviewOnoffRadiogroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root cast can still fail if the root is
      // not a LinearLayout.
      return new JobdetailAlbaReviewOnOffLayoutBinding((LinearLayout) rootView, close, dot, dot2,
          msg1, msg2, ok, popupContainer, reviewContainer, reviewOff, reviewOn,
          reviewOnoffRadiogroup, title, titleContainer);
    }
    // The only exit besides the return above. The message carries the resource name of the id that
    // failed.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
