/*
 * Binds the sign-up container layout: the constructor maps four views, wraps the included window
 * label in its own binding and tags the root. It keeps the same dirty-flag scheme as the other
 * bindings, 0x2 for a full rebind and 0x1 for a model change, but executeBindings only clears the
 * flags and setViewModel only stores the model, so no view is driven by the model.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.sign.ui.SignViewModel;

public class SignJoinMemberLayoutBindingImpl extends SignJoinMemberLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 becomes the included window label and slot 3 the container frame; slots 0 and 1
        // come from the layout's bound views.
        sViewsWithIds.put(R.id.window_label, 2);
        sViewsWithIds.put(R.id.view_container, 3);
    }

    // views
    private final ConstraintLayout mRoot;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SignJoinMemberLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root ConstraintLayout, 1 frameLayout, 2 the window label, 3 the
        // container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SignJoinMemberLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The include is bound only when its view was found; otherwise windowLabel is null.
        super(bindingComponent, root, 1
                , bindings[2] != null ? WindowLabelLayoutBinding.bind((View) bindings[2]) : null
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[3]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; hasPendingBindings reports true until executeBindings
            // clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the only one this layout takes; any other id returns false.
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
        // Only stores the model: it is not registered as an observed field and no dirty bit or
        // rebind follows.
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
        // No view reads the model, so a bind pass only clears every pending bit.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
