/*
 * Keeps the route input screen in step with RouteJobViewModel. The searchText LiveData drives the
 * origin address text and whether the origin clear button shows, and inputText does the same for
 * the destination side. setViewModel and LiveData changes set bits in mDirtyFlags and schedule
 * executeBindings, which reads and clears the bits under the lock and then updates only the views
 * those bits cover. The two LiveData objects are registered as local fields 0 and 1, so a value
 * change arrives through onFieldChange and marks only its own side dirty. Card and row backgrounds
 * are applied only on the invalidateAll pass.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.common.NonNullLiveData;
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData;
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteJobViewModel;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class FragmentRouteInputRecentListBindingImpl extends FragmentRouteInputRecentListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    /**
     * Slots 10–15 hold views found by id, while slots 0–9 hold the root and the views carrying
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_fragment_container, 10);
        sViewsWithIds.put(R.id.recent_list_layout, 11);
        sViewsWithIds.put(R.id.right_icon, 12);
        sViewsWithIds.put(R.id.header_layout, 13);
        sViewsWithIds.put(R.id.swapButton, 14);
        sViewsWithIds.put(R.id.recent_route_list, 15);
    }
    private final FrameLayout mboundView0;

    public FragmentRouteInputRecentListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots cover indices 0–15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludedLayouts, sViewsWithIds));
    }
    private FragmentRouteInputRecentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two LiveData registrations that executeBindings makes with
        // updateLiveDataRegistration at indices 0 and 1.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[8]
            , (LinearLayout) bindings[13]
            , (ConstraintLayout) bindings[11]
            , (RecyclerView) bindings[15]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[14]
            , (FragmentContainerView) bindings[10]
            , (ConstraintLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (AppCompatImageView) bindings[12]
            );
        this.destinationClearButton.setTag(null);
        this.originClearButton.setTag(null);
        // Unlike the other bound views, the two address texts are left with fixed string tags
        // instead of null, which replaces the tag mapBindings read.
        this.destinationAddressText.setTag("destination_address");
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.originAddressText.setTag("origin_address");
        this.destinationCard.setTag(null);
        this.originCard.setTag(null);
        this.originDetailRow.setTag(null);
        this.destinationDetailCard.setTag(null);
        this.destinationDetailRow.setTag(null);
        setRootTag(root);
        // Sets 0x8, so the first pass applies the backgrounds and runs both address blocks,
        // because 0xd and 0xe each contain 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending 0x1, 0x2 or 0x4. That is harmless
                // because 0x8 alone reruns every branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((RouteJobViewModel) variable);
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
    public void setViewModel(RouteJobViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model rereads both LiveData fields and
            // moves both registrations to the new objects, but leaves the backgrounds untouched
            // since 0x8 is not set.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property id 7, the same id setVariable accepts, before scheduling
        // the rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration: 0 for searchText and 1
        // for inputText. Any other index is ignored.
        switch (localFieldId) {
            case 0 :
                return onOriginAddressChanged((NonNullMutableLiveData) object, fieldId);
            case 1 :
                return onDestinationAddressChanged((NonNullMutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onOriginAddressChanged(NonNullMutableLiveData ViewModelSearchTextRoute, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Returning true lets the base class schedule a
        // rebind, and false drops the event.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 falls only in the 0xd mask, so a searchText change refreshes only the
                    // origin text and origin clear button.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDestinationAddressChanged(NonNullMutableLiveData ViewModelInputTextRoute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 falls only in the 0xe mask, so an inputText change refreshes only the
                    // destination text and destination clear button.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // These locals start as null, 0 or false. Every view write below is guarded by the same
        // mask that computed its value, so a skipped branch's defaults are never written.
        long dirtyFlags = 0;
        String viewModelInputTextRouteGetValue = null;
        int viewModelDestinationClearButtonGoneViewVISIBLEViewGONE = 0;
        int viewModelOriginClearButtonGoneViewVISIBLEViewGONE = 0;
        String viewModelSearchTextRouteGetValue = null;
        NonNullLiveData viewModelSearchTextRouteAsLiveData = null;
        NonNullLiveData viewModelInputTextRouteAsLiveData = null;
        boolean viewModelInputTextRouteEmptyViewModelDestinationClearButtonGoneViewVISIBLEViewGONE = false;
        boolean viewModelSearchTextRouteEmptyViewModelOriginClearButtonGoneViewVISIBLEViewGONE = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets a fresh bit and leads to another pass instead of being lost.
            mDirtyFlags = 0;
        }
        RouteJobViewModel viewModel = mViewModel;
        // 0xf is the union of all four source bits, so a pass with none of them set computes
        // nothing.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchText
                        viewModelSearchTextRouteAsLiveData = viewModel.getSearchText();
                    }

                    // Called even when viewModel is null, passing null so that any earlier
                    // LiveData registration at index 0 is dropped. A different LiveData object
                    // replaces the old registration.
                    updateLiveDataRegistration(0, viewModelSearchTextRouteAsLiveData);

                    if (viewModelSearchTextRouteAsLiveData != null) {
                        // read viewModel.searchText.getValue()
                        viewModelSearchTextRouteGetValue = (String) viewModelSearchTextRouteAsLiveData.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.searchText.getValue())
                    viewModelSearchTextRouteEmptyViewModelOriginClearButtonGoneViewVISIBLEViewGONE = TextUtils.isEmpty(viewModelSearchTextRouteGetValue);
                // For example, if searchText holds null or "" then isEmpty is true, the local copy
                // gains 0x80 and the origin clear button gets View.GONE. A value such as "abc"
                // gives 0x40 and View.VISIBLE. These bits go only into the local copy, never into
                // mDirtyFlags.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSearchTextRouteEmptyViewModelOriginClearButtonGoneViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read TextUtils.isEmpty(viewModel.searchText.getValue()) ? View.GONE : View.VISIBLE
                    viewModelOriginClearButtonGoneViewVISIBLEViewGONE = ((viewModelSearchTextRouteEmptyViewModelOriginClearButtonGoneViewVISIBLEViewGONE) ? (View.GONE) : (View.VISIBLE));
            }
            // Follows the same steps for the destination side, using index 1, inputText, and 0x20
            // for empty or 0x10 for non-empty.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputText
                        viewModelInputTextRouteAsLiveData = viewModel.getInputText();
                    }

                    updateLiveDataRegistration(1, viewModelInputTextRouteAsLiveData);

                    if (viewModelInputTextRouteAsLiveData != null) {
                        // read viewModel.inputText.getValue()
                        viewModelInputTextRouteGetValue = (String) viewModelInputTextRouteAsLiveData.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.inputText.getValue())
                    viewModelInputTextRouteEmptyViewModelDestinationClearButtonGoneViewVISIBLEViewGONE = TextUtils.isEmpty(viewModelInputTextRouteGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelInputTextRouteEmptyViewModelDestinationClearButtonGoneViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read TextUtils.isEmpty(viewModel.inputText.getValue()) ? View.GONE : View.VISIBLE
                    viewModelDestinationClearButtonGoneViewVISIBLEViewGONE = ((viewModelInputTextRouteEmptyViewModelDestinationClearButtonGoneViewVISIBLEViewGONE) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // With a null view model both LiveData references stay null, so both texts are set to null
        // and both clear buttons become View.GONE.
        if ((dirtyFlags & 0xeL) != 0) {
            this.destinationClearButton.setVisibility(viewModelDestinationClearButtonGoneViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.destinationAddressText, viewModelInputTextRouteGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.originClearButton.setVisibility(viewModelOriginClearButtonGoneViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.originAddressText, viewModelSearchTextRouteGetValue);
        }
        // Only the invalidateAll bit reaches this block, so view model or text changes never
        // redraw these backgrounds. originDetailRow passes null for the last two arguments, where
        // the other views pass a color string and 1.0f.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdaptersKt.setRoundedBackground(this.destinationCard, 6.0f, 6.0f, 6.0f, 6.0f, "#ffffff", "#d3dae6", 1.0f);
            BindingAdaptersKt.setRoundedBackground(this.originCard, 6.0f, 0.0f, 6.0f, 0.0f, "#fff230", "#ffe000", 1.0f);
            BindingAdaptersKt.setRoundedBackground(this.originDetailRow, 0f, 0f, 20f, 20f, "#ffffff", null, null);
            BindingAdaptersKt.setRoundedBackground(this.destinationDetailCard, 6.0f, 6.0f, 6.0f, 6.0f, "#ffffff", "#d3dae6", 1.0f);
            BindingAdaptersKt.setRoundedBackground(this.destinationDetailRow, 6.0f, 0.0f, 6.0f, 0.0f, "#3396fe", "#006fff", 1.0f);
        }
    }
    /**
     * All bits are set here only until the constructor's invalidateAll replaces them with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
