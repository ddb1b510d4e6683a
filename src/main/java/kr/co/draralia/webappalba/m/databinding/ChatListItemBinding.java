/*
 * Gives typed access to the thirteen named views of the chat_list_item layout, a chat row. They
 * include the profile and badge images, message texts, time and unread texts, a check image and
 * the media, reply and bubble containers. Callers inflate R.layout.chat_list_item through a static
 * inflate overload, or wrap an already inflated view with bind. The concrete subclass resolves
 * each view and assigns it to a final field in its constructor. The layout's top view is kept
 * private in the subclass and is not among these fields.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

/**
 * Binding for chat_list_item.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class ChatListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    /**
     * A nested ConstraintLayout, not the layout's top view. The top view is a FrameLayout held
     * privately by the subclass.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.FrameLayout attachFrame;

    @NonNull
    public final android.widget.ImageView mediaImage;

    @NonNull
    public final android.widget.TextView unreadText;

    /**
     * message and messageText are two different TextViews, backed by the ids message and
     * message_text. Code that sets text must pick the intended one.
     */
    @NonNull
    public final android.widget.TextView message;

    @NonNull
    public final android.widget.LinearLayout replyLayout;

    @NonNull
    public final android.widget.ImageView checkImage;

    @NonNull
    public final android.widget.TextView timeText;

    /**
     * bubbleLayout and replyLayout are separate LinearLayouts with their own ids, so hiding one
     * leaves the other visible.
     */
    @NonNull
    public final android.widget.LinearLayout bubbleLayout;

    @NonNull
    public final android.widget.ImageView badgeImage;

    @NonNull
    public final android.widget.ImageView profileImage;

    @NonNull
    public final android.widget.TextView messageText;

    /**
     * Parameter order must match the slot order the subclass casts from: contentLayout comes from
     * slot 1, through messageText from slot 13. Swapping two views of different types would fail
     * with a cast error in the subclass, while swapping two of the same type would quietly bind
     * the wrong view.
     */
    protected ChatListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout contentLayout
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.FrameLayout attachFrame
            , android.widget.ImageView mediaImage
            , android.widget.TextView unreadText
            , android.widget.TextView message
            , android.widget.LinearLayout replyLayout
            , android.widget.ImageView checkImage
            , android.widget.TextView timeText
            , android.widget.LinearLayout bubbleLayout
            , android.widget.ImageView badgeImage
            , android.widget.ImageView profileImage
            , android.widget.TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.attachFrame = attachFrame;
        this.mediaImage = mediaImage;
        this.unreadText = unreadText;
        this.message = message;
        this.replyLayout = replyLayout;
        this.checkImage = checkImage;
        this.timeText = timeText;
        this.bubbleLayout = bubbleLayout;
        this.badgeImage = badgeImage;
        this.profileImage = profileImage;
        this.messageText = messageText;
    }

    /**
     * Uses DataBindingUtil's global default component, which is null unless one was set.
     */
    @NonNull
    public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the row is added to root. Row adapters usually pass false and
        // let the parent attach it.
        return ViewDataBinding.<ChatListItemBinding>inflateInternal(inflater, R.layout.chat_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row gets no layout params from one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // null parent and false mean the returned root is detached.
        return ViewDataBinding.<ChatListItemBinding>inflateInternal(inflater, R.layout.chat_list_item, null, false, component);
    }

    /**
     * The view must come from chat_list_item. Otherwise the library cannot return this binding
     * type.
     */
    public static ChatListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library maps this layout id to this binding class.
        return (ChatListItemBinding) bind(component, view, R.layout.chat_list_item);
    }
}
