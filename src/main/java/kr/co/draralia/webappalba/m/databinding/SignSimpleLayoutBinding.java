/*
 * Holds the views of a layout with two account lists: two groups, two RecyclerViews, a title, a
 * checkbox, action and footer texts, a divider and two guidelines. It also holds the SignViewModel
 * they show. The constructor only stores the views a subclass passes in and forwards
 * localFieldCount to ViewDataBinding, and subclasses must implement setViewModel.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.sign.ui.SignViewModel;

public abstract class SignSimpleLayoutBinding extends ViewDataBinding {
    // variables
    protected SignViewModel mViewModel;
    public final Group secondaryGroup;
    public final RecyclerView itemsRecycler;
    public final View dividerView;
    public final AppCompatTextView titleText;
    public final AppCompatCheckBox checkBox;
    public final AppCompatTextView actionText;
    public final Guideline startGuideline;
    public final Group primaryGroup;
    public final RecyclerView listRecycler;
    public final AppCompatTextView footerText;
    public final Guideline endGuideline;

    /**
     * Subclasses must pass the mapped views in this parameter order. For example,
     * SignSimpleLayoutBindingImpl passes slot 2 as secondaryGroup, slot 1 as primaryGroup and slot
     * 8 as actionText.
     */
    protected SignSimpleLayoutBinding(Object bindingComponent, View root_, int localFieldCount
        , Group secondaryGroup
        , RecyclerView itemsRecycler
        , View dividerView
        , AppCompatTextView titleText
        , AppCompatCheckBox checkBox
        , AppCompatTextView actionText
        , Guideline startGuideline
        , Group primaryGroup
        , RecyclerView listRecycler
        , AppCompatTextView footerText
        , Guideline endGuideline
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.secondaryGroup = secondaryGroup;
        this.itemsRecycler = itemsRecycler;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.actionText = actionText;
        this.startGuideline = startGuideline;
        this.primaryGroup = primaryGroup;
        this.listRecycler = listRecycler;
        this.footerText = footerText;
        this.endGuideline = endGuideline;
    }
    public abstract void setViewModel(SignViewModel viewModel);
}
