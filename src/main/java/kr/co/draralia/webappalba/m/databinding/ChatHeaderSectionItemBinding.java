/*
 * Gives typed access to the three views of the chat_header_section_item layout: the header
 * container, an icon and a message text. Callers get an instance from a static inflate overload,
 * which inflates R.layout.chat_header_section_item, or from bind, which wraps a view already
 * inflated from that layout. A concrete subclass looks up the views and fills the final fields
 * once, in its constructor. No variables are declared, so the binding only carries view
 * references.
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
 * Binding for chat_header_section_item.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class ChatHeaderSectionItemBinding extends ViewDataBinding {
    /**
     * Top container of the item; the subclass passes the array's slot 0 here, not a view found by
     * id.
     */
    @NonNull
    public final android.widget.LinearLayout headerContainer;

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.widget.TextView alertMsg;

    /**
     * Subclasses must pass the views in this parameter order. The fields are final, so each
     * reference is fixed for the life of the binding.
     */
    protected ChatHeaderSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout headerContainer
            , android.widget.ImageView iconView
            , android.widget.TextView alertMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.iconView = iconView;
        this.alertMsg = alertMsg;
    }

    /**
     * Uses the component set globally on DataBindingUtil. That component is null unless one was
     * set.
     */
    @NonNull
    public static ChatHeaderSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatHeaderSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater rules: root supplies layout params, and when attachToRoot is true
        // the inflated view is added to root.
        return ViewDataBinding.<ChatHeaderSectionItemBinding>inflateInternal(inflater, R.layout.chat_header_section_item, root, attachToRoot, component);
    }

    @NonNull
    public static ChatHeaderSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the result is detached and gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatHeaderSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false. The deprecated overloads are the ones that call into the
        // library, and the plain ones delegate to them.
        return ViewDataBinding.<ChatHeaderSectionItemBinding>inflateInternal(inflater, R.layout.chat_header_section_item, null, false, component);
    }

    /**
     * The view must have been inflated from chat_header_section_item. The returned binding is then
     * tied to that existing view instead of a new one.
     */
    public static ChatHeaderSectionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatHeaderSectionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning this binding type for this layout id.
        return (ChatHeaderSectionItemBinding) bind(component, view, R.layout.chat_header_section_item);
    }
}
