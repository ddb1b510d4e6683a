/*
 * Declares the typed views of the route lead-time layout, plus a RouteJobViewModel field. The
 * views are two lead-time texts with labels, dividers and horizontal scroll views, three cards
 * each paired with a row, and two icons. The constructor only stores the views its subclass
 * passes. Both inflate overloads go through ViewDataBinding.inflateInternal with
 * R.layout.fragment_route_leadtime, so callers receive a binding whose view fields are already set
 * and then supply the view model.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteJobViewModel;

public abstract class FragmentRouteLeadtimeBinding extends ViewDataBinding {
  public final TextView firstLeadtimeText;

  public final TextView secondLeadtimeText;

  public final ConstraintLayout firstLeadtimeCard;

  public final LinearLayout firstLeadtimeRow;

  public final ImageView leadtimeIcon;

  public final LinearLayout secondLeadtimeRow;

  public final ConstraintLayout secondLeadtimeCard;

  public final HorizontalScrollView firstLeadtimeScroll;

  public final View firstLeadtimeDivider;

  public final AppCompatTextView firstLeadtimeLabel;

  public final LinearLayout thirdLeadtimeRow;

  public final View secondLeadtimeDivider;

  public final ConstraintLayout thirdLeadtimeCard;

  public final HorizontalScrollView secondLeadtimeScroll;

  public final AppCompatTextView secondLeadtimeLabel;

  public final AppCompatImageView leadtimeInfoIcon;

  /**
   * Protected so the subclass's binding pass can read it, and assigned through setViewModel.
   */
  protected RouteJobViewModel mViewModel;

  /**
   * The parameter order is the contract with the subclass constructor, which passes each view cast
   * from its mapped slot. Many parameters share a type (TextView, ConstraintLayout, LinearLayout,
   * HorizontalScrollView, View), so reordering here without the same change there would swap views
   * silently.
   */
  protected FragmentRouteLeadtimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstLeadtimeText, TextView secondLeadtimeText,
      ConstraintLayout firstLeadtimeCard, LinearLayout firstLeadtimeRow, ImageView leadtimeIcon,
      LinearLayout secondLeadtimeRow, ConstraintLayout secondLeadtimeCard,
      HorizontalScrollView firstLeadtimeScroll, View firstLeadtimeDivider,
      AppCompatTextView firstLeadtimeLabel, LinearLayout thirdLeadtimeRow,
      View secondLeadtimeDivider, ConstraintLayout thirdLeadtimeCard,
      HorizontalScrollView secondLeadtimeScroll, AppCompatTextView secondLeadtimeLabel,
      AppCompatImageView leadtimeInfoIcon) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLeadtimeText = firstLeadtimeText;
    this.secondLeadtimeText = secondLeadtimeText;
    this.firstLeadtimeCard = firstLeadtimeCard;
    this.firstLeadtimeRow = firstLeadtimeRow;
    this.leadtimeIcon = leadtimeIcon;
    this.secondLeadtimeRow = secondLeadtimeRow;
    this.secondLeadtimeCard = secondLeadtimeCard;
    this.firstLeadtimeScroll = firstLeadtimeScroll;
    this.firstLeadtimeDivider = firstLeadtimeDivider;
    this.firstLeadtimeLabel = firstLeadtimeLabel;
    this.thirdLeadtimeRow = thirdLeadtimeRow;
    this.secondLeadtimeDivider = secondLeadtimeDivider;
    this.thirdLeadtimeCard = thirdLeadtimeCard;
    this.secondLeadtimeScroll = secondLeadtimeScroll;
    this.secondLeadtimeLabel = secondLeadtimeLabel;
    this.leadtimeInfoIcon = leadtimeInfoIcon;
  }

  /**
   * Implemented by the subclass, which decides whether setting the view model marks bindings dirty
   * and schedules a rebind.
   */
  public abstract void setViewModel(RouteJobViewModel viewModel);

  public static FragmentRouteLeadtimeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflates with the component from DataBindingUtil.getDefaultComponent(). To pass a component explicitly, use
    // the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the inflated view to root, while false still
   * uses root for layout parameters. The component argument is handed through to the base class
   * unchanged.
   */
  public static FragmentRouteLeadtimeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentRouteLeadtimeBinding>inflateInternal(inflater, R.layout.fragment_route_leadtime, root, attachToRoot, component);
  }
}
