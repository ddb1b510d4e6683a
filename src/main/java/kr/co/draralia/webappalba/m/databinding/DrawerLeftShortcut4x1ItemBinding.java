/*
 * Declares typed view references for the drawer_left_shortcut_4x1_item layout: four numbered sets
 * of badge, column, icon and text views, plus the itemContainer ConstraintLayout. A subclass
 * supplies the views through the protected constructor. The static inflate and bind methods create
 * or attach an instance through the ViewDataBinding helpers. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.draralia.webappalba.m.R;

public abstract class DrawerLeftShortcut4x1ItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The badge, column, icon and text fields come in sets numbered 0–3. Each is final and
     * assigned once by the constructor, so it stays fixed for the binding's lifetime.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView badge0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView badge1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView badge2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView badge3;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat column0;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat column1;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat column2;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat column3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text3;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks, and it goes straight
     * to ViewDataBinding. Views are matched by position, and badges and texts share the
     * AppCompatTextView type. A mix-up in argument order still compiles but wires the wrong views.
     */
    protected DrawerLeftShortcut4x1ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView badge0
        , androidx.appcompat.widget.AppCompatTextView badge1
        , androidx.appcompat.widget.AppCompatTextView badge2
        , androidx.appcompat.widget.AppCompatTextView badge3
        , androidx.appcompat.widget.LinearLayoutCompat column0
        , androidx.appcompat.widget.LinearLayoutCompat column1
        , androidx.appcompat.widget.LinearLayoutCompat column2
        , androidx.appcompat.widget.LinearLayoutCompat column3
        , androidx.appcompat.widget.AppCompatImageView icon0
        , androidx.appcompat.widget.AppCompatImageView icon1
        , androidx.appcompat.widget.AppCompatImageView icon2
        , androidx.appcompat.widget.AppCompatImageView icon3
        , androidx.constraintlayout.widget.ConstraintLayout itemContainer
        , androidx.appcompat.widget.AppCompatTextView text0
        , androidx.appcompat.widget.AppCompatTextView text1
        , androidx.appcompat.widget.AppCompatTextView text2
        , androidx.appcompat.widget.AppCompatTextView text3
    ) {
        // The superclass must be initialised before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.badge0 = badge0;
        this.badge1 = badge1;
        this.badge2 = badge2;
        this.badge3 = badge3;
        this.column0 = column0;
        this.column1 = column1;
        this.column2 = column2;
        this.column3 = column3;
        this.icon0 = icon0;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.itemContainer = itemContainer;
        this.text0 = text0;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @NonNull
    public static DrawerLeftShortcut4x1ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrawerLeftShortcut4x1ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout id and lets ViewDataBinding produce the binding for it.
        // component may be null.
        return androidx.databinding.ViewDataBinding.<DrawerLeftShortcut4x1ItemBinding>inflateInternal(inflater, R.layout.drawer_left_shortcut_4x1_item, root, attachToRoot, component);
    }

    @NonNull
    public static DrawerLeftShortcut4x1ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrawerLeftShortcut4x1ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, matching the behaviour of the one-argument inflate.
        return androidx.databinding.ViewDataBinding.<DrawerLeftShortcut4x1ItemBinding>inflateInternal(inflater, R.layout.drawer_left_shortcut_4x1_item, null, false, component);
    }

    @NonNull
    public static DrawerLeftShortcut4x1ItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrawerLeftShortcut4x1ItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding lookup which layout the view belongs to. The cast
        // narrows the result to this type.
        return (DrawerLeftShortcut4x1ItemBinding)bind(component, view, R.layout.drawer_left_shortcut_4x1_item);
    }
}
