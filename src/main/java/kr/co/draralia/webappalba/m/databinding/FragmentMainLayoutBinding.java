/*
 * Declares the main fragment layout's ten views as final typed fields and one bindable
 * MainViewModel reference, with static factories that inflate or bind fragment_main_layout. The
 * protected constructor stores each view once, in parameter order. setViewModel is abstract, so
 * writing mViewModel is left to a subclass, and getViewModel only reads that field back. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which call inflateInternal or bind with the layout id.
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
 * Binding for fragment_main_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class FragmentMainLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView cameraButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView galleryButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbarLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView menuButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeButton;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat bottomMenuLayout;

    @NonNull
    public final android.widget.FrameLayout viewContainer;

    /**
     * Typed as a plain View rather than a widget, so only View methods such as visibility or click
     * handling are reachable through this field.
     */
    @NonNull
    public final android.view.View overlayView;

    @androidx.databinding.Bindable
    protected kr.co.draralia.webappalba.m.MainViewModel mViewModel;

    /**
     * _localFieldCount sizes the parent's observer slots for observable fields; the ten views
     * follow, matching the field order above.
     */
    protected FragmentMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout headerLayout
            , androidx.appcompat.widget.AppCompatImageView cameraButton
            , androidx.appcompat.widget.AppCompatImageView galleryButton
            , androidx.constraintlayout.widget.ConstraintLayout toolbarLayout
            , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
            , androidx.appcompat.widget.AppCompatImageView menuButton
            , androidx.appcompat.widget.AppCompatImageView closeButton
            , androidx.appcompat.widget.LinearLayoutCompat bottomMenuLayout
            , android.widget.FrameLayout viewContainer
            , android.view.View overlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.cameraButton = cameraButton;
        this.galleryButton = galleryButton;
        this.toolbarLayout = toolbarLayout;
        this.bottomLayout = bottomLayout;
        this.menuButton = menuButton;
        this.closeButton = closeButton;
        this.bottomMenuLayout = bottomMenuLayout;
        this.viewContainer = viewContainer;
        this.overlayView = overlayView;
    }

    /**
     * Accepts null per its annotation; the concrete binding implements the storing and any view
     * updates.
     */
    public abstract void setViewModel(@Nullable kr.co.draralia.webappalba.m.MainViewModel viewModel);

    /**
     * Returns mViewModel as it stands, or null when no model has been stored.
     */
    @Nullable
    public kr.co.draralia.webappalba.m.MainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root, if any, only for
        // layout parameters.
        return ViewDataBinding.<FragmentMainLayoutBinding>inflateInternal(inflater, R.layout.fragment_main_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, leaving the caller to add binding.getRoot() to a
        // container.
        return ViewDataBinding.<FragmentMainLayoutBinding>inflateInternal(inflater, R.layout.fragment_main_layout, null, false, component);
    }

    public static FragmentMainLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view of fragment_main_layout, narrowed to this type.
        return (FragmentMainLayoutBinding) bind(component, view, R.layout.fragment_main_layout);
    }
}
