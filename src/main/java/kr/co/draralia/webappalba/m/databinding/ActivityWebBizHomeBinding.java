/*
 * Base binding for a screen that pairs a toolbar with web content. It exposes back and menu
 * buttons, a title, a ComposeView, a divider and a CommonWebView. It also holds an
 * AppBarViewModel, which the constructor does not take. That field can only be assigned through
 * the abstract setter, so it is null until a subclass stores a model there.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.navigation.AppBarViewModel;
import kr.co.draralia.webappalba.m.webkit.CommonWebView;

public abstract class ActivityWebBizHomeBinding extends ViewDataBinding {

  public final AppCompatImageView backButton;

  public final ComposeView composeView;

  public final View divider;

  public final AppCompatImageView menuButton;

  /**
   * Not set by the constructor; only a subclass can assign it, through setAppBarViewModel.
   */
  protected AppBarViewModel appBarViewModel;

  public final TextView titleText;

  public final ConstraintLayout toolbarLayout;

  public final CommonWebView webView;

  protected ActivityWebBizHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatImageView menuButton, TextView titleText,
      ComposeView composeView, ConstraintLayout toolbarLayout, View divider,
      CommonWebView webView) {
    // The remaining views are assigned once; the subclass decides which found view goes into each.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.titleText = titleText;
    this.composeView = composeView;
    this.toolbarLayout = toolbarLayout;
    this.divider = divider;
    this.webView = webView;
  }

  /**
   * Subclasses implement this to store the model and refresh whatever views depend on it.
   */
  public abstract void setAppBarViewModel(AppBarViewModel appBarViewModel);
}
