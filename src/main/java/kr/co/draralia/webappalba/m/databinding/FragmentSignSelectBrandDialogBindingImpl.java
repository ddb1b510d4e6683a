/*
 * Keeps the visibility of the dialog's title and spinner image in step with the view model's
 * spinnerVisible ObservableBoolean, and paints fixed background shapes on the container and the
 * search field. setViewModel watches the model in registration slot 1, and each binding pass
 * re-registers slot 0 on the model's current flag. Either observer sets a dirty bit and returns
 * true, so the base class schedules executeBindings. That pass reads the bits and updates only the
 * views those bits cover.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;

import kr.co.draralia.webappalba.m.sign.ui.SignViewModel;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

/**
 * Dirty bits: 1 means the spinner ObservableBoolean changed, 2 means the view model changed, 4
 * means a full rebind from invalidateAll(). Registration slot 0 watches the spinner flag and slot 1 watches
 * the model.
 */
public class FragmentSignSelectBrandDialogBindingImpl extends FragmentSignSelectBrandDialogBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 4 to 8 are looked up by id; slots 0 to 3 hold the views whose tags the
     * constructor clears after mapping.
     */
    private static final SparseIntArray sViewsWithIds;
    private final AppCompatImageView spinnerImage;

    // Bit flags marking which bindings still have to be executed
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.divider, 6);
        sViewsWithIds.put(R.id.text, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }

    public FragmentSignSelectBrandDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots cover indexes 0 to 8, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id this binding notifies for viewModel; any other id returns false to report
        // that the variable does not belong to this layout.
        if (7 == variableId) {
            setViewModel((SignViewModel) variable);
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

    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, replacing pending bits; bit 4 still falls inside the 7
            // mask, so a full pass redoes the visibility as well as the fixed backgrounds.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    /**
     * index is the registration slot passed to updateRegistration: 0 for the spinner flag and 1
     * for the model.
     */
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        switch (index) {
            case 0:
                return onVisibleChanged((ObservableBoolean)localFieldObject, fieldId);
            case 1:
                return onViewModelChanged((SignViewModel)localFieldObject, fieldId);
            default:
                return false;
        }
    }

    private boolean onVisibleChanged(ObservableBoolean localFieldObject, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableBoolean.set reports; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }


    private boolean onViewModelChanged(SignViewModel localFieldObject, int fieldId) {
        // Only a whole-object notification marks bit 2; changes to single model properties are
        // ignored, since no binding reads them directly.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    public void setViewModel(SignViewModel viewModel) {
        // Registering slot 1 before the field is stored moves the observer from the old model to
        // the new one, so later notifications reach onViewModelChanged.
        this.updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and clearing under the lock means bits set during this pass queue another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SignViewModel viewModel = this.mViewModel;
        int viewModelSpinnerVisibilityIsVisibleAndTitleTextAndroidVisibleClearImageAndroidVisibleViewAndroidVisibleGone = 0;
        ObservableBoolean viewModelSpinnerVisible = null;
        boolean getters = false;
        // Example: after setViewModel the flags are 2, and 2 & 7 is nonzero, so the flag is read;
        // if it is true, both views become VISIBLE, and because 2 & 4 is 0 the backgrounds are not
        // painted again.
        if ((dirtyFlags & 7L) != 0L) {
            if (viewModel != null) {
                viewModelSpinnerVisible = viewModel.getSpinnerVisible();
            }

            // Runs on every pass so the observer follows whatever ObservableBoolean the model
            // holds now; with no model it passes null and drops the old observer.
            this.updateRegistration(0, viewModelSpinnerVisible);
            if (viewModelSpinnerVisible != null) {
                // getters stays false when there is no model or no flag, so both views are hidden.
                getters = viewModelSpinnerVisible.get();
            }

            if ((dirtyFlags & 7L) != 0L) {
                if (getters) {
                    dirtyFlags = dirtyFlags | 16L;
                } else {
                    dirtyFlags = dirtyFlags | 8L;
                }
            }

            // The title and the spinner image always share
            // the same visibility.
            viewModelSpinnerVisibilityIsVisibleAndTitleTextAndroidVisibleClearImageAndroidVisibleViewAndroidVisibleGone = getters ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 7L) != 0L) {
            this.titleText.setVisibility(viewModelSpinnerVisibilityIsVisibleAndTitleTextAndroidVisibleClearImageAndroidVisibleViewAndroidVisibleGone);
            this.spinnerImage.setVisibility(viewModelSpinnerVisibilityIsVisibleAndTitleTextAndroidVisibleClearImageAndroidVisibleViewAndroidVisibleGone);
        }

        // These shapes depend on no variable, so only a full pass (bit 4) applies them.
        if ((dirtyFlags & 4L) != 0L) {
            BindingAdaptersKt.setBackgroundShape(this.container, 24.0F, null, 0.0F, null, "#ffffff", null, null);
            BindingAdaptersKt.setBackgroundShape(this.searchEdit, 6.0F, null, null, null, "#ffffff", "#d5d9df", 1.0F);
        }

    }

    private FragmentSignSelectBrandDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves the two observer slots used by updateRegistration.
        super(bindingComponent, root, 2, (RecyclerView)bindings[8], (AppCompatImageView)bindings[7], (View)bindings[6], (AppCompatTextView)bindings[3], (AppCompatImageView)bindings[5], (LinearLayout)bindings[0], (AppCompatEditText)bindings[1], (AppCompatTextView)bindings[4]);
        // invalidateAll() at the end of this constructor overwrites this value with 4.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views, so only the binding
        // holds them.
        this.titleText.setTag((Object)null);
        this.container.setTag((Object)null);
        // Kept in this class because the base class has no field for this view.
        this.spinnerImage = (AppCompatImageView)bindings[2];
        this.spinnerImage.setTag((Object)null);
        this.searchEdit.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

}
