/*
 * Declares the views of the right drawer smart pic layout and the static entry points that create
 * its binding. These views are a title, a link-like text, a RecyclerView, an empty-state group
 * with icon and text, and a page text. The inflate overloads inflate
 * R.layout.right_drawer_smart_pic_layout through ViewDataBinding.inflateInternal, and bind wraps
 * an existing root view of that layout. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent().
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

public abstract class RightDrawerSmartPicLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView allSmartPic;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView emptyIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout emptySmartPic;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView page;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView smartEmptyText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout smartPicContainer;
    @NonNull
    public final android.widget.TextView title;

    /**
     * Parameters follow field order. The subclass supplies each view from its slot in the mapped
     * bindings array.
     */
    protected RightDrawerSmartPicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatTextView allSmartPic, androidx.appcompat.widget.AppCompatImageView emptyIcon,
        androidx.constraintlayout.widget.ConstraintLayout emptySmartPic,
        androidx.appcompat.widget.AppCompatTextView page,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        androidx.appcompat.widget.AppCompatTextView smartEmptyText,
        androidx.constraintlayout.widget.ConstraintLayout smartPicContainer, android.widget.TextView title) {
        // The superclass must be constructed before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.allSmartPic = allSmartPic;
        this.emptyIcon = emptyIcon;
        this.emptySmartPic = emptySmartPic;
        this.page = page;
        this.recyclerView = recyclerView;
        this.smartEmptyText = smartEmptyText;
        this.smartPicContainer = smartPicContainer;
        this.title = title;
    }

    @NonNull
    public static RightDrawerSmartPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RightDrawerSmartPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<RightDrawerSmartPicLayoutBinding>inflateInternal(inflater, R.layout.right_drawer_smart_pic_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RightDrawerSmartPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as above, but with no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RightDrawerSmartPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false give a detached tree, with no parent layout parameters applied.
        return ViewDataBinding.<RightDrawerSmartPicLayoutBinding>inflateInternal(inflater, R.layout.right_drawer_smart_pic_layout, null, false, component);
    }

    @NonNull
    public static RightDrawerSmartPicLayoutBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RightDrawerSmartPicLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by this layout id and casts it, so the view must be the root of
        // right_drawer_smart_pic_layout.
        return (RightDrawerSmartPicLayoutBinding)bind(component, view, R.layout.right_drawer_smart_pic_layout);
    }
}
