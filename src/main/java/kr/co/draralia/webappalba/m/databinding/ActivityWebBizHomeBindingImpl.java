/*
 * Binds a toolbar screen to an AppBarViewModel with one live rule: the divider is VISIBLE while
 * the view model's visible ObservableBoolean is true and GONE otherwise. Setting the view model, a
 * change of that observable and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits, reads the observable again, registers it in slot
 * 0 and sets the divider's visibility.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.BR;
import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.navigation.AppBarViewModel;
import kr.co.draralia.webappalba.m.webkit.CommonWebView;

public class ActivityWebBizHomeBindingImpl extends ActivityWebBizHomeBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 7 are found by these ids; slots 0 (the root) and 1 (the divider) come from
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.menuButton, 3);
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.webview, 6);
        sViewsWithIds.put(R.id.compose_view, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWebBizHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityWebBizHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the one observable slot, which holds the visible flag.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[3],
                (TextView) bindings[5], (ComposeView) bindings[7], (ConstraintLayout) bindings[2],
                (View) bindings[1], (CommonWebView) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the divider gets a visibility even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onVisibleChanged(androidx.databinding.ObservableBoolean VisibleObservable, int fieldId) {
        switch (fieldId) {
            // A whole-object change sets bit 0x1 and returns true so a rebind is scheduled; other
            // field ids change nothing.
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the one passed to notifyPropertyChanged for appBarViewModel; any other id
        // returns false.
        if (3 == variableId) {
            setAppBarViewModel((AppBarViewModel) variable);
        } else {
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
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because bit 0x4 alone makes executeBindings refresh
                // everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setAppBarViewModel(AppBarViewModel appBarViewModel) {
        this.appBarViewModel = appBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change that arrives while views are being updated
        // sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean appBarViewModelVisibleObservable = null;
        kr.co.draralia.webappalba.m.navigation.AppBarViewModel appBarViewModel = this.appBarViewModel;
        boolean appBarViewModelVisibleBoolean = false;
        int viewDividerVisibleVar = 0;

        // Mask 0x7 covers all three input bits. Example: after setAppBarViewModel with visible
        // false, dirtyFlags is 0x2, so the observable is read and the divider gets View.GONE.
        if ((dirtyFlags & 0x7L) != 0) {

                if (appBarViewModel != null) {
                    // read appBarViewModel.visible
                    appBarViewModelVisibleObservable = appBarViewModel.getVisibleObservable();
                }
                // This call runs even with null, which drops any listener left in slot 0 from an
                // earlier view model.
                updateRegistration(0, appBarViewModelVisibleObservable);

                // With no view model or no observable the flag stays false, so the divider is
                // hidden.
                if (appBarViewModelVisibleObservable != null) {
                    appBarViewModelVisibleBoolean = appBarViewModelVisibleObservable.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(appBarViewModelVisibleBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read appBarViewModel.visible ? View.VISIBLE : View.GONE
                viewDividerVisibleVar = ((appBarViewModelVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.divider.setVisibility(viewDividerVisibleVar);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
