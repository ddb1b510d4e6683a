package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.drawers.right.PersonHomeViewModel;

public class FragmentWebLayerDialogBindingImpl extends FragmentWebLayerDialogBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // Bit flags marking which bindings still have to be executed
    private long mDirtyFlags;

    static {
        sViewsWithIds = null;
    }

    public FragmentWebLayerDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((PersonHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Bit 2 marks a first pass, but executeBindings() reads no bits and only clears them.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    /**
     * This only stores the model. It sets no dirty bit and requests no pass, because executeBindings() reads
     * nothing from the model.
     */
    public void setViewModel(PersonHomeViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    /**
     * With no expressions to apply, clearing the flags is the whole pass.
     */
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    private FragmentWebLayerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView)bindings[0]);
        this.mDirtyFlags = -1L;
        this.webView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

}
