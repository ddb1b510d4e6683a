/*
 * Abstract binding for the join-member screen that holds final references to its layouts, labels,
 * frames, guidelines and text views, plus a SignViewModel set by a subclass. It is created through
 * one of two inflate overloads: the shorter fills in the default DataBindingComponent, and the
 * longer inflates R.layout.sign_join_member_fragment_layout. The constructor only assigns the
 * views it is handed, in parameter order.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.sign.ui.SignViewModel;

public abstract class SignJoinMemberFragmentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatTextView emailLabel;
    @NonNull
    public final AppCompatTextView passwordLabel;
    @NonNull
    public final AppCompatTextView phoneLabel;
    /**
     * ScrollView lets content taller than its bounds scroll and allows only one direct child.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatTextView termsText;
    @NonNull
    public final TextView ageNoticeText;
    @NonNull
    public final Guideline contentGuideline;
    /**
     * The three FrameLayouts serve as containers; this class places nothing in them.
     */
    @NonNull
    public final FrameLayout emailFrame;
    @NonNull
    public final FrameLayout passwordFrame;
    @NonNull
    public final FrameLayout phoneFrame;
    @NonNull
    public final ConstraintLayout termsLayout;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final AppCompatTextView submitText;
    @NonNull
    public final AppCompatTextView cancelText;
    @Bindable
    protected SignViewModel mViewModel;

    /**
     * Parameters match the field order one to one, and _localFieldCount is handed to
     * ViewDataBinding untouched.
     */
    protected SignJoinMemberFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , TextView titleText
        , AppCompatTextView emailLabel
        , AppCompatTextView passwordLabel
        , AppCompatTextView phoneLabel
        , ScrollView scrollView
        , AppCompatTextView termsText
        , TextView ageNoticeText
        , Guideline contentGuideline
        , FrameLayout emailFrame
        , FrameLayout passwordFrame
        , FrameLayout phoneFrame
        , ConstraintLayout termsLayout
        , Guideline bottomGuideline
        , ConstraintLayout bottomLayout
        , AppCompatTextView submitText
        , AppCompatTextView cancelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.emailLabel = emailLabel;
        this.passwordLabel = passwordLabel;
        this.phoneLabel = phoneLabel;
        this.scrollView = scrollView;
        this.termsText = termsText;
        this.ageNoticeText = ageNoticeText;
        this.contentGuideline = contentGuideline;
        this.emailFrame = emailFrame;
        this.passwordFrame = passwordFrame;
        this.phoneFrame = phoneFrame;
        this.termsLayout = termsLayout;
        this.bottomGuideline = bottomGuideline;
        this.bottomLayout = bottomLayout;
        this.submitText = submitText;
        this.cancelText = cancelText;
    }

    /**
     * Implemented by a subclass; null is accepted.
     */
    public abstract void setViewModel(@Nullable SignViewModel viewModel);

    @NonNull
    public static SignJoinMemberFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SignJoinMemberFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated view is added to root; when
        // root is null, nothing is attached.
        return ViewDataBinding.<SignJoinMemberFragmentLayoutBinding>inflateInternal(inflater, R.layout.sign_join_member_fragment_layout, root, attachToRoot, component);
    }
}
