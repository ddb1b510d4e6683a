/*
 * Gives typed access to twenty-six views of the right_drawer_person_header resource, plus one
 * bindable RightDrawerViewModel. The static inflate and bind overloads hand this layout's id and a
 * binding component to ViewDataBinding. ViewDataBinding creates the concrete binding and runs the
 * protected constructor, which stores each view once in a final field. The model is read through
 * getViewModel and changed only through the abstract setViewModel, which a concrete subclass must
 * supply.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.drawers.right.RightDrawerViewModel;

public abstract class RightDrawerPersonHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonJoin;

  @NonNull
  public final TextView buttonLogin;

  @NonNull
  public final AppCompatImageView glideImg;

  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final AppCompatTextView level;

  @NonNull
  public final FrameLayout levelContainer;

  @NonNull
  public final AppCompatImageView mask;

  @NonNull
  public final ConstraintLayout notLoginBtnContainer;

  @NonNull
  public final TextView notLoginMsg1;

  @NonNull
  public final TextView notLoginMsg2;

  @NonNull
  public final TextView notLoginMsg3;

  @NonNull
  public final ConstraintLayout notLoginMsgContainer;

  @NonNull
  public final ConstraintLayout personMenuContainer;

  @NonNull
  public final RecyclerView personMenuList;

  @NonNull
  public final AppCompatImageView photoImg;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final TextView resumeIcon;

  @NonNull
  public final TextView resumeMessage;

  @NonNull
  public final LinearLayout resumeState;

  @NonNull
  public final FrameLayout rightHeaderParent;

  @NonNull
  public final AppCompatTextView settingImg;

  @NonNull
  public final View shadow;

  @NonNull
  public final AppCompatImageView userImg;

  @NonNull
  public final FrameLayout userImgContainer;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView userNameExtra;

  @Bindable
  protected RightDrawerViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order and each is assigned to the field of the same name;
   * because many share a type, such as the three message TextViews, swapped arguments would
   * compile but bind the wrong view.
   */
  protected RightDrawerPersonHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonJoin, TextView buttonLogin,
      AppCompatImageView glideImg, View headerBackground, AppCompatTextView level,
      FrameLayout levelContainer, AppCompatImageView mask, ConstraintLayout notLoginBtnContainer,
      TextView notLoginMsg1, TextView notLoginMsg2, TextView notLoginMsg3,
      ConstraintLayout notLoginMsgContainer, ConstraintLayout personMenuContainer,
      RecyclerView personMenuList, AppCompatImageView photoImg, ConstraintLayout profileContainer,
      TextView resumeIcon, TextView resumeMessage, LinearLayout resumeState,
      FrameLayout rightHeaderParent, AppCompatTextView settingImg, View shadow,
      AppCompatImageView userImg, FrameLayout userImgContainer, AppCompatTextView userName,
      AppCompatTextView userNameExtra) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonJoin = buttonJoin;
    this.buttonLogin = buttonLogin;
    this.glideImg = glideImg;
    this.headerBackground = headerBackground;
    this.level = level;
    this.levelContainer = levelContainer;
    this.mask = mask;
    this.notLoginBtnContainer = notLoginBtnContainer;
    this.notLoginMsg1 = notLoginMsg1;
    this.notLoginMsg2 = notLoginMsg2;
    this.notLoginMsg3 = notLoginMsg3;
    this.notLoginMsgContainer = notLoginMsgContainer;
    this.personMenuContainer = personMenuContainer;
    this.personMenuList = personMenuList;
    this.photoImg = photoImg;
    this.profileContainer = profileContainer;
    this.resumeIcon = resumeIcon;
    this.resumeMessage = resumeMessage;
    this.resumeState = resumeState;
    this.rightHeaderParent = rightHeaderParent;
    this.settingImg = settingImg;
    this.shadow = shadow;
    this.userImg = userImg;
    this.userImgContainer = userImgContainer;
    this.userName = userName;
    this.userNameExtra = userNameExtra;
  }

  /**
   * Abstract, so storing the model and refreshing the views are left to the subclass; null is
   * accepted, as the annotation states.
   */
  public abstract void setViewModel(@Nullable RightDrawerViewModel viewModel);

  @Nullable
  public RightDrawerViewModel getViewModel() {
    // Returns whatever mViewModel currently holds, or null when nothing has been stored, and does
    // not trigger a rebind.
    return mViewModel;
  }

  @NonNull
  public static RightDrawerPersonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RightDrawerPersonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, which then must be non-null; with
    // false, root, if given, only shapes the layout parameters.
    return ViewDataBinding.<RightDrawerPersonHeaderBinding>inflateInternal(inflater, R.layout.right_drawer_person_header, root, attachToRoot, component);
  }

  @NonNull
  public static RightDrawerPersonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RightDrawerPersonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container, and the root's
    // layout parameters are built only then.
    return ViewDataBinding.<RightDrawerPersonHeaderBinding>inflateInternal(inflater, R.layout.right_drawer_person_header, null, false, component);
  }

  public static RightDrawerPersonHeaderBinding bind(@NonNull View view) {
    // The view must come from right_drawer_person_header for the cast in the two-argument form to
    // succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RightDrawerPersonHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind finds or builds the binding for the view using this layout id, and the result
    // is cast to this type.
    return (RightDrawerPersonHeaderBinding)bind(component, view, R.layout.right_drawer_person_header);
  }
}
