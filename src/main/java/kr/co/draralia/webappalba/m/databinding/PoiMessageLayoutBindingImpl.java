/*
 * Keeps a POI message view in step with a MapViewModel: one LiveData shows or hides the container,
 * and another supplies the POI title, the address and a type that picks the icon. setViewModel and
 * the two LiveData observers only set bits in dirtyFlags and ask for a rebind. executeBindings
 * later snapshots and clears those bits and refreshes only the views whose inputs changed. Bit 0x1
 * marks the visibility data, 0x2 the POI data, 0x4 the view model and 0x8 a full invalidation.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import kr.co.draralia.webappalba.m.common.NonNullLiveData;
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData;
import kr.co.draralia.webappalba.m.map.albamap.AlbaMapBindingAdapterKt;
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel;

public class PoiMessageLayoutBindingImpl extends PoiMessageLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No view is looked up by ID; all five slots of the bindings array come from mapBindings' own
     * walk of the tree.
     */
    private static final SparseIntArray viewIdMap = null;
    private final TextView nameView;
    private long dirtyFlags = -1;

    /**
     * Local field indices passed to updateLiveDataRegistration; onFieldChange receives the same
     * index back when that LiveData changes.
     */
    private static final int POSITION_OF_VISIBILITY_DATA = 0;
    private static final int POSITION_OF_POI_DATA = 1;

    public PoiMessageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private PoiMessageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, which matches the two POSITION_OF
        // constants.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Slot 4 is a text view that the parent class does not expose; it shows the POI title
        // through setPoiText.
        this.nameView = (android.widget.TextView) bindings[4];
        // Each mapped view's tag is cleared once the bindings array has been built.
        this.nameView.setTag(null);
        this.icon.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the view-model variable, the same id that setViewModel passes to
        // notifyPropertyChanged; a non-null value that is not a MapViewModel makes the cast throw.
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
        if (dirtyFlags != 0) {
            return true;
        }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning replaces any pending bits, but 0x8 lies inside both the 0xd and 0xe masks,
            // so the next bind refreshes visibility and POI content alike.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData change by the local field index it was registered under; an unknown
        // index returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onVisibilityDataChanged((NonNullMutableLiveData) object, fieldId);
            case 1 :
                return onPoiDataChanged((NonNullMutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onVisibilityDataChanged(NonNullMutableLiveData object, int fieldId) {
        // Only field id 0 sets the visibility bit 0x1; any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPoiDataChanged(NonNullMutableLiveData object, int fieldId) {
        // The same rule applies to the POI data, which sets bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public void setViewModel(MapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x4 lies in both masks because both LiveData values are read from the model, so
        // swapping models refreshes every bound view.
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a change that arrives
        // during the bind sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null view model leaves both LiveData references null: visibility unboxes to false and
        // the POI fields stay null.
        kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel viewModel = mViewModel;
        java.lang.String viewModelPoiTitle = null;
        java.lang.String viewModelPoiAddress = null;
        android.graphics.drawable.Drawable viewModelPoiIcon = null;
        int viewModelPoiMessageVisibleViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPoiMessageVisible = false;
        boolean viewModelPoiDataEqualsIgnoreCaseHot = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers the visibility data, the view model and a full invalidation; a
            // change to the POI data alone skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.poiMessageVisible
                    {
                        NonNullLiveData poiMessageVisible = null;
                        if (viewModel != null) {
                            poiMessageVisible = viewModel.getPoiMessageVisible();
                        }
                        // Re-registering on every pass points the observer at slot 0 to the
                        // current model's LiveData, so replacing the model also moves the
                        // observation.
                        updateLiveDataRegistration(POSITION_OF_VISIBILITY_DATA, poiMessageVisible);
                        // safeUnbox turns a null value into false, so a missing flag hides the
                        // container.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPoiMessageVisible = ViewDataBinding.safeUnbox(
                            poiMessageVisible != null ? (Boolean) poiMessageVisible.getValue() : null
                        );
                    }
                if ((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelPoiMessageVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // Example: a LiveData value of true gives VISIBLE; false or null gives GONE.
                    viewModelPoiMessageVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPoiMessageVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Mask 0xe covers the POI data, the view model and a full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.poiData
                    {
                        NonNullLiveData poiData = null;
                        MapViewModel.PoiData poiDataValue = null;
                        String poiType = null;
                        if (viewModel != null) {
                            poiData = viewModel.getPoiData();
                        }
                        // Observing slot 1 means each new PoiData value sets bit 0x2 through
                        // onPoiDataChanged.
                        updateLiveDataRegistration(POSITION_OF_POI_DATA, poiData);
                        if (poiData != null) {
                            poiDataValue = (MapViewModel.PoiData) poiData.getValue();
                        }
                        // A null PoiData leaves the title, the address and the type all null.
                        if (poiDataValue != null) {
                            viewModelPoiAddress = poiDataValue.getAddress();
                            viewModelPoiTitle = poiDataValue.getTitle();
                            poiType = poiDataValue.getDescription();
                        }
                        // The match ignores case, so a description of "HOT" or "Hot" counts; null
                        // or any other text does not.
                        if(poiType != null) {
                            viewModelPoiDataEqualsIgnoreCaseHot = poiType.equalsIgnoreCase("hot");
                        }
                    }
                if ((dirtyFlags & 0xeL) != 0) {
                    if(viewModelPoiDataEqualsIgnoreCaseHot) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // a "hot" POI gets its own icon drawable
                    viewModelPoiIcon = AppCompatResources.getDrawable(icon.getContext(), ((viewModelPoiDataEqualsIgnoreCaseHot) ? (kr.co.draralia.webappalba.m.R.drawable.ic_poi_hot) : (kr.co.draralia.webappalba.m.R.drawable.ic_poi_univ)));
            }
        }
        // The title goes to two views, nameView through setPoiText and titleView through
        // setPoiPadding; the address goes to subtitleView.
        if ((dirtyFlags & 0xeL) != 0) {
            AlbaMapBindingAdapterKt.setPoiText(this.nameView, viewModelPoiTitle);
            // The drawable is resolved even when no POI data exists, so an empty or non-hot POI
            // still gets the ic_poi_univ background.
            ViewBindingAdapter.setBackground(this.icon, viewModelPoiIcon);
            AlbaMapBindingAdapterKt.setPoiPadding(this.titleView, viewModelPoiTitle);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelPoiAddress);
        }
        // Visibility is applied only when its own inputs changed, so an update to the POI data
        // alone leaves the container's visibility as it was.
        if ((dirtyFlags & 0xdL) != 0) {
            this.container.setVisibility(viewModelPoiMessageVisibleViewVISIBLEViewGONE);
        }
    }
}
