/*
 * Binds a sign-up layout's views to a SignViewModel. The constructor maps the inflated view tree
 * into an array, hands the typed views to the superclass and creates six numbered click callbacks.
 * Dirty flags record pending work: bit 0x2 asks for a full rebind (set by invalidateAll) and bit
 * 0x1 marks a view-model change. executeBindings takes and clears the flags; on a full rebind it
 * sets rounded backgrounds and attaches the click listeners. Every click reaches
 * _internalCallbackOnClick, which picks the view by callback number and passes it to
 * SignViewModel.onClick, doing nothing while no model is set.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public class SignJoinMemberFragmentLayoutBindingImpl extends SignJoinMemberFragmentLayoutBinding implements kr.co.draralia.webappalba.m.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to fixed slots 11 to 17 of the array built by mapBindings, so views that
     * are found only by id land at known indexes the constructor can cast.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 11);
        sViewsWithIds.put(R.id.end_guideline, 12);
        sViewsWithIds.put(R.id.submit_text, 13);
        sViewsWithIds.put(R.id.text2, 14);
        sViewsWithIds.put(R.id.title_text, 15);
        sViewsWithIds.put(R.id.email_label, 16);
        sViewsWithIds.put(R.id.phone_label, 17);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each callback carries its number from 1 to 6; a click on it calls back into
     * _internalCallbackOnClick with that number as sourceId.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;

    public SignJoinMemberFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 is the size of the bindings array: slots 0 to 10 come from the layout's bound views
        // and slots 11 to 17 come through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SignJoinMemberFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 holds the view model, registered in
        // setViewModel and routed back through onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Tags on the bound views are cleared after mapping, and setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.passwordLabel.setTag(null);
        this.scrollView.setTag(null);
        this.termsText.setTag(null);
        this.ageNoticeText.setTag(null);
        this.emailFrame.setTag(null);
        this.passwordFrame.setTag(null);
        this.phoneFrame.setTag(null);
        // Slot 9 is an inner ConstraintLayout with no public field; executeBindings gives it the
        // same rounded panel background as rootLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView0.setTag(null);
        this.termsLayout.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 5);
        // The number passed to each callback must match a case in _internalCallbackOnClick, or its
        // clicks do nothing.
        mCallback3 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 3);
        mCallback1 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 1);
        mCallback6 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 6);
        mCallback4 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 4);
        mCallback2 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 2);
        // invalidateAll runs last because the bind pass it schedules reads the views and callbacks
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves only the full-rebind bit 0x2; a pending 0x1
                // is dropped because a full rebind already covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (7 == variableId) {
            setViewModel((kr.co.draralia.webappalba.m.sign.ui.SignViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit left by invalidateAll, setViewModel or a field change counts as pending until
            // executeBindings clears all bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(kr.co.draralia.webappalba.m.sign.ui.SignViewModel ViewModel) {
        // Registers the model in observed slot 0, so its change events come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone does not make executeBindings touch any view, since that method only
            // tests 0x2; the click handlers read mViewModel when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other slot returns false and no rebind is
        // asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((kr.co.draralia.webappalba.m.sign.ui.SignViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(kr.co.draralia.webappalba.m.sign.ui.SignViewModel ViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which asks for a rebind; other field ids
        // return false.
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
            // Copying and clearing the flags under one lock means a flag set by another thread
            // during this pass stays in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The panels (rootLayout, the inner layout, termsLayout, bottomLayout) share one call
            // with 8.0f first, while termsText and ageNoticeText pass 0.0f first, 8.0f third and
            // their own colour pair.
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundedBackground(this.rootLayout, 8.0f, null, null, null, "#ffffff", "#d3dae6", 1.0f);
            // Listeners are set only on a full rebind, which happens at least once because the
            // constructor calls invalidateAll.
            this.passwordLabel.setOnClickListener(mCallback6);
            this.termsText.setOnClickListener(mCallback5);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundedBackground(this.termsText, 0.0f, null, 8.0f, null, "#3396fe", "#006fff", 1.0f);
            this.ageNoticeText.setOnClickListener(mCallback1);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundedBackground(this.ageNoticeText, 0.0f, null, 8.0f, null, "#fff230", "#ffe000", 1.0f);
            this.emailFrame.setOnClickListener(mCallback4);
            this.passwordFrame.setOnClickListener(mCallback3);
            this.phoneFrame.setOnClickListener(mCallback2);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundedBackground(this.mboundView0, 8.0f, null, null, null, "#ffffff", "#d3dae6", 1.0f);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundedBackground(this.termsLayout, 8.0f, null, null, null, "#ffffff", "#d3dae6", 1.0f);
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundedBackground(this.bottomLayout, 8.0f, null, null, null, "#ffffff", "#d3dae6", 1.0f);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        kr.co.draralia.webappalba.m.sign.ui.SignViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull4 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull5 = false;

        // sourceId maps to views as 1 ageNoticeText, 2 phoneFrame, 3 passwordFrame, 4 emailFrame,
        // 5 termsText, 6 passwordLabel; a number outside 1 to 6 matches no case and nothing
        // happens.
        switch(sourceId) {
            case 1: {
                // The model was read once into a local, so the null check and the call see the
                // same object; with no model the click is dropped.
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {

                    viewModel.onClick(ageNoticeText);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull5 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull5) {

                    viewModel.onClick(phoneFrame);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull4 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull4) {

                    viewModel.onClick(passwordFrame);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {

                    viewModel.onClick(emailFrame);
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModel.onClick(termsText);
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(passwordLabel);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
