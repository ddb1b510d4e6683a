/*
 * Maps a seven-slot array. Slots 0 to 3 (the root linear layout, an inner linear layout, a frame
 * layout and the scroll view) come from binding tags. Slots 4 to 6 come from ids and are wrapped
 * as window label, refresh and push settings bindings. Nothing is observed, so executeBindings
 * only clears the dirty flag.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import kr.co.draralia.webappalba.m.R;

public class ActivityPushSetLayoutBindingImpl extends ActivityPushSetLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // refresh_layout_2 is the id looked up here, so the refresh binding in slot 5 is found
        // only if the layout uses that id.
        sViewsWithIds.put(R.id.window_label, 4);
        sViewsWithIds.put(R.id.refresh_layout_2, 5);
        sViewsWithIds.put(R.id.push_set_layout, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.FrameLayout mboundView2;

    public ActivityPushSetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPushSetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes the public linearLayout field, and slot 3 becomes the
        // scrollView field.
        super(bindingComponent, root, 0
            , bindings[4] != null ? kr.co.draralia.webappalba.m.databinding.WindowLabelLayoutBinding.bind((View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ScrollView) bindings[3]
            , bindings[5] != null ? kr.co.draralia.webappalba.m.databinding.RefreshLayoutBinding.bind((View) bindings[5]) : null
            , bindings[6] != null ? kr.co.draralia.webappalba.m.databinding.PushSetLayoutBinding.bind((View) bindings[6]) : null
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Each tag-found view clears its binding tag after capture; the nested layouts in slots 4
        // to 6 were found by id and are not touched here.
        this.linearLayout.setTag(null);
        this.scrollView.setTag(null);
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
