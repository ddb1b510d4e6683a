/*
 * Fills the promotion_main binding, whose only view is the FragmentContainerView at the root. The
 * layout binds no expressions, so sViewsWithIds is null and executeBindings does nothing but clear
 * the dirty flags. setViewModle stores the model without marking a flag or requesting a rebind, so
 * setting it changes nothing on screen.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PromotionMainBindingImpl extends PromotionMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }

  public PromotionMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot: index 0 is the root, which is the fragment container itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private PromotionMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[0]
        );
    // Clears the binding tag used to find the container.
    this.fragmentContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks a full rebind. Since executeBindings has no view updates, that rebind only resets
        // this back to 0.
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
    // Accepts only variable id 11. Any other id returns false.
    if (11 == variableId) {
      setViewModle((kr.co.draralia.webappalba.m.promotion.PromotionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModle(@Nullable kr.co.draralia.webappalba.m.promotion.PromotionViewModel ViewModle) {
    // No dirty bit is set and no rebind is requested here, so hasPendingBindings is not affected
    // by this call.
    this.mViewModle = ViewModle;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): ViewModle
      flag 1 (0x2L): null
    flag mapping end*/
}
