/*
 * Wires a RouteJobViewModel to a layout of cards, rows and scroll views, showing two of its
 * LiveData strings in two text views. setViewModel sets a dirty bit and asks for a rebind.
 * executeBindings then reads the bits, re-registers observers on getSearchText() and
 * getInputText() through observer slots 0 and 1, and writes their values. When either LiveData
 * changes, onFieldChange routes by slot to a handler that sets that value's bit, so the next pass
 * refreshes only the text view fed by it. Every read and write of mDirtyFlags happens under the
 * instance lock.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.common.NonNullLiveData;
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData;
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteJobViewModel;

public class FragmentRouteLeadtimeBindingImpl extends FragmentRouteLeadtimeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids of views with no bound expressions to slots 3 to 15 of the array that
        // mapBindings fills. Slots 0 to 2 are not listed because they hold the root and the two
        // bound text views, which are found by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_leadtime_card, 3);
        sViewsWithIds.put(R.id.leadtime_icon, 4);
        sViewsWithIds.put(R.id.leadtime_info_icon, 5);
        sViewsWithIds.put(R.id.second_leadtime_card, 6);
        sViewsWithIds.put(R.id.first_leadtime_label, 7);
        sViewsWithIds.put(R.id.first_leadtime_divider, 8);
        sViewsWithIds.put(R.id.first_leadtime_scroll, 9);
        sViewsWithIds.put(R.id.second_leadtime_row, 10);
        sViewsWithIds.put(R.id.third_leadtime_card, 11);
        sViewsWithIds.put(R.id.second_leadtime_label, 12);
        sViewsWithIds.put(R.id.second_leadtime_divider, 13);
        sViewsWithIds.put(R.id.second_leadtime_scroll, 14);
        sViewsWithIds.put(R.id.third_leadtime_row, 15);
    }

    public FragmentRouteLeadtimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the array size, one entry per slot index 0 to 15 used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRouteLeadtimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields, matching the LiveData slots 0 and 1 that
        // executeBindings registers and onFieldChange switches on. Each cast must match the view
        // type at that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[10]
            , (ConstraintLayout) bindings[6]
            , (HorizontalScrollView) bindings[9]
            , (View) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (LinearLayout) bindings[15]
            , (View) bindings[13]
            , (ConstraintLayout) bindings[11]
            , (HorizontalScrollView) bindings[14]
            , (AppCompatTextView) bindings[12]
            , (AppCompatImageView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate the root and the two bound text views.
        this.firstLeadtimeText.setTag(null);
        this.secondLeadtimeText.setTag(null);
        this.firstLeadtimeRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 alone is enough because both masks in
                // executeBindings (0xd and 0xe) include it, so every text view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted. Any other id leaves the binding unchanged and returns
        // false.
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
            // Bit 0x4 is in both masks 0xd and 0xe, so a new view model refreshes both text views
            // and moves both observers to its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: slot 0 holds the
        // getSearchText() data and slot 1 the getInputText() data. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstLiveData((NonNullMutableLiveData) object, fieldId);
            case 1 :
                return onChangeSecondLiveData((NonNullMutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstLiveData(NonNullMutableLiveData FirstLiveData, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondLiveData(NonNullMutableLiveData SecondLiveData, int fieldId) {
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
            // Copying the flags and zeroing them under the lock lets changes that arrive during
            // this pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RouteJobViewModel viewModel = mViewModel;
        // Both values start as null, so a missing view model or LiveData passes null to setText.
        String firstLiveDataValue = null;
        String secondLiveDataGet = null;

        // 0xf covers all four bits. Example: if only slot 1 changed (flags 0x2), then 0x2 & 0xd is
        // 0 and 0x2 & 0xe is 0x2, so only getInputText() is re-read and only firstLeadtimeText is
        // set.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                NonNullLiveData viewModelFirstLiveData = null;
                if (viewModel != null) {
                    // read viewModel.firstLiveData
                    viewModelFirstLiveData = viewModel.getSearchText();
                }
                // Re-registering slot 0 moves the observer to the current LiveData, or drops it
                // when the view model or its getter gives null.
                updateLiveDataRegistration(0, viewModelFirstLiveData);

                if (viewModelFirstLiveData != null) {
                    firstLiveDataValue = (String) viewModelFirstLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                NonNullLiveData viewModelSecondLiveData = null;
                if (viewModel != null) {
                    // read viewModel.secondLiveData
                    viewModelSecondLiveData = viewModel.getInputText();
                }
                updateLiveDataRegistration(1, viewModelSecondLiveData);

                if (viewModelSecondLiveData != null) {
                    secondLiveDataGet = (String) viewModelSecondLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The getInputText() value goes to firstLeadtimeText, while the getSearchText() value
            // goes to secondLeadtimeText below.
            TextViewBindingAdapter.setText(this.firstLeadtimeText, secondLiveDataGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.secondLeadtimeText, firstLiveDataValue);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then overwrites this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firstLiveData
        flag 1 (0x2L): viewModel.secondLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
