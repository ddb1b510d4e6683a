/*
 * Keeps the message dialog's title in step with a BizHomeViewModel by watching its bizLayerInfo
 * LiveData, and sets the container's rounded shape. Changes are recorded as bits in mDirtyFlags
 * under synchronized(this), followed by a rebind request. executeBindings takes and clears the
 * mask, reads the title again for any set bit, and sets the shape only on the invalidate-all bit.
 * Only one LiveData is watched, so the mask uses three bits.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData;
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel;
import kr.co.draralia.webappalba.m.response.ResponseBizHomeLayer;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class FragmentBizHomeDialogMsgBindingImpl extends FragmentBizHomeDialogMsgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // layer_close, description and content_list take slots 2 to 4. layerContainer and title
        // take slots 0 and 1 through their layout tags, which the constructor later clears.
        sViewsWithIds.put(R.id.layer_close, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.content_list, 4);
    }

    public FragmentBizHomeDialogMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBizHomeDialogMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of watched fields: id 0, for bizLayerInfo.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            );
        this.layerContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask as well as the 0x4 test, so this one bit reruns
                // both the title update and the shape update.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((BizHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BizHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside 0x7 but outside 0x4, so a new model refreshes the title and registers
            // bizLayerInfo again without resetting the shape.
            mDirtyFlags |= 0x2L;
        }
        // 10 is the viewModel variable id, the same one checked in setVariable.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only id 0 exists here, and any other id returns false, so no rebind follows.
                return onChangeViewModelBizLayerInfo((NonNullMutableLiveData<ResponseBizHomeLayer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBizLayerInfo(NonNullMutableLiveData<ResponseBizHomeLayer> ViewModelBizLayerInfo, int fieldId) {
        // Returning true for fieldId 0 makes the base class schedule executeBindings.
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared under the lock, so changes made during the update set
            // new bits and trigger another pass.
            mDirtyFlags = 0;
        }
        NonNullMutableLiveData<ResponseBizHomeLayer> viewModelBizLayerInfo = null;
        BizHomeViewModel viewModel = mViewModel;
        String titleTitle = null;
        ResponseBizHomeLayer viewModelBizLayerInfoGetValue = null;

        // 0x7 covers all three bits, so any pending change reads the title again. There is no
        // narrower mask here.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bizLayerInfo
                    viewModelBizLayerInfo = viewModel.getBizLayerInfo();
                }
                // With a null viewModel this registers null, which drops the observer on the
                // previous LiveData.
                updateLiveDataRegistration(0, viewModelBizLayerInfo);


                if (viewModelBizLayerInfo != null) {
                    // read viewModel.bizLayerInfo.getValue()
                    viewModelBizLayerInfoGetValue = viewModelBizLayerInfo.getValue();
                }


                // If the model is null or the LiveData holds no value, titleTitle stays null and
                // setText clears the title.
                if (viewModelBizLayerInfoGetValue != null) {
                    // read viewModel.bizLayerInfo.getValue().title
                    titleTitle = viewModelBizLayerInfoGetValue.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only under 0x4. It passes 16.0f where the layer binding passes 24.0f, and
            // null where that binding passes 0.0f.
            BindingAdaptersKt.setRoundShape(this.layerContainer, 16.0f, null, null, null, "#ffffff", null, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.title, titleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bizLayerInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
