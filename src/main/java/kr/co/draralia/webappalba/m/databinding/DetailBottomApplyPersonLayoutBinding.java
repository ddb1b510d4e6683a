/*
 * Holds five views of a bottom apply layout as public final fields, set once by the protected
 * constructor after ViewDataBinding receives the binding component, the root and the
 * observed-field count.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBottomApplyPersonLayoutBinding extends ViewDataBinding {

    public final LinearLayout aAreaLayout;
    public final TextView aTitle;
    public final LinearLayout aWageLayout;
    public final LinearLayout bAreaLayout;
    public final LinearLayout bottomApplyLayout;

    /**
     * Views are matched to fields by position, so a subclass must pass them in this parameter
     * order.
     */
    protected DetailBottomApplyPersonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout aAreaLayout, TextView aTitle, LinearLayout aWageLayout, LinearLayout bAreaLayout, LinearLayout bottomApplyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aAreaLayout = aAreaLayout;
        this.aTitle = aTitle;
        this.aWageLayout = aWageLayout;
        this.bAreaLayout = bAreaLayout;
        this.bottomApplyLayout = bottomApplyLayout;
    }
}
