/*
 * Binds a PickerViewModel to the picker grid layout: the empty view, the check box's visibility
 * and checked state, the RecyclerView contents, and a listener that writes check changes back to
 * the model. The dirty bits are 0x1 for the recent list, 0x2 for the controller, 0x4 for
 * setViewModel and 0x8 for invalidateAll. Field callbacks only set bits, and executeBindings
 * clears them and refreshes the matching views. The checked state flows back through
 * notifyCheckedChanged, which calls setBarCheckedForType on the current model.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.draralia.webappalba.m.common.NonNullLiveData;
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData;
import kr.co.draralia.webappalba.m.generated.callback.OnCheckedChangeListener;
import kr.co.draralia.webappalba.m.picker.PickerBindingAdapterKt;
import kr.co.draralia.webappalba.m.picker.PickerViewModel;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class PickerGridLayoutBindingImpl extends PickerGridLayoutBinding implements OnCheckedChangeListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so all four views are bound views in slots 0 to 3.
        sViewsWithIds = null;
    }
    // listeners
    private final CompoundButton.OnCheckedChangeListener mboundView1androidCheckedAttrChanged;

    public PickerGridLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PickerGridLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: slot 0 is the recent list and slot 1 is the controller.
        super(bindingComponent, root, 2
            , (AppCompatCheckBox) bindings[1]
            , (View) bindings[2]
            , (RecyclerView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        this.checkBox.setTag(null);
        this.emptyView.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mboundView1androidCheckedAttrChanged = new OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask used below, and it is the only bit that attaches the
                // check-box listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // As in the other picker bindings, only variable id 7 is accepted; any other id returns
        // false.
        if (7 == variableId) {
            setViewModel((PickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PickerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 re-reads both sources, rebinds the list adapter and re-reads the checked state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the recent list and slot 1 the controller; other slots return false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((NonNullMutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelController((NonNullMutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(NonNullMutableLiveData viewModelItems, int fieldId) {
        // Only fieldId 0 marks the bit, and returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelController(NonNullMutableLiveData viewModelController, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes made during the pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PickerViewModel viewModel = mViewModel;
        boolean allChecked = false;
        boolean checkBoxVisible;
        int emptyViewVisibility;
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd covers the recent-list, model and full-rebind bits.
            long itemsFlags = dirtyFlags & 0xdL;
            checkBoxVisible = true;
            if (itemsFlags != 0L) {
                NonNullLiveData viewModelItems;
                if (viewModel != null) {
                    viewModelItems = viewModel.getRecentList();
                } else {
                    viewModelItems = null;
                }
                updateLiveDataRegistration(0, viewModelItems);
                ArrayList items;
                if (viewModelItems != null) {
                    items = (ArrayList) viewModelItems.getValue();
                } else {
                    items = null;
                }
                int hasItems;
                // A null list counts as size 0 and shows the empty view; for example, 0 items give
                // VISIBLE and 5 items give INVISIBLE, which still keeps the view's space in the
                // layout.
                if ((items != null ? items.size() : 0) > 0) {
                    hasItems = 1;
                } else {
                    hasItems = 0;
                }
                if (itemsFlags != 0L) {
                    dirtyFlags |= hasItems != 0 ? 32L : 16L;
                }
                if (hasItems == 0) {
                    emptyViewVisibility = View.VISIBLE;
                } else {
                    emptyViewVisibility = View.INVISIBLE;
                }
            } else {
                emptyViewVisibility = 0;
            }
            // The check box is hidden only when the controller equals Web; a null controller
            // unboxes to 0 and is compared like any other value.
            if ((dirtyFlags & 0xeL) != 0L) {
                NonNullLiveData viewModelController;
                if (viewModel != null) {
                    viewModelController = viewModel.getControllerLiveData();
                } else {
                    viewModelController = null;
                }
                updateLiveDataRegistration(1, viewModelController);
                if (ViewDataBinding.safeUnbox(viewModelController != null ? (Integer) viewModelController.getValue() : null)
                        == PickerViewModel.Controller.Web.ordinal()) {
                    checkBoxVisible = false;
                }
            } else {
                checkBoxVisible = false;
            }
            // The all-checked state is read only on setViewModel or a full rebind, so a change in
            // the list or controller does not refresh it.
            if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
                allChecked = viewModel.isBarCheckedForType();
            }
        } else {
            emptyViewVisibility = 0;
            checkBoxVisible = false;
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, allChecked);
            // bindWJobList also runs only on the model and full-rebind bits.
            PickerBindingAdapterKt.bindWJobList(this.recyclerView, viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            BindingAdaptersKt.setVisible(this.checkBox, checkBoxVisible);
        }
        if ((8L & dirtyFlags) != 0L) {
            // The third argument is null, so only the check listener is installed.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, mboundView1androidCheckedAttrChanged, null);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.emptyView.setVisibility(emptyViewVisibility);
        }
    }
    // callback impls
    @Override
    public final void notifyCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        PickerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // The source id and the button are not used: only the new checked state reaches the
            // model, and nothing happens when no model is set.
            viewModel.setBarCheckedForType(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
