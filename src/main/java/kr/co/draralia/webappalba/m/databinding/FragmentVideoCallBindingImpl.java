/*
 * Supplies the video-call binding by mapping the layout's views to slots and casting each slot
 * into its base-class field. The static table gives 18 view ids fixed indexes, mapBindings fills a
 * 19-entry array from the inflated root, and the private constructor hands the array entries to
 * the base constructor. No expressions or variables exist, so invalidateAll() and
 * executeBindings() only set and clear one dirty bit, and hasPendingBindings() returns false once
 * the first pass has run.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.triggertrap.seekarc.SeekArc;

import kr.co.draralia.webappalba.m.R;

public class FragmentVideoCallBindingImpl extends FragmentVideoCallBinding  {


    /**
     * null because no included binding layouts need mapping.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // Bit flags marking which bindings still have to be executed
    private long mDirtyFlags;

    static {
        // Each id sets one slot from 1 to 18. Slot 0 is the root, so mapBindings is given 19 slots
        // and any new view needs a new, unused index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.keypad_layout, 1);
        sViewsWithIds.put(R.id.avatar_layout, 2);
        sViewsWithIds.put(R.id.add_layout, 3);
        sViewsWithIds.put(R.id.timer_text, 4);
        sViewsWithIds.put(R.id.hold_layout, 5);
        sViewsWithIds.put(R.id.speaker_layout, 6);
        sViewsWithIds.put(R.id.camera_text, 7);
        sViewsWithIds.put(R.id.camera_layout_2, 8);
        sViewsWithIds.put(R.id.top_layout, 9);
        sViewsWithIds.put(R.id.end_text, 10);
        sViewsWithIds.put(R.id.bottom_layout, 11);
        sViewsWithIds.put(R.id.status_text_2, 12);
        sViewsWithIds.put(R.id.mute_layout, 13);
        sViewsWithIds.put(R.id.seek_arc, 14);
        sViewsWithIds.put(R.id.name_text, 15);
        sViewsWithIds.put(R.id.speaker_text, 16);
        sViewsWithIds.put(R.id.time_text_2, 17);
        sViewsWithIds.put(R.id.inter_view_layout, 18);
    }

    public FragmentVideoCallBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 only marks that a first pass is pending.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    /**
     * There is nothing to bind. The flags are cleared so hasPendingBindings() reports no pending work.
     */
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    private FragmentVideoCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must use the index its id got in sViewsWithIds, for example R.id.timer_text is
        // slot 4 and becomes timerText, while slot 0, the root, becomes videoLayout.
        super(bindingComponent, root, 0, (TextView)bindings[4], (TextView)bindings[15], (FrameLayout)bindings[13], (TextView)bindings[16], (FrameLayout)bindings[6], (TextView)bindings[7], (FrameLayout)bindings[8], (TextView)bindings[10], (LinearLayout)bindings[9], (TextView)bindings[12], (LinearLayout)bindings[11], (FrameLayout)bindings[5], (LinearLayout)bindings[1], (FrameLayout)bindings[3], (TextView)bindings[17], (FrameLayout)bindings[2], (SeekArc)bindings[14], (FrameLayout)bindings[0], (FrameLayout)bindings[18]);
        // -1 marks every bit dirty until invalidateAll() at the end of the constructor resets the
        // flags to 1.
        this.mDirtyFlags = -1L;
        // Only the root's tag is cleared, since it is the one view not found by id.
        this.videoLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

}
