/*
 * Holds the eight views of this popup screen as public final references, so callers reach them
 * without lookups; a subclass finds the views and passes them to the constructor.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.webkit.CommonWebView;

public abstract class ActivityWebSubPopBinding extends ViewDataBinding {
    /**
     * Holds whichever view the subclass passes; ActivityWebSubPopBindingImpl gives it the view
     * with id footerLayout.
     */
    public final LinearLayout buttonPrevious;
    public final LinearLayout buttonNext;
    public final ImageView buttonClose;
    public final View divider;
    public final AppCompatTextView title;
    public final ConstraintLayout contentLayout;
    public final View dividerVertical;
    public final CommonWebView webview;
    /**
     * Only stores the references. _localFieldCount goes to ViewDataBinding and sizes its table of
     * observed fields; ActivityWebSubPopBindingImpl passes zero.
     */
    protected ActivityWebSubPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout buttonPrevious, LinearLayout buttonNext, ImageView buttonClose,
        View divider, AppCompatTextView title, ConstraintLayout contentLayout,
        View dividerVertical, CommonWebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPrevious = buttonPrevious;
        this.buttonNext = buttonNext;
        this.buttonClose = buttonClose;
        this.divider = divider;
        this.title = title;
        this.contentLayout = contentLayout;
        this.dividerVertical = dividerVertical;
        this.webview = webview;
    }
}
