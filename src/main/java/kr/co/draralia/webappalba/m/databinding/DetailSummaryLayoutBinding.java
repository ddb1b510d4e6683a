/*
 * Holds typed references to the eighteen views of the detail_summary_layout resource and offers
 * static inflate and bind entry points. inflate goes through ViewDataBinding.inflateInternal, and
 * bind wraps a view already inflated from this layout. The object returned is built by a subclass
 * constructor that passes the located views to the protected constructor here, which keeps them in
 * final fields. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent(), so all paths converge on the component-taking ones.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.customview.CTextView;
import kr.co.draralia.webappalba.m.widget.WrappedViewPager;

public abstract class DetailSummaryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView companyLogo;

  @NonNull
  public final FrameLayout companyLogoContainer;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final ConstraintLayout constractContainer;

  @NonNull
  public final TextView gmark;

  @NonNull
  public final TextView jobRegDate;

  @NonNull
  public final CTextView jobTitle;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final TextView pageView;

  @NonNull
  public final FrameLayout summaryContainer;

  @NonNull
  public final ConstraintLayout summaryContentContainer;

  @NonNull
  public final LinearLayout summaryMenuContainer;

  @NonNull
  public final View topSpace;

  @NonNull
  public final WrappedViewPager viewPager;

  @NonNull
  public final TextView workContract;

  @NonNull
  public final FrameLayout workPhotoContainer;

  @NonNull
  public final View workPhotoLine;

  /**
   * Stores each view passed by a subclass in the order of the parameters.
   * DetailSummaryLayoutBindingImpl passes 0 for _localFieldCount, and its root FrameLayout has no
   * public field here.
   */
  protected DetailSummaryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView companyLogo, FrameLayout companyLogoContainer, TextView companyName,
      ConstraintLayout constractContainer, TextView gmark, TextView jobRegDate,
      CTextView jobTitle, View line, ImageView mask, TextView pageView,
      FrameLayout summaryContainer, ConstraintLayout summaryContentContainer,
      LinearLayout summaryMenuContainer, View topSpace, WrappedViewPager viewPager,
      TextView workContract, FrameLayout workPhotoContainer, View workPhotoLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyLogo = companyLogo;
    this.companyLogoContainer = companyLogoContainer;
    this.companyName = companyName;
    this.constractContainer = constractContainer;
    this.gmark = gmark;
    this.jobRegDate = jobRegDate;
    this.jobTitle = jobTitle;
    this.line = line;
    this.mask = mask;
    this.pageView = pageView;
    this.summaryContainer = summaryContainer;
    this.summaryContentContainer = summaryContentContainer;
    this.summaryMenuContainer = summaryMenuContainer;
    this.topSpace = topSpace;
    this.viewPager = viewPager;
    this.workContract = workContract;
    this.workPhotoContainer = workPhotoContainer;
    this.workPhotoLine = workPhotoLine;
  }

  @NonNull
  public static DetailSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go unchanged to inflateInternal with R.layout.detail_summary_layout,
    // which both inflates and builds the binding.
    return ViewDataBinding.<DetailSummaryLayoutBinding>inflateInternal(inflater, R.layout.detail_summary_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DetailSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout_ attributes on the XML root are not
    // applied until the caller adds the view somewhere.
    return ViewDataBinding.<DetailSummaryLayoutBinding>inflateInternal(inflater, R.layout.detail_summary_layout, null, false, component);
  }

  public static DetailSummaryLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailSummaryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type.
    return (DetailSummaryLayoutBinding)bind(component, view, R.layout.detail_summary_layout);
  }
}
