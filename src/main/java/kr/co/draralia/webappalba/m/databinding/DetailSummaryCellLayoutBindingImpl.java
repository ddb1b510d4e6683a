/*
 * Fills the summary-cell binding's fields from one walk of the inflated tree and keeps a dirty
 * flag for pending rebinds. sViewsWithIds gives the sixteen id views slots 1 to 16. Slot 0, the
 * root FrameLayout, goes to the private mboundView0 instead of the base constructor, so unlike the
 * other views it is reachable only inside this class. The private constructor then tags the root
 * and calls invalidateAll, and executeBindings only clears the flag since no expressions are
 * bound.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.draralia.webappalba.m.R;

/**
 * Maps the views of detail_summary_cell_layout.xml by id; no expressions are bound.
 */
public class DetailSummaryCellLayoutBindingImpl extends DetailSummaryCellLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot must match the index cast for the same field in the private constructor; for
        // example, compose_view in slot 16 becomes composeView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout2, 1);
        sViewsWithIds.put(R.id.frame_layout1, 2);
        sViewsWithIds.put(R.id.image_view1, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.frame_layout2, 5);
        sViewsWithIds.put(R.id.cnt_index, 6);
        sViewsWithIds.put(R.id.cnt_total, 7);
        sViewsWithIds.put(R.id.text_view1, 8);
        sViewsWithIds.put(R.id.text_view2, 9);
        sViewsWithIds.put(R.id.text_view3, 10);
        sViewsWithIds.put(R.id.text_view4, 11);
        sViewsWithIds.put(R.id.linear_layout3, 12);
        sViewsWithIds.put(R.id.linear_layout4, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
        sViewsWithIds.put(R.id.minimun_wages_message_container, 15);
        sViewsWithIds.put(R.id.compose_view, 16);
    }
    /**
     * Root view of the layout, held here because the base class has no field for it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DetailSummaryCellLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 17 is sixteen id slots plus root slot 0; with 16, slot 16 would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DetailSummaryCellLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Skips bindings[0]; the base takes slots 1 to 16 in field order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.compose.ui.platform.ComposeView) bindings[16]
            );
        // Takes the root from slot 0 after super returns, since Java allows no instance field
        // assignment before the super call.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock; requestRebind then schedules executeBindings outside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction (flag 0x1) until executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, ignores the value and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field count 0 went to super, so no observable change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; a rebind only resets the flag so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
