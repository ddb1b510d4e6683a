/*
 * Abstract data-binding base that exposes a single TimePicker; the subclass passes the inflated
 * root as that picker and binds no expressions.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.TimePicker;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentTimpickerLayoutBinding extends ViewDataBinding {


    public final TimePicker timePicker;

    protected FragmentTimpickerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TimePicker timePicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timePicker = timePicker;
    }

}
