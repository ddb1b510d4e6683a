/*
 * Builds the notification list fragment binding from a five-slot view array. Slots 1 and 4 hold
 * included layouts wrapped in their own bindings, slots 2 and 3 hold the container FrameLayout and
 * the RecyclerView, and slot 0 holds the FrameLayout root, kept in a private field. No variables
 * or expressions are bound, so the dirty-flag cycle only moves mDirtyFlags from all bits to 0x1
 * and then to 0.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.draralia.webappalba.m.R;

/**
 * Maps the views of notification_center_list_fragment_layout.xml by id; no expressions are bound.
 */
public class NotificationCenterListFragmentLayoutBindingImpl extends NotificationCenterListFragmentLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // empty_binding and refresh_binding name included layouts; with sIncludes null they are
        // located like plain views and bound explicitly in the constructor.
        sViewsWithIds.put(R.id.empty_binding, 1);
        sViewsWithIds.put(R.id.container_layout, 2);
        sViewsWithIds.put(R.id.list_view, 3);
        sViewsWithIds.put(R.id.refresh_binding, 4);
    }
    /**
     * The root stays private because the parent constructor takes no parameter for it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NotificationCenterListFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationCenterListFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[1] != null ? ListIsEmptyBinding.bind((View) bindings[1]) : null
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , bindings[4] != null ? RefreshLayoutBinding.bind((View) bindings[4]) : null
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // No variables exist, so any id returns true.
            return variableSet;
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
