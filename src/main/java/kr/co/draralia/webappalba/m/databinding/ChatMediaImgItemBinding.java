/*
 * Declares the data-binding type for the chat media image item layout, exposing its root container
 * and the upload image view as final fields. Each overload without a component argument uses
 * DataBindingUtil.getDefaultComponent(). Every path reaches ViewDataBinding.inflateInternal or
 * bind with R.layout.chat_media_img_item, and the concrete subclass returned for that id, such as
 * ChatMediaImgItemBindingImpl, is cast to this type.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public abstract class ChatMediaImgItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat mediaContainer;

  @NonNull
  public final AppCompatImageView uploadImg;

  /**
   * Stores the two views already resolved by the subclass; _localFieldCount is passed on to the
   * base class.
   */
  protected ChatMediaImgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat mediaContainer, AppCompatImageView uploadImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaContainer = mediaContainer;
    this.uploadImg = uploadImg;
  }

  @NonNull
  public static ChatMediaImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatMediaImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatMediaImgItemBinding>inflateInternal(inflater, R.layout.chat_media_img_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChatMediaImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatMediaImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ChatMediaImgItemBinding>inflateInternal(inflater, R.layout.chat_media_img_item, null, false, component);
  }

  @NonNull
  public static ChatMediaImgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatMediaImgItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from chat_media_img_item.
    return (ChatMediaImgItemBinding)bind(component, view, R.layout.chat_media_img_item);
  }
}
