/*
 * Wraps the inflated custom-setting popup layout in an object whose fields give typed access to
 * its child views. Callers either inflate the layout through one of the two inflate methods or
 * hand an existing view to bind. Both inflate methods end in bind, which looks up each required
 * child by id in a fixed order and stops at the first one it cannot find. It then throws an
 * exception naming that id. The root view fills two fields, getRoot's rootView and popupContainer,
 * because bind passes the same root object for both.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

/**
 * 맞춤설정 팝업 창에 뜨는 화면
 */
public final class JobdetailCustomSettingNutgingLayoutBinding implements ViewBinding {
  /**
   * The same object as popupContainer, because bind passes the root view for both constructor
   * arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSettingContainer;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout customContainer;

  @NonNull
  public final TextView customSetting;

  @NonNull
  public final ConstraintLayout customSettingContainer;

  @NonNull
  public final TextView jobkindView;

  @NonNull
  public final LinearLayout jokindViewParent;

  @NonNull
  public final LinearLayout popupContainer;

  @NonNull
  public final TextView settingMessageView;

  @NonNull
  public final TextView topMessage;

  @NonNull
  public final CheckBox weekCheck;

  @NonNull
  public final LinearLayout weekClosePopup;

  @NonNull
  public final TextView zoneView;

  @NonNull
  public final LinearLayout zoneViewParent;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is ever
   * null.
   */
  private JobdetailCustomSettingNutgingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSettingContainer, @NonNull View bottomSpace,
      @NonNull TextView cancel, @NonNull ImageView close, @NonNull LinearLayout customContainer,
      @NonNull TextView customSetting, @NonNull ConstraintLayout customSettingContainer,
      @NonNull TextView jobkindView, @NonNull LinearLayout jokindViewParent,
      @NonNull LinearLayout popupContainer, @NonNull TextView settingMessageView,
      @NonNull TextView topMessage, @NonNull CheckBox weekCheck,
      @NonNull LinearLayout weekClosePopup, @NonNull TextView zoneView,
      @NonNull LinearLayout zoneViewParent) {
    this.rootView = rootView;
    this.bottomSettingContainer = bottomSettingContainer;
    this.bottomSpace = bottomSpace;
    this.cancel = cancel;
    this.close = close;
    this.customContainer = customContainer;
    this.customSetting = customSetting;
    this.customSettingContainer = customSettingContainer;
    this.jobkindView = jobkindView;
    this.jokindViewParent = jokindViewParent;
    this.popupContainer = popupContainer;
    this.settingMessageView = settingMessageView;
    this.topMessage = topMessage;
    this.weekCheck = weekCheck;
    this.weekClosePopup = weekClosePopup;
    this.zoneView = zoneView;
    this.zoneViewParent = zoneViewParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The root's layout_ attributes are therefore not
   * resolved against any container until the caller adds it somewhere.
   */
  @NonNull
  public static JobdetailCustomSettingNutgingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobdetailCustomSettingNutgingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so it returns the layout's own root
    // rather than the parent, and bind needs that root. Attaching is done by addView below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jobdetail_custom_setting_nutging_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobdetailCustomSettingNutgingLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // A labelled block: each failed lookup breaks out of it, while success returns from inside.
    // Code after the block therefore runs only when some view is missing.
    missingId: {
      id = R.id.bottom_setting_container;
      // findChildViewById searches the descendants of rootView, so the order of these lookups
      // decides which missing id is reported first.
      LinearLayout bottomSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSettingContainer == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.custom_container;
      LinearLayout customContainer = ViewBindings.findChildViewById(rootView, id);
      if (customContainer == null) {
        break missingId;
      }

      id = R.id.custom_setting;
      TextView customSetting = ViewBindings.findChildViewById(rootView, id);
      if (customSetting == null) {
        break missingId;
      }

      id = R.id.custom_setting_container;
      ConstraintLayout customSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (customSettingContainer == null) {
        break missingId;
      }

      id = R.id.jobkind_view;
      TextView jobkindView = ViewBindings.findChildViewById(rootView, id);
      if (jobkindView == null) {
        break missingId;
      }

      id = R.id.jokind_view_parent;
      LinearLayout jokindViewParent = ViewBindings.findChildViewById(rootView, id);
      if (jokindViewParent == null) {
        break missingId;
      }

      // The popup container is the root itself, so no lookup is done. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout popupContainer = (LinearLayout) rootView;

      id = R.id.setting_message_view;
      TextView settingMessageView = ViewBindings.findChildViewById(rootView, id);
      if (settingMessageView == null) {
        break missingId;
      }

      id = R.id.top_message;
      TextView topMessage = ViewBindings.findChildViewById(rootView, id);
      if (topMessage == null) {
        break missingId;
      }

      id = R.id.week_check;
      CheckBox weekCheck = ViewBindings.findChildViewById(rootView, id);
      if (weekCheck == null) {
        break missingId;
      }

      id = R.id.week_close_popup;
      LinearLayout weekClosePopup = ViewBindings.findChildViewById(rootView, id);
      if (weekClosePopup == null) {
        break missingId;
      }

      id = R.id.zone_view;
      TextView zoneView = ViewBindings.findChildViewById(rootView, id);
      if (zoneView == null) {
        break missingId;
      }

      id = R.id.zone_view_parent;
      LinearLayout zoneViewParent = ViewBindings.findChildViewById(rootView, id);
      if (zoneViewParent == null) {
        break missingId;
      }

      // Every local here has passed its null check. The root is cast to LinearLayout a second time
      // for the rootView field.
      return new JobdetailCustomSettingNutgingLayoutBinding((LinearLayout) rootView,
          bottomSettingContainer, bottomSpace, cancel, close, customContainer, customSetting,
          customSettingContainer, jobkindView, jokindViewParent, popupContainer, settingMessageView,
          topMessage, weekCheck, weekClosePopup, zoneView, zoneViewParent);
    }
    // getResourceName turns the numeric id into its readable package:type/name form, so the
    // exception message names the view by its resource name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
