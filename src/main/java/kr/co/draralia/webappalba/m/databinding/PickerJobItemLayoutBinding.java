/*
 * Holds the views of a job item layout: a title text, a root ConstraintLayout and a nested
 * RecyclerView list.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PickerJobItemLayoutBinding extends ViewDataBinding {
  public final AppCompatTextView title;

  public final ConstraintLayout root;

  public final RecyclerView list;

  /**
   * Keeps the views exactly as given and passes the observed-field count on to ViewDataBinding.
   */
  protected PickerJobItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title, ConstraintLayout root, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.root = root;
    this.list = list;
  }
}
