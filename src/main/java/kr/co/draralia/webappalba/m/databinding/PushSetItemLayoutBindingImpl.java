/*
 * Binds push_set_item_layout, which has no variables and no observed data, so the class only maps
 * views and tracks a pending-bind flag. The public constructor maps the tree into five slots using
 * viewIdMap. The private constructor passes slots 1 to 4 to the parent, clears the root's tag and
 * schedules the first bind, which executeBindings completes by clearing dirtyFlags.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public class PushSetItemLayoutBindingImpl extends PushSetItemLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 1 to 4 come from these IDs; slot 0 is the LinearLayout root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.divider, 1);
        viewIdMap.put(R.id.action_view, 2);
        viewIdMap.put(R.id.check_box_2, 3);
        viewIdMap.put(R.id.description_view, 4);
    }
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;
    public PushSetItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private PushSetItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor: R.id.divider becomes rootView,
        // R.id.check_box_2 becomes checkBox, R.id.action_view becomes titleView and
        // R.id.description_view becomes descriptionView. The 0 means no LiveData or observable
        // fields are watched.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set and nothing is stored.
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
            // Assigning rather than OR-ing replaces any earlier bits with the single
            // full-invalidation bit.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a bind only clears the pending state that hasPendingBindings
        // reports.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
