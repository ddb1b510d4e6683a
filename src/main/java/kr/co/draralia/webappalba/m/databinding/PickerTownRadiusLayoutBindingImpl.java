/*
 * Binds a PickerViewModel to a radius-picker layout. The constructor maps the inflated views into
 * a 30-slot array. One dirty-flag word tracks eight observable view-model properties, plus one bit
 * for a new view model and one for full invalidation. When an observer reports a change,
 * onFieldChange sets the matching bit and returns true so a rebind is scheduled. executeBindings
 * then takes and clears the flags under the lock, rereads only the flagged properties,
 * re-registers their observers and pushes text, colors, visibility, seek-bar progress and a margin
 * into the views. Five step labels carry click callbacks 1 to 5, which _internalCallbackOnClick
 * turns into setSeekPosition calls for positions 0 to 4.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

/**
 * Implements the click-listener callback interface so that each of the five step labels can report
 * its source id back to this object through _internalCallbackOnClick.
 */
public class PickerTownRadiusLayoutBindingImpl extends PickerTownRadiusLayoutBinding implements kr.co.draralia.webappalba.m.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so this stays null and mapBindings sees no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by layout id go to fixed slots 18 to 29 of the bindings array. The
        // constructor then reads those slots back by the same numbers, so a slot changed here must
        // also change in the constructor's casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 18);
        sViewsWithIds.put(R.id.hide, 19);
        sViewsWithIds.put(R.id.divider, 20);
        sViewsWithIds.put(R.id.comment_container, 21);
        sViewsWithIds.put(R.id.seeker_container, 22);
        sViewsWithIds.put(R.id.center, 23);
        sViewsWithIds.put(R.id.apply_container, 24);
        sViewsWithIds.put(R.id.apply, 25);
        sViewsWithIds.put(R.id.tooltip_box, 26);
        sViewsWithIds.put(R.id.label, 27);
        sViewsWithIds.put(R.id.tooltip_box_del, 28);
        sViewsWithIds.put(R.id.triangle, 29);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x200.
     * Every read or write of this word happens inside synchronized(this), because observers can
     * set bits while executeBindings is clearing them.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    /**
     * Each listener wraps this object with a source id from 1 to 5. Only that id, not the field
     * name, decides which seek position a click selects.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback30;
    @NonNull
    private final android.view.View.OnClickListener mCallback32;
    @NonNull
    private final android.view.View.OnClickListener mCallback31;
    @NonNull
    private final android.view.View.OnClickListener mCallback33;
    @NonNull
    private final android.view.View.OnClickListener mCallback34;

    public PickerTownRadiusLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the length of the bindings array, one slot for each index from 0 to 29 used in the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private PickerTownRadiusLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields, matching local ids 0 to 7 in onFieldChange
        // and the dirty bits 0x1 to 0x80. Slots 6 and 7 are skipped in this argument list and
        // assigned to the fields below instead.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (kr.co.draralia.webappalba.m.picker.TickMarkSeekBar) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (android.view.View) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Clears the tags that were used to locate each bound view during mapping, so the views
        // keep no leftover tag values.
        this.townList.setTag(null);
        this.confirmText.setTag(null);
        this.minRadiusText.setTag(null);
        this.maxRadiusText.setTag(null);
        this.currentRadiusText.setTag(null);
        this.radiusValueText.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.Group) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.sliderMaxText.setTag(null);
        this.sliderLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.upperDivider.setTag(null);
        this.lowerDivider.setTag(null);
        this.radiusSeekBar.setTag(null);
        this.radiusMinText.setTag(null);
        this.closeText.setTag(null);
        this.progressFrame.setTag(null);
        this.footerText.setTag(null);
        // Tags the root with this binding so that later lookups on the root view can find it.
        setRootTag(root);
        // listeners
        mCallback30 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 1);
        // Creation order here differs from id order. The numbers 1 to 5 passed in are what
        // _internalCallbackOnClick switches on.
        mCallback32 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 3);
        mCallback31 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 2);
        mCallback33 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 4);
        mCallback34 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 5);
        // Called last so the first pass runs every section, including the one that attaches the
        // click listeners, which runs only under 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because every section's mask contains
                // 0x200. Any other bits still pending would add nothing.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks so that a bit set by an observer on another thread is seen.
        synchronized(this) {
            // Any set bit means a pass is pending, including the first sliderMaxText requested from the
            // constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id for the view model. Any other id returns false, telling the caller
        // that the value was not applied.
        if (10 == variableId) {
            setViewModel((kr.co.draralia.webappalba.m.picker.PickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model without unregistering anything. The next pass calls updateRegistration
     * and updateLiveDataRegistration with the new model's observables, or with null, which moves
     * or drops the old listeners.
     */
    public void setViewModel(@Nullable kr.co.draralia.webappalba.m.picker.PickerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x100 makes every section recompute from the new model, because each section mask
            // includes it.
            mDirtyFlags |= 0x100L;
        }
        // Notifies anyone observing this binding itself that variable 10 changed, before the
        // rebind is requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the first argument given to updateRegistration or
        // updateLiveDataRegistration in executeBindings. Ids outside 0 to 7 return false, and no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTownRadiusTooltipState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBoardList((kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.util.ArrayList<kr.co.draralia.webappalba.m.picker.CodeContentValues>>) object, fieldId);
            case 2 :
                return onChangeViewModelTownRadiusDistanceMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelKeyboard((kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelTownRadiusProgressPos((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelTownRadiusAreaLineCount((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelTownRadiusDisableMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTownRadiusMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts, meaning the whole observable changed. Any other id returns false and
     * sets no bit. Each handler below sets bit 1 shifted left by its local id.
     */
    private boolean onChangeViewModelTownRadiusTooltipState(androidx.databinding.ObservableBoolean ViewModelTownRadiusTooltipState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The board list is LiveData, so its bit is set when the registered LiveData reports a change,
     * under the same field-id rule.
     */
    private boolean onChangeViewModelBoardList(kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.util.ArrayList<kr.co.draralia.webappalba.m.picker.CodeContentValues>> ViewModelBoardList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTownRadiusDistanceMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTownRadiusDistanceMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which drives only sliderLayout's visibility.
     */
    private boolean onChangeViewModelKeyboard(kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.Integer> ViewModelKeyboard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10. The seek position feeds both the five label colors and the seek bar's progress.
     */
    private boolean onChangeViewModelTownRadiusProgressPos(androidx.databinding.ObservableInt ViewModelTownRadiusProgressPos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, which only recomputes closeText's bottom margin.
     */
    private boolean onChangeViewModelTownRadiusAreaLineCount(androidx.databinding.ObservableInt ViewModelTownRadiusAreaLineCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTownRadiusDisableMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTownRadiusDisableMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80. The radius message controls the text of maxRadiusText and the visibility of eight
     * views.
     */
    private boolean onChangeViewModelTownRadiusMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTownRadiusMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty-flag layout: bits 0x1 to 0x80 follow local field ids 0 to 7 in onFieldChange order,
     * 0x100 means a new view model, and 0x200 means a full invalidation. Each section runs when
     * its own bit or either of the footerText high bits is set. For example, 0x304 refreshes the distance
     * message.
     */
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change reported during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so every section of this pass uses the same model, even if
        // setViewModel runs in the meantime.
        kr.co.draralia.webappalba.m.picker.PickerViewModel viewModel = this.viewModel;
        // These locals keep their defaults when their section is skipped. The apply phase below
        // writes them only under the same mask that computed them.
        int viewModelTownRadiusTooltipStateViewVISIBLEViewINVISIBLE = 0;
        int boardListViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTownRadiusDistanceMsgGet = null;
        int viewModelKeyboardValueViewVISIBLEViewGONE = 0;
        int viewModelTownRadiusProgressPosGet = 0;
        java.lang.String oneTextColor = null;
        java.lang.String twoTextColor = null;
        java.lang.String threeTextColor = null;
        java.lang.String fourTextColor = null;
        java.lang.String fiveTextColor = null;
        float tooltipBoxAreasMarginBottom = 0.0f;
        java.lang.String viewModelTownRadiusDisableMsgGet = null;
        java.lang.String viewModelTownRadiusMsgGet = null;
        int viewModelTownRadiusMsgIsEmptyViewINVISIBLEViewVISIBLE = 0;
        int viewModelTownRadiusMsgIsEmptyViewVISIBLEViewINVISIBLE = 0;
        java.lang.String oneText = null;
        java.lang.String twoText = null;
        java.lang.String threeText = null;
        java.lang.String fourText = null;
        java.lang.String fiveText = null;

        // 0x3ff covers all ten bits. With no bits set, the whole compute phase is skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // The two label maps are not observable. They are reread only when the model changes
            // or on full invalidation.
            if ((dirtyFlags & 0x300L) != 0) {
                java.util.HashMap<java.lang.String, java.lang.String> viewModelTownRadiusTitleMap = null;
                java.util.HashMap<java.lang.String, java.lang.String> viewModelTownRadiusStepTitleMap = null;
                if (viewModel != null) {
                    viewModelTownRadiusTitleMap = viewModel.getRadiusLabelMap();
                    viewModelTownRadiusStepTitleMap = viewModel.getDistanceLabelMap();
                }
                // sliderMaxText takes its text from the title map, and footerText to currentRadiusText take theirs from the step
                // title map keyed A to D. A missing map or key leaves the text null.
                if (viewModelTownRadiusTitleMap != null) {
                    oneText = viewModelTownRadiusTitleMap.get("");
                }
                // Each key's value goes to a different label. A to D end up on footerText,
                // radiusMinText, radiusValueText and currentRadiusText in that order.
                if (viewModelTownRadiusStepTitleMap != null) {
                    threeText = viewModelTownRadiusStepTitleMap.get("B");
                    twoText = viewModelTownRadiusStepTitleMap.get("A");
                    fourText = viewModelTownRadiusStepTitleMap.get("C");
                    fiveText = viewModelTownRadiusStepTitleMap.get("D");
                }
            }
            // Tooltip state: true gives VISIBLE. False, or no model, gives INVISIBLE, so
            // progressFrame keeps its space.
            if ((dirtyFlags & 0x301L) != 0) {
                androidx.databinding.ObservableBoolean viewModelTownRadiusTooltipState = null;
                boolean viewModelTownRadiusTooltipStateGet = false;
                if (viewModel != null) {
                    viewModelTownRadiusTooltipState = viewModel.getFlagObservable();
                }
                // Registering before reading moves the listener from any earlier observable to
                // this sliderMaxText. Passing null drops it, so with no view model nothing is observed.
                updateRegistration(0, viewModelTownRadiusTooltipState);
                if (viewModelTownRadiusTooltipState != null) {
                    viewModelTownRadiusTooltipStateGet = viewModelTownRadiusTooltipState.get();
                }
                viewModelTownRadiusTooltipStateViewVISIBLEViewINVISIBLE = viewModelTownRadiusTooltipStateGet ? View.VISIBLE : View.INVISIBLE;
            }
            // Board-list section. It registers on the model's result-list LiveData under local id
            // 1.
            if ((dirtyFlags & 0x302L) != 0) {
                kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.util.ArrayList<kr.co.draralia.webappalba.m.picker.CodeContentValues>> viewModelBoardList = null;
                java.util.ArrayList<kr.co.draralia.webappalba.m.picker.CodeContentValues> viewModelBoardListValue = null;
                if (viewModel != null) {
                    viewModelBoardList = viewModel.getResultListLiveData();
                }
                updateLiveDataRegistration(1, viewModelBoardList);
                if (viewModelBoardList != null) {
                    viewModelBoardListValue = viewModelBoardList.getValue();
                }
                // hidden only when the list is present but empty
                boolean viewModelBoardListNotEmpty = !(viewModelBoardListValue != null ? viewModelBoardListValue.isEmpty() : false);
                // Example: an empty list gives GONE, a list with one item gives VISIBLE. A null
                // value, or no model, is treated as not empty, so townList stays VISIBLE.
                boardListViewVISIBLEViewGONE = viewModelBoardListNotEmpty ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTownRadiusDistanceMsg = null;
                if (viewModel != null) {
                    viewModelTownRadiusDistanceMsg = viewModel.getPlaceholderField();
                }
                // Registers local id 2. The string read here is later passed to htmlText for
                // minRadiusText.
                updateRegistration(2, viewModelTownRadiusDistanceMsg);
                if (viewModelTownRadiusDistanceMsg != null) {
                    viewModelTownRadiusDistanceMsgGet = viewModelTownRadiusDistanceMsg.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.Integer> viewModelKeyboard = null;
                if (viewModel != null) {
                    viewModelKeyboard = viewModel.getPageSizeLiveData();
                }
                updateLiveDataRegistration(3, viewModelKeyboard);
                // A missing LiveData or null value unboxes to 0, which hides sliderLayout. Any non-zero
                // value, negative included, shows it.
                int viewModelKeyboardValue = ViewDataBinding.safeUnbox(viewModelKeyboard != null ? viewModelKeyboard.getValue() : null);
                viewModelKeyboardValueViewVISIBLEViewGONE = viewModelKeyboardValue != 0 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                androidx.databinding.ObservableInt viewModelTownRadiusProgressPos = null;
                if (viewModel != null) {
                    viewModelTownRadiusProgressPos = viewModel.getSeekPositionObservable();
                }
                // Registers local id 4. With no model the position stays 0, so only the first
                // label is highlighted and the seek bar is set to 0.
                updateRegistration(4, viewModelTownRadiusProgressPos);
                if (viewModelTownRadiusProgressPos != null) {
                    viewModelTownRadiusProgressPosGet = viewModelTownRadiusProgressPos.get();
                }
                // steps up to the current position are highlighted
                oneTextColor = viewModelTownRadiusProgressPosGet >= 0 ? "#2e89e5" : "#a9afb8";
                // Label k (0 to 4) gets the first color when the position is at least k, otherwise
                // the second. Example: position 2 highlights sliderMaxText, footerText and
                // radiusMinText and leaves radiusValueText and currentRadiusText in the second
                // color. A negative position highlights none.
                twoTextColor = viewModelTownRadiusProgressPosGet >= 1 ? "#2e89e5" : "#a9afb8";
                threeTextColor = viewModelTownRadiusProgressPosGet >= 2 ? "#2e89e5" : "#a9afb8";
                fourTextColor = viewModelTownRadiusProgressPosGet >= 3 ? "#2e89e5" : "#a9afb8";
                fiveTextColor = viewModelTownRadiusProgressPosGet >= 4 ? "#2e89e5" : "#a9afb8";
            }
            if ((dirtyFlags & 0x320L) != 0) {
                androidx.databinding.ObservableInt viewModelTownRadiusAreaLineCount = null;
                if (viewModel != null) {
                    viewModelTownRadiusAreaLineCount = viewModel.getSpanObservable();
                }
                updateRegistration(5, viewModelTownRadiusAreaLineCount);
                // A missing observable reads as 0.
                int viewModelTownRadiusAreaLineCountGet = viewModelTownRadiusAreaLineCount != null ? viewModelTownRadiusAreaLineCount.get() : 0;
                // A count of 4 or less sets the margin to 15. Example: 5 leaves it at the default
                // 0, and no model gives 0, which sets 15.
                if (viewModelTownRadiusAreaLineCountGet <= 4) {
                    tooltipBoxAreasMarginBottom = 15.0f;
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTownRadiusDisableMsg = null;
                if (viewModel != null) {
                    viewModelTownRadiusDisableMsg = viewModel.getHintField();
                }
                updateRegistration(6, viewModelTownRadiusDisableMsg);
                if (viewModelTownRadiusDisableMsg != null) {
                    viewModelTownRadiusDisableMsgGet = viewModelTownRadiusDisableMsg.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTownRadiusMsg = null;
                if (viewModel != null) {
                    viewModelTownRadiusMsg = viewModel.getSubtitleField();
                }
                // Registers local id 7. This message alone decides which of the two visibility
                // values each view below takes.
                updateRegistration(7, viewModelTownRadiusMsg);
                if (viewModelTownRadiusMsg != null) {
                    viewModelTownRadiusMsgGet = viewModelTownRadiusMsg.get();
                }
                // A null message counts as non-empty, so it shows the same views as a non-empty
                // message.
                boolean viewModelTownRadiusMsgIsEmpty = viewModelTownRadiusMsgGet != null ? viewModelTownRadiusMsgGet.isEmpty() : false;
                // These footerText values are always opposites. An empty message swaps which set of views
                // is visible, using INVISIBLE so the layout keeps its space.
                viewModelTownRadiusMsgIsEmptyViewINVISIBLEViewVISIBLE = viewModelTownRadiusMsgIsEmpty ? View.INVISIBLE : View.VISIBLE;
                viewModelTownRadiusMsgIsEmptyViewVISIBLEViewINVISIBLE = viewModelTownRadiusMsgIsEmpty ? View.VISIBLE : View.INVISIBLE;
            }
        }

        // Apply phase. Each block uses the same mask as the section that computed its values, so a
        // view is only touched when one of its inputs, the model or full invalidation is flagged.
        if ((dirtyFlags & 0x302L) != 0) {

            this.townList.setVisibility(boardListViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Hands the list view and the current model, possibly null, to the adapter whenever
            // the model changes or everything is invalidated.
            kr.co.draralia.webappalba.m.picker.PickerBindingAdapterKt.bindTownRadiusList(this.townList, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentRadiusText, fiveText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radiusValueText, fourText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sliderMaxText, oneText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radiusMinText, threeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, twoText);
        }
        // Listeners are attached only under full invalidation, which happens in the constructor. A
        // new view model does not reattach them, because each click reads the current model when
        // it fires.
        if ((dirtyFlags & 0x200L) != 0) {

            this.currentRadiusText.setOnClickListener(mCallback34);
            this.radiusValueText.setOnClickListener(mCallback33);
            // sliderMaxText carries id 1, footerText id 2, radiusMinText id 3, radiusValueText id
            // 4 and currentRadiusText id 5. These match the color thresholds 0 to 4 above, so the
            // clicked label and every label before it are highlighted.
            this.sliderMaxText.setOnClickListener(mCallback30);
            this.radiusMinText.setOnClickListener(mCallback32);
            this.footerText.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.textColor(this.currentRadiusText, fiveTextColor);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.textColor(this.radiusValueText, fourTextColor);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.textColor(this.sliderMaxText, oneTextColor);
            // The seek bar and the label colors come from the same position value in one block, so
            // they cannot disagree after a pass.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.radiusSeekBar, viewModelTownRadiusProgressPosGet);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.textColor(this.radiusMinText, threeTextColor);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.textColor(this.footerText, twoTextColor);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // minRadiusText shows the distance message through htmlText, while its visibility is
            // set in the radius-message block below.
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.htmlText(this.minRadiusText, viewModelTownRadiusDistanceMsgGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Shown only when the page-size value is non-zero.
            this.sliderLayout.setVisibility(viewModelKeyboardValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.progressFrame.setVisibility(viewModelTownRadiusTooltipStateViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The margin computed from the span count goes onto closeText.
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.layoutMarginBottom(this.closeText, tooltipBoxAreasMarginBottom);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // confirmText's text is set here, independently of its visibility, which is set in the
            // next block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmText, viewModelTownRadiusDisableMsgGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // confirmText gets its text from the disable message, but its visibility follows
            // whether the radius message is empty.
            this.confirmText.setVisibility(viewModelTownRadiusMsgIsEmptyViewVISIBLEViewINVISIBLE);
            this.minRadiusText.setVisibility(viewModelTownRadiusMsgIsEmptyViewINVISIBLEViewVISIBLE);
            // maxRadiusText shows the radius message itself, which is shown only when the message
            // is non-empty. An empty message leaves it INVISIBLE and shows confirmText and the
            // slot-7 image instead.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxRadiusText, viewModelTownRadiusMsgGet);
            this.maxRadiusText.setVisibility(viewModelTownRadiusMsgIsEmptyViewINVISIBLEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelTownRadiusMsgIsEmptyViewINVISIBLEViewVISIBLE);
            this.mboundView7.setVisibility(viewModelTownRadiusMsgIsEmptyViewVISIBLEViewINVISIBLE);
            this.upperDivider.setVisibility(viewModelTownRadiusMsgIsEmptyViewINVISIBLEViewVISIBLE);
            this.lowerDivider.setVisibility(viewModelTownRadiusMsgIsEmptyViewINVISIBLEViewVISIBLE);
        }
    }
    /**
     * Runs when one of the five labels is clicked. It reads the current model at click time, so a
     * model set after construction is used. With no model the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        kr.co.draralia.webappalba.m.picker.PickerViewModel viewModel = this.viewModel;



        // Source id minus one is the position passed on. The seek bar is passed along with it.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    // Id 1, from sliderMaxText, selects position 0, the lowest step.
                    viewModel.setSeekPosition(0, this.radiusSeekBar);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    // Id 2, from footerText, selects position 1.
                    viewModel.setSeekPosition(1, this.radiusSeekBar);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    // Id 3, from radiusMinText, selects position 2.
                    viewModel.setSeekPosition(2, this.radiusSeekBar);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    // Id 4, from radiusValueText, selects position 3.
                    viewModel.setSeekPosition(3, this.radiusSeekBar);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    // Id 5, from currentRadiusText, selects position 4, the last step, whose label
                    // is highlighted only at position 4 or above.
                    viewModel.setSeekPosition(4, this.radiusSeekBar);
                }
                break;
            }
        }
    }
}
