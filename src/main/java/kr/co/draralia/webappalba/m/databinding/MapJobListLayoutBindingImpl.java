/*
 * Binds MapJobListLayoutBinding to a MapViewModel. The model's popupFlag LiveData decides whether
 * jobList is shown, and listLayout gets a fixed rounded background. mDirtyFlags uses bit 0x1 for a
 * popupFlag change, 0x2 for a new view model and 0x4 for a full invalidation. setVariable with id
 * 7 reaches setViewModel, which marks bit 0x2 and requests a rebind, and onFieldChange marks bit
 * 0x1 when the observed LiveData changes. executeBindings re-registers the observer on the current
 * popupFlag and sets jobList's visibility.
 */
package kr.co.draralia.webappalba.m.databinding;

import kr.co.draralia.webappalba.m.R;
import android.widget.TextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.common.NonNullLiveData;
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData;
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class MapJobListLayoutBindingImpl extends MapJobListLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_map_button, 4);
    sViewsWithIds.put(R.id.mapContainer, 5);
    sViewsWithIds.put(R.id.empty_icon, 6);
    sViewsWithIds.put(R.id.co_list_view_btn, 7);
    sViewsWithIds.put(R.id.locationButton, 8);
  }

  public MapJobListLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Uses 9 slots: tagged views 0 to 3 plus the ids mapped to 4 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private MapJobListLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves slot 0 for the popupFlag observer. Slot 4 is wrapped as a
    // nested LayoutBotMapBtnBinding only when present; otherwise bottomMapButton is null.
    super(bindingComponent, root, 1, (LinearLayout) bindings[0], (LinearLayout) bindings[1], (ConstraintLayout) bindings[5],
        bindings[4] != null ? LayoutBotMapBtnBinding.bind((View) bindings[4]) : null,
        (AppCompatImageView) bindings[6], (FrameLayout) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[7], (AppCompatImageView) bindings[8]);
    this.bottomLayout.setTag(null);
    this.listLayout.setTag(null);
    this.listFrame.setTag(null);
    this.jobList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x4 alone makes executeBindings redo everything, including the background, which
        // no other bit triggers.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the only variable id this binding accepts; any other id returns false.
        if (7 == variableId) {
            setViewModel((MapViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

  @Override
  public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
  }

  @Override
  public void setViewModel(MapViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // ORing keeps any bits already pending, so a LiveData change and a new model before the next
      // bind are both handled.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onDataChanged((NonNullMutableLiveData) object, fieldId);
      }
    }
    return false;
  }
  private boolean onDataChanged(NonNullMutableLiveData ViewModelPopupFlag, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the LiveData value itself. Returning true tells the base class to schedule a
      // rebind.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NonNullLiveData viewModelPopupFlag = null;
    boolean flag = false;
    int jobListViewVISIBLEJobListViewGONE = 0;
    MapViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.popupFlag
          viewModelPopupFlag = viewModel.getPopupFlag();
        }
        // Moves observation to this model's popupFlag and drops any earlier one. With no model it
        // passes null, so nothing is observed.
        updateLiveDataRegistration(0, viewModelPopupFlag);

        // safeUnbox turns a null value or a missing model into false. For example, a value of null
        // gives false and jobList becomes GONE, while true makes it VISIBLE.
        flag = safeUnbox(viewModelPopupFlag != null ? (Boolean) viewModelPopupFlag.getValue() : null);
    if((dirtyFlags & 0x7L) != 0) {
      if(flag) {
            dirtyFlags |= 0x10L;
      }
      else {
            dirtyFlags |= 0x8L;
      }
    }
        if(flag) {
            jobListViewVISIBLEJobListViewGONE = android.view.View.VISIBLE;
        } else {
            jobListViewVISIBLEJobListViewGONE = android.view.View.GONE;
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdaptersKt.setRoundedBackground(this.listLayout, 20f, 20f, 20f, 20f, "#fff230", "#ffe000", 1f);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.jobList.setVisibility(jobListViewVISIBLEJobListViewGONE);
    }
  }
}
