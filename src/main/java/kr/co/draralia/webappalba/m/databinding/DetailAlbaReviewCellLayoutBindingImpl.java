package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for the review cell layout. It has no variables or expressions, so its dirty
 * flags only track whether a first pass is still pending.
 */
public class DetailAlbaReviewCellLayoutBindingImpl extends DetailAlbaReviewCellLayoutBinding {
  
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  /**
   * Maps each view id to its slot in the bindings array handed to the private constructor. Slot 0
   * is the root and is not listed here; slots 1 to 27 follow.
   */
  private static final SparseIntArray viewIdToIndex = new SparseIntArray();
  
  /**
   * Starting at -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() first clears it.
   */
  private long dirtyFlags=-1;
  
  private final FrameLayout rootLayout;
  
  static {
    viewIdToIndex.put(2131363253,1);
    viewIdToIndex.put(2131363243,2);
    viewIdToIndex.put(2131363257,3);
    viewIdToIndex.put(2131363261,4);
    viewIdToIndex.put(2131363256,5);
    viewIdToIndex.put(2131363259,6);
    viewIdToIndex.put(2131363255,7);
    viewIdToIndex.put(2131363592,8);
    viewIdToIndex.put(2131363178,9);
    viewIdToIndex.put(2131362658,10);
    viewIdToIndex.put(2131362656,11);
    viewIdToIndex.put(2131362657,12);
    viewIdToIndex.put(2131362655,13);
    viewIdToIndex.put(2131363713,14);
    viewIdToIndex.put(2131363714,15);
    viewIdToIndex.put(2131363701,16);
    viewIdToIndex.put(2131363258,17);
    viewIdToIndex.put(2131362378,18);
    viewIdToIndex.put(2131362760,19);
    viewIdToIndex.put(2131362759,20);
    viewIdToIndex.put(2131363628,21);
    viewIdToIndex.put(2131363627,22);
    viewIdToIndex.put(2131363114,23);
    viewIdToIndex.put(2131363049,24);
    viewIdToIndex.put(2131363115,25);
    viewIdToIndex.put(2131363254,26);
    viewIdToIndex.put(2131362571,27);
  }
  
  public DetailAlbaReviewCellLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 28 must stay equal to the slot count: the 27 listed ids plus the root at slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includedLayouts, viewIdToIndex));
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
  
  private DetailAlbaReviewCellLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (kr.co.draralia.webappalba.m.detail.common.PathEffect) bindings[18]
      , (kr.co.draralia.webappalba.m.detail.popup.DetailToolTipView) bindings[27]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
      , (android.widget.RatingBar) bindings[11]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[20]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
      , (androidx.viewpager2.widget.ViewPager2) bindings[25]
      , (androidx.appcompat.widget.AppCompatRatingBar) bindings[9]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.LinearLayout) bindings[26]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (android.widget.LinearLayout) bindings[17]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (android.widget.TextView) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
      , (android.widget.LinearLayout) bindings[22]
      , (android.widget.TextView) bindings[21]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
      , (android.widget.RatingBar) bindings[14]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
      );
    // The root FrameLayout is held only in this class; the abstract parent has no field for it.
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidateAll() comes last, so the pass it sets up sees every field, including rootLayout, already
    // assigned.
    invalidateAll();
  }
}
