/*
 * Holds the single text view of a subway line row for direct access. It declares no variable; the
 * subclass supplies the view and the observed-field count.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MapSearchSubwayLineLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvSubwayName;

    protected MapSearchSubwayLineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView tvSubwayName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSubwayName = tvSubwayName;
    }

}
