/*
 * Shows or hides two views of a keyword panel according to a MapSearchViewModel's result count.
 * setViewModel and the observer on the count LiveData only set bits in dirtyFlags (0x1 for the
 * count, 0x2 for the model, 0x4 for a full invalidation) and ask for a rebind. executeBindings
 * snapshots and clears the bits, re-registers on the model's current count LiveData, and gives
 * emptyView and keywordLayout the same visibility: GONE when the count is zero, VISIBLE otherwise.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.common.NonNullLiveData;
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData;
import kr.co.draralia.webappalba.m.map.albamap.mapsearch.MapSearchViewModel;

public class RecomAndSavedKeywordLayoutBindingImpl extends RecomAndSavedKeywordLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * These IDs fill slots 3 to 6; slots 0 to 2 (the NestedScrollView root, keywordLayout and
     * emptyView) are not looked up by ID.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.header_layout_7, 3);
        viewIdMap.put(R.id.recom_keyword_list, 4);
        viewIdMap.put(R.id.content_layout_4, 5);
        viewIdMap.put(R.id.saved_keyword_list, 6);
    }
    private final NestedScrollView scrollView;
    private long dirtyFlags = -1;

    /**
     * The local field index under which the count LiveData is observed; onFieldChange receives it
     * back as localFieldId.
     */
    private static final int POSITION_OF_RESULT_COUNT = 0;

    public RecomAndSavedKeywordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private RecomAndSavedKeywordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observed LiveData at POSITION_OF_RESULT_COUNT.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.emptyView.setTag(null);
        this.keywordLayout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the view-model variable; a non-null value that is not a MapSearchViewModel makes
        // the cast throw.
        if (7 == variableId) {
            setViewModel((MapSearchViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 replaces any pending bits, but 0x4 lies within the 0x7 mask, so the
            // whole view is refreshed anyway.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the result count; any other index returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onResultCountChanged((NonNullMutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onResultCountChanged(NonNullMutableLiveData object, int fieldId) {
        // Only field id 0 marks the count dirty.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public void setViewModel(MapSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a change during the bind sets
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        kr.co.draralia.webappalba.m.map.albamap.mapsearch.MapSearchViewModel viewModel = mViewModel;
        Integer resultCountValue = null;
        int resultCount = 0;
        int resultViewsVisibility = 0;
        boolean noResults = false;

        // Mask 0x7 covers every input, so any change rereads the count; the inputs are not split
        // any finer.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.resultCount
                    {
                        NonNullLiveData dataResult = null;
                        if (viewModel != null) {
                            dataResult = viewModel.getResultCount();
                        }
                        // Pointing slot 0 at the current model's LiveData keeps the observation in
                        // step when the model is replaced.
                        updateLiveDataRegistration(POSITION_OF_RESULT_COUNT, dataResult);


                        if (dataResult != null) {
                            resultCountValue = (Integer) dataResult.getValue();
                        }
                            // safeUnbox maps a null count to 0, so a missing value or a null model
                            // counts as no results.
                            resultCount = ViewDataBinding.safeUnbox(resultCountValue);


                            // Example: a count of 3 makes both views VISIBLE; a count of 0, a null
                            // value or no model makes both GONE.
                            noResults = (resultCount) == (0);
                    }
                if ((dirtyFlags & 0x7L) != 0) {
                    if(noResults) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read resultCount == 0 ? View.GONE : View.VISIBLE
                    resultViewsVisibility = ((noResults) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // emptyView and keywordLayout share one value, so they always appear or disappear
            // together; the RecyclerViews and the scroll root are not touched here.
            this.emptyView.setVisibility(resultViewsVisibility);
            this.keywordLayout.setVisibility(resultViewsVisibility);
        }
    }
}
