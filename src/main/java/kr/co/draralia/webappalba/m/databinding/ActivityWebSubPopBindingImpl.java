/*
 * Finds the popup views, hands them to ActivityWebSubPopBinding and applies one fixed call:
 * setRoundedBackground on the inner ConstraintLayout. The layout has no variables and no observed
 * fields. Only invalidateAll sets the 0x1 bit that executeBindings tests, so the background is
 * applied on the first pass and again only after another invalidateAll.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;
import kr.co.draralia.webappalba.m.webkit.CommonWebView;

public class ActivityWebSubPopBindingImpl extends ActivityWebSubPopBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 9 come from these ids; slot 0 (the root LinearLayout) and slot 1 (the inner
        // ConstraintLayout) come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.badge_frame, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.closeIcon, 4);
        sViewsWithIds.put(R.id.divider_vertical, 5);
        sViewsWithIds.put(R.id.webview_2, 6);
        sViewsWithIds.put(R.id.footerLayout, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.button_next, 9);
    }
    private final LinearLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityWebSubPopBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityWebSubPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots and fields do not line up by name: buttonPrevious gets footerLayout (slot 7),
        // divider gets line (slot 8), contentLayout gets badge_frame (slot 2) and buttonNext gets
        // button_next (slot 9).
        super(bindingComponent, root, 0, (LinearLayout) bindings[7], (LinearLayout) bindings[9],
                (ImageView) bindings[4], (View) bindings[8], (AppCompatTextView) bindings[3],
                (ConstraintLayout) bindings[2], (View) bindings[5], (CommonWebView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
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
        synchronized (this) {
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
        // No observable fields are registered, so there is nothing to react to.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        Float noRadius = 0.0F;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The call uses only constant values: 24.0F twice, noRadius (0) twice, the colour string
        // #ffffff and two nulls. One pass after invalidateAll is therefore enough.
        if ((dirtyFlags & 0x1L) != 0) {

            BindingAdaptersKt.setRoundedBackground(this.mboundView1, 24.0F, 24.0F, noRadius, noRadius, "#ffffff", null, null);
        }
    }
    /**
     * All bits are set, 0x1 among them, until invalidateAll narrows them to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
