/*
 * Holds typed references to the seven views of the detail_statics_layout resource and provides
 * static inflate and bind entry points. inflate inflates the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated view. Either way, a subclass
 * constructor supplies the views to the protected constructor, which stores them in final fields.
 * The component-less overloads forward DataBindingUtil.getDefaultComponent() to the
 * component-taking ones.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.widget.WrappedViewPager;

public abstract class DetailStaticsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dotContainer;

  @NonNull
  public final View line;

  @NonNull
  public final TextView staticsKind;

  @NonNull
  public final WrappedViewPager staticsPager;

  @NonNull
  public final ConstraintLayout staticsPagerContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleLine;

  /**
   * Stores the views passed by a subclass. DetailStaticsLayoutBindingImpl passes 0 for
   * _localFieldCount and uses the root ConstraintLayout as staticsPagerContainer.
   */
  protected DetailStaticsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dotContainer, View line, TextView staticsKind, WrappedViewPager staticsPager,
      ConstraintLayout staticsPagerContainer, TextView title, View titleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotContainer = dotContainer;
    this.line = line;
    this.staticsKind = staticsKind;
    this.staticsPager = staticsPager;
    this.staticsPagerContainer = staticsPagerContainer;
    this.title = title;
    this.titleLine = titleLine;
  }

  @NonNull
  public static DetailStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged to inflateInternal together with
    // R.layout.detail_statics_layout.
    return ViewDataBinding.<DetailStaticsLayoutBinding>inflateInternal(inflater, R.layout.detail_statics_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DetailStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached from any view tree.
    return ViewDataBinding.<DetailStaticsLayoutBinding>inflateInternal(inflater, R.layout.detail_statics_layout, null, false, component);
  }

  public static DetailStaticsLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailStaticsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type.
    return (DetailStaticsLayoutBinding)bind(component, view, R.layout.detail_statics_layout);
  }
}
