/*
 * Declares the typed views of the route input screen: origin and destination address texts with
 * clear buttons, a swap button, a map fragment container and a recent-route RecyclerView, plus the
 * RouteJobViewModel the layout binds to. The subclass constructor supplies every view. Callers
 * obtain an instance through either inflate overload and then pass the view model to setViewModel.
 * From then on the address texts and clear-button visibility follow it.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteJobViewModel;

public abstract class FragmentRouteInputRecentListBinding extends ViewDataBinding {
  public final AppCompatImageView destinationClearButton;

  public final AppCompatImageView originClearButton;

  public final AppCompatTextView destinationAddressText;

  public final LinearLayout headerLayout;

  public final ConstraintLayout recentListLayout;

  public final RecyclerView recentRouteList;

  public final AppCompatTextView originAddressText;

  public final AppCompatImageView swapButton;

  public final FragmentContainerView mapFragmentContainer;

  public final ConstraintLayout destinationCard;

  public final LinearLayout originCard;

  public final LinearLayout originDetailRow;

  public final ConstraintLayout destinationDetailCard;

  public final LinearLayout destinationDetailRow;

  public final AppCompatImageView rightIcon;

  /**
   * Read by the subclass's binding pass and assigned only through setViewModel.
   */
  protected RouteJobViewModel mViewModel;

  /**
   * The parameter order is the contract with the subclass constructor, which passes each view cast
   * from its mapped slot. Several parameters share a type, so reordering them on one side only
   * would swap views without a compile error. _localFieldCount tells the base class how many
   * observable fields the subclass may register.
   */
  protected FragmentRouteInputRecentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView destinationClearButton,
      AppCompatImageView originClearButton, AppCompatTextView destinationAddressText,
      LinearLayout headerLayout, ConstraintLayout recentListLayout, RecyclerView recentRouteList,
      AppCompatTextView originAddressText, AppCompatImageView swapButton,
      FragmentContainerView mapFragmentContainer, ConstraintLayout destinationCard,
      LinearLayout originCard, LinearLayout originDetailRow,
      ConstraintLayout destinationDetailCard, LinearLayout destinationDetailRow,
      AppCompatImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.destinationClearButton = destinationClearButton;
    this.originClearButton = originClearButton;
    this.destinationAddressText = destinationAddressText;
    this.headerLayout = headerLayout;
    this.recentListLayout = recentListLayout;
    this.recentRouteList = recentRouteList;
    this.originAddressText = originAddressText;
    this.swapButton = swapButton;
    this.mapFragmentContainer = mapFragmentContainer;
    this.destinationCard = destinationCard;
    this.originCard = originCard;
    this.originDetailRow = originDetailRow;
    this.destinationDetailCard = destinationDetailCard;
    this.destinationDetailRow = destinationDetailRow;
    this.rightIcon = rightIcon;
  }

  /**
   * Implemented by the subclass, which also marks the bindings dirty and schedules a rebind.
   */
  public abstract void setViewModel(RouteJobViewModel viewModel);

  public static FragmentRouteInputRecentListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_route_input_recent_list through the base class. As with
   * LayoutInflater, attachToRoot true adds the inflated view to root, while false only uses root
   * for layout parameters.
   */
  public static FragmentRouteInputRecentListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentRouteInputRecentListBinding>inflateInternal(inflater, R.layout.fragment_route_input_recent_list, root, attachToRoot, component);
  }
}
