/*
 * Abstract binding for the picker board popup. It holds eight views: two AppCompatTextViews, two
 * ConstraintLayouts, a RecyclerView, a LinearLayout, a plain View and a FrameLayout. It also
 * carries a bindable PickerViewModel slot. The view fields are final and set once in the
 * constructor. The view model is held in a protected field that only subclasses can write, through
 * setViewModel, and getViewModel reads it back. The static inflate and bind overloads all go
 * through ViewDataBinding with the picker_board_layout id, using DataBindingUtil's default
 * component when none is given.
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
 * Binding for picker_board_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class PickerBoardLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentTitle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout popupView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView done;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout parent;

    @NonNull
    public final android.widget.LinearLayout select;

    /**
     * Typed as plain View, so only View's own methods are reachable through it.
     */
    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.FrameLayout boardFrame;

    @androidx.databinding.Bindable
    protected kr.co.draralia.webappalba.m.picker.PickerViewModel mViewModel;

    protected PickerBoardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView contentTitle
            , androidx.constraintlayout.widget.ConstraintLayout popupView
            , androidx.appcompat.widget.AppCompatTextView done
            , androidx.recyclerview.widget.RecyclerView list
            , androidx.constraintlayout.widget.ConstraintLayout parent
            , android.widget.LinearLayout select
            , android.view.View divider
            , android.widget.FrameLayout boardFrame) {
        // The base class stores the component, root and local field count before the eight view
        // fields are assigned in order.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentTitle = contentTitle;
        this.popupView = popupView;
        this.done = done;
        this.list = list;
        this.parent = parent;
        this.select = select;
        this.divider = divider;
        this.boardFrame = boardFrame;
    }

    /**
     * The abstract setter leaves storing the value and any rebind to the concrete class.
     */
    public abstract void setViewModel(@Nullable kr.co.draralia.webappalba.m.picker.PickerViewModel viewModel);

    @Nullable
    public kr.co.draralia.webappalba.m.picker.PickerViewModel getViewModel() {
        // Returns whatever the concrete class last stored, or null if nothing has been set.
        return mViewModel;
    }

    @NonNull
    public static PickerBoardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PickerBoardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated popup is added to root. Otherwise root only supplies
        // layout params.
        return ViewDataBinding.<PickerBoardLayoutBinding>inflateInternal(inflater, R.layout.picker_board_layout, root, attachToRoot, component);
    }

    @NonNull
    public static PickerBoardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PickerBoardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout_* attributes of the popup's root are not applied until a
        // container adds it.
        return ViewDataBinding.<PickerBoardLayoutBinding>inflateInternal(inflater, R.layout.picker_board_layout, null, false, component);
    }

    public static PickerBoardLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PickerBoardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated picker_board_layout for the cast to hold.
        return (PickerBoardLayoutBinding) bind(component, view, R.layout.picker_board_layout);
    }
}
