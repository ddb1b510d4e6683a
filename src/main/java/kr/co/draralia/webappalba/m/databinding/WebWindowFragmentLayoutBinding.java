/*
 * Declares handles for a web window screen: a close button, a LinearLayout, a FrameLayout overlay
 * and a divider View. It also has protected slots for an app bar model and a web window model. The
 * subclass fills the view handles through the constructor and reads mAppBarViewModel when it
 * rebinds.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.activities.WebWindowViewModel;
import kr.co.draralia.webappalba.m.navigation.AppBarViewModel;

public abstract class WebWindowFragmentLayoutBinding extends ViewDataBinding {
  public final AppCompatButton btnClose;

  public final LinearLayout cont;

  public final FrameLayout overlay;

  public final View viewDivider;

  protected AppBarViewModel mAppBarViewModel;

  protected WebWindowViewModel mWebWindowViewModel;

  protected WebWindowFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnClose, LinearLayout cont, FrameLayout overlay,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.cont = cont;
    this.overlay = overlay;
    this.viewDivider = viewDivider;
  }

  public abstract void setWebWindowViewModel(WebWindowViewModel webWindowViewModel);
}
