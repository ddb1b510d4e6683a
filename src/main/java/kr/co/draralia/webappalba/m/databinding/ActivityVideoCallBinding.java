/*
 * Base binding for the video call screen. It holds the four views that screen code reaches by
 * name, one of them the label bar as a nested binding, and hands the binding component, root and
 * observable-field count on to ViewDataBinding.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityVideoCallBinding extends ViewDataBinding {

  public final LinearLayout controlsLayout;

  public final LabelBarLayoutBinding labelBar;

  public final FrameLayout localVideoContainer;

  public final FrameLayout remoteVideoContainer;

  protected ActivityVideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout controlsLayout, LabelBarLayoutBinding labelBar, FrameLayout localVideoContainer,
      FrameLayout remoteVideoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned once here; the subclass decides which found view goes into
    // each.
    this.controlsLayout = controlsLayout;
    this.labelBar = labelBar;
    this.localVideoContainer = localVideoContainer;
    this.remoteVideoContainer = remoteVideoContainer;
  }
}
