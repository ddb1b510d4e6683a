/*
 * Declares typed references to ten views of the detail_apply_way_layout layout, along with static
 * methods that inflate that layout or bind to a view already made from it. A subclass locates the
 * views and passes them to the constructor, which assigns each one once to a final public field.
 * Every inflate overload ends in inflateInternal with R.layout.detail_apply_way_layout; the
 * overloads differ only in parent, attach flag and component.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;

public abstract class DetailApplyWayLayoutBinding extends ViewDataBinding {
  /**
   * The layout's root view: DetailApplyWayLayoutBindingImpl passes slot 0 here, so the root is
   * also a named field.
   */
  @NonNull
  public final ConstraintLayout awayContainer;

  @NonNull
  public final LinearLayout docContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sheet1;

  @NonNull
  public final TextView sheet2;

  @NonNull
  public final ConstraintLayout sheetContainer;

  @NonNull
  public final AppCompatImageView sheetIcon1;

  @NonNull
  public final AppCompatImageView sheetIcon2;

  @NonNull
  public final TextView sheetLabel;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes to the base class unchanged; the other ten parameters map one-to-one
   * onto the fields in declaration order, and each must be a non-null view.
   */
  protected DetailApplyWayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout awayContainer, LinearLayout docContainer, RecyclerView recyclerView,
      TextView sheet1, TextView sheet2, ConstraintLayout sheetContainer,
      AppCompatImageView sheetIcon1, AppCompatImageView sheetIcon2, TextView sheetLabel,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awayContainer = awayContainer;
    this.docContainer = docContainer;
    this.recyclerView = recyclerView;
    this.sheet1 = sheet1;
    this.sheet2 = sheet2;
    this.sheetContainer = sheetContainer;
    this.sheetIcon1 = sheetIcon1;
    this.sheetIcon2 = sheetIcon2;
    this.sheetLabel = sheetLabel;
    this.title = title;
  }

  /**
   * Delegates with the component registered through DataBindingUtil, which is null when none has
   * been set.
   */
  @NonNull
  public static DetailApplyWayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailApplyWayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailApplyWayLayoutBinding>inflateInternal(inflater, R.layout.detail_apply_way_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned binding's
   * root to a view tree itself.
   */
  @NonNull
  public static DetailApplyWayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailApplyWayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailApplyWayLayoutBinding>inflateInternal(inflater, R.layout.detail_apply_way_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; the cast in the two-argument form assumes the view
   * came from detail_apply_way_layout.
   */
  public static DetailApplyWayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailApplyWayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DetailApplyWayLayoutBinding)bind(component, view, R.layout.detail_apply_way_layout);
  }
}
