/*
 * Binds a layout with a root LinearLayout, a title text view, a pager and an included section,
 * with no data variables. The private constructor wraps the included view with
 * JobDetailTitleLayoutBinding.bind, clears tags, records the binding on the root and calls
 * invalidateAll to set bit 0x1. The following executeBindings clears the flags. When bit 0x1 was
 * set, it passes four 17f values and a colour string to BindingAdaptersKt.setRoundedBackground,
 * for tvTitle only.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class DetailWorkImageLayoutBindingImpl extends DetailWorkImageLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The included section is found by the badge_frame id at slot 2 and the pager at slot 3.
        // Slots 0 and 1 come from binding tags, and their tags are cleared below.
        sViewsWithIds.put(R.id.badge_frame, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public DetailWorkImageLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DetailWorkImageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (bindings[2] != null) ? JobDetailTitleLayoutBinding.bind((View) bindings[2]) : null
            , (ViewPager2) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If invalidateAll has not run since the last pass, the copied flags are 0 and the
        // background call is skipped.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdaptersKt.setRoundedBackground(this.tvTitle, 17f, 17f, 17f, 17f, "#73000000", null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
