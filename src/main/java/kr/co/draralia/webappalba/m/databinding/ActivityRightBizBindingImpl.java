/*
 * Keeps the views of the right business screen in step with a NavigationViewModel. Setting the
 * model, or a change in its visibleNaviContainer or stateNavigation observables, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits and
 * writes only the views whose masks match. Two included layouts are held as nested bindings:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all pass through to
 * them, and the model is handed down whenever it is replaced. Bits: 0x1 visibleNaviContainer, 0x2
 * semiBinder, 0x4 stateNavigation, 0x8 naviBinder, 0x10 model set, 0x20 full invalidation.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.draralia.webappalba.m.R;

public class ActivityRightBizBindingImpl extends ActivityRightBizBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in all. Slot 2, the bottom navigation parent, holds the two includes, which
        // fill slots 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"bottom_semi_navigation_layout", "bottom_navigation_layout"},
            new int[] {4, 5},
            new int[] {R.layout.bottom_semi_navigation_layout,
                R.layout.bottom_navigation_layout});
        // Only views reached by id are listed here; slots 1 to 3 are the views that
        // executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gnb_container, 6);
        sViewsWithIds.put(R.id.biz_home_title, 7);
        sViewsWithIds.put(R.id.biz_home_bell, 8);
        sViewsWithIds.put(R.id.biz_home_close, 9);
        sViewsWithIds.put(R.id.web_viewer, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRightBizBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRightBizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves local field ids 0 to 3 for the two observables and the two nested
        // bindings that onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (kr.co.draralia.webappalba.m.databinding.BottomNavigationLayoutBinding) bindings[5]
            , (kr.co.draralia.webappalba.m.databinding.BottomSemiNavigationLayoutBinding) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (kr.co.draralia.webappalba.m.webkit.CommonWebView) bindings[10]
            );
        // The tags of the written views and the root are cleared once those views are captured in
        // fields.
        this.bottomNaviParent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers both included bindings as contained in this one, so they are part of its bind
        // passes.
        setContainedBinding(this.naviBinder);
        setContainedBinding(this.semiBinder);
        this.space.setTag(null);
        this.webPusher.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit. Every mask in executeBindings includes it, so
                // the next pass rewrites all the views.
                mDirtyFlags = 0x20L;
        }
        // The nested bindings are invalidated too, so they redraw with this one.
        semiBinder.invalidateAll();
        naviBinder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending for this one.
        if (semiBinder.hasPendingBindings()) {
            return true;
        }
        if (naviBinder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the navigation model; any other id returns false, so the caller knows
        // it was not taken.
        if (4 == variableId) {
            setNaviModel((kr.co.draralia.webappalba.m.navigation.NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNaviModel(@Nullable kr.co.draralia.webappalba.m.navigation.NavigationViewModel NaviModel) {
        this.mNaviModel = NaviModel;
        synchronized(this) {
            // Bit 0x10 matches all three masks in executeBindings, since a new model may bring new
            // observables.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners with the same id 4 that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested bindings get the same lifecycle owner as this one.
        semiBinder.setLifecycleOwner(lifecycleOwner);
        naviBinder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registrations: 0 and 2 are the model's observables, and 1 and 3 are
        // the included bindings. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNaviModelVisibleNaviContainer((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeSemiBinder((kr.co.draralia.webappalba.m.databinding.BottomSemiNavigationLayoutBinding) object, fieldId);
            case 2 :
                return onChangeNaviModelStateNavigation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeNaviBinder((kr.co.draralia.webappalba.m.databinding.BottomNavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNaviModelVisibleNaviContainer(androidx.databinding.ObservableInt NaviModelVisibleNaviContainer, int fieldId) {
        // fieldId 0 means the whole observable changed; only then is the bit set and true
        // returned, so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSemiBinder(kr.co.draralia.webappalba.m.databinding.BottomSemiNavigationLayoutBinding SemiBinder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNaviModelStateNavigation(androidx.databinding.ObservableBoolean NaviModelStateNavigation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNaviBinder(kr.co.draralia.webappalba.m.databinding.BottomNavigationLayoutBinding NaviBinder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a change that arrives during this
            // pass sets new bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean naviModelStateNavigationGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNaviModelStateNavigationGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxNaviModelVisibleNaviContainerGet = 0;
        int naviModelVisibleNaviContainerGet = 0;
        androidx.databinding.ObservableInt naviModelVisibleNaviContainer = null;
        androidx.databinding.ObservableBoolean naviModelStateNavigation = null;
        int androidxDatabindingViewDataBindingSafeUnboxNaviModelStateNavigationGetViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxNaviModelStateNavigationGetViewVISIBLEViewGONE = 0;
        kr.co.draralia.webappalba.m.navigation.NavigationViewModel naviModel = mNaviModel;

        // 0x31 matches a visibleNaviContainer change, a new model or a full invalidation.
        if ((dirtyFlags & 0x31L) != 0) {

                // With a null model the observable stays null, updateRegistration drops any old
                // listener, and the value stays 0, which is View.VISIBLE for bottomNaviParent.
                if (naviModel != null) {
                    // read naviModel.visibleNaviContainer
                    naviModelVisibleNaviContainer = naviModel.getVisibleNaviContainer();
                }
                // Registering again on each pass moves the listener to the current model's
                // observable.
                updateRegistration(0, naviModelVisibleNaviContainer);

                if (naviModelVisibleNaviContainer != null) {
                    // read naviModel.visibleNaviContainer.get()
                    naviModelVisibleNaviContainerGet = naviModelVisibleNaviContainer.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(naviModel.visibleNaviContainer.get())
                androidxDatabindingViewDataBindingSafeUnboxNaviModelVisibleNaviContainerGet = androidx.databinding.ViewDataBinding.safeUnbox(naviModelVisibleNaviContainerGet);
        }
        // 0x34 matches a stateNavigation change, a new model or a full invalidation.
        if ((dirtyFlags & 0x34L) != 0) {

                if (naviModel != null) {
                    // read naviModel.stateNavigation
                    naviModelStateNavigation = naviModel.getStateNavigation();
                }
                updateRegistration(2, naviModelStateNavigation);

                if (naviModelStateNavigation != null) {
                    // read naviModel.stateNavigation.get()
                    naviModelStateNavigationGet = naviModelStateNavigation.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(naviModel.stateNavigation.get())
                androidxDatabindingViewDataBindingSafeUnboxNaviModelStateNavigationGet = androidx.databinding.ViewDataBinding.safeUnbox(naviModelStateNavigationGet);
            if((dirtyFlags & 0x34L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxNaviModelStateNavigationGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(naviModel.stateNavigation.get()) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxNaviModelStateNavigationGetViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxNaviModelStateNavigationGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(naviModel.stateNavigation.get()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxNaviModelStateNavigationGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxNaviModelStateNavigationGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.bottomNaviParent.setVisibility(androidxDatabindingViewDataBindingSafeUnboxNaviModelVisibleNaviContainerGet);
        }
        // When stateNavigation is true, naviAnim gets true, space goes GONE and webPusher VISIBLE.
        // When it is false, or the model is null, this reverses: space VISIBLE and webPusher GONE.
        if ((dirtyFlags & 0x34L) != 0) {

            kr.co.draralia.webappalba.m.navigation.NaviBindingAdapterKt.naviAnim(this.bottomNaviParent, androidxDatabindingViewDataBindingSafeUnboxNaviModelStateNavigationGet);
            this.space.setVisibility(androidxDatabindingViewDataBindingSafeUnboxNaviModelStateNavigationGetViewGONEViewVISIBLE);
            this.webPusher.setVisibility(androidxDatabindingViewDataBindingSafeUnboxNaviModelStateNavigationGetViewVISIBLEViewGONE);
        }
        // Only a new model or a full invalidation reaches the nested bindings; they handle changes
        // to their own observables themselves.
        if ((dirtyFlags & 0x30L) != 0) {

            this.naviBinder.setNaviModel(naviModel);
            this.semiBinder.setNaviModel(naviModel);
        }
        // The nested bindings run their own pending work at the end of every pass, whatever bits
        // were set here.
        executeBindingsOn(semiBinder);
        executeBindingsOn(naviBinder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
