/*
 * Declares the notification list item layout's ten views as final typed fields and provides static
 * factories that inflate or bind notification_center_list_item. The protected constructor receives
 * the views from a concrete binding and stores each one once; no variable field is declared, so
 * the views are the only state. Overloads without a component pass DataBindingUtil's default
 * component on to the deprecated ones, which call inflateInternal or bind with the layout id.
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
 * Binding for notification_center_list_item.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class NotificationCenterListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout cardLayout;

    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView timeText;

    @NonNull
    public final android.widget.TextView badgeText;

    @NonNull
    public final android.widget.TextView countText;

    /**
     * Typed as a plain View, so callers reach only View methods through it.
     */
    @NonNull
    public final android.view.View bottomDivider;

    /**
     * _localFieldCount sizes the parent's observer slots; after the required super call, each
     * field is assigned from the parameter at the same position.
     */
    protected NotificationCenterListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout rootLayout
            , android.widget.LinearLayout cardLayout
            , android.widget.ImageView iconImage
            , android.widget.LinearLayout contentLayout
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , android.widget.TextView timeText
            , android.widget.TextView badgeText
            , android.widget.TextView countText
            , android.view.View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardLayout = cardLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.badgeText = badgeText;
        this.countText = countText;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    public static NotificationCenterListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationCenterListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the item view joins root at once; with false, root only shapes
        // its layout parameters, and a null root gives none.
        return ViewDataBinding.<NotificationCenterListItemBinding>inflateInternal(inflater, R.layout.notification_center_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static NotificationCenterListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationCenterListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Produces an item view with no parent, so the caller must add binding.getRoot() to a
        // container itself.
        return ViewDataBinding.<NotificationCenterListItemBinding>inflateInternal(inflater, R.layout.notification_center_list_item, null, false, component);
    }

    public static NotificationCenterListItemBinding bind(@NonNull View view) {
        // Fills in DataBindingUtil's default component before delegating to the deprecated bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationCenterListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view of notification_center_list_item as this type.
        return (NotificationCenterListItemBinding) bind(component, view, R.layout.notification_center_list_item);
    }
}
