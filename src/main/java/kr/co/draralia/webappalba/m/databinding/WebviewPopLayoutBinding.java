/*
 * Abstract data-binding holder for the popup web view layout. It exposes a ComposeView and a
 * FrameLayout container, which the subclass finds and passes in with the base binding arguments.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class WebviewPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout container;

  protected WebviewPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.container = container;
  }
}
