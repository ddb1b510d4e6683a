/*
 * Declares the views of one job list item as public final fields, so callers reach them without
 * lookups, and leaves finding them to a concrete subclass. The protected constructor receives
 * every view already resolved and stores each in its field once, after ViewDataBinding keeps the
 * root and its observer slots. The parameter order differs from the field order: the views
 * declared first are the constructor's last thirty parameters, so a subclass must pass arguments
 * by position exactly as the constructor lists them. No binding variable or setter is declared, so
 * the item holds no model of its own.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract because it cannot find its own views; a subclass locates them in the inflated tree and
 * passes them up.
 */
public abstract class MapJobListItemBinding extends ViewDataBinding {
  /**
   * The fields from here to overlapJobCloseContainer are filled from the constructor's trailing
   * parameters. Several are typed as plain View, so only View methods are reachable through them
   * without a cast.
   */
  public final TextView dupCountText;
  public final TextView adidTrack;
  public final TextView jobTitleText;
  public final View workTimeDot;
  public final TextView workTimeText;
  public final TextView workWeekText;
  public final AppCompatImageView jobKindIcon;
  public final TextView jobKindText;
  public final View jobNameDot;
  public final TextView jobNameText;
  public final TextView payText;
  public final TextView payAvgText;
  public final TextView zoomMessageText;
  public final LinearLayout distanceLayout;
  public final TextView poiNameText;
  public final TextView walkingText;
  public final TextView workCompanyText;
  public final View myJobIcon;
  public final View scrapButton;
  public final TextView applyButton;
  public final View buttonLayout;
  public final View detailClickLayout;
  public final TextView termsText;
  public final TextView regDateText;
  public final View plusIcon;
  public final View cardBackground;
  public final View locationIcon;
  public final View workDayIcon;
  public final ConstraintLayout overlapJobContainer;
  public final ConstraintLayout overlapJobCloseContainer;

  /**
   * The fields from titleText to benefitDivider come from the constructor's leading parameters, in
   * this same order.
   */
  public final AppCompatTextView titleText;

  public final LinearLayout cardLayout;

  public final ConstraintLayout infoLayout;

  public final TextView countText;

  public final ConstraintLayout rowLayout;

  public final ConstraintLayout priceLayout;

  public final TextView wageText;

  public final AppCompatTextView regionText;

  public final TextView timeText;

  public final AppCompatImageView thumbImage;

  public final LinearLayout tagLayout;

  public final AppCompatImageView starImage;

  public final AppCompatImageView arrowImage;

  public final View dividerView;

  public final FrameLayout photoFrame;

  public final AppCompatTextView distanceText;

  public final ConstraintLayout detailLayout;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final AppCompatTextView actionButton;

  public final TextView badgeText;

  public final TextView noticeText;

  public final View separatorView;

  public final ConstraintLayout bottomLayout;

  public final ConstraintLayout footerLayout;

  public final LinearLayout extraLayout;

  public final AppCompatImageView logoImage;

  public final AppCompatTextView companyText;

  public final RecyclerView tagList;

  public final LinearLayout extraRowLayout;

  public final FrameLayout bannerFrame;

  public final AppCompatTextView bannerText;

  public final ConstraintLayout bannerLayout;

  public final TextView bannerLabel;

  public final AppCompatTextView dateText;

  public final AppCompatTextView deadlineText;

  public final TextView hourText;

  public final AppCompatImageView checkImage;

  public final TextView jobTypeText;

  public final ConstraintLayout jobTypeLayout;

  public final AppCompatTextView salaryText;

  public final AppCompatTextView salaryUnitText;

  public final LinearLayout benefitLayout;

  public final AppCompatTextView benefitText;

  public final View benefitDivider;

  /**
   * Takes the binding component, the root view and the observed field count for the base class,
   * then one argument per field. Many parameters share a type (TextView, View, ConstraintLayout),
   * so swapping two of them still compiles and runs but attaches the wrong view to a field. The
   * caller's cast is the only type check.
   */
  protected MapJobListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, LinearLayout cardLayout,
      ConstraintLayout infoLayout, TextView countText, ConstraintLayout rowLayout,
      ConstraintLayout priceLayout, TextView wageText, AppCompatTextView regionText,
      TextView timeText, AppCompatImageView thumbImage, LinearLayout tagLayout,
      AppCompatImageView starImage, AppCompatImageView arrowImage, View dividerView,
      FrameLayout photoFrame, AppCompatTextView distanceText, ConstraintLayout detailLayout,
      LinearLayout leftLayout, LinearLayout rightLayout, AppCompatTextView actionButton,
      TextView badgeText, TextView noticeText, View separatorView, ConstraintLayout bottomLayout,
      ConstraintLayout footerLayout, LinearLayout extraLayout, AppCompatImageView logoImage,
      AppCompatTextView companyText, RecyclerView tagList, LinearLayout extraRowLayout,
      FrameLayout bannerFrame, AppCompatTextView bannerText, ConstraintLayout bannerLayout,
      TextView bannerLabel, AppCompatTextView dateText, AppCompatTextView deadlineText,
      TextView hourText, AppCompatImageView checkImage, TextView jobTypeText,
      ConstraintLayout jobTypeLayout, AppCompatTextView salaryText,
      AppCompatTextView salaryUnitText, LinearLayout benefitLayout, AppCompatTextView benefitText,
      View benefitDivider, TextView dupCountText, TextView adidTrack, TextView jobTitleText, View workTimeDot, TextView workTimeText, TextView workWeekText, AppCompatImageView jobKindIcon, TextView jobKindText, View jobNameDot, TextView jobNameText, TextView payText, TextView payAvgText, TextView zoomMessageText, LinearLayout distanceLayout, TextView poiNameText, TextView walkingText, TextView workCompanyText, View myJobIcon, View scrapButton, TextView applyButton, View buttonLayout, View detailClickLayout, TextView termsText, TextView regDateText, View plusIcon, View cardBackground, View locationIcon, View workDayIcon, ConstraintLayout overlapJobContainer, ConstraintLayout overlapJobCloseContainer) {
    // The base class is set up first. _localFieldCount sizes its table of observed fields, and a
    // subclass with nothing to observe passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final, so this is its only assignment; a null argument stays null for the life
    // of the binding.
    this.dupCountText = dupCountText;
    this.adidTrack = adidTrack;
    this.jobTitleText = jobTitleText;
    this.workTimeDot = workTimeDot;
    this.workTimeText = workTimeText;
    this.workWeekText = workWeekText;
    this.jobKindIcon = jobKindIcon;
    this.jobKindText = jobKindText;
    this.jobNameDot = jobNameDot;
    this.jobNameText = jobNameText;
    this.payText = payText;
    this.payAvgText = payAvgText;
    this.zoomMessageText = zoomMessageText;
    this.distanceLayout = distanceLayout;
    this.poiNameText = poiNameText;
    this.walkingText = walkingText;
    this.workCompanyText = workCompanyText;
    this.myJobIcon = myJobIcon;
    this.scrapButton = scrapButton;
    this.applyButton = applyButton;
    this.buttonLayout = buttonLayout;
    this.detailClickLayout = detailClickLayout;
    this.termsText = termsText;
    this.regDateText = regDateText;
    this.plusIcon = plusIcon;
    this.cardBackground = cardBackground;
    this.locationIcon = locationIcon;
    this.workDayIcon = workDayIcon;
    this.overlapJobContainer = overlapJobContainer;
    this.overlapJobCloseContainer = overlapJobCloseContainer;
    this.titleText = titleText;
    this.cardLayout = cardLayout;
    this.infoLayout = infoLayout;
    this.countText = countText;
    this.rowLayout = rowLayout;
    this.priceLayout = priceLayout;
    this.wageText = wageText;
    this.regionText = regionText;
    this.timeText = timeText;
    this.thumbImage = thumbImage;
    this.tagLayout = tagLayout;
    this.starImage = starImage;
    this.arrowImage = arrowImage;
    this.dividerView = dividerView;
    this.photoFrame = photoFrame;
    this.distanceText = distanceText;
    this.detailLayout = detailLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.actionButton = actionButton;
    this.badgeText = badgeText;
    this.noticeText = noticeText;
    this.separatorView = separatorView;
    this.bottomLayout = bottomLayout;
    this.footerLayout = footerLayout;
    this.extraLayout = extraLayout;
    this.logoImage = logoImage;
    this.companyText = companyText;
    this.tagList = tagList;
    this.extraRowLayout = extraRowLayout;
    this.bannerFrame = bannerFrame;
    this.bannerText = bannerText;
    this.bannerLayout = bannerLayout;
    this.bannerLabel = bannerLabel;
    this.dateText = dateText;
    this.deadlineText = deadlineText;
    this.hourText = hourText;
    this.checkImage = checkImage;
    this.jobTypeText = jobTypeText;
    this.jobTypeLayout = jobTypeLayout;
    this.salaryText = salaryText;
    this.salaryUnitText = salaryUnitText;
    this.benefitLayout = benefitLayout;
    this.benefitText = benefitText;
    this.benefitDivider = benefitDivider;
  }
}
