/*
 * Binds a map marker layout to a MapViewModel with one live rule: infoLayout is GONE while the
 * view model's loadingFlag LiveData holds true and VISIBLE otherwise. Bits in mDirtyFlags record
 * why a rebind is needed: 0x1 means the LiveData changed, 0x2 a new view model was set, 0x4
 * invalidateAll was called. executeBindings takes and clears the bits, registers the LiveData
 * again in slot 0 and sets the visibility. The other fifteen views are only located and stored.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.BR;
import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.common.NonNullLiveData;
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData;
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel;

public class AlbamapMapMarkerLayoutBindingImpl extends AlbamapMapMarkerLayoutBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 15 are found by id. Slot 0 (marker layout, the root) and slot 1 (info layout)
        // are tagged.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.member_icon, 2);
        // The constructor picks each view by these slot numbers; for example main_layout at 3
        // becomes mainLayout.
        sViewsWithIds.put(R.id.main_layout, 3);
        sViewsWithIds.put(R.id.iv_like_off, 4);
        sViewsWithIds.put(R.id.title_4, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.blind_view, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.directionBtn, 9);
        sViewsWithIds.put(R.id.directionTxt, 10);
        sViewsWithIds.put(R.id.roundMapBack, 11);
        sViewsWithIds.put(R.id.mapShot, 12);
        sViewsWithIds.put(R.id.thumbnail, 13);
        sViewsWithIds.put(R.id.mapZoomMove, 14);
        sViewsWithIds.put(R.id.mapContainer, 15);
    }

    public AlbamapMapMarkerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 slots: two tagged views plus fourteen id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private AlbamapMapMarkerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the loadingFlag LiveData. The title field receives the
        // view with id title_4 (slot 5).
        super(bindingComponent, root, 1, (LinearLayout) bindings[7], (AppCompatImageView) bindings[8],
                (View) bindings[6], (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[4],
                (FrameLayout) bindings[3], (FrameLayout) bindings[0], (AppCompatImageView) bindings[2],
                (TextView) bindings[5], (AppCompatImageView) bindings[9], (TextView) bindings[10],
                (View) bindings[11], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[13],
                (View) bindings[14], (FrameLayout) bindings[15]);
        // Clears the binding tags on the two tagged views, the info layout and the root, after
        // mapping.
        this.infoLayout.setTag(null);
        this.markerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((NonNullMutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(NonNullMutableLiveData Data, int fieldId) {
        switch (fieldId) {
            // A whole-value change sets bit 0x1 and returns true to schedule a rebind; other field
            // ids return false.
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the viewModel variable, the same id passed to notifyPropertyChanged; any other
        // id returns false.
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(MapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the new model's loadingFlag and move the slot 0
            // observer onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a LiveData change that lands during a pass sets a new
        // bit rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapViewModel viewModel = mViewModel;
        int infoLayoutVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            NonNullLiveData viewModelLoadingFlag = null;
            if (viewModel != null) {
                viewModelLoadingFlag = viewModel.getLoadingFlag();
            }
            // Passing null clears any observer left over from an earlier view model.
            updateLiveDataRegistration(0, viewModelLoadingFlag);
            // safeUnbox turns a null Boolean into false. Example: with no view model, or with a
            // LiveData holding null, loadingFlag is false and infoLayout becomes View.VISIBLE;
            // with true it becomes View.GONE.
            boolean loadingFlag = ViewDataBinding.safeUnbox(viewModelLoadingFlag != null ? (Boolean) viewModelLoadingFlag.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (loadingFlag) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // viewModel.loadingFlag ? View.GONE : View.VISIBLE
            infoLayoutVisibility = loadingFlag ? View.GONE : View.VISIBLE;
        }
        // Any of the three input bits means the visibility was recomputed, so it is written to the
        // view.
        if ((dirtyFlags & 0x7L) != 0) {

            this.infoLayout.setVisibility(infoLayoutVisibility);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
