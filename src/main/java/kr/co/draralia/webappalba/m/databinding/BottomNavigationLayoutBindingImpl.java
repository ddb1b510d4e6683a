/*
 * Keeps the bottom navigation bar's visibility in step with a NavigationViewModel. Calling
 * setNaviModel, or a change to the model's visibleAppBar ObservableInt, sets bits in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the object lock
 * and applies the value to the root BottomNavigation view. The constructor maps the inflated view
 * tree into the bindings array, then invalidateAll forces the first full pass. The single
 * observable registration slot, 0, follows whatever visibleAppBar object the current model
 * returns.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.m.sso.Sign;
import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.navigation.BottomNavigation;
import kr.co.draralia.webappalba.m.navigation.NavigationViewModel;

public class BottomNavigationLayoutBindingImpl extends BottomNavigationLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag, each mapped to its slot in the
        // bindings array; slot 0 is the root, so mapBindings is asked for 9 slots (0 to 8).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.nav_center_bg, 2);
        sViewsWithIds.put(R.id.bottom_nav_container, 3);
        sViewsWithIds.put(R.id.nav_1_item, 4);
        sViewsWithIds.put(R.id.nav_2_item, 5);
        sViewsWithIds.put(R.id.nav_3_item, 6);
        sViewsWithIds.put(R.id.nav_4_item, 7);
        sViewsWithIds.put(R.id.nav_5_item, 8);
    }

    public BottomNavigationLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomNavigationLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable registration slots; slot 0 is used for
        // naviModel.visibleAppBar.
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (BottomNavigation) bindings[0]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (View) bindings[2]
            );
        // Clears the root's binding tag once mapBindings has located it.
        this.bottomNavigation.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings reads the model and applies
        // visibility even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough, because every binding in
                // executeBindings runs when any bit in 0xb is set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so callers can tell the variable was
        // not applied.
        boolean variableSet = true;
        // variable ids: 4 = naviModel, 8 = sign
        if (4 == variableId) {
            setNaviModel((NavigationViewModel) variable);
        }
        else if (8 == variableId) {
            setSign((Sign) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNaviModel(@Nullable NavigationViewModel NaviModel) {
        this.mNaviModel = NaviModel;
        synchronized(this) {
            // Bit 0x2 is in the 0xb mask, so the next pass re-reads visibleAppBar from the new
            // model and re-registers slot 0 to it.
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners of this binding that the naviModel property (id 4) changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setSign(@Nullable Sign Sign) {

        // Only stores the reference; no dirty bit is set and no expression in executeBindings
        // reads it.
        this.mSign = Sign;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot passed to updateRegistration; slot 0 is the only
        // one in use.
        switch (localFieldId) {
            case 0 :
                return onChangeNaviModelVisibleAppBar((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNaviModelVisibleAppBar(ObservableInt NaviModelVisibleAppBar, int fieldId) {
        // fieldId 0 means the whole observable value changed, which is what ObservableInt reports
        // on set; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while the views are
            // updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt naviModelVisibleAppBar = null;
        NavigationViewModel naviModel = mNaviModel;
        int naviModelVisibleAppBarInt0 = 0;

        if ((dirtyFlags & 0xbL) != 0) {



                if (naviModel != null) {
                    // read naviModel.visibleAppBar
                    naviModelVisibleAppBar = naviModel.getVisibleAppBar();
                }
                // Points slot 0 at the current visibleAppBar and drops the listener on any earlier
                // object; with a null model it passes null and observing stops.
                updateRegistration(0, naviModelVisibleAppBar);


                if (naviModelVisibleAppBar != null) {
                    // read naviModel.visibleAppBar.get()
                    naviModelVisibleAppBarInt0 = naviModelVisibleAppBar.get();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The int goes straight to setVisibility, so the model must hold View.VISIBLE,
            // INVISIBLE or GONE; with no model or no field it stays 0, which is View.VISIBLE.
            // Example: setting visibleAppBar to View.GONE (8) fires onFieldChange for slot 0 and
            // sets bit 0x1. Since 0x1 & 0xb is non-zero, the pass runs and the bar is hidden.
            this.bottomNavigation.setVisibility(naviModelVisibleAppBarInt0);
        }
    }
    // bit 0x1: naviModel.visibleAppBar, 0x2: naviModel, 0x8: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
