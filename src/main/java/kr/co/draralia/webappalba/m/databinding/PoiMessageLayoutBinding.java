/*
 * Declares the abstract binding for a POI message layout. It holds final references to an icon, a
 * container and two text views, plus a protected MapViewModel slot that a subclass fills through
 * setViewModel and reads when it binds.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel;

public abstract class PoiMessageLayoutBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final LinearLayout container;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * PoiMessageLayoutBindingImpl reads this on each bind; null leaves the container hidden and the
   * text empty.
   */
  protected MapViewModel mViewModel;

  protected PoiMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, TextView titleView, TextView subtitleView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.container = container;
  }

  public abstract void setViewModel(MapViewModel viewModel);
}
