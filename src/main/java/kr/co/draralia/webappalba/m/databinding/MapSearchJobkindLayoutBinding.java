/*
 * Declares the job kind search panel's views as public final fields plus a MapViewModel slot. A
 * subclass finds the views and implements setViewModel. The constructor stores each view once,
 * after the base class is set up.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel;

public abstract class MapSearchJobkindLayoutBinding extends ViewDataBinding {
  public final LinearLayout mapSearchContainer;
  public final LinearLayout termContainer;

  /**
   * Protected so the subclass can store the model; it starts null until setViewModel is called.
   */
  protected MapViewModel mViewModel;

  public final ImageView iconImage;

  public final AppCompatImageView closeIcon;

  public final RecyclerView kindList;

  public final TextView kindTitle;

  public final ConstraintLayout kindLayout;

  public final TextView kindCountText;

  public final LinearLayout kindRowLayout;

  public final ConstraintLayout kindFooterLayout;

  public final AppCompatImageView kindArrowImage;

  public final LinearLayout kindBottomLayout;

  public final AppCompatImageView kindCheckImage;

  /**
   * mapSearchContainer and termContainer are the last two parameters although they are declared
   * first. Both are LinearLayout, so swapping them compiles but exchanges the two views.
   */
  protected MapSearchJobkindLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, AppCompatImageView closeIcon,
      RecyclerView kindList, TextView kindTitle, ConstraintLayout kindLayout,
      TextView kindCountText, LinearLayout kindRowLayout,
      ConstraintLayout kindFooterLayout, AppCompatImageView kindArrowImage,
      LinearLayout kindBottomLayout, AppCompatImageView kindCheckImage, LinearLayout mapSearchContainer, LinearLayout termContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapSearchContainer = mapSearchContainer;
    this.termContainer = termContainer;
    this.iconImage = iconImage;
    this.closeIcon = closeIcon;
    this.kindList = kindList;
    this.kindTitle = kindTitle;
    this.kindLayout = kindLayout;
    this.kindCountText = kindCountText;
    this.kindRowLayout = kindRowLayout;
    this.kindFooterLayout = kindFooterLayout;
    this.kindArrowImage = kindArrowImage;
    this.kindBottomLayout = kindBottomLayout;
    this.kindCheckImage = kindCheckImage;
  }

  /**
   * Each subclass decides how to store the model, which bits to mark and whether to request a
   * rebind.
   */
  public abstract void setViewModel(MapViewModel viewModel);
}
