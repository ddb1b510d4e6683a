/*
 * Wraps an inflated app main layout so its views can be reached as typed fields and an app-bar
 * view model can be attached. The public constructor has mapBindings walk the root's view tree
 * into a five-slot array, and the private constructor casts those slots into the base class's
 * fields. It then calls invalidateAll, which marks the binding dirty and schedules a rebind.
 * setVariable routes id 7 to setViewModel, which stores the model and raises a dirty bit;
 * executeBindings later clears all bits. mDirtyFlags, always read and written under the instance
 * lock, is the state these methods share.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.draralia.webappalba.m.R;

/**
 * Maps the views of app_main_layout.xml by id; no expressions are bound.
 */
public class AppMainLayoutBindingImpl extends AppMainLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 of the bindings array holds the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compose_view, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
        sViewsWithIds.put(R.id.main_layout, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AppMainLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0 plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppMainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // The root FrameLayout has no field in the base class, so it is kept here; its plain tag
        // is cleared once mapBindings has read it, and setRootTag then records this binding on the
        // root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, separate from the 0x1 bit that setViewModel sets, so either call
                // alone makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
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
        if (7 == variableId) {
            setViewModel((kr.co.draralia.webappalba.m.navigation.AppBarViewModel) variable);
        } else {
            // Any id other than 7 is left untouched and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable kr.co.draralia.webappalba.m.navigation.AppBarViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Right after construction this gives 0x2 | 0x1 = 0x3, which stays pending until
            // executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 7 that setVariable matches, so property-change callbacks hear about the
        // new view model.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is read from the view model here; a rebind only zeroes the flags, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
