/*
 * Drives the search screen. It finds the screen's views, holds a SearchViewModel, and turns seven
 * observable sources from that model into text, focus and visibility on those views: a title flow,
 * focus state, autocomplete list, recent, recommended and popular lists, and the query. Each
 * source has a local slot number. When a source changes, onFieldChange sets that slot's dirty bit,
 * and setViewModel and invalidateAll set bits of their own. executeBindings takes and clears the
 * bits under the lock, re-reads only the sources whose bits are set, re-registers observers on
 * them and writes just the views they affect. Text typed into the edit field flows back into the
 * query through an inverse listener.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kr.co.draralia.webappalba.m.R;

import kotlinx.coroutines.flow.StateFlow;

import kr.co.draralia.webappalba.m.common.NonNullLiveData;
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData;
import kr.co.draralia.webappalba.m.search.SearchViewModel;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;
import kr.co.draralia.webappalba.m.widget.TextIrregularLayout;

/**
 * Bit layout of mDirtyFlags: 0x1 title, 0x2 focus, 0x4 autocomplete, 0x8 recent, 0x10 recommend,
 * 0x20 popular, 0x40 query, 0x80 view model, 0x200 full rebind. Higher bits are set only on the
 * local copy inside executeBindings, to record which way a condition went.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    /**
     * No included layouts are registered here; the title bar in slot 20 is wrapped in its own
     * binding by the constructor instead.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Every slot index here must stay below the
     * 25 slots requested in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 20 to 24 are found by view id. The constructor reads slots 0 to 19 from the same
        // array, so slot numbers here and there must agree.
        sViewsWithIds.put(R.id.title_bar, 20);
        sViewsWithIds.put(R.id.waiting_room, 21);
        sViewsWithIds.put(R.id.clear_history_button, 22);
        sViewsWithIds.put(R.id.history_list, 23);
        sViewsWithIds.put(R.id.hot_list, 24);
    }
    // two-way binding: writes the edited search text back into the view model's query
    private InverseBindingListener searchInputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String. If no view model or no query LiveData is
            // set, the edit is dropped.
            String text = TextViewBindingAdapter.getTextString(ActivitySearchBindingImpl.this.searchEdit);
            SearchViewModel viewModel = ActivitySearchBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData queryLiveData = viewModel.getQueryData();
                if (queryLiveData != null) {
                    // Setting the query reaches onChangeQuery in slot 6, so the next pass writes
                    // it back into searchEdit. The stock setText adapter skips the write when the
                    // text is unchanged.
                    queryLiveData.setValue(text);
                }
            }
        }
    };
    /**
     * All bits stay set until the constructor's invalidateAll() call narrows the flags to 0x200.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 18 text view that the base class does not expose; it shows the title read from the view
     * model's title flow.
     */
    private final TextView mboundView18;

    /**
     * Walks the root once to collect all views into the bindings array before delegating.
     */
    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 is the size of the bindings array, so slot indexes run from 0 to 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed up is the count of observable local fields, matching slots 0 to 6 in
        // onFieldChange. The title bar binding is created only when slot 20 holds a view;
        // otherwise that field is null.
        super(bindingComponent, root, 7
            , (ConstraintLayout) bindings[0]
            , bindings[20] != null ? SearchTitleBarLayoutBinding.bind((View) bindings[20]) : null
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (EditText) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[21]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[19]
            , (NestedScrollView) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[22]
            , (RecyclerView) bindings[23]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (TextIrregularLayout) bindings[13]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[17]
            , (RecyclerView) bindings[24]
            , (TextView) bindings[16]
            );
        // Each view's tag is reset to null once the view has been looked up.
        this.searchContainer.setTag(null);
        this.clearButton.setTag(null);
        this.recentEmptyText.setTag(null);
        this.recommendEmptyText.setTag(null);
        this.autoCompleteEmptyText.setTag(null);
        this.popularEmptyText.setTag(null);
        this.recommendLayout.setTag(null);
        this.recommendList.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.micButton.setTag(null);
        this.searchButton.setTag(null);
        this.recentLayout.setTag(null);
        this.autoSearchList.setTag(null);
        this.popularLayout.setTag(null);
        // Unlike the other views, this one is given the string tag "none" rather than null.
        this.popularKeywordLayout.setTag("none");
        this.rootLayout.setTag(null);
        this.searchBox.setTag(null);
        this.searchEdit.setTag(null);
        this.scrollView.setTag(null);
        this.resultContainer.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the root later.
        setRootTag(root);
        // Sets the full-rebind bit 0x200 and schedules the first pass. Every mask tested in
        // executeBindings includes that bit, so the first pass binds every view.
        invalidateAll();
    }

    /**
     * Only a whole-value change (fieldId 0) counts. It sets this source's dirty bit and returns
     * true so a rebind is requested; any other fieldId is ignored and returns false. The handlers
     * below follow the same rule, each with its own bit.
     */
    private boolean onChangeRecentKeywords(StateFlow FlowField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecommendItems(MutableLiveData FlowField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecommendTitle(StateFlow FlowField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchFocused(MutableLiveData LiveDataField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuery(MutableLiveData LiveDataField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 gets an observer only in a pass where the user is typing with the field focused, so
     * this handler fires only after such a pass.
     */
    private boolean onChangeAutoCompleteItems(NonNullMutableLiveData NonNullLiveDataField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePopularKeywords(StateFlow LiveDataField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Only variable id 2 is accepted, and it is routed through setViewModel. Any other id
        // changes nothing and returns false.
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Stays true from the -1 start value until a pass clears the flags.
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits instead of OR-ing, and loses nothing by it, because
            // every mask in executeBindings includes 0x200.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a source was registered under in executeBindings. A source's
        // slot there and its case here must match, or a change would set another source's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeRecommendTitle((StateFlow) object, fieldId);
            case 1 :
                return onChangeSearchFocused((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeAutoCompleteItems((NonNullMutableLiveData) object, fieldId);
            case 3 :
                return onChangeRecentKeywords((StateFlow) object, fieldId);
            case 4 :
                return onChangeRecommendItems((MutableLiveData) object, fieldId);
            case 5 :
                return onChangePopularKeywords((StateFlow) object, fieldId);
            case 6 :
                return onChangeQuery((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(SearchViewModel viewModel) {
        // A null model makes every source getter below yield null, so the next pass removes all
        // observers.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask except the full-rebind-only block. A new model therefore
            // makes the next pass re-fetch all seven sources and move the observers over to them.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Border width shared by the three round backgrounds applied on a full rebind.
        Float borderWidth = 1.0F;
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being written sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchViewModel viewModel = this.mViewModel;
        String recommendTitle;
        LiveData focusedLiveData;
        Boolean focusedValue;
        int recentEmptyVisibility;
        int recommendEmptyVisibility;
        int recommendListVisibility;
        int popularEmptyVisibility;
        int popularKeywordVisibility;
        String query;
        boolean queryEmpty;
        boolean hasQuery;
        boolean focused;
        // 0x2ff covers bits 0x1 to 0x80 plus 0x200. When none is set, every derived value takes
        // the neutral default in the else branch.
        if ((0x2ffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x281L) != 0L) {
                StateFlow titleFlow;
                if (viewModel != null) {
                    titleFlow = viewModel.getUpdateTextFlow();
                } else {
                    titleFlow = null;
                }
                // Registering slot 0 replaces the observer on any earlier flow; a null flow only
                // removes it.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, titleFlow);
                if (titleFlow != null) {
                    recommendTitle = (String) titleFlow.getValue();
                } else {
                    recommendTitle = null;
                }
            } else {
                recommendTitle = null;
            }
            if ((dirtyFlags & 0x282L) != 0L) {
                if (viewModel != null) {
                    focusedLiveData = viewModel.getVisibilityData();
                } else {
                    focusedLiveData = null;
                }
                updateLiveDataRegistration(1, focusedLiveData);
                if (focusedLiveData != null) {
                    focusedValue = (Boolean) focusedLiveData.getValue();
                } else {
                    focusedValue = null;
                }
                // safeUnbox turns a null focus value into false.
                focused = ViewDataBinding.safeUnbox(focusedValue);
            } else {
                focusedLiveData = null;
                focusedValue = null;
                focused = false;
            }
            long recentDirty = dirtyFlags & 0x288L;
            if (recentDirty != 0L) {
                StateFlow recentFlow;
                if (viewModel != null) {
                    recentFlow = viewModel.getRecentSearchesFlow();
                } else {
                    recentFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, recentFlow);
                List recentKeywords;
                if (recentFlow != null) {
                    recentKeywords = (List) recentFlow.getValue();
                } else {
                    recentKeywords = null;
                }
                boolean recentEmpty;
                if (recentKeywords != null) {
                    recentEmpty = recentKeywords.isEmpty();
                } else {
                    recentEmpty = false;
                }
                if (recentDirty != 0L) {
                    // These bits live only in the local copy and record the branch taken: 2048 for
                    // an empty list, 1024 otherwise. Example: an empty recent list makes
                    // recentEmptyText VISIBLE, while a non-empty or null list leaves it INVISIBLE.
                    dirtyFlags |= recentEmpty ? 2048L : 1024L;
                }
                if (!recentEmpty) {
                    recentEmptyVisibility = View.INVISIBLE;
                } else {
                    recentEmptyVisibility = View.VISIBLE;
                }
            } else {
                recentEmptyVisibility = 0;
            }
            long recommendDirty = dirtyFlags & 0x290L;
            if (recommendDirty != 0L) {
                LiveData recommendFlow;
                if (viewModel != null) {
                    recommendFlow = viewModel.getRecommendLiveData();
                } else {
                    recommendFlow = null;
                }
                // A null list counts as not empty, so recommendList shows and recommendEmptyText
                // stays INVISIBLE. An empty list swaps the two.
                updateLiveDataRegistration(4, recommendFlow);
                ArrayList recommendItems;
                if (recommendFlow != null) {
                    recommendItems = (ArrayList) recommendFlow.getValue();
                } else {
                    recommendItems = null;
                }
                boolean recommendEmpty;
                if (recommendItems != null) {
                    recommendEmpty = recommendItems.isEmpty();
                } else {
                    recommendEmpty = false;
                }
                if (recommendDirty != 0L) {
                    dirtyFlags |= recommendEmpty ? 33554432L : 16777216L;
                }
                recommendEmptyVisibility = recommendEmpty ? View.VISIBLE : View.INVISIBLE;
                if ((dirtyFlags & 0x290L) != 0L) {
                    dirtyFlags |= !recommendEmpty ? 34359738368L : 17179869184L;
                }
                if (recommendEmpty) {
                    recommendListVisibility = View.INVISIBLE;
                } else {
                    recommendListVisibility = View.VISIBLE;
                }
            } else {
                recommendEmptyVisibility = 0;
                recommendListVisibility = 0;
            }
            long popularDirty = dirtyFlags & 0x2a0L;
            if (popularDirty != 0L) {
                StateFlow popularLiveData;
                if (viewModel != null) {
                    popularLiveData = viewModel.getHotSearchFlow();
                } else {
                    popularLiveData = null;
                }
                // Same rule for popular keywords. An empty list shows popularEmptyText; a
                // non-empty or null list shows popularKeywordLayout. INVISIBLE keeps the hidden
                // view's space.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, popularLiveData);
                List popularKeywords;
                if (popularLiveData != null) {
                    popularKeywords = (List) popularLiveData.getValue();
                } else {
                    popularKeywords = null;
                }
                boolean popularEmpty;
                if (popularKeywords != null) {
                    popularEmpty = popularKeywords.isEmpty();
                } else {
                    popularEmpty = false;
                }
                if (popularDirty != 0L) {
                    dirtyFlags |= popularEmpty ? 524288L : 262144L;
                }
                popularEmptyVisibility = popularEmpty ? View.VISIBLE : View.INVISIBLE;
                if ((dirtyFlags & 0x2a0L) != 0L) {
                    dirtyFlags |= !popularEmpty ? 8388608L : 4194304L;
                }
                popularKeywordVisibility = !popularEmpty ? View.VISIBLE : View.INVISIBLE;
            } else {
                popularKeywordVisibility = 0;
                popularEmptyVisibility = 0;
            }
            // The query is re-read whenever the query, focus, autocomplete, view model or
            // full-rebind bit is set, because the visibilities below combine all of these.
            long queryDirty = dirtyFlags & 0x2c6L;
            if (queryDirty != 0L) {
                LiveData queryLiveData;
                if (viewModel != null) {
                    queryLiveData = viewModel.getQueryData();
                } else {
                    queryLiveData = null;
                }
                updateLiveDataRegistration(6, queryLiveData);
                if (queryLiveData != null) {
                    query = (String) queryLiveData.getValue();
                } else {
                    query = null;
                }
                if (query != null) {
                    queryEmpty = query.isEmpty();
                } else {
                    // A null query leaves queryEmpty false, so hasQuery is true. A null query on a
                    // focused field therefore behaves like typed text.
                    queryEmpty = false;
                }
                if (queryDirty != 0L) {
                    dirtyFlags |= queryEmpty ? 8192L : 4096L;
                }
                hasQuery = !queryEmpty;
                if ((dirtyFlags & 0x1000002c6L) != 0L) {
                    dirtyFlags |= !queryEmpty ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0x2c2L) != 0L) {
                    if (!queryEmpty) {
                        // 0x20000000 marks a non-empty query in a pass where focus or query
                        // changed; below, it lets resultVisible follow the focus value.
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            } else {
                hasQuery = false;
                query = null;
                queryEmpty = false;
            }
        } else {
            recommendTitle = null;
            focusedLiveData = null;
            popularKeywordVisibility = 0;
            recentEmptyVisibility = 0;
            recommendEmptyVisibility = 0;
            recommendListVisibility = 0;
            popularEmptyVisibility = 0;
            hasQuery = false;
            query = null;
            queryEmpty = false;
            focusedValue = null;
            focused = false;
        }
        boolean resultVisible;
        // 0x20202000 joins the bits set above for an empty and for a non-empty query, so this runs
        // whenever the query branch ran. The focus LiveData is fetched again because the focus
        // branch is skipped when only the query or the autocomplete list changed.
        if ((dirtyFlags & 0x20202000L) != 0L) {
            if (viewModel != null) {
                focusedLiveData = viewModel.getVisibilityData();
            }
            updateLiveDataRegistration(1, focusedLiveData);
            focused = ViewDataBinding.safeUnbox(focusedLiveData != null ? (Boolean) focusedLiveData.getValue() : focusedValue);
            if ((dirtyFlags & 0x20000000L) != 0L) {
                // Example: query "abc" on an unfocused field gives true; the same query on a
                // focused field gives false.
                resultVisible = !focused;
            } else {
                resultVisible = false;
            }
        } else {
            resultVisible = false;
        }
        long queryStateDirty = dirtyFlags & 0x2c6L;
        int goneVisibility = View.GONE;
        boolean emptyQueryFocused;
        boolean typingFocused;
        int autoCompleteVisibility;
        if (queryStateDirty != 0L) {
            // emptyQueryFocused means focused with an empty query; typingFocused means focused
            // with a non-empty or null query. The two are never both true.
            if (queryEmpty) {
                emptyQueryFocused = focused;
            } else {
                emptyQueryFocused = false;
            }
            if (hasQuery) {
                typingFocused = focused;
            } else {
                typingFocused = false;
            }
            if (queryStateDirty != 0L) {
                dirtyFlags |= emptyQueryFocused ? 8589934592L : 4294967296L;
            }
            if ((dirtyFlags & 0x2c2L) != 0L) {
                dirtyFlags |= typingFocused ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0x1000002c6L) != 0L) {
                if (typingFocused) {
                    // 0x80000000 records typingFocused and gates the autocomplete read below.
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x2c2L) != 0L) {
                // autoSearchList is GONE, not just invisible, unless the field is focused with a
                // query.
                autoCompleteVisibility = typingFocused ? View.VISIBLE : View.GONE;
            } else {
                autoCompleteVisibility = 0;
            }
        } else {
            emptyQueryFocused = false;
            typingFocused = false;
            autoCompleteVisibility = 0;
        }
        long resultDirty = dirtyFlags & 0x2c2L;
        int resultVisibility;
        if (resultDirty != 0L) {
            // An empty query forces the result container to GONE whatever the focus. So results
            // show only for a non-empty query on an unfocused field.
            if (!hasQuery) {
                resultVisible = false;
            }
            if (resultDirty != 0L) {
                dirtyFlags |= resultVisible ? 32768L : 16384L;
            }
            if (!resultVisible) {
                resultVisibility = View.GONE;
            } else {
                resultVisibility = View.VISIBLE;
            }
        } else {
            resultVisibility = 0;
        }
        boolean autoCompleteEmpty;
        if ((dirtyFlags & 0x80000000L) != 0L) {
            NonNullLiveData autoCompleteLiveData;
            if (viewModel != null) {
                autoCompleteLiveData = viewModel.getAutoCompleteLiveData();
            } else {
                autoCompleteLiveData = null;
            }
            // Slot 2 is registered only here. An empty list sets autoCompleteEmpty; a null list
            // does not.
            updateLiveDataRegistration(2, autoCompleteLiveData);
            List autoCompleteItems;
            if (autoCompleteLiveData != null) {
                autoCompleteItems = (List) autoCompleteLiveData.getValue();
            } else {
                autoCompleteItems = null;
            }
            if (autoCompleteItems != null) {
                autoCompleteEmpty = autoCompleteItems.isEmpty();
            } else {
                autoCompleteEmpty = false;
            }
        } else {
            autoCompleteEmpty = false;
        }
        boolean showSuggestions;
        int scrollVisibility;
        if ((dirtyFlags & 0x1000002c6L) != 0L) {
            if (!typingFocused) {
                // Without typing focus, an earlier empty-list result must not leak into
                // showSuggestions.
                autoCompleteEmpty = false;
            }
            long suggestionDirty = dirtyFlags & 0x2c6L;
            if (suggestionDirty != 0L) {
                // Suggestions show when the field is focused with an empty query, or when typing
                // finds no autocomplete match. Example: focused, query "ab", empty list:
                // scrollView VISIBLE, and true is passed for both recommendLayout and
                // autoCompleteEmptyText.
                if (emptyQueryFocused) {
                    showSuggestions = true;
                } else {
                    showSuggestions = autoCompleteEmpty;
                }
                dirtyFlags = suggestionDirty != 0L ? dirtyFlags | (showSuggestions ? 134217728L : 67108864L) : dirtyFlags;
                scrollVisibility = showSuggestions ? View.VISIBLE : goneVisibility;
            } else {
                showSuggestions = false;
                scrollVisibility = 0;
            }
        } else {
            autoCompleteEmpty = false;
            showSuggestions = false;
            scrollVisibility = 0;
        }
        if ((dirtyFlags & 0x2c0L) != 0L) {
            // The clear button and the edit text depend only on the query, the view model and a
            // full rebind.
            BindingAdaptersKt.setVisible(this.clearButton, hasQuery);
            TextViewBindingAdapter.setText(this.searchEdit, query);
        }
        if ((dirtyFlags & 0x288L) != 0L) {
            this.recentEmptyText.setVisibility(recentEmptyVisibility);
        }
        if ((dirtyFlags & 0x290L) != 0L) {
            this.recommendEmptyText.setVisibility(recommendEmptyVisibility);
            this.recommendList.setVisibility(recommendListVisibility);
        }
        if ((dirtyFlags & 0x2c6L) != 0L) {
            BindingAdaptersKt.setVisible(this.autoCompleteEmptyText, autoCompleteEmpty);
            BindingAdaptersKt.setVisible(this.recommendLayout, showSuggestions);
            this.scrollView.setVisibility(scrollVisibility);
        }
        if ((dirtyFlags & 0x2a0L) != 0L) {
            this.popularEmptyText.setVisibility(popularEmptyVisibility);
            this.popularKeywordLayout.setVisibility(popularKeywordVisibility);
        }
        if ((dirtyFlags & 0x281L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView18, recommendTitle);
        }
        // Runs only on a full rebind. It applies fixed round backgrounds with radii 17 and 22 and
        // installs the TextWatcher that calls searchInputTextListener; a view-model change alone
        // does not repeat it.
        if ((dirtyFlags & 0x200L) != 0L) {
            BindingAdaptersKt.setRoundBackground(this.micButton, 17.0F, null, null, null, "#fff230", "#ffe000", borderWidth);
            BindingAdaptersKt.setRoundBackground(this.searchButton, 17.0F, null, null, null, "#fff230", "#ffe000", borderWidth);
            BindingAdaptersKt.setRoundBackground(this.searchBox, 22.0F, null, null, null, "#ffffff", "#4c515b", borderWidth);
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, searchInputTextListener);
        }
        if ((dirtyFlags & 0x2c2L) != 0L) {
            BindingAdaptersKt.setVisible(this.recentLayout, emptyQueryFocused);
            this.autoSearchList.setVisibility(autoCompleteVisibility);
            BindingAdaptersKt.setVisible(this.popularLayout, emptyQueryFocused);
            this.resultContainer.setVisibility(resultVisibility);
        }
        if ((dirtyFlags & 0x282L) != 0L) {
            // Uses the focus value read in this pass, which is false when the focus LiveData or
            // its value is null.
            BindingAdaptersKt.setFocus(this.searchEdit, focused);
        }
    }
}
