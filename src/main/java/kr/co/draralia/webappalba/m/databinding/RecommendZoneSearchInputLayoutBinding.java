/*
 * Holds direct references to the views of recommend_zone_search_input_layout: a root
 * ConstraintLayout with an input container, back icon, keword_del icon, search button and
 * EditText. inflate builds the view tree and hands it to bind. bind looks up each required child
 * by id in a fixed order and throws at the first one missing, so any binding it returns has every
 * field set.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class RecommendZoneSearchInputLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot only, which is what the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView kewordDel;

  @NonNull
  public final AppCompatImageView searchBtn;

  @NonNull
  public final EditText searchInput;

  private RecommendZoneSearchInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inputContainer, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView kewordDel, @NonNull AppCompatImageView searchBtn,
      @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.inputContainer = inputContainer;
    this.ivBack = ivBack;
    this.kewordDel = kewordDel;
    this.searchBtn = searchBtn;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendZoneSearchInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendZoneSearchInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. Attaching is done below.
    View root = inflater.inflate(R.layout.recommend_zone_search_input_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendZoneSearchInputLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Lookups run in a fixed order and stop at the first missing view, skipping the rest.
    missingId: {
      id = R.id.input_container;
      // findChildViewById searches the root's descendants for this id and returns null when none
      // matches.
      ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.keword_del;
      AppCompatImageView kewordDel = ViewBindings.findChildViewById(rootView, id);
      if (kewordDel == null) {
        break missingId;
      }

      id = R.id.search_btn;
      AppCompatImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root view of another type throws
      // ClassCastException.
      return new RecommendZoneSearchInputLayoutBinding((ConstraintLayout) rootView, inputContainer,
          ivBack, kewordDel, searchBtn, searchInput);
    }
    // Example: if search_btn is absent, the first three lookups succeed, id is left at
    // R.id.search_btn, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
