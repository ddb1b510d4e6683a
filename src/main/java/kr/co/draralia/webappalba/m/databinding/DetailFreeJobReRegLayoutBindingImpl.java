/*
 * Builds the concrete binding. The static table maps each view id to a slot in the array that
 * mapBindings fills from the root view, and the private constructor casts those slots into the
 * parent's fields. The layout binds no variables, so the dirty-flag cycle only records that a
 * rebind is pending: invalidateAll sets a bit and requests a rebind, executeBindings clears the
 * bit, and hasPendingBindings reports whether any bit remains. All reads and writes of mDirtyFlags
 * lock on the binding itself.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public class DetailFreeJobReRegLayoutBindingImpl extends DetailFreeJobReRegLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry names the array index that receives the view with that id. For example,
        // button_layout goes to index 10, which the constructor casts to buttonLayout. Index 0 is
        // not listed because it holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout_6, 1);
        sViewsWithIds.put(R.id.badge_frame, 2);
        sViewsWithIds.put(R.id.content_container, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.content, 5);
        sViewsWithIds.put(R.id.titleText_10, 6);
        sViewsWithIds.put(R.id.subtitleText_2, 7);
        sViewsWithIds.put(R.id.footer_layout, 8);
        sViewsWithIds.put(R.id.count_text, 9);
        sViewsWithIds.put(R.id.button_layout, 10);
        sViewsWithIds.put(R.id.button_text, 11);
        sViewsWithIds.put(R.id.item_layout, 12);
        sViewsWithIds.put(R.id.item_text, 13);
        sViewsWithIds.put(R.id.notice_text, 14);
    }

    public DetailFreeJobReRegLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is the array size, one more than the highest index in the table (14).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DetailFreeJobReRegLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (ConstraintLayout) bindings[5]
            , (FrameLayout) bindings[3]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[9]
            , (AppCompatTextView) bindings[14]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (NestedScrollView) bindings[4]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[2]
            );
        // Clears the tag the root carried so that mapBindings could find it; setRootTag then
        // attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set, so the first rebind runs executeBindings once.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The initializer runs after the superclass constructor returns, and invalidateAll at the end
     * of this class's constructor overwrites it. After construction, only bit 0x1 is set until
     * executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
