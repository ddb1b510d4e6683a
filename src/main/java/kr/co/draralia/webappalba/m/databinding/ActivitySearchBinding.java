/*
 * Declares the typed view holder for the search screen: the input row with its clear, micButton
 * and search buttons, a nested title-bar binding, result and waitingRoom containers, and the
 * recent, recommend and popular sections, each with its list and an empty-state text. A subclass
 * resolves all views and hands them over once through the constructor. The SearchViewModel is kept
 * in mViewModel, which getViewModel returns directly.
 */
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

public abstract class ActivitySearchBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * This is not a view but another layout's binding object, so its views are reached through
     * that binding's own fields.
     */
    @NonNull
    public final SearchTitleBarLayoutBinding titleBar;
    @NonNull
    public final ConstraintLayout searchContainer;
    @NonNull
    public final LinearLayout searchBox;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final AppCompatImageView clearButton;
    @NonNull
    public final AppCompatImageView micButton;
    @NonNull
    public final AppCompatImageView searchButton;
    @NonNull
    public final FrameLayout resultContainer;
    @NonNull
    public final FrameLayout waitingRoom;
    @NonNull
    public final RecyclerView autoSearchList;
    @NonNull
    public final TextView autoCompleteEmptyText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ConstraintLayout recentLayout;
    @NonNull
    public final TextView clearHistoryButton;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final TextView recentEmptyText;
    @NonNull
    public final ConstraintLayout recommendLayout;
    @NonNull
    public final TextIrregularLayout recommendList;
    @NonNull
    public final TextView recommendEmptyText;
    @NonNull
    public final ConstraintLayout popularLayout;
    @NonNull
    public final ConstraintLayout popularKeywordLayout;
    @NonNull
    public final RecyclerView hotList;
    @NonNull
    public final TextView popularEmptyText;

    // Variables
    protected SearchViewModel mViewModel;

    /**
     * The parameter order matches the field order, so each position fills the field of the same
     * name. Callers supply these positionally, and several parameters share a type, such as the
     * RecyclerView and TextView ones, so swapping two of them still compiles.
     */
    protected ActivitySearchBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout rootLayout,
            SearchTitleBarLayoutBinding titleBar,
            ConstraintLayout searchContainer,
            LinearLayout searchBox,
            EditText searchEdit,
            AppCompatImageView clearButton,
            AppCompatImageView micButton,
            AppCompatImageView searchButton,
            FrameLayout resultContainer,
            FrameLayout waitingRoom,
            RecyclerView autoSearchList,
            TextView autoCompleteEmptyText,
            NestedScrollView scrollView,
            ConstraintLayout recentLayout,
            TextView clearHistoryButton,
            RecyclerView historyList,
            TextView recentEmptyText,
            ConstraintLayout recommendLayout,
            TextIrregularLayout recommendList,
            TextView recommendEmptyText,
            ConstraintLayout popularLayout,
            ConstraintLayout popularKeywordLayout,
            RecyclerView hotList,
            TextView popularEmptyText
    ) {
        // The observed-field count and root pass to the base unchanged, and every view argument is
        // stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.searchContainer = searchContainer;
        this.searchBox = searchBox;
        this.searchEdit = searchEdit;
        this.clearButton = clearButton;
        this.micButton = micButton;
        this.searchButton = searchButton;
        this.resultContainer = resultContainer;
        this.waitingRoom = waitingRoom;
        this.autoSearchList = autoSearchList;
        this.autoCompleteEmptyText = autoCompleteEmptyText;
        this.scrollView = scrollView;
        this.recentLayout = recentLayout;
        this.clearHistoryButton = clearHistoryButton;
        this.historyList = historyList;
        this.recentEmptyText = recentEmptyText;
        this.recommendLayout = recommendLayout;
        this.recommendList = recommendList;
        this.recommendEmptyText = recommendEmptyText;
        this.popularLayout = popularLayout;
        this.popularKeywordLayout = popularKeywordLayout;
        this.hotList = hotList;
        this.popularEmptyText = popularEmptyText;
    }

    /**
     * This is left abstract. Because getViewModel reads mViewModel, an implementation has to store
     * the model in that field for the getter to reflect it.
     */
    public abstract void setViewModel(@Nullable SearchViewModel viewModel);

    /**
     * Returns null until mViewModel has been assigned.
     */
    @Nullable
    public SearchViewModel getViewModel() {
        return mViewModel;
    }
}
