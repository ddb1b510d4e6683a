/*
 * Binds the map terms layout to a MapViewModel, showing or hiding two views according to the
 * model's list flag. Calling setViewModel, or a change in the observed list-flag LiveData, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then copies and clears the bits under
 * the lock, re-registers the observer on the current LiveData and applies the flag. Bit 0x1 marks
 * a LiveData change, 0x2 a new view model and 0x4 a full invalidation.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.common.NonNullLiveData;
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData;
import kr.co.draralia.webappalba.m.map.albamap.AlbaMapBindingAdapterKt;
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel;

public class MapTermLayoutBindingImpl extends MapTermLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_layout, 2);
        sViewsWithIds.put(R.id.rootLayout_2, 3);
        sViewsWithIds.put(R.id.contentText, 4);
        sViewsWithIds.put(R.id.countText_2, 5);
        sViewsWithIds.put(R.id.titleText_4, 6);
        sViewsWithIds.put(R.id.termsContainer, 7);
    }

    public MapTermLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MapTermLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0 holds the list-flag LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[0]
            , (ConstraintLayout) bindings[3]
            );
        // Both views carried binding tags that mapBindings read; those tags are cleared now that
        // the views are held in fields.
        this.toggleLayout.setTag(null);
        this.containerFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the same id that setViewModel reports. Any other id leaves the binding unchanged
        // and returns false.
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
                // 0x4 is the invalidate bit. It falls under the 0x7 mask in executeBindings, so
                // the next pass re-reads everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the list-flag LiveData registered in executeBindings.
                return onChangeData((NonNullMutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(NonNullMutableLiveData Data, int fieldId) {
        // A LiveData change arrives with field id 0. In that case the 0x1 bit is set and true is
        // returned, so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MapViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model as changed, which also makes the next pass re-read its list
            // flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a flag set during the pass schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapViewModel viewModel = this.viewModel;
        boolean viewModelListFlag = false;
        int containerVisibility = 0;

        // 0x7 covers a list-flag change, a new view model and a full invalidation; any one of them
        // re-reads the flag.
        if ((dirtyFlags & 0x7L) != 0) {
            NonNullLiveData listFlag = null;
            if (viewModel != null) {
                listFlag = viewModel.getListFlag();
            }
            // Moves the observer to the current LiveData, or drops it when the view model is null.
            updateLiveDataRegistration(0, listFlag);
            // safeUnbox turns a null value into false. With no view model, both views are
            // therefore set as if the flag were off.
            viewModelListFlag = safeUnbox(listFlag != null ? (Boolean) listFlag.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                // records which branch of the visibility expression was taken
                dirtyFlags |= viewModelListFlag ? 0x10L : 0x8L;
            }
            // Example: a flag of true gives VISIBLE; false or missing gives GONE for the root
            // frame.
            containerVisibility = viewModelListFlag ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // toggleLayout goes through the adapter with the raw flag, while containerFrame, the
            // root at slot 0, gets the computed visibility.
            AlbaMapBindingAdapterKt.applyVisibility(this.toggleLayout, viewModelListFlag);
            this.containerFrame.setVisibility(containerVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
