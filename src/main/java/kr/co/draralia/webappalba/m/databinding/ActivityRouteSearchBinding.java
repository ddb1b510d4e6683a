/*
 * Declares the typed view holder for the route search screen: fifteen views covering the map and
 * result fragment containers, the search input area and the start, end and time rows, plus a
 * protected RouteSearchViewModel slot. A subclass resolves every view from the inflated layout and
 * hands them over once through the constructor, after which the final fields cannot be reassigned.
 * setViewModel is abstract so the subclass controls rebinding.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteSearchViewModel;

public abstract class ActivityRouteSearchBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final AppCompatImageView clearIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView endLabel;
    @NonNull
    public final ConstraintLayout endLayout;
    @NonNull
    public final AppCompatImageView endIcon;
    @NonNull
    public final FragmentContainerView mapFragment;
    @NonNull
    public final FragmentContainerView resultFragment;
    @NonNull
    public final LinearLayout routeList;
    @NonNull
    public final ConstraintLayout searchLayout;
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final AppCompatImageView startIcon;
    @NonNull
    public final AppCompatTextView startLabel;
    @NonNull
    public final ConstraintLayout startLayout;
    @NonNull
    public final AppCompatTextView timeLabel;

    // Variables
    protected RouteSearchViewModel viewModel;

    /**
     * The parameters follow a different order from the field declarations above, so a caller must
     * pass views positionally in exactly this sequence. Swapping two of the same type, such as the
     * three image views, still compiles but wires the wrong view to the field.
     */
    protected ActivityRouteSearchBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FragmentContainerView mapFragment,
            AppCompatImageView startIcon,
            AppCompatImageView endIcon,
            AppCompatEditText searchInput,
            ConstraintLayout searchLayout,
            AppCompatImageView clearIcon,
            FragmentContainerView resultFragment,
            View divider,
            ConstraintLayout startLayout,
            ConstraintLayout endLayout,
            LinearLayout routeList,
            AppCompatTextView startLabel,
            AppCompatTextView endLabel,
            AppCompatTextView timeLabel,
            View bottomDivider
    ) {
        // The binding component, root and observed-field count go to the base unchanged; each view
        // argument is stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.mapFragment = mapFragment;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.clearIcon = clearIcon;
        this.resultFragment = resultFragment;
        this.divider = divider;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.routeList = routeList;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.timeLabel = timeLabel;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setViewModel(@Nullable RouteSearchViewModel viewModel);
}
