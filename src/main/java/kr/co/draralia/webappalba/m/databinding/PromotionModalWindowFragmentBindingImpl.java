/*
 * Fills the modal promotion binding: it loads the promotion's modal url into the image with a 16f
 * radius argument and applies a fixed round shape to the inner ConstraintLayout. setViewModel sets
 * bit 0x1 and invalidateAll sets bit 0x2. The image is refreshed when either bit is set, but the
 * shape, built only from constants, is applied only when 0x2 is set. The promotion comes from the
 * flow's current value at rebind time, and the flow itself is not observed.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public class PromotionModalWindowFragmentBindingImpl extends PromotionModalWindowFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views found by id rather than by binding tag: repeat goes to slot 3 and close to slot 4.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.repeat, 3);
    sViewsWithIds.put(R.id.close, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  public PromotionModalWindowFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root FrameLayout promotionLayout, 1 the inner ConstraintLayout, 2
    // image, 3 repeat and 4 close.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PromotionModalWindowFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.FrameLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
        );
    // Clears the binding tags that mapBindings used to find these views.
    this.image.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.promotionLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Since the checks below test 0x3 and 0x2, both the image and the
        // shape are redone.
        mDirtyFlags = 0x2L;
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
    // Only variable id 10 maps to setViewModel. Other ids return false.
    if (10 == variableId) {
      setViewModel((kr.co.draralia.webappalba.m.promotion.PromotionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable kr.co.draralia.webappalba.m.promotion.PromotionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a bit set during the update is kept for the next
      // rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelDataModalurl = null;
    kr.co.draralia.webappalba.m.promotion.PromotionViewModel viewModel = mViewModel;
    kr.co.draralia.webappalba.m.response.ResponsePromotion viewModelData = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With no model set, viewModelData stays null and so does the modal url.
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getPromotionFlow().getValue();
                }


                if (viewModelData != null) {
                    // read viewModel.data.modalurl
                    viewModelDataModalurl = viewModelData.getModalurl();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            // Also runs on invalidateAll, so a null url reaches the adapter when no promotion is
            // loaded.
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.srcUrlRadius(this.image, viewModelDataModalurl, 16f, null, 0f, null);
    }
    // Tested separately from 0x1, so a model change alone does not reapply the constant shape. The
    // first bind and every invalidateAll do.
    if ((dirtyFlags & 0x2L) != 0) {

            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.mboundView1, 16f, null, null, null, "#f8fafc", "#f8fafc", 1f);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
