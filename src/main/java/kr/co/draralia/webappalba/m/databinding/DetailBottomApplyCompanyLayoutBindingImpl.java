/*
 * Concrete binding built on a 2-slot array from mapBindings: slot 0 is the root, cast to
 * rightLayout, and slot 1 is the view with id left_layout. No variables or observed fields exist,
 * so executeBindings() only clears the dirty flag that the constructor's invalidateAll() set.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kr.co.draralia.webappalba.m.R;

public class DetailBottomApplyCompanyLayoutBindingImpl extends DetailBottomApplyCompanyLayoutBinding {
  
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  private static final SparseIntArray viewIdToIndex = new SparseIntArray();
  
  /**
   * -1 keeps hasPendingBindings() true until the first pass.
   */
  private long dirtyFlags=-1;
  
  static {
    viewIdToIndex.put(R.id.left_layout,1);
  }
  
  public DetailBottomApplyCompanyLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 2 is the root plus the one mapped id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdToIndex));
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts any id and stores nothing.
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
    // Marks bit 0, then has ViewDataBinding schedule a rebind.
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
  
  private DetailBottomApplyCompanyLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.LinearLayout) bindings[0]
      );
    // rightLayout is the root, so its tag is cleared so that setRootTag(root) can link this
    // binding to it.
    this.rightLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
