/*
 * Declares handles for a store location screen: name and address text views, a store icon, a
 * ConstraintLayout root and a FragmentContainerView for the map. All are final and set once by the
 * protected constructor that a subclass calls.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class StoreLocationFragmentLayoutBinding extends ViewDataBinding {
  public final TextView address;

  public final FragmentContainerView map;

  public final ConstraintLayout root;

  public final ImageView storeIcon;

  public final TextView storeName;

  /**
   * Arguments are assigned to fields by position, so the caller must pass them in this order.
   */
  protected StoreLocationFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, FragmentContainerView map, ConstraintLayout root,
      ImageView storeIcon, TextView storeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.map = map;
    this.root = root;
    this.storeIcon = storeIcon;
    this.storeName = storeName;
  }
}
