/*
 * Binds the main fragment layout: it maps the layout's views into the typed fields of
 * FragmentMainLayoutBinding and gives bottomLayout a fixed rounded background. One dirty bit, 0x2,
 * carries the work. The constructor sets it through invalidateAll, and executeBindings consumes
 * it. setViewModel stores the view model but sets no bit, and executeBindings never reads it.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

import kr.co.draralia.webappalba.m.MainViewModel;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class FragmentMainLayoutBindingImpl extends FragmentMainLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    /**
     * Maps view ids with no binding expression to their slots in the array that mapBindings
     * returns; here that is slots 2–10. Slot 0 is the root FrameLayout and slot 1 is bottomLayout,
     * both found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_menu_layout, 2);
        sViewsWithIds.put(R.id.overlay_view, 3);
        sViewsWithIds.put(R.id.view_container, 4);
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.header_layout_4, 6);
        sViewsWithIds.put(R.id.gallery_button, 7);
        sViewsWithIds.put(R.id.camera_button, 8);
        sViewsWithIds.put(R.id.closeButton_3, 9);
        sViewsWithIds.put(R.id.right_icon, 10);
    }
    private final FrameLayout mboundView0;

    public FragmentMainLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 11 slots, one for each index 0–10 read in the next constructor; the
        // count must cover the highest index cast there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludedLayouts, sViewsWithIds));
    }
    private FragmentMainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[9]
            , (LinearLayoutCompat) bindings[2]
            , (FrameLayout) bindings[4]
            , (View) bindings[3]
            );
        // Clears the tags that mapBindings used to locate the bound views, now that the views are
        // held in fields.
        this.bottomLayout.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value is replaced by 0x2 before
        // any rebind reads it; the first pass then applies the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x2 is the only bit this class ever sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted and routed to setViewModel; any other id returns false so
        // the caller knows nothing was bound.
        if (7 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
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
    public void setViewModel(MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on the invalidateAll pass. The last two radius arguments are 31 and the
            // first two are 0, with null for the final two arguments.
            BindingAdaptersKt.setRoundedBackground(this.bottomLayout, 0f, 0f, 31f, 31f, "#ffffff", null, null);
        }
    }
    /**
     * All bits are set here only until the constructor's invalidateAll overwrites them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
