/*
 * Binds a query list item layout that has no variables or expressions. It hands the root and two
 * text views to the base class, and its binding pass only clears the dirty flag. invalidateAll
 * marks the binding pending until that pass runs.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public class PickerWQueryItemBindingImpl
  extends PickerWQueryItemBinding
{
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps the title and title_view ids to slots 1 and 2, which the private constructor passes to
   * the base-class fields.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;
  
  static
  {
    viewsWithIds.put(R.id.title, 1);
    viewsWithIds.put(R.id.title_view, 2);
  }
  
  public PickerWQueryItemBindingImpl(DataBindingComponent component, View view)
  {
    this(component, view, ViewDataBinding.mapBindings(component, view, 3, includes, viewsWithIds));
  }
  
  private PickerWQueryItemBindingImpl(DataBindingComponent component, View view, Object[] bindings)
  {
    // Zero local fields, so onFieldChange never receives a change and always returns false.
    super(component, view, 0, (TextView) bindings[2], (AppCompatTextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // A single bit is enough since there is nothing to recompute; hasPendingBindings reports
      // true until executeBindings clears it.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      this.dirtyFlags = 0L;
      return;
    }
  }
}
