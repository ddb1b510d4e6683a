/*
 * Gives typed access to the two views of a chat date section row, the date container and its text,
 * plus the static factories that create the binding. Each inflate overload resolves to
 * ViewDataBinding.inflateInternal with the chat_date_section_item id, and the overloads without a
 * component argument use DataBindingUtil's default component. bind wraps a view that was already
 * inflated. The constructor only stores the two views handed over by the mapping subclass.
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
 * Binding for chat_date_section_item.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class ChatDateSectionItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout dateLayout;

    @NonNull
    public final android.widget.TextView dateText;

    /**
     * Argument order must match the subclass's casts: dateLayout from slot 0 and dateText from
     * slot 1.
     */
    protected ChatDateSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout dateLayout
            , android.widget.TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateLayout = dateLayout;
        this.dateText = dateText;
    }

    @NonNull
    public static ChatDateSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatDateSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the row is added to root; otherwise root only lends its layout
        // parameters.
        return ViewDataBinding.<ChatDateSectionItemBinding>inflateInternal(inflater, R.layout.chat_date_section_item, root, attachToRoot, component);
    }

    @NonNull
    public static ChatDateSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatDateSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached row without parent layout parameters.
        return ViewDataBinding.<ChatDateSectionItemBinding>inflateInternal(inflater, R.layout.chat_date_section_item, null, false, component);
    }

    public static ChatDateSectionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatDateSectionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from chat_date_section_item and casts the result to this
        // type.
        return (ChatDateSectionItemBinding) bind(component, view, R.layout.chat_date_section_item);
    }
}
