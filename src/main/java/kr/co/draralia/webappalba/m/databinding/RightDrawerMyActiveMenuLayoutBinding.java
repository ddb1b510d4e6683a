/*
 * Holds typed references to six views of the right_drawer_my_active_menu_layout resource within a
 * data-binding object. Every inflate and bind overload ends in ViewDataBinding with this layout's
 * id and a binding component, either the caller's or DataBindingUtil's default. The library then
 * creates the concrete binding, whose constructor stores each view once. Instances come only from
 * these factories, since the class is abstract.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;

public abstract class RightDrawerMyActiveMenuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contract;

  @NonNull
  public final RecyclerView myActiveMenuList;

  @NonNull
  public final TextView myActiveTitle;

  @NonNull
  public final LinearLayout rightMyActiveMenuContainer;

  @NonNull
  public final LinearLayout videoCallParent;

  @NonNull
  public final LinearLayout videocall;

  /**
   * Views arrive in alphabetical field order and are stored unchanged; four of them share the
   * LinearLayout type, so swapped arguments would still compile.
   */
  protected RightDrawerMyActiveMenuLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contract, RecyclerView myActiveMenuList,
      TextView myActiveTitle, LinearLayout rightMyActiveMenuContainer, LinearLayout videoCallParent,
      LinearLayout videocall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contract = contract;
    this.myActiveMenuList = myActiveMenuList;
    this.myActiveTitle = myActiveTitle;
    this.rightMyActiveMenuContainer = rightMyActiveMenuContainer;
    this.videoCallParent = videoCallParent;
    this.videocall = videocall;
  }

  @NonNull
  public static RightDrawerMyActiveMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RightDrawerMyActiveMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, attaching the view to root
    // only when attachToRoot is true.
    return ViewDataBinding.<RightDrawerMyActiveMenuLayoutBinding>inflateInternal(inflater, R.layout.right_drawer_my_active_menu_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RightDrawerMyActiveMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RightDrawerMyActiveMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root to a
    // container.
    return ViewDataBinding.<RightDrawerMyActiveMenuLayoutBinding>inflateInternal(inflater, R.layout.right_drawer_my_active_menu_layout, null, false, component);
  }

  public static RightDrawerMyActiveMenuLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RightDrawerMyActiveMenuLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base bind, which finds or creates the binding for a view inflated
    // from this layout.
    return (RightDrawerMyActiveMenuLayoutBinding)bind(component, view, R.layout.right_drawer_my_active_menu_layout);
  }
}
