/*
 * Binds the cell to a DetailViewModel, toggling three views from its boolean LiveData and styling
 * five views with fixed values. setViewModel sets bit 0x2, a change in the observed LiveData sets
 * bit 0x1 through onFieldChange, and invalidateAll sets bit 0x4. executeBindings takes and clears
 * the flags under the lock and recomputes visibility when any of the three bits is set. It
 * re-applies the backgrounds only on bit 0x4. The LiveData registration is redone on every
 * visibility pass, so replacing the model moves observation to the new model's data.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class DetailWorkPlaceCellLayoutBindingImpl extends DetailWorkPlaceCellLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen ids fill slots 6 to 22. Slots 0 to 5 come from binding tags, which the
        // constructor clears on the six views holding them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.tv_subtitle, 7);
        sViewsWithIds.put(R.id.ivPhoto, 8);
        sViewsWithIds.put(R.id.layout_summary, 9);
        sViewsWithIds.put(R.id.tv_count, 10);
        sViewsWithIds.put(R.id.tvValue2, 11);
        sViewsWithIds.put(R.id.frame_image, 12);
        sViewsWithIds.put(R.id.description_text_view, 13);
        sViewsWithIds.put(R.id.close_image_view, 14);
        sViewsWithIds.put(R.id.ivNext, 15);
        sViewsWithIds.put(R.id.line, 16);
        sViewsWithIds.put(R.id.ivHeart, 17);
        sViewsWithIds.put(R.id.layout_info, 18);
        sViewsWithIds.put(R.id.divider2, 19);
        sViewsWithIds.put(R.id.layout_row, 20);
        sViewsWithIds.put(R.id.layout_detail, 21);
        sViewsWithIds.put(R.id.rv_images, 22);
    }

    public DetailWorkPlaceCellLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DetailWorkPlaceCellLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0, which updateLiveDataRegistration uses below.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (View) bindings[16]
            , (View) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            );
        this.layoutTerm.setTag(null);
        this.ivMark.setTag(null);
        this.layoutBox.setTag(null);
        this.tvValue1.setTag(null);
        this.layoutExtra.setTag(null);
        this.layoutTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted. Any other id returns false and stores nothing.
        if (7 == variableId) {
            setViewModel((kr.co.draralia.webappalba.m.detail.common.DetailViewModel) variable);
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
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so a pending 0x1 or 0x2 is dropped. Nothing is lost,
                // because 0x4 also triggers the visibility work.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((kr.co.draralia.webappalba.m.common.NonNullMutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(kr.co.draralia.webappalba.m.common.NonNullMutableLiveData ViewModelData, int fieldId) {
        // Only field id 0 marks bit 0x1. Returning true makes ViewDataBinding request a rebind,
        // while false leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(kr.co.draralia.webappalba.m.detail.common.DetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of variable 7, the same id setVariable accepts, then schedules the
        // rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelDataGet = null;
        kr.co.draralia.webappalba.m.common.NonNullLiveData viewModelData = null;
        kr.co.draralia.webappalba.m.detail.common.DetailViewModel viewModel = mViewModel;
        int viewModelDataViewVISIBLEViewGONE = 0;
        int viewModelDataViewGONEViewVISIBLE = 0;

        // The mask covers all three bits. Example: after setViewModel alone the copy is 0x2, so
        // visibility is recomputed but the 0x4 background block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                viewModelData = viewModel.getBoolLiveData();
            }

            // Replaces whatever slot 0 observed before, and with a null model it stops observing.
            // LiveData changes arrive only once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, viewModelData);

            if (viewModelData != null) {
                viewModelDataGet = (java.lang.Boolean) viewModelData.getValue();
            }
            // A null model, null LiveData or null value each unbox to false. Before a model is
            // set, layoutExtra therefore shows and layoutTerm and ivMark are hidden.
            boolean viewModelDataValue = ViewDataBinding.safeUnbox(viewModelDataGet);
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= viewModelDataValue ? 0x50L : 0x28L;
            }
                // Worked values: true gives layoutExtra GONE and layoutTerm and ivMark
                // VISIBLE; false gives the reverse.
                if (viewModelDataValue) {
                    viewModelDataViewGONEViewVISIBLE = View.GONE;
                } else {
                    viewModelDataViewGONEViewVISIBLE = View.VISIBLE;
                }
                if (viewModelDataValue) {
                    viewModelDataViewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    viewModelDataViewVISIBLEViewGONE = View.GONE;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.layoutTerm.setVisibility(viewModelDataViewVISIBLEViewGONE);
            this.ivMark.setVisibility(viewModelDataViewVISIBLEViewGONE);
            this.layoutExtra.setVisibility(viewModelDataViewGONEViewVISIBLE);
        }
        // The backgrounds depend on no variable, so only a full rebind re-applies them. A data
        // change after the first pass leaves them untouched.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdaptersKt.setRoundedBackground(this.layoutTerm, 4f, 4f, 4f, 4f, "#ffffff", "#d5d9df", 1f);
            BindingAdaptersKt.setRoundedBackground(this.layoutBox, 8f, 8f, 8f, 8f, "#ffffff", "#d5d9df", 1f);
            BindingAdaptersKt.setRoundedBackground(this.tvValue1, 4f, 4f, 4f, 4f, "#f7f8fa", null, null);
            BindingAdaptersKt.setRoundedBackground(this.layoutExtra, 8f, 8f, 8f, 8f, "#f9fbfe", "#f2f6fc", 1f);
            BindingAdaptersKt.setRoundedBackground(this.layoutTop, 16f, 16f, 16f, 16f, "#ffffff", null, null);
        }
    }
    // dirty flag: 0x1 view model data changed, 0x2 view model set, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
