/*
 * Fills the AppInfoLayoutBinding fields from a seven-slot array that mapBindings builds using the
 * id table. The view at slot 1 is wrapped as a WindowLabelLayoutBinding. With no variables or
 * observed fields, setVariable stores nothing and executeBindings only clears the dirty flags.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.draralia.webappalba.m.R;

public class AppInfoLayoutBindingImpl extends AppInfoLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These entries fill slots 1 to 6. Slot 0 is the root LinearLayout, which becomes
        // viewContainer.
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.logo_alba, 2);
        sViewsWithIds.put(R.id.current_version, 3);
        sViewsWithIds.put(R.id.update, 4);
        sViewsWithIds.put(R.id.agreement, 5);
        sViewsWithIds.put(R.id.privacy, 6);
    }

    public AppInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AppInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. For example, agreement is slot 5 but is
        // passed first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (bindings[1] != null) ? kr.co.draralia.webappalba.m.databinding.WindowLabelLayoutBinding.bind((View) bindings[1]) : null
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag that mapBindings used to find the root.
        this.viewContainer.setTag(null);
        setRootTag(root);
        // Schedules the first rebind by setting the dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, and executeBindings does not test it.
                mDirtyFlags = 0x1l;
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
            // Reports success for any id without storing a value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Starts with every bit set. The constructor narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole job, so hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
}
