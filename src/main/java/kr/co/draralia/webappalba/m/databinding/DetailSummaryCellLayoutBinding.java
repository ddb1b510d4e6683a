/*
 * Holds typed references to sixteen views of detail_summary_cell_layout and offers static
 * factories that return them; the root FrameLayout is not among the fields. The views mix platform
 * widgets with a ViewPager2, a RecyclerView and a ComposeView, and none of those three is
 * configured in this class. Inflate overloads reach ViewDataBinding.inflateInternal and bind
 * overloads reach ViewDataBinding.bind with R.layout.detail_summary_cell_layout.
 * DetailSummaryCellLayoutBindingImpl fills the fields through the protected constructor.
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
 * Binding for detail_summary_cell_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class DetailSummaryCellLayoutBinding extends ViewDataBinding {
    /**
     * Typed LinearLayout and filled from slot 1, not slot 0; the root stays private in the Impl.
     */
    @NonNull
    public final android.widget.LinearLayout constraintLayout2;

    @NonNull
    public final android.widget.FrameLayout frameLayout1;

    @NonNull
    public final android.widget.ImageView imageView1;

    /**
     * A ViewPager2 shows nothing until an adapter is set, which this class never does.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @NonNull
    public final android.widget.FrameLayout frameLayout2;

    @NonNull
    public final android.widget.TextView cntIndex;

    @NonNull
    public final android.widget.TextView cntTotal;

    @NonNull
    public final android.widget.TextView textView1;

    @NonNull
    public final android.widget.TextView textView2;

    @NonNull
    public final android.widget.TextView textView3;

    @NonNull
    public final android.widget.TextView textView4;

    @NonNull
    public final android.widget.LinearLayout linearLayout3;

    @NonNull
    public final android.widget.LinearLayout linearLayout4;

    /**
     * Needs a layout manager and an adapter before it displays items; neither is set here.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.LinearLayout minimunWagesMessageContainer;

    /**
     * Renders nothing until content is set on it; this class sets none.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;

    /**
     * Sixteen views in a fixed order: six TextViews, four LinearLayouts and two FrameLayouts share
     * types, so a swap within a group compiles but binds the wrong view. The Impl passes slots 1
     * to 16 in this order.
     */
    protected DetailSummaryCellLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout constraintLayout2
            , android.widget.FrameLayout frameLayout1
            , android.widget.ImageView imageView1
            , androidx.viewpager2.widget.ViewPager2 viewPager
            , android.widget.FrameLayout frameLayout2
            , android.widget.TextView cntIndex
            , android.widget.TextView cntTotal
            , android.widget.TextView textView1
            , android.widget.TextView textView2
            , android.widget.TextView textView3
            , android.widget.TextView textView4
            , android.widget.LinearLayout linearLayout3
            , android.widget.LinearLayout linearLayout4
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.LinearLayout minimunWagesMessageContainer
            , androidx.compose.ui.platform.ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout2 = constraintLayout2;
        this.frameLayout1 = frameLayout1;
        this.imageView1 = imageView1;
        this.viewPager = viewPager;
        this.frameLayout2 = frameLayout2;
        this.cntIndex = cntIndex;
        this.cntTotal = cntTotal;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.recyclerView = recyclerView;
        this.minimunWagesMessageContainer = minimunWagesMessageContainer;
        this.composeView = composeView;
    }

    /**
     * Uses the default component; with attachToRoot false the parent only supplies layout params
     * for the root.
     */
    @NonNull
    public static DetailSummaryCellLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailSummaryCellLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DetailSummaryCellLayoutBinding>inflateInternal(inflater, R.layout.detail_summary_cell_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root comes back unattached and its layout params are not
     * resolved against a container.
     */
    @NonNull
    public static DetailSummaryCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailSummaryCellLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DetailSummaryCellLayoutBinding>inflateInternal(inflater, R.layout.detail_summary_cell_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static DetailSummaryCellLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailSummaryCellLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding found for this layout id is of another
        // type.
        return (DetailSummaryCellLayoutBinding) bind(component, view, R.layout.detail_summary_cell_layout);
    }
}
