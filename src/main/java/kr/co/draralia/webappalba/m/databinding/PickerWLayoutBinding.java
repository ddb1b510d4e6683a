/*
 * Gives typed, final references to the views of a picker layout, plus the PickerViewModel they
 * read from; the views include two lists, a search row with an input field, back and close icons,
 * and a frame container. The constructor copies each argument into its matching field once, and
 * setViewModel is left to the concrete subclass. boardBinding holds a PickerBoardLayoutBinding
 * rather than a view, so the views it covers are reached through that object.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.picker.PickerViewModel;

public abstract class PickerWLayoutBinding extends ViewDataBinding {
  public final AppCompatImageView closeIcon;

  public final ConstraintLayout rootLayout;

  /**
   * A binding object, not a view; reach the views it covers through its own fields.
   */
  public final PickerBoardLayoutBinding boardBinding;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView doneText;

  public final View dividerView;

  public final RecyclerView firstList;

  public final AppCompatTextView leftText;

  public final AppCompatTextView rightText;

  public final RecyclerView secondList;

  public final View separatorView;

  public final AppCompatImageView searchIcon;

  public final AppCompatEditText searchInput;

  public final ConstraintLayout searchLayout;

  public final AppCompatTextView emptyText;

  public final View bottomDivider;

  public final FrameLayout frameContainer;

  public final AppCompatImageView backIcon;

  /**
   * Protected and with no getter in this class, so only subclasses and same-package code can read
   * it.
   */
  protected PickerViewModel viewModel;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observer table; the other arguments fill
   * the fields in parameter order.
   */
  protected PickerWLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIcon, ConstraintLayout rootLayout, PickerBoardLayoutBinding boardBinding,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView doneText, View dividerView,
      RecyclerView firstList, AppCompatTextView leftText, AppCompatTextView rightText,
      RecyclerView secondList, View separatorView, AppCompatImageView searchIcon,
      AppCompatEditText searchInput, ConstraintLayout searchLayout, AppCompatTextView emptyText,
      View bottomDivider, FrameLayout frameContainer, AppCompatImageView backIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.rootLayout = rootLayout;
    this.boardBinding = boardBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.doneText = doneText;
    this.dividerView = dividerView;
    this.firstList = firstList;
    this.leftText = leftText;
    this.rightText = rightText;
    this.secondList = secondList;
    this.separatorView = separatorView;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.emptyText = emptyText;
    this.bottomDivider = bottomDivider;
    this.frameContainer = frameContainer;
    this.backIcon = backIcon;
  }

  /**
   * Abstract; what a null model does is defined by the concrete binding.
   */
  public abstract void setViewModel(PickerViewModel viewModel);
}
