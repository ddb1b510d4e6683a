/*
 * Binding that exposes an included label-bar binding and a CommonWebView; it declares no
 * variables, and the constructor only stores the two references.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.webkit.CommonWebView;

public abstract class ActivityDaumRoadViewBinding extends ViewDataBinding {
  /**
   * A binding of an included layout rather than a plain view.
   */
  public final LabelBarLayoutBinding labelBar;

  public final CommonWebView roadWebView;

  protected ActivityDaumRoadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelBarLayoutBinding labelBar, CommonWebView roadWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelBar = labelBar;
    this.roadWebView = roadWebView;
  }
}
