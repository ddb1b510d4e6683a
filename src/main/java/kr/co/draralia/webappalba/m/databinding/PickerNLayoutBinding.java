/*
 * Declares the binding for the picker screen layout. It exposes back and close buttons, a title,
 * subtitle and count, a main list and a side list with its own title, a search bar, an empty-state
 * panel and a progress panel, plus the binding of a nested board layout. It also holds a
 * PickerViewModel. Subclasses supply every view through the constructor, and they must implement
 * setViewModel to store the model and drive the bound views.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.picker.PickerViewModel;

public abstract class PickerNLayoutBinding extends ViewDataBinding {
  /**
   * Model last given to setViewModel, kept for subclasses; it stays null until that is called.
   */
  protected PickerViewModel mViewModel;

  public final AppCompatImageView backButton;

  public final ConstraintLayout rootLayout;

  /**
   * A nested binding object, not a view, so its own fields reach into the board layout.
   */
  public final PickerBoardLayoutBinding boardLayout;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView countView;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references together.
   */
  public final Group group;

  public final View divider;

  public final RecyclerView listView;

  public final AppCompatTextView sideTitleView;

  public final RecyclerView sideListView;

  public final AppCompatImageView closeButton;

  public final AppCompatEditText searchEdit;

  public final ConstraintLayout searchLayout;

  public final FrameLayout emptyLayout;

  public final AppCompatTextView emptyText;

  public final View emptyDivider;

  public final FrameLayout progressLayout;

  public final AppCompatImageView progressIcon;

  /**
   * Assigns every view and the nested board binding as passed, with no null checks. Subclasses
   * must match this long parameter order exactly.
   */
  protected PickerNLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, ConstraintLayout rootLayout,
      PickerBoardLayoutBinding boardLayout, AppCompatTextView titleView,
      AppCompatTextView subtitleView, AppCompatTextView countView, Group group, View divider,
      RecyclerView listView, AppCompatTextView sideTitleView, RecyclerView sideListView,
      AppCompatImageView closeButton, AppCompatEditText searchEdit, ConstraintLayout searchLayout,
      FrameLayout emptyLayout, AppCompatTextView emptyText, View emptyDivider,
      FrameLayout progressLayout, AppCompatImageView progressIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.rootLayout = rootLayout;
    this.boardLayout = boardLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
    this.group = group;
    this.divider = divider;
    this.listView = listView;
    this.sideTitleView = sideTitleView;
    this.sideListView = sideListView;
    this.closeButton = closeButton;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.emptyDivider = emptyDivider;
    this.progressLayout = progressLayout;
    this.progressIcon = progressIcon;
  }

  /**
   * Implemented by the concrete binding, which must store the model in mViewModel and schedule a
   * rebind.
   */
  public abstract void setViewModel(PickerViewModel viewModel);
}
