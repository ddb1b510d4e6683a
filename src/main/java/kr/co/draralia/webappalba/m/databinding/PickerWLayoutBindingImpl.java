/*
 * Binds the picker screen layout to a PickerViewModel. Each change source sets its own bit in
 * dirtyFlags: six live data values and the included board binding through onFieldChange, the view
 * model through setViewModel, and a full refresh through invalidateAll. executeBindings takes and
 * clears those bits under the lock, recomputes only the values whose masks they hit, and writes
 * only the views those values feed. The current step, compared with the model's select, searched
 * and searching modes, picks the visible section. The picker type string picks per-type texts, the
 * guide and the query header. The included board binding shares the lifecycle owner and view model
 * and runs at the end of each pass.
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

public class PickerWLayoutBindingImpl
  extends PickerWLayoutBinding
{
  /**
   * Twenty-one view slots. Slot 1 (rootLayout) includes picker_board_layout, whose binding lands
   * in slot 17 and becomes boardBinding.
   */
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(21);
  /**
   * Views that have ids but no binding expressions, mapped to slots 18 to 20 so mapBindings can
   * still hand them to the base class.
   */
  private static final SparseIntArray viewsWithIds;
  private final LinearLayout mboundView0;
  /**
   * Switched between VISIBLE and GONE by whether the current step is the board step.
   */
  private final Group boardGroup;
  // Each bit marks an observed field or the view model as changed since the last binding pass
  private long dirtyFlags = -1L;
  
  static
  {
    includes.setIncludes(1, new String[] { "picker_board_layout" }, new int[] { 17 }, new int[] { R.layout.picker_board_layout });
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.progress_icon, 18);
    viewsWithIds.put(R.id.empty_divider, 19);
    viewsWithIds.put(R.id.subtitleText, 20);
  }
  
  public PickerWLayoutBindingImpl(DataBindingComponent component, View view)
  {
    // mapBindings walks the inflated view tree and fills a 21-entry array indexed by the slot
    // numbers set up in the static block.
    this(component, view, ViewDataBinding.mapBindings(component, view, 21, includes, viewsWithIds));
  }
  
  private PickerWLayoutBindingImpl(DataBindingComponent component, View view, Object[] bindings)
  {
    // The 7 is the number of local observable fields, ids 0 to 6 in onFieldChange. Each cast must
    // match the view in that slot, so a layout change that moves a view breaks them.
    super(component, view, 7, (AppCompatImageView) bindings[4], (ConstraintLayout) bindings[1],
        (PickerBoardLayoutBinding) bindings[17], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[20],
        (AppCompatTextView) bindings[12], (View) bindings[10], (RecyclerView) bindings[11], (AppCompatTextView) bindings[9],
        (AppCompatTextView) bindings[14], (RecyclerView) bindings[16], (View) bindings[15], (AppCompatImageView) bindings[6],
        (AppCompatEditText) bindings[5], (ConstraintLayout) bindings[8], (AppCompatTextView) bindings[3], (View) bindings[19],
        (FrameLayout) bindings[7], (AppCompatImageView) bindings[18]);
    // Each setTag(null) clears the marker tag mapBindings used to find the view, once the view is
    // stored in its field.
    this.closeIcon.setTag(null);
    this.rootLayout.setTag(null);
    // Registers the included board binding as a child of this one; onFieldChange handles it as
    // local field 5.
    setContainedBinding(this.boardBinding);
    this.emptyText.setTag(null);
    this.doneText.setTag(null);
    this.separatorView.setTag(null);
    this.secondList.setTag(null);
    this.rightText.setTag(null);
    this.leftText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.boardGroup = (Group) bindings[2];
    this.boardGroup.setTag(null);
    this.firstList.setTag(null);
    this.dividerView.setTag(null);
    this.searchIcon.setTag(null);
    this.searchInput.setTag(null);
    this.searchLayout.setTag(null);
    this.titleText.setTag(null);
    this.frameContainer.setTag(null);
    setRootTag(view);
    // Sets the full-refresh bit so the first pass computes and applies every value, including the
    // rounded root background.
    invalidateAll();
  }
  
  /**
   * In every onChange handler, only field id 0 marks the bit and returns true; field id 0 means
   * the whole observed object changed, and other ids are ignored. No mask in executeBindings tests
   * bit 0x20, so a board change only makes a pass pending, and that pass runs the included
   * binding.
   */
  private boolean onChangeBoardLayout(PickerBoardLayoutBinding binding, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bit 0x8 drives the search input background and its cursor visibility.
   */
  private boolean onChangeInputState(NonNullMutableLiveData data, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bit 0x1 drives the step title, the per-type texts and, through later stages, the guide and the
   * query header.
   */
  private boolean onChangePickerType(NonNullMutableLiveData data, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bit 0x10 drives the query list, the empty text and the query header.
   */
  private boolean onChangeQueryResults(NonNullMutableLiveData data, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bit 0x2 drives only the search icon.
   */
  private boolean onChangeSearchText(NonNullMutableLiveData data, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bit 0x40 drives only the guide text visibility.
   */
  private boolean onChangeSelectedItems(NonNullMutableLiveData data, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bit 0x4 drives the section visibilities, the step title, the query views and the guide, since
   * each of these compares the current step with a mode.
   */
  private boolean onChangeCurrentStep(NonNullMutableLiveData data, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }
  

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted, as the view model; any other id returns false so the
        // caller knows nothing was set.
        if (7 == variableId) {
            setViewModel((PickerViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }
  /**
   * Pending if this binding has unapplied bits or the included board binding has pending work of
   * its own.
   */
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    if (this.boardBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 0x100 lies in the first-block mask and in each mask that guards a view write, so the next
      // pass recomputes and applies everything. Only this bit applies the rounded root background.
      this.dirtyFlags = 256L;
    }
    // The included binding is invalidated too, because its bits are kept separately.
    this.boardBinding.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Local field ids match the first argument of each updateLiveDataRegistration call in
    // executeBindings, so the handler is chosen by which source changed.
    switch (localFieldId)
    {
    case 0: 
      return onChangePickerType((NonNullMutableLiveData) object, fieldId);
    case 1: 
      return onChangeSearchText((NonNullMutableLiveData) object, fieldId);
    case 2: 
      return onChangeCurrentStep((NonNullMutableLiveData) object, fieldId);
    case 3: 
      return onChangeInputState((NonNullMutableLiveData) object, fieldId);
    case 4: 
      return onChangeQueryResults((NonNullMutableLiveData) object, fieldId);
    case 5: 
      return onChangeBoardLayout((PickerBoardLayoutBinding) object, fieldId);
    case 6: 
      return onChangeSelectedItems((NonNullMutableLiveData) object, fieldId);
    default: 
      return false;
    }
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner owner)
  {
    super.setLifecycleOwner(owner);
    // Passing the owner on lets the included binding observe its own live data under the same
    // lifecycle.
    this.boardBinding.setLifecycleOwner(owner);
  }
  
  @Override
  public void setViewModel(PickerViewModel model)
  {
    this.viewModel = model;
    synchronized (this)
    {
      // Bit 0x80 lies in each first-block mask, so the next pass fetches each live data again from
      // the new model and re-registers its observers.
      this.dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      // Copying and clearing the bits under the lock means a change reported during this pass sets
      // fresh bits for the next pass instead of being lost.
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    PickerViewModel model = this.viewModel;
    ArrayList queryResults;
    boolean isQueryStep;
    int listStep;
    String listTitleText;
    String searchHint;
    String emptyMessage;
    boolean notBoardStep;
    boolean queryResultsEmpty;
    int searchLayoutVisibility;
    int groupVisibility;
    boolean selectedItemsEmpty;
    boolean isBoardStep;
    int listVisibility;
    boolean hasQueryResults;
    int isListStep;
    String guideMessage;
    String stepTitleText;
    Integer currentStep;
    NonNullLiveData pickerTypeData;
    NonNullLiveData currentStepData;
    boolean cursorVisible;
    String pickerType;
    NonNullLiveData queryResultsData;
    Drawable inputBackground;
    Drawable searchIconDrawable;
    // 0x1df is every low bit except the board-layout bit 0x20, so a pass caused only by the board
    // binding skips all model reads below.
    if ((0x1dfL & flags) != 0L) {
      HashMap stepTitleMap;
      // 0x185 covers the type, the step, the model and a full refresh. The type string read here
      // is reused by the per-type lookups under 0x181, a subset of this mask.
      if ((flags & 0x185L) != 0L) {
        HashMap stepTitlesByType;
        if (model != null) {
          pickerTypeData = model.getSelectedTypeLiveData();
          stepTitlesByType = model.getTitleByType();
        } else {
          pickerTypeData = null;
          stepTitlesByType = null;
        }
        // Registering under local id 0 links this live data to onChangePickerType; passing null
        // when there is no model drops the previous observer.
        updateLiveDataRegistration(0, pickerTypeData);
        if (pickerTypeData != null) {
          pickerType = (String) pickerTypeData.getValue();
        } else {
          pickerType = null;
        }
        if (stepTitlesByType != null) {
          // Titles are a two-level lookup: the type picks a map here, and the current step picks
          // the title from it below. A missing type or step yields a null title.
          stepTitleMap = (HashMap) stepTitlesByType.get(pickerType);
        } else {
          stepTitleMap = null;
        }
      } else {
        pickerTypeData = null;
        stepTitleMap = null;
        pickerType = null;
      }
      int boardStep;
      // The select and searched modes are plain ints read from the model. Without a model both are
      // 0, so they match a step of 0.
      if ((flags & 0x184L) != 0L && model != null) {
        listStep = model.getSearchedMode();
        boardStep = model.getSelectMode();
      } else {
        listStep = 0;
        boardStep = 0;
      }
      long searchTextDirty = flags & 0x182L;
      if (searchTextDirty != 0L) {
        NonNullLiveData searchTextData;
        if (model != null) {
          searchTextData = model.getKeywordLiveData();
        } else {
          searchTextData = null;
        }
        updateLiveDataRegistration(1, searchTextData);
        String searchText;
        if (searchTextData != null) {
          searchText = (String) searchTextData.getValue();
        } else {
          searchText = null;
        }
        int hasSearchText;
        // A null keyword counts as empty, so the plain search icon shows; any non-empty keyword
        // switches it to the clear icon.
        if ((searchText != null ? searchText.length() : 0) > 0) {
          hasSearchText = 1;
        } else {
          hasSearchText = 0;
        }
        // Bits above 0x100 never come from the change handlers. The pass ORs them into its local
        // copy to record which way a value went, and later stages test them to decide what else to
        // read.
        if (searchTextDirty != 0L) {
          flags |= hasSearchText != 0 ? 262144L : 131072L;
        }
        Context context;
        int iconRes;
        if (hasSearchText != 0) {
          context = this.searchIcon.getContext();
          iconRes = R.drawable.picker_search_clear_icon;
        } else {
          context = this.searchIcon.getContext();
          iconRes = R.drawable.picker_search_icon;
        }
        searchIconDrawable = AppCompatResources.getDrawable(context, iconRes);
      } else {
        searchIconDrawable = null;
      }
      if ((flags & 0x195L) != 0L) {
        int queryStep;
        if (model != null) {
          currentStepData = model.getModeLiveData();
          queryStep = model.getSearchingMode();
        } else {
          queryStep = 0;
          currentStepData = null;
        }
        updateLiveDataRegistration(2, currentStepData);
        if (currentStepData != null) {
          currentStep = (Integer) currentStepData.getValue();
        } else {
          currentStep = null;
        }
        if ((flags & 0x185L) != 0L && stepTitleMap != null) {
          stepTitleText = (String) stepTitleMap.get(currentStep);
        } else {
          stepTitleText = null;
        }
        // safeUnbox turns a null step into 0, so a missing step equals any mode whose value is 0.
        int step = ViewDataBinding.safeUnbox(currentStep);
        long stepDirty = flags & 0x184L;
        if (stepDirty != 0L) {
          // Example: if the select mode were 0 and the searched mode 1, step 1 gives isBoardStep
          // false and isListStep 1. The board group is then GONE while the search layout and the
          // list views are VISIBLE.
          if (step == boardStep) {
            isBoardStep = true;
          } else {
            isBoardStep = false;
          }
          if (step != boardStep) {
            notBoardStep = true;
          } else {
            notBoardStep = false;
          }
          if (step == listStep) {
            isListStep = 1;
          } else {
            isListStep = 0;
          }
          if (stepDirty != 0L) {
            flags |= isBoardStep ? 4194304L : 2097152L;
          }
          if ((flags & 0x184L) != 0L) {
            flags |= notBoardStep ? 4294967296L : 2147483648L;
          }
          if ((flags & 0x184L) != 0L) {
            if (isListStep != 0) {
              flags |= 0x10000000L;
            } else {
              flags |= 0x8000000L;
            }
          }
          // The board group is removed from layout,
          // while the search layout and the list views keep their space.
          if (isBoardStep) {
            groupVisibility = View.VISIBLE;
          } else {
            groupVisibility = View.GONE;
          }
          if (notBoardStep) {
            searchLayoutVisibility = View.VISIBLE;
          } else {
            searchLayoutVisibility = View.INVISIBLE;
          }
          if (isListStep != 0) {
            listVisibility = View.VISIBLE;
          } else {
            listVisibility = View.INVISIBLE;
          }
        } else {
          notBoardStep = false;
          groupVisibility = 0;
          isBoardStep = false;
          isListStep = 0;
          searchLayoutVisibility = 0;
          listVisibility = 0;
        }
        // The searching mode decides whether the query list, the empty text and the query header
        // may show at all.
        if (step == queryStep) {
          isQueryStep = true;
        } else {
          isQueryStep = false;
        }
        if ((flags & 0x195L) != 0L) {
          if (isQueryStep) {
            flags |= 0x1000000L;
          } else {
            flags |= 0x800000L;
          }
        }
      } else {
        isQueryStep = false;
        notBoardStep = false;
        groupVisibility = 0;
        isBoardStep = false;
        isListStep = 0;
        searchLayoutVisibility = 0;
        listVisibility = 0;
        stepTitleText = null;
        currentStepData = null;
        currentStep = null;
      }
      long inputStateDirty = flags & 0x188L;
      if (inputStateDirty != 0L) {
        NonNullLiveData inputStateData;
        if (model != null) {
          inputStateData = model.getPageSizeLiveData();
        } else {
          inputStateData = null;
        }
        updateLiveDataRegistration(3, inputStateData);
        // The page-size value acts as an input state. A value of 0, or null unboxed to 0, shows
        // the cursor with the plain background; any other value hides the cursor and uses the
        // editing background.
        int inputState = ViewDataBinding.safeUnbox(inputStateData != null ? (Integer) inputStateData.getValue() : null);
        if (inputState == 0) {
          cursorVisible = true;
        } else {
          cursorVisible = false;
        }
        int inputStateSet;
        if (inputState != 0) {
          inputStateSet = 1;
        } else {
          inputStateSet = 0;
        }
        if (inputStateDirty != 0L) {
          flags |= inputStateSet != 0 ? 65536L : 32768L;
        }
        Context context;
        int backgroundRes;
        if (inputStateSet != 0) {
          context = this.searchInput.getContext();
          backgroundRes = R.drawable.picker_search_edit_bg_editing;
        } else {
          context = this.searchInput.getContext();
          backgroundRes = R.drawable.picker_search_edit_bg;
        }
        inputBackground = AppCompatResources.getDrawable(context, backgroundRes);
      } else {
        inputBackground = null;
        cursorVisible = false;
      }
      long queryResultsDirty = flags & 0x194L;
      if (queryResultsDirty != 0L) {
        if (model != null) {
          queryResultsData = model.getTagList();
        } else {
          queryResultsData = null;
        }
        updateLiveDataRegistration(4, queryResultsData);
        if (queryResultsData != null) {
          queryResults = (ArrayList) queryResultsData.getValue();
        } else {
          queryResults = null;
        }
        // A null result list leaves queryResultsEmpty false, so hasQueryResults is true: the empty
        // text stays hidden and the query list can still show.
        if (queryResults != null) {
          queryResultsEmpty = queryResults.isEmpty();
        } else {
          queryResultsEmpty = false;
        }
        if (queryResultsDirty != 0L) {
          if (queryResultsEmpty) {
            flags |= 0x4000L;
          } else {
            flags |= 0x2000L;
          }
        }
        hasQueryResults = !queryResultsEmpty;
        if ((flags & 0x194L) != 0L) {
          if (!queryResultsEmpty) {
            flags |= 0x400L;
          } else {
            flags |= 0x200L;
          }
        }
      } else {
        queryResultsData = null;
        queryResults = null;
        hasQueryResults = false;
        queryResultsEmpty = false;
      }
      // Guide, list title, empty message and search hint are each keyed by the type string read
      // under 0x185, which every 0x181 pass also satisfies. A type with no entry gives null.
      if ((flags & 0x181L) != 0L) {
        HashMap emptyMessages;
        HashMap searchHints;
        HashMap guideMessages;
        HashMap listTitles;
        if (model != null) {
          guideMessages = model.getMaxPickMessageByType();
          listTitles = model.getRecommendTextByType();
          emptyMessages = model.getRecommendEmptyByType();
          searchHints = model.getSearchHintByType();
        } else {
          guideMessages = null;
          listTitles = null;
          emptyMessages = null;
          searchHints = null;
        }
        if (guideMessages != null) {
          guideMessage = (String) guideMessages.get(pickerType);
        } else {
          guideMessage = null;
        }
        if (listTitles != null) {
          listTitleText = (String) listTitles.get(pickerType);
        } else {
          listTitleText = null;
        }
        if (emptyMessages != null) {
          emptyMessage = (String) emptyMessages.get(pickerType);
        } else {
          emptyMessage = null;
        }
        if (searchHints != null) {
          searchHint = (String) searchHints.get(pickerType);
        } else {
          searchHint = null;
        }
      } else {
        guideMessage = null;
        listTitleText = null;
        emptyMessage = null;
        searchHint = null;
      }
      long selectedItemsDirty = flags & 0x1c5L;
      if (selectedItemsDirty != 0L) {
        NonNullLiveData selectedItemsData;
        if (model != null) {
          selectedItemsData = model.getResultListLiveData();
        } else {
          selectedItemsData = null;
        }
        updateLiveDataRegistration(6, selectedItemsData);
        ArrayList selectedItems;
        if (selectedItemsData != null) {
          selectedItems = (ArrayList) selectedItemsData.getValue();
        } else {
          selectedItems = null;
        }
        // As with the query results, a null selection counts as not empty, which keeps the guide
        // hidden.
        if (selectedItems != null) {
          selectedItemsEmpty = selectedItems.isEmpty();
        } else {
          selectedItemsEmpty = false;
        }
        // 0x100000 records an empty selection, which the second stage uses to redo the list-step
        // test.
        flags = selectedItemsDirty != 0L ? flags | (selectedItemsEmpty ? 1048576L : 524288L) : flags;
      } else {
        selectedItemsEmpty = false;
      }
    } else {
      cursorVisible = false;
      stepTitleText = null;
      notBoardStep = false;
      emptyMessage = null;
      guideMessage = null;
      groupVisibility = 0;
      isBoardStep = false;
      listTitleText = null;
      searchLayoutVisibility = 0;
      searchHint = null;
      inputBackground = null;
      searchIconDrawable = null;
      listVisibility = 0;
      currentStep = null;
      listStep = 0;
      selectedItemsEmpty = false;
      queryResultsData = null;
      pickerTypeData = null;
      queryResults = null;
      isListStep = 0;
      pickerType = null;
      currentStepData = null;
      hasQueryResults = false;
      isQueryStep = false;
      queryResultsEmpty = false;
    }
    boolean isJobKind;
    // Second stage: 0x1000000 means the step is the searching step, and 0x100000 means the
    // selection is empty. Each needs a value the first block may have skipped.
    if ((flags & 0x1100000L) != 0L) {
      long jobKindDirty = flags & 0x1000000L;
      // The first block reads the type only under 0x185, so a pass raised by the query results
      // alone (0x10 with isQueryStep true) must read it here.
      if (jobKindDirty != 0L) {
        if (model != null) {
          pickerTypeData = model.getSelectedTypeLiveData();
        }
        updateLiveDataRegistration(0, pickerTypeData);
        if (pickerTypeData != null) {
          pickerType = (String) pickerTypeData.getValue();
        }
        if (pickerType != null) {
          // Type matching ignores case, so "jobkind" also counts.
          isJobKind = pickerType.equalsIgnoreCase("JOBKIND");
        } else {
          isJobKind = false;
        }
        if (jobKindDirty != 0L) {
          flags |= isJobKind ? 1073741824L : 536870912L;
        }
      } else {
        isJobKind = false;
      }
      // A pass raised by the selection alone (0x40) reads no step in the first block, so the step
      // and searched mode are read again. The step falls back to the earlier value when no live
      // data is found.
      if ((flags & 0x100000L) != 0L) {
        if (model != null) {
          listStep = model.getSearchedMode();
          currentStepData = model.getModeLiveData();
        }
        updateLiveDataRegistration(2, currentStepData);
        if (ViewDataBinding.safeUnbox(currentStepData != null ? (Integer) currentStepData.getValue() : currentStep) == listStep) {
          isListStep = 1;
        } else {
          isListStep = 0;
        }
        if ((flags & 0x184L) != 0L) {
          if (isListStep != 0) {
            flags |= 0x10000000L;
          } else {
            flags |= 0x8000000L;
          }
        }
      }
    } else {
      isJobKind = false;
    }
    long guideFlagDirty = flags & 0x1c5L;
    if (guideFlagDirty != 0L) {
      // The guide flag is true only when the selection is empty and the step equals the searched
      // mode; 0x1000 records it as true.
      if (!selectedItemsEmpty) {
        isListStep = 0;
      }
      if (guideFlagDirty != 0L) {
        if (isListStep != 0) {
          flags |= 0x1000L;
        } else {
          flags |= 0x800L;
        }
      }
    } else {
      isListStep = 0;
    }
    boolean isLocal;
    boolean isJobKindBiz;
    // 0x20000000 records that the type is not JOBKIND. Together with the guide flag, it calls for
    // a fresh type read and the LOCAL and JOBKIND_BIZ tests.
    if ((flags & 0x20001000L) != 0L) {
      NonNullLiveData pickerTypeSource = model != null ? model.getSelectedTypeLiveData() : pickerTypeData;
      updateLiveDataRegistration(0, pickerTypeSource);
      pickerType = pickerTypeSource != null ? (String) pickerTypeSource.getValue() : pickerType;
      long localDirty = flags & 0x1000L;
      if (localDirty != 0L) {
        if (pickerType != null) {
          isLocal = pickerType.equalsIgnoreCase("LOCAL");
        } else {
          isLocal = false;
        }
        if (localDirty != 0L) {
          flags |= isLocal ? 67108864L : 33554432L;
        }
      } else {
        isLocal = false;
      }
      if ((flags & 0x20000000L) != 0L && pickerType != null) {
        isJobKindBiz = pickerType.equalsIgnoreCase("JOBKIND_BIZ");
      } else {
        isJobKindBiz = false;
      }
    } else {
      isJobKindBiz = false;
      isLocal = false;
    }
    boolean showQueryHeader;
    // The query header needs the searching step and a type of JOBKIND or JOBKIND_BIZ, in any
    // letter case.
    if ((flags & 0x1000000L) != 0L) {
      if (isJobKind) {
        showQueryHeader = true;
      } else {
        showQueryHeader = isJobKindBiz;
      }
    } else {
      showQueryHeader = false;
    }
    long queryStepDirty = flags & 0x195L;
    if (queryStepDirty != 0L) {
      // Without the searching step, the header stays hidden whatever the type.
      if (!isQueryStep) {
        showQueryHeader = false;
      }
      if (queryStepDirty != 0L) {
        flags |= showQueryHeader ? 17179869184L : 8589934592L;
      }
    } else {
      showQueryHeader = false;
    }
    // 0x400000000 means the header is wanted. The query results are read again because a pass
    // raised by the type alone (0x1) skips them in the first block.
    if ((flags & 0x400000000L) != 0L) {
      if (model != null) {
        queryResultsData = model.getTagList();
      }
      updateLiveDataRegistration(4, queryResultsData);
      if (queryResultsData != null) {
        queryResults = (ArrayList) queryResultsData.getValue();
      }
      if (queryResults != null) {
        queryResultsEmpty = queryResults.isEmpty();
      }
      if ((flags & 0x194L) != 0L) {
        if (queryResultsEmpty) {
          flags |= 0x4000L;
        } else {
          flags |= 0x2000L;
        }
      }
      hasQueryResults = !queryResultsEmpty;
      if ((flags & 0x194L) != 0L) {
        if (!queryResultsEmpty) {
          flags |= 0x400L;
        } else {
          flags |= 0x200L;
        }
      }
    }
    // JOBKIND_BIZ is tested again only when the type was not LOCAL (0x2000000); otherwise the
    // earlier result is reused. The guide shows for LOCAL or JOBKIND_BIZ.
    boolean guideForJobKindBiz = (flags & 0x2000000L) != 0L && pickerType != null ? pickerType.equalsIgnoreCase("JOBKIND_BIZ") : isJobKindBiz;
    boolean showGuide = (flags & 0x1000L) != 0L ? isLocal ? true : guideForJobKindBiz : false;
    long queryHeaderDirty = flags & 0x195L;
    // Nonzero whenever any bit of 0x195 is set; the header views are written only then.
    int queryHeaderChanged = queryHeaderDirty < 0L ? -1 : queryHeaderDirty == 0L ? 0 : 1;
    boolean showQueryHeaderWithResults;
    // Example: type "JobKind_Biz" at the searching step with one query result shows leftText and
    // dividerView. With an empty list they hide, and emptyText shows instead.
    if (queryHeaderChanged != 0 && showQueryHeader) {
      showQueryHeaderWithResults = hasQueryResults;
    } else {
      showQueryHeaderWithResults = false;
    }
    long guideDirty = flags & 0x1c5L;
    // Example: type "local", a step equal to the searched mode and an empty selection show
    // doneText; one selected item hides it.
    if (guideDirty == 0L || isListStep == 0) {
      showGuide = false;
    }
    long queryListDirty = flags & 0x194L;
    boolean showQueryList;
    boolean showEmptyText;
    // Both views need the searching step: the list shows for a non-empty or null result list, and
    // the empty text for an empty one.
    if (queryListDirty != 0L) {
      showQueryList = hasQueryResults ? isQueryStep : false;
      showEmptyText = !queryResultsEmpty ? false : isQueryStep;
    } else {
      showEmptyText = false;
      showQueryList = false;
    }
    // Away from the board step, the close icon shows and the search input is clickable. At the
    // board step, the search layout is INVISIBLE and the frame container shows.
    if ((flags & 0x184L) != 0L) {
      BindingAdaptersKt.setVisible(this.closeIcon, notBoardStep);
      this.separatorView.setVisibility(listVisibility);
      this.secondList.setVisibility(listVisibility);
      this.rightText.setVisibility(listVisibility);
      this.boardGroup.setVisibility(groupVisibility);
      this.searchInput.setClickable(notBoardStep);
      this.searchLayout.setVisibility(searchLayoutVisibility);
      BindingAdaptersKt.setVisible(this.frameContainer, isBoardStep);
    }
    // Runs only on a full refresh, not when the model alone changes.
    if ((flags & 0x100L) != 0L) {
      BindingAdaptersKt.setRoundedBackground(this.rootLayout, 24.0F, 24.0F, 0.0F, 0.0F, "#ffffff", null, null);
    }
    // 0x180 fires on a new model or a full refresh, handing the model to the board binding and
    // both list binders.
    if ((flags & 0x180L) != 0L) {
      this.boardBinding.setViewModel(model);
      PickerBindingAdapterKt.bindRecommendList(this.secondList, model);
      PickerBindingAdapterKt.bindQueryList(this.firstList, model);
    }
    if (queryListDirty != 0L) {
      BindingAdaptersKt.setVisible(this.emptyText, showEmptyText);
      BindingAdaptersKt.setVisible(this.firstList, showQueryList);
    }
    if ((flags & 0x181L) != 0L) {
      PickerBindingAdapterKt.setTextOrEmpty(this.emptyText, emptyMessage);
      PickerBindingAdapterKt.setTextOrEmpty(this.doneText, guideMessage);
      BindingAdaptersKt.bindText(this.rightText, listTitleText);
      this.searchInput.setHint(searchHint);
    }
    if (guideDirty != 0L) {
      BindingAdaptersKt.setVisible(this.doneText, showGuide);
    }
    if (queryHeaderChanged != 0) {
      BindingAdaptersKt.setVisible(this.leftText, showQueryHeaderWithResults);
      BindingAdaptersKt.setVisible(this.dividerView, showQueryHeaderWithResults);
    }
    if ((flags & 0x182L) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.searchIcon, searchIconDrawable);
    }
    if ((flags & 0x188L) != 0L) {
      ViewBindingAdapter.setBackground(this.searchInput, inputBackground);
      this.searchInput.setCursorVisible(cursorVisible);
    }
    if ((flags & 0x185L) != 0L) {
      PickerBindingAdapterKt.setTextOrEmpty(this.titleText, stepTitleText);
    }
    // Runs the included board binding's pending work after this binding's own writes, on every
    // pass.
    ViewDataBinding.executeBindingsOn(this.boardBinding);
  }
}
