/*
 * Declares the two view references, the message text and its container, for the
 * chat_room_inout_section layout, which has no bindable variables. The static inflate and bind
 * overloads all pass that layout id to ViewDataBinding.inflateInternal or bind. They fill in
 * DataBindingUtil's default component when none is supplied.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public abstract class ChatRoomInoutSectionBinding extends ViewDataBinding {
    @NonNull
    public final TextView message;

    @NonNull
    public final ConstraintLayout messageContainer;

    /**
     * Stores views already resolved from the inflated tree; _localFieldCount is 0 for this layout
     * because nothing is observed.
     */
    protected ChatRoomInoutSectionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView message, ConstraintLayout messageContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
        this.messageContainer = messageContainer;
    }

    /**
     * When attachToRoot is false, root only supplies layout params for the inflated view.
     */
    @NonNull
    public static ChatRoomInoutSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatRoomInoutSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatRoomInoutSectionBinding>inflateInternal(inflater, R.layout.chat_room_inout_section, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so layout params on the layout's root element are not applied.
     */
    @NonNull
    public static ChatRoomInoutSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatRoomInoutSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ChatRoomInoutSectionBinding>inflateInternal(inflater, R.layout.chat_room_inout_section, null, false, component);
    }

    /**
     * view must be the root of an inflated chat_room_inout_section; the library's result is cast
     * to this type.
     */
    @NonNull
    public static ChatRoomInoutSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatRoomInoutSectionBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ChatRoomInoutSectionBinding)bind(component, view, R.layout.chat_room_inout_section);
    }
}
