/*
 * Binds a PickerViewModel to the picker board layout: the content title, the done text, the list
 * and its visibility, the count container, the select button and the root's bottom padding. Five
 * observed sources each own one dirty bit, from 0x1 to 0x10: the selected list, the type, the
 * controller, the page size and the height StateFlow. setViewModel adds 0x20 and invalidateAll
 * sets 0x40. Change callbacks only set bits and request a rebind. executeBindings later takes and
 * clears the bits under the lock, re-reads only the sources those bits call for, re-registers
 * observers on them and updates only the views whose masks match.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlinx.coroutines.flow.StateFlow;

import kr.co.draralia.webappalba.m.common.NonNullLiveData;
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData;
import kr.co.draralia.webappalba.m.picker.PickerBindingAdapterKt;
import kr.co.draralia.webappalba.m.picker.PickerViewModel;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class PickerBoardLayoutBindingImpl extends PickerBoardLayoutBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no expressions, and they go to fixed slots 6 to 8 of the
        // bindings array; slots 0 to 5 hold the root and the five bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.popup_view, 7);
        sViewsWithIds.put(R.id.board_frame, 8);
    }
    // views
    private final ConstraintLayout mboundView0;

    public PickerBoardLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The nine slots are the root, the five bound views and the three id-only views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PickerBoardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five local fields match the five observed sources in onFieldChange, and the casts
        // fix which array slot feeds each superclass field, so the slot numbers must stay aligned
        // with the id table.
        super(bindingComponent, root, 5
            , (AppCompatTextView) bindings[5]
            , (ConstraintLayout) bindings[7]
            , (AppCompatTextView) bindings[2]
            , (RecyclerView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (View) bindings[6]
            , (FrameLayout) bindings[8]
            );
        // Clears the layout tags that were used to locate each bound view during mapping.
        this.contentTitle.setTag(null);
        this.done.setTag(null);
        this.list.setTag(null);
        this.parent.setTag(null);
        this.select.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind; invalidateAll replaces the all-ones starting value with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies inside every mask tested in executeBindings, so every view is rebound.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due; executeBindings zeroes the field before it
            // does its work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted, and it is routed to setViewModel; any other id returns
        // false so the caller can tell that nothing was set.
        if (7 == variableId) {
            setViewModel((PickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PickerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x20 forces every source to be re-read from the new model, and it is the only bit
            // besides 0x40 that re-runs bindBoardList.
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding hear about variable 7 before the rebind is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or
        // updateStateFlowRegistration in executeBindings: 0 is the selected list, 1 the type, 2
        // the controller, 3 the page size and 4 the bottom height. Unknown ids return false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedList((NonNullMutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelType((NonNullMutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelController((NonNullMutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelCount((NonNullMutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelBottomHeight((StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedList(NonNullMutableLiveData viewModelSelectedList, int fieldId) {
        // Only fieldId 0 marks the bit, and returning true lets the base class schedule a rebind;
        // the four handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelType(NonNullMutableLiveData viewModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelController(NonNullMutableLiveData viewModelController, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCount(NonNullMutableLiveData viewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * The StateFlow handler works like the LiveData ones, and its bit 0x10 drives only the bottom
     * padding.
     */
    private boolean onChangeViewModelBottomHeight(StateFlow viewModelBottomHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PickerViewModel viewModel = mViewModel;
        int goneVisibility = View.GONE;
        boolean hasSelection;
        int listVisibility;
        NonNullLiveData viewModelType;
        NonNullLiveData viewModelController;
        Integer controllerValue;
        int isNotWebController;
        int countVisibility;
        int bottomHeight;
        int selectedSize;
        String type;
        // 0x7f covers all seven input bits; if none of them is set, every local takes a default
        // and the later view updates run only where a mask still matches.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x67 means the selected list, type, controller, model or full rebind changed; the
            // list is read here because the title, the list visibility and the select button all
            // depend on it.
            if ((dirtyFlags & 0x67L) != 0L) {
                NonNullLiveData viewModelSelected;
                if (viewModel != null) {
                    viewModelSelected = viewModel.getResultListLiveData();
                } else {
                    viewModelSelected = null;
                }
                // Re-registering keeps one observer on the current list LiveData, and passing null
                // removes the old observer when there is no model.
                updateLiveDataRegistration(0, viewModelSelected);
                ArrayList selected;
                if (viewModelSelected != null) {
                    selected = (ArrayList) viewModelSelected.getValue();
                } else {
                    selected = null;
                }
                // The size feeds only the content title, so it is taken only for list, type or
                // model changes; for example, a list of 3 items gives selectedSize 3.
                if ((dirtyFlags & 0x63L) != 0L && selected != null) {
                    selectedSize = selected.size();
                } else {
                    selectedSize = 0;
                }
                boolean empty;
                // A null list leaves empty false, so it still counts as a selection here.
                if (selected != null) {
                    empty = selected.isEmpty();
                } else {
                    empty = false;
                }
                hasSelection = !empty;
                if ((dirtyFlags & 0x61L) != 0L) {
                    dirtyFlags |= !empty ? 256L : 128L;
                }
                if ((dirtyFlags & 0x67L) != 0L) {
                    // 0x1000 marks that the select button needs the controller value, and it
                    // triggers the extra controller read further down when only the list changed.
                    if (!empty) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // The list hides only for an empty selection.
                listVisibility = (dirtyFlags & 0x61L) != 0L && empty ? View.GONE : View.VISIBLE;
            } else {
                listVisibility = 0;
                selectedSize = 0;
                hasSelection = false;
            }
            // The type is needed for the title, the done-text lookup and the LOCAL check.
            if ((dirtyFlags & 0x63L) != 0L) {
                if (viewModel != null) {
                    viewModelType = viewModel.getSelectedTypeLiveData();
                } else {
                    viewModelType = null;
                }
                updateLiveDataRegistration(1, viewModelType);
                if (viewModelType != null) {
                    type = (String) viewModelType.getValue();
                } else {
                    type = null;
                }
            } else {
                viewModelType = null;
                type = null;
            }
            // 0x66 covers the type, controller, model and full-rebind bits.
            long controllerFlags = dirtyFlags & 0x66L;
            if (controllerFlags != 0L) {
                if (viewModel != null) {
                    viewModelController = viewModel.getControllerLiveData();
                } else {
                    viewModelController = null;
                }
                updateLiveDataRegistration(2, viewModelController);
                if (viewModelController != null) {
                    controllerValue = (Integer) viewModelController.getValue();
                } else {
                    controllerValue = null;
                }
                // safeUnbox turns a null controller into 0, which is then compared with the
                // ordinal of Web; any other value counts as not Web.
                if (ViewDataBinding.safeUnbox(controllerValue) != PickerViewModel.Controller.Web.ordinal()) {
                    isNotWebController = 1;
                } else {
                    isNotWebController = 0;
                }
                // 0x100000 selects the max-select message map below, and 0x80000 selects the
                // max-pick map used for the Web controller.
                if (controllerFlags != 0L) {
                    if (isNotWebController != 0) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                viewModelController = null;
                controllerValue = null;
                isNotWebController = 0;
            }
            // The page size drives only the visibility of parent: 0 or null hides it with GONE,
            // and any other value shows it.
            long countFlags = dirtyFlags & 0x68L;
            if (countFlags != 0L) {
                NonNullLiveData viewModelCount;
                if (viewModel != null) {
                    viewModelCount = viewModel.getPageSizeLiveData();
                } else {
                    viewModelCount = null;
                }
                updateLiveDataRegistration(3, viewModelCount);
                int hasCount;
                if (ViewDataBinding.safeUnbox(viewModelCount != null ? (Integer) viewModelCount.getValue() : null) != 0) {
                    hasCount = 1;
                } else {
                    hasCount = 0;
                }
                if (countFlags != 0L) {
                    dirtyFlags |= hasCount != 0 ? 16384L : 8192L;
                }
                if (hasCount == 0) {
                    countVisibility = View.GONE;
                } else {
                    countVisibility = View.VISIBLE;
                }
            } else {
                countVisibility = 0;
            }
            // 0x70 covers the height, model and full-rebind bits; a null flow or value gives 0
            // padding.
            if ((dirtyFlags & 0x70L) != 0L) {
                StateFlow viewModelBottomHeight;
                if (viewModel != null) {
                    viewModelBottomHeight = viewModel.getHeightStateFlow();
                } else {
                    viewModelBottomHeight = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelBottomHeight);
                bottomHeight = ViewDataBinding.safeUnbox(viewModelBottomHeight != null ? (Integer) viewModelBottomHeight.getValue() : null);
            } else {
                bottomHeight = 0;
            }
        } else {
            viewModelType = null;
            listVisibility = 0;
            viewModelController = null;
            controllerValue = null;
            isNotWebController = 0;
            countVisibility = 0;
            bottomHeight = 0;
            selectedSize = 0;
            hasSelection = false;
            type = null;
        }
        // When the selection is non-empty, the controller is read again even if 0x66 was clear, so
        // a change to the list alone still learns whether the controller is Web. If the model is
        // null, the earlier value is reused.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (viewModel != null) {
                viewModelController = viewModel.getControllerLiveData();
            }
            updateLiveDataRegistration(2, viewModelController);
            if (ViewDataBinding.safeUnbox(viewModelController != null ? (Integer) viewModelController.getValue() : controllerValue)
                    != PickerViewModel.Controller.Web.ordinal()) {
                isNotWebController = 1;
            } else {
                isNotWebController = 0;
            }
            if ((dirtyFlags & 0x66L) != 0L) {
                if (isNotWebController != 0) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }
        long selectFlags = dirtyFlags & 0x67L;
        int showSelect;
        if (selectFlags != 0L) {
            // The select button can show only if there is a selection and the controller is not
            // Web; for example, 2 items with a non-Web controller give showSelect 1, while an
            // empty list gives 0 whatever the controller.
            if (hasSelection) {
                showSelect = isNotWebController;
            } else {
                showSelect = 0;
            }
            if (selectFlags != 0L) {
                if (showSelect != 0) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            showSelect = 0;
        }
        boolean isLocal;
        String doneText;
        String defaultDoneText;
        // 0x190000 means that one of the done-text maps or the LOCAL check is needed.
        if ((dirtyFlags & 0x190000L) != 0L) {
            HashMap webDoneTexts;
            if ((dirtyFlags & 0x80000L) != 0L && viewModel != null) {
                webDoneTexts = viewModel.getMaxPickMessageByType();
            } else {
                webDoneTexts = null;
            }
            // The type is fetched again because the earlier type block is skipped when only the
            // controller changed; if the model is null, the earlier value is kept.
            if (viewModel != null) {
                viewModelType = viewModel.getSelectedTypeLiveData();
            }
            updateLiveDataRegistration(1, viewModelType);
            type = viewModelType != null ? (String) viewModelType.getValue() : type;
            long localFlags = dirtyFlags & 0x10000L;
            if (localFlags != 0L) {
                if (type != null) {
                    // Case is ignored, so local and LOCAL both match.
                    isLocal = type.equalsIgnoreCase("LOCAL");
                } else {
                    isLocal = false;
                }
                if (localFlags != 0L) {
                    if (isLocal) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                isLocal = false;
            }
            // With a Web controller, the done text is the max-pick message for the current type,
            // or null when the map has no entry for it.
            doneText = (dirtyFlags & 0x80000L) != 0L && webDoneTexts != null ? (String) webDoneTexts.get(type) : null;
            // For any other controller, the max-select message for the type is looked up instead,
            // and a null type is used as the map key as it is.
            if ((0x100000L & dirtyFlags) != 0L) {
                HashMap doneTexts;
                if (viewModel != null) {
                    doneTexts = viewModel.getMaxSelectMessageByType();
                } else {
                    doneTexts = null;
                }
                if (doneTexts != null) {
                    defaultDoneText = (String) doneTexts.get(type);
                } else {
                    defaultDoneText = null;
                }
            } else {
                defaultDoneText = null;
            }
        } else {
            isLocal = false;
            doneText = null;
            defaultDoneText = null;
        }
        // doneText keeps a value only when the type, controller or model changed; otherwise it is
        // null, but then the done view is not updated anyway.
        if ((dirtyFlags & 0x66L) != 0L) {
            if (isNotWebController != 0) {
                doneText = defaultDoneText;
            }
        } else {
            doneText = null;
        }
        // The select button shows for type LOCAL or STORYLOCAL, ignoring case; STORYLOCAL is
        // tested only after the LOCAL test ran and failed.
        boolean isLocalType = (dirtyFlags & 0x20000L) != 0L && type != null ? type.equalsIgnoreCase("STORYLOCAL") : false;
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (isLocal) {
                isLocalType = true;
            }
        } else {
            isLocalType = false;
        }
        long selectVisibilityFlags = dirtyFlags & 0x67L;
        int selectVisibility;
        if (selectVisibilityFlags != 0L) {
            // Example: 3 selected items, a non-Web controller and type "StoryLocal" give
            // showSelect 1 and isLocal false, then STORYLOCAL matches, so select becomes VISIBLE;
            // type "OTHER" gives GONE.
            if (showSelect == 0) {
                isLocalType = false;
            }
            if (selectVisibilityFlags != 0L) {
                dirtyFlags |= isLocalType ? 1024L : 512L;
            }
            selectVisibility = isLocalType ? View.VISIBLE : goneVisibility;
        } else {
            selectVisibility = 0;
        }
        if ((dirtyFlags & 0x63L) != 0L) {
            // The title takes the selection size and the type together, so it is redone when
            // either of them changes.
            PickerBindingAdapterKt.setContentTitle(this.contentTitle, selectedSize, type);
        }
        if ((dirtyFlags & 0x66L) != 0L) {
            BindingAdaptersKt.setTextValue(this.done, doneText);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            this.list.setVisibility(listVisibility);
        }
        // bindBoardList runs only when the model itself is set or on a full rebind, never on
        // LiveData changes.
        if ((dirtyFlags & 0x60L) != 0L) {
            PickerBindingAdapterKt.bindBoardList(this.list, viewModel);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            this.parent.setVisibility(countVisibility);
        }
        if ((dirtyFlags & 0x67L) != 0L) {
            this.select.setVisibility(selectVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            // The padding comes from the latest StateFlow value, so it follows height changes
            // without a new model.
            BindingAdaptersKt.setBottomPadding(this.mboundView0, bottomHeight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
