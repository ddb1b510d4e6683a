/*
 * Base binding for a query item row: holds the title text view found in the inflated layout and
 * passes the inflation data to ViewDataBinding.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PickerQueryItemBinding extends ViewDataBinding {
    public final AppCompatTextView title;

    protected PickerQueryItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }
}
