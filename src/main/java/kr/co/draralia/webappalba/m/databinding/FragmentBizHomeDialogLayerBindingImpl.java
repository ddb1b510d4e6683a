/*
 * Keeps the dialog layer's views in step with a BizHomeViewModel by watching its layerWebHeight
 * and bizLayerInfo LiveData, then reapplying the WebView height and the title text. All state is
 * one bit mask, mDirtyFlags, guarded by synchronized(this). The setters and the LiveData callbacks
 * set bits and request a rebind. executeBindings takes the mask, clears it, and updates only the
 * views whose bits were set. The rounded container shape depends only on the invalidate-all bit,
 * so it is applied on the first pass and after each invalidateAll.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData;
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeBindingAdapterKt;
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel;
import kr.co.draralia.webappalba.m.response.ResponseBizHomeLayer;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class FragmentBizHomeDialogLayerBindingImpl extends FragmentBizHomeDialogLayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only layer_close is given a fixed slot (index 3). The other three views are found
        // through their layout tags, which is why the constructor clears their tags and leaves
        // layerClose alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layer_close, 3);
    }

    public FragmentBizHomeDialogLayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: slots 0 to 3 become layerContainer, title, layerWeb and layerClose,
        // in the cast order of the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBizHomeDialogLayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of watched LiveData fields: id 0 for layerWebHeight and id 1 for
        // bizLayerInfo, matching the onFieldChange switch and the updateLiveDataRegistration
        // calls.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[3]
            , (LinearLayoutCompat) bindings[0]
            , (WebView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.layerContainer.setTag(null);
        this.layerWeb.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Setting the 0x8 bit here makes the first executeBindings run every branch, including
        // setRoundShape.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 lies inside 0xf, 0xd and 0xe as well as the
                // 0x8 test, so this one bit alone triggers every update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do, including the all-ones value
            // the field starts with.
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
        // notifyPropertyChanged. Any other id changes nothing and returns false.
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
            // 0x4 is part of both 0xd and 0xe, so a new model makes both LiveData fields be read
            // again and their observers registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts rely on the object being the LiveData that executeBindings registered
                // under that same id.
                return onChangeViewModelLayerWebHeight((MutableLiveData<Float>) object, fieldId);
            case 1 :
                return onChangeViewModelBizLayerInfo((NonNullMutableLiveData<ResponseBizHomeLayer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLayerWebHeight(MutableLiveData<Float> ViewModelLayerWebHeight, int fieldId) {
        // A change is accepted only when fieldId is 0. Returning true tells the base class to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBizLayerInfo(NonNullMutableLiveData<ResponseBizHomeLayer> ViewModelBizLayerInfo, int fieldId) {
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
            // The mask is copied and cleared under the lock, so a change that arrives during the
            // view updates sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float layerWebHeightValue = 0f;
        MutableLiveData<Float> viewModelLayerWebHeight = null;
        NonNullMutableLiveData<ResponseBizHomeLayer> viewModelBizLayerInfo = null;
        ResponseBizHomeLayer viewModelBizLayerInfoGetValue = null;
        String titleTitle = null;
        BizHomeViewModel viewModel = mViewModel;

        // 0xf covers all four bits, so this test passes whenever any flag is set, and the inner
        // masks choose which field to read.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is the layerWebHeight, viewModel and invalidateAll bits, so a bizLayerInfo
            // change alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.layerWebHeight
                    viewModelLayerWebHeight = viewModel.getLayerWebHeight();
                }
                // This runs even when viewModel is null, so the observer on a previous LiveData is
                // dropped. The id 0 must match case 0 in onFieldChange.
                updateLiveDataRegistration(0, viewModelLayerWebHeight);

                // read safeUnbox(viewModel.layerWebHeight.getValue())
                layerWebHeightValue = ViewDataBinding.safeUnbox(viewModelLayerWebHeight != null ? viewModelLayerWebHeight.getValue() : null);
            }

            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.bizLayerInfo
                    viewModelBizLayerInfo = viewModel.getBizLayerInfo();
                }
                updateLiveDataRegistration(1, viewModelBizLayerInfo);


                // A missing model or an empty LiveData leaves titleTitle null, and setText then
                // clears the title.
                if (viewModelBizLayerInfo != null) {
                    // read viewModel.bizLayerInfo.getValue()
                    viewModelBizLayerInfoGetValue = viewModelBizLayerInfo.getValue();
                }


                if (viewModelBizLayerInfoGetValue != null) {
                    // read viewModel.bizLayerInfo.getValue().title
                    titleTitle = viewModelBizLayerInfoGetValue.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // This runs only on the 0x8 bit, so the shape is set once per invalidateAll and is not
            // reapplied when the model changes.
            BindingAdaptersKt.setRoundShape(this.layerContainer, 24.0f, null, 0.0f, null, "#ffffff", null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Only the three bits in 0xd reach this call, so a change to the title alone never
            // touches the WebView height.
            BizHomeBindingAdapterKt.setLayoutHeight(this.layerWeb, layerWebHeightValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.title, titleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.layerWebHeight
        flag 1 (0x2L): viewModel.bizLayerInfo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
