/*
 * Gives typed access to four views of R.layout.foreign_language_item_layout: a root LinearLayout
 * and three TextViews for title, name and code. Inflate overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a view already
 * inflated from the layout. The final fields are set once by the protected constructor, which a
 * concrete subclass calls with the views it located.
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
 * Binding for foreign_language_item_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class ForeignLanguageItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.TextView codeText;

    /**
     * The three TextView arguments share a type, so a caller passing them in another order would,
     * for example, put the code view into nameText without any compile or runtime error.
     */
    protected ForeignLanguageItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.TextView titleText
            , android.widget.TextView nameText
            , android.widget.TextView codeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.nameText = nameText;
        this.codeText = codeText;
    }

    @NonNull
    public static ForeignLanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil.setDefaultComponent registered, or
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ForeignLanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root, its layout params are applied, and attachToRoot decides whether
        // the view is also added. With a null root, the view stays detached.
        return ViewDataBinding.<ForeignLanguageItemLayoutBinding>inflateInternal(inflater, R.layout.foreign_language_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ForeignLanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ForeignLanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the caller gets a detached root to add to a
        // list or container itself.
        return ViewDataBinding.<ForeignLanguageItemLayoutBinding>inflateInternal(inflater, R.layout.foreign_language_item_layout, null, false, component);
    }

    public static ForeignLanguageItemLayoutBinding bind(@NonNull View view) {
        // Forwards with the default component to the deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ForeignLanguageItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base binding type for this layout id, so the result is
        // cast here.
        return (ForeignLanguageItemLayoutBinding) bind(component, view, R.layout.foreign_language_item_layout);
    }
}
