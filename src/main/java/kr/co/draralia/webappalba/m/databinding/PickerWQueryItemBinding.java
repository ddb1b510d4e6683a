/*
 * Declares the abstract binding for a query list item, holding a TextView as titleView and an
 * AppCompatTextView as valueView; a subclass constructor fixes both, along with the local field
 * count for ViewDataBinding.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PickerWQueryItemBinding
  extends ViewDataBinding
{
  public final TextView titleView;
  public final AppCompatTextView valueView;
  
  protected PickerWQueryItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, AppCompatTextView valueView)
  {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
  }
}
