/*
 * Abstract binding for a row with a ConstraintLayout root, a title text view and two icons at its
 * start and end. The constructor takes title, startIcon and endIcon in a different order from the
 * field declarations. A subclass must therefore match its arguments to the parameter list, not to
 * the fields.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SearchHotItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView endIcon;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatImageView startIcon;

    protected SearchHotItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , AppCompatTextView title
        , AppCompatImageView startIcon
        , AppCompatImageView endIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.title = title;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
    }
}
