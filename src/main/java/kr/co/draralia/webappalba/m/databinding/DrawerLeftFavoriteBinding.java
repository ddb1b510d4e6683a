/*
 * Gives typed access to the fifteen views of the drawer_left_favorite layout through the androidx
 * data binding library. The root is a LeftFavorites view. Inside it are a mode bar with labelled
 * actions and dividers, a RecyclerView list, an empty-state container, a drag anchor and two
 * ConstraintLayout Group helpers. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the layout id, and every bind overload ends in ViewDataBinding.bind with it. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent().
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.drawers.left.LeftFavorites;

public abstract class DrawerLeftFavoriteBinding extends ViewDataBinding {
  /**
   * All view fields are final and are set once, in the constructor below.
   */
  @NonNull
  public final View dragAnchor;

  @NonNull
  public final View editDivider;

  @NonNull
  public final AppCompatTextView favoriteAdd;

  @NonNull
  public final AppCompatTextView favoriteCancel;

  @NonNull
  public final AppCompatTextView favoriteEdit;

  @NonNull
  public final LinearLayoutCompat favoriteEmpty;

  /**
   * A ConstraintLayout Group applies visibility changes to all the views it references at once.
   * Toggling favoriteGroupEdit or favoriteGroupIdle therefore shows or hides a whole set of views
   * in one call.
   */
  @NonNull
  public final Group favoriteGroupEdit;

  @NonNull
  public final Group favoriteGroupIdle;

  @NonNull
  public final AppCompatTextView favoriteLabel;

  /**
   * The list gets its adapter and layout manager from calling code; this binding only holds the
   * reference.
   */
  @NonNull
  public final RecyclerView favoriteList;

  @NonNull
  public final ConstraintLayout favoriteModeContainer;

  @NonNull
  public final AppCompatTextView favoriteReset;

  @NonNull
  public final AppCompatTextView favoriteSave;

  /**
   * This is the root of the layout, so its reference is the same view that getRoot() returns.
   */
  @NonNull
  public final LeftFavorites leftFavorites;

  @NonNull
  public final View saveDivider;

  /**
   * The parameters are in alphabetical order, not layout order. A subclass must pass each view in
   * the position matching its field name.
   */
  protected DrawerLeftFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dragAnchor, View editDivider, AppCompatTextView favoriteAdd,
      AppCompatTextView favoriteCancel, AppCompatTextView favoriteEdit,
      LinearLayoutCompat favoriteEmpty, Group favoriteGroupEdit, Group favoriteGroupIdle,
      AppCompatTextView favoriteLabel, RecyclerView favoriteList,
      ConstraintLayout favoriteModeContainer, AppCompatTextView favoriteReset,
      AppCompatTextView favoriteSave, LeftFavorites leftFavorites, View saveDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragAnchor = dragAnchor;
    this.editDivider = editDivider;
    this.favoriteAdd = favoriteAdd;
    this.favoriteCancel = favoriteCancel;
    this.favoriteEdit = favoriteEdit;
    this.favoriteEmpty = favoriteEmpty;
    this.favoriteGroupEdit = favoriteGroupEdit;
    this.favoriteGroupIdle = favoriteGroupIdle;
    this.favoriteLabel = favoriteLabel;
    this.favoriteList = favoriteList;
    this.favoriteModeContainer = favoriteModeContainer;
    this.favoriteReset = favoriteReset;
    this.favoriteSave = favoriteSave;
    this.leftFavorites = leftFavorites;
    this.saveDivider = saveDivider;
  }

  @NonNull
  public static DrawerLeftFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DrawerLeftFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null so that the inflated LeftFavorites can be
    // added to it. With false, root only supplies layout parameters.
    return ViewDataBinding.<DrawerLeftFavoriteBinding>inflateInternal(inflater, R.layout.drawer_left_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerLeftFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DrawerLeftFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DrawerLeftFavoriteBinding>inflateInternal(inflater, R.layout.drawer_left_favorite, null, false, component);
  }

  @NonNull
  public static DrawerLeftFavoriteBinding bind(@NonNull View view) {
    // The view must be the LeftFavorites root inflated from drawer_left_favorite, because the
    // layout id picks the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DrawerLeftFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for this layout id, and the result is cast to this type.
    return (DrawerLeftFavoriteBinding)bind(component, view, R.layout.drawer_left_favorite);
  }
}
