/*
 * Drives a map search panel from a MapViewModel by observing four NonNullLiveData values from it
 * and writing them into five views. Each LiveData change, setViewModel or invalidateAll sets a bit
 * in mDirtyFlags and schedules a rebind. executeBindings then reads the bits, re-reads and
 * re-registers only the LiveData whose bits are set, and touches only the views that depend on
 * them. Bit 0x20 from invalidateAll is part of every mask, so a full invalidate refreshes every
 * view.
 */
package kr.co.draralia.webappalba.m.databinding;

import kr.co.draralia.webappalba.m.R;
import android.widget.LinearLayout;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import kr.co.draralia.webappalba.m.common.NonNullLiveData;
import kr.co.draralia.webappalba.m.map.albamap.AlbaMapBindingAdapterKt;
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel;

public class MapSearchJobkindLayoutBindingImpl extends MapSearchJobkindLayoutBinding  {

    /**
     * This is the same view the superclass receives as its last argument. It is held here as a
     * plain View so its background can follow the filter flag.
     */
    @NonNull
    private final View mboundView11;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills, for views that need a reference
     * but carry no expression. The array has 13 slots, 0 to 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.iv_search_icon, 5);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.iv_close, 6);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.tv_search_jobkind, 7);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.jobKindRecyclerView, 8);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.footerLayout, 9);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.rememberContainer, 10);
        sViewsWithIds.put(R.id.mapSearchContainer, 12);
    }

    /**
     * mapBindings walks the inflated root once into a 13-slot array, and the private constructor
     * unpacks that array.
     */
    public MapSearchJobkindLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MapSearchJobkindLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the number of observed slots, matching the localFieldIds 0 to 3 used
        // in onFieldChange and executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[12], (LinearLayout) bindings[11]);
        this.mboundView11 = (View) bindings[11];
        // Clears the tags that mapBindings used to locate the bound views. setRootTag then stores
        // this binding on the root so it can be found from there.
        this.iconImage.setTag(null);
        this.kindCountText.setTag(null);
        this.kindRowLayout.setTag(null);
        this.kindFooterLayout.setTag(null);
        this.mboundView11.setTag(null);
        setRootTag(root);
        // Marks everything pending so that the first pass writes all four view groups.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 rather than ORing it in. Because 0x20 sits in each of 0x31,
     * 0x32, 0x34 and 0x38, the next pass reruns every branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Stays true while any dirty bit is set, that is, until executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 7 is accepted, and it hands the object to setViewModel. Any other id stores nothing
     * and returns false.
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
     * Sets bit 0x10, which is in every mask, so the next pass reads and re-registers all four
     * LiveData from the new model. A null model leaves each LiveData null: the row goes GONE, the
     * text is set to null, the rotation gets 0.0, the full-map animation gets false and the
     * background is the plain drawable.
     */
    public void setViewModel(@Nullable kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 is isFullMap, 1 is
     * getPoiData, 2 is getVisibleFlag and 3 is getFilterActive. A true result means a dirty bit
     * was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelJobKindsAndYn((kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchPoiData((kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel.PoiData>) object, fieldId);
            case 2 :
                return onChangeViewModelVisibility((kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsHighlightTabFilterJob((kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-value change a LiveData reports, marks bit 0x1. Any other id
     * returns false and causes no rebind.
     */
    private boolean onChangeViewModelJobKindsAndYn(kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.Boolean> ViewModelJobKindsAndYn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects the 0x32 branch, which refreshes the icon rotation and the text.
     */
    private boolean onChangeViewModelSearchPoiData(kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel.PoiData> ViewModelSearchPoiData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects the 0x34 branch, which sets the row visibility.
     */
    private boolean onChangeViewModelVisibility(kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.Boolean> ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects the 0x38 branch, which sets the background of mboundView11.
     */
    private boolean onChangeViewModelIsHighlightTabFilterJob(kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.Boolean> ViewModelIsHighlightTabFilterJob, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // then sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapViewModel viewModel = mViewModel;
        // These defaults are written to a view only inside the branch that guards them, so a
        // skipped branch never pushes its default.
        int viewModelVisibilityViewGone = 0;
        Drawable viewModelIsHighlightTabFilterJobBackground = null;
        double viewModelSearchPoiDataIconCode = 0.0;
        boolean viewModelJobKindsAndYnGetValue = false;
        java.lang.String viewModelSearchPoiDataCategoryName = null;

        // 0x3f is the union of all six bits, and each inner mask is 0x30 (model or full
        // invalidate) plus one LiveData bit. Example: if only getVisibleFlag changes, the flags
        // are 0x4, so only the 0x34 branch runs and only kindRowLayout is touched.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                        NonNullLiveData<java.lang.Boolean> viewModelJobKindsAndYn = null;
                        if (viewModel != null) {
                            // read viewModel.jobKindsAndYn
                            viewModelJobKindsAndYn = viewModel.isFullMap();
                        }
                        // Registering on every pass moves the observer to whichever LiveData the
                        // current model returns, and drops it when the model is null.
                        updateLiveDataRegistration(0, viewModelJobKindsAndYn);

                    // safeUnbox turns a missing value into false, so a null model or a null value
                    // reads as false.
                    viewModelJobKindsAndYnGetValue = safeUnbox(viewModelJobKindsAndYn != null ? viewModelJobKindsAndYn.getValue() : null);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        NonNullLiveData<MapViewModel.PoiData> viewModelSearchPoiData = null;
                        if (viewModel != null) {
                            // read viewModel.searchPoiData
                            viewModelSearchPoiData = viewModel.getPoiData();
                        }
                        updateLiveDataRegistration(1, viewModelSearchPoiData);

                        MapViewModel.PoiData viewModelSearchPoiDataPoiData = null;
                        if (viewModelSearchPoiData != null) {
                            // read viewModel.searchPoiData.getValue()
                            viewModelSearchPoiDataPoiData = viewModelSearchPoiData.getValue();
                        }

                        // With no PoiData, the icon code stays 0.0 and the text stays null, and
                        // both are still applied below.
                        if (viewModelSearchPoiDataPoiData != null) {
                            // The distance feeds the image rotation below, and the address feeds
                            // kindCountText.
                            viewModelSearchPoiDataIconCode = viewModelSearchPoiDataPoiData.getDistance();
                            // read viewModel.searchPoiData.getValue().categoryName()
                            viewModelSearchPoiDataCategoryName = viewModelSearchPoiDataPoiData.getAddress();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        NonNullLiveData<java.lang.Boolean> viewModelVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.visibility
                            viewModelVisibility = viewModel.getVisibleFlag();
                        }
                        updateLiveDataRegistration(2, viewModelVisibility);

                        boolean viewModelVisibilityGetValue = safeUnbox(viewModelVisibility != null ? viewModelVisibility.getValue() : null);
                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewModelVisibilityGetValue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // View.VISIBLE is 0, the default here. So true shows kindRowLayout, while
                    // false (including a null value) hides it with GONE.
                    if (!viewModelVisibilityGetValue) {
                        viewModelVisibilityViewGone = android.view.View.GONE;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        NonNullLiveData<java.lang.Boolean> viewModelIsHighlightTabFilterJob = null;
                        if (viewModel != null) {
                            // read viewModel.isHighlightTabFilterJob
                            viewModelIsHighlightTabFilterJob = viewModel.getFilterActive();
                        }
                        updateLiveDataRegistration(3, viewModelIsHighlightTabFilterJob);

                        boolean viewModelIsHighlightTabFilterJobGetValue = safeUnbox(viewModelIsHighlightTabFilterJob != null ? viewModelIsHighlightTabFilterJob.getValue() : null);
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelIsHighlightTabFilterJobGetValue) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // highlighted and plain background drawables
                    Context context = this.mboundView11.getContext();
                    // False, which also results from a null model or value, picks the plain
                    // drawable.
                    int backgroundResId = viewModelIsHighlightTabFilterJobGetValue ? R.drawable.bg_map_term_highlight : R.drawable.bg_map_term_plain;
                    // The drawable is resolved with the context of the view it will be set on.
                    viewModelIsHighlightTabFilterJobBackground = AppCompatResources.getDrawable(context, backgroundResId);
                }
        }

        // Each write uses the same mask as the branch that computed its value, so a view changes
        // only when its input or the model changed.
        if ((dirtyFlags & 0x32L) != 0) {
            AlbaMapBindingAdapterKt.rotateImage(this.iconImage, viewModelSearchPoiDataIconCode);
            TextViewBindingAdapter.setText(this.kindCountText, viewModelSearchPoiDataCategoryName);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.kindRowLayout.setVisibility(viewModelVisibilityViewGone);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // animateMapFullMode runs on every pass whose flags include 0x1, 0x10 or 0x20, not
            // only when the flag value flips.
            AlbaMapBindingAdapterKt.animateMapFullMode(this.kindFooterLayout, viewModelJobKindsAndYnGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView11, viewModelIsHighlightTabFilterJobBackground);
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x20 before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
