/*
 * Concrete binding for the apply-way cell layout: mapBindings fills a 10-slot array, and the
 * private constructor casts the slots into the parent's fields. The only binding work is giving
 * the root container a rounded background through BindingAdaptersKt.setRoundedBackground. The
 * constructor's invalidateAll() sets dirty bit 0; the runtime later calls executeBindings(), which
 * snapshots and clears the flag and applies the background when bit 0 was set. In this class the
 * flag is set only by its initial value and by invalidateAll().
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class DetailApplyWayCellLayoutBindingImpl extends DetailApplyWayCellLayoutBinding {
  
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  private static final SparseIntArray viewIdToIndex = new SparseIntArray();
  
  /**
   * -1 has bit 0 set, so even a pass that runs before invalidateAll() applies the background.
   */
  private long dirtyFlags=-1;
  
  static {
    viewIdToIndex.put(R.id.title,1);
    viewIdToIndex.put(R.id.list,2);
    viewIdToIndex.put(R.id.header,3);
    viewIdToIndex.put(R.id.top_2,4);
    viewIdToIndex.put(R.id.txt_sub_title_area_company,5);
    viewIdToIndex.put(R.id.img_left_arrow,6);
    viewIdToIndex.put(R.id.subtitle_2,7);
    viewIdToIndex.put(R.id.img_rignt_arrow,8);
    // subtitle_2 (slot 7) and subtitle2 (slot 9) are separate ids; the constructor binds them to
    // subtitle and subtitle2 respectively.
    viewIdToIndex.put(R.id.subtitle2,9);
  }
  
  public DetailApplyWayCellLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 10 slots: the root plus the nine mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdToIndex));
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for any id without storing anything.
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
    // There are no observed fields, so change notices never set dirty bits.
    switch (localFieldId) {
        default: 
      return false;
    }
  }
  
  @Override
  protected void executeBindings() {
    // Every numeric value passed below is 16: the first as a literal, the next three through this
    // boxed Float.
    Float radius = 16.0F;
    long dirtyFlags;
    // Snapshot and clear under the lock, then touch the view outside it. A invalidateAll() arriving in between
    // sets the flag again rather than being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Bit 0 is set both by the initial -1 and by invalidateAll(), so the background is applied on the first
    // pass and after each invalidateAll().
    if ((dirtyFlags & 0x1L) != 0) {
        BindingAdaptersKt.setRoundedBackground(this.container, 16.0F, radius, radius, radius, "#ffffff", null, null);
    }
  }
  
  private DetailApplyWayCellLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.LinearLayout) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      );
    this.container.setTag(null);
    setRootTag(root);
    // invalidateAll() runs only after super has assigned container, which executeBindings() paints.
    invalidateAll();
  }
}
