/*
 * Abstract binding for the sign-in screen that holds final references to its views and a
 * SignViewModel, which a subclass sets through setViewModel. Callers create it with either inflate
 * overload: the short one supplies the default DataBindingComponent, and the long one inflates
 * R.layout.sign_in_layout through inflateInternal. The constructor only stores the views it is
 * given; finding them and binding the model belong to the subclass.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.sign.ui.SignViewModel;

public abstract class SignInLayoutBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility changes every view it
     * references, so those views show or hide together.
     */
    @NonNull
    public final Group loginGroup;
    @NonNull
    public final AppCompatTextView saveIdText;
    @NonNull
    public final AppCompatCheckBox saveIdCheckBox;
    @NonNull
    public final Group autoLoginGroup;
    @NonNull
    public final AppCompatTextView autoLoginText;
    @NonNull
    public final LinearLayoutCompat socialButtonsLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView findAccountText;
    @NonNull
    public final AppCompatTextView joinText;
    @NonNull
    public final AppCompatEditText idEditText;
    @NonNull
    public final AppCompatImageView idClearButton;
    @NonNull
    public final AppCompatEditText passwordEditText;
    @NonNull
    public final AppCompatTextView loginErrorText;
    @NonNull
    public final AppCompatTextView helperText;
    @NonNull
    public final AppCompatCheckBox autoSaveCheckBox;
    /**
     * A Guideline is an invisible anchor that other views constrain to, and it draws nothing.
     */
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final AppCompatImageView snsIconFirst;
    @NonNull
    public final AppCompatImageView snsIconSecond;
    @NonNull
    public final AppCompatImageView snsIconThird;
    @NonNull
    public final AppCompatTextView snsLabel;
    @NonNull
    public final Group twoFactorGroup;
    @NonNull
    public final AppCompatTextView twoFactorText;
    @NonNull
    public final LinearLayoutCompat extraLayout;
    @NonNull
    public final Guideline extraGuideline;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView signInButton;
    @NonNull
    public final AppCompatTextView signUpButton;
    @NonNull
    public final View separatorOne;
    @NonNull
    public final View separatorTwo;
    @NonNull
    public final View separatorThree;
    @NonNull
    public final AppCompatTextView bottomHint;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final AppCompatTextView bottomLink;
    @NonNull
    public final View bottomDivider;
  @Bindable
  protected SignViewModel mViewModel;

  /**
   * Receives the views in the same order as the fields are declared; _localFieldCount goes to
   * ViewDataBinding as the number of observed fields the subclass tracks.
   */
  protected SignInLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group loginGroup, AppCompatTextView saveIdText, AppCompatCheckBox saveIdCheckBox,
      Group autoLoginGroup, AppCompatTextView autoLoginText,
      LinearLayoutCompat socialButtonsLayout, ConstraintLayout rootLayout, View dividerView,
      AppCompatTextView findAccountText, AppCompatTextView joinText, AppCompatEditText idEditText,
      AppCompatImageView idClearButton, AppCompatEditText passwordEditText,
      AppCompatTextView loginErrorText, AppCompatTextView helperText,
      AppCompatCheckBox autoSaveCheckBox, Guideline startGuideline, AppCompatImageView snsIconFirst,
      AppCompatImageView snsIconSecond, AppCompatImageView snsIconThird,
      AppCompatTextView snsLabel, Group twoFactorGroup, AppCompatTextView twoFactorText,
      LinearLayoutCompat extraLayout, Guideline extraGuideline, ConstraintLayout contentLayout,
      AppCompatTextView signInButton, AppCompatTextView signUpButton, View separatorOne,
      View separatorTwo, View separatorThree, AppCompatTextView bottomHint,
      ConstraintLayout bottomLayout, AppCompatTextView bottomLink, View bottomDivider) {
    // The parent constructor runs first, so the views are assigned after ViewDataBinding has been
    // set up with the component and root.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginGroup = loginGroup;
    this.saveIdText = saveIdText;
    this.saveIdCheckBox = saveIdCheckBox;
    this.autoLoginGroup = autoLoginGroup;
    this.autoLoginText = autoLoginText;
    this.socialButtonsLayout = socialButtonsLayout;
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.findAccountText = findAccountText;
    this.joinText = joinText;
    this.idEditText = idEditText;
    this.idClearButton = idClearButton;
    this.passwordEditText = passwordEditText;
    this.loginErrorText = loginErrorText;
    this.helperText = helperText;
    this.autoSaveCheckBox = autoSaveCheckBox;
    this.startGuideline = startGuideline;
    this.snsIconFirst = snsIconFirst;
    this.snsIconSecond = snsIconSecond;
    this.snsIconThird = snsIconThird;
    this.snsLabel = snsLabel;
    this.twoFactorGroup = twoFactorGroup;
    this.twoFactorText = twoFactorText;
    this.extraLayout = extraLayout;
    this.extraGuideline = extraGuideline;
    this.contentLayout = contentLayout;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.separatorThree = separatorThree;
    this.bottomHint = bottomHint;
    this.bottomLayout = bottomLayout;
    this.bottomLink = bottomLink;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Implemented by a subclass; it takes null as well as a model.
   */
  public abstract void setViewModel(@Nullable SignViewModel viewModel);

  /**
   * Shortcut for the four-argument inflate that uses DataBindingUtil.getDefaultComponent() as the
   * component. With attachToRoot true and a non-null root, the inflated view is added to root;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static SignInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.sign_in_layout and returns the binding the library builds for it;
    // component is passed through as given and may be null.
    return ViewDataBinding.<SignInLayoutBinding>inflateInternal(inflater, R.layout.sign_in_layout, root, attachToRoot, component);
  }
}
