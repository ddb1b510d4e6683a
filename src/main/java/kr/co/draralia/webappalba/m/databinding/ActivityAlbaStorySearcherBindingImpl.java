/*
 * Binds the story search screen's views to a StoryViewModel and keeps them in step with it. Bits
 * in mDirtyFlags record what changed: 0x1 the last query, 0x2 the editor focus flag, 0x4 the
 * history list, 0x8 the view model itself, 0x10 the search field's text and 0x20 a full refresh.
 * Observers, the text watcher and setViewModel set these bits and ask for a rebind.
 * executeBindings later takes and clears the bits, recomputes only the values whose inputs changed
 * and pushes them to the views. Clicks on the clear button and on the delete-all button come back
 * through _internalCallbackOnClick with source ids 1 and 2.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.draralia.webappalba.m.R;

/**
 * Holds the view model and the dirty state for one inflated layout. Every read and write of
 * mDirtyFlags happens while holding this object's lock.
 */
public class ActivityAlbaStorySearcherBindingImpl extends ActivityAlbaStorySearcherBinding implements kr.co.draralia.webappalba.m.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views with no binding expressions to their slots in the 13-slot
        // array from mapBindings. Slot 7 is an included layout rather than a single view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.label, 7);
        sViewsWithIds.put(R.id.search_container, 8);
        sViewsWithIds.put(R.id.btnSearch, 9);
        sViewsWithIds.put(R.id.webContainer, 10);
        sViewsWithIds.put(R.id.label_history, 11);
        sViewsWithIds.put(R.id.historyList, 12);
    }
    /**
     * Click listener for the clear button; it calls back into _internalCallbackOnClick with source
     * id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Click listener for the delete-all button; it calls back into _internalCallbackOnClick with
     * source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    /**
     * Attached as the search field's text watcher on the first full pass. Each edit sets bit 0x10,
     * so the next pass recomputes the clear button and the history container's visibility.
     */
    private androidx.databinding.InverseBindingListener searchEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the edit text changed: mark searchEdit.text dirty and rebind
            synchronized(ActivityAlbaStorySearcherBindingImpl.this) {
                mDirtyFlags |= 0x10L;
            }
            requestRebind();
        }
    };
    /**
     * Starts with every bit set, so nothing counts as clean until the constructor's invalidateAll
     * replaces the value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityAlbaStorySearcherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 13 views into an array indexed by slot, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAlbaStorySearcherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed fields: the last query, the focus flag and the history
        // list, matching local ids 0 to 2 in onFieldChange. Slot 7 is wrapped in its own binding,
        // or left null when that view is absent.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , bindings[7] != null ? WindowLabelLayoutBinding.bind((android.view.View) bindings[7]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            );
        // Clears the tags the layout used to mark these views, now that they are held in fields.
        this.adSeeHeader.setTag(null);
        this.editClear.setTag(null);
        this.emptyHistoryList.setTag(null);
        this.historyAllDel.setTag(null);
        this.queryHistoryContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.searchEdit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 1);
        mCallback36 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass, which also attaches the click listeners and the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of OR-ing them. 0x20 alone is enough, because each
                // mask that executeBindings tests directly includes 0x20; the 0x1000 bit is only
                // set inside the 0x39 branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10, the view model, is handled here. Any other id returns false so the
        // caller can tell it was not applied. A value of the wrong type throws ClassCastException
        // at the cast.
        if (10 == variableId) {
            setViewModel((kr.co.draralia.webappalba.m.story.StoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable kr.co.draralia.webappalba.m.story.StoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass read the last query, the focus flag and the history list
            // again from the new model.
            mDirtyFlags |= 0x8L;
        }
        // Reports the view model property as changed to observers of this binding, then schedules
        // the rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id tells which registered observable fired: 0 is the last query, 1 the
        // focus flag and 2 the history list. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLastQuery((kr.co.draralia.webappalba.m.common.NonNullMutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsFocusOnEditor((kr.co.draralia.webappalba.m.common.NonNullMutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelHistoryList((kotlinx.coroutines.flow.StateFlow<java.util.ArrayList<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLastQuery(kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.String> ViewModelLastQuery, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1. Any other field id is ignored and
        // returns false.
        if (fieldId == kr.co.draralia.webappalba.m.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFocusOnEditor(kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.Boolean> ViewModelIsFocusOnEditor, int fieldId) {
        // Same rule as for the last query, but sets bit 0x2 for the focus flag.
        if (fieldId == kr.co.draralia.webappalba.m.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHistoryList(kotlinx.coroutines.flow.StateFlow<java.util.ArrayList<java.lang.String>> ViewModelHistoryList, int fieldId) {
        // Same rule again; sets bit 0x4 for the history list.
        if (fieldId == kr.co.draralia.webappalba.m.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. Changes that arrive during this pass set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHistoryListEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFocusOnEditorValue = false;
        kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.String> viewModelLastQuery = null;
        boolean viewModelLastQueryValueEmpty = false;
        java.lang.String viewModelLastQueryValue = null;
        java.lang.Boolean viewModelIsFocusOnEditorValue = null;
        kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.Boolean> viewModelIsFocusOnEditor = null;
        boolean searchEdittextEmpty = false;
        android.text.Editable searchEditText = null;
        kotlinx.coroutines.flow.StateFlow<java.util.ArrayList<java.lang.String>> viewModelHistoryList = null;
        int viewModelHistoryListEmptyViewVISIBLEViewINVISIBLE = 0;
        int stringEmptyViewGONEViewVISIBLE = 0;
        int stringEmptyViewVISIBLEViewGONE = 0;
        java.util.ArrayList<java.lang.String> viewModelHistoryListValue = null;
        kr.co.draralia.webappalba.m.story.StoryViewModel viewModel = mViewModel;
        java.lang.String searchEditandroidTextString = null;

        // 0x39 covers a full refresh, a text edit, a new view model and a new last query, which
        // are all the inputs of the two visibility rules that depend on the search text.
        if ((dirtyFlags & 0x39L) != 0) {

                    // read searchEdit.text
                    searchEditText = searchEdit.getText();
                    if (searchEditText != null) {
                        searchEditandroidTextString = searchEditText.toString();
                    }
                    // read searchEdit.text.empty
                    searchEdittextEmpty = ((searchEditandroidTextString) != null) ? searchEditandroidTextString.isEmpty() : false;
                    // Bit 0x2000 marks the empty branch and 0x1000 the non-empty one. The last
                    // query is read only in the non-empty case, because empty text alone already
                    // makes the history container visible.
                    if(searchEdittextEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }

                    // The clear button depends only on the text, so it is recomputed just on a
                    // full refresh or an edit. Example: empty text gives GONE and "a" gives
                    // VISIBLE.
                    if ((dirtyFlags & 0x30L) != 0) {
                        if(searchEdittextEmpty) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }

                        // read searchEdit.text.empty ? View.GONE : View.VISIBLE
                        stringEmptyViewGONEViewVISIBLE = ((searchEdittextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
        }
        // 0x2e covers the focus flag and the history list, plus a full refresh or a new view
        // model. Each of the two is then checked against its own mask.
        if ((dirtyFlags & 0x2eL) != 0) {

            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFocusOnEditor
                        viewModelIsFocusOnEditor = viewModel.isFocusOnEditor();
                    }
                    // Observes the focus LiveData as local field 1, so its changes reach
                    // onChangeViewModelIsFocusOnEditor.
                    updateLiveDataRegistration(1, viewModelIsFocusOnEditor);


                    if (viewModelIsFocusOnEditor != null) {
                        // read viewModel.isFocusOnEditor.value
                        viewModelIsFocusOnEditorValue = viewModelIsFocusOnEditor.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFocusOnEditor.value)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsFocusOnEditorValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFocusOnEditorValue);
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.historyList
                        viewModelHistoryList = viewModel.getHistoryList();
                    }
                    // Observes the history StateFlow as local field 2, so its emissions reach
                    // onChangeViewModelHistoryList.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelHistoryList);


                    if (viewModelHistoryList != null) {
                        // read viewModel.historyList.value
                        viewModelHistoryListValue = viewModelHistoryList.getValue();
                    }


                    // read viewModel.historyList.value.empty
                    viewModelHistoryListEmpty = ((viewModelHistoryListValue) != null) ? viewModelHistoryListValue.isEmpty() : false;
                    if(viewModelHistoryListEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }


                    // read viewModel.historyList.value.empty ? View.VISIBLE : View.INVISIBLE
                    viewModelHistoryListEmptyViewVISIBLEViewINVISIBLE = ((viewModelHistoryListEmpty) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Reached only when the text is non-empty. Otherwise viewModelLastQueryValueEmpty stays
        // false, which is harmless because the empty text already decides the result.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.lastQuery
                    viewModelLastQuery = viewModel.getLastQuery();
                }
                // Observes the last-query LiveData as local field 0.
                updateLiveDataRegistration(0, viewModelLastQuery);


                if (viewModelLastQuery != null) {
                    // read viewModel.lastQuery.value
                    viewModelLastQueryValue = viewModelLastQuery.getValue();
                }


                // read viewModel.lastQuery.value.empty
                viewModelLastQueryValueEmpty = ((viewModelLastQueryValue) != null) ? viewModelLastQueryValue.isEmpty() : false;
        }
        if ((dirtyFlags & 0x39L) != 0) {

                    // read searchEdit.text.empty ? true : viewModel.lastQuery.value.empty
                    boolean searchEdittextEmptyOrLastQueryEmpty = ((searchEdittextEmpty) ? (true) : (viewModelLastQueryValueEmpty));
                    if(searchEdittextEmptyOrLastQueryEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }


                    // read (searchEdit.text.empty || viewModel.lastQuery.value.empty) ? View.VISIBLE : View.GONE
                    stringEmptyViewVISIBLEViewGONE = ((searchEdittextEmptyOrLastQueryEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The click listeners and the text watcher are attached once, on the full-refresh pass.
        if ((dirtyFlags & 0x20L) != 0) {

                this.editClear.setOnClickListener(mCallback35);
                this.historyAllDel.setOnClickListener(mCallback36);
                // Only the after-change listener is set, so each edit is reported through
                // searchEditandroidTextAttrChanged.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, searchEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                this.editClear.setVisibility(stringEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

                this.emptyHistoryList.setVisibility(viewModelHistoryListEmptyViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x39L) != 0) {

                this.queryHistoryContainer.setVisibility(stringEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                // Passes the unboxed focus flag to the focusChanged adapter for the search field.
                kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.focusChanged(this.searchEdit, androidxDatabindingViewDataBindingSafeUnboxViewModelIsFocusOnEditorValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match those given to mCallback35 and mCallback36 in the constructor.
        switch(sourceId) {
            case 1: {
                // searchEdit
                android.widget.EditText searchEdit = this.searchEdit;



                if (searchEdit != null) {
                    // Clears the field's text in place. This goes through the text watcher like
                    // any other edit, so the visibility of the clear button and the history
                    // container follows.
                    if ((searchEdit.getText()) != (null)) {
                        searchEdit.getText().clear();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                kr.co.draralia.webappalba.m.story.StoryViewModel viewModel = mViewModel;



                if (viewModel != null) {




                    viewModel.removeHistoryAll();
                }
                break;
            }
        }
    }
}
