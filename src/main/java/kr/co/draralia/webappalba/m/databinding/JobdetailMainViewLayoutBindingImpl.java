/*
 * The concrete binding for the job-detail main layout. It collects the layout's views into an
 * array by index, wraps the two included layouts in their own bindings, and keeps the
 * prefer-message popup's visibility in step with the view model's preferMessagePopState LiveData.
 * State changes set bits in mDirtyFlags under a lock on this object: 0x1 when the LiveData
 * changes, 0x2 when a new view model is set and 0x4 on full invalidation. Each of these schedules
 * a rebind, and executeBindings recomputes the popup visibility whenever any of them is set.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.BR;
import kr.co.draralia.webappalba.m.R;

public class JobdetailMainViewLayoutBindingImpl extends JobdetailMainViewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array. Slots 0 and 1, the root and the
        // popup, are not listed here and are found through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_apply_way, 2);
        sViewsWithIds.put(R.id.title_layout, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.view_container, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.tabbar_container, 7);
        sViewsWithIds.put(R.id.phising_tooltip_container, 8);
        sViewsWithIds.put(R.id.phising_msg, 9);
    }

    public JobdetailMainViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each index 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private JobdetailMainViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of tracked observable fields, the single LiveData at local id 0. The
        // included layouts in slots 2 and 3 are wrapped by their own bind methods, or left null if
        // the slot is empty.
        super(bindingComponent, root, 1
            , bindings[2] != null ? kr.co.draralia.webappalba.m.databinding.JobdetailBottomApplyLayoutBinding.bind((View) bindings[2]) : null
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup.PreferJobMessagePopUp) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (kr.co.draralia.webappalba.m.customview.CustomScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , bindings[3] != null ? kr.co.draralia.webappalba.m.databinding.JobDetailTitleLayoutBinding.bind((View) bindings[3]) : null
            , (android.widget.FrameLayout) bindings[5]
            );
        // Clears the tags that mapBindings used to find the root and the popup once they have been
        // matched.
        this.jobdtailParent.setTag(null);
        this.preferMessagePop.setTag(null);
        // Associates this binding with the root view, so the binding can later be retrieved from
        // that view.
        setRootTag(root);
        // Marks everything dirty so the first binding pass sets the popup's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x4. Any bit inside 0x7 makes executeBindings
                // recompute everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that writers use, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id this binding uses for viewModel, the same id passed to
        // notifyPropertyChanged below. Any other id is rejected with false.
        if (10 == variableId) {
            setViewModel((kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.DetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records that the view model was replaced, which forces the LiveData to be
            // looked up again and re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the preferMessagePopState LiveData registered in executeBindings.
        // Changes from any other field are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPreferMessagePopState((kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPreferMessagePopState(kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.Integer> ViewModelPreferMessagePopState, int fieldId) {
        // Only the whole-object change id marks the binding dirty, setting bit 0x1. A change to
        // any other field id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets new bits and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.Integer> viewModelPreferMessagePopState = null;
        boolean viewModelPreferMessagePopStateInverseGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPreferMessagePopStateGetValue = 0;
        java.lang.Integer viewModelPreferMessagePopStateGetValue = null;
        int viewModelPreferMessagePopStateInverseGetValue1 = 0;
        // Read once, so the whole pass works from the same view model even if setViewModel runs
        // meanwhile.
        kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.DetailViewModel viewModel_ = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the LiveData stays null. Registering null at slot 0 then
                // drops any previously observed LiveData.
                if (viewModel_ != null) {
                    // read viewModel.preferMessagePopState
                    viewModelPreferMessagePopState = viewModel_.getPreferMessagePopState();
                }
                updateLiveDataRegistration(0, viewModelPreferMessagePopState);


                if (viewModelPreferMessagePopState != null) {
                    // read viewModel.preferMessagePopState.getValue()
                    viewModelPreferMessagePopStateGetValue = viewModelPreferMessagePopState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.preferMessagePopState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelPreferMessagePopStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPreferMessagePopStateGetValue);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.preferMessagePopState.getValue())
                viewModelPreferMessagePopStateInverseGetValue = !((androidxDatabindingViewDataBindingSafeUnboxViewModelPreferMessagePopStateGetValue) != 0);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelPreferMessagePopStateInverseGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.preferMessagePopState.getValue()) ? View.VISIBLE : View.GONE
                viewModelPreferMessagePopStateInverseGetValue1 = ((viewModelPreferMessagePopStateInverseGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // The popup's visibility is changed only on passes where a tracked change or an
            // invalidation occurred.
            this.preferMessagePop.setVisibility(viewModelPreferMessagePopStateInverseGetValue1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
