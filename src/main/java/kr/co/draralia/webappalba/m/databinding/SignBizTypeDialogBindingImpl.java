/*
 * Binds the dialog described by SignBizTypeDialogBinding. mapBindings gathers seven slots, the
 * FrameLayout root in slot 0 plus six children found through sViewsWithIds, and the private
 * constructor casts them into the parent's fields. With no variables, invalidateAll sets the dirty
 * flag and executeBindings clears it without touching any view.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public class SignBizTypeDialogBindingImpl extends SignBizTypeDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 go to these ids in this order; mapBindings is asked for 7 slots, one more
        // than the largest, leaving slot 0 for the root.
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.text2, 2);
        sViewsWithIds.put(R.id.background_view, 3);
        sViewsWithIds.put(R.id.divider_view, 4);
        sViewsWithIds.put(R.id.vertical_view, 5);
        sViewsWithIds.put(R.id.confirm_button, 6);
    }
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SignBizTypeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SignBizTypeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleText takes slot 1, subtitleText slot 2, backgroundView slot 3 and confirmButton
        // slot 6. A view whose type doesn't match its cast throws ClassCastException when the
        // binding is built.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (AppCompatButton) bindings[4]
            , (TextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatButton) bindings[6]
            , (View) bindings[5]
            );
        // The root is kept privately rather than exposed; its tag is cleared and setRootTag links
        // this binding to it before invalidateAll requests the first rebind.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
}
