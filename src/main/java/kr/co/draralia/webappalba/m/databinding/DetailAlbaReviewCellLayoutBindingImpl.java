/*
 * Concrete binding for the review cell layout: it finds the layout's views once, hands them to the
 * abstract parent and keeps a dirty flag that tells the data-binding runtime whether a pass is
 * pending. The public constructor has ViewDataBinding.mapBindings fill a 28-slot array through
 * viewIdToIndex, and the private one casts each slot into the parent's fields. With no variables
 * or observed fields, executeBindings() only clears the flag and touches no view.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kr.co.draralia.webappalba.m.R;

public class DetailAlbaReviewCellLayoutBindingImpl extends DetailAlbaReviewCellLayoutBinding {
  
  /**
   * null because the layout has no included binding layouts for mapBindings to set up.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root FrameLayout,
   * and every index here must stay below the 28 given to mapBindings, or the array is too small.
   */
  private static final SparseIntArray viewIdToIndex = new SparseIntArray();
  
  /**
   * Starting at -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() first clears it.
   */
  private long dirtyFlags=-1;
  
  private final FrameLayout rootLayout;
  
  static {
    viewIdToIndex.put(R.id.layout_item7,1);
    viewIdToIndex.put(R.id.txt_review_score,2);
    viewIdToIndex.put(R.id.txt_ease_of_write_score,3);
    viewIdToIndex.put(R.id.txt_title_review,4);
    viewIdToIndex.put(R.id.layout_no_review_header,5);
    viewIdToIndex.put(R.id.layout_no_review_itew7,6);
    viewIdToIndex.put(R.id.txt_review_title,7);
    viewIdToIndex.put(R.id.reportText,8);
    viewIdToIndex.put(R.id.rating_bar,9);
    viewIdToIndex.put(R.id.layout_average_left,10);
    viewIdToIndex.put(R.id.rating_bar_overall,11);
    viewIdToIndex.put(R.id.txt_overall_score,12);
    viewIdToIndex.put(R.id.txt_overall,13);
    viewIdToIndex.put(R.id.rating_bar_ease_of_write,14);
    viewIdToIndex.put(R.id.txt_re_recommend,15);
    viewIdToIndex.put(R.id.txt_ease_of_write_desc,16);
    viewIdToIndex.put(R.id.layout_no_review_reattempt,17);
    viewIdToIndex.put(R.id.path_effect,18);
    viewIdToIndex.put(R.id.txt_title_review_avg,19);
    viewIdToIndex.put(R.id.layout_average_right,20);
    viewIdToIndex.put(R.id.txt_title_review_count,21);
    viewIdToIndex.put(R.id.layout_title_review_count,22);
    viewIdToIndex.put(R.id.layout_top,23);
    viewIdToIndex.put(R.id.txt_reccommend_work_score,24);
    viewIdToIndex.put(R.id.viewPager,25);
    viewIdToIndex.put(R.id.layout_no_review,26);
    viewIdToIndex.put(R.id.tool_tip_view,27);
  }
  
  public DetailAlbaReviewCellLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 28 is the root plus the 27 mapped ids, so adding an id to the map means raising this count.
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
    // 0 is the observed-field count. Each cast must match the view type in its slot, or a
    // ClassCastException is thrown here; for example, slot 18 must hold a PathEffect.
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
    this.rootLayout = (FrameLayout) bindings[0];
    // Clearing the root's tag first lets setRootTag(root) tag the root with this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidateAll() comes last, so the pass it sets up sees every field, including rootLayout, already
    // assigned.
    invalidateAll();
  }
}
