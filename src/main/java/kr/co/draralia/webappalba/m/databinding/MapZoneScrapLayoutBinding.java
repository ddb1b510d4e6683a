/*
 * Declares the binding for a map zone scrap layout: eight views, including a RecyclerView and a
 * plain divider View, exposed as final fields, plus a MapViewModel slot. The constructor passes
 * the local field count to ViewDataBinding and stores each view it is given. setViewModel is
 * abstract, so the subclass decides how a new model marks the binding dirty.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel;

public abstract class MapZoneScrapLayoutBinding extends ViewDataBinding {

    public final TextView titleText;

    public final LinearLayout headerLayout;

    public final ConstraintLayout leftLayout;

    public final ConstraintLayout rightLayout;

    public final AppCompatImageView iconView;

    public final View divider;

    public final LinearLayout contentLayout;

    public final RecyclerView scrapList;

    /**
     * Set by the subclass's setViewModel and read in its binding pass; it may be null.
     */
    protected MapViewModel viewModel;

    protected MapZoneScrapLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, LinearLayout headerLayout, ConstraintLayout leftLayout,
        ConstraintLayout rightLayout, AppCompatImageView iconView, View divider,
        LinearLayout contentLayout, RecyclerView scrapList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.iconView = iconView;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.scrapList = scrapList;
    }

    public abstract void setViewModel(MapViewModel viewModel);
}
