/*
 * Gives typed access to the five views of chat_more_pop_layout: the root, a container, and three
 * option texts named firstItemText, block and roomOut. Instances come from a static inflate
 * overload, which inflates R.layout.chat_more_pop_layout, or from bind, which wraps a view already
 * inflated from it. The concrete subclass resolves the views and fills the final fields once, in
 * its constructor. Click handling is left to callers, which reach each option through its field.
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
 * Binding for chat_more_pop_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class ChatMorePopLayoutBinding extends ViewDataBinding {
    /**
     * Here rootLayout is the layout's top view. The subclass fills it from slot 0, which is also
     * the view whose tag it clears.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout moreContainer;

    @NonNull
    public final android.widget.TextView firstItemText;

    @NonNull
    public final android.widget.TextView block;

    @NonNull
    public final android.widget.TextView roomOut;

    /**
     * Parameter order must match the slot order the subclass casts from: rootLayout comes from
     * slot 0, then moreContainer, firstItemText, block and roomOut.
     */
    protected ChatMorePopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.LinearLayout moreContainer
            , android.widget.TextView firstItemText
            , android.widget.TextView block
            , android.widget.TextView roomOut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.moreContainer = moreContainer;
        this.firstItemText = firstItemText;
        this.block = block;
        this.roomOut = roomOut;
    }

    /**
     * Uses DataBindingUtil's global default component, which is null unless one was set.
     */
    @NonNull
    public static ChatMorePopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatMorePopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives layout params. With attachToRoot true, the popup content is also added to
        // root.
        return ViewDataBinding.<ChatMorePopLayoutBinding>inflateInternal(inflater, R.layout.chat_more_pop_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ChatMorePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned view is detached, as popup content usually
        // is.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatMorePopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false to the library call that does the inflating.
        return ViewDataBinding.<ChatMorePopLayoutBinding>inflateInternal(inflater, R.layout.chat_more_pop_layout, null, false, component);
    }

    /**
     * The view must have been inflated from chat_more_pop_layout.
     */
    public static ChatMorePopLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatMorePopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library maps this layout id to this binding class.
        return (ChatMorePopLayoutBinding) bind(component, view, R.layout.chat_more_pop_layout);
    }
}
