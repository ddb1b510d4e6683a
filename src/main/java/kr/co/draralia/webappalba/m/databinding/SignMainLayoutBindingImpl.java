/*
 * Binds the main sign layout: the root FrameLayout is slot 0 and the other five views are found by
 * resource id. It keeps the dirty-flag scheme, 0x2 for a full rebind and 0x1 for a model change,
 * but executeBindings only clears the flags, so the model drives no view. setViewModel stores the
 * model for later reads through mViewModel.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.sign.ui.SignViewModel;

public class SignMainLayoutBindingImpl extends SignMainLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 are resolved by id; only the root in slot 0 comes from the layout's bound
        // views.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.closeIcon, 2);
        sViewsWithIds.put(R.id.second_image_view_2, 3);
        sViewsWithIds.put(R.id.view_container, 4);
        sViewsWithIds.put(R.id.titleText_5, 5);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public SignMainLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SignMainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (AppCompatTextView) bindings[5]
                , (ScrollView) bindings[1]
                , (ImageView) bindings[3]
                , (FrameLayout) bindings[0]
                , (FrameLayout) bindings[4]
        );
        // The root is frameLayout itself, so clearing its tag covers the only bound view before
        // setRootTag stores this binding on it.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts variable id 7 only; other ids return false.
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
        // Stores the model without registering it or setting a dirty bit, so no rebind follows.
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
        // Field id 0 sets bit 0x1 and asks for a rebind; other field ids are ignored.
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
        // Clearing every bit ends the pending state reported by hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
