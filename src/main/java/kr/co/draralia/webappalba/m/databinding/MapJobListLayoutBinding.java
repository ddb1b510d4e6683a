/*
 * Declares the job list screen's views as public final fields, plus a MapViewModel slot for
 * subclasses to bind. The constructor stores each view it receives. bottomMapButton holds a nested
 * binding for an included layout rather than a view. Concrete subclasses implement setViewModel to
 * store the model and react to it.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.widget.TextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel;

public abstract class MapJobListLayoutBinding extends ViewDataBinding {
  public final TextView coListViewBtn;
  public final AppCompatImageView locationButton;

  /**
   * Protected so the subclass's setViewModel can store the model and its bind can read it.
   */
  protected MapViewModel mViewModel;

  public final LinearLayout bottomLayout;

  public final LinearLayout listLayout;

  public final ConstraintLayout mapLayout;

  public final LayoutBotMapBtnBinding bottomMapButton;

  public final AppCompatImageView emptyIcon;

  public final FrameLayout listFrame;

  public final RecyclerView jobList;

  /**
   * Takes coListViewBtn and locationButton last, after jobList, although they are declared first;
   * callers must follow this order.
   */
  protected MapJobListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, LinearLayout listLayout, ConstraintLayout mapLayout,
      LayoutBotMapBtnBinding bottomMapButton, AppCompatImageView emptyIcon,
      FrameLayout listFrame, RecyclerView jobList, TextView coListViewBtn, AppCompatImageView locationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coListViewBtn = coListViewBtn;
    this.locationButton = locationButton;
    this.bottomLayout = bottomLayout;
    this.listLayout = listLayout;
    this.mapLayout = mapLayout;
    this.bottomMapButton = bottomMapButton;
    this.emptyIcon = emptyIcon;
    this.listFrame = listFrame;
    this.jobList = jobList;
  }

  public abstract void setViewModel(MapViewModel viewModel);
}
