/*
 * Gives typed access to six views of R.layout.detail_webview_cell_layout: two LinearLayouts, a
 * ConstraintLayout, two AppCompatTextViews and the app's TouchWebView. The binding is obtained
 * either by inflating that layout through ViewDataBinding.inflateInternal or by wrapping an
 * already inflated view through ViewDataBinding.bind. Overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(). All fields are final and set once in the protected
 * constructor, in the order its parameters list them.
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
 * Binding for detail_webview_cell_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class DetailWebviewCellLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout linearLayout2;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ll;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView1;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    @NonNull
    public final android.widget.LinearLayout linearLayout1;

    /**
     * Typed as the app's own TouchWebView class rather than android.webkit.WebView, so the view
     * under this id in the layout must be that class.
     */
    @NonNull
    public final kr.co.draralia.webappalba.m.widget.TouchWebView webView;

    /**
     * Positions matter: textView1 and title share a type, as do linearLayout2 and linearLayout1.
     * Swapping either pair in a caller would compile and silently assign the wrong view.
     */
    protected DetailWebviewCellLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout linearLayout2
            , androidx.constraintlayout.widget.ConstraintLayout ll
            , androidx.appcompat.widget.AppCompatTextView textView1
            , androidx.appcompat.widget.AppCompatTextView title
            , android.widget.LinearLayout linearLayout1
            , kr.co.draralia.webappalba.m.widget.TouchWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout2 = linearLayout2;
        this.ll = ll;
        this.textView1 = textView1;
        this.title = title;
        this.linearLayout1 = linearLayout1;
        this.webView = webView;
    }

    @NonNull
    public static DetailWebviewCellLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was registered through
        // DataBindingUtil.setDefaultComponent, or null when none was.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailWebviewCellLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params, and attachToRoot decides whether the view is
        // also added to it. A null root leaves the view detached.
        return ViewDataBinding.<DetailWebviewCellLayoutBinding>inflateInternal(inflater, R.layout.detail_webview_cell_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DetailWebviewCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailWebviewCellLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false. The caller must add the returned root to
        // a container itself.
        return ViewDataBinding.<DetailWebviewCellLayoutBinding>inflateInternal(inflater, R.layout.detail_webview_cell_layout, null, false, component);
    }

    public static DetailWebviewCellLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailWebviewCellLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base-typed result of ViewDataBinding.bind for this layout id.
        return (DetailWebviewCellLayoutBinding) bind(component, view, R.layout.detail_webview_cell_layout);
    }
}
