/*
 * Declares the binding for a notification date section layout: eight views exposed as final
 * fields, among them two images, two plain View dividers and a count text. The constructor passes
 * the local field count to ViewDataBinding and stores each view; no variables are declared.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationCenterDateSectionLayoutBinding extends ViewDataBinding {

    public final AppCompatImageView avatarImage;

    public final View separatorView;

    public final TextView titleText;

    public final LinearLayout contentLayout;

    public final AppCompatImageView arrowIcon;

    public final LinearLayout footerLayout;

    public final TextView countText;

    public final View bottomDivider;

    protected NotificationCenterDateSectionLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView avatarImage, View separatorView,
        TextView titleText, LinearLayout contentLayout, AppCompatImageView arrowIcon,
        LinearLayout footerLayout, TextView countText, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.separatorView = separatorView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.arrowIcon = arrowIcon;
        this.footerLayout = footerLayout;
        this.countText = countText;
        this.bottomDivider = bottomDivider;
    }
}
