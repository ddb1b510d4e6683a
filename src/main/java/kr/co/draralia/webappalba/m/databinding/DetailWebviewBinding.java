/*
 * Declares typed handles to the views of the detail_webview layout, along with the static
 * factories that produce them. Every inflate and bind overload funnels into ViewDataBinding's
 * inflateInternal or bind with R.layout.detail_webview. The concrete subclass returned by that
 * lookup fills the final fields through the protected constructor. Overloads without a component
 * argument use DataBindingUtil's default component instead.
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
import kr.co.draralia.webappalba.m.widget.TouchWebView;

public abstract class DetailWebviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerCar;

  @NonNull
  public final ConstraintLayout detailWebContainer;

  @NonNull
  public final LinearLayout gmark;

  @NonNull
  public final TextView gmarkMsg;

  @NonNull
  public final TextView guide;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout webdetailBig;

  @NonNull
  public final TouchWebView webview;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The subclass passes
   * each view already cast from its bindings array, so its argument order must match this
   * parameter list.
   */
  protected DetailWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerCar, ConstraintLayout detailWebContainer, LinearLayout gmark,
      TextView gmarkMsg, TextView guide, TextView title, LinearLayout webdetailBig,
      TouchWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCar = bannerCar;
    this.detailWebContainer = detailWebContainer;
    this.gmark = gmark;
    this.gmarkMsg = gmarkMsg;
    this.guide = guide;
    this.title = title;
    this.webdetailBig = webdetailBig;
    this.webview = webview;
  }

  @NonNull
  public static DetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for
    // R.layout.detail_webview; the typed result relies on that registration.
    return ViewDataBinding.<DetailWebviewBinding>inflateInternal(inflater, R.layout.detail_webview, root, attachToRoot, component);
  }

  @NonNull
  public static DetailWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller owns adding the returned root to a
    // hierarchy.
    return ViewDataBinding.<DetailWebviewBinding>inflateInternal(inflater, R.layout.detail_webview, null, false, component);
  }

  @NonNull
  public static DetailWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view; the cast holds only if the view came from
    // detail_webview, because the lookup keys on that layout id.
    return (DetailWebviewBinding)bind(component, view, R.layout.detail_webview);
  }
}
