/*
 * Pushes PickerViewModel state into the picker_vertical_layout views: the column heading texts and
 * weights, the visibility of the third column, the subtitle and footer divider, the header row and
 * the three lists. It observes three live data values from the model (selected type, span count
 * and mode) in local field slots 0, 1 and 2. A change in any of these, a new model, or
 * invalidateAll sets a bit in mDirtyFlags and leads to a rebind. executeBindings then takes and
 * clears those bits under the object lock and recomputes only the outputs whose inputs are marked.
 * It uses extra bits above 0x10 to remember which side of each conditional was taken.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;

import java.util.HashMap;

import kotlin.Triple;

import kr.co.draralia.webappalba.m.common.NonNullLiveData;
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData;
import kr.co.draralia.webappalba.m.picker.PickerBindingAdapterKt;
import kr.co.draralia.webappalba.m.picker.PickerViewModel;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class PickerVerticalLayoutBindingImpl extends PickerVerticalLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps views that have an id but no binding expression to slots 10 to 13 of the bindings array;
   * the tagged views fill slots 0 to 9.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Taken from slot 1 and not exposed publicly; its visibility follows the span count.
   */
  private final Group thirdColumnGroup;

  // Bits 0x1/0x2/0x4 track the observed live data, 0x8 the view model, 0x10 a full invalidation.
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 10);
    sViewsWithIds.put(R.id.first_list_divider, 11);
    sViewsWithIds.put(R.id.bottom_divider, 12);
    sViewsWithIds.put(R.id.second_list_divider, 13);
  }

  public PickerVerticalLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks root once and returns an array of 14 entries, indexed by the slots that
    // the constructor below casts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private PickerVerticalLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 sizes the observer table for live data slots 0 to 2 used in executeBindings. Each cast
    // has to match what mapBindings placed in that slot.
    super(bindingComponent, root, 3
        , (View) bindings[10], (View) bindings[12], (AppCompatTextView) bindings[4], (RecyclerView) bindings[7], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (RecyclerView) bindings[8], (View) bindings[11], (View) bindings[13], (AppCompatTextView) bindings[6], (RecyclerView) bindings[9], (View) bindings[2]
        );
    // Clears the binding tags the layout placed on these views now that they have been found,
    // leaving each view's tag free.
    this.firstList.setTag(null);
    this.headerLayout.setTag(null);
    this.thirdColumnGroup = (Group) bindings[1];
    this.thirdColumnGroup.setTag(null);
    this.secondList.setTag(null);
    this.thirdList.setTag(null);
    this.titleText.setTag(null);
    this.doneText.setTag(null);
    this.subtitleText.setTag(null);
    this.labelText.setTag(null);
    this.footerDivider.setTag(null);
    // Stores this binding on root so it can be looked up again from the view.
    setRootTag(root);
    // Sets the 0x10 bit, so the first pass computes every output even before a model is set.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id this layout uses for viewModel, and setViewModel also notifies with it. Any
        // other id is ignored and returns false.
        if (7 == variableId) {
            setViewModel((PickerViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending, so a new binding reports true until its first pass clears the
    // flags.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing, because 0x10 appears in every mask that executeBindings tests,
      // so earlier bits add nothing.
      mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 is the selected type, 1 the
    // span count, 2 the mode. An unknown slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onTypeChanged((NonNullMutableLiveData<String>) object, fieldId);
      case 1 :
        return onCountChanged((NonNullMutableLiveData<Integer>) object, fieldId);
      case 2 :
        return onBoundsChanged((NonNullMutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }

  private boolean onTypeChanged(NonNullMutableLiveData<String> ViewModelSelectedType,
      int fieldId) {
    // Only fieldId 0, the whole-value change, marks bit 0x1. Returning true makes the base class
    // schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onCountChanged(NonNullMutableLiveData<Integer> ViewModelSpanCount, int fieldId) {
    // Same rule for the span count, which marks 0x2.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onBoundsChanged(NonNullMutableLiveData<Integer> ViewModelMode, int fieldId) {
    // Same rule for the mode, which marks 0x4.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(PickerViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // Listeners hear about variable 7 first; the views update on the scheduled rebind, not inside
    // this call.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copies and clears the flags under the lock, so a change that arrives during this pass sets
    // new bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    PickerViewModel viewModel = this.viewModel;
    Float minHeight = null;
    NonNullLiveData selectedTypeLiveData;
    String selectedType;
    boolean isLocal;
    String labelHint;
    String titleHint;
    boolean isThreeColumns;
    int groupVisibility;
    int headerVisibility;
    String doneHint;
    String currentLocationLabel;
    if ((dirtyFlags & 0x1fL) != 0L) {
      // 0x19 means type, model or all; the three texts and the local visibility depend on these.
      long typeDirty = dirtyFlags & 0x19L;
      if (typeDirty != 0L) {
        HashMap hintTripleByType;
        if (viewModel != null) {
          selectedTypeLiveData = viewModel.getSelectedTypeLiveData();
          hintTripleByType = viewModel.getHintTripleByType();
        } else {
          selectedTypeLiveData = null;
          hintTripleByType = null;
        }
        // Moves the slot 0 observer to the current live data, or drops it when there is no model,
        // so later type changes reach onTypeChanged.
        updateLiveDataRegistration(0, selectedTypeLiveData);
        if (selectedTypeLiveData != null) {
          selectedType = (String) selectedTypeLiveData.getValue();
        } else {
          selectedType = null;
        }
        if (selectedType != null) {
          // Case-insensitive, so "local" also matches; a null type counts as not local.
          isLocal = selectedType.equalsIgnoreCase("LOCAL");
        } else {
          isLocal = false;
        }
        if (typeDirty != 0L) {
          if (isLocal) {
            // Records which way isLocal went; 0x8000 later allows the STORYLOCAL check.
            dirtyFlags |= 0x10000L;
          } else {
            dirtyFlags |= 0x8000L;
          }
        }
        Triple hintTriple;
        if (hintTripleByType != null) {
          // Looked up by the selected type. A missing key or a null type gives null hints, which
          // clear the three texts. First goes to the title, second to done, third to the label.
          hintTriple = (Triple) hintTripleByType.get(selectedType);
        } else {
          hintTriple = null;
        }
        if (hintTriple != null) {
          labelHint = (String) hintTriple.getThird();
          doneHint = (String) hintTriple.getSecond();
          titleHint = (String) hintTriple.getFirst();
        } else {
          titleHint = null;
          labelHint = null;
          doneHint = null;
        }
      } else {
        isLocal = false;
        titleHint = null;
        selectedTypeLiveData = null;
        labelHint = null;
        selectedType = null;
        doneHint = null;
      }
      // 0x1b adds the type bit to span count, model and all, because the column weights also read
      // per-type heights.
      long spanCountDirty = dirtyFlags & 0x1bL;
      if (spanCountDirty != 0L) {
        NonNullLiveData spanCountLiveData;
        if (viewModel != null) {
          spanCountLiveData = viewModel.getSpanCountLiveData();
        } else {
          spanCountLiveData = null;
        }
        updateLiveDataRegistration(1, spanCountLiveData);
        // A missing model or a null value unboxes to 0, which is neither three columns nor above
        // two.
        int spanCount = ViewDataBinding.safeUnbox(spanCountLiveData != null ? (Integer) spanCountLiveData.getValue() : null);
        isThreeColumns = spanCount == 3;
        if (spanCountDirty != 0L) {
          // With three columns this sets 0x44100, which enables the type re-read and both height
          // lookups below. Otherwise it sets 0x22080, which none of the height lookups test.
          dirtyFlags |= isThreeColumns ? 278784L : 139392L;
        }
        long groupDirty = dirtyFlags & 0x1aL;
        if (groupDirty != 0L) {
          // Example: a span count of 3 shows the group; 2 or 0 sets GONE, so its space collapses.
          boolean showGroup = spanCount > 2;
          if (groupDirty != 0L) {
            dirtyFlags |= showGroup ? 4096L : 2048L;
          }
          groupVisibility = showGroup ? View.VISIBLE : View.GONE;
        } else {
          groupVisibility = 0;
        }
      } else {
        groupVisibility = 0;
        isThreeColumns = false;
      }
      // Read only when the model changes or everything is invalidated, not when live data changes.
      currentLocationLabel = (dirtyFlags & 0x18L) != 0L && viewModel != null ? viewModel.getCurrentLocationLabel() : null;
      long modeDirty = dirtyFlags & 0x1cL;
      if (modeDirty != 0L) {
        int selectMode;
        NonNullLiveData modeLiveData;
        if (viewModel != null) {
          modeLiveData = viewModel.getModeLiveData();
          selectMode = viewModel.getSelectMode();
        } else {
          modeLiveData = null;
          selectMode = 0;
        }
        updateLiveDataRegistration(2, modeLiveData);
        // The header shows only while the mode value equals the model's select mode. With no model
        // both sides are 0, so it shows.
        boolean isSelectMode = ViewDataBinding.safeUnbox(modeLiveData != null ? (Integer) modeLiveData.getValue() : null) == selectMode;
        if (modeDirty != 0L) {
          dirtyFlags |= isSelectMode ? 1024L : 512L;
        }
        // INVISIBLE rather than GONE keeps the header's space in the layout.
        headerVisibility = isSelectMode ? View.VISIBLE : View.INVISIBLE;
      } else {
        headerVisibility = 0;
      }
    } else {
      headerVisibility = 0;
      isLocal = false;
      groupVisibility = 0;
      isThreeColumns = false;
      titleHint = null;
      selectedTypeLiveData = null;
      labelHint = null;
      selectedType = null;
      doneHint = null;
      currentLocationLabel = null;
    }
    boolean isAnyLocal;
    // Reached through three columns or a non-LOCAL type. The type is read again because the
    // earlier block may not have run when only the span count changed.
    if ((dirtyFlags & 0x4c100L) != 0L) {
      if (viewModel != null) {
        selectedTypeLiveData = viewModel.getSelectedTypeLiveData();
      }
      updateLiveDataRegistration(0, selectedTypeLiveData);
      if (selectedTypeLiveData != null) {
        selectedType = (String) selectedTypeLiveData.getValue();
      }
      // STORYLOCAL is tested only after bit 0x8000 showed the type is not LOCAL.
      if ((dirtyFlags & 0x8000L) != 0L && selectedType != null) {
        isAnyLocal = selectedType.equalsIgnoreCase("STORYLOCAL");
      } else {
        isAnyLocal = false;
      }
    } else {
      isAnyLocal = false;
    }
    Float maxHeight;
    if ((dirtyFlags & 0x40100L) != 0L) {
      HashMap maxHeightByType;
      if (viewModel != null) {
        maxHeightByType = viewModel.getMaxHeightByType();
      } else {
        maxHeightByType = null;
      }
      if (maxHeightByType != null) {
        // Heights are looked up by the selected type; a missing key yields null.
        maxHeight = (Float) maxHeightByType.get(selectedType);
      } else {
        maxHeight = null;
      }
    } else {
      maxHeight = null;
    }
    if ((dirtyFlags & 0x4000L) != 0L) {
      HashMap minHeightByType;
      if (viewModel != null) {
        minHeightByType = viewModel.getMinHeightByType();
      } else {
        minHeightByType = null;
      }
      if (minHeightByType != null) {
        minHeight = (Float) minHeightByType.get(selectedType);
      }
    }
    float thirdWeight = 0.0F;
    float secondWeight;
    float firstWeight;
    // Example: a span count of 2 gives the title 35, done 65 and the label 0. A span count of 3
    // gives the title the type's min height, and gives both done and the label its max height.
    if ((dirtyFlags & 0x1bL) != 0L) {
      if (isThreeColumns) {
        thirdWeight = maxHeight;
      }
      Float thirdWeightBoxed = thirdWeight;
      Float firstWeightBoxed = isThreeColumns ? minHeight.floatValue() : 35.0F;
      Float secondWeightBoxed = isThreeColumns ? maxHeight.floatValue() : 65.0F;
      thirdWeight = ViewDataBinding.safeUnbox(thirdWeightBoxed);
      firstWeight = ViewDataBinding.safeUnbox(firstWeightBoxed);
      secondWeight = ViewDataBinding.safeUnbox(secondWeightBoxed);
    } else {
      firstWeight = 0.0F;
      secondWeight = 0.0F;
    }
    long typeDirty = dirtyFlags & 0x19L;
    int localVisibility;
    // LOCAL also counts, so the subtitle and footer divider show for LOCAL or STORYLOCAL and are
    // GONE for any other type.
    if (typeDirty != 0L) {
      if (isLocal) {
        isAnyLocal = true;
      }
      if (typeDirty != 0L) {
        dirtyFlags |= isAnyLocal ? 64L : 32L;
      }
      localVisibility = isAnyLocal ? View.VISIBLE : View.GONE;
    } else {
      localVisibility = 0;
    }
    if ((dirtyFlags & 0x19L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, titleHint);
      this.subtitleText.setVisibility(localVisibility);
      TextViewBindingAdapter.setText(this.doneText, doneHint);
      TextViewBindingAdapter.setText(this.labelText, labelHint);
      this.footerDivider.setVisibility(localVisibility);
    }
    if ((dirtyFlags & 0x1bL) != 0L) {
      BindingAdaptersKt.setLayoutWeight(this.titleText, firstWeight);
      BindingAdaptersKt.setLayoutWeight(this.doneText, secondWeight);
      BindingAdaptersKt.setLayoutWeight(this.labelText, thirdWeight);
    }
    if ((dirtyFlags & 0x18L) != 0L) {
      // The lists are bound from the model itself, and only when the model changes or everything
      // is invalidated.
      PickerBindingAdapterKt.bindFirstRowList(this.firstList, viewModel);
      TextViewBindingAdapter.setText(this.subtitleText, currentLocationLabel);
      PickerBindingAdapterKt.bindSecondRowList(this.secondList, viewModel);
      PickerBindingAdapterKt.bindThirdRowList(this.thirdList, viewModel);
    }
    if ((dirtyFlags & 0x1cL) != 0L) {
      this.headerLayout.setVisibility(headerVisibility);
    }
    if ((dirtyFlags & 0x1aL) != 0L) {
      this.thirdColumnGroup.setVisibility(groupVisibility);
    }
  }
}
