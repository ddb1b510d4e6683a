/*
 * Binds the business home screen layout to a BizHomeViewModel and a NavigationViewModel, and sends
 * clicks on sixteen views back to the view model. Setters and change callbacks only set bits in a
 * shared 64-bit dirty mask under the object lock and ask for a rebind. executeBindings later takes
 * and clears that mask, recomputes only the values whose bits are set, and writes them into views.
 * The two included bottom navigation bindings get the navigation model, the lifecycle owner and
 * invalidation from this binding, and they are executed at the end of each pass. Each click
 * listener carries a numeric source id, which _internalCallbackOnClick maps back to the view that
 * was clicked.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Map;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.common.LinkPack;
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData;
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeBindingAdapterKt;
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel;
import kr.co.draralia.webappalba.m.navigation.NaviBindingAdapterKt;
import kr.co.draralia.webappalba.m.navigation.NavigationViewModel;
import kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

/**
 * Implements the click Listener interface so each OnClickListener built in the constructor calls
 * back into _internalCallbackOnClick with the source id it was created with.
 */
public class ActivityBizHomeBindingImpl extends ActivityBizHomeBinding implements kr.co.draralia.webappalba.m.generated.callback.OnClickListener.Listener {

    /**
     * Describes the 60 binding slots and which include tags sit under slot 40; it is static
     * because it depends only on the layout and is shared by every instance.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(60);
        // Slot 40 is bottomNaviParent, and its two included layouts put their bindings in slots 42
        // and 43, which the constructor casts to BottomSemiNavigationLayoutBinding and
        // BottomNavigationLayoutBinding; changing these indices without the casts would hand the
        // wrong object to the base class.
        sIncludes.setIncludes(40, 
            new String[] {"bottom_semi_navigation_layout", "bottom_navigation_layout"},
            new int[] {42, 43},
            new int[] {kr.co.draralia.webappalba.m.R.layout.bottom_semi_navigation_layout,
                kr.co.draralia.webappalba.m.R.layout.bottom_navigation_layout});
        // Views that have an id but no binding expression are given slots 44 to 59, so mapBindings
        // can still hand them to base class fields such as the shadow web view and the fragment
        // container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.shadow_web, 44);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.gnb_container, 45);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.biz_home_title, 46);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.biz_home_scroll, 47);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.biz_profile, 48);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.biz_logo_container, 49);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.biz_menu_round_bottom, 50);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.biz_home_reg_title, 51);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.biz_status_more_icon, 52);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.icon, 53);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.biz_left_space, 54);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.biz_right_space, 55);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.live_jobs_title, 56);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.biz_quick, 57);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.quick_arrow, 58);
        sViewsWithIds.put(kr.co.draralia.webappalba.m.R.id.biz_view_fragment, 59);
    }
    /**
     * Bits 0x1 to 0x800 stand for observed local field ids 0 to 11, 0x1000 for a new navigation
     * model, 0x2000 for a new view model and 0x4000 for a full invalidation. Higher bits are set
     * only inside executeBindings to record which branch a value took. Every access is made under
     * synchronized(this), and the all-ones start value is replaced by 0x4000 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Plain view that is shown only when the sign type is exactly "C", together with mboundView8,
     * bizSetting and bizTwoStepAuth.
     */
    @NonNull
    private final android.view.View mboundView10;
    /**
     * Container that is visible only when the notification list is non-empty and the sign type is
     * not exactly "B".
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView12;
    /**
     * Receives the background resource picked from the view model's map by sign type, or the view
     * model's empty view resource when the map has no entry.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView15;
    /**
     * Rounded frame that is hidden when live jobs exist, or when there are none and the sign type
     * equals "C" in any letter case.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView32;
    /**
     * Shown only when the sign type is exactly "C" and the fast ad id has at least one character.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView33;
    /**
     * Shows the product name of the fast job registration entry taken from bizInfo.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView36;
    /**
     * Gets a top margin of 0 for sign type "B" in any letter case, and 36 for any other value
     * including null.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView37;
    /**
     * Follows the same company visibility as mboundView10: visible only for the exact sign type
     * "C".
     */
    @NonNull
    private final android.view.View mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each listener is final and built once in the constructor, and the number in its name differs
     * from the source id it carries; for example, mCallback15 carries id 2 and is set on
     * bizHomeClose.
     */
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Public entry point for an inflated root: mapBindings walks the view tree once and fills a
     * 60-slot array by tag, include and id, and the private constructor then unpacks that array.
     */
    public ActivityBizHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * The 12 passed to the base class is the number of observable local fields, matching ids 0 to
     * 11 in onFieldChange and the bits 0x1 to 0x800 in the dirty mask.
     */
    private ActivityBizHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the matching base class field expects, and the arguments
        // must follow the base constructor's order; a mismatch puts a view in the wrong field or
        // fails with ClassCastException during inflation.
        super(bindingComponent, root, 12
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (kr.co.draralia.webappalba.m.drawers.biz.BizHomeNestedScrollView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.view.View) bindings[54]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[49]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.view.View) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[59]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[40]
            , (kr.co.draralia.webappalba.m.widget.LineDotSelectLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
            , (android.widget.FrameLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (kr.co.draralia.webappalba.m.databinding.BottomNavigationLayoutBinding) bindings[43]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[58]
            , (kr.co.draralia.webappalba.m.databinding.BottomSemiNavigationLayoutBinding) bindings[42]
            , (kr.co.draralia.webappalba.m.drawers.biz.BizHomeLayerShadowWebView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (android.view.View) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so later
        // code that reads getTag does not see them.
        this.appInfo.setTag(null);
        this.bizCert.setTag(null);
        this.bizCertContainer.setTag(null);
        this.bizEndContainer.setTag(null);
        this.bizHomeBell.setTag(null);
        this.bizHomeBellCount.setTag(null);
        this.bizHomeClose.setTag(null);
        this.bizHomeMenu.setTag(null);
        this.bizIngContainer.setTag(null);
        this.bizIngJobCont.setTag(null);
        this.bizIngJogCount.setTag(null);
        this.bizLogo.setTag(null);
        this.bizMenuRoundTop.setTag(null);
        this.bizName.setTag(null);
        this.bizQuickContainer.setTag(null);
        this.bizRegQuick.setTag(null);
        this.bizSetting.setTag(null);
        this.bizStatusMore.setTag(null);
        this.bizTwoStepAuth.setTag(null);
        this.bizWaitContainer.setTag(null);
        this.bizWaitJobCount.setTag(null);
        this.bottomNaviParent.setTag(null);
        this.dotLayout.setTag(null);
        this.liveEmpty.setTag(null);
        this.liveEmptyReg.setTag(null);
        this.liveJobReg.setTag(null);
        this.liveJobs.setTag(null);
        this.liveJobsMore.setTag(null);
        // Views with no base class field are pulled from the same slot array and kept in the
        // private mboundView fields, which only executeBindings writes to.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView32 = (android.widget.FrameLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.FrameLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView36 = (androidx.appcompat.widget.AppCompatTextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.menuContainer.setTag(null);
        // Registers the included semi navigation binding as contained in this binding, and the
        // bottom navigation binding is registered the same way just below.
        setContainedBinding(this.naviBinder);
        this.notifyView.setTag(null);
        setContainedBinding(this.semiBinder);
        this.signOut.setTag(null);
        this.space.setTag(null);
        this.statusContainer.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 14);
        mCallback15 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 2);
        mCallback16 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 3);
        mCallback28 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 15);
        mCallback25 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 12);
        mCallback14 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 1);
        mCallback26 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 13);
        mCallback23 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 10);
        mCallback19 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 6);
        mCallback24 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 11);
        mCallback17 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 4);
        mCallback21 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 8);
        mCallback29 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 16);
        mCallback20 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 7);
        mCallback22 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 9);
        mCallback18 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 5);
        // Schedules the first full bind, which also attaches the constant shapes and click
        // listeners gated by bit 0x4000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is replaced rather than ORed, because bit 0x4000 alone is enough: every
        // top-level gate tested against the incoming mask in executeBindings contains it.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // The included bindings are invalidated too, so a full refresh also redraws both bottom
        // navigation layouts.
        semiBinder.invalidateAll();
        naviBinder.invalidateAll();
        // Schedules a later executeBindings pass instead of running it here, so several changes
        // made before that pass are handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's mask has any bit set or either included binding
        // has pending work; the lock is held only while the mask is read.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Variable id 4 selects the navigation model and 10 the view model; any other id leaves
        // both untouched and returns false, so the caller knows nothing was set.
        if (4 == variableId) {
            setNaviModel((kr.co.draralia.webappalba.m.navigation.NavigationViewModel) variable);
        }
        else if (10 == variableId) {
            setViewModel((kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNaviModel(@Nullable kr.co.draralia.webappalba.m.navigation.NavigationViewModel NaviModel) {
        // The field is assigned before the bit is set, so the next pass reads the new model. Bit
        // 0x1000 opens the navigation gates 0x5000 to 0x5003, including the hand-off of the model
        // to both included layouts.
        this.mNaviModel = NaviModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel ViewModel) {
        // Bit 0x2000 is part of every view model gate, so replacing the view model recomputes all
        // derived values and re-registers observers on the new model's LiveData objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both included bindings so their LiveData-backed expressions observe with
        // the same owner; without an owner, LiveData changes do not reach a binding.
        super.setLifecycleOwner(lifecycleOwner);
        semiBinder.setLifecycleOwner(lifecycleOwner);
        naviBinder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change from an observed object to its handler by the local id used in the
        // matching updateRegistration or updateLiveDataRegistration call; a true result makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNaviModelStateNavigation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeNaviModelVisibleNaviContainer((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelFastAdId((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSemiBinder((kr.co.draralia.webappalba.m.databinding.BottomSemiNavigationLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelJobState((androidx.lifecycle.LiveData<kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo.JobState>) object, fieldId);
            case 5 :
                return onChangeViewModelLiveJobList((androidx.lifecycle.LiveData<java.util.ArrayList<kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo.LiveJob.Job>>) object, fieldId);
            case 6 :
                return onChangeViewModelBizInfo((kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo>) object, fieldId);
            case 7 :
                return onChangeViewModelNotifyList((androidx.lifecycle.LiveData<java.util.ArrayList<kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo.UserInfo.UserState>>) object, fieldId);
            case 8 :
                return onChangeViewModelPushCount((kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelBizName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeNaviBinder((kr.co.draralia.webappalba.m.databinding.BottomNavigationLayoutBinding) object, fieldId);
            case 11 :
                return onChangeViewModelSignType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows the same rule: only field id 0 sets its bit, here 0x1 for local
     * id 0. Any other field id returns false and does not cause a rebind from this path.
     */
    private boolean onChangeNaviModelStateNavigation(androidx.databinding.ObservableBoolean NaviModelStateNavigation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which with 0x4000 or 0x1000 makes up gate 0x5002, the only gate that rewrites
     * bottomNaviParent's visibility.
     */
    private boolean onChangeNaviModelVisibleNaviContainer(androidx.databinding.ObservableInt NaviModelVisibleNaviContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which appears only in gates 0x6804, 0x6844 and 0x6bf4, because the fast ad row
     * combines this id with the exact sign type "C".
     */
    private boolean onChangeViewModelFastAdId(androidx.lifecycle.LiveData<java.lang.String> ViewModelFastAdId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is not part of any gate in executeBindings; it only makes the mask non-zero, so a
     * pass runs, and that pass ends by executing the included binding.
     */
    private boolean onChangeSemiBinder(kr.co.draralia.webappalba.m.databinding.BottomSemiNavigationLayoutBinding SemiBinder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which gates the three job counts read from the job state.
     */
    private boolean onChangeViewModelJobState(androidx.lifecycle.LiveData<kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo.JobState> ViewModelJobState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, which rebuilds the live job flags, the liveJobs visibility and both empty-state
     * views.
     */
    private boolean onChangeViewModelLiveJobList(androidx.lifecycle.LiveData<java.util.ArrayList<kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo.LiveJob.Job>> ViewModelLiveJobList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, which gates the logo, the product name and the status container, since each of
     * these is read from bizInfo.
     */
    private boolean onChangeViewModelBizInfo(kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo> ViewModelBizInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80, which recomputes the notification count, the dot layout and the notification
     * container.
     */
    private boolean onChangeViewModelNotifyList(androidx.lifecycle.LiveData<java.util.ArrayList<kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo.UserInfo.UserState>> ViewModelNotifyList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x100, which rewrites the bell count text and its visibility.
     */
    private boolean onChangeViewModelPushCount(kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.String> ViewModelPushCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x200, which rewrites only the business name text.
     */
    private boolean onChangeViewModelBizName(androidx.lifecycle.LiveData<java.lang.String> ViewModelBizName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like the semi binder bit, 0x400 is in no gate and only ensures that a pass runs and executes
     * the included binding.
     */
    private boolean onChangeNaviBinder(kr.co.draralia.webappalba.m.databinding.BottomNavigationLayoutBinding NaviBinder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is in every gate that depends on the sign type (0x6800, 0x6804, 0x6820, 0x6840,
     * 0x6844 and 0x6880), because the menu background, certificate text, fast ad row, empty views,
     * notification container and status container all read it.
     */
    private boolean onChangeViewModelSignType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSignType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a change that arrives during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both models are read once into locals, so the whole pass works on the same instances
        // even if a setter runs meanwhile.
        NavigationViewModel naviModel = this.mNaviModel;
        BizHomeViewModel viewModel = this.mViewModel;
        // Each dirty bit marks a changed observable; only the views depending on it are rebound.
        boolean naviStateNavigation;
        int spaceVisibility;
        int naviContainerVisibility;
        // 0x5003 covers a full refresh, a new navigation model and either navigation observable.
        // Branches that do not run leave zero or false, and those defaults only reach views whose
        // own write gate is also unset.
        if ((dirtyFlags & 0x5003L) != 0L) {
            if ((dirtyFlags & 0x5001L) != 0L) {
                ObservableBoolean stateNavigation = naviModel != null ? naviModel.getStateNavigation() : null;
                // Points local id 0 at the current ObservableBoolean and drops the listener on any
                // earlier one, so later toggles reach onChangeNaviModelStateNavigation.
                updateRegistration(0, stateNavigation);
                // A missing model or observable counts as false. When the state is true the space
                // view is hidden: true gives View.GONE, false gives View.VISIBLE.
                naviStateNavigation = stateNavigation != null && stateNavigation.get();
                dirtyFlags |= naviStateNavigation ? 0x400000000000L : 0x200000000000L;
                spaceVisibility = naviStateNavigation ? View.GONE : View.VISIBLE;
            } else {
                spaceVisibility = 0;
                naviStateNavigation = false;
            }
            if ((dirtyFlags & 0x5002L) != 0L) {
                ObservableInt visibleNaviContainer = naviModel != null ? naviModel.getVisibleNaviContainer() : null;
                updateRegistration(1, visibleNaviContainer);
                // A missing observable yields 0, which is View.VISIBLE, so bottomNaviParent stays
                // visible until the model provides another value.
                naviContainerVisibility = visibleNaviContainer != null ? visibleNaviContainer.get() : 0;
            } else {
                naviContainerVisibility = 0;
            }
        } else {
            spaceVisibility = 0;
            naviStateNavigation = false;
            naviContainerVisibility = 0;
        }
        boolean hasNotifications;
        MutableLiveData<String> signType;
        String pushCountValue;
        Integer bizMenuBg;
        boolean isSignTypeB;
        int liveJobsVisibility;
        String liveCnt;
        String bizCertText;
        float statusMarginTop;
        NonNullMutableLiveData<ResponseBizHomeInfo> bizInfo;
        String waitCnt;
        ResponseBizHomeInfo bizInfoValue;
        String endCnt;
        int bellCountVisibility;
        boolean hasLiveJobs;
        boolean isSignTypeC;
        int companyVisibility;
        boolean bizMenuBgMissing;
        String strLogo;
        int dotLayoutVisibility;
        int bizLogoHolder;
        String productName;
        String bizNameValue;
        String signTypeValue;
        boolean isSignTypeBIgnoreCase;
        // 0x6bf4 is the union of every view model gate below: full refresh, new view model, and
        // the LiveData bits 0x4, 0x10 to 0x200 and 0x800.
        if ((dirtyFlags & 0x6bf4L) != 0L) {
            if ((dirtyFlags & 0x6010L) != 0L) {
                // Each count is reached through the job state and then its wait, live or end
                // state; a null anywhere on the way leaves that count null, and the null is passed
                // as is to toComma.
                LiveData<ResponseBizHomeInfo.JobState> jobState = viewModel != null ? viewModel.getJobState() : null;
                updateLiveDataRegistration(4, jobState);
                ResponseBizHomeInfo.JobState jobStateValue = jobState != null ? jobState.getValue() : null;
                ResponseBizHomeInfo.JobState.State wait = null;
                ResponseBizHomeInfo.JobState.State live = null;
                ResponseBizHomeInfo.JobState.State end = null;
                if (jobStateValue != null) {
                    wait = jobStateValue.getWait();
                    live = jobStateValue.getLive();
                    end = jobStateValue.getEnd();
                }
                waitCnt = wait != null ? wait.getCnt() : null;
                liveCnt = live != null ? live.getCnt() : null;
                endCnt = end != null ? end.getCnt() : null;
            } else {
                endCnt = null;
                waitCnt = null;
                liveCnt = null;
            }
            if ((dirtyFlags & 0x6820L) != 0L) {
                LiveData<ArrayList<ResponseBizHomeInfo.LiveJob.Job>> liveJobList = viewModel != null ? viewModel.getLiveJobList() : null;
                updateLiveDataRegistration(5, liveJobList);
                ArrayList<ResponseBizHomeInfo.LiveJob.Job> liveJobListValue = liveJobList != null ? liveJobList.getValue() : null;
                // A null list counts as empty, so three jobs give true and none give false. When
                // there are no jobs the result sets bits 0x2000000000 and 0x8000, which later
                // trigger the second sign type read.
                hasLiveJobs = (liveJobListValue != null ? liveJobListValue.size() : 0) > 0;
                dirtyFlags |= hasLiveJobs ? 0x4000010000L : 0x2000008000L;
                if ((dirtyFlags & 0x6020L) != 0L) {
                    dirtyFlags |= hasLiveJobs ? 0x10000000L : 0x8000000L;
                }
                // With no jobs, liveJobs is hidden. When only the sign type changed, the mask test
                // fails and VISIBLE is computed, but the liveJobs write is gated on 0x6020 and is
                // skipped in that case.
                liveJobsVisibility = (dirtyFlags & 0x6020L) != 0L && !hasLiveJobs ? View.GONE : View.VISIBLE;
            } else {
                hasLiveJobs = false;
                liveJobsVisibility = 0;
            }
            // The background map is fetched only when a sign type, model or full refresh is
            // pending; otherwise it stays null, and the lookup below is skipped under the same
            // gate.
            Map bizMenuBgMap = (dirtyFlags & 0x6800L) != 0L && viewModel != null ? viewModel.getBizMenuBgMap() : null;
            if ((dirtyFlags & 0x6040L) != 0L) {
                if (viewModel != null) {
                    // bizLogoHolder is read together with bizInfo, and both are later passed to
                    // srcUrl with the logo string.
                    bizInfo = viewModel.getBizInfo();
                    bizLogoHolder = viewModel.getBizLogoHolder();
                } else {
                    bizInfo = null;
                    bizLogoHolder = 0;
                }
                updateLiveDataRegistration(6, bizInfo);
                bizInfoValue = bizInfo != null ? bizInfo.getValue() : null;
                ResponseBizHomeInfo.LiveJob jobList = null;
                ResponseBizHomeInfo.UserInfo userInfo = null;
                if (bizInfoValue != null) {
                    jobList = bizInfoValue.getJobList();
                    userInfo = bizInfoValue.getUserInfo();
                }
                // productName and strLogo fall back to null when bizInfo, its job list, its user
                // info, the fast job registration or the company logo is missing.
                ResponseBizHomeInfo.LiveJob.FastJobReg fastJobReg = jobList != null ? jobList.getFastJobReg() : null;
                ResponseBizHomeInfo.UserInfo.ComLogo comLogo = userInfo != null ? userInfo.getComLogo() : null;
                productName = fastJobReg != null ? fastJobReg.getProductnm() : null;
                strLogo = comLogo != null ? comLogo.getStrLogo() : null;
            } else {
                bizInfo = null;
                bizInfoValue = null;
                bizLogoHolder = 0;
                productName = null;
                strLogo = null;
            }
            if ((dirtyFlags & 0x6880L) != 0L) {
                LiveData<ArrayList<ResponseBizHomeInfo.UserInfo.UserState>> notifyList = viewModel != null ? viewModel.getNotifyList() : null;
                updateLiveDataRegistration(7, notifyList);
                ArrayList<ResponseBizHomeInfo.UserInfo.UserState> notifyListValue = notifyList != null ? notifyList.getValue() : null;
                // A null notification list counts as zero entries.
                int notifyCount = notifyListValue != null ? notifyListValue.size() : 0;
                if ((dirtyFlags & 0x6080L) != 0L) {
                    // For zero or one notification the dot indicator is made INVISIBLE, which
                    // keeps its space; it becomes VISIBLE from two, so two states give VISIBLE.
                    boolean singleNotification = notifyCount <= 1;
                    dirtyFlags |= singleNotification ? 0x1000000000L : 0x800000000L;
                    dotLayoutVisibility = singleNotification ? View.INVISIBLE : View.VISIBLE;
                } else {
                    dotLayoutVisibility = 0;
                }
                // A non-empty list sets bit 0x40000, which enables the later sign type read that
                // decides whether the notification container may be shown.
                hasNotifications = notifyCount > 0;
                dirtyFlags |= hasNotifications ? 0x40000L : 0x20000L;
            } else {
                hasNotifications = false;
                dotLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                NonNullMutableLiveData<String> pushCount = viewModel != null ? viewModel.getPushCount() : null;
                updateLiveDataRegistration(8, pushCount);
                pushCountValue = pushCount != null ? pushCount.getValue() : null;
                // Only an empty, non-null count hides the bell badge: "" gives INVISIBLE, while
                // "3" or null give VISIBLE, with null also written as the text.
                boolean pushCountEmpty = pushCountValue != null && pushCountValue.isEmpty();
                dirtyFlags |= pushCountEmpty ? 0x4000000000000L : 0x2000000000000L;
                bellCountVisibility = pushCountEmpty ? View.INVISIBLE : View.VISIBLE;
            } else {
                pushCountValue = null;
                bellCountVisibility = 0;
            }
            if ((dirtyFlags & 0x6200L) != 0L) {
                LiveData<String> bizNameData = viewModel != null ? viewModel.getBizName() : null;
                updateLiveDataRegistration(9, bizNameData);
                bizNameValue = bizNameData != null ? bizNameData.getValue() : null;
            } else {
                bizNameValue = null;
            }
            // 0x6844 adds the fast ad id bit 0x4 and the bizInfo bit 0x40 to the sign type gates,
            // because the fast ad row and the status container combine those values with the sign
            // type.
            if ((dirtyFlags & 0x6844L) != 0L) {
                signType = viewModel != null ? viewModel.getSignType() : null;
                updateLiveDataRegistration(11, signType);
                signTypeValue = signType != null ? signType.getValue() : null;
                if ((dirtyFlags & 0x6800L) != 0L) {
                    // Looks up the background by the raw sign type value. A missing map or entry
                    // makes bizMenuBgMissing true and sets bit 0x400000000, so the fallback
                    // resource is fetched below.
                    bizMenuBg = bizMenuBgMap != null ? (Integer) bizMenuBgMap.get(signTypeValue) : null;
                    // This case-insensitive test sets the status margin: "B" or "b" gives 0, and
                    // any other value, including null, gives 36.
                    isSignTypeBIgnoreCase = "B".equalsIgnoreCase(signTypeValue);
                    dirtyFlags |= isSignTypeBIgnoreCase ? 0x400000L : 0x200000L;
                    bizMenuBgMissing = bizMenuBg == null;
                    statusMarginTop = isSignTypeBIgnoreCase ? 0.0F : 36.0F;
                    dirtyFlags |= bizMenuBgMissing ? 0x400000000L : 0x200000000L;
                } else {
                    bizMenuBg = null;
                    isSignTypeBIgnoreCase = false;
                    statusMarginTop = 0.0F;
                    bizMenuBgMissing = false;
                }
                if ((dirtyFlags & 0x6840L) != 0L) {
                    // Exact comparison that is null-safe: only "B" hides the status container and
                    // the notification container, so "b" counts as another type here.
                    isSignTypeB = TextUtils.equals(signTypeValue, "B");
                    dirtyFlags |= isSignTypeB ? 0x100000000000L : 0x80000000000L;
                } else {
                    isSignTypeB = false;
                }
                if ((dirtyFlags & 0x6804L) != 0L) {
                    // Exact "C" selects the company certification text and shows the company-only
                    // views; any other value, including "c", selects the brand text and hides
                    // those views.
                    isSignTypeC = TextUtils.equals(signTypeValue, "C");
                    if ((dirtyFlags & 0x6800L) != 0L) {
                        dirtyFlags |= isSignTypeC ? 0x40004000000L : 0x20002000000L;
                    }
                    // Bit 0x40000000 records an exact "C" and gates the fast ad id read below, so
                    // in this pass fastAdId is read and registered only for that sign type.
                    dirtyFlags |= isSignTypeC ? 0x40000000L : 0x20000000L;
                    if ((dirtyFlags & 0x6800L) != 0L) {
                        // The string comes from bizCert's own resources, so it follows that view's
                        // configuration, such as its locale.
                        bizCertText = bizCert.getResources()
                                .getString(isSignTypeC ? R.string.biz_company_certification
                                : R.string.biz_brand_certification);
                        companyVisibility = isSignTypeC ? View.VISIBLE : View.GONE;
                    } else {
                        bizCertText = null;
                        companyVisibility = 0;
                    }
                } else {
                    companyVisibility = 0;
                    bizCertText = null;
                    isSignTypeC = false;
                }
            } else {
                bizCertText = null;
                companyVisibility = 0;
                signTypeValue = null;
                isSignTypeBIgnoreCase = false;
                signType = null;
                isSignTypeB = false;
                bizMenuBg = null;
                bizMenuBgMissing = false;
                statusMarginTop = 0.0F;
                isSignTypeC = false;
            }
        } else {
            // Nothing tied to the view model is pending; these defaults are never written, because
            // every view model write gate is also unset.
            statusMarginTop = 0.0F;
            bizCertText = null;
            companyVisibility = 0;
            bellCountVisibility = 0;
            pushCountValue = null;
            bizNameValue = null;
            isSignTypeC = false;
            liveCnt = null;
            waitCnt = null;
            endCnt = null;
            productName = null;
            strLogo = null;
            signTypeValue = null;
            isSignTypeBIgnoreCase = false;
            hasNotifications = false;
            hasLiveJobs = false;
            bizInfo = null;
            bizInfoValue = null;
            dotLayoutVisibility = 0;
            bizLogoHolder = 0;
            signType = null;
            isSignTypeB = false;
            bizMenuBg = null;
            bizMenuBgMissing = false;
            liveJobsVisibility = 0;
        }
        boolean hasFastAdId;
        // A null or empty id gives false, while a value such as "12" has length 2 and gives true.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            LiveData<String> fastAdId = viewModel != null ? viewModel.getFastAdId() : null;
            updateLiveDataRegistration(2, fastAdId);
            String fastAdIdValue = fastAdId != null ? fastAdId.getValue() : null;
            hasFastAdId = (fastAdIdValue != null ? fastAdIdValue.length() : 0) > 0;
        } else {
            hasFastAdId = false;
        }
        int emptyView;
        // The fallback background resource is fetched only when the map had no entry for the sign
        // type, the case recorded by bit 0x400000000.
        if ((dirtyFlags & 0x400000000L) != 0L && viewModel != null) {
            emptyView = viewModel.getEmptyView();
        } else {
            emptyView = 0;
        }
        boolean showNotifyList;
        boolean isSignTypeCIgnoreCase;
        // Runs when there are no live jobs (bits 0x2000000000 and 0x8000) or when there are
        // notifications (0x40000). It reads the sign type again so these choices also work in a
        // pass where the sign type gate was skipped, such as one started only by the job list or
        // the notification list.
        if ((dirtyFlags & 0x2000048000L) != 0L) {
            // Uses the signType captured above when there is no view model; if neither exists,
            // signTypeValue keeps its earlier value.
            MutableLiveData<String> signTypeData = viewModel != null ? viewModel.getSignType() : signType;
            updateLiveDataRegistration(11, signTypeData);
            if (signTypeData != null) {
                signTypeValue = signTypeData.getValue();
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                isSignTypeB = TextUtils.equals(signTypeValue, "B");
                if ((dirtyFlags & 0x6840L) != 0L) {
                    dirtyFlags |= isSignTypeB ? 0x100000000000L : 0x80000000000L;
                }
                // While notifications exist, the notification container may be shown for any sign
                // type except exactly "B".
                showNotifyList = !isSignTypeB;
            } else {
                showNotifyList = false;
            }
            if ((dirtyFlags & 0x8000L) != 0L) {
                isSignTypeCIgnoreCase = "C".equalsIgnoreCase(signTypeValue);
            } else {
                isSignTypeCIgnoreCase = false;
            }
            if ((dirtyFlags & 0x2000000000L) != 0L) {
                isSignTypeBIgnoreCase = "B".equalsIgnoreCase(signTypeValue);
                if ((dirtyFlags & 0x6800L) != 0L) {
                    dirtyFlags |= isSignTypeBIgnoreCase ? 0x400000L : 0x200000L;
                }
            }
        } else {
            isSignTypeCIgnoreCase = false;
            showNotifyList = false;
        }
        int liveEmptyVisibility;
        int liveEmptyRegVisibility;
        if ((dirtyFlags & 0x6820L) != 0L) {
            // Existing live jobs force both flags true and hide both empty-state views. With no
            // jobs, liveEmpty is hidden for "B" and mboundView32 for "C", in any letter case. For
            // example, no jobs and type "c" leave liveEmpty visible and hide mboundView32.
            if (hasLiveJobs) {
                isSignTypeCIgnoreCase = true;
                isSignTypeBIgnoreCase = true;
            }
            dirtyFlags |= isSignTypeCIgnoreCase ? 0x1000000L : 0x800000L;
            dirtyFlags |= isSignTypeBIgnoreCase ? 0x100000L : 0x80000L;
            liveEmptyRegVisibility = isSignTypeCIgnoreCase ? View.GONE : View.VISIBLE;
            liveEmptyVisibility = isSignTypeBIgnoreCase ? View.GONE : View.VISIBLE;
        } else {
            liveEmptyVisibility = 0;
            liveEmptyRegVisibility = 0;
        }
        int notifyContainerVisibility;
        if ((dirtyFlags & 0x6880L) != 0L) {
            // With no notifications the container is hidden whatever the sign type, so it is
            // visible only with at least one entry and a sign type other than exactly "B".
            if (!hasNotifications) {
                showNotifyList = false;
            }
            dirtyFlags |= showNotifyList ? 0x10000000000L : 0x8000000000L;
            notifyContainerVisibility = showNotifyList ? View.VISIBLE : View.GONE;
        } else {
            notifyContainerVisibility = 0;
        }
        int fastAdVisibility;
        if ((dirtyFlags & 0x6804L) != 0L) {
            // The fast ad row needs both an exact "C" and a non-empty id; for any other sign type
            // it is GONE even if an id is present.
            if (!isSignTypeC) {
                hasFastAdId = false;
            }
            dirtyFlags |= hasFastAdId ? 0x100000000L : 0x80000000L;
            fastAdVisibility = hasFastAdId ? View.VISIBLE : View.GONE;
        } else {
            fastAdVisibility = 0;
        }
        int bizMenuBackground;
        // When an entry exists its Integer is unboxed; bizMenuBg is never null on that path,
        // because bizMenuBgMissing is exactly bizMenuBg == null.
        if ((dirtyFlags & 0x6800L) != 0L) {
            // falls back to the empty background when the sign type has no entry
            bizMenuBackground = bizMenuBgMissing ? emptyView : bizMenuBg.intValue();
        } else {
            bizMenuBackground = 0;
        }
        boolean hideStatusContainer;
        // Bit 0x80000000000 means the sign type is not exactly "B"; only then is the job state
        // link checked, and bizInfo is read again in case the bizInfo gate above did not run.
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            NonNullMutableLiveData<ResponseBizHomeInfo> bizInfoData = viewModel != null ? viewModel.getBizInfo() : bizInfo;
            updateLiveDataRegistration(6, bizInfoData);
            if (bizInfoData != null) {
                bizInfoValue = bizInfoData.getValue();
            }
            ResponseBizHomeInfo.JobState jobState = bizInfoValue != null ? bizInfoValue.getJobState() : null;
            LinkPack link = jobState != null ? jobState.getLink() : null;
            String url = link != null ? link.getUrl() : null;
            // Only an empty, non-null URL hides the container; a null bizInfo, job state, link or
            // URL keeps it visible.
            hideStatusContainer = url != null && url.isEmpty();
        } else {
            hideStatusContainer = false;
        }
        int statusContainerVisibility;
        if ((dirtyFlags & 0x6840L) != 0L) {
            // An exact "B" hides the status container whatever the link says, for example even
            // when the URL is non-empty.
            if (isSignTypeB) {
                hideStatusContainer = true;
            }
            dirtyFlags |= hideStatusContainer ? 0x1000000000000L : 0x800000000000L;
            statusContainerVisibility = hideStatusContainer ? View.GONE : View.VISIBLE;
        } else {
            statusContainerVisibility = 0;
        }
        // Shapes and click listeners depend on no model value, so they are applied only on a full
        // invalidation; the constant shape arguments are passed through to setRoundShape
        // unchanged.
        if ((dirtyFlags & 0x4000L) != 0L) {
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.appInfo, 8.0f, null,
                    null, null, "#fafafb", null, null);
            this.appInfo.setOnClickListener(mCallback29);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.bizCertContainer, 6.0f, null,
                    null, null, "#f7f8fa", "#f7f8fa", null);
            this.bizCert.setOnClickListener(mCallback18);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.bizEndContainer, 12.0f, null,
                    null, null, "#ffffff", null, null);
            this.bizEndContainer.setOnClickListener(mCallback23);
            this.bizHomeBell.setOnClickListener(mCallback14);
            this.bizHomeClose.setOnClickListener(mCallback15);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.bizHomeMenu, 12.0f, null,
                    null, null, "#ffffff", null, null);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.bizIngContainer, 12.0f, null,
                    null, null, "#ffffff", null, null);
            this.bizIngContainer.setOnClickListener(mCallback21);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.bizMenuRoundTop, 0.0f, null,
                    16.0f, null, "#ffffff", null, null);
            this.bizLogo.setOnClickListener(mCallback16);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.bizQuickContainer, 16.0f, null,
                    null, null, "#d4e5ff", null, null);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.bizRegQuick, 8.0f, null,
                    null, null, "#e3efff", null, null);
            this.bizRegQuick.setOnClickListener(mCallback27);
            this.bizSetting.setOnClickListener(mCallback17);
            this.bizStatusMore.setOnClickListener(mCallback20);
            this.bizTwoStepAuth.setOnClickListener(mCallback19);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.bizWaitContainer, 12.0f, null,
                    null, null, "#ffffff", null, null);
            this.bizWaitContainer.setOnClickListener(mCallback22);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.liveEmpty, 16.0f, null,
                    null, null, "#ffffff", null, null);
            this.liveEmptyReg.setOnClickListener(mCallback25);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.liveJobReg, 20.0f, null,
                    null, null, "#3396fe", null, null);
            this.liveJobReg.setOnClickListener(mCallback26);
            this.liveJobsMore.setOnClickListener(mCallback24);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.mboundView32, 16.0f, null,
                    null, null, "#ffffff", null, null);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.menuContainer, 16.0f, null,
                    null, null, "#3396fe", null, null);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.notifyView, 12.0f, null,
                    null, null, "#ffffff", "#6bb5ff", 1.0f);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.signOut, 8.0f, null,
                    null, null, "#fafafb", null, null);
            this.signOut.setOnClickListener(mCallback28);
        }
        // Sign type dependent writes. companyVisibility drives four views together, so bizSetting,
        // bizTwoStepAuth, mboundView10 and mboundView8 always appear and disappear as a group.
        if ((dirtyFlags & 0x6800L) != 0L) {
            TextViewBindingAdapter.setText(this.bizCert, bizCertText);
            this.bizSetting.setVisibility(companyVisibility);
            this.bizTwoStepAuth.setVisibility(companyVisibility);
            this.mboundView10.setVisibility(companyVisibility);
            BindingAdaptersKt.bgDrawable(this.mboundView15, bizMenuBackground);
            BindingAdaptersKt.layoutMarginTop(this.mboundView37, statusMarginTop);
            this.mboundView8.setVisibility(companyVisibility);
        }
        // The bell count text and its visibility are written together, so a hidden badge still
        // holds the latest value.
        if ((dirtyFlags & 0x6100L) != 0L) {
            TextViewBindingAdapter.setText(this.bizHomeBellCount, pushCountValue);
            this.bizHomeBellCount.setVisibility(bellCountVisibility);
        }
        // The three list adapters receive the whole view model and run only when it is replaced or
        // on a full refresh, not on individual LiveData changes.
        if ((dirtyFlags & 0x6000L) != 0L) {
            BizHomeBindingAdapterKt.regMenuList(this.bizHomeMenu, viewModel);
            BizHomeBindingAdapterKt.liveJobsList(this.liveJobs, viewModel);
            BizHomeBindingAdapterKt.notifyList(this.notifyView, viewModel);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            // The live count goes to bizIngJobCont, the end count to bizIngJogCount and the wait
            // count to bizWaitJobCount, each formatted by toComma.
            BindingAdaptersKt.toComma(this.bizIngJobCont, liveCnt);
            BindingAdaptersKt.toComma(this.bizIngJogCount, endCnt);
            BindingAdaptersKt.toComma(this.bizWaitJobCount, waitCnt);
        }
        if ((dirtyFlags & 0x6040L) != 0L) {
            // The logo string and the holder resource from the view model go to srcUrl together,
            // and both come from the same bizInfo read.
            BindingAdaptersKt.srcUrl(this.bizLogo, strLogo, bizLogoHolder);
            TextViewBindingAdapter.setText(this.mboundView36, productName);
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            TextViewBindingAdapter.setText(this.bizName, bizNameValue);
        }
        // Visibility comes from the observable value, while naviAnim below receives the navigation
        // state; when both gates are set, the visibility write happens first.
        if ((dirtyFlags & 0x5002L) != 0L) {
            this.bottomNaviParent.setVisibility(naviContainerVisibility);
        }
        if ((dirtyFlags & 0x5001L) != 0L) {
            NaviBindingAdapterKt.naviAnim(this.bottomNaviParent, naviStateNavigation);
            this.space.setVisibility(spaceVisibility);
        }
        // The dot indicator is rewritten only with the notification list, model or full refresh
        // bits.
        if ((dirtyFlags & 0x6080L) != 0L) {
            this.dotLayout.setVisibility(dotLayoutVisibility);
        }
        // Both empty-state views are rewritten together, because both depend on the live job count
        // and the sign type.
        if ((dirtyFlags & 0x6820L) != 0L) {
            this.liveEmpty.setVisibility(liveEmptyVisibility);
            this.mboundView32.setVisibility(liveEmptyRegVisibility);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            this.liveJobs.setVisibility(liveJobsVisibility);
        }
        if ((dirtyFlags & 0x6880L) != 0L) {
            this.mboundView12.setVisibility(notifyContainerVisibility);
        }
        if ((dirtyFlags & 0x6804L) != 0L) {
            this.mboundView33.setVisibility(fastAdVisibility);
        }
        // Passes the navigation model to both included layouts whenever it is replaced or on a
        // full refresh.
        if ((dirtyFlags & 0x5000L) != 0L) {
            this.naviBinder.setNaviModel(naviModel);
            this.semiBinder.setNaviModel(naviModel);
        }
        if ((dirtyFlags & 0x6840L) != 0L) {
            this.statusContainer.setVisibility(statusContainerVisibility);
        }
        // The included layouts are executed after this binding's own views, so they pick up the
        // navigation model passed to them just above.
        executeBindingsOn(semiBinder);
        executeBindingsOn(naviBinder);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case passes the field for the view that owns the listener, not callbackArg_0, and a
        // missing view model drops the click.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                BizHomeViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onViewClick(this.bizHomeBell);
                }
                break;
            }
            case 2: {
                BizHomeViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onViewClick(this.bizHomeClose);
                }
                break;
            }
            case 3: {
                BizHomeViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onViewClick(this.bizLogo);
                }
                break;
            }
            case 4: {
                BizHomeViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onViewClick(this.bizSetting);
                }
                break;
            }
            case 5: {
                BizHomeViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onViewClick(this.bizCert);
                }
                break;
            }
            case 6: {
                BizHomeViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onViewClick(this.bizTwoStepAuth);
                }
                break;
            }
            case 7: {
                BizHomeViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onViewClick(this.bizStatusMore);
                }
                break;
            }
            case 8: {
                BizHomeViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onViewClick(this.bizIngContainer);
                }
                break;
            }
            case 9: {
                BizHomeViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onViewClick(this.bizWaitContainer);
                }
                break;
            }
            case 10: {
                BizHomeViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onViewClick(this.bizEndContainer);
                }
                break;
            }
            case 11: {
                BizHomeViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onViewClick(this.liveJobsMore);
                }
                break;
            }
            case 12: {
                BizHomeViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onViewClick(this.liveEmptyReg);
                }
                break;
            }
            case 13: {
                BizHomeViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onViewClick(this.liveJobReg);
                }
                break;
            }
            case 14: {
                BizHomeViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onViewClick(this.bizRegQuick);
                }
                break;
            }
            case 15: {
                BizHomeViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onViewClick(this.signOut);
                }
                break;
            }
            case 16: {
                BizHomeViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onViewClick(this.appInfo);
                }
                break;
            }
            // Unknown ids are ignored; the constructor assigns only ids 1 to 16.
            default:
                break;
        }
    }
}
