/*
 * Abstract ViewDataBinding exposing a nested JobDetailTitleLayoutBinding and a LinearLayout detail
 * container, both fixed by the protected constructor; a subclass decides how the nested binding is
 * obtained.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class JobmoreDetailLayoutBinding extends ViewDataBinding {

  public final JobDetailTitleLayoutBinding titleBinding;

  public final LinearLayout detailLayout;

  protected JobmoreDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JobDetailTitleLayoutBinding titleBinding, LinearLayout detailLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBinding = titleBinding;
    this.detailLayout = detailLayout;
  }
}
