/*
 * Binds a single clickable TextView to a SignViewModel. With no id map, both views come from the
 * layout's bound views: slot 0 the root, slot 1 the text. The constructor makes one numbered
 * callback and calls invalidateAll; the first executeBindings sees bit 0x2 and attaches that
 * callback. Each later click calls SignViewModel.onClick with the text view when a model is set,
 * and does nothing otherwise.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.generated.callback.OnClickListener;
import kr.co.draralia.webappalba.m.sign.ui.SignViewModel;

public class SignMetaWebDummyFragmentLayoutBindingImpl extends SignMetaWebDummyFragmentLayoutBinding implements kr.co.draralia.webappalba.m.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // A null map means no view is looked up by resource id.
        sViewsWithIds = null;
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SignMetaWebDummyFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root ConstraintLayout and the TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SignMetaWebDummyFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
        );
        this.textView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // invalidateAll comes after mCallback1 is assigned, because the bind pass it schedules
        // attaches that callback.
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
        // Stores the model, sets bit 0x1 and schedules a rebind inline; the model is not
        // registered, so its own change events do not reach onFieldChange.
        if (7 == variableId) {
            this.mViewModel = (SignViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SignViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SignViewModel ViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock keeps any flag set by another thread for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full rebind; a model change (bit 0x1) leaves it as
        // is, since the callback reads mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.textView.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SignViewModel viewModel = mViewModel;

        // sourceId is not checked because only callback 1 exists; the model is read once into a
        // local so the check and the call see the same object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClick(textView);
        }
    }
}
