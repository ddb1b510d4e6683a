/*
 * Abstract binding for one item of the picker board, holding the item's LinearLayout root and its
 * title TextView. The static inflate overloads create a new item through ViewDataBinding with the
 * picker_board_item layout id, either attached to a given parent or standing alone, and bind wraps
 * an existing item view. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated ones.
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
 * Binding for picker_board_item.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class PickerBoardItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.TextView titleText;

    protected PickerBoardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.TextView titleText) {
        // The base constructor runs first, then both view fields are assigned once and stay final.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static PickerBoardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PickerBoardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root is used only to generate layout params for the item's
        // root view.
        return ViewDataBinding.<PickerBoardItemBinding>inflateInternal(inflater, R.layout.picker_board_item, root, attachToRoot, component);
    }

    @NonNull
    public static PickerBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PickerBoardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the item's layout_* attributes on its
        // root are not applied.
        return ViewDataBinding.<PickerBoardItemBinding>inflateInternal(inflater, R.layout.picker_board_item, null, false, component);
    }

    public static PickerBoardItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PickerBoardItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated picker_board_item layout.
        return (PickerBoardItemBinding) bind(component, view, R.layout.picker_board_item);
    }
}
