/*
 * Gives typed access to the two views of chat_persion_caution_section_item: a container and the
 * caution message text inside it. Callers inflate R.layout.chat_persion_caution_section_item
 * through a static inflate overload, or wrap an inflated view with bind. The concrete subclass
 * fills both final fields once, in its constructor.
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
 * Binding for chat_persion_caution_section_item.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class ChatPersionCautionSectionItemBinding extends ViewDataBinding {
    /**
     * The item's top view, taken from slot 0 rather than looked up by id.
     */
    @NonNull
    public final android.widget.LinearLayout cautionContainer;

    /**
     * The only view with an id in this layout. Callers set the caution text on it.
     */
    @NonNull
    public final android.widget.TextView cautionMsg;

    /**
     * Parameter order must match the subclass's casts: the container comes from slot 0 and the
     * message from slot 1.
     */
    protected ChatPersionCautionSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout cautionContainer
            , android.widget.TextView cautionMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cautionContainer = cautionContainer;
        this.cautionMsg = cautionMsg;
    }

    /**
     * Uses DataBindingUtil's global default component, which is null unless one was set.
     */
    @NonNull
    public static ChatPersionCautionSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatPersionCautionSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root provides layout params, and attachToRoot decides whether the item is added to it
        // right away.
        return ViewDataBinding.<ChatPersionCautionSectionItemBinding>inflateInternal(inflater, R.layout.chat_persion_caution_section_item, root, attachToRoot, component);
    }

    @NonNull
    public static ChatPersionCautionSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the item starts detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatPersionCautionSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the library returns an unattached view.
        return ViewDataBinding.<ChatPersionCautionSectionItemBinding>inflateInternal(inflater, R.layout.chat_persion_caution_section_item, null, false, component);
    }

    /**
     * The view must come from chat_persion_caution_section_item.
     */
    public static ChatPersionCautionSectionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatPersionCautionSectionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning this binding type for this layout id.
        return (ChatPersionCautionSectionItemBinding) bind(component, view, R.layout.chat_persion_caution_section_item);
    }
}
