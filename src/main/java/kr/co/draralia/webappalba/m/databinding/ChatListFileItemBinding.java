/*
 * Declares the data-binding type for the chat file list item layout, exposing its root container,
 * item container and two text views as final fields. Each inflate and bind overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent(). All of them end in
 * ViewDataBinding.inflateInternal or bind with R.layout.chat_list_file_item. The library returns
 * the concrete subclass for that layout id, such as ChatListFileItemBindingImpl, and the result is
 * cast back to this type.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public abstract class ChatListFileItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat chatContainer;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView username;

  /**
   * The views arrive already resolved by the subclass and are stored as given; _localFieldCount is
   * passed on to the base class.
   */
  protected ChatListFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat chatContainer, ConstraintLayout itemContainer, TextView message,
      TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatContainer = chatContainer;
    this.itemContainer = itemContainer;
    this.message = message;
    this.username = username;
  }

  @NonNull
  public static ChatListFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatListFileItemBinding>inflateInternal(inflater, R.layout.chat_list_file_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChatListFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ChatListFileItemBinding>inflateInternal(inflater, R.layout.chat_list_file_item, null, false, component);
  }

  @NonNull
  public static ChatListFileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListFileItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from chat_list_file_item, since the library
    // picks the binding class by that layout id.
    return (ChatListFileItemBinding)bind(component, view, R.layout.chat_list_file_item);
  }
}
