/*
 * Abstract data-binding base for the brand-selection dialog layout: it exposes eight views and a
 * SignViewModel variable, and its static inflate methods build the binding from
 * R.layout.fragment_sign_select_brand_dialog. FragmentSignSelectBrandDialogBindingImpl fills the
 * fields from the inflated view tree and implements setViewModel, whose model drives the
 * visibility of the title and a spinner image.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.sign.ui.SignViewModel;

public abstract class FragmentSignSelectBrandDialogBinding extends ViewDataBinding {



    public final RecyclerView recyclerView;

    public final AppCompatImageView closeImage;

    public final View divider;

    public final AppCompatTextView titleText;

    public final AppCompatImageView clearImage;

    public final LinearLayout container;

    public final AppCompatEditText searchEdit;

    public final AppCompatTextView emptyText;

    /**
     * Read by the subclass's executeBindings; set it only through setViewModel so that the
     * observer registration and the dirty bit follow the change.
     */
    protected SignViewModel mViewModel;

    /**
     * Views are passed positionally, so this order must match the casts in the subclass, which map
     * mapBindings slot indexes to these parameters.
     */
    protected FragmentSignSelectBrandDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, AppCompatImageView closeImage, View divider, AppCompatTextView titleText, AppCompatImageView clearImage, LinearLayout container, AppCompatEditText searchEdit, AppCompatTextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.closeImage = closeImage;
        this.divider = divider;
        this.titleText = titleText;
        this.clearImage = clearImage;
        this.container = container;
        this.searchEdit = searchEdit;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(SignViewModel viewModel);

    public static FragmentSignSelectBrandDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a component lets a custom DataBindingComponent supply binding adapters; the
     * three-argument form passes the default one.
     */
    public static FragmentSignSelectBrandDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentSignSelectBrandDialogBinding>inflateInternal(inflater, R.layout.fragment_sign_select_brand_dialog, root, attachToRoot, component);
    }
}
