/*
 * Holds the views of a free-memo apply layout as public final fields, set once by the protected
 * constructor from the arguments DetailApplyFreeMemoLayoutBindingImpl passes. The ViewDataBinding
 * superclass receives the binding component, the root and the observed-field count first.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailApplyFreeMemoLayoutBinding extends ViewDataBinding {

    public final TextView headerTitle;
    public final LinearLayout contentContainer;
    public final LinearLayout container;
    public final TextView txtMsg;
    public final EditText memoText;
    public final ConstraintLayout top;
    public final TextView txtLength;
    public final TextView subtitle;
    public final CheckBox check;
    /**
     * The subclass passes the root view (slot 0) here, so this is the layout's outermost
     * LinearLayout rather than a child of it.
     */
    public final LinearLayout bottomApplyLayout;
    public final TextView agreeText;

    /**
     * Arguments are matched to fields by position, so the subclass must pass them in this order.
     */
    protected DetailApplyFreeMemoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerTitle, LinearLayout contentContainer, LinearLayout container, TextView txtMsg, EditText memoText, ConstraintLayout top, TextView txtLength, TextView subtitle, CheckBox check, LinearLayout bottomApplyLayout, TextView agreeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTitle = headerTitle;
        this.contentContainer = contentContainer;
        this.container = container;
        this.txtMsg = txtMsg;
        this.memoText = memoText;
        this.top = top;
        this.txtLength = txtLength;
        this.subtitle = subtitle;
        this.check = check;
        this.bottomApplyLayout = bottomApplyLayout;
        this.agreeText = agreeText;
    }
}
