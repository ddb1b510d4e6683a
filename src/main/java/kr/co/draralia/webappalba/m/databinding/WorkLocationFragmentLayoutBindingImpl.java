/*
 * Concrete binding for the work location layout. The constructor maps the layout's views into an
 * eight-slot array, where slot 0 becomes the root layout and slots 1 to 7 follow the ids
 * registered in the static block, then casts each slot to its field type. With no variables or
 * observed fields, each rebind only resets the dirty flag.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public class WorkLocationFragmentLayoutBindingImpl extends WorkLocationFragmentLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each number is the array index the view lands in. For example, `title_icon` at 3 becomes
    // `titleIcon`, `address` at 5 becomes `backButton`, and `line` at 6 becomes
    // `buttonPlaceholder`.
    sViewsWithIds.put(R.id.fragment_container, 1);
    sViewsWithIds.put(R.id.titleText_9, 2);
    sViewsWithIds.put(R.id.title_icon, 3);
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.address, 5);
    sViewsWithIds.put(R.id.line, 6);
    sViewsWithIds.put(R.id.theme_group_title, 7);
  }

  public WorkLocationFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the slot count, one more than the highest registered index of 7, which leaves index 0
    // for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private WorkLocationFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.view.View) bindings[6]
        , (androidx.fragment.app.FragmentContainerView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit and schedules a rebind right after construction.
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
      return variableSet;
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
