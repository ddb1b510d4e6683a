/*
 * Gives typed access to the five views of R.layout.detail_summary_recruit_info_item_layout, and
 * creates the binding by inflating that layout or by wrapping a view already inflated from it.
 * Every inflate and bind path ends in a ViewDataBinding helper called with that layout id. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that take one. The fields are final and are set once, in the protected
 * constructor, which the concrete subclass calls with views it has already found.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

/**
 * Binding for detail_summary_recruit_info_item_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class DetailSummaryRecruitInfoItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout1;

    @NonNull
    public final android.widget.ImageView imageView1;

    @NonNull
    public final android.widget.TextView itemTitle;

    @NonNull
    public final android.widget.TextView itemText;

    @NonNull
    public final android.widget.TextView itemSubText;

    /**
     * Views are matched only by position. Three slots share the TextView type, so passing them in
     * another order would put, say, the title view into itemText without any error. A subclass
     * must keep this argument order.
     */
    protected DetailSummaryRecruitInfoItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout constraintLayout1
            , android.widget.ImageView imageView1
            , android.widget.TextView itemTitle
            , android.widget.TextView itemText
            , android.widget.TextView itemSubText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout1 = constraintLayout1;
        this.imageView1 = imageView1;
        this.itemTitle = itemTitle;
        this.itemText = itemText;
        this.itemSubText = itemSubText;
    }

    @NonNull
    public static DetailSummaryRecruitInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() returns whatever component the app registered with
        // setDefaultComponent, or null if it registered none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailSummaryRecruitInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root, the parent's layout params are applied, and attachToRoot decides
        // whether the view is also added to that parent. With a null root, the view comes back
        // detached.
        return ViewDataBinding.<DetailSummaryRecruitInfoItemLayoutBinding>inflateInternal(inflater, R.layout.detail_summary_recruit_info_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DetailSummaryRecruitInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailSummaryRecruitInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root has no parent and no
        // parent layout params. The caller must attach it wherever it is needed.
        return ViewDataBinding.<DetailSummaryRecruitInfoItemLayoutBinding>inflateInternal(inflater, R.layout.detail_summary_recruit_info_item_layout, null, false, component);
    }

    public static DetailSummaryRecruitInfoItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailSummaryRecruitInfoItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the base binding type for the
        // given layout id.
        return (DetailSummaryRecruitInfoItemLayoutBinding) bind(component, view, R.layout.detail_summary_recruit_info_item_layout);
    }
}
