/*
 * Fills the biz home dialog views from BizHomeViewModel. It follows the model's bizLayerInfo
 * LiveData down to its content to set visibilities, the button text and the image URL. It also
 * applies fixed shape styling on each full invalidation. Three dirty bits drive rebinding: 0x1
 * when the observed LiveData changes through onFieldChange, 0x2 from setViewModel, and 0x4 from
 * invalidateAll. The bits live in mDirtyFlags under this object's lock, and executeBindings
 * snapshots and clears them before reading the model. updateLiveDataRegistration keeps local field
 * 0 observing whichever LiveData the current model returns.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData;
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class FragmentBizHomeDialogContentBindingImpl extends FragmentBizHomeDialogContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only these three views are found by id. mapBindings locates slots 0–8 without id
        // entries, and slot 0 is the root layerContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layer_close, 9);
        sViewsWithIds.put(R.id.space, 10);
        sViewsWithIds.put(R.id.reg_seven_day, 11);
    }
    /**
     * These two views have bindings but no public field. Slot 1 only gets a fixed shape; slot 8
     * also gets one and its visibility follows doNotShowAgain.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView8;

    public FragmentBizHomeDialogContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 covers slots 0–8 for bound views and 9–11 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBizHomeDialogContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the bizLayerInfo LiveData
        // registered in executeBindings. Arguments follow the superclass order, so slot 3 becomes
        // description, 5 image, 4 imageContainer, 0 layerContainer and 2 title.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (androidx.legacy.widget.Space) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.description.setTag(null);
        this.dialogLater.setTag(null);
        this.dialogReg.setTag(null);
        this.image.setTag(null);
        this.imageContainer.setTag(null);
        this.layerContainer.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and schedules the first pass. Because 0x4 is inside the 0x7 mask, that pass
        // applies both the model values (all defaults while the model is null) and the fixed
        // shapes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it, which is enough because 0x4 alone triggers
                // every block in executeBindings.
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
        // Only variable id 10 is accepted. A value that is not a BizHomeViewModel throws
        // ClassCastException at the cast, and any other id returns false with nothing changed.
        boolean variableSet = true;
        // 10 is the id of the viewModel variable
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
        // The field is written outside the lock. Dirty bit 0x2 is what makes the next
        // executeBindings re-read it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners under the same id 10 that setVariable checks, then schedules the
        // pass.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the bizLayerInfo LiveData registered in executeBindings; changes on any
        // other id are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBizLayerInfo((NonNullMutableLiveData<kr.co.draralia.webappalba.m.response.ResponseBizHomeLayer>) object, fieldId);
        }
        return false;
    }
    /**
     * Runs when the observed LiveData reports a change. Bit 0x1 makes the next pass re-read its
     * value, and returning true signals that a rebind is needed.
     */
    private boolean onChangeViewModelBizLayerInfo(NonNullMutableLiveData<kr.co.draralia.webappalba.m.response.ResponseBizHomeLayer> ViewModelBizLayerInfo, int fieldId) {
        // 0 means every property changed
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
        // Copies and clears the flags under the lock. Changes arriving during this pass then set
        // fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when any link in the chain is null: false flags, null strings and 0
        // for the visibility ints. Every visibility is recomputed before it is used.
        boolean viewModelBizLayerInfoContentDoNotShowAgain = false;
        int viewModelBizLayerInfoContentDoNotShowAgainViewVISIBLEViewGONE = 0;
        java.lang.String viewModelBizLayerInfoContentButtonTitle = null;
        java.lang.String viewModelBizLayerInfoContentDescription = null;
        java.lang.String viewModelBizLayerInfoContentImage = null;
        int viewModelBizLayerInfoContentImageEmptyViewGONEViewVISIBLE = 0;
        int viewModelBizLayerInfoContentMainEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelBizLayerInfoContentMainEmpty = false;
        java.lang.String viewModelBizLayerInfoContentMain = null;
        boolean viewModelBizLayerInfoContentDescriptionEmpty = false;
        boolean viewModelBizLayerInfoContentImageEmpty = false;
        int viewModelBizLayerInfoContentDescriptionEmptyViewGONEViewVISIBLE = 0;
        kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel viewModel = mViewModel;
        kr.co.draralia.webappalba.m.response.ResponseBizHomeLayer.Content viewModelBizLayerInfoContent = null;
        kr.co.draralia.webappalba.m.response.ResponseBizHomeLayer.Content.Btn viewModelBizLayerInfoContentButton = null;
        kr.co.draralia.webappalba.m.response.ResponseBizHomeLayer viewModelBizLayerInfo = null;
        NonNullMutableLiveData<kr.co.draralia.webappalba.m.response.ResponseBizHomeLayer> viewModelBizLayerInfoJavaLangObjectNull = null;

        // Any of the three bits leads to re-reading the whole chain: viewModel, then bizLayerInfo,
        // then its value, then content.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the LiveData stays null, so every later read is skipped and
                // the defaults remain.
                if (viewModel != null) {
                    // read viewModel.bizLayerInfo
                    viewModelBizLayerInfoJavaLangObjectNull = viewModel.getBizLayerInfo();
                }
                // Points observer slot 0 at the current LiveData, replacing any earlier one. With
                // null, as after setViewModel(null), the binding stops observing.
                updateLiveDataRegistration(0, viewModelBizLayerInfoJavaLangObjectNull);


                if (viewModelBizLayerInfoJavaLangObjectNull != null) {
                    // read viewModel.bizLayerInfo.get()
                    viewModelBizLayerInfo = viewModelBizLayerInfoJavaLangObjectNull.getValue();
                }


                if (viewModelBizLayerInfo != null) {
                    // read viewModel.bizLayerInfo.get().content
                    viewModelBizLayerInfoContent = viewModelBizLayerInfo.getContent();
                }


                // All content fields are read together. With null content, button stays null,
                // doNotShowAgain false, and image, main and description null.
                if (viewModelBizLayerInfoContent != null) {
                    // read viewModel.bizLayerInfo.get().content.button
                    viewModelBizLayerInfoContentButton = viewModelBizLayerInfoContent.getButton();
                    // read viewModel.bizLayerInfo.get().content.doNotShowAgain
                    viewModelBizLayerInfoContentDoNotShowAgain = viewModelBizLayerInfoContent.getDoNotShowAgain();
                    // read viewModel.bizLayerInfo.get().content.image
                    viewModelBizLayerInfoContentImage = viewModelBizLayerInfoContent.getImage();
                    // read viewModel.bizLayerInfo.get().content.main
                    viewModelBizLayerInfoContentMain = viewModelBizLayerInfoContent.getMain();
                    // read viewModel.bizLayerInfo.get().content.description
                    viewModelBizLayerInfoContentDescription = viewModelBizLayerInfoContent.getDescription();
                }
            // These bits go only into the local copy and record which branch was taken;
            // mDirtyFlags is not changed.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelBizLayerInfoContentDoNotShowAgain) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // The title stays null when there is no button. Separately, doNotShowAgain maps
                // true to VISIBLE and false to GONE.
                if (viewModelBizLayerInfoContentButton != null) {
                    // read viewModel.bizLayerInfo.get().content.button.title
                    viewModelBizLayerInfoContentButtonTitle = viewModelBizLayerInfoContentButton.getTitle();
                }
                // read viewModel.bizLayerInfo.get().content.doNotShowAgain ? View.VISIBLE : View.GONE
                viewModelBizLayerInfoContentDoNotShowAgainViewVISIBLEViewGONE = ((viewModelBizLayerInfoContentDoNotShowAgain) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // A null image leaves the empty flag false, so image and imageContainer stay
                // VISIBLE. Only a zero-length string hides them, for example isEmpty() true gives
                // GONE for both.
                if (viewModelBizLayerInfoContentImage != null) {
                    // read viewModel.bizLayerInfo.get().content.image.empty
                    viewModelBizLayerInfoContentImageEmpty = viewModelBizLayerInfoContentImage.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelBizLayerInfoContentImageEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // main follows the same rule for the title view: null keeps it VISIBLE, and a
                // zero-length main makes it GONE.
                if (viewModelBizLayerInfoContentMain != null) {
                    // read viewModel.bizLayerInfo.get().content.main.empty
                    viewModelBizLayerInfoContentMainEmpty = viewModelBizLayerInfoContentMain.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelBizLayerInfoContentMainEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // description follows the same rule for the description view: null keeps it
                // VISIBLE, and a zero-length string makes it GONE.
                if (viewModelBizLayerInfoContentDescription != null) {
                    // read viewModel.bizLayerInfo.get().content.description.empty
                    viewModelBizLayerInfoContentDescriptionEmpty = viewModelBizLayerInfoContentDescription.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelBizLayerInfoContentDescriptionEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read viewModel.bizLayerInfo.get().content.image.empty ? View.GONE : View.VISIBLE
            viewModelBizLayerInfoContentImageEmptyViewGONEViewVISIBLE = ((viewModelBizLayerInfoContentImageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read viewModel.bizLayerInfo.get().content.main.empty ? View.GONE : View.VISIBLE
            viewModelBizLayerInfoContentMainEmptyViewGONEViewVISIBLE = ((viewModelBizLayerInfoContentMainEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read viewModel.bizLayerInfo.get().content.description.empty ? View.GONE : View.VISIBLE
            viewModelBizLayerInfoContentDescriptionEmptyViewGONEViewVISIBLE = ((viewModelBizLayerInfoContentDescriptionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Model-derived values are pushed to the views whenever any of bits 0x1, 0x2 or 0x4 is
        // set.
        if ((dirtyFlags & 0x7L) != 0) {

            this.description.setVisibility(viewModelBizLayerInfoContentDescriptionEmptyViewGONEViewVISIBLE);
            // dialogReg shows the button title. description and title only get a visibility here,
            // not text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogReg, viewModelBizLayerInfoContentButtonTitle);
            this.image.setVisibility(viewModelBizLayerInfoContentImageEmptyViewGONEViewVISIBLE);
            // The URL is passed even when the image view has just been set GONE, and it is null
            // when content or image is missing.
            BindingAdaptersKt.srcUrl(this.image, viewModelBizLayerInfoContentImage, null);
            this.imageContainer.setVisibility(viewModelBizLayerInfoContentImageEmptyViewGONEViewVISIBLE);
            // mboundView8 is VISIBLE only when content exists and doNotShowAgain is true;
            // otherwise it is GONE.
            this.mboundView8.setVisibility(viewModelBizLayerInfoContentDoNotShowAgainViewVISIBLEViewGONE);
            this.title.setVisibility(viewModelBizLayerInfoContentMainEmptyViewGONEViewVISIBLE);
        }
        // Bit 0x4 comes only from invalidateAll, including the call in the constructor. These
        // constant shapes are therefore applied on the first pass and after any full invalidation,
        // but not on model or LiveData changes alone.
        if ((dirtyFlags & 0x4L) != 0) {

            // All arguments are constants, including hex colour strings. Edits here take effect on
            // the next pass that carries bit 0x4.
            BindingAdaptersKt.setRoundShape(this.dialogLater, 6.0f, null, null, null, "#ffffff", "#d3dae6", 1.0f);
            BindingAdaptersKt.setRoundShape(this.dialogReg, 6.0f, null, null, null, "#3396fe", null, null);
            BindingAdaptersKt.setRoundShape(this.imageContainer, 16.0f, null, null, null, "#eaf3fe", null, null);
            BindingAdaptersKt.setRoundShape(this.mboundView1, 16.0f, null, null, null, "#ffffff", null, null);
            BindingAdaptersKt.setRoundShape(this.mboundView8, 0.0f, null, 16.0f, null, "#f8fafc", null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
