/*
 * Declares a binding that exposes one LinearLayout, contentLayout, as a final field and passes the
 * local field count on to ViewDataBinding.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class NewWindowLayoutBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    protected NewWindowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }
}
