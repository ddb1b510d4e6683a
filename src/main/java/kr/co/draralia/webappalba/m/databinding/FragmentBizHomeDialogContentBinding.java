/*
 * Declares typed references to the ten views of the fragment_biz_home_dialog_content layout and a
 * bindable BizHomeViewModel slot. A subclass fills the views through the protected constructor and
 * implements setViewModel to store the model and schedule a rebind. The static inflate and bind
 * methods create or attach an instance through the ViewDataBinding helpers. The overloads without
 * a component argument pass DataBindingUtil's default component to the deprecated ones.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel;

public abstract class FragmentBizHomeDialogContentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor. Together they mix text,
     * image, frame, checkbox and space types.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView description;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dialogLater;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dialogReg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    @NonNull
    public final android.widget.FrameLayout imageContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView layerClose;
    @NonNull
    public final android.widget.FrameLayout layerContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox regSevenDay;
    @NonNull
    public final androidx.legacy.widget.Space space;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    /**
     * Null until setViewModel runs, and it can be set back to null. Readers must handle both
     * cases.
     */
    @Bindable
    protected BizHomeViewModel mViewModel;

    /**
     * Views are matched by position. description, dialogLater, dialogReg and title share a type,
     * so swapping them compiles but wires the wrong views.
     */
    protected FragmentBizHomeDialogContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView description
        , androidx.appcompat.widget.AppCompatTextView dialogLater
        , androidx.appcompat.widget.AppCompatTextView dialogReg
        , androidx.appcompat.widget.AppCompatImageView image
        , android.widget.FrameLayout imageContainer
        , androidx.appcompat.widget.AppCompatImageView layerClose
        , android.widget.FrameLayout layerContainer
        , androidx.appcompat.widget.AppCompatCheckBox regSevenDay
        , androidx.legacy.widget.Space space
        , androidx.appcompat.widget.AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.dialogLater = dialogLater;
        this.dialogReg = dialogReg;
        this.image = image;
        this.imageContainer = imageContainer;
        this.layerClose = layerClose;
        this.layerContainer = layerContainer;
        this.regSevenDay = regSevenDay;
        this.space = space;
        this.title = title;
    }

    /**
     * The subclass writes mViewModel, marks the model dirty and requests a rebind so the views
     * re-read its data.
     */
    public abstract void setViewModel(@Nullable BizHomeViewModel viewModel);

    /**
     * Returns the last model passed to setViewModel, or null before any call.
     */
    public BizHomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBizHomeDialogContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBizHomeDialogContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout id and lets ViewDataBinding produce the binding for it.
        // component may be null.
        return androidx.databinding.ViewDataBinding.<FragmentBizHomeDialogContentBinding>inflateInternal(inflater, R.layout.fragment_biz_home_dialog_content, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBizHomeDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBizHomeDialogContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentBizHomeDialogContentBinding>inflateInternal(inflater, R.layout.fragment_biz_home_dialog_content, null, false, component);
    }

    @NonNull
    public static FragmentBizHomeDialogContentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBizHomeDialogContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding lookup which layout the view belongs to. The cast
        // narrows the result to this type.
        return (FragmentBizHomeDialogContentBinding)bind(component, view, R.layout.fragment_biz_home_dialog_content);
    }
}
