/*
 * Finds the scrap list item's views and passes them to MapLocScrapListItemBinding, and does no
 * other binding work. The id table fills slots 1 to 3. Slot 0 is the root FrameLayout, kept in
 * mboundView0 with its tag cleared. The -1 starting value and invalidateAll mark the binding
 * dirty, and executeBindings only clears the flags, so a bind never changes a view.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public class MapLocScrapListItemBindingImpl extends MapLocScrapListItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  /**
   * Holds the root FrameLayout from slot 0 so its tag can be cleared.
   */
  private final FrameLayout mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrap_layout, 1);
    sViewsWithIds.put(R.id.scrap_title, 2);
    // The slot decides the field, so the view with R.id.edit becomes scrapIcon.
    sViewsWithIds.put(R.id.edit, 3);
  }

  public MapLocScrapListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MapLocScrapListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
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
}
