/*
 * Declares the view fields of the right drawer point and cash layout, plus the static entry points
 * that create a binding for it. The inflate overloads inflate
 * R.layout.right_drawer_point_cash_layout through ViewDataBinding.inflateInternal, and bind wraps
 * an existing view of that layout. The forms without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which do the work. The concrete
 * subclass locates the views and passes them to the protected constructor, which stores them as
 * non-null public fields.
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
 * Abstract, so instances come only from a subclass that has mapped the views. Callers obtain them
 * through inflate or bind.
 */
public abstract class RightDrawerPointCashLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View cashLine2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cashShop;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cashStatusContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cashToolsContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView couponBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView point;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout pointCashContainer;
    @NonNull
    public final android.widget.TextView pointCashTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView points;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDetailPoint;
    @NonNull
    public final View verticalLine;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView won;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView wons;

    /**
     * The view arguments arrive in the same order as the fields. _localFieldCount goes straight to
     * ViewDataBinding, and the subclass passes 0.
     */
    protected RightDrawerPointCashLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View cashLine2, androidx.appcompat.widget.AppCompatTextView cashShop,
        androidx.constraintlayout.widget.ConstraintLayout cashStatusContainer,
        androidx.constraintlayout.widget.ConstraintLayout cashToolsContainer,
        androidx.appcompat.widget.AppCompatTextView couponBox, androidx.appcompat.widget.AppCompatTextView point,
        androidx.constraintlayout.widget.ConstraintLayout pointCashContainer, android.widget.TextView pointCashTitle,
        androidx.appcompat.widget.AppCompatTextView points,
        androidx.appcompat.widget.AppCompatTextView tvDetailPoint, View verticalLine,
        androidx.appcompat.widget.AppCompatTextView won,
        androidx.appcompat.widget.AppCompatTextView wons) {
        // The superclass must be set up before the fields are assigned, as Java requires super to
        // run first.
        super(_bindingComponent, _root, _localFieldCount);
        this.cashLine2 = cashLine2;
        this.cashShop = cashShop;
        this.cashStatusContainer = cashStatusContainer;
        this.cashToolsContainer = cashToolsContainer;
        this.couponBox = couponBox;
        this.point = point;
        this.pointCashContainer = pointCashContainer;
        this.pointCashTitle = pointCashTitle;
        this.points = points;
        this.tvDetailPoint = tvDetailPoint;
        this.verticalLine = verticalLine;
        this.won = won;
        this.wons = wons;
    }

    @NonNull
    public static RightDrawerPointCashLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the process-wide default component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RightDrawerPointCashLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it. With true, the inflated tree becomes a child of root.
        return ViewDataBinding.<RightDrawerPointCashLayoutBinding>inflateInternal(inflater, R.layout.right_drawer_point_cash_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RightDrawerPointCashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same forwarding as the three-argument overload, but without any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RightDrawerPointCashLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the result is a detached view tree with
        // no parent layout parameters applied.
        return ViewDataBinding.<RightDrawerPointCashLayoutBinding>inflateInternal(inflater, R.layout.right_drawer_point_cash_layout, null, false, component);
    }

    @NonNull
    public static RightDrawerPointCashLayoutBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RightDrawerPointCashLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of right_drawer_point_cash_layout, since the
        // lookup is keyed by that layout id.
        return (RightDrawerPointCashLayoutBinding)bind(component, view, R.layout.right_drawer_point_cash_layout);
    }
}
