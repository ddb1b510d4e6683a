/*
 * Binds a PickerViewModel to the picker screen's views and to an included board binding, rewriting
 * only the views whose inputs changed. Setting the view model, a full invalidation, or a change in
 * one of six observed LiveData values sets a bit in mDirtyFlags and requests a rebind, and
 * onFieldChange maps each registration slot back to its bit. executeBindings takes and clears the
 * flags under the lock, recomputes only the values whose masks meet them, re-registers the
 * LiveData it reads, and writes the views grouped by the same masks. The board shares the
 * lifecycle owner and view model and is executed at the end of every pass.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.common.NonNullLiveData;
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData;
import kr.co.draralia.webappalba.m.picker.PickerBindingAdapterKt;
import kr.co.draralia.webappalba.m.picker.PickerViewModel;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class PickerNLayoutBindingImpl extends PickerNLayoutBinding  {

    /**
     * Puts the picker board layout inside the view at slot 1 and stores its binding in slot 15 of
     * the 22-slot array that mapBindings fills.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 16 to 21 so mapBindings stores those views there; the constructor
     * passes them on to the base class.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The views at slots 0, 2 and 4 receive bound values but are kept here rather than in the base
     * class.
     */
    private final LinearLayout linearRoot;
    private final Group mboundView2;
    private final AppCompatTextView mboundView4;
    // Bits 0x1..0x40 track the observed fields, 0x80 the view model, 0x100 a full invalidation.
    private long mDirtyFlags = -1L;
    static {
        sIncludes = new IncludedLayouts(22);
        sIncludes.setIncludes(1, new String[]{"picker_board_layout"},
            new int[]{15}, new int[]{R.layout.picker_board_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_icon, 16);
        sViewsWithIds.put(R.id.empty_divider, 17);
        sViewsWithIds.put(R.id.empty_layout, 18);
        sViewsWithIds.put(R.id.view_container, 19);
        sViewsWithIds.put(R.id.subtitleText, 20);
        sViewsWithIds.put(R.id.divider_3, 21);
    }

    /**
     * Walks the inflated tree once with mapBindings, filling 22 slots by index, and hands the
     * array to the private constructor.
     */
    public PickerNLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22,
            sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the object stored at that slot, or construction fails with a
     * ClassCastException.
     */
    private PickerNLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, one for each localFieldId from 0 to 6 handled
        // in onFieldChange.
        super(bindingComponent, root, 7, (AppCompatImageView) bindings[5], (ConstraintLayout) bindings[1],
                (PickerBoardLayoutBinding) bindings[15], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[20],
                (AppCompatTextView) bindings[12], (Group) bindings[9], (View) bindings[21], (RecyclerView) bindings[11],
                (AppCompatTextView) bindings[10], (RecyclerView) bindings[14], (AppCompatImageView) bindings[7],
                (AppCompatEditText) bindings[6], (ConstraintLayout) bindings[8], (FrameLayout) bindings[18], (AppCompatTextView) bindings[3],
                (View) bindings[17], (FrameLayout) bindings[19], (AppCompatImageView) bindings[16]);
        this.mDirtyFlags = -1L;
        this.backButton.setTag(null);
        this.rootLayout.setTag(null);
        // Links the included board binding to this one as its container.
        this.setContainedBinding(this.boardLayout);
        this.emptyText.setTag(null);
        this.countView.setTag(null);
        this.group.setTag(null);
        this.listView.setTag(null);
        this.sideTitleView.setTag(null);
        this.linearRoot = (LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        this.mboundView2 = (Group) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.sideListView.setTag(null);
        this.closeButton.setTag(null);
        this.searchEdit.setTag(null);
        this.searchLayout.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view and registers
        // every LiveData observer.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 256L;
        }
        this.boardLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((PickerViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.boardLayout.hasPendingBindings();
    }

    /**
     * Each handler reacts only to fieldId 0, the whole-value change that LiveData observation
     * reports, by setting its bit and returning true so a rebind follows; any other fieldId
     * returns false.
     */
    private boolean onChangeViewModelCategory(NonNullMutableLiveData category, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelItemList(NonNullMutableLiveData itemList, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelQuery(NonNullMutableLiveData query, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelCurrentPage(NonNullMutableLiveData currentPage, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelEditState(NonNullMutableLiveData editState, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelSubItemList(NonNullMutableLiveData subItemList, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
    }

    /**
     * Bit 0x40 is in no recompute mask of executeBindings, so a board change alone skips every
     * computation and leads only to the closing executeBindingsOn call.
     */
    private boolean onChangePickerBoard(PickerBoardLayoutBinding board, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelCategory((NonNullMutableLiveData)object, fieldId);
            case 1:
                return this.onChangeViewModelItemList((NonNullMutableLiveData)object, fieldId);
            case 2:
                return this.onChangeViewModelQuery((NonNullMutableLiveData)object, fieldId);
            case 3:
                return this.onChangeViewModelCurrentPage((NonNullMutableLiveData)object, fieldId);
            case 4:
                return this.onChangeViewModelEditState((NonNullMutableLiveData)object, fieldId);
            case 5:
                return this.onChangeViewModelSubItemList((NonNullMutableLiveData)object, fieldId);
            case 6:
                return this.onChangePickerBoard((PickerBoardLayoutBinding)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.boardLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(PickerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        Float zeroRadius = 0.0F;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PickerViewModel viewModel = this.mViewModel;
        String noText = null;
        int currentPage = 0;
        boolean itemListEmpty;
        String hintText;
        Drawable editBackground;
        String emptyMessage;
        boolean cursorVisible;
        boolean subListEmpty;
        boolean notSearchPage;
        Integer currentPageValue;
        String listHeader;
        String subEmptyMessage;
        NonNullLiveData currentPageData;
        int searchGroupVisibility;
        int descriptionMissing;
        String description;
        int firstPageVisibility;
        int firstPage;
        int searchLayoutVisibility;
        boolean subListNotEmpty;
        Drawable searchIconDrawable;
        String title;
        boolean onListPage;
        boolean onFirstPage;
        // 0x1bf covers bits 0x1 to 0x20, the view model and full invalidation; the board bit 0x40
        // alone falls to the defaults in the else branch.
        if ((0x1bfL & dirtyFlags) != 0L) {
            String category;
            // 0x189 is category, page, view model or full invalidation; the title needs both the
            // category and the current page.
            if ((dirtyFlags & 0x189L) != 0L) {
                NonNullLiveData categoryData;
                HashMap titleMap;
                if (viewModel != null) {
                    categoryData = viewModel.getSelectedTypeLiveData();
                    currentPageData = viewModel.getModeLiveData();
                    titleMap = viewModel.getTitleByType();
                } else {
                    categoryData = null;
                    currentPageData = null;
                    titleMap = null;
                }
                // Slot indices here are the localFieldIds handled in onFieldChange; passing null
                // drops the slot's earlier observer.
                this.updateLiveDataRegistration(0, categoryData);
                this.updateLiveDataRegistration(3, currentPageData);
                if (categoryData != null) {
                    category = (String) categoryData.getValue();
                } else {
                    category = null;
                }
                if (currentPageData != null) {
                    currentPageValue = (Integer) currentPageData.getValue();
                } else {
                    currentPageValue = null;
                }
                HashMap pageTitles;
                if (titleMap != null) {
                    // The title lookup has two levels, the map for the category and then the entry
                    // for the mode value; a category with no map, or a mode with no entry, gives a
                    // null title.
                    pageTitles = (HashMap) titleMap.get(category);
                } else {
                    pageTitles = null;
                }
                if (pageTitles != null) {
                    title = (String) pageTitles.get(currentPageValue);
                } else {
                    title = null;
                }
                // currentPage is unboxed only when the page bits are dirty; a category change
                // alone leaves it 0, but the page outputs are not written in that case.
                if ((dirtyFlags & 0x188L) != 0L) {
                    currentPage = ViewDataBinding.safeUnbox(currentPageValue);
                }
            } else {
                category = null;
                currentPageData = null;
                title = null;
                currentPageValue = null;
            }
            // 0x188 is page, view model or full invalidation.
            long pageDirty = dirtyFlags & 0x188L;
            if (pageDirty != 0L) {
                int searchPage;
                if (viewModel != null) {
                    // The mode is compared with getSelectMode for the first page and
                    // getSearchingMode for the search page. Without a view model both are 0 and
                    // currentPage is 0, so both tests pass: both groups show, the search layout is
                    // hidden and the back button too.
                    firstPage = viewModel.getSelectMode();
                    searchPage = viewModel.getSearchingMode();
                } else {
                    firstPage = 0;
                    searchPage = 0;
                }
                if (currentPage == firstPage) {
                    onFirstPage = true;
                } else {
                    onFirstPage = false;
                }
                int onSearchPage;
                if (currentPage == searchPage) {
                    onSearchPage = 1;
                } else {
                    onSearchPage = 0;
                }
                if (currentPage != searchPage) {
                    notSearchPage = true;
                } else {
                    notSearchPage = false;
                }
                // Of the branch bits set in this method, only 0x400000 and the 0x1400 pair are
                // tested again below.
                if (pageDirty != 0L) {
                    if (onFirstPage) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x188L) != 0L) {
                    dirtyFlags |= onSearchPage != 0 ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x188L) != 0L) {
                    dirtyFlags |= notSearchPage ? 16777216L : 8388608L;
                }
                // The first-page group keeps its space
                // when hidden, while the search group gives it up.
                if (onFirstPage) {
                    firstPageVisibility = View.VISIBLE;
                } else {
                    firstPageVisibility = View.INVISIBLE;
                }
                if (onSearchPage != 0) {
                    searchGroupVisibility = View.VISIBLE;
                } else {
                    searchGroupVisibility = View.GONE;
                }
                // On the search page the search layout stays in place but is hidden; on any other
                // page it is visible.
                if (!notSearchPage) {
                    searchLayoutVisibility = View.INVISIBLE;
                } else {
                    searchLayoutVisibility = View.VISIBLE;
                }
            } else {
                // These defaults reach no view, because the page outputs are written under the
                // same 0x188 mask.
                firstPage = 0;
                notSearchPage = false;
                onFirstPage = false;
                firstPageVisibility = 0;
                searchGroupVisibility = 0;
                searchLayoutVisibility = 0;
            }
            // The header reads the page as well, so this block also runs on a page change (0x8).
            long categoryDirty = dirtyFlags & 0x189L;
            if (categoryDirty != 0L) {
                HashMap headerMap;
                HashMap emptyMessageMap;
                HashMap hintMap;
                HashMap subEmptyMessageMap;
                HashMap descriptionMap;
                // All five maps are read from the view model as plain maps and are not observed,
                // so a change inside a map does not by itself cause a rebind.
                if (viewModel != null) {
                    headerMap = viewModel.getHeaderByType();
                    emptyMessageMap = viewModel.getRecentEmptyByType();
                    hintMap = viewModel.getSearchExampleByType();
                    subEmptyMessageMap = viewModel.getSearchEmptyByType();
                    descriptionMap = viewModel.getNoticeByType();
                } else {
                    subEmptyMessageMap = null;
                    descriptionMap = null;
                    headerMap = null;
                    hintMap = null;
                    emptyMessageMap = null;
                }
                // Messages, hint and description are keyed by category, the header by category and
                // then by mode (as the title); a category absent from a map yields null for that text.
                HashMap headerByMode = headerMap != null ? (HashMap) headerMap.get(category) : null;
                // The mode is read straight from getModeLiveData here; its observer sits in slot
                // 3, registered above under the same mask.
                listHeader = headerByMode != null && viewModel != null ? (String) headerByMode.get(viewModel.getModeLiveData().getValue()) : null;
                emptyMessage = emptyMessageMap != null ? (String) emptyMessageMap.get(category) : null;
                hintText = hintMap != null ? (String) hintMap.get(category) : null;
                subEmptyMessage = subEmptyMessageMap != null ? (String) subEmptyMessageMap.get(category) : null;
                if (descriptionMap != null) {
                    description = (String) descriptionMap.get(category);
                } else {
                    description = null;
                }
                // A missing description is later written as an empty string instead of null.
                if (description == null) {
                    descriptionMissing = 1;
                } else {
                    descriptionMissing = 0;
                }
                dirtyFlags = categoryDirty != 0L ? dirtyFlags | (descriptionMissing != 0 ? 67108864L : 33554432L) : dirtyFlags;
            } else {
                subEmptyMessage = null;
                description = null;
                listHeader = null;
                hintText = null;
                descriptionMissing = 0;
                emptyMessage = null;
            }
            // 0x18a is item list, page, view model or full invalidation.
            long itemListDirty = dirtyFlags & 0x18aL;
            if (itemListDirty != 0L) {
                NonNullLiveData itemListData;
                if (viewModel != null) {
                    itemListData = viewModel.getPickerList();
                } else {
                    itemListData = null;
                }
                this.updateLiveDataRegistration(1, itemListData);
                ArrayList itemList;
                if (itemListData != null) {
                    itemList = (ArrayList) itemListData.getValue();
                } else {
                    itemList = null;
                }
                // A null list counts as not empty, so the count view stays hidden until a list
                // value exists.
                if (itemList != null) {
                    itemListEmpty = itemList.isEmpty();
                } else {
                    itemListEmpty = false;
                }
                // An empty list sets 0x400000, which makes the first-page test run again below;
                // when only the item list changed, the page block did not run and onFirstPage is
                // still false.
                if (itemListDirty != 0L) {
                    if (itemListEmpty) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                itemListEmpty = false;
            }
            // 0x184 is query, view model or full invalidation.
            long queryDirty = dirtyFlags & 0x184L;
            if (queryDirty != 0L) {
                NonNullLiveData queryData;
                if (viewModel != null) {
                    queryData = viewModel.getKeywordLiveData();
                } else {
                    queryData = null;
                }
                this.updateLiveDataRegistration(2, queryData);
                String query;
                if (queryData != null) {
                    query = (String) queryData.getValue();
                } else {
                    query = null;
                }
                int hasQuery;
                // A null keyword counts as length 0 and selects the search icon; a one-character
                // keyword has length 1 and selects the clear icon.
                if ((query != null ? query.length() : 0) > 0) {
                    hasQuery = 1;
                } else {
                    hasQuery = 0;
                }
                if (queryDirty != 0L) {
                    dirtyFlags |= hasQuery != 0 ? 65536L : 32768L;
                }
                Context context;
                int drawableId;
                if (hasQuery != 0) {
                    context = this.closeButton.getContext();
                    drawableId = R.drawable.picker_search_clear_icon;
                } else {
                    context = this.closeButton.getContext();
                    drawableId = R.drawable.picker_search_icon;
                }
                // The drawable is resolved with the close button's context, so its theme is the
                // one used to resolve it.
                searchIconDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                searchIconDrawable = null;
            }
            // 0x190 is edit state, view model or full invalidation.
            long editStateDirty = dirtyFlags & 0x190L;
            // The masked value is never negative, so this is a plain dirty test giving 1 or 0.
            int editStateChanged = editStateDirty < 0L ? -1 : editStateDirty == 0L ? 0 : 1;
            if (editStateChanged != 0) {
                NonNullLiveData editStateData;
                if (viewModel != null) {
                    editStateData = viewModel.getPageSizeLiveData();
                } else {
                    editStateData = null;
                }
                this.updateLiveDataRegistration(4, editStateData);
                // The getPageSizeLiveData value: 0, or a null unboxed to 0, shows the cursor with
                // picker_search_edit_bg; any other value hides the cursor and uses the editing
                // background.
                int editState = ViewDataBinding.safeUnbox(editStateData != null ? (Integer) editStateData.getValue() : null);
                if (editState == 0) {
                    cursorVisible = true;
                } else {
                    cursorVisible = false;
                }
                int editing;
                if (editState != 0) {
                    editing = 1;
                } else {
                    editing = 0;
                }
                if (editStateChanged != 0) {
                    dirtyFlags |= editing != 0 ? 16384L : 8192L;
                }
                Context context;
                int drawableId;
                if (editing != 0) {
                    context = this.searchEdit.getContext();
                    drawableId = R.drawable.picker_search_edit_bg_editing;
                } else {
                    context = this.searchEdit.getContext();
                    drawableId = R.drawable.picker_search_edit_bg;
                }
                editBackground = AppCompatResources.getDrawable(context, drawableId);
            } else {
                editBackground = null;
                cursorVisible = false;
            }
            // 0x1a8 is sub list, page, view model or full invalidation; the page is included
            // because the sub list views also depend on the current mode.
            long subListDirty = dirtyFlags & 0x1a8L;
            if (subListDirty != 0L) {
                NonNullLiveData subListData;
                if (viewModel != null) {
                    subListData = viewModel.getTagList();
                } else {
                    subListData = null;
                }
                this.updateLiveDataRegistration(5, subListData);
                ArrayList subList;
                if (subListData != null) {
                    subList = (ArrayList) subListData.getValue();
                } else {
                    subList = null;
                }
                // As with the item list, a null sub list counts as not empty.
                if (subList != null) {
                    subListEmpty = subList.isEmpty();
                } else {
                    subListEmpty = false;
                }
                if (subListDirty != 0L) {
                    dirtyFlags |= subListEmpty ? 4096L : 2048L;
                }
                subListNotEmpty = !subListEmpty;
                // Between this line and the one above, either 0x1000 (empty) or 0x400 (not empty)
                // is set whenever this block runs, so the 0x1400 test below just means the sub
                // list was dirty.
                dirtyFlags = (dirtyFlags & 0x1a8L) != 0L ? dirtyFlags | (!subListEmpty ? 1024L : 512L) : dirtyFlags;
                // onListPage starts true and is narrowed after this block by the mode test.
                onListPage = true;
            } else {
                subListEmpty = false;
                onListPage = true;
                subListNotEmpty = false;
            }
        } else {
            // Only the board bit was set: none of the guarded view writes below runs with these
            // defaults.
            onListPage = true;
            description = null;
            searchIconDrawable = null;
            subEmptyMessage = null;
            currentPageData = null;
            title = null;
            currentPageValue = null;
            listHeader = null;
            hintText = null;
            editBackground = null;
            emptyMessage = null;
            notSearchPage = false;
            firstPageVisibility = 0;
            searchGroupVisibility = 0;
            searchLayoutVisibility = 0;
            subListNotEmpty = false;
            descriptionMissing = 0;
            currentPage = 0;
            firstPage = 0;
            onFirstPage = false;
            subListEmpty = false;
            itemListEmpty = false;
            cursorVisible = false;
        }
        // Bit 0x400000 means the item list is empty; only then is getSelectMode read again for the
        // first-page test.
        long firstPageCheck = dirtyFlags & 0x400000L;
        int firstPageValue = firstPageCheck != 0L && viewModel != null ? viewModel.getSelectMode() : firstPage;
        // Runs when the item list is empty or the sub list block ran: both later tests need the
        // current mode, which the page block may not have unboxed. Registering slot 3 again keeps
        // the mode observer in place.
        if ((dirtyFlags & 0x401400L) != 0L) {
            if (viewModel != null) {
                currentPageData = viewModel.getModeLiveData();
            }
            this.updateLiveDataRegistration(3, currentPageData);
            // The live mode value is used; currentPageValue is the fallback only when there is no
            // LiveData.
            currentPage = ViewDataBinding.safeUnbox(currentPageData != null ? (Integer) currentPageData.getValue() : currentPageValue);
            if (firstPageCheck != 0L) {
                if (currentPage == firstPageValue) {
                    onFirstPage = true;
                } else {
                    onFirstPage = false;
                }
                if ((dirtyFlags & 0x188L) != 0L) {
                    dirtyFlags = onFirstPage ? dirtyFlags | 0x100000L : dirtyFlags | 0x80000L;
                }
            }
        }
        // onListPage stays true only if the sub list block ran and the mode equals getSearchedMode
        // (0 without a view model); e.g. mode 2 against a searched mode of 2 keeps it true, mode 1
        // clears it.
        if ((dirtyFlags & 0x1400L) == 0L || currentPage != (viewModel != null ? viewModel.getSearchedMode() : 0)) {
            onListPage = false;
        }
        long categoryBindDirty = dirtyFlags & 0x189L;
        // Like the edit-state test, a plain dirty test on the 0x189 mask that guards the text
        // writes below.
        int categoryChanged = categoryBindDirty < 0L ? -1 : categoryBindDirty == 0L ? 0 : 1;
        // When neither the category nor the page changed this yields noText (null), but the text
        // is only written when one of them changed.
        String descriptionText = categoryChanged != 0 ? descriptionMissing != 0 ? "" : description : noText;
        long subListBindDirty = dirtyFlags & 0x1a8L;
        boolean subListVisible;
        // subListVisible is true only on the list page with a sub list that is non-empty or null.
        if (subListBindDirty != 0L) {
            if (subListNotEmpty) {
                subListVisible = onListPage;
            } else {
                subListVisible = false;
            }
            // from here on onListPage means the list page is shown with an empty sub list
            if (!subListEmpty) {
                onListPage = false;
            }
        } else {
            subListVisible = false;
            onListPage = false;
        }
        long itemListBindDirty = dirtyFlags & 0x18aL;
        // from here on onFirstPage means the first page is shown with an empty item list
        if (itemListBindDirty == 0L || !itemListEmpty) {
            onFirstPage = false;
        }
        // Page-dependent views: on the search page the back button is hidden, the search field is
        // not clickable, and the search layout is hidden.
        if ((dirtyFlags & 0x188L) != 0L) {
            BindingAdaptersKt.setVisible(this.backButton, notSearchPage);
            this.group.setVisibility(firstPageVisibility);
            this.mboundView2.setVisibility(searchGroupVisibility);
            this.searchEdit.setClickable(notSearchPage);
            this.searchLayout.setVisibility(searchLayoutVisibility);
        }
        // Written only on full invalidation, since none of its arguments depends on a variable.
        if ((dirtyFlags & 0x100L) != 0L) {
            BindingAdaptersKt.setRoundedBackground(this.rootLayout, 24.0F, 24.0F, zeroRadius, zeroRadius, "#ffffff", null, null);
        }
        // 0x180 is view model or full invalidation; the board and both list views receive the view
        // model through the picker binding adapters.
        if ((dirtyFlags & 0x180L) != 0L) {
            this.boardLayout.setViewModel(viewModel);
            PickerBindingAdapterKt.bindHistoryList(this.listView, viewModel);
            PickerBindingAdapterKt.bindQueryList(this.sideListView, viewModel);
        }
        // emptyText shows on the list page when the sub list is empty and sideListView when it is
        // not; off the list page both are hidden.
        if (subListBindDirty != 0L) {
            BindingAdaptersKt.setVisible(this.emptyText, onListPage);
            BindingAdaptersKt.setVisible(this.sideListView, subListVisible);
        }
        // Texts go through setTextOrEmpty, except the description, which gets an empty string when
        // missing.
        if (categoryChanged != 0) {
            PickerBindingAdapterKt.setTextOrEmpty(this.emptyText, subEmptyMessage);
            PickerBindingAdapterKt.setTextOrEmpty(this.countView, emptyMessage);
            PickerBindingAdapterKt.setTextOrEmpty(this.sideTitleView, listHeader);
            TextViewBindingAdapter.setText(this.mboundView4, descriptionText);
            this.searchEdit.setHint(hintText);
        }
        // countView shows only on the first page with an empty item list; a non-empty list, or any
        // other page, hides it.
        if (itemListBindDirty != 0L) {
            BindingAdaptersKt.setVisible(this.countView, onFirstPage);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.closeButton, searchIconDrawable);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            ViewBindingAdapter.setBackground(this.searchEdit, editBackground);
            this.searchEdit.setCursorVisible(cursorVisible);
        }
        // The title depends on category and page, so it shares the 0x189 guard.
        if ((dirtyFlags & 0x189L) != 0L) {
            PickerBindingAdapterKt.setTextOrEmpty(this.titleView, title);
        }
        // Runs the board's own pending bindings after this binding's writes, including a view
        // model set on it above.
        ViewDataBinding.executeBindingsOn(this.boardLayout);
    }
}
