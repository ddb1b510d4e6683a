/*
 * Declares the typed views of the route job list screen, plus a RouteJobViewModel field. These are
 * header and list containers, a map container, the included bottom map button binding and the job
 * RecyclerView. Callers create it through either inflate overload, which inflates
 * R.layout.fragment_route_job_list and lets the subclass fill these fields.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteJobViewModel;

public abstract class FragmentRouteJobListBinding extends ViewDataBinding {
  public final LinearLayout headerLayout;

  public final LinearLayout jobListLayout;

  public final ConstraintLayout mapContainer;

  /**
   * This is a nested binding for an included layout rather than a view, and the subclass leaves it
   * null when that layout's view is not found.
   */
  public final LayoutBotMapBtnBinding bottomMapButton;

  public final AppCompatImageView jobListIcon;

  public final RecyclerView jobRecyclerView;

  protected RouteJobViewModel mViewModel;

  protected FragmentRouteJobListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, LinearLayout jobListLayout, ConstraintLayout mapContainer,
      LayoutBotMapBtnBinding bottomMapButton, AppCompatImageView jobListIcon,
      RecyclerView jobRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.jobListLayout = jobListLayout;
    this.mapContainer = mapContainer;
    this.bottomMapButton = bottomMapButton;
    this.jobListIcon = jobListIcon;
    this.jobRecyclerView = jobRecyclerView;
  }

  /**
   * Implemented by the subclass, which decides whether setting the view model schedules a rebind.
   */
  public abstract void setViewModel(RouteJobViewModel viewModel);

  public static FragmentRouteJobListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRouteJobListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The four-argument form lets a caller supply its own component instead of DataBindingUtil's
    // default.
    return ViewDataBinding.<FragmentRouteJobListBinding>inflateInternal(inflater, R.layout.fragment_route_job_list, root, attachToRoot, component);
  }
}
