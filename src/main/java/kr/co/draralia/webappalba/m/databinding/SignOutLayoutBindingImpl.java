/*
 * Binds a SignViewModel to a sign-out layout. It watches three StateFlow values, four
 * ObservableBoolean values and the view model itself, and from them sets text, colors, visibility
 * and check state on the views. Checkbox toggles are written back to the model. Change callbacks
 * only set bits in mDirtyFlags under a lock and ask for a rebind. executeBindings later snapshots
 * and clears those bits, then re-reads and re-registers each source whose own bit, the view-model
 * bit 0x80 or the full-refresh bit 0x100 is set. The title's click listener is built from this
 * object, and its callback hands the title view to the view model's onClick.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlinx.coroutines.flow.StateFlow;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.generated.callback.OnClickListener;
import kr.co.draralia.webappalba.m.sign.ui.SignViewModel;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class SignOutLayoutBindingImpl extends SignOutLayoutBinding  implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two guidelines slots 7 and 8 of the bindings array by id. Slots 0 to 6 are matched
     * by tag, and the constructor clears those tags once each view is held in a field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.start_guideline, 7);
        sViewsWithIds.put(R.id.end_guideline, 8);
    }
    // views
    private final ConstraintLayout mboundView0;
    // Inverse of viewModel.getCheckBoxOneChecked().get()
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        // Runs when checkBoxOne's checked state changes and copies it into the view model's
        // checkBoxOneChecked. With no view model or no flag, the toggle is dropped. Setting the
        // flag fires onFieldChange for field 1, which marks bit 0x2 and rebinds the box to the
        // same value.
        @Override
        public void onChange() {
            boolean callbackArg_0 = SignOutLayoutBindingImpl.this.checkBoxOne.isChecked();
            // localize variables for thread safety
            SignViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelCheckBoxOneChecked = viewModel.getCheckBoxOneChecked();
                if (viewModelCheckBoxOneChecked != null) {
                    viewModelCheckBoxOneChecked.set(callbackArg_0);
                }
            }
        }
    };
    // Inverse of viewModel.getCheckBoxTwoChecked().get()
    private InverseBindingListener otherCheckedListener = new InverseBindingListener() {
        // Same as the box-one listener, but for checkBoxTwo and checkBoxTwoChecked, which is field
        // 4 and bit 0x10.
        @Override
        public void onChange() {
            boolean callbackArg_0 = SignOutLayoutBindingImpl.this.checkBoxTwo.isChecked();
            // localize variables for thread safety
            SignViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelCheckBoxTwoChecked = viewModel.getCheckBoxTwoChecked();
                if (viewModelCheckBoxTwoChecked != null) {
                    viewModelCheckBoxTwoChecked.set(callbackArg_0);
                }
            }
        }
    };
    // Callback functions
    private final View.OnClickListener clickListener;

    /**
     * Pending-work bits: 0x1 account label flow, 0x2 box-one checked, 0x4 box-two visible, 0x8
     * logout message flow, 0x10 box-two checked, 0x20 account type flow, 0x40 box-one visible,
     * 0x80 view model, 0x100 full refresh. It starts at -1, with every bit set, so a bind reads as
     * pending until the constructor's invalidateAll narrows it to 0x100. Every access holds
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public SignOutLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the root, 1 to 6 are the tagged views, and 7 and 8 are the guidelines
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SignOutLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observed local fields, ids 0 to 7, one for each case of onFieldChange.
        super(bindingComponent, root, 8
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (AppCompatCheckBox) bindings[5]
            , (AppCompatCheckBox) bindings[4]
            , (View) bindings[3]
            , (Guideline) bindings[7]
            , (AppCompatTextView) bindings[1]
            , (Guideline) bindings[8]
            );
        // The views are now held in fields, so their binding tags are cleared.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.checkBoxOne.setTag(null);
        this.checkBoxTwo.setTag(null);
        this.divider.setTag(null);
        this.labelText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // initialize callbacks
        clickListener = new OnClickListener(this, 1);
        // Sets only 0x100 and schedules the first bind, which is also the pass that attaches the
        // click and checkbox listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Every mask in executeBindings includes 0x100, so this
            // one bit makes every source be re-read and every view be updated.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false and changes nothing.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Routes each observed field id, as registered in setViewModel and executeBindings, to its
        // handler. An unknown id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeFlowOne((StateFlow) variable, fieldId);
            case 1 :
                return onChangeCheckedFlag((ObservableBoolean) variable, fieldId);
            case 2 :
                return onChangeFourthFlag((ObservableBoolean) variable, fieldId);
            case 3 :
                return onChangeFlowThree((StateFlow) variable, fieldId);
            case 4 :
                return onChangeThirdFlag((ObservableBoolean) variable, fieldId);
            case 5 :
                return onChangeFlowFive((StateFlow) variable, fieldId);
            case 6 :
                return onChangeSecondFlag((ObservableBoolean) variable, fieldId);
            case 7 :
                return onChangeViewModel((SignViewModel) variable, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks its own bit only when fieldId is 0 and returns true, so the base
     * class schedules a rebind. Any other fieldId returns false and leaves the flags as they are.
     */
    private boolean onChangeFlowOne(StateFlow flow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckedFlag(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthFlag(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlowThree(StateFlow flow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdFlag(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlowFive(StateFlow flow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondFlag(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SignViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SignViewModel viewModel) {
        // Registers the new view model as field 7 before storing it, so later changes to it reach
        // onChangeViewModel.
        updateRegistration(7, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x80 is part of every source mask, so a new view model makes the next pass
            // re-read and re-register every source. The listeners are not reattached, because that
            // needs 0x100.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock. A change that lands while the views are being
            // updated sets its bit again and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SignViewModel viewModel = mViewModel;
        boolean checkBoxOneChecked;
        int checkBoxTwoVisibility;
        boolean checkBoxTwoChecked;
        String headerTextColor;
        int dividerVisibility;
        int headerTextVisibility;
        String headerBorderColor;
        String headerBackgroundColor;
        int checkBoxOneVisibility;
        String warningText;
        String checkBoxTwoText;
        boolean warningTextNull;

        // 0x1ff covers all nine change bits. When none is set, every local gets a placeholder.
        // Each view update below is gated by the same mask that computed its value, so no
        // placeholder ever reaches a view.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // Mask 0x181 is the account label bit plus the view-model and refresh bits. Slot 0 is
            // re-registered to whatever flow the current view model returns.
            if ((dirtyFlags & 0x181L) != 0L) {
                StateFlow viewModelAccountId = null;
                if (viewModel != null) {
                    viewModelAccountId = viewModel.getAccountLabel();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelAccountId);
                // The label value is wrapped in parentheses ahead of the fixed suffix. For
                // example, with a value of abc the box-two text starts with (abc) and is followed
                // by the suffix.
                String accountIdPrefix = "(" + (viewModelAccountId != null ? (String) viewModelAccountId.getValue() : null);
                checkBoxTwoText = accountIdPrefix + ") \uacc4\uc815\uc758 \uac04\ud3b8 \ub85c\uadf8\uc778 \uc815\ubcf4 \uc0ad\uc81c";
            } else {
                checkBoxTwoText = null;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                ObservableBoolean viewModelCheckBoxOneChecked = null;
                if (viewModel != null) {
                    viewModelCheckBoxOneChecked = viewModel.getCheckBoxOneChecked();
                }
                // Keeps slot 1 registered to the current flag so its changes reach
                // onChangeCheckedFlag. A missing view model or flag leaves the box unchecked.
                updateRegistration(1, viewModelCheckBoxOneChecked);
                if (viewModelCheckBoxOneChecked != null) {
                    checkBoxOneChecked = viewModelCheckBoxOneChecked.get();
                } else {
                    checkBoxOneChecked = false;
                }
            } else {
                checkBoxOneChecked = false;
            }
            long checkBoxTwoVisibleFlags = dirtyFlags & 0x184L;
            if (checkBoxTwoVisibleFlags != 0L) {
                ObservableBoolean viewModelCheckBoxTwoVisible = null;
                if (viewModel != null) {
                    viewModelCheckBoxTwoVisible = viewModel.getCheckBoxTwoVisible();
                }
                updateRegistration(2, viewModelCheckBoxTwoVisible);
                boolean checkBoxTwoVisible;
                if (viewModelCheckBoxTwoVisible != null) {
                    checkBoxTwoVisible = viewModelCheckBoxTwoVisible.get();
                } else {
                    checkBoxTwoVisible = false;
                }
                if (checkBoxTwoVisibleFlags != 0L) {
                    // The bit added here lies above 0x1ff, so it does not change any mask test
                    // that follows; the same holds for the other bits ORed in below.
                    dirtyFlags |= checkBoxTwoVisible ? 16384L : 8192L;
                }
                // A false or missing flag hides box two with GONE, so it takes no space.
                // subtitleText gets the same value.
                checkBoxTwoVisibility = checkBoxTwoVisible ? View.VISIBLE : View.GONE;
            } else {
                checkBoxTwoVisibility = 0;
            }
            long logoutWarningFlags = dirtyFlags & 0x188L;
            if (logoutWarningFlags != 0L) {
                StateFlow viewModelLogoutWarning = null;
                if (viewModel != null) {
                    viewModelLogoutWarning = viewModel.getLogoutMessage();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelLogoutWarning);
                if (viewModelLogoutWarning != null) {
                    warningText = (String) viewModelLogoutWarning.getValue();
                } else {
                    warningText = null;
                }
                // A missing flow or a null value is recorded here and turned into an empty string
                // after the batch. As a result, bindText is never passed null.
                warningTextNull = warningText == null;
                if (logoutWarningFlags != 0L) {
                    dirtyFlags |= warningTextNull ? 1024L : 512L;
                }
            } else {
                warningText = null;
                warningTextNull = false;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                ObservableBoolean viewModelCheckBoxTwoChecked = null;
                if (viewModel != null) {
                    viewModelCheckBoxTwoChecked = viewModel.getCheckBoxTwoChecked();
                }
                updateRegistration(4, viewModelCheckBoxTwoChecked);
                if (viewModelCheckBoxTwoChecked != null) {
                    checkBoxTwoChecked = viewModelCheckBoxTwoChecked.get();
                } else {
                    checkBoxTwoChecked = false;
                }
            } else {
                checkBoxTwoChecked = false;
            }
            long accountTypeFlags = dirtyFlags & 0x1a0L;
            if (accountTypeFlags != 0L) {
                StateFlow viewModelAccountType = null;
                if (viewModel != null) {
                    viewModelAccountType = viewModel.getAccountType();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelAccountType);
                String accountType;
                if (viewModelAccountType != null) {
                    accountType = (String) viewModelAccountType.getValue();
                } else {
                    accountType = null;
                }
                // equalsIgnoreCase makes p match like P, and a null type matches none of the
                // three. For example, B gives the second color set, a GONE divider and a visible
                // header. Null gives the second color set with both the divider and the header
                // visible.
                boolean accountTypeP = "P".equalsIgnoreCase(accountType);
                boolean accountTypeB = "B".equalsIgnoreCase(accountType);
                boolean accountTypeEmpty = "".equalsIgnoreCase(accountType);
                if (accountTypeFlags != 0L) {
                    dirtyFlags |= accountTypeP ? 4263936L : 2131968L;
                }
                if ((dirtyFlags & 0x1a0L) != 0L) {
                    dirtyFlags |= accountTypeB ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x1a0L) != 0L) {
                    dirtyFlags |= accountTypeEmpty ? 262144L : 131072L;
                }
                headerTextColor = accountTypeP ? "#000000" : "#FFFFFF";
                headerBackgroundColor = accountTypeP ? "#FFF230" : "#3396FE";
                headerBorderColor = accountTypeP ? "#FFE000" : "#006FFF";
                dividerVisibility = accountTypeB ? View.GONE : View.VISIBLE;
                // Only an empty type hides the header, and INVISIBLE keeps its space in the
                // layout.
                headerTextVisibility = accountTypeEmpty ? View.INVISIBLE : View.VISIBLE;
            } else {
                headerBorderColor = null;
                headerTextColor = null;
                headerBackgroundColor = null;
                headerTextVisibility = 0;
                dividerVisibility = 0;
            }
            long checkBoxOneVisibleFlags = dirtyFlags & 0x1c0L;
            if (checkBoxOneVisibleFlags != 0L) {
                ObservableBoolean viewModelCheckBoxOneVisible = null;
                if (viewModel != null) {
                    viewModelCheckBoxOneVisible = viewModel.getCheckBoxOneVisible();
                }
                updateRegistration(6, viewModelCheckBoxOneVisible);
                boolean checkBoxOneVisible;
                if (viewModelCheckBoxOneVisible != null) {
                    checkBoxOneVisible = viewModelCheckBoxOneVisible.get();
                } else {
                    checkBoxOneVisible = false;
                }
                if (checkBoxOneVisibleFlags != 0L) {
                    dirtyFlags |= checkBoxOneVisible ? 16777216L : 8388608L;
                }
                // A false or missing flag removes box one with GONE.
                checkBoxOneVisibility = checkBoxOneVisible ? View.VISIBLE : View.GONE;
            } else {
                checkBoxOneVisibility = 0;
            }
        } else {
            checkBoxTwoText = null;
            warningText = null;
            headerTextColor = null;
            headerBackgroundColor = null;
            headerBorderColor = null;
            checkBoxOneVisibility = 0;
            warningTextNull = false;
            checkBoxOneChecked = false;
            checkBoxTwoVisibility = 0;
            checkBoxTwoChecked = false;
            headerTextVisibility = 0;
            dividerVisibility = 0;
        }
        // batch finished
        long warningTextFlags = dirtyFlags & 0x188L;
        if (warningTextFlags != 0L) {
            if (warningTextNull) {
                warningText = "";
            }
        } else {
            warningText = null;
        }

        // Listeners are attached only when 0x100 is set, which only invalidateAll does. A new view
        // model alone keeps them, and they need no update because each listener reads mViewModel
        // when it fires.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.titleText.setOnClickListener(clickListener);
            // The first argument is null, so no plain change listener is set; only the inverse
            // listener reacts, writing the state back to the model.
            CompoundButtonBindingAdapter.setListeners(this.checkBoxOne, null, checkedListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxTwo, null, otherCheckedListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            this.titleText.setVisibility(headerTextVisibility);
            BindingAdaptersKt.setTextColorString(this.titleText, headerTextColor);
            // The fill and border color strings both come from the account type check above.
            BindingAdaptersKt.setRoundedBackground(this.titleText, 8.0F, null, null, null, headerBackgroundColor, headerBorderColor, 1.0F);
            this.divider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            // Subtitle and box two always share one visibility.
            this.subtitleText.setVisibility(checkBoxTwoVisibility);
            this.checkBoxTwo.setVisibility(checkBoxTwoVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxOne, checkBoxOneChecked);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            this.checkBoxOne.setVisibility(checkBoxOneVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxTwo, checkBoxTwoChecked);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            // Box two's label text is refreshed only when the account label, view-model or refresh
            // bit is set.
            TextViewBindingAdapter.setText(this.checkBoxTwo, checkBoxTwoText);
        }
        if (warningTextFlags != 0L) {
            BindingAdaptersKt.bindText(this.labelText, warningText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        SignViewModel viewModel = mViewModel;
        // sourceId and the clicked view are ignored, and titleText is always passed. Without a
        // view model the click does nothing.
        if (viewModel != null) {
            viewModel.onClick(this.titleText);
        }
    }
}
