/*
 * Declares the views of the toolbox_layout (container, label, list) and one bindable
 * NavigationViewModel, together with the static inflate and bind calls. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id. The model is written through the abstract
 * setNaviModel, which a subclass implements, and is read back through getNaviModel.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.navigation.NavigationViewModel;

public abstract class ToolboxLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final RecyclerView list;

  @Bindable
  protected NavigationViewModel mNaviModel;

  /**
   * The view parameters are in name order: the subclass casts container, label and list from their
   * slots before calling this.
   */
  protected ToolboxLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatTextView label, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
    this.list = list;
  }

  /**
   * Each subclass decides how a new model is stored.
   */
  public abstract void setNaviModel(@Nullable NavigationViewModel naviModel);

  @Nullable
  public NavigationViewModel getNaviModel() {
    // Returns the last value passed to setNaviModel, or null if it was never called.
    return mNaviModel;
  }

  @NonNull
  public static ToolboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root must be non-null when attachToRoot is true, because the view is then added to it.
    return ViewDataBinding.<ToolboxLayoutBinding>inflateInternal(inflater, R.layout.toolbox_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ToolboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the view detached, with no parent.
    return ViewDataBinding.<ToolboxLayoutBinding>inflateInternal(inflater, R.layout.toolbox_layout, null, false, component);
  }

  public static ToolboxLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolboxLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind; the view has to come from toolbox_layout.
    return (ToolboxLayoutBinding)bind(component, view, R.layout.toolbox_layout);
  }
}
