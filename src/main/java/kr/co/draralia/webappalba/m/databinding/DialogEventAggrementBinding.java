/*
 * Declares final references to six views: a divider View, a ConstraintLayout and four text views.
 * Subclasses pass them through the protected constructor in that fixed order, and no data
 * variables or binding steps are declared here.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogEventAggrementBinding extends ViewDataBinding {

    public final View viewDivider;
    public final androidx.appcompat.widget.AppCompatTextView tvAgreeTitle;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBody;
    public final androidx.appcompat.widget.AppCompatTextView tvAgreeOk;
    public final androidx.appcompat.widget.AppCompatTextView tvAgreeCancel;
    public final androidx.appcompat.widget.AppCompatTextView tvAgreeText;

    protected DialogEventAggrementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View viewDivider
        , androidx.appcompat.widget.AppCompatTextView tvAgreeTitle
        , androidx.constraintlayout.widget.ConstraintLayout layoutBody
        , androidx.appcompat.widget.AppCompatTextView tvAgreeOk
        , androidx.appcompat.widget.AppCompatTextView tvAgreeCancel
        , androidx.appcompat.widget.AppCompatTextView tvAgreeText
    ) {
        // Passes the local field count on unchanged; it sets how many observable slots
        // ViewDataBinding reserves for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewDivider = viewDivider;
        this.tvAgreeTitle = tvAgreeTitle;
        this.layoutBody = layoutBody;
        this.tvAgreeOk = tvAgreeOk;
        this.tvAgreeCancel = tvAgreeCancel;
        this.tvAgreeText = tvAgreeText;
    }
}
