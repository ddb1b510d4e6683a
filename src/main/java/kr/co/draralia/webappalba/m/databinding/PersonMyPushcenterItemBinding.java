/*
 * Abstract binding for one row of the push-center list, holding six views: the root LinearLayout,
 * an icon ImageView, three TextViews and a plain divider View. Every field is fixed in the
 * constructor, so a binding always refers to the same inflated row. The static inflate overloads
 * build a new row through ViewDataBinding with the row's layout id, and bind wraps a row that
 * already exists. When no component is passed, they use DataBindingUtil's default one.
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
 * Binding for person_my_pushcenter_item.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class PersonMyPushcenterItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView contentText;

    /**
     * Typed as plain View, so only View's own methods, such as setVisibility, are reachable
     * through this field.
     */
    @NonNull
    public final android.view.View dividerView;

    protected PersonMyPushcenterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.ImageView iconImage
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , android.widget.TextView contentText
            , android.view.View dividerView) {
        // The base class stores the root and component before the six view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentText = contentText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static PersonMyPushcenterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PersonMyPushcenterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, the row gets layout params generated by
        // root but is not added to it.
        return ViewDataBinding.<PersonMyPushcenterItemBinding>inflateInternal(inflater, R.layout.person_my_pushcenter_item, root, attachToRoot, component);
    }

    @NonNull
    public static PersonMyPushcenterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component and inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PersonMyPushcenterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout_* attributes of the row's root are dropped until a container
        // adds the row with its own params.
        return ViewDataBinding.<PersonMyPushcenterItemBinding>inflateInternal(inflater, R.layout.person_my_pushcenter_item, null, false, component);
    }

    public static PersonMyPushcenterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonMyPushcenterItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated row of this layout for the cast to hold.
        return (PersonMyPushcenterItemBinding) bind(component, view, R.layout.person_my_pushcenter_item);
    }
}
