/*
 * Base binding for the recommend layout: exposes its icon image view, its text view and the root
 * constraint layout as public final fields, which PickerRecommendLayoutBindingImpl fills from the
 * views mapped at inflation.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PickerRecommendLayoutBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final AppCompatTextView text;
    public final ConstraintLayout rootLayout;

    protected PickerRecommendLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon, AppCompatTextView text, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.text = text;
        this.rootLayout = rootLayout;
    }
}
