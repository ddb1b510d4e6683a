/*
 * Gives typed access to the five views of the chat copy popup: a container, title and message
 * texts, a bottom divider and a confirm text. It also provides the static factories that produce
 * the binding. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * chat_copy_pop_layout id, and the overloads without a component argument supply DataBindingUtil's
 * default component. bind wraps a view that was already inflated. The constructor only stores the
 * views the mapping subclass passes in.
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
 * Binding for chat_copy_pop_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class ChatCopyPopLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout containerLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView messageText;

    @NonNull
    public final android.view.View dividerBottom;

    @NonNull
    public final android.widget.TextView confirmText;

    /**
     * Argument order must match the subclass's casts of bindings slots 0 to 4, from
     * containerLayout to confirmText.
     */
    protected ChatCopyPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout containerLayout
            , android.widget.TextView titleText
            , android.widget.TextView messageText
            , android.view.View dividerBottom
            , android.widget.TextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.dividerBottom = dividerBottom;
        this.confirmText = confirmText;
    }

    @NonNull
    public static ChatCopyPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatCopyPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the popup view is added to root; otherwise root only lends its
        // layout parameters.
        return ViewDataBinding.<ChatCopyPopLayoutBinding>inflateInternal(inflater, R.layout.chat_copy_pop_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ChatCopyPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatCopyPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false yield a detached view, so a caller can place it in a window or
        // dialog itself.
        return ViewDataBinding.<ChatCopyPopLayoutBinding>inflateInternal(inflater, R.layout.chat_copy_pop_layout, null, false, component);
    }

    public static ChatCopyPopLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatCopyPopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from chat_copy_pop_layout and casts the result to this
        // type.
        return (ChatCopyPopLayoutBinding) bind(component, view, R.layout.chat_copy_pop_layout);
    }
}
