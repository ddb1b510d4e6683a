/*
 * Declares the views of the search popup screen and its MapViewModel variable. The included input
 * layout appears as its own nested binding. Subclasses bind the model through setViewModel.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel;

public abstract class MapSearchPopMainLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentTopContainer;

    /**
     * Nested binding for the included input layout, so its views are reached through it rather
     * than as fields here.
     */
    @NonNull
    public final MapSearchPopupInputLayoutBinding laySearch;

    @NonNull
    public final FragmentContainerView popupFramelayoutContainer;

    @NonNull
    public final LinearLayout popupLayoutContainer;

    @Bindable
    protected MapViewModel mViewModel;

    protected MapSearchPopMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView fragmentTopContainer
        , MapSearchPopupInputLayoutBinding laySearch
        , FragmentContainerView popupFramelayoutContainer
        , LinearLayout popupLayoutContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentTopContainer = fragmentTopContainer;
        this.laySearch = laySearch;
        this.popupFramelayoutContainer = popupFramelayoutContainer;
        this.popupLayoutContainer = popupLayoutContainer;
    }

    /**
     * Implementations store the model and schedule a rebind. Null is allowed.
     */
    public abstract void setViewModel(@Nullable kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel viewModel);

}
