/*
 * Connects an inflated layout to three view slots: the root linear layout, a nested bar layout
 * reached through its own binding, and a CommonWebView. It has no variables and observes no
 * values, so a rebind only clears the dirty flag and never changes a view.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import kr.co.draralia.webappalba.m.R;

public class ActivityDaumRoadViewBindingImpl extends ActivityDaumRoadViewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are found by view id; slot 0, the root, is found by its binding tag.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ActivityDaumRoadViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDaumRoadViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[1] != null ? kr.co.draralia.webappalba.m.databinding.LabelBarLayoutBinding.bind((View) bindings[1]) : null
            , (kr.co.draralia.webappalba.m.webkit.CommonWebView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag is cleared once the view is captured, and setRootTag then stores
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One nonzero bit is enough: hasPendingBindings reports true until executeBindings
                // resets the flag to zero.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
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
