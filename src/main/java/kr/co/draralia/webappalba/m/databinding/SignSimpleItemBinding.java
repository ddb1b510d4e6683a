/*
 * Holds the views of one account row: a checked marker, a divider, the root layout and a name
 * text. It also holds the AccountInfo that the row shows. A subclass hands the views in through
 * the constructor and must implement setAccountInfo.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.m.sso.ui.AccountInfo;

public abstract class SignSimpleItemBinding extends ViewDataBinding {
    // variables
    protected AccountInfo mAccountInfo;
    public final View checkedView;
    public final View dividerView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView nameText;

    protected SignSimpleItemBinding(Object bindingComponent, View root_, int localFieldCount
        , View checkedView
        , View dividerView
        , ConstraintLayout rootLayout
        , AppCompatTextView nameText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.checkedView = checkedView;
        this.dividerView = dividerView;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
    }
    public abstract void setAccountInfo(AccountInfo accountInfo);
}
