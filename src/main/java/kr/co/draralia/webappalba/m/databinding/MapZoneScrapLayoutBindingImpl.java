/*
 * Binds the map zone scrap layout to a MapViewModel through two Boolean LiveData flags. The move
 * flag drives rightLayout through a binding adapter, and the loading flag hides contentLayout.
 * Each input sets its own bit in mDirtyFlags: 0x1 for the move flag, 0x2 for the loading flag, 0x4
 * for the view model and 0x8 for invalidation. executeBindings uses masks so each view is updated
 * only when one of its inputs changed. Observers are registered inside executeBindings, so a flag
 * change is seen only after a pass has run with a non-null view model.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.common.NonNullLiveData;
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData;
import kr.co.draralia.webappalba.m.map.albamap.AlbaMapBindingAdapterKt;
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel;

public class MapZoneScrapLayoutBindingImpl extends MapZoneScrapLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_4, 3);
        sViewsWithIds.put(R.id.icon_view_3, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.header_layout, 6);
        sViewsWithIds.put(R.id.titleText_7, 7);
    }

    public MapZoneScrapLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MapZoneScrapLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 for the move-flag LiveData and slot 1 for the loading-flag
        // LiveData.
        super(bindingComponent, root, 2
            , (TextView) bindings[7]
            , (LinearLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (View) bindings[3]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[5]
            );
        // Clears the binding tags that mapBindings read on the three tag-bound views.
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 7, the id that setViewModel reports; any other id returns
        // false.
        if (7 == variableId) {
            setViewModel((MapViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate bit. It lies in both 0xd and 0xe, so a full pass refreshes
                // both views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot number that was passed to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeData((NonNullMutableLiveData) object, fieldId);
            case 1 :
                return onChangeSecondData((NonNullMutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(NonNullMutableLiveData Data, int fieldId) {
        // Field id 0 is what a LiveData change reports; it sets the move-flag bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondData(NonNullMutableLiveData SecondData, int fieldId) {
        // Sets the loading-flag bit 0x2 for a change on observer slot 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MapViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in both masks, because a new model replaces the source of both flags.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive mid-pass set fresh
            // bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapViewModel viewModel = this.viewModel;
        boolean viewModelMoveFlag = false;
        int contentVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd combines the move flag 0x1, the view model 0x4 and invalidation 0x8. Example: a
            // loading-flag change alone gives 0x2, which misses this mask, so the move flag is not
            // re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                NonNullLiveData moveFlag = null;
                if (viewModel != null) {
                    moveFlag = viewModel.getMoveFlag();
                }
                // Points observer slot 0 at the current LiveData, or clears it when there is none.
                updateLiveDataRegistration(0, moveFlag);
                // safeUnbox maps a null value to false.
                viewModelMoveFlag = safeUnbox(moveFlag != null ? (Boolean) moveFlag.getValue() : null);
            }
            // 0xe combines the loading flag 0x2, the view model 0x4 and invalidation 0x8.
            if ((dirtyFlags & 0xeL) != 0) {
                NonNullLiveData loadingFlag = null;
                if (viewModel != null) {
                    loadingFlag = viewModel.getLoadingFlag();
                }
                updateLiveDataRegistration(1, loadingFlag);
                boolean viewModelLoadingFlag = safeUnbox(loadingFlag != null ? (Boolean) loadingFlag.getValue() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    // records which branch of the visibility expression was taken
                    dirtyFlags |= viewModelLoadingFlag ? 0x20L : 0x10L;
                }
                // The mapping is inverted: loading true hides contentLayout (GONE), while false or
                // no view model shows it.
                contentVisibility = viewModelLoadingFlag ? View.GONE : View.VISIBLE;
            }
        }
        // Uses the same mask as the read, so viewModelMoveFlag is applied only when it was
        // recomputed. Otherwise it would still hold its default of false.
        if ((dirtyFlags & 0xdL) != 0) {
            AlbaMapBindingAdapterKt.applyVisibility(this.rightLayout, viewModelMoveFlag);
        }
        // Same reasoning: if contentVisibility was not computed, it still holds its default of 0,
        // which is View.VISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
