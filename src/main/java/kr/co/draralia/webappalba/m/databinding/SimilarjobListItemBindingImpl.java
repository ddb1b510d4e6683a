/*
 * Finds the twenty views of the job list card layout and hands them to the abstract binding in its
 * parameter order. The static table maps each view id to a slot in the bindings array, with slot 0
 * being the root cardLayout. The private constructor casts every slot to its field type. With no
 * variables or observed fields, the rebind cycle only sets, clears and reports a dirty flag.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;

public class SimilarjobListItemBindingImpl extends SimilarjobListItemBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Several ids differ from the field they fill: countText feeds headerText, check_image feeds
    // iconImage, salary_unit_text feeds detailText, benefit_layout feeds detailLayout,
    // benefit_divider feeds listline, benefit_text feeds extraText, tv_term2 feeds bottomText,
    // deadline_text feeds bottomSubText and recyclerView_2 feeds recyclerView.
    sViewsWithIds.put(R.id.countText, 1);
    sViewsWithIds.put(R.id.check_image, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.upper_scroll, 4);
    sViewsWithIds.put(R.id.upper_scroll_content, 5);
    sViewsWithIds.put(R.id.info_text, 6);
    sViewsWithIds.put(R.id.benefit_layout, 7);
    sViewsWithIds.put(R.id.salary_unit_text, 8);
    sViewsWithIds.put(R.id.benefit_divider, 9);
    sViewsWithIds.put(R.id.benefit_text, 10);
    sViewsWithIds.put(R.id.lower_layout, 11);
    sViewsWithIds.put(R.id.lower_scroll, 12);
    sViewsWithIds.put(R.id.lower_scroll_content, 13);
    sViewsWithIds.put(R.id.recycler_container, 14);
    sViewsWithIds.put(R.id.recyclerView_2, 15);
    sViewsWithIds.put(R.id.bottomLayout, 16);
    sViewsWithIds.put(R.id.bottom_end_layout, 17);
    sViewsWithIds.put(R.id.tv_term2, 18);
    sViewsWithIds.put(R.id.deadline_text, 19);
  }

  public SimilarjobListItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The count 20 covers slots 0 through 19, one past the highest slot in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private SimilarjobListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts run in the superclass parameter order, not slot order, so slot 6 becomes infoText and
    // slot 1 becomes headerText. If the layout changes the type of a view behind any id, this cast
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[6]
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[16]
        , (ConstraintLayout) bindings[17]
        , (ConstraintLayout) bindings[0]
        , (LinearLayout) bindings[14]
        , (RecyclerView) bindings[15]
        , (AppCompatTextView) bindings[18]
        , (AppCompatTextView) bindings[19]
        , (AppCompatImageView) bindings[2]
        , (LinearLayout) bindings[5]
        , (HorizontalScrollView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[13]
        , (HorizontalScrollView) bindings[12]
        , (AppCompatTextView) bindings[8]
        , (LinearLayout) bindings[7]
        , (AppCompatTextView) bindings[10]
        , (View) bindings[9]
        );
    // cardLayout is slot 0, the root; its tag is cleared before the root is tagged with this
    // binding.
    this.cardLayout.setTag(null);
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
