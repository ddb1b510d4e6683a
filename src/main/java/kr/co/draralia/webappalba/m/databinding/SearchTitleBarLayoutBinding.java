/*
 * Binds a title bar's back and menu buttons. A static bind finds both under the given root and
 * returns an object that holds them, with the root as getRoot. If either id finds no view, bind
 * throws a NullPointerException naming that id's resource.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

/**
 * The search screen's title bar: a back button and a menu button.
 */
public final class SearchTitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView menuButton;

  private SearchTitleBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView menuButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.menuButton = menuButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTitleBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so after a break it still holds the id that
    // failed. For example, if back_button is found and menu_button is not, the message names
    // menu_button.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.menu_button;
      AppCompatImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout, and any other view type throws
      // a ClassCastException here.
      return new SearchTitleBarLayoutBinding((ConstraintLayout) rootView, backButton, menuButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
