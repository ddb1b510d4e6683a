/*
 * Declares the abstract binding for a layout of fifteen views, each held in a public final field
 * so callers reach the views without lookups. The subclass finds the views and passes them to the
 * protected constructor, which stores each one once; the fields are final, so nothing reassigns
 * them afterward.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailFreeJobReRegLayoutBinding extends ViewDataBinding {

  public final LinearLayout buttonLayout;

  public final AppCompatTextView buttonText;

  public final ConstraintLayout contentLayout;

  public final FrameLayout jobInfoLayout;

  public final ConstraintLayout footerLayout;

  public final TextView countText;

  public final AppCompatTextView noticeText;

  public final LinearLayout headerLayout;

  public final LinearLayout itemLayout;

  public final AppCompatTextView itemText;

  public final NestedScrollView listLayout;

  /**
   * The subclass passes slot 0 of its lookup array here, which is the layout's root view, so this
   * field and the binding root refer to the same LinearLayout.
   */
  public final LinearLayout rootLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ConstraintLayout titleLayout;

  /**
   * Assigns the fields and does nothing else. _localFieldCount tells ViewDataBinding how many
   * observable slots to reserve; the subclass passes 0 because this layout observes nothing. The
   * views arrive in a fixed positional order, and several share a type, so a swapped argument
   * would still compile.
   */
  protected DetailFreeJobReRegLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonLayout, AppCompatTextView buttonText, ConstraintLayout contentLayout,
      FrameLayout jobInfoLayout, ConstraintLayout footerLayout, TextView countText,
      AppCompatTextView noticeText, LinearLayout headerLayout, LinearLayout itemLayout,
      AppCompatTextView itemText, NestedScrollView listLayout, LinearLayout rootLayout,
      TextView titleText, TextView subtitleText, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.buttonText = buttonText;
    this.contentLayout = contentLayout;
    this.jobInfoLayout = jobInfoLayout;
    this.footerLayout = footerLayout;
    this.countText = countText;
    this.noticeText = noticeText;
    this.headerLayout = headerLayout;
    this.itemLayout = itemLayout;
    this.itemText = itemText;
    this.listLayout = listLayout;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.titleLayout = titleLayout;
  }
}
