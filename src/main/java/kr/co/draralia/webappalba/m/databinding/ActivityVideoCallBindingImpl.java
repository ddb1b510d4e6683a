/*
 * Binds the video call layout. It finds its five views in one walk of the root, hands four of them
 * to the base class and clears tags on the root and the local video container. It observes no
 * fields and stores no variables, so a binding pass only resets the dirty flag and never writes to
 * a view.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kr.co.draralia.webappalba.m.R;

public class ActivityVideoCallBindingImpl extends ActivityVideoCallBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only three views are found by id. Slot 0 (the root) and slot 1 (localVideoContainer)
        // come from the same 5-slot array without an entry here.
        sViewsWithIds.put(R.id.label_bar, 2);
        sViewsWithIds.put(R.id.view_container, 3);
        sViewsWithIds.put(R.id.footerLayout, 4);
    }
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    public ActivityVideoCallBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityVideoCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , bindings[2] != null ? LabelBarLayoutBinding.bind((View) bindings[2]) : null
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.localVideoContainer.setTag(null);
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
            // Clearing the flag is the whole pass, which turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
