/*
 * Exposes the CommonWebView of this popup layout as a public field;
 * AdultCertPopupLayoutBindingImpl finds it and passes it in.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.webkit.CommonWebView;

public abstract class AdultCertPopupLayoutBinding extends ViewDataBinding {
    public final CommonWebView webview;
    protected AdultCertPopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonWebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webview = webview;
    }
}
