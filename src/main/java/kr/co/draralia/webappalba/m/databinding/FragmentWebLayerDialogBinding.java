/*
 * Abstract data-binding base that holds one WebView and a PersonHomeViewModel variable, with
 * static factories that inflate R.layout.fragment_web_layer_dialog through the data-binding
 * library. The subclass stores the model in setViewModel but binds nothing from it, so no property
 * of the WebView is driven by the model.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.drawers.right.PersonHomeViewModel;

public abstract class FragmentWebLayerDialogBinding extends ViewDataBinding {


    public final WebView webView;

    /**
     * Set by the subclass's setViewModel, and no binding pass reads it.
     */
    protected PersonHomeViewModel mViewModel;

    protected FragmentWebLayerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public abstract void setViewModel(PersonHomeViewModel viewModel);

    public static FragmentWebLayerDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the fixed layout and returns its binding; root receives the view
     * only when attachToRoot is true.
     */
    public static FragmentWebLayerDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentWebLayerDialogBinding>inflateInternal(inflater, R.layout.fragment_web_layer_dialog, root, attachToRoot, component);
    }
}
