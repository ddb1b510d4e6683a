/*
 * Declares the data-binding type for the chat image list item layout, exposing its root container,
 * item container and an image RecyclerView as final fields. Each overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent(). Every path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.chat_list_img_item, and the concrete
 * subclass the library returns for that id, such as ChatListImgItemBindingImpl, is cast to this
 * type.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;

public abstract class ChatListImgItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat chatContainer;

  @NonNull
  public final RecyclerView imgRecyclerview;

  @NonNull
  public final ConstraintLayout itemContainer;

  /**
   * Stores the views already resolved by the subclass as given; _localFieldCount is passed on to
   * the base class.
   */
  protected ChatListImgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat chatContainer, RecyclerView imgRecyclerview,
      ConstraintLayout itemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatContainer = chatContainer;
    this.imgRecyclerview = imgRecyclerview;
    this.itemContainer = itemContainer;
  }

  @NonNull
  public static ChatListImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatListImgItemBinding>inflateInternal(inflater, R.layout.chat_list_img_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChatListImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ChatListImgItemBinding>inflateInternal(inflater, R.layout.chat_list_img_item, null, false, component);
  }

  @NonNull
  public static ChatListImgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListImgItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from chat_list_img_item.
    return (ChatListImgItemBinding)bind(component, view, R.layout.chat_list_img_item);
  }
}
