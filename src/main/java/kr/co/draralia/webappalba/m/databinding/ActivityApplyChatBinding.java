/*
 * Declares the apply-chat screen's binding: public final references to the views the layout
 * exposes, plus activity and view-model variables that a subclass implements. The constructor
 * receives each view already located and only stores it, so the subclass must pass them in this
 * exact parameter order. Bound views are driven by the subclass's executeBindings, while the rest,
 * such as messageInput, are plain references for other code to read. The activity and view model
 * reach the binding only through the two abstract setters.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.chat.ApplyChatActivity;
import kr.co.draralia.webappalba.m.chat.ChatViewModel;

public abstract class ActivityApplyChatBinding extends ViewDataBinding {
  public final View lineBottom;

  public final ConstraintLayout footerLayout;

  public final View divider;

  /**
   * Its click listener is attached during a full rebind and sends messageInput's text to
   * mActivity.
   */
  public final AppCompatImageView sendButton;

  /**
   * Visible only while the view model's interview-open flag is true; GONE otherwise or when no
   * view model is set.
   */
  public final ConstraintLayout noticeLayout;

  public final ConstraintLayout infoLayout;

  /**
   * Not bound to data; the send click reads its text when pressed.
   */
  public final AppCompatEditText messageInput;

  public final AppCompatImageView optionIcon;

  public final ConstraintLayout layoutHorizontal;

  public final AppCompatTextView titleText;

  public final LinearLayout optionsLayout;

  public final AppCompatImageView closeButton;

  /**
   * Visible only when the kicked flag is true.
   */
  public final ConstraintLayout contactLayout;

  public final AppCompatTextView contactText;

  public final AppCompatTextView typeLabel;

  public final AppCompatTextView hintText;

  public final ConstraintLayout headerLayout;

  public final AppCompatTextView infoText;

  /**
   * Null when the layout has no view in the label bar's slot, so callers must check before use.
   */
  public final WindowLabelLayoutBinding labelBar;

  public final AppCompatImageView typeIcon;

  public final AppCompatTextView emptyText;

  public final RecyclerView listView;

  public final View bannerA;

  public final AppCompatTextView statusText;

  public final View bannerB;

  public final ConstraintLayout bottomLayout;

  public final ConstraintLayout actionLayout;

  public final LinearLayout buttonLayout;

  public final View lineTop;

  public final View separator;

  /**
   * Read when the send button is clicked; changing it redraws no view.
   */
  protected ApplyChatActivity mActivity;

  protected ChatViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass registers, five in
   * ActivityApplyChatBindingImpl.
   */
  protected ActivityApplyChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineBottom, ConstraintLayout footerLayout, View divider, AppCompatImageView sendButton,
      ConstraintLayout noticeLayout, ConstraintLayout infoLayout, AppCompatEditText messageInput,
      AppCompatImageView optionIcon, ConstraintLayout layoutHorizontal, AppCompatTextView titleText,
      LinearLayout optionsLayout, AppCompatImageView closeButton, ConstraintLayout contactLayout,
      AppCompatTextView contactText, AppCompatTextView typeLabel, AppCompatTextView hintText,
      ConstraintLayout headerLayout, AppCompatTextView infoText, WindowLabelLayoutBinding labelBar,
      AppCompatImageView typeIcon, AppCompatTextView emptyText, RecyclerView listView,
      View bannerA, AppCompatTextView statusText, View bannerB, ConstraintLayout bottomLayout,
      ConstraintLayout actionLayout, LinearLayout buttonLayout, View lineTop, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineBottom = lineBottom;
    this.footerLayout = footerLayout;
    this.divider = divider;
    this.sendButton = sendButton;
    this.noticeLayout = noticeLayout;
    this.infoLayout = infoLayout;
    this.messageInput = messageInput;
    this.optionIcon = optionIcon;
    this.layoutHorizontal = layoutHorizontal;
    this.titleText = titleText;
    this.optionsLayout = optionsLayout;
    this.closeButton = closeButton;
    this.contactLayout = contactLayout;
    this.contactText = contactText;
    this.typeLabel = typeLabel;
    this.hintText = hintText;
    this.headerLayout = headerLayout;
    this.infoText = infoText;
    this.labelBar = labelBar;
    this.typeIcon = typeIcon;
    this.emptyText = emptyText;
    this.listView = listView;
    this.bannerA = bannerA;
    this.statusText = statusText;
    this.bannerB = bannerB;
    this.bottomLayout = bottomLayout;
    this.actionLayout = actionLayout;
    this.buttonLayout = buttonLayout;
    this.lineTop = lineTop;
    this.separator = separator;
  }

  public abstract void setActivity(ApplyChatActivity activity);

  /**
   * The implementation marks every data source for re-reading on the next pass.
   */
  public abstract void setViewModel(ChatViewModel viewModel);
}
