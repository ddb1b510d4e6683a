/*
 * Declares the abstract binding for a four-view layout, holding each view in a public final field.
 * The protected constructor sets each field once from the views its subclass locates; bottomLayout
 * receives the root view.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailInterestPushAgreementLayoutBinding extends ViewDataBinding {

  public final LinearLayout topLayout;

  public final ConstraintLayout switchLayout;

  public final TextView messageText;

  public final LinearLayout bottomLayout;

  protected DetailInterestPushAgreementLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout topLayout, ConstraintLayout switchLayout,
      TextView messageText, LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.switchLayout = switchLayout;
    this.messageText = messageText;
    this.bottomLayout = bottomLayout;
  }
}
