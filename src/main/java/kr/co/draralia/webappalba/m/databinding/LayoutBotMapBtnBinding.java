/*
 * Wraps a ConstraintLayout button root with typed references to an icon, the icon's container, a
 * text view and a badge FrameLayout. bind casts the passed view, looks up the four children by id
 * in order, and either constructs the binding or throws NullPointerException naming the first id
 * not found. The root is stored as the private rootLayout returned by getRoot and as the public
 * buttonLayout field, which are the same object.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

/**
 * This class holds a reference to the inflated layout's root {@link android.view.View} instance and
 * the {@code id}ed view elements within the layout.
 */
public final class LayoutBotMapBtnBinding implements ViewBinding {
  /**
   * The root {@link ConstraintLayout} view of the inflated layout.
   */
  private final ConstraintLayout rootLayout;

  /**
   * Same object as rootLayout, because bind passes the cast view for both.
   */
  public final ConstraintLayout buttonLayout;

  public final AppCompatImageView icon;

  public final ConstraintLayout iconLayout;

  public final AppCompatTextView text;

  /**
   * Looked up last in bind, so it is reported only when all three earlier children were found.
   */
  public final FrameLayout badgeLayout;

  private LayoutBotMapBtnBinding(ConstraintLayout rootLayout,
      ConstraintLayout buttonLayout, AppCompatImageView icon,
      ConstraintLayout iconLayout, AppCompatTextView text,
      FrameLayout badgeLayout) {
    this.rootLayout = rootLayout;
    this.buttonLayout = buttonLayout;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.text = text;
    this.badgeLayout = badgeLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static LayoutBotMapBtnBinding bind(View view) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      // The cast runs before any lookup and throws ClassCastException for a non-ConstraintLayout;
      // it sets no id because it is not a child check.
      ConstraintLayout buttonLayout = (ConstraintLayout) view;

      // The lookup order icon, icon_layout, text, badge_layout decides which id the error reports.
      // With both icon and text missing, the message names icon.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(view, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      ConstraintLayout iconLayout = ViewBindings.findChildViewById(view, R.id.icon_layout);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(view, R.id.text);
      if (text == null) {
        break missingId;
      }

      id = R.id.badge_layout;
      FrameLayout badgeLayout = ViewBindings.findChildViewById(view, R.id.badge_layout);
      if (badgeLayout == null) {
        break missingId;
      }

      // Both root arguments receive the same cast view.
      return new LayoutBotMapBtnBinding(buttonLayout, buttonLayout, icon, iconLayout,
          text, badgeLayout);
    }
    // Reached only after a break, with id still holding the failed lookup's resource id.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
