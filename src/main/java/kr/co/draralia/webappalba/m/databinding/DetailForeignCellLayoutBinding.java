/*
 * Declares the five public views of the foreign cell layout, and static factories that inflate the
 * layout or bind an existing view to it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and both bind overloads end in
 * ViewDataBinding.bind with the same id. The overloads that take no component fill in
 * DataBindingUtil's default component. A subclass supplies the views through the protected
 * constructor.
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
 * Binding for detail_foreign_cell_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class DetailForeignCellLayoutBinding extends ViewDataBinding {
    /**
     * Root of the cell, named foreignCellRoot rather than rootLayout as in the sibling bindings.
     */
    @NonNull
    public final android.widget.LinearLayout foreignCellRoot;

    @NonNull
    public final android.widget.TextView foreignHeader;

    /**
     * These bindings set no adapter or layout manager on it; whatever uses the binding has to
     * provide them.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView foreignRecyclerView;

    /**
     * FrameLayout container assigned from the fourth constructor argument.
     */
    @NonNull
    public final android.widget.FrameLayout foreignContent;

    @NonNull
    public final android.widget.TextView foreignFooter;

    /**
     * Subclasses pass the root, header, list, content container and footer in this order. Each
     * argument is stored in the field of the same name.
     */
    protected DetailForeignCellLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout foreignCellRoot
            , android.widget.TextView foreignHeader
            , androidx.recyclerview.widget.RecyclerView foreignRecyclerView
            , android.widget.FrameLayout foreignContent
            , android.widget.TextView foreignFooter) {
        // The superclass is set up first; the field assignments read nothing from one another.
        super(_bindingComponent, _root, _localFieldCount);
        this.foreignCellRoot = foreignCellRoot;
        this.foreignHeader = foreignHeader;
        this.foreignRecyclerView = foreignRecyclerView;
        this.foreignContent = foreignContent;
        this.foreignFooter = foreignFooter;
    }

    /**
     * Uses root for layout params and, when attachToRoot is true, also adds the inflated view to
     * root.
     */
    @NonNull
    public static DetailForeignCellLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailForeignCellLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout through the binding library and returns the binding typed by the
        // explicit type argument.
        return ViewDataBinding.<DetailForeignCellLayoutBinding>inflateInternal(inflater, R.layout.detail_foreign_cell_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view stays detached until the caller adds it
     * to a container.
     */
    @NonNull
    public static DetailForeignCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailForeignCellLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DetailForeignCellLayoutBinding>inflateInternal(inflater, R.layout.detail_foreign_cell_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating again.
     */
    public static DetailForeignCellLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailForeignCellLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id so the library builds the binding for this layout, then narrows
        // the result to this type.
        return (DetailForeignCellLayoutBinding) bind(component, view, R.layout.detail_foreign_cell_layout);
    }
}
