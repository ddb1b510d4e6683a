/*
 * Switches between two fragment containers of the search popup based on the view model's reload
 * flag, and keeps the included input layout's binding in step with this one. A model change or a
 * reload-flag change sets a dirty bit and schedules a rebind. executeBindings recomputes both
 * visibilities when any such bit is set, then always runs the included binding's pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to laySearch too, so the
 * two behave as one binding.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.draralia.webappalba.m.common.NonNullLiveData;
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel;

public class MapSearchPopMainLayoutBindingImpl extends MapSearchPopMainLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 4 entries match the 4 slots. The input layout is included under slot 0 (the root),
        // and its binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] { "map_search_popup_input_layout" }, new int[] { 3 }, new int[] { kr.co.draralia.webappalba.m.R.layout.map_search_popup_input_layout });
        sViewsWithIds = null;
    }

    public MapSearchPopMainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MapSearchPopMainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for laySearch and 1 for the reload-flag LiveData.
        super(bindingComponent, root, 2
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (kr.co.draralia.webappalba.m.databinding.MapSearchPopupInputLayoutBinding) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.fragmentTopContainer.setTag(null);
        // Makes laySearch a child of this binding so its rebind requests are routed through this
        // one.
        setContainedBinding(this.laySearch);
        this.popupFramelayoutContainer.setTag(null);
        this.popupLayoutContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 is in the 0xe mask, so the next pass recomputes both visibilities. The included
     * binding keeps its own flags and is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        laySearch.invalidateAll();
        requestRebind();
    }

    /**
     * Also returns true while laySearch has work, so callers waiting on this binding see the
     * included layout's pending state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (laySearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 7 is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in 0xe, so replacing the model re-reads the reload flag and re-registers its
     * observer.
     */
    public void setViewModel(@Nullable kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Forwarded so that laySearch observes under the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        laySearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is laySearch, and slot 1 is the reload flag registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeLaySearch((kr.co.draralia.webappalba.m.databinding.MapSearchPopupInputLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsFilterReloaded((kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is outside 0xe, so a laySearch change recomputes no visibility. The pass still ends
     * with executeBindingsOn(laySearch).
     */
    private boolean onChangeLaySearch(kr.co.draralia.webappalba.m.databinding.MapSearchPopupInputLayoutBinding LaySearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass re-read the flag.
     */
    private boolean onChangeViewModelIsFilterReloaded(kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.Boolean> ViewModelIsFilterReloaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        MapViewModel viewModel = mViewModel;
        int fragmentTopContainerVisibility = 0;
        int popupFramelayoutContainerVisibility = 0;

        // Example: the flag turns true, giving 0x2, and 0x2 & 0xe is nonzero. The top container
        // becomes VISIBLE (0) and the popup container GONE. A null model reads as false, which
        // shows the popup container and hides the top one.
        if ((dirtyFlags & 0xeL) != 0) {
                NonNullLiveData<java.lang.Boolean> viewModelIsFilterReloaded = null;
                if (viewModel != null) {
                    // read viewModel.isFilterReloaded
                    viewModelIsFilterReloaded = viewModel.getReloadFlag();
                }
                // Registering on each pass follows the LiveData of the current model, and drops
                // the observer when the model is null.
                updateLiveDataRegistration(1, viewModelIsFilterReloaded);

                boolean viewModelIsFilterReloadedGetValue = safeUnbox(viewModelIsFilterReloaded != null ? viewModelIsFilterReloaded.getValue() : null);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelIsFilterReloadedGetValue) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }
            // the top container shows while the filter is reloaded, the popup container otherwise
            popupFramelayoutContainerVisibility = (viewModelIsFilterReloadedGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            if (!viewModelIsFilterReloadedGetValue) {
                fragmentTopContainerVisibility = android.view.View.GONE;
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            this.fragmentTopContainer.setVisibility(fragmentTopContainerVisibility);
            this.popupFramelayoutContainer.setVisibility(popupFramelayoutContainerVisibility);
        }
        // Runs on every pass, outside the flag checks, so the included layout's own pending
        // changes are applied even when this binding has none.
        androidx.databinding.ViewDataBinding.executeBindingsOn(laySearch);
    }
    /**
     * The constructor's invalidateAll replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
