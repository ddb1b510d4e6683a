package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

/**
 * Base binding for R.layout.launcher that exposes its four views by ID. The concrete subclass
 * supplies them once, through the constructor.
 */
public abstract class LauncherBinding extends ViewDataBinding {
  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final ImageView splashView;

  @NonNull
  public final ProgressBar topProgress;

  @NonNull
  public final WebView webViewer;

  /**
   * Views arrive already looked up, so each public field is final and set before any caller can
   * read it.
   */
  protected LauncherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loadingMessage, ImageView splashView, ProgressBar topProgress, WebView webViewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingMessage = loadingMessage;
    this.splashView = splashView;
    this.topProgress = topProgress;
    this.webViewer = webViewer;
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the overload without a component, which takes the default component.
   */
  @Deprecated
  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LauncherBinding>inflateInternal(inflater, R.layout.launcher, root, attachToRoot, component);
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the overload without a component, which takes the default component.
   */
  @Deprecated
  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and a container's layout parameters are not
    // applied.
    return ViewDataBinding.<LauncherBinding>inflateInternal(inflater, R.layout.launcher, null, false, component);
  }

  public static LauncherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the overload without a component, which takes the default component.
   */
  @Deprecated
  public static LauncherBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by R.layout.launcher, so view should be the root of that layout for
    // the cast to hold.
    return (LauncherBinding)bind(component, view, R.layout.launcher);
  }
}
