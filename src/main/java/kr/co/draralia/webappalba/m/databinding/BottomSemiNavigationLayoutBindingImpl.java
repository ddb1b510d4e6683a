/*
 * Drives the semi bottom navigation bar from a NavigationViewModel: the map button is shown only
 * when menuCd is LOCAL or JOBKIND, and the top button follows visibleTop. setNaviModel sets bit
 * 0x8, while the observables in slots 0 (menuCd) and 1 (visibleTop) set 0x1 and 0x2 from
 * onFieldChange; each change requests a rebind. executeBindings takes and clears the bits under
 * the object lock and recomputes only the bindings whose mask overlaps them. Bit 0x10 forces every
 * binding, including the one-time round shape on the map button.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.jobs.provider.JobStore;
import kr.co.draralia.webappalba.m.navigation.NavigationViewModel;
import kr.co.draralia.webappalba.m.navigation.SemiBottomNavigation;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class BottomSemiNavigationLayoutBindingImpl extends BottomSemiNavigationLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the back button is located by id; the root, the map button and the top button are
        // located through binding tags, and mapBindings fills 4 slots.
        sViewsWithIds.put(R.id.semi_move_back, 3);
    }

    public BottomSemiNavigationLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomSemiNavigationLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 registration slots: 0 for naviModel.menuCd and 1 for naviModel.visibleTop.
        super(bindingComponent, root, 2
            , (AppCompatTextView) bindings[2]
            , (SemiBottomNavigation) bindings[0]
            , (Button) bindings[3]
            , (AppCompatButton) bindings[1]
            );
        // Clears the tags used to locate these three views; semiMoveBack was located by id and
        // needs no clearing.
        this.mapViewBtn.setTag(null);
        this.semiBottomNavContainer.setTag(null);
        this.semiMoveTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone triggers every binding, since each mask checked in executeBindings
                // (0x19, 0x1a, 0x10) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 2 = jobType, 4 = naviModel
        if (2 == variableId) {
            setJobType((JobStore) variable);
        }
        else if (4 == variableId) {
            setNaviModel((NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setJobType(@Nullable JobStore JobType) {

        // Stores the reference only; executeBindings reads no jobType expression, so no dirty bit
        // is set.
        this.mJobType = JobType;
    }
    public void setNaviModel(@Nullable NavigationViewModel NaviModel) {
        this.mNaviModel = NaviModel;
        synchronized(this) {
            // 0x8 lies in both 0x19 and 0x1a, so a new model re-reads both menuCd and visibleTop
            // and re-registers both slots.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNaviModelMenuCd((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeNaviModelVisibleTop((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNaviModelMenuCd(ObservableField<String> NaviModelMenuCd, int fieldId) {
        // fieldId 0 is a whole-value change, as ObservableField.set reports; bit 0x1 then
        // refreshes only the map button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNaviModelVisibleTop(ObservableInt NaviModelVisibleTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 refreshes only the top button's visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps changes that arrive during the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> naviModelMenuCd = null;
        boolean naviModelMenuCdIsLOCAL = false;
        boolean naviModelMenuCdIsJOBKIND = false;
        String naviModelMenuCdGet = null;
        ObservableInt naviModelVisibleTop = null;
        NavigationViewModel naviModel = mNaviModel;
        int naviModelVisibleTopInt0 = 0;
        int viewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x1bL) != 0) {

            // 0x19 covers menuCd changes, a new model and a full rebind.
            if ((dirtyFlags & 0x19L) != 0) {

                if (naviModel != null) {
                    // read naviModel.menuCd
                    naviModelMenuCd = naviModel.getMenuCd();
                }
                // Points slot 0 at the current menuCd object; with a null model this passes null
                // and observing stops.
                updateRegistration(0, naviModelMenuCd);


                if (naviModelMenuCd != null) {
                    // read naviModel.menuCd.get()
                    naviModelMenuCdGet = naviModelMenuCd.get();
                }


                if (naviModelMenuCdGet != null) {
                    // read naviModel.menuCd.get().equals("LOCAL")
                    naviModelMenuCdIsLOCAL = naviModelMenuCdGet.equals("LOCAL");
                }
                // The local copy records which branch was taken, 0x40 for LOCAL and 0x20
                // otherwise; 0x20 gates the JOBKIND check below.
                if(naviModelMenuCdIsLOCAL) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // 0x1a covers visibleTop changes, a new model and a full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (naviModel != null) {
                    // read naviModel.visibleTop
                    naviModelVisibleTop = naviModel.getVisibleTop();
                }
                updateRegistration(1, naviModelVisibleTop);


                if (naviModelVisibleTop != null) {
                    // read naviModel.visibleTop.get()
                    naviModelVisibleTopInt0 = naviModelVisibleTop.get();
                }
            }
        }
        // JOBKIND is compared only when menuCd is not LOCAL, since the OR below is already true
        // otherwise.
        if ((dirtyFlags & 0x20L) != 0) {

                if (naviModelMenuCdGet != null) {
                    // read naviModel.menuCd.get().equals("JOBKIND")
                    naviModelMenuCdIsJOBKIND = naviModelMenuCdGet.equals("JOBKIND");
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // Example: menuCd "JOBKIND" fails the LOCAL test, sets 0x20, matches JOBKIND, and
                // the button becomes VISIBLE. A null model or null menuCd leaves both tests false
                // and gives GONE.
                boolean naviModelMenuCdIsLOCALOrJOBKIND = naviModelMenuCdIsLOCAL || naviModelMenuCdIsJOBKIND;
                if(naviModelMenuCdIsLOCALOrJOBKIND) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // map button is shown only for the LOCAL and JOBKIND menus
                viewVISIBLEViewGONE = naviModelMenuCdIsLOCALOrJOBKIND ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mapViewBtn.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full rebind (0x10), so the shape is set once after invalidateAll and
            // not on later menuCd or visibleTop changes.
            BindingAdaptersKt.setRoundShape(this.mapViewBtn, 20f, null, null, null, "#3396fe", null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The raw int goes to setVisibility, so visibleTop must hold a View visibility
            // constant; with no model it stays 0, which is View.VISIBLE.
            this.semiMoveTop.setVisibility(naviModelVisibleTopInt0);
        }
    }
    // bit 0x1: naviModel.menuCd, 0x2: naviModel.visibleTop, 0x8: naviModel, 0x10: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
