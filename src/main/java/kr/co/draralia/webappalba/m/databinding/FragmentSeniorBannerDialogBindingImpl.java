package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.drawers.right.PersonHomeViewModel;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

/**
 * Dirty bits: 1 means the view model was replaced, 2 means a full rebind from invalidateAll(). executeBindings() reads the
 * bits, clears them under the lock, then applies them.
 */
public class FragmentSeniorBannerDialogBindingImpl extends FragmentSeniorBannerDialogBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayoutCompat linearLayout;

    // Bit flags marking which bindings still have to be executed
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 3 and 4. Slots 0 to 2 hold the root, the image and the
        // inner layout, so mapBindings is given 5 slots.
        sViewsWithIds.put(R.id.check_box, 3);
        sViewsWithIds.put(R.id.view, 4);
    }

    public FragmentSeniorBannerDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((PersonHomeViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only bit 2 is set, but both branches in executeBindings() test masks that include bit 2. A full rebind
     * therefore binds the image as well, with res id 0 while no model is set.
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
     * Only bit 1 is set, so the next executeBindings() rebinds the image and leaves the fixed background alone.
     */
    public void setViewModel(PersonHomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and zeroing the flags in one locked step keeps a change flagged during binding
        // from being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PersonHomeViewModel viewModel = this.mViewModel;
        int viewModelEmptyImageResId = 0;
        // Mask 3 covers a new model (bit 1) and a full rebind (bit 2). With dirty 1, 1 & 3 = 1 and
        // the image updates, while 1 & 2 = 0 skips the background.
        if ((dirtyFlags & 3L) != 0L) {
            if (viewModel != null) {
                viewModelEmptyImageResId = viewModel.getEmptyImageResId();
            }
        }

        if ((dirtyFlags & 2L) != 0L) {
            // Every value here is constant, so this only needs to run on a full rebind.
            BindingAdaptersKt.setBackgroundShape(this.linearLayout, 0.0F, null, 16.0F, null, "#f8fafc", null, null);
        }

        if ((dirtyFlags & 3L) != 0L) {
            BindingAdaptersKt.setRoundedImage(this.imageView, viewModelEmptyImageResId, 16.0F, null, 0.0F, null);
        }

    }

    private FragmentSeniorBannerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView)bindings[4], (AppCompatCheckBox)bindings[3], (ConstraintLayout)bindings[0], (AppCompatImageView)bindings[1]);
        // invalidateAll() at the end of this constructor overwrites this value with 2.
        this.mDirtyFlags = -1L;
        this.linearLayout = (LinearLayoutCompat)bindings[2];
        this.linearLayout.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        this.imageView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

}
