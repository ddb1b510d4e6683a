/*
 * Binds the views of a business home layout to a BizHomeViewModel through Android data binding.
 * The view model arrives through setVariable or setViewModel, and its bizInfo LiveData is observed
 * as local field 0. Both paths set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits under the object lock. It then walks from the view model through the
 * bizInfo value to the recommendResume, bestGoods, userCash and serviceState parts, and writes the
 * resulting texts and visibility values to the views. Eight click listeners carry source ids, and
 * _internalCallbackOnClick turns each id back into an onViewClick call with the matching view.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.draralia.webappalba.m.R;

/**
 * Implementing the callback Listener lets each of the eight click listeners below call back into
 * this object with its own source id, so one switch handles all clicks.
 */
public class FragmentBizHomeExtraBindingImpl extends FragmentBizHomeExtraBinding implements kr.co.draralia.webappalba.m.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource ids of views mapped to fixed slots of the bindings array. Slots 35, 36 and 37 are
     * the three highest of the 38 that mapBindings fills; these views are passed to the superclass
     * but receive no data in this class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cash_divider, 35);
        sViewsWithIds.put(R.id.agent_label_hours, 36);
        sViewsWithIds.put(R.id.recommend_search_title, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views with no field in the superclass are kept under their slot number: mboundView1 follows
     * the flat-rate icon, mboundView3 the best goods list and mboundView6 the cash section.
     * mboundView15, 16, 19 and 23 hold the agent label, message, time and image, and mboundView27
     * holds the empty-applicant message.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView15;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView16;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView19;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView23;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView27;
    @NonNull
    private final android.view.View mboundView29;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Each listener keeps the source id it was built with in the constructor; that id, not the
     * number in the field name, selects the case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback51;

    /**
     * mapBindings walks root and fills a 38-slot array (indices 0 to 37) with its views, placing
     * the ones listed in sViewsWithIds by id; sIncludes is null, so no included layouts are bound.
     */
    public FragmentBizHomeExtraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentBizHomeExtraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the bizInfo LiveData at id 0. The
        // casts are positional: each slot must match both where mapBindings placed the view and
        // the order of the superclass constructor's parameters. Otherwise a view lands in the
        // wrong field or the cast throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.view.View) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.viewpager2.widget.ViewPager2) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            );
        // Each mapped view has its tag cleared once it is held in a field, so the tags that
        // located the views during mapping do not stay on them.
        this.agentApplyCall.setTag(null);
        this.agentCall.setTag(null);
        this.agentCallIcon.setTag(null);
        this.agentContainer.setTag(null);
        this.agentLabelCall.setTag(null);
        this.agentNumberCall.setTag(null);
        this.bannerView.setTag(null);
        this.bizRecommendMore.setTag(null);
        this.cashStatusContainer.setTag(null);
        // changeCash is the one view in this list whose tag is set to the string "cash" instead of
        // being cleared, so after binding it still carries a tag.
        this.changeCash.setTag("cash");
        this.changeCashLabel.setTag(null);
        this.chargingCashIcon.setTag(null);
        this.couponList.setTag(null);
        this.depositCashIcon.setTag(null);
        this.depositCashLabel.setTag(null);
        this.depositCashValue.setTag(null);
        this.emptyJobSeekers.setTag(null);
        this.favoriteProductList.setTag(null);
        this.favoriteProductMore.setTag(null);
        // Slot 0 is the root LinearLayout; the mboundView fields come from the same array as the
        // superclass fields and have their tags cleared the same way.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (androidx.appcompat.widget.AppCompatTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView23 = (androidx.appcompat.widget.AppCompatImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView27 = (androidx.appcompat.widget.AppCompatTextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (android.view.View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[6];
        this.mboundView6.setTag(null);
        this.recommendArea.setTag(null);
        this.recommendJobKind.setTag(null);
        this.recommendPosition.setTag(null);
        this.recommendRoundContainer.setTag(null);
        this.recommendViewPager.setTag(null);
        this.recommendZoneContainer.setTag(null);
        // Records this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        // listeners
        mCallback55 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 8);
        // Source ids and their views, as used in _internalCallbackOnClick: 1 favoriteProductMore,
        // 2 chargingCashIcon, 3 changeCashLabel, 4 depositCashIcon, 5 depositCashLabel, 6
        // agentCall, 7 bizRecommendMore, 8 bannerView. A new clickable view needs both a listener
        // here and a case there.
        mCallback49 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 2);
        mCallback52 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 5);
        mCallback54 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 7);
        mCallback53 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 6);
        mCallback50 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 3);
        mCallback48 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 1);
        mCallback51 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 4);
        // Called last so every field and listener exists before the first pass; bit 0x4 makes that
        // pass also apply the round shapes and the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing is enough, because executeBindings counts 0x4 in
                // both the 0x7 and 0x6 groups, so any pending 0x1 or 0x2 work is still covered.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when the field starts as all ones, until executeBindings
            // clears the flags, and again whenever a change sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is this layout's id for the viewModel variable. Any other id returns false and the
        // value is ignored; a value of the wrong type throws ClassCastException at the cast.
        if (10 == variableId) {
            setViewModel((kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel ViewModel) {
        // The field is written outside the lock; executeBindings reads it once into a local. Null
        // is accepted: the next pass stops observing bizInfo and binds every view to its null
        // default.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a replaced view model. It triggers the value-derived views (0x7 group)
            // and the view-model adapters (0x6 group), but not the one-time setup under 0x4.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 10 changed before the rebind is scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the bizInfo LiveData registered by updateLiveDataRegistration in
        // executeBindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBizInfo((kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBizInfo(kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo> ViewModelBizInfo, int fieldId) {
        // Only fieldId 0, a change of the whole value, counts. It sets bit 0x1 so executeBindings
        // recomputes the 0x7 group, and returning true tells the base class to request a rebind.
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
        // Copying and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for a later pass, instead of being lost or cleared here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that a concurrent setViewModel cannot mix two view models in one pass.
        kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel viewModel = mViewModel;
        // Defaults kept when a source object is null: recommendResumeResult stays 0 and the texts
        // stay null. The visibility ints are always reassigned inside the 0x7 block before they
        // are used.
        int recommendResumeResult = 0;
        java.lang.String agencyNumLabelAgencyType = null;
        boolean userCashChargingCashNotZero = false;
        int emptyJobSeekersVisibility = 0;
        java.lang.String userCashChargingCash = null;
        java.lang.String userCashDepositCash = null;
        java.lang.String userCashAgencyTime = null;
        java.lang.String agencyMessageAgencyType = null;
        java.lang.String agencyCallLabelAgencyType = null;
        int flatRateIconVisibility = 0;
        java.lang.String agencyLabelMapAgencyType = null;
        int agencyCallIconVisibility = 0;
        java.lang.String recommendResumeJobKind = null;
        java.lang.String localName = null;
        int bestGoodsVisibility = 0;
        int emptyMessageVisibility = 0;
        java.lang.String emptyMessage = null;
        int agencyCallImgRes = 0;

        // Bits 0x1 (bizInfo value changed), 0x2 (view model replaced) and 0x4 (full invalidation)
        // all lead here, and everything shown from bizInfo and the agency maps is recomputed
        // together.
        if ((dirtyFlags & 0x7L) != 0) {
            java.util.Map<java.lang.String, java.lang.Integer> viewModelAgencyCallIcon = null;
            java.util.Map<java.lang.String, java.lang.String> viewModelAgencyNumLabel = null;
            java.util.Map<java.lang.String, java.lang.Integer> viewModelAgencyCallImg = null;
            java.util.Map<java.lang.String, java.lang.String> viewModelAgencyLabelMap = null;
            kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo> viewModelBizInfo = null;
            java.util.Map<java.lang.String, java.lang.String> viewModelAgencyMessage = null;
            java.util.Map<java.lang.String, java.lang.String> viewModelAgencyCallLabel = null;

            // Without a view model every map and the LiveData stay null, and each later lookup
            // falls back to null or false.
            if(viewModel != null) {
                // read viewModel.agencyCallIcon
                viewModelAgencyCallIcon = viewModel.getAgencyCallIcon();
                // read viewModel.agencyNumLabel
                viewModelAgencyNumLabel = viewModel.getAgencyNumLabel();
                // read viewModel.agencyCallImg
                viewModelAgencyCallImg = viewModel.getAgencyCallImg();
                // read viewModel.agencyLabelMap
                viewModelAgencyLabelMap = viewModel.getAgencyLabelMap();
                // read viewModel.bizInfo
                viewModelBizInfo = viewModel.getBizInfo();
                // read viewModel.agencyMessage
                viewModelAgencyMessage = viewModel.getAgencyMessage();
                // read viewModel.agencyCallLabel
                viewModelAgencyCallLabel = viewModel.getAgencyCallLabel();
            }

            // Moves observer slot 0 to the current bizInfo LiveData, dropping the previous one if
            // the view model changed, so new values arrive through onFieldChange; passing null
            // just stops observing. LiveData changes are delivered only while a lifecycle owner is
            // set on the binding.
            updateLiveDataRegistration(0, viewModelBizInfo);

            kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo bizInfo = null;
            // The LiveData may hold no value yet, and then every bizInfo-derived field keeps its
            // default.
            if(viewModelBizInfo != null) {
                // read viewModel.bizInfo.value
                bizInfo = viewModelBizInfo.getValue();
            }

            // Each nested part of bizInfo is read only when its parent is non-null, so a partial
            // response leaves just the missing branch at its defaults.
            kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo.RecommendApplicant recommendResume = null;
            kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo.BestGoods bizInfoBestGoods = null;
            kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo.UserCash bizInfoUserCash = null;
            kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo.ServiceState bizInfoServiceState = null;
            if(bizInfo != null) {
                // read viewModel.bizInfo.value.recommendResume
                recommendResume = bizInfo.getRecommendResume();
                // read viewModel.bizInfo.value.bestGoods
                bizInfoBestGoods = bizInfo.getBestGoods();
                // read viewModel.bizInfo.value.userCash
                bizInfoUserCash = bizInfo.getUserCash();
                // read viewModel.bizInfo.value.serviceState
                bizInfoServiceState = bizInfo.getServiceState();
            }

            java.util.ArrayList<kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo.RecommendApplicant.Applicant> recommendResumeApplicants = null;
            if(recommendResume != null) {
                // read viewModel.bizInfo.value.recommendResume.result
                recommendResumeResult = recommendResume.getResult();
                // read viewModel.bizInfo.value.recommendResume.local
                localName = recommendResume.getLocal();
                // read viewModel.bizInfo.value.recommendResume.jobKind
                recommendResumeJobKind = recommendResume.getJobKind();
                // read viewModel.bizInfo.value.recommendResume.applicants
                recommendResumeApplicants = recommendResume.getApplicants();
            }

            java.util.ArrayList<kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo.BestGoods.Good> bestGoodsList = null;
            if(bizInfoBestGoods != null) {
                // read viewModel.bizInfo.value.bestGoods.list
                bestGoodsList = bizInfoBestGoods.getList();
            }

            kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo.UserCash.Agency userCashAgency = null;
            kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo.UserCash.Charging userCashCharging = null;
            kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo.UserCash.Deposit userCashDeposit = null;
            if(bizInfoUserCash != null) {
                // read viewModel.bizInfo.value.userCash.agency
                userCashAgency = bizInfoUserCash.getAgency();
                // read viewModel.bizInfo.value.userCash.charging
                userCashCharging = bizInfoUserCash.getCharging();
                // read viewModel.bizInfo.value.userCash.deposit
                userCashDeposit = bizInfoUserCash.getDeposit();
            }

            kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo.ServiceState.FlatRate serviceStateFlatRate = null;
            if(bizInfoServiceState != null) {
                // read viewModel.bizInfo.value.serviceState.flatRate
                serviceStateFlatRate = bizInfoServiceState.getFlatRate();
            }


            // read viewModel.bizInfo.value.recommendResume.result == -2
            boolean recommendResumeResultNoJob = (recommendResumeResult) == (-2);

            // The high bits set in this method, such as 0x2000 and 0x4000 here, only note the
            // chosen branch in the local copy of the flags and never reach mDirtyFlags. The outer
            // condition is already known to hold.
            if((dirtyFlags & 0x7L) != 0) {
                if(recommendResumeResultNoJob) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            boolean recommendResumeApplicantsIsEmpty = false;
            // Null applicants leave this false, so a missing list is treated like a non-empty one:
            // the job seekers view shows and the empty message hides.
            if(recommendResumeApplicants != null) {
                // read viewModel.bizInfo.value.recommendResume.applicants.empty
                recommendResumeApplicantsIsEmpty = recommendResumeApplicants.isEmpty();
            }

            if((dirtyFlags & 0x7L) != 0) {
                if(recommendResumeApplicantsIsEmpty) {
                        dirtyFlags |= 0x10040L;
                }
                else {
                        dirtyFlags |= 0x8020L;
                }
            }

            // read viewModel.bizInfo.value.bestGoods.list.size()
            int bestGoodsListSize = bestGoodsList != null ? bestGoodsList.size() : 0;

            // agencyType stays null when the agency part is missing, and that null is then the key
            // for every agency map lookup below.
            java.lang.String userCashAgencyType = null;
            if(userCashAgency != null) {
                // read viewModel.bizInfo.value.userCash.agency.agencyType
                userCashAgencyType = userCashAgency.getAgencyType();
                // read viewModel.bizInfo.value.userCash.agency.time
                userCashAgencyTime = userCashAgency.getTime();
            }
            // Cash amounts stay strings; they are compared with "0" below and formatted for
            // display by cashUnit.
            if(userCashCharging != null) {
                // read viewModel.bizInfo.value.userCash.charging.cash
                userCashChargingCash = userCashCharging.getCash();
            }
            if(userCashDeposit != null) {
                // read viewModel.bizInfo.value.userCash.deposit.cash
                userCashDepositCash = userCashDeposit.getCash();
            }

            java.lang.String flatRateIcon = null;
            if(serviceStateFlatRate != null) {
                // read viewModel.bizInfo.value.serviceState.flatRate.icon
                flatRateIcon = serviceStateFlatRate.getIcon();
            }

            // A result of -2 picks the no-registered-job message. Any other value, including the 0
            // left when recommendResume is null, picks the no-matching-applicant message. Either
            // text shows only while the applicant list is empty.
            if(recommendResumeResultNoJob) {
                    // read @string/biz_msg_empty_job_reg
                    emptyMessage = mboundView27.getResources().getString(R.string.biz_msg_empty_job_reg);
            }
            else {
                    // read @string/biz_msg_not_found_match_applicant
                    emptyMessage = mboundView27.getResources().getString(R.string.biz_msg_not_found_match_applicant);
            }
            // Example: applicants = [] gives mboundView27 VISIBLE and emptyJobSeekers GONE; a list
            // of 3 applicants gives the reverse.
            emptyMessageVisibility = recommendResumeApplicantsIsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            emptyJobSeekersVisibility = recommendResumeApplicantsIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;

            // read viewModel.bizInfo.value.bestGoods.list.size() > 0
            boolean bestGoodsListSizeGreaterThan0 = bestGoodsListSize > 0;

            // read viewModel.bizInfo.value.userCash.charging.cash.equals("0")
            boolean userCashChargingCashEqualsZero = android.text.TextUtils.equals(userCashChargingCash, "0");

            if((dirtyFlags & 0x7L) != 0) {
                if(bestGoodsListSizeGreaterThan0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // read viewModel.agencyCallLabel[agencyType]
            agencyCallLabelAgencyType = viewModelAgencyCallLabel != null ? viewModelAgencyCallLabel.get(userCashAgencyType) : null;
            // read viewModel.agencyCallImg[agencyType]
            java.lang.Integer agencyCallImgAgencyType = viewModelAgencyCallImg != null ? viewModelAgencyCallImg.get(userCashAgencyType) : null;
            // read viewModel.agencyCallIcon[agencyType]
            java.lang.Integer agencyCallIconAgencyType = viewModelAgencyCallIcon != null ? viewModelAgencyCallIcon.get(userCashAgencyType) : null;
            // read viewModel.agencyNumLabel[agencyType]
            agencyNumLabelAgencyType = viewModelAgencyNumLabel != null ? viewModelAgencyNumLabel.get(userCashAgencyType) : null;
            // read viewModel.agencyLabelMap[agencyType]
            agencyLabelMapAgencyType = viewModelAgencyLabelMap != null ? viewModelAgencyLabelMap.get(userCashAgencyType) : null;
            // read viewModel.agencyMessage[agencyType]
            agencyMessageAgencyType = viewModelAgencyMessage != null ? viewModelAgencyMessage.get(userCashAgencyType) : null;

            // A null icon leaves this false, so mboundView1 stays VISIBLE; only an empty icon
            // string hides it.
            boolean flatRateIconIsEmpty = false;
            if(flatRateIcon != null) {
                // read viewModel.bizInfo.value.serviceState.flatRate.icon.isEmpty()
                flatRateIconIsEmpty = flatRateIcon.isEmpty();
            }

            if((dirtyFlags & 0x7L) != 0) {
                if(flatRateIconIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // A null or empty bestGoods list has size 0 and hides mboundView3; a list of 2 goods
            // makes it VISIBLE.
            bestGoodsVisibility = bestGoodsListSizeGreaterThan0 ? android.view.View.VISIBLE : android.view.View.GONE;
            // TextUtils.equals is null-safe, so a null charging cash is not equal to "0" and
            // counts as non-zero. Only the exact string "0" counts as zero, so "0.0" or " 0" would
            // count as non-zero.
            userCashChargingCashNotZero = !userCashChargingCashEqualsZero;
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.agencyCallImg[agencyType])
            agencyCallImgRes = androidx.databinding.ViewDataBinding.safeUnbox(agencyCallImgAgencyType);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.agencyCallIcon[agencyType])
            agencyCallIconVisibility = androidx.databinding.ViewDataBinding.safeUnbox(agencyCallIconAgencyType);
            // The agent label, number label, message, image and icon above all come from the view
            // model's maps, looked up by the one agencyType string. safeUnbox turns a missing
            // entry or a null map into 0. The icon map's values serve directly as visibility
            // constants, and 0 equals View.VISIBLE, so the icon shows when no entry exists.
            flatRateIconVisibility = flatRateIconIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;

            // Bit 0x200 (charging cash is exactly "0") is the one branch bit read again below,
            // where it decides whether the deposit cash needs comparing.
            if((dirtyFlags & 0x7L) != 0) {
                if(userCashChargingCashNotZero) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // the deposit cash is only read when the charging cash is zero
        boolean userCashDepositCashNotZero = false;
        // When the 0x7 group is clean no branch bits were set, so this stays false; its only
        // reader is also inside a 0x7 check.
        if ((dirtyFlags & 0x200L) != 0) {
            // read !viewModel.bizInfo.value.userCash.deposit.cash.equals("0")
            userCashDepositCashNotZero = !android.text.TextUtils.equals(userCashDepositCash, "0");
        }

        int cashVisibility = 0;
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: charging "0" and deposit "5000" give hasCash true and mboundView6 VISIBLE;
            // both "0" give GONE; charging null gives VISIBLE without looking at the deposit.
            boolean hasCash = userCashChargingCashNotZero ? true : userCashDepositCashNotZero;

            if((dirtyFlags & 0x7L) != 0) {
                if(hasCash) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            cashVisibility = hasCash ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Only a full invalidation (0x4) runs this block. The round backgrounds and click
        // listeners use no data, so a new view model or bizInfo value does not redo them. The hex
        // strings are passed as they stand, and what each setRoundShape argument after the view
        // means depends on that adapter.
        if ((dirtyFlags & 0x4L) != 0) {
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.agentApplyCall, 16.0f, null, null, null, "#0b3881", null, null);
            this.agentCall.setOnClickListener(mCallback53);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.agentContainer, 16.0f, null, null, null, "#d4f3ff", "#b4eaff", 1.0f);
            this.bannerView.setOnClickListener(mCallback55);
            this.bizRecommendMore.setOnClickListener(mCallback54);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.cashStatusContainer, 16.0f, null, null, null, "#ffffff", null, null);
            this.changeCashLabel.setOnClickListener(mCallback50);
            this.chargingCashIcon.setOnClickListener(mCallback49);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.couponList, 16.0f, null, null, null, "#ffffff", null, null);
            this.depositCashIcon.setOnClickListener(mCallback51);
            this.depositCashLabel.setOnClickListener(mCallback52);
            this.favoriteProductMore.setOnClickListener(mCallback48);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.mboundView29, 0.0f, 2.0f, 0.0f, 2.0f, "#335780", null, null);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.recommendPosition, 16.0f, null, null, null, "#f0f2f5", null, null);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.recommendRoundContainer, 16.0f, null, null, null, "#ffffff", null, null);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.recommendZoneContainer, 8.0f, null, null, null, "#f2f6fc", null, null);
        }
        // Writes every value computed in the 0x7 block; texts whose source was missing are set as
        // null.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agentCall, agencyCallLabelAgencyType);
            this.agentCallIcon.setVisibility(agencyCallIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agentLabelCall, agencyNumLabelAgencyType);
            // Both cash views receive the raw strings, null included, and cashUnit does the
            // formatting.
            kr.co.draralia.webappalba.m.drawers.biz.BizHomeBindingAdapterKt.cashUnit(this.changeCash, userCashChargingCash);
            kr.co.draralia.webappalba.m.drawers.biz.BizHomeBindingAdapterKt.cashUnit(this.depositCashValue, userCashDepositCash);
            this.emptyJobSeekers.setVisibility(emptyJobSeekersVisibility);
            this.mboundView1.setVisibility(flatRateIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, agencyLabelMapAgencyType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, agencyMessageAgencyType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, userCashAgencyTime);
            // agencyCallImgRes is 0 when agencyType has no image entry, and srcImageRadius
            // receives that 0 as is.
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.srcImageRadius(this.mboundView23, agencyCallImgRes, 0.0f, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, emptyMessage);
            this.mboundView27.setVisibility(emptyMessageVisibility);
            this.mboundView3.setVisibility(bestGoodsVisibility);
            // mboundView6 shows the cash section only when hasCash held.
            this.mboundView6.setVisibility(cashVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recommendArea, localName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recommendJobKind, recommendResumeJobKind);
        }
        // These adapters take the whole view model and run again only on bits 0x2 or 0x4; a new
        // bizInfo value alone (0x1) does not call them.
        if ((dirtyFlags & 0x6L) != 0) {
            kr.co.draralia.webappalba.m.drawers.biz.BizHomeBindingAdapterKt.bizAgentTel(this.agentNumberCall, viewModel);
            kr.co.draralia.webappalba.m.drawers.biz.BizHomeBindingAdapterKt.couponList(this.couponList, viewModel);
            kr.co.draralia.webappalba.m.drawers.biz.BizHomeBindingAdapterKt.favoriteProductList(this.favoriteProductList, viewModel);
            kr.co.draralia.webappalba.m.drawers.biz.BizHomeBindingAdapterKt.recommendApplicantList(this.recommendViewPager, viewModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mViewModel once into a local and does nothing if it is null, for
        // example on a click before setViewModel. Otherwise it passes the view field for that
        // source id, not callbackArg_0, to onViewClick.
        switch(sourceId) {
            case 8: {
                // localize variables for thread safety
                // viewModel
                kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onViewClick(this.bannerView);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onViewClick(this.chargingCashIcon);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onViewClick(this.depositCashLabel);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onViewClick(this.bizRecommendMore);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onViewClick(this.agentCall);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onViewClick(this.changeCashLabel);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onViewClick(this.favoriteProductMore);
                }
                break;
            }
            // An id with no case, outside 1 to 8, passes through the switch and does nothing.
            case 4: {
                // localize variables for thread safety
                // viewModel
                kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onViewClick(this.depositCashIcon);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
