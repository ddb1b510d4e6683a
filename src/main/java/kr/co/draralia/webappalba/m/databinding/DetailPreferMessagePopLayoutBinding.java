/*
 * Holds typed references to four views of one inflated layout, so callers can reach them without
 * lookups. The subclass fills every field once in its constructor, and because they are final they
 * never change after that. No bound variables are declared, so no view content is driven from
 * here.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailPreferMessagePopLayoutBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final AppCompatImageView closeButton;

    public final AppCompatTextView messageText;

    /**
     * Filled from slot 0 of the mapped views, which is the inflated root itself rather than a
     * child.
     */
    public final LinearLayout footerLayout;

    protected DetailPreferMessagePopLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout contentLayout, AppCompatImageView closeButton,
            AppCompatTextView messageText, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.messageText = messageText;
        this.footerLayout = footerLayout;
    }

}
