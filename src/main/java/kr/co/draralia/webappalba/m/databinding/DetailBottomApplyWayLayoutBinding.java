/*
 * Gives typed fields for six views of detail_bottom_apply_way_layout: a FrameLayout root, a
 * LinearLayout container, a ConstraintLayout, an ImageView, a TextView and a RecyclerView. It also
 * has static factories that inflate the layout or bind to an already inflated root. Overloads
 * without a component use DataBindingUtil's default component and forward to deprecated overloads,
 * where ViewDataBinding receives the layout id and creates the concrete binding.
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
 * Binding for detail_bottom_apply_way_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class DetailBottomApplyWayLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout bottomApplyContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final android.widget.TextView labelText;

    /**
     * Only the RecyclerView itself is exposed; this binding sets neither its adapter nor its
     * layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Parameters follow the slot order of the implementing class, 0 for the root through 5 for the
     * RecyclerView, so reordering them here needs the same change there.
     */
    protected DetailBottomApplyWayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout rootLayout
            , android.widget.LinearLayout bottomApplyContainer
            , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
            , android.widget.ImageView iconImage
            , android.widget.TextView labelText
            , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bottomApplyContainer = bottomApplyContainer;
        this.constraintLayout = constraintLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DetailBottomApplyWayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is read at call time, so a component set later through
        // DataBindingUtil is picked up.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailBottomApplyWayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DetailBottomApplyWayLayoutBinding>inflateInternal(inflater, R.layout.detail_bottom_apply_way_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DetailBottomApplyWayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailBottomApplyWayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DetailBottomApplyWayLayoutBinding>inflateInternal(inflater, R.layout.detail_bottom_apply_way_layout, null, false, component);
    }

    public static DetailBottomApplyWayLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailBottomApplyWayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for the view to this type; the view must be the root of this
        // layout.
        return (DetailBottomApplyWayLayoutBinding) bind(component, view, R.layout.detail_bottom_apply_way_layout);
    }
}
