/*
 * Exposes a scrap list item's icon, title and layout as public final fields. The constructor sets
 * them once, after the base ViewDataBinding is initialised; a subclass finds the views and passes
 * them in.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MapLocScrapListItemBinding extends ViewDataBinding {
  public final AppCompatImageView scrapIcon;

  public final TextView scrapTitle;

  public final ConstraintLayout scrapLayout;

  protected MapLocScrapListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView scrapIcon, TextView scrapTitle, ConstraintLayout scrapLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrapIcon = scrapIcon;
    this.scrapTitle = scrapTitle;
    this.scrapLayout = scrapLayout;
  }
}
