/*
 * Concrete binding for the free-memo layout: mapBindings fills an 11-slot array through
 * viewIdToIndex, the private constructor casts the slots into the parent's fields, and
 * invalidateAll() marks the first pass. No variables or observed fields exist, so
 * executeBindings() only resets the dirty flag.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public class DetailApplyFreeMemoLayoutBindingImpl extends DetailApplyFreeMemoLayoutBinding {
  
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  /**
   * Holds slots 1 to 10. Slot 0 is the root, which becomes bottomApplyLayout.
   */
  private static final SparseIntArray viewIdToIndex = new SparseIntArray();
  
  /**
   * Starting at -1 makes hasPendingBindings() return true until executeBindings() first clears it.
   */
  private long dirtyFlags=-1;
  
  static {
    viewIdToIndex.put(R.id.container,1);
    viewIdToIndex.put(R.id.top,2);
    viewIdToIndex.put(R.id.txt_msg,3);
    viewIdToIndex.put(R.id.content_container,4);
    viewIdToIndex.put(R.id.txt_length,5);
    viewIdToIndex.put(R.id.header_title,6);
    viewIdToIndex.put(R.id.memo_text,7);
    viewIdToIndex.put(R.id.check,8);
    viewIdToIndex.put(R.id.agreeText,9);
    viewIdToIndex.put(R.id.subtitle,10);
  }
  
  public DetailApplyFreeMemoLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 11 is the root plus the ten mapped ids, so adding an id to the map needs this count raised
    // too.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdToIndex));
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Stores nothing and returns true for every id.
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
        // Bit 0 is set under the lock, and the rebind is scheduled through ViewDataBinding after
        // it.
        dirtyFlags = 1;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so every change notice is ignored.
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
  
  private DetailApplyFreeMemoLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[6]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.EditText) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[10]
      , (android.widget.CheckBox) bindings[8]
      , (android.widget.LinearLayout) bindings[0]
      , (android.widget.TextView) bindings[9]
      );
    // bottomApplyLayout is the root here. Its tag is cleared so that setRootTag(root) can attach
    // this binding to it.
    this.bottomApplyLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
