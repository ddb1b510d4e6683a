/*
 * Looks up the five views of the store location layout and passes them to the abstract binding.
 * The root ConstraintLayout is slot 0, and the id table places the other four in slots 1 to 4.
 * Nothing is bound from variables or observed fields, so the rebind cycle only moves a dirty flag
 * between set and cleared.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import kr.co.draralia.webappalba.m.R;

public class StoreLocationFragmentLayoutBindingImpl extends StoreLocationFragmentLayoutBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The map field is filled from the fragment_container id, not from an id named map.
    sViewsWithIds.put(R.id.fragment_container, 1);
    sViewsWithIds.put(R.id.address, 2);
    sViewsWithIds.put(R.id.store_icon, 3);
    sViewsWithIds.put(R.id.storeName, 4);
  }

  public StoreLocationFragmentLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Count 5 sizes the bindings array for slots 0 through 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private StoreLocationFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (FragmentContainerView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        );
    // Here this.root is the ConstraintLayout field from slot 0, while the next call takes the
    // constructor's View parameter of the same name.
    this.root.setTag(null);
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
