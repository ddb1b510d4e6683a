/*
 * Finds the autocomplete panel's views and passes them to MapSearchAutocompleteLayoutBinding; no
 * view takes its value from data. setVariable routes id 7 to setViewModel, which stores the model.
 * invalidateAll sets bit 0x2 and requests a rebind, and executeBindings only clears the flags.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.map.albamap.mapsearch.MapSearchViewModel;

public class MapSearchAutocompleteLayoutBindingImpl extends MapSearchAutocompleteLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final FrameLayout mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot decides the field: R.id.view4 at 4 becomes autoDivider and R.id.empty_text_3 at 3
    // becomes emptyText.
    sViewsWithIds.put(R.id.auto_list, 1);
    sViewsWithIds.put(R.id.auto_layout, 2);
    sViewsWithIds.put(R.id.empty_text_3, 3);
    sViewsWithIds.put(R.id.view4, 4);
  }

  public MapSearchAutocompleteLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Uses 5 slots: the root FrameLayout at 0 and the mapped ids at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MapSearchAutocompleteLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[2], (RecyclerView) bindings[1], (View) bindings[4], (AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((MapSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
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
  public void setViewModel(MapSearchViewModel ViewModel) {
    // Stores the model only. No dirty bit or rebind follows, and no bind in this class reads it.
    this.mViewModel = ViewModel;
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
