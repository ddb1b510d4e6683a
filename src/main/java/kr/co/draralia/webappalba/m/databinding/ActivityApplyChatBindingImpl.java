/*
 * Binds the apply-chat screen to a ChatViewModel and an ApplyChatActivity. The constructor locates
 * all views through mapBindings, hands them to the superclass, creates the send-button callback
 * and schedules a full pass. Setters and the five observed sources (room type, interview-open and
 * kicked flags, a sign-state LiveData and a sign-state StateFlow) only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes the bits, re-reads and re-registers each marked
 * source from the current view model, and writes just the dependent views. A send-button click
 * forwards the message input's text to the activity.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;

import kotlinx.coroutines.flow.StateFlow;

import kr.co.draralia.webappalba.m.chat.ApplyChatActivity;
import kr.co.draralia.webappalba.m.chat.ChatViewModel;
import kr.co.draralia.webappalba.m.chat.adapter.ChatBindingAdapterKt;
import kr.co.draralia.webappalba.m.common.NonNullLiveData;
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData;
import kr.co.draralia.webappalba.m.generated.callback.OnClickListener;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

/**
 * Redraws from the view model using the dirty bits below. Each bit marks one source that changed,
 * and executeBindings() rebuilds only the views that read a marked source.
 */
public class ActivityApplyChatBindingImpl extends ActivityApplyChatBinding implements OnClickListener.Listener {

    /**
     * Null because no included layout goes through this table; the label bar binding is built
     * directly in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 16 to 30 of the bindings array, while slots 0 to 15 come from
        // tagged views. A view added here needs a free slot below the 31 passed to mapBindings and
        // a matching position in the superclass constructor call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.window_label, 16);
        sViewsWithIds.put(R.id.info_layout, 17);
        sViewsWithIds.put(R.id.empty_text_2, 18);
        sViewsWithIds.put(R.id.type_icon, 19);
        sViewsWithIds.put(R.id.separator, 20);
        sViewsWithIds.put(R.id.header_layout_5, 21);
        sViewsWithIds.put(R.id.info_text_2, 22);
        sViewsWithIds.put(R.id.hint_text, 23);
        sViewsWithIds.put(R.id.closeButton_2, 24);
        sViewsWithIds.put(R.id.option_icon, 25);
        sViewsWithIds.put(R.id.footerLayout, 26);
        sViewsWithIds.put(R.id.divider_2, 27);
        sViewsWithIds.put(R.id.message_input, 28);
        sViewsWithIds.put(R.id.top, 29);
        sViewsWithIds.put(R.id.bottom, 30);
    }
    // views
    private final FrameLayout mboundView0;
    /**
     * One listener for the send button, created in the constructor and attached only on a full
     * rebind.
     */
    private final View.OnClickListener mCallback5;
    // dirty flags: 0x1 room type, 0x2 interview open, 0x4 state flow, 0x8 sign state,
    // 0x10 kicked, 0x20 view model, 0x40 activity, 0x80 full rebind
    private long mDirtyFlags = -1L;

    /**
     * 31 is the size of the bindings array, slots 0 to 30. mDirtyFlags starts at -1, every bit
     * set, until the second constructor's invalidateAll narrows it to 0x80.
     */
    public ActivityApplyChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityApplyChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observable slots, matching cases 0 to 4 in onFieldChange. The casts
        // follow the superclass parameter order, so slot 30 becomes lineBottom and slot 29
        // lineTop; the label bar is bound only if slot 16 holds a view, otherwise labelBar is
        // null.
        super(bindingComponent, root, 5
            , (View) bindings[30]
            , (ConstraintLayout) bindings[26]
            , (View) bindings[27]
            , (AppCompatImageView) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[17]
            , (AppCompatEditText) bindings[28]
            , (AppCompatImageView) bindings[25]
            , (ConstraintLayout) bindings[10]
            , (AppCompatTextView) bindings[13]
            , (LinearLayout) bindings[12]
            , (AppCompatImageView) bindings[24]
            , (ConstraintLayout) bindings[9]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[23]
            , (ConstraintLayout) bindings[21]
            , (AppCompatTextView) bindings[22]
            , bindings[16] != null ? WindowLabelLayoutBinding.bind((View) bindings[16]) : null
            , (AppCompatImageView) bindings[19]
            , (AppCompatTextView) bindings[18]
            , (RecyclerView) bindings[1]
            , (View) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (View) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (View) bindings[29]
            , (View) bindings[20]
            );
        // Clears the tags mapBindings used to find tagged views; views located through
        // sViewsWithIds are left untouched.
        this.sendButton.setTag(null);
        this.noticeLayout.setTag(null);
        this.layoutHorizontal.setTag(null);
        this.titleText.setTag(null);
        this.optionsLayout.setTag(null);
        this.contactLayout.setTag(null);
        this.contactText.setTag(null);
        this.typeLabel.setTag(null);
        // The root FrameLayout sits in slot 0 and has no superclass field, so it is kept here.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.listView.setTag(null);
        this.bannerA.setTag(null);
        this.statusText.setTag(null);
        this.bannerB.setTag(null);
        this.bottomLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.buttonLayout.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        // Runs after every field is assigned, because the scheduled pass reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing; 0x80 alone suffices because every mask tested in
            // executeBindings includes it, so all views are rewritten.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Id 7 routes to setActivity and id 1 to setViewModel; any other id returns false so the
        // caller knows the variable is not part of this layout. A value of the wrong type fails at
        // the cast.
        boolean variableSet = true;
        if (7 == variableId) {
            setActivity((ApplyChatActivity) variable);
        } else if (1 == variableId) {
            setViewModel((ChatViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from any setter, observer change or invalidateAll until executeBindings
            // clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(ApplyChatActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x40 is outside every mask in executeBindings, so a new activity redraws nothing;
            // the click handler reads mActivity when pressed.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every source mask, so the next pass re-reads all five sources from the
            // new model and moves each observer registration onto its objects.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration in executeBindings; returning true counts
        // the change and leads to a rebind. Judged by the bits they set, slot 1 is the
        // interview-open flag, slot 3 the sign-state LiveData and slot 4 the kicked flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRoomType((NonNullMutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSender((NonNullMutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelStateFlow((StateFlow) object, fieldId);
            case 3 :
                return onChangeViewModelAnswer((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelContact((NonNullMutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRoomType(NonNullMutableLiveData ViewModelRoomType, int fieldId) {
        // Only fieldId 0, a change of the whole observed value, marks the bit; the other handlers
        // follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSender(NonNullMutableLiveData ViewModelSender, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateFlow(StateFlow ViewModelStateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnswer(MutableLiveData ViewModelAnswer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContact(NonNullMutableLiveData ViewModelContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int noticeLayoutVisibility = 0;
        int contactLayoutVisibility = 0;
        String statusTextValue = null;
        String titleTextValue = null;
        String contactTextValue = null;
        NonNullLiveData<ChatViewModel.ChatUIByRoomType> viewModelRoomType = null;
        ChatViewModel.ChatUIByRoomType viewModelRoomTypeValue = null;
        NonNullLiveData<Boolean> viewModelIsInterviewOpen = null;
        Boolean viewModelIsInterviewOpenValue = null;
        StateFlow<String> viewModelStateFlow = null;
        String viewModelStateFlowValue = null;
        LiveData<String> viewModelSignStateLiveData = null;
        String viewModelSignStateLiveDataValue = null;
        NonNullLiveData<Boolean> viewModelIsKicked = null;
        Boolean viewModelIsKickedValue = null;
        // A local copy keeps one view model for the whole pass even if setViewModel runs
        // meanwhile.
        ChatViewModel viewModel = mViewModel;

        // 0xbf holds every bit except 0x40, so a pass caused only by setActivity reads nothing.
        if ((dirtyFlags & 0xbfL) != 0) {

            // 0xa1 is full rebind, view model or room type. Example: if only the kicked flag
            // fires, dirtyFlags is 0x10 and 0x10 & 0xa1 is 0, so the room type is neither re-read
            // nor re-registered.
            if ((dirtyFlags & 0xa1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.roomType
                    viewModelRoomType = viewModel.getChatUiByRoomType();
                }
                // Runs even when viewModel is null: registering null drops the observer on the
                // previous source and leaves the value null.
                updateLiveDataRegistration(0, viewModelRoomType);

                if (viewModelRoomType != null) {
                    viewModelRoomTypeValue = viewModelRoomType.getValue();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isInterviewOpen
                    viewModelIsInterviewOpen = viewModel.isInterviewOpen();
                }
                updateLiveDataRegistration(1, viewModelIsInterviewOpen);

                if (viewModelIsInterviewOpen != null) {
                    viewModelIsInterviewOpenValue = viewModelIsInterviewOpen.getValue();
                }
                // safeUnbox maps null to false, so with no view model or no value the notice
                // layout is GONE.
                boolean interviewOpen = safeUnbox(viewModelIsInterviewOpenValue);
                if ((dirtyFlags & 0xa2L) != 0) {
                    if (interviewOpen) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }

                noticeLayoutVisibility = interviewOpen ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.stateFlow
                    viewModelStateFlow = viewModel.getSignStateFlow();
                }
                // Slot 2 watches the StateFlow the same way the LiveData slots watch their
                // sources.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelStateFlow);

                if (viewModelStateFlow != null) {
                    viewModelStateFlowValue = viewModelStateFlow.getValue();
                }
                boolean stateIsP = false;
                if (viewModelStateFlowValue != null) {
                    // Case is ignored here, unlike the TextUtils.equals check on the LiveData
                    // below: a value of "p" picks the first status string here but the second
                    // title and contact texts there.
                    stateIsP = viewModelStateFlowValue.equalsIgnoreCase("P");
                }
                if ((dirtyFlags & 0xa4L) != 0) {
                    if (stateIsP) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                statusTextValue = stateIsP ? "면접 제안 거절하기" : "면접 제안 종료하기";
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.signStateLiveData
                    viewModelSignStateLiveData = viewModel.getSignStateLiveData();
                }
                updateLiveDataRegistration(3, viewModelSignStateLiveData);

                if (viewModelSignStateLiveData != null) {
                    viewModelSignStateLiveDataValue = viewModelSignStateLiveData.getValue();
                }
                // TextUtils.equals accepts null and returns false for it, so a null sign state
                // selects the second pair of texts.
                boolean signStateIsP = TextUtils.equals(viewModelSignStateLiveDataValue, "P");
                if ((dirtyFlags & 0xa8L) != 0) {
                    if (signStateIsP) {
                        dirtyFlags |= 0xa000L;
                    }
                    else {
                        dirtyFlags |= 0x5000L;
                    }
                }

                // Title and contact texts depend on the same flag and are written under the same
                // mask, so they always switch together.
                titleTextValue = signStateIsP ? "안녕하세요. 공고 보고 연락드립니다!" : " 안녕하세요. 입사지원을 감사드립니다.\n면접 진행이 가능 하실지 문의 드립니다.";

                contactTextValue = signStateIsP ? "사장님에게 첫인사 메시지를 보내보세요!" : "지원자에게 면접 제안 메시지를 보내보세요!";
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isKicked
                    viewModelIsKicked = viewModel.isKicked();
                }
                updateLiveDataRegistration(4, viewModelIsKicked);

                if (viewModelIsKicked != null) {
                    viewModelIsKickedValue = viewModelIsKicked.getValue();
                }
                // Null or unset counts as false, so contactLayout is shown only when the kicked
                // flag is true.
                boolean kicked = safeUnbox(viewModelIsKickedValue);
                if ((dirtyFlags & 0xb0L) != 0) {
                    if (kicked) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }

                contactLayoutVisibility = kicked ? View.VISIBLE : View.GONE;
            }
        }
        // Attributes that read no variable are set only on a full rebind, which here happens at
        // construction and on any later invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            this.sendButton.setOnClickListener(mCallback5);
            ChatBindingAdapterKt.setHeightByViewId(this.layoutHorizontal, R.id.notice);
            ChatBindingAdapterKt.setHeightByViewId(this.optionsLayout, R.id.kick);
            BindingAdaptersKt.setRoundedBackground(this.optionsLayout, 8.0f, 8.0f, 8.0f, 8.0f, "#ffffff", "#dfe7f2", 1.0f);
            ChatBindingAdapterKt.setHeightByViewId(this.contactLayout, R.id.interviewStatus);
            BindingAdaptersKt.setRoundedBackground(this.contactLayout, 12.0f, 12.0f, 12.0f, 12.0f, "#f2f6fc", null, null);
            BindingAdaptersKt.setRoundedBackground(this.bottomLayout, 6.0f, null, null, 6.0f, "#ffffff", "#D5D9DF", 1.0f);
            BindingAdaptersKt.setRoundedBackground(this.buttonLayout, 0.0f, 0.0f, 0.0f, 0.0f, "#ffffff", null, null);
        }
        // Each view is written under the same mask that computed its value, so the default 0 or
        // null of an untouched branch never reaches a view.
        if ((dirtyFlags & 0xa2L) != 0) {
            this.noticeLayout.setVisibility(noticeLayoutVisibility);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            ChatBindingAdapterKt.setTextSafely(this.titleText, titleTextValue);
            ChatBindingAdapterKt.setTextSafely(this.contactText, contactTextValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.contactLayout.setVisibility(contactLayoutVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // Every adapter here receives null when there is no view model or the room-type value
            // is null.
            ChatBindingAdapterKt.applyRoomTypeStyle(this.typeLabel, viewModelRoomTypeValue);
            ChatBindingAdapterKt.setPaddingByRoomType(this.listView, viewModelRoomTypeValue);
            ChatBindingAdapterKt.setVisibleIfOngoing(this.bannerA, viewModelRoomTypeValue);
            ChatBindingAdapterKt.setVisibleIfOngoing(this.bannerB, viewModelRoomTypeValue);
            ChatBindingAdapterKt.setVisibleIfOngoing(this.bottomLayout, viewModelRoomTypeValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // The standard adapter skips the write when the new text equals the current one.
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
        }
    }

    // sends the typed message to the activity
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // mActivity is read at click time; with none set the click does nothing, and an empty
        // input still sends an empty string.
        ApplyChatActivity activity = mActivity;
        if (activity != null) {
            AppCompatEditText messageInput = this.messageInput;
            if (messageInput != null) {
                messageInput.getText();
                if (this.messageInput.getText() != null) {
                    this.messageInput.getText().toString();
                    activity.sendMessage(this.messageInput.getText().toString());
                }
            }
        }
    }
}
