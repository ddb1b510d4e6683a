/*
 * Binds a SignViewModel to a layout with two account lists and a keep-login checkbox. The view
 * model's getBrandItems list feeds listRecycler through SignBindingAdapters.submitAccounts, and
 * primaryGroup is shown only while that list has items. getBrandChoices likewise feeds
 * itemsRecycler through submitAccountList and controls secondaryGroup. getKeepLogin is bound both
 * ways to checkBox. Changes only set bits in mDirtyFlags under a lock, and executeBindings later
 * re-reads and re-registers each source whose own bit, the view-model bit 0x8 or the full-refresh
 * bit 0x10 is set.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.sign.SignBindingAdapters;
import kr.co.draralia.webappalba.m.sign.ui.SignViewModel;

public class SignSimpleLayoutBindingImpl extends SignSimpleLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 6 to 11 are found by id, while slots 0 to 5 are matched by tag and cleared in the
        // constructor. Slot 8 (window_label) becomes actionText and slot 10 (titleText_2) becomes
        // titleText.
        sViewsWithIds.put(R.id.start_guideline, 6);
        sViewsWithIds.put(R.id.end_guideline, 7);
        sViewsWithIds.put(R.id.window_label, 8);
        sViewsWithIds.put(R.id.footer_text, 9);
        sViewsWithIds.put(R.id.titleText_2, 10);
        sViewsWithIds.put(R.id.divider_view, 11);
    }
    // views
    private final ConstraintLayout mboundView0;
    // Inverse of viewModel.getKeepLogin().get()
    private InverseBindingListener checkedListener = new InverseBindingListener() {

        // Copies checkBox's state into getKeepLogin. Setting the flag fires field 2, which marks
        // 0x4 and rebinds the box to the same value. Without a view model or a flag, the toggle is
        // not saved.
        @Override
        public void onChange() {
            boolean callbackArg_0 = SignSimpleLayoutBindingImpl.this.checkBox.isChecked();
            // localize variables for thread safety
            SignViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelChecked = viewModel.getKeepLogin();
                if (viewModelChecked != null) {
                    viewModelChecked.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Pending-work bits: 0x1 first list, 0x2 second list, 0x4 keep-login flag, 0x8 view model,
     * 0x10 full refresh. It starts at -1 until the constructor's invalidateAll sets 0x10, and
     * every access holds synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public SignSimpleLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, 0 to 11; slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SignSimpleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields, ids 0 to 3, one for each case of onFieldChange.
        super(bindingComponent, root, 4
            , (Group) bindings[2]
            , (RecyclerView) bindings[4]
            , (View) bindings[11]
            , (AppCompatTextView) bindings[10]
            , (AppCompatCheckBox) bindings[5]
            , (AppCompatTextView) bindings[8]
            , (Guideline) bindings[6]
            , (Group) bindings[1]
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[9]
            , (Guideline) bindings[7]
            );
        this.checkBox.setTag(null);
        this.itemsRecycler.setTag(null);
        this.listRecycler.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondaryGroup.setTag(null);
        this.primaryGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is in every mask in executeBindings, so this refreshes every view and
            // reattaches the checkbox listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false.
        if (7 == variableId) {
            setViewModel((SignViewModel) variable);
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstList((ObservableArrayList) variable, fieldId);
            case 1 :
                return onChangeSecondList((ObservableArrayList) variable, fieldId);
            case 2 :
                return onChangeCheckedFlag((ObservableBoolean) variable, fieldId);
            case 3 :
                return onChangeViewModel((SignViewModel) variable, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its own bit only for fieldId 0 and then returns true to have a rebind
     * scheduled. Any other fieldId returns false.
     */
    private boolean onChangeFirstList(ObservableArrayList firstList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondList(ObservableArrayList secondList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckedFlag(ObservableBoolean checkedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SignViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SignViewModel viewModel) {
        // Registers the view model as field 3 so changes to it reach onChangeViewModel.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 is in every source mask, so a new view model re-reads both lists and the flag.
            // The checkbox listener stays as it was attached.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock. Bits set while views are being updated wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SignViewModel viewModel = mViewModel;
        ObservableArrayList viewModelFirstList;
        int viewModelFirstListVisibility;
        ObservableArrayList viewModelSecondList;
        int viewModelSecondListVisibility = 0;
        // These two get their defaults here because the outer else below does not set them. They
        // reach a view only when their masks match.
        boolean viewModelCheckedGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            long firstListFlags = dirtyFlags & 0x19L;
            if (firstListFlags != 0) {
                    viewModelFirstList = null;
                    if (viewModel != null) {
                        // read viewModel.firstList
                        viewModelFirstList = viewModel.getBrandItems();
                    }
                    updateRegistration(0, viewModelFirstList);
                    // A missing view model or list counts as size 0. For example, 3 items make
                    // primaryGroup VISIBLE, while 0 items or no list make it GONE.
                    boolean firstListNotEmpty = (viewModelFirstList != null ? viewModelFirstList.size() : 0) > 0;
                if (firstListFlags != 0) {
                    // The bit added here lies above 0x1f, so the mask tests that follow are
                    // unaffected; the same holds for the second list's bits.
                    dirtyFlags |= firstListNotEmpty ? 0x100L : 0x80L;
                }
                    // read viewModel.firstList.size > 0 ? View.VISIBLE : View.GONE
                    viewModelFirstListVisibility = firstListNotEmpty ? View.VISIBLE : View.GONE;
            } else {
                viewModelFirstList = null;
                viewModelFirstListVisibility = 0;
            }
            long secondListFlags = dirtyFlags & 0x1aL;
            if (secondListFlags != 0) {
                    viewModelSecondList = null;
                    if (viewModel != null) {
                        // read viewModel.secondList
                        viewModelSecondList = viewModel.getBrandChoices();
                    }
                    updateRegistration(1, viewModelSecondList);
                    boolean secondListNotEmpty = (viewModelSecondList != null ? viewModelSecondList.size() : 0) > 0;
                if (secondListFlags != 0) {
                    dirtyFlags |= secondListNotEmpty ? 0x40L : 0x20L;
                }
                    // read viewModel.secondList.size > 0 ? View.VISIBLE : View.GONE
                    viewModelSecondListVisibility = secondListNotEmpty ? View.VISIBLE : View.GONE;
            } else {
                viewModelSecondList = null;
                viewModelSecondListVisibility = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableBoolean viewModelChecked = null;
                    if (viewModel != null) {
                        // read viewModel.checked
                        viewModelChecked = viewModel.getKeepLogin();
                    }
                    updateRegistration(2, viewModelChecked);
                    if (viewModelChecked != null) {
                        // read viewModel.checked.get()
                        viewModelCheckedGet = viewModelChecked.get();
                    }
            }
        } else {
            viewModelFirstList = null;
            viewModelSecondList = null;
            viewModelFirstListVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // With no view model, the list is null and is passed to submitAccountList as is, while
            // the group is hidden.
            this.secondaryGroup.setVisibility(viewModelSecondListVisibility);
            SignBindingAdapters.submitAccountList(this.itemsRecycler, viewModelSecondList);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A missing flag leaves the box unchecked.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelCheckedGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The inverse listener is attached only on a full refresh. It reads mViewModel when
            // fired, so a later view model needs no reattach.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Same pattern as the second list, under mask 0x19.
            this.primaryGroup.setVisibility(viewModelFirstListVisibility);
            SignBindingAdapters.submitAccounts(this.listRecycler, viewModelFirstList);
        }
    }
}
