/*
 * An abstract ViewDataBinding for the job-detail main layout. It exposes typed fields for its
 * views, including two nested bindings for included layouts, and holds a bindable DetailViewModel.
 * A concrete subclass supplies setViewModel and the binding logic. The static inflate and bind
 * methods go through ViewDataBinding's inflateInternal and bind, using DataBindingUtil's default
 * component unless one is passed in, so the library chooses the concrete class that is created.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.DetailViewModel;
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup.PreferJobMessagePopUp;
import kr.co.draralia.webappalba.m.customview.CustomScrollView;

public abstract class JobdetailMainViewLayoutBinding extends ViewDataBinding {
  /**
   * A binding of its own for an included layout, built by the subclass from that layout's root
   * view.
   */
  @NonNull
  public final JobdetailBottomApplyLayoutBinding bottomApplyWay;

  @NonNull
  public final FrameLayout jobdtailParent;

  @NonNull
  public final LinearLayout phisingMsg;

  @NonNull
  public final LinearLayout phisingTooltipContainer;

  @NonNull
  public final PreferJobMessagePopUp preferMessagePop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final LinearLayout tabbarContainer;

  @NonNull
  public final JobDetailTitleLayoutBinding titleLayout;

  @NonNull
  public final FrameLayout viewContainer;

  /**
   * Written by the subclass's setViewModel and returned as-is by getViewModel. It stays null until
   * a view model is set.
   */
  @Bindable
  protected DetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. It is passed to
   * ViewDataBinding together with the root and component.
   */
  protected JobdetailMainViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JobdetailBottomApplyLayoutBinding bottomApplyWay, FrameLayout jobdtailParent,
      LinearLayout phisingMsg, LinearLayout phisingTooltipContainer,
      PreferJobMessagePopUp preferMessagePop, RecyclerView recyclerView,
      CustomScrollView scrollView, LinearLayout tabbarContainer, JobDetailTitleLayoutBinding titleLayout,
      FrameLayout viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomApplyWay = bottomApplyWay;
    this.jobdtailParent = jobdtailParent;
    this.phisingMsg = phisingMsg;
    this.phisingTooltipContainer = phisingTooltipContainer;
    this.preferMessagePop = preferMessagePop;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tabbarContainer = tabbarContainer;
    this.titleLayout = titleLayout;
    this.viewContainer = viewContainer;
  }

  /**
   * Implemented by the concrete binding, which stores the model, marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @Nullable
  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static JobdetailMainViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobdetailMainViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class for it, cast to this type.
    return ViewDataBinding.<JobdetailMainViewLayoutBinding>inflateInternal(inflater, R.layout.jobdetail_main_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static JobdetailMainViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobdetailMainViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<JobdetailMainViewLayoutBinding>inflateInternal(inflater, R.layout.jobdetail_main_view_layout, null, false, component);
  }

  @NonNull
  public static JobdetailMainViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobdetailMainViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. It relies on the view having been inflated from this layout,
    // since the result is cast to this type.
    return (JobdetailMainViewLayoutBinding)bind(component, view, R.layout.jobdetail_main_view_layout);
  }
}
