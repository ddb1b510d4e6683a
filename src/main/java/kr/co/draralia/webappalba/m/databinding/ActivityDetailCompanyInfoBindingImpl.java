/*
 * Maps the inflated detail layout into a 61-slot array, passes the views to the parent
 * constructor, and keeps view visibility in step with two LiveData values from the
 * DetailViewModel. A change arrives in one of three ways: invalidateAll sets the full-rebind bit,
 * setViewModel sets the model bit, and an observed LiveData change comes back through
 * onFieldChange and sets its own bit. executeBindings takes and clears those bits under the lock,
 * then applies only the work whose bits are set. Bits: 0x1 tab count, 0x2 boolean value, 0x4
 * model, 0x8 full rebind.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public class ActivityDetailCompanyInfoBindingImpl extends ActivityDetailCompanyInfoBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 10 through 60. Slots 2 to 9 have no entry here and are found by binding
        // tag instead; those eight are the views this class later restyles or shows and hides.
        sViewsWithIds.put(R.id.title_layout_2, 10);
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(R.id.back_image_view, 12);
        sViewsWithIds.put(R.id.titleTextView, 13);
        sViewsWithIds.put(R.id.linear_layout_info, 14);
        sViewsWithIds.put(R.id.action_text_view, 15);
        sViewsWithIds.put(R.id.safety_title_text_view, 16);
        sViewsWithIds.put(R.id.size_text_view, 17);
        sViewsWithIds.put(R.id.address_text_view, 18);
        sViewsWithIds.put(R.id.footerLayout_6, 19);
        sViewsWithIds.put(R.id.rootLayout, 20);
        sViewsWithIds.put(R.id.title, 21);
        sViewsWithIds.put(R.id.company_item_view, 22);
        sViewsWithIds.put(R.id.frame_image, 23);
        sViewsWithIds.put(R.id.description_text_view, 24);
        sViewsWithIds.put(R.id.close_image_view, 25);
        sViewsWithIds.put(R.id.ivNext, 26);
        sViewsWithIds.put(R.id.line, 27);
        sViewsWithIds.put(R.id.ivHeart, 28);
        sViewsWithIds.put(R.id.safety_info, 29);
        sViewsWithIds.put(R.id.benefit_text_view, 30);
        sViewsWithIds.put(R.id.benefit_item_view, 31);
        sViewsWithIds.put(R.id.topLayout, 32);
        sViewsWithIds.put(R.id.phone_text_view, 33);
        sViewsWithIds.put(R.id.recyclerView_3, 34);
        sViewsWithIds.put(R.id.header_container, 35);
        sViewsWithIds.put(R.id.company_info_container, 36);
        sViewsWithIds.put(R.id.officer_container, 37);
        sViewsWithIds.put(R.id.safety_container, 38);
        sViewsWithIds.put(R.id.map_img, 39);
        sViewsWithIds.put(R.id.work_map_img, 40);
        sViewsWithIds.put(R.id.interest_corp_icon, 41);
        sViewsWithIds.put(R.id.work_photo_container, 42);
        sViewsWithIds.put(R.id.four_insurance_container, 43);
        sViewsWithIds.put(R.id.bottom_space, 44);
        sViewsWithIds.put(R.id.company_name, 45);
        sViewsWithIds.put(R.id.ceo_name_container, 46);
        sViewsWithIds.put(R.id.ceo_name, 47);
        sViewsWithIds.put(R.id.company_contents_container, 48);
        sViewsWithIds.put(R.id.staff_container, 49);
        sViewsWithIds.put(R.id.homepage_container, 50);
        sViewsWithIds.put(R.id.homepage, 51);
        sViewsWithIds.put(R.id.company_employer_name, 52);
        sViewsWithIds.put(R.id.email_container, 53);
        sViewsWithIds.put(R.id.company_email, 54);
        sViewsWithIds.put(R.id.unemployment_insurance, 55);
        sViewsWithIds.put(R.id.occupational_health, 56);
        sViewsWithIds.put(R.id.national_pension, 57);
        sViewsWithIds.put(R.id.health_insurance, 58);
        sViewsWithIds.put(R.id.interest_corp_container, 59);
        sViewsWithIds.put(R.id.interest_corp_count, 60);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public ActivityDetailCompanyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sixty-one slots. Slots 0 and 1 are the unnamed root frame and inner linear layout; the
        // rest are filled through the id table or the view tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private ActivityDetailCompanyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 2 reserves two observed slots, matching the indices 0 and 1 given to
        // updateLiveDataRegistration. Each slot below must line up with the parent constructor's
        // parameter order.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (View) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (kr.co.draralia.webappalba.m.detail.cell.CommomItemView) bindings[22]
            , (View) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (kr.co.draralia.webappalba.m.customview.CustomScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (kr.co.draralia.webappalba.m.detail.cell.CommomItemView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (kr.co.draralia.webappalba.m.detail.popup.PreferJobMessagePopUp) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (kr.co.draralia.webappalba.m.detail.common.CompanySafetyInfo) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , bindings[10] != null ? kr.co.draralia.webappalba.m.databinding.JobDetailTitleLayoutBinding.bind((View) bindings[10]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (android.view.View) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (android.widget.LinearLayout) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (android.widget.LinearLayout) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            );
        // Views found by tag (slots 0 to 9) have their binding tags cleared once captured; views
        // from slot 10 up came through ids and are left alone.
        this.constraintLayoutTop.setTag(null);
        this.constraintLayoutCard.setTag(null);
        this.constraintLayoutHours.setTag(null);
        this.nameTextView.setTag(null);
        this.arrowImageView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.linearLayoutSafety.setTag(null);
        this.constraintLayoutBottom.setTag(null);
        this.preferPopUp.setTag(null);
        setRootTag(root);
        // The constructor ends by scheduling the first rebind, and hasPendingBindings reports true
        // until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces a full pass because both the 0xd and 0xe masks include it, so
                // the tab-count block, the boolean block and the fixed backgrounds all run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted, the same id setViewModel reports through notifyPropertyChanged;
        // any other id returns false and leaves the binding unchanged.
        if (7 == variableId) {
            setViewModel((kr.co.draralia.webappalba.m.detail.common.DetailViewModel) variable);
        } else {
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // executeBindings registers the tab-count LiveData in slot 0 and the boolean LiveData in
        // slot 1, so case 0 marks 0x1 and case 1 marks 0x2. Returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstLiveData((kr.co.draralia.webappalba.m.common.NonNullMutableLiveData) variable, fieldId);
            case 1 :
                return onChangeViewModelSecondLiveData((kr.co.draralia.webappalba.m.common.NonNullMutableLiveData) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFirstLiveData(kr.co.draralia.webappalba.m.common.NonNullMutableLiveData ViewModelFirstLiveData, int fieldId) {
        switch (fieldId) {
            // A LiveData change arrives with fieldId 0; any other field id returns false, so no
            // rebind is scheduled.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSecondLiveData(kr.co.draralia.webappalba.m.common.NonNullMutableLiveData ViewModelSecondLiveData, int fieldId) {
        switch (fieldId) {
            // Follows the same rule as the first handler, but bit 0x2 feeds only the boolean
            // visibility block.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(kr.co.draralia.webappalba.m.detail.common.DetailViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind scheduled below reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding learn that variable 7 changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared inside the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null, false or 0. Since 0 equals View.VISIBLE, a visibility may be
        // applied only under the same mask that computed it.
        kr.co.draralia.webappalba.m.common.NonNullLiveData viewModelTabCountLiveData = null;
        java.lang.Integer viewModelTabCountLiveDataGetValue = null;
        boolean viewModelTabCountLiveDataIsZero = false;
        int viewModelTabCountLiveDataIsZeroViewVisibleViewGone = 0;
        kr.co.draralia.webappalba.m.common.NonNullLiveData viewModelBoolLiveData = null;
        java.lang.Boolean viewModelBoolLiveDataGetValue = null;
        boolean viewModelBoolLiveDataValue = false;
        int viewModelBoolLiveDataValueViewGoneViewVisible = 0;
        int viewModelBoolLiveDataValueViewVisibleViewGone = 0;
        // mViewModel is read once here; a null model leaves both LiveData references null, so each
        // value falls back to a default below.
        kr.co.draralia.webappalba.m.detail.common.DetailViewModel viewModel = mViewModel;

        // 0xf is the union of every bit this pass reacts to.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers tab count, model and full rebind. A change to only the boolean LiveData
            // (0x2) skips this block and leaves the popup as it is.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabCountLiveData
                        viewModelTabCountLiveData = viewModel.getTabCountLiveData();
                    }
                    // Registering in slot 0 replaces any earlier tab-count LiveData, so a new
                    // model's LiveData is observed and the old one stops triggering rebinds; a
                    // null argument just drops the old registration.
                    updateLiveDataRegistration(0, viewModelTabCountLiveData);


                    if (viewModelTabCountLiveData != null) {
                        // read viewModel.tabCountLiveData.value
                        viewModelTabCountLiveDataGetValue = (java.lang.Integer) viewModelTabCountLiveData.getValue();
                    }


                    // safeUnbox turns a null Integer into 0, so a missing model or unset value
                    // counts as zero. For example, value 3 gives false and the popup GONE, while
                    // value 0 or null gives VISIBLE.
                    viewModelTabCountLiveDataIsZero = ViewDataBinding.safeUnbox(viewModelTabCountLiveDataGetValue) == 0;
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelTabCountLiveDataIsZero) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // the popup is shown only while the count is zero
                    viewModelTabCountLiveDataIsZeroViewVisibleViewGone = ((viewModelTabCountLiveDataIsZero) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xe covers boolean value, model and full rebind; a tab-count change alone (0x1)
            // skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.boolLiveData
                        viewModelBoolLiveData = viewModel.getBoolLiveData();
                    }
                    // Slot 1 is swapped the same way as slot 0 above.
                    updateLiveDataRegistration(1, viewModelBoolLiveData);


                    if (viewModelBoolLiveData != null) {
                        // read viewModel.boolLiveData.value
                        viewModelBoolLiveDataGetValue = (java.lang.Boolean) viewModelBoolLiveData.getValue();
                    }


                    // A null Boolean unboxes to false, so with no model the top bar and arrow end
                    // up GONE and the safety block VISIBLE.
                    viewModelBoolLiveDataValue = ViewDataBinding.safeUnbox(viewModelBoolLiveDataGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelBoolLiveDataValue) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }


                    // The safety block gets the opposite of
                    // the top bar and arrow, e.g. true gives top VISIBLE and safety GONE.
                    viewModelBoolLiveDataValueViewGoneViewVisible = ((viewModelBoolLiveDataValue) ? (View.GONE) : (View.VISIBLE));
                    viewModelBoolLiveDataValueViewVisibleViewGone = ((viewModelBoolLiveDataValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Applied under the same 0xe mask that computed the two visibility values, so the locals
        // are never used at their default of 0.
        if ((dirtyFlags & 0xeL) != 0) {

            this.constraintLayoutTop.setVisibility(viewModelBoolLiveDataValueViewVisibleViewGone);
            this.arrowImageView.setVisibility(viewModelBoolLiveDataValueViewVisibleViewGone);
            this.linearLayoutSafety.setVisibility(viewModelBoolLiveDataValueViewGoneViewVisible);
        }
        // These backgrounds take only constant arguments, so they run on bit 0x8 alone, that is,
        // after invalidateAll, and not on model or LiveData changes.
        if ((dirtyFlags & 0x8L) != 0) {

            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundedBackground(this.constraintLayoutCard, 16.0F, 16.0F, 16.0F, 16.0F, "#ffffff", null, null);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundedBackground(this.constraintLayoutHours, 16.0F, 16.0F, 16.0F, 16.0F, "#ffffff", null, null);
            // Unlike the card, hours and bottom views, nameTextView and linearLayoutSafety also
            // pass a second color and a 1.0F value; the other three pass null for both.
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundedBackground(this.nameTextView, 6.0F, 6.0F, 6.0F, 6.0F, "#ffffff", "#f0f2f5", 1.0F);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundedBackground(this.linearLayoutSafety, 8.0F, 8.0F, 8.0F, 8.0F, "#f9fbfe", "#f2f6fc", 1.0F);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundedBackground(this.constraintLayoutBottom, 16.0F, 16.0F, 16.0F, 16.0F, "#ffffff", null, null);
        }
        // For example, a boolean change alone leaves dirtyFlags at 0x2, so this check fails and
        // the popup keeps its last visibility.
        if ((dirtyFlags & 0xdL) != 0) {

            this.preferPopUp.setVisibility(viewModelTabCountLiveDataIsZeroViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
