/*
 * Base binding for the town radius item: exposes the root constraint layout, the title text view
 * and an image view held in the field named text, which PickerTownRadiusItemBindingImpl fills from
 * the views mapped at inflation.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PickerTownRadiusItemBinding extends ViewDataBinding {
    public final AppCompatImageView text;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView title;

    protected PickerTownRadiusItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView text, ConstraintLayout rootLayout, AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
        this.rootLayout = rootLayout;
        this.title = title;
    }
}
