/*
 * Declares the typed view fields of the smartpic_list_item layout and the static calls that
 * inflate it or bind an existing view to it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). inflate goes through ViewDataBinding.inflateInternal and
 * bind goes through ViewDataBinding.bind, both with this layout id, and the result is cast to this
 * abstract type. The six view references are set only by the protected constructor.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public abstract class SmartpicListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView companyName;

  @NonNull
  public final AppCompatTextView endDay;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatTextView pay;

  @NonNull
  public final AppCompatImageView scrap;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The parameters arrive in alphabetical order, not the order of their slots in the view array;
   * the subclass does the matching.
   */
  protected SmartpicListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView companyName, AppCompatTextView endDay, ConstraintLayout itemContainer,
      AppCompatTextView pay, AppCompatImageView scrap, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyName = companyName;
    this.endDay = endDay;
    this.itemContainer = itemContainer;
    this.pay = pay;
    this.scrap = scrap;
    this.title = title;
  }

  @NonNull
  public static SmartpicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and sends all work to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartpicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the library adds the new view to root, so root must then be non-null.
    return ViewDataBinding.<SmartpicListItemBinding>inflateInternal(inflater, R.layout.smartpic_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SmartpicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartpicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the view is built detached.
    return ViewDataBinding.<SmartpicListItemBinding>inflateInternal(inflater, R.layout.smartpic_list_item, null, false, component);
  }

  public static SmartpicListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartpicListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on ViewDataBinding.bind to match view and layout id; the cast assumes a binding of
    // this layout comes back.
    return (SmartpicListItemBinding)bind(component, view, R.layout.smartpic_list_item);
  }
}
