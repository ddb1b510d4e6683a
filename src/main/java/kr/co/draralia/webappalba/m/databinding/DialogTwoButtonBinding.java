/*
 * Gives typed access to seven views of R.layout.dialog_two_button: a root LinearLayout, title and
 * message text, a divider view, a button LinearLayout, and negative and positive buttons. The
 * inflate overloads either forward with DataBindingUtil.getDefaultComponent() filled in, or call
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a view already
 * inflated from it. The fields are final, set once in the protected constructor in parameter
 * order.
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
 * Binding for dialog_two_button.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class DialogTwoButtonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView messageText;

    /**
     * Typed as plain View, so any view class may sit under this id in the layout.
     */
    @NonNull
    public final android.view.View dividerView;

    @NonNull
    public final android.widget.LinearLayout buttonLayout;

    @NonNull
    public final android.widget.TextView negativeButton;

    @NonNull
    public final android.widget.TextView positiveButton;

    /**
     * Matched purely by position: four arguments are TextViews and two are LinearLayouts. Swapping
     * negativeButton and positiveButton in a caller would compile and silently exchange the two
     * buttons.
     */
    protected DialogTwoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.TextView titleText
            , android.widget.TextView messageText
            , android.view.View dividerView
            , android.widget.LinearLayout buttonLayout
            , android.widget.TextView negativeButton
            , android.widget.TextView positiveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.dividerView = dividerView;
        this.buttonLayout = buttonLayout;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @NonNull
    public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, null when none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root gives the inflated view its layout params, and attachToRoot decides
        // whether it is added to that root. A null root leaves it detached.
        return ViewDataBinding.<DialogTwoButtonBinding>inflateInternal(inflater, R.layout.dialog_two_button, root, attachToRoot, component);
    }

    @NonNull
    public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent with attachToRoot false: the caller receives an unattached root view to
        // place itself.
        return ViewDataBinding.<DialogTwoButtonBinding>inflateInternal(inflater, R.layout.dialog_two_button, null, false, component);
    }

    public static DialogTwoButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogTwoButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, hence the cast.
        return (DialogTwoButtonBinding) bind(component, view, R.layout.dialog_two_button);
    }
}
