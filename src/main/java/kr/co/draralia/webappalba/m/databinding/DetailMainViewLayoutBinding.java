/*
 * Declares the abstract binding for a layout with frames, containers, a RecyclerView, a
 * CustomScrollView, a PreferJobMessagePopUp and two child bindings, each stored once in a public
 * final field by the protected constructor. It also carries a DetailViewModel variable. The
 * subclass implements setModel to store the model in mModel and schedule a rebind, and getModel
 * returns whatever was last stored.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.customview.CustomScrollView;
import kr.co.draralia.webappalba.m.detail.common.DetailViewModel;
import kr.co.draralia.webappalba.m.detail.popup.PreferJobMessagePopUp;

public abstract class DetailMainViewLayoutBinding extends ViewDataBinding {

  /**
   * Null when the subclass finds no view at that slot; titleBinding follows the same rule.
   */
  public final DetailBottomApplyLayoutBinding bottomApplyBinding;

  public final FrameLayout mainFrame;

  public final LinearLayout bottomContainer;

  public final LinearLayout listHeader;

  public final PreferJobMessagePopUp preferJobPopup;

  public final RecyclerView recyclerView;

  public final CustomScrollView scrollContainer;

  public final LinearLayout topContainer;

  public final JobDetailTitleLayoutBinding titleBinding;

  public final FrameLayout emptyFrame;

  /**
   * Written only by setModel and null until a model is set. executeBindings reads it once at the
   * start of each pass.
   */
  protected DetailViewModel mModel;

  protected DetailMainViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DetailBottomApplyLayoutBinding bottomApplyBinding, FrameLayout mainFrame,
      LinearLayout bottomContainer, LinearLayout listHeader, PreferJobMessagePopUp preferJobPopup,
      RecyclerView recyclerView, CustomScrollView scrollContainer, LinearLayout topContainer,
      JobDetailTitleLayoutBinding titleBinding, FrameLayout emptyFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomApplyBinding = bottomApplyBinding;
    this.mainFrame = mainFrame;
    this.bottomContainer = bottomContainer;
    this.listHeader = listHeader;
    this.preferJobPopup = preferJobPopup;
    this.recyclerView = recyclerView;
    this.scrollContainer = scrollContainer;
    this.topContainer = topContainer;
    this.titleBinding = titleBinding;
    this.emptyFrame = emptyFrame;
  }

  public abstract void setModel(DetailViewModel model);

  public DetailViewModel getModel() {
    return mModel;
  }
}
