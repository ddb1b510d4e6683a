/*
 * Holds typed handles to the views of a job list card: seven text views, three ConstraintLayouts,
 * five LinearLayouts, two HorizontalScrollViews, a RecyclerView, an image view and a plain View.
 * Every handle is final and set once by the protected constructor, which a subclass calls after
 * finding the views. The base ViewDataBinding gets the binding component, the root and the count
 * of observed fields.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SimilarjobListItemBinding extends ViewDataBinding {
  public final AppCompatTextView infoText;

  /**
   * Unlike the other text handles this one is a plain TextView, so AppCompat-only methods are not
   * available on it.
   */
  public final TextView headerText;

  public final ConstraintLayout bottomLayout;

  public final ConstraintLayout bottomEndLayout;

  public final ConstraintLayout cardLayout;

  public final LinearLayout recyclerContainer;

  public final RecyclerView recyclerView;

  public final AppCompatTextView bottomText;

  public final AppCompatTextView bottomSubText;

  public final AppCompatImageView iconImage;

  public final LinearLayout upperScrollContent;

  public final HorizontalScrollView upperScroll;

  public final AppCompatTextView title;

  public final LinearLayout lowerLayout;

  public final LinearLayout lowerScrollContent;

  public final HorizontalScrollView lowerScroll;

  public final AppCompatTextView detailText;

  public final LinearLayout detailLayout;

  public final AppCompatTextView extraText;

  /**
   * Typed as a bare View, so only View methods apply without a cast.
   */
  public final View listline;

  /**
   * The parameter order must match the casts in the subclass constructor. Many parameters share a
   * type, so two swapped AppCompatTextView or LinearLayout arguments still compile but point a
   * field at the wrong view.
   */
  protected SimilarjobListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView infoText, TextView headerText, ConstraintLayout bottomLayout,
      ConstraintLayout bottomEndLayout, ConstraintLayout cardLayout, LinearLayout recyclerContainer,
      RecyclerView recyclerView, AppCompatTextView bottomText, AppCompatTextView bottomSubText,
      AppCompatImageView iconImage, LinearLayout upperScrollContent, HorizontalScrollView upperScroll,
      AppCompatTextView title, LinearLayout lowerLayout, LinearLayout lowerScrollContent,
      HorizontalScrollView lowerScroll, AppCompatTextView detailText, LinearLayout detailLayout,
      AppCompatTextView extraText, View listline) {
    // _localFieldCount tells the base class how many observable slots to track; the subclass in
    // this document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText = infoText;
    this.headerText = headerText;
    this.bottomLayout = bottomLayout;
    this.bottomEndLayout = bottomEndLayout;
    this.cardLayout = cardLayout;
    this.recyclerContainer = recyclerContainer;
    this.recyclerView = recyclerView;
    this.bottomText = bottomText;
    this.bottomSubText = bottomSubText;
    this.iconImage = iconImage;
    this.upperScrollContent = upperScrollContent;
    this.upperScroll = upperScroll;
    this.title = title;
    this.lowerLayout = lowerLayout;
    this.lowerScrollContent = lowerScrollContent;
    this.lowerScroll = lowerScroll;
    this.detailText = detailText;
    this.detailLayout = detailLayout;
    this.extraText = extraText;
    this.listline = listline;
  }
}
