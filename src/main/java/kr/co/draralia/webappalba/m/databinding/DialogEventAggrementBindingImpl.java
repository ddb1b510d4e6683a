/*
 * Builds the concrete binding for the event agreement dialog layout. mapBindings gathers the root
 * FrameLayout and six id-marked views into a seven-slot array. The constructor passes slots 1 to 6
 * to the base constructor, and keeps slot 0 in a private field. It then clears the root tag,
 * registers on the root, and marks itself dirty. No variables or observed fields are bound, so
 * executeBindings only resets the dirty flag.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.draralia.webappalba.m.R;

/**
 * Maps the views of dialog_event_aggrement.xml by id; no expressions are bound.
 */
public class DialogEventAggrementBindingImpl extends DialogEventAggrementBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are array slots filled by mapBindings; slot 0 is kept for the root. For example,
        // layout_body maps to slot 3, which the constructor casts to ConstraintLayout. Each number
        // must match the cast at that position in the constructor.
        sViewsWithIds.put(R.id.view_divider, 1);
        sViewsWithIds.put(R.id.tv_agree_title, 2);
        sViewsWithIds.put(R.id.layout_body, 3);
        sViewsWithIds.put(R.id.tv_agree_ok, 4);
        sViewsWithIds.put(R.id.tv_agree_cancel, 5);
        sViewsWithIds.put(R.id.tv_agree_text, 6);
    }
    /**
     * Holds the root view, which is not among the base constructor's arguments, so it is kept here
     * so that its tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogEventAggrementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers the root at slot 0 plus the six ids at slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogEventAggrementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not the id names. If a view in the
        // layout changes type, its cast here fails with a ClassCastException when the binding is
        // built.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Cast and clear the root's tag before setRootTag stores this binding on the root for
        // later lookup.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit, replacing the all-ones starting value, before
                // requestRebind schedules executeBindings.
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
        // Returns true whatever the id, and does not store the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, so hasPendingBindings turns false. There are no view values to
        // push.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
