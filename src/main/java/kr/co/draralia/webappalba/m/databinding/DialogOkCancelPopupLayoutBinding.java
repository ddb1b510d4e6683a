/*
 * Gives typed access to six views of R.layout.dialog_ok_cancel_popup_layout: a FrameLayout root, a
 * LinearLayout container, title and message text, a WebView and an ok text view. Each inflate
 * overload without a component adds DataBindingUtil.getDefaultComponent() and forwards. The
 * overloads that take a component call ViewDataBinding.inflateInternal with this layout id, and
 * bind wraps a view already inflated from it. The final fields are filled once by the protected
 * constructor from views a subclass has found.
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
 * Binding for dialog_ok_cancel_popup_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class DialogOkCancelPopupLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout popupContainer;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView messageText;

    /**
     * A plain android.webkit.WebView, so the view with this id in the layout must be, or extend,
     * that class.
     */
    @NonNull
    public final android.webkit.WebView webView;

    @NonNull
    public final android.widget.TextView okButton;

    /**
     * Arguments are taken by position. titleText, messageText and okButton share the TextView
     * type, so a caller mixing up their order would bind the wrong views with no error.
     */
    protected DialogOkCancelPopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout rootLayout
            , android.widget.LinearLayout popupContainer
            , android.widget.TextView titleText
            , android.widget.TextView messageText
            , android.webkit.WebView webView
            , android.widget.TextView okButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.popupContainer = popupContainer;
        this.titleText = titleText;
        this.messageText = messageText;
        this.webView = webView;
        this.okButton = okButton;
    }

    @NonNull
    public static DialogOkCancelPopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is the one registered through DataBindingUtil.setDefaultComponent,
        // or null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogOkCancelPopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is non-null, its layout params are applied, and attachToRoot decides whether the
        // view is also added to it. If root is null, the view is detached.
        return ViewDataBinding.<DialogOkCancelPopupLayoutBinding>inflateInternal(inflater, R.layout.dialog_ok_cancel_popup_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DialogOkCancelPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogOkCancelPopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false. The returned root must be attached,
        // for example set as a dialog's content, by the caller.
        return ViewDataBinding.<DialogOkCancelPopupLayoutBinding>inflateInternal(inflater, R.layout.dialog_ok_cancel_popup_layout, null, false, component);
    }

    public static DialogOkCancelPopupLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogOkCancelPopupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast needed because ViewDataBinding.bind is typed to the base binding.
        return (DialogOkCancelPopupLayoutBinding) bind(component, view, R.layout.dialog_ok_cancel_popup_layout);
    }
}
