package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.search.SearchViewModel;
import kr.co.draralia.webappalba.m.widget.TextIrregularLayout;

/**
 * Holds the search screen's views and its SearchViewModel variable; every view field is final and
 * assigned once in the constructor.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final TextView clearText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final FrameLayout progressFrame;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ConstraintLayout filterLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final FrameLayout loadingFrame;
    @NonNull
    public final TextIrregularLayout irregularLayout;
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final TextView noResultText;
    @NonNull
    public final RecyclerView recentList;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ConstraintLayout searchLayout;
    @NonNull
    public final View shadowView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RecyclerView suggestionList;
    @NonNull
    public final LinearLayout tabLayout;
    @NonNull
    public final TextView titleText;
    /**
     * The only nullable reference, so callers must check it before use. It is a nested binding
     * rather than a View, and its own views are reached through it.
     */
    @Nullable
    public final WindowLabelLayoutBinding windowLabel;

    // Variables
    protected SearchViewModel viewModel;

    /**
     * The 27 view references are passed by position in an order unrelated to the field order.
     * Several share a type (TextView, RecyclerView, ConstraintLayout, FrameLayout), so a misplaced
     * argument compiles and silently binds the wrong view.
     */
    protected ActivitySearchBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout contentLayout,
            FrameLayout overlayFrame,
            AppCompatImageView backButton,
            TextView titleText,
            TextView subtitleText,
            TextView emptyText,
            TextView hintText,
            TextView countText,
            RecyclerView recentList,
            ConstraintLayout searchLayout,
            TextView clearText,
            RecyclerView resultList,
            WindowLabelLayoutBinding windowLabel,
            TextView noResultText,
            FrameLayout progressFrame,
            ConstraintLayout filterLayout,
            RecyclerView suggestionList,
            ConstraintLayout bottomLayout,
            TextView footerText,
            TextIrregularLayout irregularLayout,
            ConstraintLayout headerLayout,
            LinearLayout tabLayout,
            EditText searchInput,
            View divider,
            View shadowView,
            NestedScrollView scrollView,
            FrameLayout loadingFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.overlayFrame = overlayFrame;
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.hintText = hintText;
        this.countText = countText;
        this.recentList = recentList;
        this.searchLayout = searchLayout;
        this.clearText = clearText;
        this.resultList = resultList;
        // Stored without a check; a null argument leaves this field null.
        this.windowLabel = windowLabel;
        this.noResultText = noResultText;
        this.progressFrame = progressFrame;
        this.filterLayout = filterLayout;
        this.suggestionList = suggestionList;
        this.bottomLayout = bottomLayout;
        this.footerText = footerText;
        this.irregularLayout = irregularLayout;
        this.headerLayout = headerLayout;
        this.tabLayout = tabLayout;
        this.searchInput = searchInput;
        this.divider = divider;
        this.shadowView = shadowView;
        this.scrollView = scrollView;
        this.loadingFrame = loadingFrame;
    }

    /**
     * Null is accepted; subclasses store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
