/*
 * Gives typed access to the root LinearLayout and single TextView of
 * R.layout.detail_tag_item_layout. Each inflate overload either forwards with
 * DataBindingUtil.getDefaultComponent() filled in, or calls ViewDataBinding.inflateInternal with
 * that layout id. The bind overloads wrap a view already inflated from the same layout. Both
 * fields are final and set once by the protected constructor, which the concrete subclass calls
 * with the views it found.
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
 * Binding for detail_tag_item_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class DetailTagItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.TextView textView1;

    /**
     * rootLayout must be the layout's root and textView1 its text view. The subclass passes them
     * as slots 0 and 1 of its mapped array.
     */
    protected DetailTagItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.TextView textView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
    }

    @NonNull
    public static DetailTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered through DataBindingUtil.setDefaultComponent, which is null
        // if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root, its layout params are applied, and attachToRoot decides whether
        // the view is also added to it. With a null root, the view stays detached.
        return ViewDataBinding.<DetailTagItemLayoutBinding>inflateInternal(inflater, R.layout.detail_tag_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DetailTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the root view is returned unattached and without
        // parent layout params.
        return ViewDataBinding.<DetailTagItemLayoutBinding>inflateInternal(inflater, R.layout.detail_tag_item_layout, null, false, component);
    }

    public static DetailTagItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailTagItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so the result is cast to this binding.
        return (DetailTagItemLayoutBinding) bind(component, view, R.layout.detail_tag_item_layout);
    }
}
