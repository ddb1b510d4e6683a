/*
 * Declares handles for a web window layout: a nested WindowLabelLayoutBinding for an included
 * label, a ConstraintLayout Group, a line View and a FrameLayout container. All are final and set
 * once by the protected constructor.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class WebWindowLayoutBinding extends ViewDataBinding {
  /**
   * May be null when the included view is absent; the subclass checks before binding it.
   */
  public final WindowLabelLayoutBinding include;

  public final Group labelGroup;

  public final View viewLine;

  public final FrameLayout webWindowContainer;

  protected WebWindowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WindowLabelLayoutBinding include, Group labelGroup, View viewLine,
      FrameLayout webWindowContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.labelGroup = labelGroup;
    this.viewLine = viewLine;
    this.webWindowContainer = webWindowContainer;
  }
}
