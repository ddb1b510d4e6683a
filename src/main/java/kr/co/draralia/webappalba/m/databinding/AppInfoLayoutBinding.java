/*
 * Declares the binding for the app-info layout. It exposes the logo, the current-version text, the
 * update, agreement and privacy texts, the container, and a nested label binding, and it holds no
 * bindable variables. Each inflate overload calls inflateInternal with R.layout.app_info_layout,
 * and each bind overload calls ViewDataBinding.bind with the same id. The forms without a
 * component argument supply DataBindingUtil.getDefaultComponent(). The concrete subclass supplies
 * every field through the protected constructor.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

        public abstract class AppInfoLayoutBinding extends ViewDataBinding{
            @NonNull
                public final TextView agreement;
                @NonNull
                public final TextView currentVersion;
                /**
                 * Nullable because the subclass passes null when no view exists at the slot for
                 * label. Any other value wraps the included layout.
                 */
                @Nullable
                public final WindowLabelLayoutBinding label;
                @NonNull
                public final ImageView logoAlba;
                @NonNull
                public final TextView privacy;
                @NonNull
                public final TextView update;
                /**
                 * The subclass passes the root view here, so viewContainer and getRoot() refer to
                 * the same LinearLayout.
                 */
                @NonNull
                public final LinearLayout viewContainer;
      
      

  /**
   * Parameters arrive in alphabetical order of field name. The subclass maps its array slots onto
   * them.
   */
  protected AppInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agreement, TextView currentVersion,
      WindowLabelLayoutBinding label, ImageView logoAlba, TextView privacy, TextView update,
      LinearLayout viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
                this.agreement = agreement;
                this.currentVersion = currentVersion;
                this.label = label;
                this.logoAlba = logoAlba;
                this.privacy = privacy;
                this.update = update;
                this.viewContainer = viewContainer;
              }


  @NonNull
  public static AppInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when it is true, root is the parent that receives
    // the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for app_info_layout after inflating it under root.
    return ViewDataBinding.<AppInfoLayoutBinding>inflateInternal(inflater, R.layout.app_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AppInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attach false, so no parent layout parameters apply.
    return ViewDataBinding.<AppInfoLayoutBinding>inflateInternal(inflater, R.layout.app_info_layout, null, false, component);
  }

  @NonNull
  public static AppInfoLayoutBinding bind(@NonNull View view) {
    // Binds an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from app_info_layout.
    return (AppInfoLayoutBinding)bind(component, view, R.layout.app_info_layout);
  }
}
