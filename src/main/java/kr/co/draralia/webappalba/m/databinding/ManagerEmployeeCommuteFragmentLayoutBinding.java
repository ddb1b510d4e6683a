/*
 * Abstract ViewDataBinding exposing a FragmentContainerView and a FrameLayout as public final
 * fields. Both are supplied once through the protected constructor by a concrete subclass.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ManagerEmployeeCommuteFragmentLayoutBinding extends ViewDataBinding {

  public final FragmentContainerView fragmentContainer;

  public final FrameLayout frameLayout;

  protected ManagerEmployeeCommuteFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.frameLayout = frameLayout;
  }
}
