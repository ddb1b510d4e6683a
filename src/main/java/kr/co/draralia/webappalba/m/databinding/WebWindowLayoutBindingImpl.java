/*
 * Binds the web window layout. Slot 1 holds an included label view that is wrapped in its own
 * binding, slots 2 to 4 hold the group, line and container, and the root ConstraintLayout in slot
 * 0 is kept privately. No variables or observed fields are bound, so the rebind cycle only sets
 * and clears a dirty flag.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kr.co.draralia.webappalba.m.R;

public class WebWindowLayoutBindingImpl extends WebWindowLayoutBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.window_label, 1);
    // The labelGroup Group is filled from the title id.
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.line, 3);
    sViewsWithIds.put(R.id.view_container, 4);
  }
  private final ConstraintLayout mboundView0;

  public WebWindowLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private WebWindowLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , bindings[1] != null ? WindowLabelLayoutBinding.bind((View) bindings[1]) : null
        , (Group) bindings[2]
        , (View) bindings[3]
        , (FrameLayout) bindings[4]
        );
    // The root is kept only here, since the abstract class has no field for it; its tag is cleared
    // before the root is tagged.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
