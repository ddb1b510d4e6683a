/*
 * Declares the view holder for the left drawer screen. Final fields give direct access to its app
 * bar, toolbar, three lists, notice switcher, sign-in area and an included favorites binding. A
 * bindable LeftDrawerViewModel field feeds the layout's binding expressions. The concrete subclass
 * fills the fields and implements setViewModel. Every static inflate and bind method goes through
 * ViewDataBinding with the drawer_left_activitiy layout and uses the app-wide default binding
 * component when none is given.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.drawers.left.LeftDrawerViewModel;
import kr.co.draralia.webappalba.m.widget.AutoTextSwitcher;

public abstract class DrawerLeftActivitiyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final View collapseLine;

  @NonNull
  public final CardView favorite;

  /**
   * Binding of the included favorites layout, so its views are reached through this nested object
   * rather than looked up by ID.
   */
  @NonNull
  public final DrawerLeftFavoriteBinding favoriteInclude;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final AppCompatImageView home;

  @NonNull
  public final AppCompatTextView labelNotice;

  @NonNull
  public final AppCompatTextView leftJoin;

  @NonNull
  public final AutoTextSwitcher noticeSwitcher;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final CardView shortcutContainer;

  @NonNull
  public final RecyclerView shortcutList;

  @NonNull
  public final ConstraintLayout signContainer;

  @NonNull
  public final AppCompatTextView signMsg;

  @NonNull
  public final AppCompatImageView speaker;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topBg;

  @NonNull
  public final AppCompatTextView tryLogin;

  @Bindable
  protected LeftDrawerViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the binding tracks, and the
   * subclass passes the number it watches.
   */
  protected DrawerLeftActivitiyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Barrier barrier, AppCompatImageView close, View collapseLine,
      CardView favorite, DrawerLeftFavoriteBinding favoriteInclude, RecyclerView firstList,
      AppCompatImageView home, AppCompatTextView labelNotice, AppCompatTextView leftJoin,
      AutoTextSwitcher noticeSwitcher, RecyclerView secondList, CardView shortcutContainer,
      RecyclerView shortcutList, ConstraintLayout signContainer, AppCompatTextView signMsg,
      AppCompatImageView speaker, Toolbar toolbar, View topBg, AppCompatTextView tryLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.barrier = barrier;
    this.close = close;
    this.collapseLine = collapseLine;
    this.favorite = favorite;
    this.favoriteInclude = favoriteInclude;
    this.firstList = firstList;
    this.home = home;
    this.labelNotice = labelNotice;
    this.leftJoin = leftJoin;
    this.noticeSwitcher = noticeSwitcher;
    this.secondList = secondList;
    this.shortcutContainer = shortcutContainer;
    this.shortcutList = shortcutList;
    this.signContainer = signContainer;
    this.signMsg = signMsg;
    this.speaker = speaker;
    this.toolbar = toolbar;
    this.topBg = topBg;
    this.tryLogin = tryLogin;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is accepted, and the bound views
   * then fall back to their default values.
   */
  public abstract void setViewModel(@Nullable LeftDrawerViewModel viewModel);

  @Nullable
  public LeftDrawerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DrawerLeftActivitiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerLeftActivitiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates drawer_left_activitiy and creates the binding registered for that
    // layout; attachToRoot decides whether the new view is also added to root.
    return ViewDataBinding.<DrawerLeftActivitiyBinding>inflateInternal(inflater, R.layout.drawer_left_activitiy, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerLeftActivitiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerLeftActivitiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is not attached, and its layout parameters come from the layout
    // alone.
    return ViewDataBinding.<DrawerLeftActivitiyBinding>inflateInternal(inflater, R.layout.drawer_left_activitiy, null, false, component);
  }

  public static DrawerLeftActivitiyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerLeftActivitiyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds or creates the binding for a view that is already inflated; the cast
    // depends on that view coming from drawer_left_activitiy.
    return (DrawerLeftActivitiyBinding)bind(component, view, R.layout.drawer_left_activitiy);
  }
}
