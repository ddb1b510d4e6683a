/*
 * Abstract binding for a list row made of one text view, brandName, which a subclass passes to the
 * constructor to be kept as a final field.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SignBrandListItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView brandName;

    protected SignBrandListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView brandName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandName = brandName;
    }
}
