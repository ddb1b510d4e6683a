package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

/**
 * Base binding for R.layout.layout_right_footer. It exposes the container and its two text views,
 * all supplied once by the subclass constructor.
 */
public abstract class LayoutRightFooterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appInfo;

  @NonNull
  public final LinearLayout rFooterContainer;

  @NonNull
  public final AppCompatTextView signStatus;

  /**
   * The parameter order is appInfo, rFooterContainer, signStatus. The subclass fills them from
   * array slots 2, 0 and 1.
   */
  protected LayoutRightFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appInfo, LinearLayout rFooterContainer, AppCompatTextView signStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appInfo = appInfo;
    this.rFooterContainer = rFooterContainer;
    this.signStatus = signStatus;
  }

  @NonNull
  public static LayoutRightFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the overload without a component, which takes the default component.
   */
  @Deprecated
  @NonNull
  public static LayoutRightFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRightFooterBinding>inflateInternal(inflater, R.layout.layout_right_footer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRightFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the overload without a component, which takes the default component.
   */
  @Deprecated
  @NonNull
  public static LayoutRightFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and a container's layout parameters are not
    // applied.
    return ViewDataBinding.<LayoutRightFooterBinding>inflateInternal(inflater, R.layout.layout_right_footer, null, false, component);
  }

  public static LayoutRightFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the overload without a component, which takes the default component.
   */
  @Deprecated
  public static LayoutRightFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by R.layout.layout_right_footer, so view should be the root of that
    // layout.
    return (LayoutRightFooterBinding)bind(component, view, R.layout.layout_right_footer);
  }
}
