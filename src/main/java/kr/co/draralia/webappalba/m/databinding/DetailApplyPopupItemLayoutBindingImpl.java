/*
 * Concrete binding for the popup item layout: mapBindings fills a 4-slot array, with the root in
 * slot 0 and three children found through viewIdToIndex, and the private constructor casts them
 * into the parent's fields. With no variables or observed fields, executeBindings() only clears
 * the dirty flag that the constructor's invalidateAll() set.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kr.co.draralia.webappalba.m.R;

public class DetailApplyPopupItemLayoutBindingImpl extends DetailApplyPopupItemLayoutBinding {
  
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  private static final SparseIntArray viewIdToIndex = new SparseIntArray();
  
  /**
   * Starts at -1, so hasPendingBindings() is true from construction until the first
   * executeBindings().
   */
  private long dirtyFlags=-1;
  
  static {
    viewIdToIndex.put(R.id.frame,1);
    viewIdToIndex.put(R.id.icon,2);
    viewIdToIndex.put(R.id.label,3);
  }
  
  public DetailApplyPopupItemLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 4 slots: the root plus the three mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so this never asks for a rebind.
    switch (localFieldId) {
        default: 
      return false;
    }
  }
  
  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
  
  private DetailApplyPopupItemLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      , (android.widget.FrameLayout) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      );
    // container is the root view here, so the root's tag is cleared before invalidateAll() marks the binding
    // dirty.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
