/*
 * Keeps the PreferJobMessagePopUp's visibility in step with the tab-count LiveData of the bound
 * DetailViewModel. setModel, which is also reached through setVariable with id 7, stores the model
 * and sets dirty bit 0x2. A value change in the observed LiveData sets bit 0x1 through
 * onFieldChange, and invalidateAll sets bit 0x4. invalidateAll and setModel request a rebind
 * directly, while onFieldChange returning true lets the base class do so. executeBindings then
 * snapshots and clears the flags, re-registers the observer on the model's current LiveData and
 * applies the popup visibility.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;

import kr.co.draralia.webappalba.m.common.NonNullLiveData;
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData;
import kr.co.draralia.webappalba.m.customview.CustomScrollView;
import kr.co.draralia.webappalba.m.detail.common.DetailViewModel;
import kr.co.draralia.webappalba.m.detail.popup.PreferJobMessagePopUp;

public class DetailMainViewLayoutBindingImpl extends DetailMainViewLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 0 and 1 have no entry: the root FrameLayout sits at 0 and the popup at 1, and
        // the constructor still reads both from the array.
        sViewsWithIds.put(R.id.bottom_apply_binding, 2);
        sViewsWithIds.put(R.id.title_layout_2, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.view_container, 5);
        sViewsWithIds.put(R.id.list, 6);
        sViewsWithIds.put(R.id.top_container, 7);
        sViewsWithIds.put(R.id.list_header, 8);
        sViewsWithIds.put(R.id.bottom_container, 9);
    }

    public DetailMainViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DetailMainViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 here, reserving the single observable slot 0 that executeBindings
        // uses for the tab-count LiveData.
        super(bindingComponent, root, 1
            , (bindings[2] != null) ? DetailBottomApplyLayoutBinding.bind((View) bindings[2]) : null
            , (FrameLayout) bindings[0]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (PreferJobMessagePopUp) bindings[1]
            , (RecyclerView) bindings[6]
            , (CustomScrollView) bindings[4]
            , (LinearLayout) bindings[7]
            , (bindings[3] != null) ? JobDetailTitleLayoutBinding.bind((View) bindings[3]) : null
            , (FrameLayout) bindings[5]
            );
        // Clears the lookup tags of the two views taken from the array without an id entry.
        this.mainFrame.setTag(null);
        this.preferJobPopup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It falls inside the 0x7 mask, so executeBindings
                // recomputes the popup visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the variable id that setModel also reports through notifyPropertyChanged; any other
        // id is rejected with false.
        if (7 == variableId) {
            setModel((DetailViewModel) variable);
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
    public void setModel(DetailViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 records a new model, so the next pass re-reads its LiveData even when the
            // tab count itself has not changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((NonNullMutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(NonNullMutableLiveData Model, int fieldId) {
        // fieldId 0 marks a change of the LiveData value itself. Other ids return false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailViewModel model = mModel;
        // This default is never applied when no bit in 0x7 is set, because the view is left
        // untouched in that case.
        int preferJobPopupVisibility = View.VISIBLE;

        if ((dirtyFlags & 0x7L) != 0) {
            NonNullLiveData modelTabCountLiveData;
            if (model != null) {
                modelTabCountLiveData = model.getTabCountLiveData();
            } else {
                modelTabCountLiveData = null;
            }
            // Moves the observer in slot 0 to the current model's LiveData, dropping the one on a
            // previous model; a null argument just unregisters it.
            updateLiveDataRegistration(0, modelTabCountLiveData);

            // the popup is shown only while the tab count is 0
            boolean noTabs = ViewDataBinding.safeUnbox(modelTabCountLiveData != null ? (Integer) modelTabCountLiveData.getValue() : null) == 0;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= noTabs ? 0x10L : 0x8L;
            }
            // Example: a count of 3 gives noTabs false and the popup GONE. A null model or a null
            // value unboxes to 0, so the popup stays VISIBLE.
            if (!noTabs) {
                preferJobPopupVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.preferJobPopup.setVisibility(preferJobPopupVisibility);
        }
    }

    /**
     * Replaced by the constructor's invalidateAll, so after construction only bit 0x4 is set.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
