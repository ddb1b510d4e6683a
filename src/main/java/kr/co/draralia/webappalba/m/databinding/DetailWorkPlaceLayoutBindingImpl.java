/*
 * Concrete binding for detail_work_place_layout that ties the visibility of three views to a
 * LiveData boolean on DetailViewModel. setViewModel stores the model and sets a dirty bit.
 * executeBindings then reads viewModel.isWorkPlaceViewVisible, registers it as observed field 0,
 * and turns its value into VISIBLE or GONE for bigMapContainer and mapImg, with the opposite for
 * notWorkLocContainer. When that LiveData changes, onFieldChange marks the binding dirty again so
 * the next pass reapplies visibility. Dirty state lives in mDirtyFlags and is guarded by
 * synchronizing on the binding.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.DetailViewModel;
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData;
import kr.co.draralia.webappalba.m.customview.CTextView;

public class DetailWorkPlaceLayoutBindingImpl extends DetailWorkPlaceLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 0 to 3 are not listed by id; they hold the root, notWorkLocContainer, mapImg and
    // bigMapContainer, the four views whose tags the constructor clears after mapping.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.work_address, 5);
    sViewsWithIds.put(R.id.address_temp, 6);
    sViewsWithIds.put(R.id.address_copy, 7);
    sViewsWithIds.put(R.id.distance_container, 8);
    sViewsWithIds.put(R.id.work_myloc_distance, 9);
    sViewsWithIds.put(R.id.not_distance, 10);
    sViewsWithIds.put(R.id.work_map_container, 11);
    sViewsWithIds.put(R.id.map_load_alert, 12);
    sViewsWithIds.put(R.id.work_map_img, 13);
    sViewsWithIds.put(R.id.work_place_big_mapview, 14);
    sViewsWithIds.put(R.id.line, 15);
    sViewsWithIds.put(R.id.work_place_navi, 16);
    sViewsWithIds.put(R.id.subway_container, 17);
    sViewsWithIds.put(R.id.line2, 18);
    sViewsWithIds.put(R.id.univ_container, 19);
    sViewsWithIds.put(R.id.near_univ, 20);
    sViewsWithIds.put(R.id.hotplace_container, 21);
    sViewsWithIds.put(R.id.loc_tag, 22);
    sViewsWithIds.put(R.id.near_alba_container, 23);
  }

  public DetailWorkPlaceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 24 slots, indices 0 through 23, with near_alba_container taking the highest index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private DetailWorkPlaceLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 declares one observed field, slot 0, which is the isWorkPlaceViewVisible LiveData
    // handled in onFieldChange.
    super(bindingComponent, root, 1
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[3]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[21]
        , (View) bindings[15]
        , (View) bindings[18]
        , (TextView) bindings[22]
        , (AppCompatImageView) bindings[2]
        , (TextView) bindings[12]
        , (LinearLayout) bindings[23]
        , (TextView) bindings[20]
        , (TextView) bindings[10]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[17]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[19]
        , (CTextView) bindings[5]
        , (FrameLayout) bindings[11]
        , (AppCompatImageView) bindings[13]
        , (TextView) bindings[9]
        , (AppCompatImageView) bindings[14]
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[16]
        );
    // Clears the tags used during mapping, so these views keep no leftover tag value.
    this.bigMapContainer.setTag(null);
    this.mapImg.setTag(null);
    this.notWorkLocContainer.setTag(null);
    this.workPlaceContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the catch-all bit. Together with 0x1 (LiveData changed) and 0x2 (view model
        // replaced) it forms the 0x7 mask that executeBindings tests, so a full invalidate
        // recomputes visibility.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 10 is the generated binding id of the viewModel variable
    if (10 == variableId) {
      setViewModel((DetailViewModel) variable);
    }
    else {
      // Any other id is reported as not handled, so the caller can tell the variable does not
      // belong to this layout.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DetailViewModel ViewModel) {
    // The model is stored before the dirty bit is set, so the rebind triggered by that bit reads
    // the new value.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of property 10, the same id setVariable accepts, and then schedules
    // executeBindings.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered field, so any other localFieldId falls through to false.
        return onChangeViewModelIsWorkPlaceViewVisible((NonNullMutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsWorkPlaceViewVisible(NonNullMutableLiveData<Boolean> ViewModelIsWorkPlaceViewVisible, int fieldId) {
    // fieldId 0 means the LiveData value itself changed. Setting 0x1 makes the next pass reread
    // it, and returning true tells the base class to request that rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelIsWorkPlaceViewVisibleViewGONEViewVISIBLE = 0;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelIsWorkPlaceViewVisibleViewVISIBLEViewGONE = 0;
    NonNullMutableLiveData<Boolean> viewModelIsWorkPlaceViewVisible = null;
    Boolean viewModelIsWorkPlaceViewVisibleGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsWorkPlaceViewVisible = false;
    // The model is read outside the lock; a setViewModel that races with this pass sets its bit
    // again and triggers another pass.
    DetailViewModel viewModel = mViewModel;

    synchronized(this) {
        // Snapshots and clears the flags under the lock, so changes made during this pass set
        // fresh bits and schedule another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isWorkPlaceViewVisible
                    viewModelIsWorkPlaceViewVisible = viewModel.isWorkPlaceViewVisible();
                }
                // Registers the current LiveData, or null when there is no model, as field 0. This
                // replaces any earlier registration, so a previous model's LiveData no longer
                // marks this binding dirty.
                updateLiveDataRegistration(0, viewModelIsWorkPlaceViewVisible);


                // A null model, a null LiveData or a null value all reach safeUnbox as null, which
                // yields false; the work-place views then hide and notWorkLocContainer shows.
                if (viewModelIsWorkPlaceViewVisible != null) {
                    // read viewModel.isWorkPlaceViewVisible.getValue()
                    viewModelIsWorkPlaceViewVisibleGetValue = viewModelIsWorkPlaceViewVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isWorkPlaceViewVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsWorkPlaceViewVisible = ViewDataBinding.safeUnbox(viewModelIsWorkPlaceViewVisibleGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsWorkPlaceViewVisible) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isWorkPlaceViewVisible.getValue()) ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsWorkPlaceViewVisibleViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsWorkPlaceViewVisible) ? (View.GONE) : (View.VISIBLE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isWorkPlaceViewVisible.getValue()) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsWorkPlaceViewVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsWorkPlaceViewVisible) ? (View.VISIBLE) : (View.GONE));
        }
    }
    // Example: a value of true gives VISIBLE to bigMapContainer and mapImg and GONE to
    // notWorkLocContainer, and false swaps them. The views are touched only when bit 0x1, 0x2 or
    // 0x4 was set.
    if ((dirtyFlags & 0x7L) != 0) {

        this.bigMapContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsWorkPlaceViewVisibleViewVISIBLEViewGONE);
        this.mapImg.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsWorkPlaceViewVisibleViewVISIBLEViewGONE);
        this.notWorkLocContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsWorkPlaceViewVisibleViewGONEViewVISIBLE);
    }
  }
  /**
   * Starts as all ones, so the binding counts as pending until the first executeBindings clears
   * it.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
