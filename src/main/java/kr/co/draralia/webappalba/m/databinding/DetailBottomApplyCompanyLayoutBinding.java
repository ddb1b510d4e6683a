/*
 * Holds the two LinearLayouts of a bottom apply layout as public final fields, set once by the
 * protected constructor. In the subclass, rightLayout is the root view and leftLayout is a child
 * found by id.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBottomApplyCompanyLayoutBinding extends ViewDataBinding {

    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;

    protected DetailBottomApplyCompanyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout leftLayout, LinearLayout rightLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
}
