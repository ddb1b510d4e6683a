/*
 * Binds the participant layout. It collects ten views in one walk of the root, passes nine of them
 * to the base class in its constructor order and tags the root. With no observable fields or
 * variables, a binding pass only clears the dirty flag.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kr.co.draralia.webappalba.m.R;

public class ActivityVideoCallParticipantBindingImpl extends ActivityVideoCallParticipantBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every non-root view is found by id, in slots 1 to 9; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.label_bar, 1);
        sViewsWithIds.put(R.id.audio_layout, 2);
        sViewsWithIds.put(R.id.camera_layout, 3);
        sViewsWithIds.put(R.id.name_text_2, 4);
        sViewsWithIds.put(R.id.participants_layout, 5);
        sViewsWithIds.put(R.id.pin_layout, 6);
        sViewsWithIds.put(R.id.more_layout, 7);
        sViewsWithIds.put(R.id.status_text, 8);
        sViewsWithIds.put(R.id.speaking_layout, 9);
    }
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    public ActivityVideoCallParticipantBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVideoCallParticipantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Slots are read out of numeric order to match the base
        // constructor, for example slot 5 first, as participantsLayout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , bindings[1] != null ? LabelBarLayoutBinding.bind((View) bindings[1]) : null
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // The given value is ignored; this binding keeps no variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag; it just marks a pass as pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, so hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
