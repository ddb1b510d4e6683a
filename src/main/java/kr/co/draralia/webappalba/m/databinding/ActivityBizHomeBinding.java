/*
 * Declares the view handles and the two bindable models for the business home screen layout, plus
 * the static entry points that inflate or bind that layout. Each public final field holds one
 * view, or one included-layout binding, passed to the constructor. The models sit in protected
 * fields that the getters return, while their setters are abstract and left to a concrete
 * subclass. Each inflate or bind overload without a component argument delegates to one that
 * passes DataBindingUtil's default component, so every path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_biz_home.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeLayerShadowWebView;
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeNestedScrollView;
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel;
import kr.co.draralia.webappalba.m.widget.LineDotSelectLayout;

/**
 * Abstract, so any instance returned by inflate or bind is a concrete subclass that supplies the
 * setters and the binding logic.
 */
public abstract class ActivityBizHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appInfo;

  @NonNull
  public final AppCompatTextView bizCert;

  @NonNull
  public final ConstraintLayout bizCertContainer;

  @NonNull
  public final LinearLayoutCompat bizEndContainer;

  @NonNull
  public final AppCompatImageView bizHomeBell;

  @NonNull
  public final AppCompatTextView bizHomeBellCount;

  @NonNull
  public final AppCompatImageView bizHomeClose;

  @NonNull
  public final RecyclerView bizHomeMenu;

  @NonNull
  public final AppCompatTextView bizHomeRegTitle;

  /**
   * Typed as the app's own BizHomeNestedScrollView, so callers can use its members without
   * casting.
   */
  @NonNull
  public final BizHomeNestedScrollView bizHomeScroll;

  @NonNull
  public final AppCompatTextView bizHomeTitle;

  @NonNull
  public final LinearLayoutCompat bizIngContainer;

  @NonNull
  public final AppCompatTextView bizIngJobCont;

  @NonNull
  public final AppCompatTextView bizIngJogCount;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bizLeftSpace;

  @NonNull
  public final AppCompatImageView bizLogo;

  @NonNull
  public final FrameLayout bizLogoContainer;

  @NonNull
  public final View bizMenuRoundBottom;

  @NonNull
  public final View bizMenuRoundTop;

  @NonNull
  public final AppCompatTextView bizName;

  @NonNull
  public final ConstraintLayout bizProfile;

  @NonNull
  public final AppCompatImageView bizQuick;

  @NonNull
  public final ConstraintLayout bizQuickContainer;

  @NonNull
  public final ConstraintLayout bizRegQuick;

  @NonNull
  public final View bizRightSpace;

  @NonNull
  public final AppCompatTextView bizSetting;

  @NonNull
  public final AppCompatTextView bizStatusMore;

  @NonNull
  public final AppCompatImageView bizStatusMoreIcon;

  @NonNull
  public final AppCompatTextView bizTwoStepAuth;

  @NonNull
  public final FragmentContainerView bizViewFragment;

  @NonNull
  public final LinearLayoutCompat bizWaitContainer;

  @NonNull
  public final AppCompatTextView bizWaitJobCount;

  @NonNull
  public final LinearLayoutCompat bottomNaviParent;

  /**
   * Typed as the app's LineDotSelectLayout widget, not a generic layout.
   */
  @NonNull
  public final LineDotSelectLayout dotLayout;

  @NonNull
  public final ConstraintLayout gnbContainer;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FrameLayout liveEmpty;

  @NonNull
  public final AppCompatTextView liveEmptyReg;

  @NonNull
  public final AppCompatTextView liveJobReg;

  @NonNull
  public final RecyclerView liveJobs;

  @NonNull
  public final AppCompatTextView liveJobsMore;

  @NonNull
  public final AppCompatTextView liveJobsTitle;

  @NonNull
  public final LinearLayoutCompat menuContainer;

  /**
   * A binding for an included layout rather than a view; the included layout's own views are
   * reached through it.
   */
  @NonNull
  public final BottomNavigationLayoutBinding naviBinder;

  @NonNull
  public final ViewPager2 notifyView;

  @NonNull
  public final AppCompatImageView quickArrow;

  /**
   * Another included-layout binding, reached the same way as naviBinder.
   */
  @NonNull
  public final BottomSemiNavigationLayoutBinding semiBinder;

  /**
   * Typed as the app's BizHomeLayerShadowWebView, so its own members are usable directly.
   */
  @NonNull
  public final BizHomeLayerShadowWebView shadowWeb;

  @NonNull
  public final AppCompatTextView signOut;

  @NonNull
  public final View space;

  @NonNull
  public final ConstraintLayout statusContainer;

  @Bindable
  protected kr.co.draralia.webappalba.m.navigation.NavigationViewModel mNaviModel;

  /**
   * Same as mNaviModel, but for the screen's BizHomeViewModel.
   */
  @Bindable
  protected BizHomeViewModel mViewModel;

  protected ActivityBizHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appInfo, AppCompatTextView bizCert, ConstraintLayout bizCertContainer,
      LinearLayoutCompat bizEndContainer, AppCompatImageView bizHomeBell,
      AppCompatTextView bizHomeBellCount, AppCompatImageView bizHomeClose,
      RecyclerView bizHomeMenu, AppCompatTextView bizHomeRegTitle,
      BizHomeNestedScrollView bizHomeScroll, AppCompatTextView bizHomeTitle,
      LinearLayoutCompat bizIngContainer, AppCompatTextView bizIngJobCont,
      AppCompatTextView bizIngJogCount, View bizLeftSpace, AppCompatImageView bizLogo,
      FrameLayout bizLogoContainer, View bizMenuRoundBottom, View bizMenuRoundTop,
      AppCompatTextView bizName, ConstraintLayout bizProfile, AppCompatImageView bizQuick,
      ConstraintLayout bizQuickContainer, ConstraintLayout bizRegQuick, View bizRightSpace,
      AppCompatTextView bizSetting, AppCompatTextView bizStatusMore,
      AppCompatImageView bizStatusMoreIcon, AppCompatTextView bizTwoStepAuth,
      FragmentContainerView bizViewFragment, LinearLayoutCompat bizWaitContainer,
      AppCompatTextView bizWaitJobCount, LinearLayoutCompat bottomNaviParent,
      LineDotSelectLayout dotLayout, ConstraintLayout gnbContainer, AppCompatImageView icon,
      FrameLayout liveEmpty, AppCompatTextView liveEmptyReg, AppCompatTextView liveJobReg,
      RecyclerView liveJobs, AppCompatTextView liveJobsMore, AppCompatTextView liveJobsTitle,
      LinearLayoutCompat menuContainer, BottomNavigationLayoutBinding naviBinder,
      ViewPager2 notifyView, AppCompatImageView quickArrow,
      BottomSemiNavigationLayoutBinding semiBinder, BizHomeLayerShadowWebView shadowWeb,
      AppCompatTextView signOut, View space, ConstraintLayout statusContainer) {
    // _localFieldCount is the number of observed fields the subclass tracks; it is handed straight
    // to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned once here, so the view references stay fixed for the life
    // of the binding.
    this.appInfo = appInfo;
    this.bizCert = bizCert;
    this.bizCertContainer = bizCertContainer;
    this.bizEndContainer = bizEndContainer;
    this.bizHomeBell = bizHomeBell;
    this.bizHomeBellCount = bizHomeBellCount;
    this.bizHomeClose = bizHomeClose;
    this.bizHomeMenu = bizHomeMenu;
    this.bizHomeRegTitle = bizHomeRegTitle;
    this.bizHomeScroll = bizHomeScroll;
    this.bizHomeTitle = bizHomeTitle;
    this.bizIngContainer = bizIngContainer;
    this.bizIngJobCont = bizIngJobCont;
    this.bizIngJogCount = bizIngJogCount;
    this.bizLeftSpace = bizLeftSpace;
    this.bizLogo = bizLogo;
    this.bizLogoContainer = bizLogoContainer;
    this.bizMenuRoundBottom = bizMenuRoundBottom;
    this.bizMenuRoundTop = bizMenuRoundTop;
    this.bizName = bizName;
    this.bizProfile = bizProfile;
    this.bizQuick = bizQuick;
    this.bizQuickContainer = bizQuickContainer;
    this.bizRegQuick = bizRegQuick;
    this.bizRightSpace = bizRightSpace;
    this.bizSetting = bizSetting;
    this.bizStatusMore = bizStatusMore;
    this.bizStatusMoreIcon = bizStatusMoreIcon;
    this.bizTwoStepAuth = bizTwoStepAuth;
    this.bizViewFragment = bizViewFragment;
    this.bizWaitContainer = bizWaitContainer;
    this.bizWaitJobCount = bizWaitJobCount;
    this.bottomNaviParent = bottomNaviParent;
    this.dotLayout = dotLayout;
    this.gnbContainer = gnbContainer;
    this.icon = icon;
    this.liveEmpty = liveEmpty;
    this.liveEmptyReg = liveEmptyReg;
    this.liveJobReg = liveJobReg;
    this.liveJobs = liveJobs;
    this.liveJobsMore = liveJobsMore;
    this.liveJobsTitle = liveJobsTitle;
    this.menuContainer = menuContainer;
    this.naviBinder = naviBinder;
    this.notifyView = notifyView;
    this.quickArrow = quickArrow;
    this.semiBinder = semiBinder;
    this.shadowWeb = shadowWeb;
    this.signOut = signOut;
    this.space = space;
    this.statusContainer = statusContainer;
  }

  /**
   * Left to the subclass, which stores the model in mNaviModel and schedules a rebind.
   */
  public abstract void setNaviModel(
      @Nullable kr.co.draralia.webappalba.m.navigation.NavigationViewModel naviModel);

  @Nullable
  public kr.co.draralia.webappalba.m.navigation.NavigationViewModel getNaviModel() {
    // Returns whatever the subclass last stored, or null if no model has been set.
    return mNaviModel;
  }

  public abstract void setViewModel(@Nullable BizHomeViewModel viewModel);

  @Nullable
  public BizHomeViewModel getViewModel() {
    // Returns whatever the subclass last stored, or null if no model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityBizHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBizHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the binding for a detached view tree.
    return ViewDataBinding.<ActivityBizHomeBinding>inflateInternal(inflater, R.layout.activity_biz_home, null, false, component);
  }

  @NonNull
  public static ActivityBizHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload below, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBizHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned.
    return ViewDataBinding.<ActivityBizHomeBinding>inflateInternal(inflater, R.layout.activity_biz_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBizHomeBinding bind(@NonNull View view) {
    // Binds an already inflated view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBizHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must be the root of activity_biz_home.
    return (ActivityBizHomeBinding)bind(component, view, R.layout.activity_biz_home);
  }
}
