/*
 * Declares the data-binding class for the detail_alba_review_layout layout: forty-one public view
 * fields plus static factories that inflate or bind the layout. Unlike the ViewBinding classes,
 * this class is abstract and does no ID lookups itself. inflate passes the layout ID to
 * ViewDataBinding.inflateInternal and bind passes it to ViewDataBinding.bind, so instances come
 * from a concrete subclass produced through those library calls and handed to the protected
 * constructor. Each non-deprecated factory supplies DataBindingUtil.getDefaultComponent() and
 * forwards to a deprecated overload that takes an explicit component.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.PathEffect;

public abstract class DetailAlbaReviewLayoutBinding extends ViewDataBinding {
  /**
   * Typed as the PathEffect class imported from the app's jobDetailSub package rather than as a
   * platform view class.
   */
  @NonNull
  public final PathEffect dotLine;

  @NonNull
  public final LinearLayout guideClose;

  @NonNull
  public final ConstraintLayout guideContainer;

  @NonNull
  public final LinearLayout guideMsg1;

  @NonNull
  public final LinearLayout guideMsg2;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final LinearLayout likeListContainer;

  @NonNull
  public final TextView likeListTitle;

  /**
   * nonrecomBar and nonrecomBarBack, like recomBar and recomBarBack, are typed only as View, so
   * callers get View methods alone without a cast.
   */
  @NonNull
  public final View nonrecomBar;

  @NonNull
  public final View nonrecomBarBack;

  @NonNull
  public final TextView nonrecomGraphTitle;

  @NonNull
  public final TextView nonrecomNum;

  @NonNull
  public final LinearLayout notrecomGraphContainer;

  @NonNull
  public final TextView onelineReviewTitle;

  @NonNull
  public final LinearLayout pickDot;

  @NonNull
  public final ConstraintLayout pickOnelineContainer;

  /**
   * This class only holds the ViewPager2; it sets no adapter on it, so any adapter comes from the
   * code using the binding.
   */
  @NonNull
  public final ViewPager2 pickViewpager;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final View recomBar;

  @NonNull
  public final View recomBarBack;

  @NonNull
  public final LinearLayout recomGraphContainer;

  @NonNull
  public final TextView recomGraphTitle;

  @NonNull
  public final AppCompatImageView recomIcon;

  @NonNull
  public final LinearLayout recomIconContainer;

  @NonNull
  public final TextView recomNum;

  @NonNull
  public final TextView reputationQuestion;

  @NonNull
  public final ConstraintLayout reviewContentContainer;

  @NonNull
  public final LinearLayout reviewDetail;

  @NonNull
  public final TextView reviewGrade;

  @NonNull
  public final ConstraintLayout reviewGradeHeader;

  @NonNull
  public final TextView reviewGradeTitle;

  @NonNull
  public final TextView reviewOnoffMsg;

  @NonNull
  public final LinearLayout reviewOnoffMsgContainer;

  @NonNull
  public final ConstraintLayout reviewRecomContainer;

  @NonNull
  public final TextView reviewRecomTitle;

  @NonNull
  public final LinearLayout reviewScore;

  @NonNull
  public final LinearLayout reviewSwitch;

  @NonNull
  public final TextView reviewTotalCount;

  @NonNull
  public final TextView totalGrade;

  @NonNull
  public final LinearLayout unlikeListContainer;

  @NonNull
  public final TextView unlikeListTitle;

  /**
   * Stores each view exactly as passed and does no lookup or null check; the views arrive already
   * resolved from the caller. _bindingComponent, _root and _localFieldCount go straight to the
   * ViewDataBinding constructor, which Java requires to run before the fields are assigned.
   */
  protected DetailAlbaReviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PathEffect dotLine, LinearLayout guideClose, ConstraintLayout guideContainer,
      LinearLayout guideMsg1, LinearLayout guideMsg2, TextView guideTitle,
      LinearLayout likeListContainer, TextView likeListTitle, View nonrecomBar,
      View nonrecomBarBack, TextView nonrecomGraphTitle, TextView nonrecomNum,
      LinearLayout notrecomGraphContainer, TextView onelineReviewTitle, LinearLayout pickDot,
      ConstraintLayout pickOnelineContainer, ViewPager2 pickViewpager, RatingBar ratingBar,
      View recomBar, View recomBarBack, LinearLayout recomGraphContainer,
      TextView recomGraphTitle, AppCompatImageView recomIcon, LinearLayout recomIconContainer,
      TextView recomNum, TextView reputationQuestion,
      ConstraintLayout reviewContentContainer, LinearLayout reviewDetail, TextView reviewGrade,
      ConstraintLayout reviewGradeHeader, TextView reviewGradeTitle, TextView reviewOnoffMsg,
      LinearLayout reviewOnoffMsgContainer, ConstraintLayout reviewRecomContainer,
      TextView reviewRecomTitle, LinearLayout reviewScore, LinearLayout reviewSwitch,
      TextView reviewTotalCount, TextView totalGrade, LinearLayout unlikeListContainer,
      TextView unlikeListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotLine = dotLine;
    this.guideClose = guideClose;
    this.guideContainer = guideContainer;
    this.guideMsg1 = guideMsg1;
    this.guideMsg2 = guideMsg2;
    this.guideTitle = guideTitle;
    this.likeListContainer = likeListContainer;
    this.likeListTitle = likeListTitle;
    this.nonrecomBar = nonrecomBar;
    this.nonrecomBarBack = nonrecomBarBack;
    this.nonrecomGraphTitle = nonrecomGraphTitle;
    this.nonrecomNum = nonrecomNum;
    this.notrecomGraphContainer = notrecomGraphContainer;
    this.onelineReviewTitle = onelineReviewTitle;
    this.pickDot = pickDot;
    this.pickOnelineContainer = pickOnelineContainer;
    this.pickViewpager = pickViewpager;
    this.ratingBar = ratingBar;
    this.recomBar = recomBar;
    this.recomBarBack = recomBarBack;
    this.recomGraphContainer = recomGraphContainer;
    this.recomGraphTitle = recomGraphTitle;
    this.recomIcon = recomIcon;
    this.recomIconContainer = recomIconContainer;
    this.recomNum = recomNum;
    this.reputationQuestion = reputationQuestion;
    this.reviewContentContainer = reviewContentContainer;
    this.reviewDetail = reviewDetail;
    this.reviewGrade = reviewGrade;
    this.reviewGradeHeader = reviewGradeHeader;
    this.reviewGradeTitle = reviewGradeTitle;
    this.reviewOnoffMsg = reviewOnoffMsg;
    this.reviewOnoffMsgContainer = reviewOnoffMsgContainer;
    this.reviewRecomContainer = reviewRecomContainer;
    this.reviewRecomTitle = reviewRecomTitle;
    this.reviewScore = reviewScore;
    this.reviewSwitch = reviewSwitch;
    this.reviewTotalCount = reviewTotalCount;
    this.totalGrade = totalGrade;
    this.unlikeListContainer = unlikeListContainer;
    this.unlikeListTitle = unlikeListTitle;
  }

  @NonNull
  public static DetailAlbaReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the ViewBinding classes, attachToRoot is passed through, so attaching is done inside
    // the library call rather than by an explicit addView here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailAlbaReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.detail_alba_review_layout and returns the binding created
    // for that layout ID, typed as this class through the explicit type argument.
    return ViewDataBinding.<DetailAlbaReviewLayoutBinding>inflateInternal(inflater, R.layout.detail_alba_review_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DetailAlbaReviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the tree is inflated standalone, so the root's layout parameters
    // cannot be generated from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailAlbaReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailAlbaReviewLayoutBinding>inflateInternal(inflater, R.layout.detail_alba_review_layout, null, false, component);
  }

  public static DetailAlbaReviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailAlbaReviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID is passed along with the view so the library call knows which layout's binding
    // to build. The result comes back as ViewDataBinding and is cast down to this type.
    return (DetailAlbaReviewLayoutBinding)bind(component, view, R.layout.detail_alba_review_layout);
  }
}
