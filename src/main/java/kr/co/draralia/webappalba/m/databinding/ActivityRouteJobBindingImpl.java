/*
 * Concrete binding that shows either the map or the detail fragment container based on a Boolean
 * LiveData read from RouteJobViewModel. Setting the model, a change of that LiveData, or
 * invalidateAll each sets a bit in dirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock, re-registers the LiveData observer and applies the two
 * visibilities. The list and footer containers are only looked up here and are never updated.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.BR;
import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.common.NonNullLiveData;
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteJobViewModel;

public class ActivityRouteJobBindingImpl extends ActivityRouteJobBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression go to fixed slots 3 and 4 of the
        // five-slot array that mapBindings fills. The bound root, detail and map containers take
        // slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer_fragment, 3);
        sViewsWithIds.put(R.id.list_fragment, 4);
    }

    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Pending-work bits: 0x1 means the observed Boolean LiveData changed, 0x2 means a new view
     * model was set, and 0x4 means a full invalidation. Any one of them makes executeBindings
     * recompute both visibilities.
     */
    private long dirtyFlags;

    public ActivityRouteJobBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityRouteJobBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // There is one observed local field, the LiveData registered in slot 0. The casts map slot
        // 2 to map, 4 to list, 1 to detail and 3 to footer, in the order the base constructor
        // declares its parameters.
        super(_bindingComponent, _root, 1
                , (androidx.fragment.app.FragmentContainerView) _bindings[2]
                , (androidx.fragment.app.FragmentContainerView) _bindings[4]
                , (androidx.fragment.app.FragmentContainerView) _bindings[1]
                , (androidx.fragment.app.FragmentContainerView) _bindings[3]
        );
        // -1 marks every bit, but invalidateAll below replaces it with 0x4, so the first pass is a
        // full bind.
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.mapFragment.setTag(null);
        this.detailFragment.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7, the viewModel variable, is accepted. Any other id returns false, telling the
        // caller this layout has no such variable.
        if (7 == variableId) {
            setViewModel((RouteJobViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeRouteData((kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRouteData(kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<Boolean> LiveData, int fieldId) {
        // Only a whole-object change marks bit 0x1; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags = dirtyFlags | 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RouteJobViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // BR id of the viewModel variable
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that arrives while
        // bindings run sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RouteJobViewModel viewModel = this.viewModel;
        NonNullLiveData<Boolean> viewModelShowDetail = null;
        Boolean viewModelShowDetailGetValue = null;
        boolean showDetail = false;
        int mapFragmentVisibility = 0;
        int detailFragmentVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // With no view model the LiveData stays null and the slot 0 registration is
                // dropped. safeUnbox then turns the null value into false, so the map shows and
                // the detail is hidden.
                if (viewModel != null) {
                    // read viewModel.showDetail
                    viewModelShowDetail = viewModel.getVisible();
                }
                updateLiveDataRegistration(0, viewModelShowDetail);

                if (viewModelShowDetail != null) {
                    // read viewModel.showDetail.getValue()
                    viewModelShowDetailGetValue = viewModelShowDetail.getValue();
                }

                showDetail = ViewDataBinding.safeUnbox(viewModelShowDetailGetValue);
                if ((dirtyFlags & 0x7L) != 0) {
                    if (showDetail) {
                            dirtyFlags |= 0x50L;
                    }
                    else {
                            dirtyFlags |= 0x28L;
                    }
                }

                // the map is hidden while the detail is shown
                mapFragmentVisibility = showDetail ? View.GONE : View.VISIBLE;
                detailFragmentVisibility = showDetail ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.mapFragment.setVisibility(mapFragmentVisibility);
            this.detailFragment.setVisibility(detailFragmentVisibility);
        }
    }
}
