/*
 * Binds the meta dummy layout: the root ConstraintLayout is slot 0 and the container FrameLayout
 * is found by id in slot 1. setVariable accepts id 7 and stores the model, a field change sets bit
 * 0x1, invalidateAll sets 0x2, and executeBindings only clears all bits, so no view depends on the
 * model.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.sign.ui.SignViewModel;

public class SignMetaDummyLayoutBindingImpl extends SignMetaDummyLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the container is found by id; the root comes from the layout's bound views.
        sViewsWithIds.put(R.id.view_container, 1);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SignMetaDummyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: root plus container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SignMetaDummyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[1]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag comes before setRootTag, which stores this binding on the root
        // view.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks the full rebind scheduled by requestRebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the only one accepted; others return false.
        if (7 == variableId) {
            setViewModel((SignViewModel) variable);
        }
        else {
            variableSet = false;
        }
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
    public void setViewModel(SignViewModel ViewModel) {
        // Stores the model only; it is not registered and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SignViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SignViewModel ViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true to ask for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound; clearing makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
