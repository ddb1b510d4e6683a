/*
 * Binds the views of a sign-in screen to a SignViewModel and keeps the two sides in step. A change
 * in one of the view model's observables goes through onFieldChange, which sets a bit in
 * dirtyFlags. A later pass of executeBindings snapshots and clears those bits, reads only the
 * values whose bits are set, and pushes the results into the views. Edits flow back the other way
 * through four InverseBindingListener fields, which copy text or checked state into the matching
 * observable. Clicks on thirteen views reach _internalCallbackOnClick through numbered
 * OnClickListener instances and are forwarded to the view model's onClick. Listeners and fixed
 * backgrounds are attached only in a pass where the invalidateAll bit 0x200 is set, and the
 * constructor triggers that pass.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import kotlinx.coroutines.flow.MutableStateFlow;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.sign.SignBindingAdapters;
import kr.co.draralia.webappalba.m.sign.ui.SignViewModel;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

/**
 * Implements the click Listener interface so that each numbered OnClickListener created in the
 * constructor calls back into this one object with its id.
 */
public class SignInLayoutBindingImpl extends SignInLayoutBinding implements kr.co.draralia.webappalba.m.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of views that carry no binding expression to slots 30 through 36
        // of the bindings array, so mapBindings can still place them for the superclass
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 30);
        sViewsWithIds.put(R.id.end_guideline, 31);
        sViewsWithIds.put(R.id.divider_view_3, 32);
        sViewsWithIds.put(R.id.bottom_divider_3, 33);
        sViewsWithIds.put(R.id.separator_two, 34);
        sViewsWithIds.put(R.id.bottom_hint, 35);
        sViewsWithIds.put(R.id.separator_three, 36);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    /**
     * mboundView7, like mboundView4 above, is kept here and not in the superclass. Both get their
     * text colors from personalSelected during the 0x290 group of executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    // listeners
    private androidx.databinding.InverseBindingListener inputOneTextListener = new androidx.databinding.InverseBindingListener() {
        // Runs when idEditText's text changes, through the watcher attached in the 0x200 pass. It
        // looks up mViewModel at the moment of the edit. When the view model or its userId field
        // is null, the edit is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.userId.get()
            //         is viewModel.userId.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idEditText);
            // Read through the outer instance on each call, so an edit made after a setViewModel
            // swap goes to the new view model without re-attaching the watcher.
            kr.co.draralia.webappalba.m.sign.ui.SignViewModel viewModel = SignInLayoutBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelUserId = viewModel.getUserId();
                if (viewModelUserId != null) {
                    // Setting the field fires onChangeFlag2, which marks bit 0x4, so the next pass
                    // writes the value back into idEditText under the 0x284 guard.
                    viewModelUserId.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Mirror of the user-ID listener for passwordEditText. It writes into the password field,
     * whose own change later marks bit 0x8.
     */
    private androidx.databinding.InverseBindingListener inputTwoTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            kr.co.draralia.webappalba.m.sign.ui.SignViewModel viewModel = SignInLayoutBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Attached to autoSaveCheckBox through CompoundButtonBindingAdapter.setListeners. It copies
     * the box's checked state into keepLogin. The forward direction sets the same box from
     * keepLogin under the 0x281 guard, which makes this a two-way binding.
     */
    private androidx.databinding.InverseBindingListener checkBoxListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.keepLogin.get()
            //         is viewModel.keepLogin.set((boolean) callbackArg_0)
            boolean callbackArg_0 = autoSaveCheckBox.isChecked();
            kr.co.draralia.webappalba.m.sign.ui.SignViewModel viewModel = SignInLayoutBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelKeepLogin = viewModel.getKeepLogin();
                if (viewModelKeepLogin != null) {
                    viewModelKeepLogin.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Watches signInButton's text, not an edit field, and stores it in selectedBrand. The forward
     * write of selectedBrand into signInButton happens under the 0x282 guard, so a round trip
     * passes through both.
     */
    private androidx.databinding.InverseBindingListener inputThreeTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedBrand.get()
            //         is viewModel.selectedBrand.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(signInButton);
            kr.co.draralia.webappalba.m.sign.ui.SignViewModel viewModel = SignInLayoutBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelSelectedBrand = viewModel.getSelectedBrand();
                if (viewModelSelectedBrand != null) {
                    viewModelSelectedBrand.set(callbackArg_0);
                }
            }
        }
    };
    // Dirty Flags
    private long dirtyFlags = -1L;
    /**
     * Both flag words start at -1, with every bit set, so hasPendingBindings reports true until
     * the constructor's invalidateAll replaces them with 0x200 and 0. dirtyFlagsExtra is only ever
     * cleared or zeroed, never given a bit.
     */
    private long dirtyFlagsExtra = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Each of these thirteen listeners wraps the id passed to it in the constructor, from 1 to 13.
     * _internalCallbackOnClick switches on that id to find the view to forward. They are created
     * once and reused across passes.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback3;


    /**
     * mapBindings walks the inflated tree and fills a 37-entry array, indexes 0 through 36, from
     * the views' binding tags and from sViewsWithIds. The private constructor then unpacks that
     * array.
     */
    public SignInLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed to the superclass is the number of local observable slots. It matches the cases
     * 0 through 8 in onFieldChange and the registration ids used in executeBindings.
     */
    private SignInLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.view.View) bindings[33]
            );
        // mapBindings used these tags only to find the views. They are cleared here, once every
        // view has been assigned to its field.
        this.loginGroup.setTag(null);
        this.saveIdText.setTag(null);
        this.saveIdCheckBox.setTag(null);
        this.autoLoginGroup.setTag(null);
        this.autoLoginText.setTag(null);
        this.socialButtonsLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.findAccountText.setTag(null);
        this.joinText.setTag(null);
        this.idEditText.setTag(null);
        this.idClearButton.setTag(null);
        this.passwordEditText.setTag(null);
        this.loginErrorText.setTag(null);
        this.helperText.setTag(null);
        this.autoSaveCheckBox.setTag(null);
        this.snsIconFirst.setTag(null);
        this.snsIconSecond.setTag(null);
        this.snsIconThird.setTag(null);
        // Slots 4 and 7 are kept in local fields because the superclass constructor takes no
        // parameter for them.
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.snsLabel.setTag(null);
        this.twoFactorGroup.setTag(null);
        this.twoFactorText.setTag(null);
        this.extraLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.signInButton.setTag(null);
        this.signUpButton.setTag(null);
        this.separatorOne.setTag(null);
        this.bottomLayout.setTag(null);
        this.bottomLink.setTag(null);
        // Links the root view back to this binding object, so code holding only the root can find
        // the binding.
        setRootTag(root);
        // listeners
        mCallback10 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 10);
        mCallback4 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 4);
        mCallback11 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 11);
        mCallback5 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 5);
        mCallback6 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 6);
        mCallback12 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 12);
        mCallback7 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 7);
        mCallback1 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 1);
        mCallback8 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 8);
        mCallback2 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 2);
        mCallback13 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 13);
        mCallback9 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 9);
        mCallback3 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 3);
        // Runs last, after every field and listener exists. This makes sure the first pass can
        // attach listeners and read the view model without touching a null callback.
        invalidateAll();
    }

    /**
     * Sets only bit 0x200, not every bit. Every guard in executeBindings that writes to a view
     * includes 0x200 in its mask, so this one bit is enough to refresh every bound value and to
     * run the one-time listener setup.
     */
    @Override
    public void invalidateAll() {
        // The same lock guards every read and write of dirtyFlags and dirtyFlagsExtra in this
        // class. Bits set here cannot be lost to the snapshot-and-clear at the start of
        // executeBindings.
        synchronized(this) {
                dirtyFlags = 0x200L;
                dirtyFlagsExtra = 0L;
        }
        requestRebind();
    }

    /**
     * Only variable id 7 is accepted, and it is routed to setViewModel. Any other id leaves the
     * binding unchanged and returns false, so the caller can tell that the variable does not
     * belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((kr.co.draralia.webappalba.m.sign.ui.SignViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * True while any bit is pending in either word. The check runs under the lock so it does not
     * race with onFieldChange or setViewModel.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlagsExtra != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the view model itself as observable slot 7, so its whole-object change
     * notifications later reach onChangeFlag7. Bit 0x80 is part of every group mask in
     * executeBindings, so a swap re-reads every field from the new view model and re-points each
     * slot's registration. A null view model leaves every value at its default.
     */
    @Override
    public void setViewModel(@Nullable kr.co.draralia.webappalba.m.sign.ui.SignViewModel ViewModel) {
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Translates a local slot id into that slot's dirty bit through the matching handler. It
     * returns true only when a bit was marked, which tells the superclass to schedule a rebind. An
     * id outside 0 to 8 returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlag0((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFlag1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFlag2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFlag3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeFlag4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeFlag5((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeFlowValue6((kotlinx.coroutines.flow.MutableStateFlow) object, fieldId);
            case 7 :
                return onChangeFlag7((kr.co.draralia.webappalba.m.sign.ui.SignViewModel) object, fieldId);
            case 8 :
                return onChangeFlag8((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the id for a change to the whole observable. For the keepLogin
     * slot this marks bit 0x1, which alone makes the 0x281 group re-read the flag.
     */
    private boolean onChangeFlag0(androidx.databinding.ObservableBoolean ViewModelKeepLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 1 holds selectedBrand. Its bit 0x2 is part of only the 0x282 mask, so a brand change
     * re-reads nothing but signInButton's text.
     */
    private boolean onChangeFlag1(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedBrand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 2 holds userId. Bit 0x4 drives the 0x284 group, which refreshes idEditText's text and
     * the clear button's visibility.
     */
    private boolean onChangeFlag2(androidx.databinding.ObservableField<java.lang.String> ViewModelUserId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 3 holds password. Bit 0x8 drives the 0x288 group, which refreshes passwordEditText and
     * the visibility of snsLabel.
     */
    private boolean onChangeFlag3(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 4 holds personalSelected. Bit 0x10 appears in the 0x290, 0x390, 0x3d0 and 0x2d0 masks,
     * so this one change restyles the tabs and can alter field visibility, hints and margins.
     */
    private boolean onChangeFlag4(androidx.databinding.ObservableBoolean ViewModelPersonalSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 5 holds showSaveIdOption. Bit 0x20 appears only in the 0x2a0 mask, which covers the
     * user-ID hint and three visibility toggles.
     */
    private boolean onChangeFlag5(androidx.databinding.ObservableBoolean ViewModelShowSaveIdOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 6 is a StateFlow registered through updateStateFlowRegistration, so each newly emitted
     * value arrives here. Bit 0x40 feeds the 0x3d0, 0x2d0 and 0x2c0 masks used for the counter
     * views.
     */
    private boolean onChangeFlowValue6(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelClickEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 7 is the view model object itself. Its whole-object change marks 0x80, the same bit
     * setViewModel sets, and every field is re-read.
     */
    private boolean onChangeFlag7(kr.co.draralia.webappalba.m.sign.ui.SignViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 8 holds saveIdChecked. Bit 0x100 appears in the 0x390 and 0x380 masks, which cover the
     * saved-ID widgets, the user-ID field and the save-ID checkbox.
     */
    private boolean onChangeFlag8(androidx.databinding.ObservableBoolean ViewModelSaveIdChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Runs in two phases. First it computes each value whose group mask meets the snapshot,
     * marking extra derived-condition bits in the local copy as branches are chosen. Then it
     * writes each view only when its guard mask meets the final local bits. Later steps may read
     * bits that earlier steps set within the same pass.
     */
    @Override
    protected void executeBindings() {
        // Boxed because setRoundedBackground takes nullable Float arguments. The fixed setup calls
        // pass null in some positions and these values in others.
        Float boxedEight = 8.0F;
        Float boxedOne = 1.0F;
        Float boxedZero = 0.0F;
        // All derived bits are ORed into this local copy, never into the field. They therefore
        // last for this pass only.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared while still holding the lock. A change that lands during the pass sets a
            // fresh bit and schedules another pass rather than being wiped.
            this.dirtyFlags = 0;

            this.dirtyFlagsExtra = 0;
        }
        // Read once, so the whole pass uses a single view model even if setViewModel runs on
        // another thread in the meantime.
        SignViewModel viewModel = this.mViewModel;
        String companyTabFill;
        float companyTabStrokeWidth;
        String personalTabStroke;
        boolean notSaveIdChecked;
        ObservableBoolean viewModelSaveIdChecked;
        int companyTabLabelColor;
        float inputLayoutMargin;
        String submitText;
        int companySubLabelColor;
        Drawable submitBackground;
        boolean personalSelected;
        String personalTabFill;
        String companyTabStroke;
        float personalTabStrokeWidth;
        int personalTabLabelColor;
        int personalSubLabelColor;
        boolean hasClickEvents;
        ObservableBoolean viewModelPersonalSelected;
        boolean notPersonalSelected;
        boolean saveIdChecked;
        int passwordStatusVisibility;
        String passwordText;
        String userIdText;
        String userIdHint;
        boolean hideSaveIdOption;
        boolean keepLogin;
        String selectedBrandText;
        int clearUserIdVisibility;
        boolean showSaveIdOption;
        Integer clickEventsValue;
        // 0x3ff covers bits 0 through 9, every observable slot plus invalidateAll. With none of
        // them set, the else branch supplies defaults for every value.
        if ((0x3ffL & dirtyFlags) != 0L) {
            // 0x281 is 0x200, 0x80 and 0x1 combined: a full refresh, a view model swap, or a
            // keepLogin change. With none of them, keepLogin stays false and is never written.
            if ((dirtyFlags & 0x281L) != 0L) {
                ObservableBoolean viewModelKeepLogin;
                if (viewModel != null) {
                    viewModelKeepLogin = viewModel.getKeepLogin();
                } else {
                    viewModelKeepLogin = null;
                }
                // Re-points slot 0 to the current keepLogin observable, so after a swap the old
                // view model's field no longer triggers rebinds. A null argument leaves the slot
                // unregistered.
                updateRegistration(0, viewModelKeepLogin);
                if (viewModelKeepLogin != null) {
                    keepLogin = viewModelKeepLogin.get();
                } else {
                    keepLogin = false;
                }
            } else {
                keepLogin = false;
            }
            // 0x282 combines 0x200, 0x80 and the selectedBrand bit 0x2.
            if ((dirtyFlags & 0x282L) != 0L) {
                ObservableField<String> viewModelSelectedBrand;
                if (viewModel != null) {
                    viewModelSelectedBrand = viewModel.getSelectedBrand();
                } else {
                    viewModelSelectedBrand = null;
                }
                updateRegistration(1, viewModelSelectedBrand);
                if (viewModelSelectedBrand != null) {
                    selectedBrandText = viewModelSelectedBrand.get();
                } else {
                    selectedBrandText = null;
                }
            } else {
                selectedBrandText = null;
            }
            // 0x284 combines 0x200, 0x80 and the userId bit 0x4. A null user ID counts as not
            // empty, so the clear button stays VISIBLE for null and goes GONE only for the empty
            // string.
            long userIdDirty = dirtyFlags & 0x284L;
            if (userIdDirty != 0L) {
                ObservableField<String> viewModelUserId;
                if (viewModel != null) {
                    viewModelUserId = viewModel.getUserId();
                } else {
                    viewModelUserId = null;
                }
                updateRegistration(2, viewModelUserId);
                if (viewModelUserId != null) {
                    userIdText = viewModelUserId.get();
                } else {
                    userIdText = null;
                }
                boolean empty;
                if (userIdText != null) {
                    empty = userIdText.isEmpty();
                } else {
                    empty = false;
                }
                if (userIdDirty != 0L) {
                    // Records which branch was taken by setting one of two bits in the local copy.
                    // It has no effect outside this pass.
                    dirtyFlags |= empty ? Long.MIN_VALUE : 4611686018427387904L;
                }
                // GONE removes the clear button when there is nothing to clear.
                if (empty) {
                    clearUserIdVisibility = View.GONE;
                } else {
                    clearUserIdVisibility = View.VISIBLE;
                }
            } else {
                userIdText = null;
                // A placeholder only. idClearButton is written under the same 0x284 guard, so this
                // value never reaches it.
                clearUserIdVisibility = 0;
            }
            // 0x288 combines 0x200, 0x80 and the password bit 0x8. As with the user ID, a null
            // password counts as not empty and leaves snsLabel VISIBLE.
            long passwordDirty = dirtyFlags & 0x288L;
            if (passwordDirty != 0L) {
                ObservableField<String> viewModelPassword;
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                } else {
                    viewModelPassword = null;
                }
                updateRegistration(3, viewModelPassword);
                if (viewModelPassword != null) {
                    passwordText = viewModelPassword.get();
                } else {
                    passwordText = null;
                }
                boolean empty;
                if (passwordText != null) {
                    empty = passwordText.isEmpty();
                } else {
                    empty = false;
                }
                if (passwordDirty != 0L) {
                    dirtyFlags |= empty ? 32768L : 16384L;
                }
                // An empty password hides the status text with INVISIBLE, which keeps its
                // layout space. GONE would let the views below shift.
                if (empty) {
                    passwordStatusVisibility = View.INVISIBLE;
                } else {
                    passwordStatusVisibility = View.VISIBLE;
                }
            } else {
                passwordText = null;
                passwordStatusVisibility = 0;
            }
            // 0x290 combines 0x200, 0x80 and the personalSelected bit 0x10. Every tab color,
            // stroke, fill, margin and submit resource below is picked from this single boolean.
            long personalDirty = dirtyFlags & 0x290L;
            if (personalDirty != 0L) {
                if (viewModel != null) {
                    viewModelPersonalSelected = viewModel.getPersonalSelected();
                } else {
                    viewModelPersonalSelected = null;
                }
                updateRegistration(4, viewModelPersonalSelected);
                if (viewModelPersonalSelected != null) {
                    personalSelected = viewModelPersonalSelected.get();
                } else {
                    personalSelected = false;
                }
                if (personalDirty != 0L) {
                    // Marks, in the local copy, the group of derived-expression bits that belong
                    // to the chosen branch. Later guards in this pass test those bits.
                    if (personalSelected) {
                        dirtyFlags |= 0x2a282aa00a22800L;
                    } else {
                        dirtyFlags |= 0x151415500511400L;
                    }
                }
                if ((dirtyFlags & 0x4000000000000L) != 0L) {
                    if (personalSelected) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // The personal tab uses a 15 margin and the company tab a 45 margin. setMarginTop
                // applies the value to rootLayout under the 0x290 guard.
                if (personalSelected) {
                    inputLayoutMargin = 15.0F;
                } else {
                    inputLayoutMargin = 45.0F;
                }
                // Each tab's label is black when that tab is selected and uses
                // sign_tab_label_unselected when it is not. The company label below uses the
                // reverse condition.
                personalTabLabelColor = personalSelected ? getColorFromResource(twoFactorText, android.R.color.black) : getColorFromResource(twoFactorText, R.color.sign_tab_label_unselected);
                if (personalSelected) {
                    companyTabStroke = "#00d2d7e4";
                } else {
                    companyTabStroke = "#2e89e5";
                }
                if (personalSelected) {
                    personalTabFill = "#ffffff";
                } else {
                    personalTabFill = "#00f0f2f5";
                }
                notPersonalSelected = !personalSelected;
                Resources resources;
                int submitTextRes;
                // Both branches read from bottomLink's resources and differ only in the string id.
                // bottomLink is the view whose text is set from submitText.
                if (personalSelected) {
                    resources = this.bottomLink.getResources();
                    submitTextRes = R.string.sign_submit_personal;
                } else {
                    resources = this.bottomLink.getResources();
                    submitTextRes = R.string.sign_submit_company;
                }
                submitText = resources.getString(submitTextRes);
                if (personalSelected) {
                    companyTabLabelColor = getColorFromResource(autoLoginText, R.color.sign_tab_label_unselected);
                } else {
                    companyTabLabelColor = getColorFromResource(autoLoginText, android.R.color.black);
                }
                if (personalSelected) {
                    companySubLabelColor = getColorFromResource(this.mboundView7, R.color.sign_sub_label_unselected);
                } else {
                    companySubLabelColor = getColorFromResource(this.mboundView7, R.color.sign_sub_label_selected);
                }
                if (personalSelected) {
                    // Stroke widths swap between the tabs: the selected tab gets 1 and the other
                    // gets 0. For example, personalSelected true gives the company tab 0 and the
                    // personal tab 1.
                    companyTabStrokeWidth = 0.0F;
                } else {
                    companyTabStrokeWidth = 1.0F;
                }
                companyTabFill = personalSelected ? "#00d2d7e4" : "#ffffff";
                Context context;
                int submitBackgroundRes;
                if (personalSelected) {
                    context = this.bottomLink.getContext();
                    submitBackgroundRes = R.drawable.sign_submit_personal_bg;
                } else {
                    context = this.bottomLink.getContext();
                    submitBackgroundRes = R.drawable.sign_submit_company_bg;
                }
                // AppCompatResources resolves the drawable against bottomLink's context, the same
                // view that receives it as a background.
                submitBackground = AppCompatResources.getDrawable(context, submitBackgroundRes);
                if (personalSelected) {
                    personalTabStrokeWidth = 1.0F;
                } else {
                    personalTabStrokeWidth = 0.0F;
                }
                if (personalSelected) {
                    personalTabStroke = "#ffe000";
                } else {
                    personalTabStroke = "#00d2d7e4";
                }
                // mboundView4 holds the personal sub-label and uses the reverse of the company
                // sub-label's color choice.
                AppCompatTextView personalSubLabel;
                int personalSubLabelColorRes;
                if (personalSelected) {
                    personalSubLabel = this.mboundView4;
                    personalSubLabelColorRes = R.color.sign_sub_label_selected;
                } else {
                    personalSubLabel = this.mboundView4;
                    personalSubLabelColorRes = R.color.sign_sub_label_unselected;
                }
                personalSubLabelColor = getColorFromResource(personalSubLabel, personalSubLabelColorRes);
            } else {
                // Defaults used when the 0x290 group is skipped. No write guarded by 0x290 runs in
                // that case, so these values are not displayed.
                personalTabLabelColor = 0;
                personalSubLabelColor = 0;
                viewModelPersonalSelected = null;
                personalSelected = false;
                companyTabStroke = null;
                personalTabStrokeWidth = 0.0F;
                inputLayoutMargin = 0.0F;
                personalTabFill = null;
                notPersonalSelected = false;
                submitText = null;
                companyTabLabelColor = 0;
                companyTabFill = null;
                companySubLabelColor = 0;
                companyTabStrokeWidth = 0.0F;
                submitBackground = null;
                personalTabStroke = null;
            }
            // 0x2a0 combines 0x200, 0x80 and the showSaveIdOption bit 0x20. A null observable
            // counts as false, which hides helperText and bottomLayout and shows loginErrorText.
            long saveIdOptionDirty = dirtyFlags & 0x2a0L;
            if (saveIdOptionDirty != 0L) {
                ObservableBoolean viewModelShowSaveIdOption;
                if (viewModel != null) {
                    viewModelShowSaveIdOption = viewModel.getShowSaveIdOption();
                } else {
                    viewModelShowSaveIdOption = null;
                }
                updateRegistration(5, viewModelShowSaveIdOption);
                if (viewModelShowSaveIdOption != null) {
                    showSaveIdOption = viewModelShowSaveIdOption.get();
                } else {
                    showSaveIdOption = false;
                }
                if (saveIdOptionDirty != 0L) {
                    dirtyFlags |= showSaveIdOption ? 35184372088832L : 17592186044416L;
                }
                hideSaveIdOption = !showSaveIdOption;
                Resources resources;
                int userIdHintRes;
                // The user-ID hint string comes from idEditText's resources, with one id for the
                // save-ID option and another for the plain case.
                if (showSaveIdOption) {
                    resources = idEditText.getResources();
                    userIdHintRes = R.string.sign_user_id_hint_save;
                } else {
                    resources = idEditText.getResources();
                    userIdHintRes = R.string.sign_user_id_hint;
                }
                userIdHint = resources.getString(userIdHintRes);
            } else {
                userIdHint = null;
                hideSaveIdOption = false;
                showSaveIdOption = false;
            }
            // 0x3d0 adds personalSelected and saveIdChecked to the click-event bits, even though
            // only the StateFlow value is read here. hasClickEvents is needed again when
            // showCounter and the option margin are worked out.
            long clickEventsDirty = dirtyFlags & 0x3d0L;
            if (clickEventsDirty != 0L) {
                MutableStateFlow viewModelClickEvents;
                if (viewModel != null) {
                    viewModelClickEvents = viewModel.getSnsClickEvents();
                } else {
                    viewModelClickEvents = null;
                }
                // Re-points slot 6 to the current StateFlow through the Kotlin helper, which
                // collects the flow rather than attaching an observable callback.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelClickEvents);
                if (viewModelClickEvents != null) {
                    clickEventsValue = (Integer) viewModelClickEvents.getValue();
                } else {
                    clickEventsValue = null;
                }
                // safeUnbox turns a null Integer into 0. A missing value therefore counts as no
                // events: null gives false, 0 gives false, 3 gives true.
                hasClickEvents = safeUnbox(clickEventsValue) > 0;
                if (clickEventsDirty != 0L) {
                    dirtyFlags |= hasClickEvents ? 8796093022208L : 4398046511104L;
                }
            } else {
                clickEventsValue = null;
                hasClickEvents = false;
            }
            // 0x390 combines 0x200, 0x100, 0x80 and 0x10. saveIdChecked is read here whenever
            // personalSelected changes too, because several outputs depend on both values.
            long saveIdDirty = dirtyFlags & 0x390L;
            if (saveIdDirty != 0L) {
                if (viewModel != null) {
                    viewModelSaveIdChecked = viewModel.getSaveIdChecked();
                } else {
                    viewModelSaveIdChecked = null;
                }
                updateRegistration(8, viewModelSaveIdChecked);
                if (viewModelSaveIdChecked != null) {
                    saveIdChecked = viewModelSaveIdChecked.get();
                } else {
                    saveIdChecked = false;
                }
                if (saveIdDirty != 0L) {
                    if (saveIdChecked) {
                        dirtyFlags |= 0x800000000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000000L;
                    }
                }
                notSaveIdChecked = !saveIdChecked;
                // Marks a further derived bit chosen by the unchecked case. Like the others it
                // lives only in this pass's local copy.
                dirtyFlags = (dirtyFlags & 0x390L) != 0L ? dirtyFlags | (!saveIdChecked ? 524288L : 262144L) : dirtyFlags;
            } else {
                viewModelSaveIdChecked = null;
                notSaveIdChecked = false;
                saveIdChecked = false;
            }
        } else {
            // None of bits 0 through 9 is set, so every value gets its default. The only writes
            // that can still run are those guarded by derived bits.
            companyTabLabelColor = 0;
            hasClickEvents = false;
            saveIdChecked = false;
            passwordText = null;
            passwordStatusVisibility = 0;
            personalTabLabelColor = 0;
            personalSubLabelColor = 0;
            keepLogin = false;
            selectedBrandText = null;
            clearUserIdVisibility = 0;
            viewModelPersonalSelected = null;
            personalSelected = false;
            companyTabStroke = null;
            personalTabStrokeWidth = 0.0F;
            personalTabFill = null;
            userIdText = null;
            notPersonalSelected = false;
            viewModelSaveIdChecked = null;
            companyTabFill = null;
            companyTabStrokeWidth = 0.0F;
            personalTabStroke = null;
            notSaveIdChecked = false;
            userIdHint = null;
            hideSaveIdOption = false;
            clickEventsValue = null;
            inputLayoutMargin = 0.0F;
            showSaveIdOption = false;
            submitText = null;
            companySubLabelColor = 0;
            submitBackground = null;
        }
        // personalSelected is read lazily when a dependent expression needs it
        if ((dirtyFlags & 0x80000040000L) != 0L) {
            // Fetches personalSelected again and re-registers slot 4 when either of these derived
            // bits is marked. This covers a pass where the 0x290 group above did not read it.
            if (viewModel != null) {
                viewModelPersonalSelected = viewModel.getPersonalSelected();
            }
            updateRegistration(4, viewModelPersonalSelected);
            if (viewModelPersonalSelected != null) {
                personalSelected = viewModelPersonalSelected.get();
            }
            if ((dirtyFlags & 0x290L) != 0L) {
                if (personalSelected) {
                    dirtyFlags |= 0x2a282aa00a22800L;
                } else {
                    dirtyFlags |= 0x151415500511400L;
                }
            }
            if ((dirtyFlags & 0x4000000000000L) != 0L) {
                if (personalSelected) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        }
        // Example: saveIdChecked true and personalSelected false leave showUserId false, so
        // idEditText becomes GONE. Unchecking save-ID makes it VISIBLE whatever the tab.
        long userIdVisibilityDirty = dirtyFlags & 0x390L;
        int userIdVisibility;
        // The user-ID field is visible when save-ID is unchecked or the personal tab is selected.
        // It is GONE otherwise.
        if (userIdVisibilityDirty != 0L) {
            boolean showUserId;
            if (notSaveIdChecked) {
                showUserId = true;
            } else {
                showUserId = personalSelected;
            }
            if (userIdVisibilityDirty != 0L) {
                dirtyFlags |= showUserId ? 33554432L : 16777216L;
            }
            if (!showUserId) {
                userIdVisibility = View.GONE;
            } else {
                userIdVisibility = View.VISIBLE;
            }
        } else {
            userIdVisibility = 0;
        }
        // showCounter is true only when there are click events and the personal tab is selected.
        // For example, a count of 2 on the personal tab shows signUpButton and separatorOne, while
        // the same count on the company tab hides them with GONE.
        boolean showCounter;
        int counterVisibility;
        if ((dirtyFlags & 0x3d0L) != 0L) {
            if (hasClickEvents) {
                showCounter = personalSelected;
            } else {
                showCounter = false;
            }
            // 0x2d0 is the counter-visibility mask: 0x200, 0x80, 0x40 and 0x10, without
            // saveIdChecked.
            if ((dirtyFlags & 0x2d0L) != 0L) {
                dirtyFlags |= showCounter ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0x3d0L) != 0L) {
                if (showCounter) {
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
            if ((dirtyFlags & 0x2d0L) != 0L) {
                counterVisibility = showCounter ? View.VISIBLE : View.GONE;
            } else {
                counterVisibility = 0;
            }
        } else {
            showCounter = false;
            counterVisibility = 0;
        }
        // Another lazy re-read of personalSelected, triggered by the derived bit that a false
        // showCounter sets just above.
        if ((dirtyFlags & 0x4000000000000L) != 0L) {
            if (viewModel != null) {
                viewModelPersonalSelected = viewModel.getPersonalSelected();
            }
            updateRegistration(4, viewModelPersonalSelected);
            if (viewModelPersonalSelected != null) {
                personalSelected = viewModelPersonalSelected.get();
            }
            if ((dirtyFlags & 0x290L) != 0L) {
                if (personalSelected) {
                    dirtyFlags |= 0x2a282aa00a22800L;
                } else {
                    dirtyFlags |= 0x151415500511400L;
                }
            }
            if ((dirtyFlags & 0x4000000000000L) != 0L) {
                if (personalSelected) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        }
        int personalButtonRes;
        // The view model's button and sub-text resources are read only when their derived bits
        // were marked in this pass. A null view model gives 0 or null instead.
        if ((0x800L & dirtyFlags) != 0L && viewModel != null) {
            personalButtonRes = viewModel.getPersonalButtonRes();
        } else {
            personalButtonRes = 0;
        }
        int checkboxButtonRes;
        if ((dirtyFlags & 0x400L) != 0L && viewModel != null) {
            checkboxButtonRes = viewModel.getDefaultButtonRes();
        } else {
            checkboxButtonRes = 0;
        }
        String submitSubText = (dirtyFlags & 0x400000000000L) != 0L && viewModel != null ? viewModel.getDefaultSubText() : null;
        String personalSubText = (dirtyFlags & 0x800000000000L) != 0L && viewModel != null ? viewModel.getPersonalSubText() : null;
        float optionMargin;
        // The first candidate for the option margin: 82 when save-ID is checked and 40 when it is
        // not. The steps below may replace it.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            // With a null view model, falls back to the observable captured in the 0x390 group,
            // which is also null in that case, so the registration is cleared.
            ObservableBoolean saveIdCheckedObservable = viewModel != null ? viewModel.getSaveIdChecked() : viewModelSaveIdChecked;
            updateRegistration(8, saveIdCheckedObservable);
            if (saveIdCheckedObservable != null) {
                saveIdChecked = saveIdCheckedObservable.get();
            }
            if ((dirtyFlags & 0x390L) != 0L) {
                if (saveIdChecked) {
                    dirtyFlags |= 0x800000000000000L;
                } else {
                    dirtyFlags |= 0x400000000000000L;
                }
            }
            if (saveIdChecked) {
                optionMargin = 82.0F;
            } else {
                optionMargin = 40.0F;
            }
        } else {
            optionMargin = 0.0F;
        }
        if ((dirtyFlags & 0x800000000000000L) != 0L) {
            ObservableBoolean personalSelectedObservable = viewModel != null ? viewModel.getPersonalSelected() : viewModelPersonalSelected;
            updateRegistration(4, personalSelectedObservable);
            if (personalSelectedObservable != null) {
                personalSelected = personalSelectedObservable.get();
            }
            if ((dirtyFlags & 0x290L) != 0L) {
                if (personalSelected) {
                    dirtyFlags |= 0x2a282aa00a22800L;
                } else {
                    dirtyFlags |= 0x151415500511400L;
                }
            }
            if ((dirtyFlags & 0x4000000000000L) != 0L) {
                dirtyFlags = personalSelected ? dirtyFlags | 0x20000000L : dirtyFlags | 0x10000000L;
            }
            notPersonalSelected = !personalSelected;
        }
        // The checkbox drawable and submit sub-text start from the view model's defaults. When the
        // personal tab is selected, they switch to the personal resource and the personal
        // sub-text.
        if ((dirtyFlags & 0x290L) != 0L) {
            if (personalSelected) {
                checkboxButtonRes = personalButtonRes;
            }
            if (personalSelected) {
                submitSubText = personalSubText;
            }
        } else {
            checkboxButtonRes = 0;
            submitSubText = null;
        }
        // The personal tab moves the option margin to 149, replacing 82 or 40. If this derived bit
        // is not set, the margin resets to 0.
        if ((dirtyFlags & 0x4000000000000L) != 0L) {
            if (personalSelected) {
                optionMargin = 149.0F;
            }
        } else {
            optionMargin = 0.0F;
        }
        // showSavedId is true only for a checked save-ID on the company tab. For example, checked
        // plus company tab shows saveIdText and autoLoginGroup and switches the password hint and
        // its color to the saved variants.
        long savedIdDirty = dirtyFlags & 0x390L;
        int passwordHintColor;
        String passwordHint;
        boolean showSavedId;
        if (savedIdDirty != 0L) {
            if (saveIdChecked) {
                showSavedId = notPersonalSelected;
            } else {
                showSavedId = false;
            }
            if (savedIdDirty != 0L) {
                dirtyFlags |= showSavedId ? 2305843011361177600L : 1152921505680588800L;
            }
            Resources resources;
            int passwordHintRes;
            if (showSavedId) {
                resources = passwordEditText.getResources();
                passwordHintRes = R.string.sign_password_hint_saved;
            } else {
                resources = passwordEditText.getResources();
                passwordHintRes = R.string.sign_password_hint;
            }
            passwordHint = resources.getString(passwordHintRes);
            if (showSavedId) {
                passwordHintColor = getColorFromResource(passwordEditText, R.color.sign_password_hint_saved);
            } else {
                passwordHintColor = getColorFromResource(passwordEditText, R.color.sign_password_hint);
            }
        } else {
            passwordHint = null;
            passwordHintColor = 0;
            showSavedId = false;
        }
        // Last step of the option margin. When showCounter is true, the margin ends at 170
        // whatever the earlier steps chose. The local keeps the 0x3d0 result so helperText's write
        // can reuse it.
        long optionMarginDirty = dirtyFlags & 0x3d0L;
        if (optionMarginDirty != 0L) {
            if (showCounter) {
                optionMargin = 170.0F;
            }
        } else {
            optionMargin = 0.0F;
        }
        // Applies all tab styling in one block. It uses the values from the 0x290 group, along
        // with the checkbox drawable and sub-text settled just above.
        if ((dirtyFlags & 0x290L) != 0L) {
            BindingAdaptersKt.setVisible(loginGroup, notPersonalSelected);
            autoLoginText.setTextColor(companyTabLabelColor);
            BindingAdaptersKt.setRoundedBackground(socialButtonsLayout, 0.0F, boxedEight, boxedZero, boxedEight, companyTabFill, companyTabStroke, companyTabStrokeWidth);
            BindingAdaptersKt.setMarginTop(rootLayout, inputLayoutMargin);
            BindingAdaptersKt.setButtonDrawableRes(autoSaveCheckBox, checkboxButtonRes);
            this.mboundView4.setTextColor(personalSubLabelColor);
            this.mboundView7.setTextColor(companySubLabelColor);
            BindingAdaptersKt.setVisible(twoFactorGroup, personalSelected);
            twoFactorText.setTextColor(personalTabLabelColor);
            BindingAdaptersKt.setRoundedBackground(extraLayout, 8.0F, boxedZero, boxedEight, boxedZero, personalTabFill, personalTabStroke, personalTabStrokeWidth);
            ViewBindingAdapter.setBackground(this.bottomLink, submitBackground);
            TextViewBindingAdapter.setText(this.bottomLink, submitText);
            BindingAdaptersKt.setSubText(this.bottomLink, submitSubText);
        }
        // This setup runs only on invalidateAll. The click handlers read this.mViewModel when they
        // fire, so a later view model swap needs no re-attach.
        if ((dirtyFlags & 0x200L) != 0L) {
            saveIdText.setOnClickListener(mCallback13);
            saveIdCheckBox.setOnClickListener(mCallback3);
            socialButtonsLayout.setOnClickListener(mCallback2);
            // Fixed backgrounds with constant colors and radii. They depend on no observable, so
            // they are set only in the 0x200 pass.
            BindingAdaptersKt.setRoundedBackground(rootLayout, 8.0F, null, null, null, "#ffffff", "#e1e7f0", boxedOne);
            findAccountText.setOnClickListener(mCallback7);
            joinText.setOnClickListener(mCallback6);
            BindingAdaptersKt.setRoundedBackground(idEditText, 8.0F, null, boxedZero, null, "#ffffff", null, null);
            // Attaches the two-way text watchers. Without them, typing in idEditText or
            // passwordEditText would never reach the view model's userId or password.
            TextViewBindingAdapter.setTextWatcher(idEditText, null, null, null, inputOneTextListener);
            TextViewBindingAdapter.setTextWatcher(passwordEditText, null, null, null, inputTwoTextListener);
            loginErrorText.setOnClickListener(mCallback11);
            helperText.setOnClickListener(mCallback12);
            // Hooks checkBoxListener to autoSaveCheckBox's checked changes, completing the
            // keepLogin two-way binding.
            CompoundButtonBindingAdapter.setListeners(autoSaveCheckBox, null, checkBoxListener);
            snsIconFirst.setOnClickListener(mCallback8);
            snsIconSecond.setOnClickListener(mCallback10);
            snsIconThird.setOnClickListener(mCallback9);
            extraLayout.setOnClickListener(mCallback1);
            signInButton.setOnClickListener(mCallback4);
            BindingAdaptersKt.setRoundedBackground(signInButton, 8.0F, null, boxedZero, null, "#ffffff", null, null);
            // This watcher carries signInButton's text back into selectedBrand through
            // inputThreeTextListener.
            TextViewBindingAdapter.setTextWatcher(signInButton, null, null, null, inputThreeTextListener);
            BindingAdaptersKt.setRoundedBackground(signUpButton, 8.0F, null, null, null, "#363E4D", null, null);
            BindingAdaptersKt.setRoundedBackground(bottomLayout, 8.0F, null, null, null, "#f2f4fa", "#d2d7e4", boxedOne);
            this.bottomLink.setOnClickListener(mCallback5);
        }
        // The saved-ID widgets, the user-ID field's visibility and the password hint share the
        // 0x390 mask because each depends on both saveIdChecked and personalSelected.
        if ((dirtyFlags & 0x390L) != 0L) {
            BindingAdaptersKt.setVisible(saveIdText, showSavedId);
            BindingAdaptersKt.setVisible(autoLoginGroup, showSavedId);
            idEditText.setVisibility(userIdVisibility);
            passwordEditText.setHint(passwordHint);
            passwordEditText.setHintTextColor(passwordHintColor);
        }
        // 0x380 leaves out personalSelected, so switching tabs alone does not re-check
        // saveIdCheckBox.
        if ((dirtyFlags & 0x380L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(saveIdCheckBox, saveIdChecked);
        }
        if ((dirtyFlags & 0x2a0L) != 0L) {
            idEditText.setHint(userIdHint);
            BindingAdaptersKt.setVisible(loginErrorText, hideSaveIdOption);
            BindingAdaptersKt.setVisible(helperText, showSaveIdOption);
            BindingAdaptersKt.setVisible(bottomLayout, showSaveIdOption);
        }
        // Text and clear-button visibility are written together, so the button always matches the
        // text value from the same pass.
        if ((dirtyFlags & 0x284L) != 0L) {
            TextViewBindingAdapter.setText(idEditText, userIdText);
            idClearButton.setVisibility(clearUserIdVisibility);
        }
        // The password text and snsLabel's visibility come from the same password value, read once
        // in the 0x288 group.
        if ((dirtyFlags & 0x288L) != 0L) {
            TextViewBindingAdapter.setText(passwordEditText, passwordText);
            snsLabel.setVisibility(passwordStatusVisibility);
        }
        // Uses the mask saved before the 0x3d0 block, so helperText's top margin changes whenever
        // click events, the tab, save-ID, the view model or a full refresh is marked.
        if (optionMarginDirty != 0L) {
            BindingAdaptersKt.setMarginTop(helperText, optionMargin);
        }
        // Sets autoSaveCheckBox from keepLogin. Unless the checked state actually changes,
        // checkBoxListener is not expected to fire back.
        if ((dirtyFlags & 0x281L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(autoSaveCheckBox, keepLogin);
        }
        if ((dirtyFlags & 0x282L) != 0L) {
            TextViewBindingAdapter.setText(signInButton, selectedBrandText);
        }
        // signUpButton and separatorOne share one visibility, taken from showCounter under the
        // 0x2d0 mask.
        if ((dirtyFlags & 0x2d0L) != 0L) {
            signUpButton.setVisibility(counterVisibility);
            this.separatorOne.setVisibility(counterVisibility);
        }
        // 0x2c0 covers only 0x200, 0x80 and the click-event bit 0x40. The count view refreshes
        // when events change, not when the tab changes.
        if ((dirtyFlags & 0x2c0L) != 0L) {
            SignBindingAdapters.bindCountView(this.separatorOne, clickEventsValue, clickEventsValue, R.id.btn_kakao);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener received in the constructor. Every case
        // reads mViewModel when the click happens and ignores the click if it is null. Each case
        // passes a fixed view to onClick rather than callbackArg_0.
        switch(sourceId) {
            // Id 10 is attached to snsIconSecond in the 0x200 pass.
            case 10: {
                kr.co.draralia.webappalba.m.sign.ui.SignViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(snsIconSecond);
                }
                break;
            }
            // Id 4 is attached to signInButton.
            case 4: {
                kr.co.draralia.webappalba.m.sign.ui.SignViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(signInButton);
                }
                break;
            }
            // Id 11 is attached to loginErrorText and forwards that view.
            case 11: {
                kr.co.draralia.webappalba.m.sign.ui.SignViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(loginErrorText);
                }
                break;
            }
            // Id 5 is attached to bottomLink.
            case 5: {
                kr.co.draralia.webappalba.m.sign.ui.SignViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(bottomLink);
                }
                break;
            }
            // Id 6 is attached to joinText.
            case 6: {
                kr.co.draralia.webappalba.m.sign.ui.SignViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(joinText);
                }
                break;
            }
            // Id 12 is attached to helperText, and this case forwards loginErrorText.
            case 12: {
                kr.co.draralia.webappalba.m.sign.ui.SignViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(loginErrorText);
                }
                break;
            }
            // Id 7 is attached to findAccountText.
            case 7: {
                kr.co.draralia.webappalba.m.sign.ui.SignViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(findAccountText);
                }
                break;
            }
            // Id 1 is attached to extraLayout.
            case 1: {
                kr.co.draralia.webappalba.m.sign.ui.SignViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(extraLayout);
                }
                break;
            }
            // Id 8 is attached to snsIconFirst.
            case 8: {
                kr.co.draralia.webappalba.m.sign.ui.SignViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(snsIconFirst);
                }
                break;
            }
            // Id 2 is attached to socialButtonsLayout.
            case 2: {
                kr.co.draralia.webappalba.m.sign.ui.SignViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(socialButtonsLayout);
                }
                break;
            }
            // Id 13 is attached to saveIdText, and this case forwards loginErrorText.
            case 13: {
                kr.co.draralia.webappalba.m.sign.ui.SignViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(loginErrorText);
                }
                break;
            }
            // Id 9 is attached to snsIconThird.
            case 9: {
                kr.co.draralia.webappalba.m.sign.ui.SignViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(snsIconThird);
                }
                break;
            }
            // Id 3 is attached to saveIdCheckBox as a click listener. This is separate from the
            // checked state, which is bound from saveIdChecked under the 0x380 mask.
            case 3: {
                kr.co.draralia.webappalba.m.sign.ui.SignViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(saveIdCheckBox);
                }
                break;
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.keepLogin
//   flag 1 (0x2L): viewModel.selectedBrand
//   flag 2 (0x4L): viewModel.userId
//   flag 3 (0x8L): viewModel.password
//   flag 4 (0x10L): viewModel.personalSelected
//   flag 5 (0x20L): viewModel.showSaveIdOption
//   flag 6 (0x40L): viewModel.clickEvents
//   flag 7 (0x80L): viewModel
//   flag 8 (0x100L): viewModel.saveIdChecked
//   flag 9 (0x200L): invalidateAll
//  end
