/*
 * Binds a layout made of a root LinearLayout, two text views and a TouchWebView, with no data
 * variables. The public constructor collects the views into an array. The private constructor
 * hands them to the base class, clears their binding tags and calls invalidateAll, which sets
 * dirty bit 0x1 and asks for a rebind. executeBindings then reads and clears the flags under the
 * object lock. While bit 0x1 is set, it passes fixed float values and colour strings to
 * BindingAdaptersKt.setRoundedBackground for three views, so the styling is applied once per
 * invalidateAll.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class DetailWebviewCellLayoutBindingImpl extends DetailWebviewCellLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to array slots 4 to 6. mapBindings fills slots 0 to 3 from the layout's
     * binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.text_view1, 5);
        sViewsWithIds.put(R.id.webView, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public DetailWebviewCellLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 7 must equal the highest slot index plus one, or slot 6 would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DetailWebviewCellLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (kr.co.draralia.webappalba.m.widget.TouchWebView) bindings[6]
            );
        this.ll.setTag(null);
        this.linearLayout1.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A request made while the views are being
        // updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdaptersKt.setRoundedBackground(this.ll, 16f, 16f, 16f, 16f, "#f6f9fe", null, null);
            BindingAdaptersKt.setRoundedBackground(this.linearLayout1, 16f, 16f, 16f, 16f, "#ffffff", null, null);
            BindingAdaptersKt.setRoundedBackground(this.webView, 16f, 16f, 16f, 16f, "#f7f8fa", null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
