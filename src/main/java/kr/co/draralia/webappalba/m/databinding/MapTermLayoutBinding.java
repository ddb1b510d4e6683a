/*
 * Declares the binding for a map terms layout: eight views exposed as final fields, plus a
 * MapViewModel slot that a subclass fills. The constructor passes the local field count to
 * ViewDataBinding and stores each view it is given. setViewModel is left abstract, so the subclass
 * decides how a new model marks the binding dirty and schedules a rebind.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel;

public abstract class MapTermLayoutBinding extends ViewDataBinding {

    public final LinearLayout termsContainer;

    public final TextView titleText;

    public final TextView contentText;

    public final TextView countText;

    public final LinearLayout toggleLayout;

    public final LinearLayout listLayout;

    public final FrameLayout containerFrame;

    public final ConstraintLayout rootLayout;

    /**
     * Set through the subclass's setViewModel and read in its binding pass; it may be null.
     */
    protected MapViewModel viewModel;

    protected MapTermLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout termsContainer, TextView titleText, TextView contentText, TextView countText,
        LinearLayout toggleLayout, LinearLayout listLayout, FrameLayout containerFrame,
        ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.termsContainer = termsContainer;
        this.titleText = titleText;
        this.contentText = contentText;
        this.countText = countText;
        this.toggleLayout = toggleLayout;
        this.listLayout = listLayout;
        this.containerFrame = containerFrame;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(MapViewModel viewModel);
}
