/*
 * Gives direct access to eight views arranged as two parallel groups. Each group has an outer
 * layout, an icon, a count layout and a count text, all set once by the subclass from mapped
 * slots. maleLayout is filled from slot 0, so it is the root view, and the second group sits
 * inside it. No bound variables exist, so callers set the counts themselves.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailSexStaticsLayoutBinding extends ViewDataBinding {

    /**
     * Filled from slot 0, the inflated root.
     */
    public final LinearLayout maleLayout;

    public final AppCompatImageView maleIcon;

    public final LinearLayout maleCountLayout;

    public final AppCompatTextView maleCountText;

    /**
     * Filled from slot 4, the view with id female_layout. Unlike maleLayout, it is a child, not
     * the root.
     */
    public final LinearLayout femaleLayout;

    public final AppCompatImageView femaleIcon;

    public final LinearLayout femaleCountLayout;

    public final AppCompatTextView femaleCountText;

    protected DetailSexStaticsLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout maleLayout, AppCompatImageView maleIcon,
            LinearLayout maleCountLayout, AppCompatTextView maleCountText,
            LinearLayout femaleLayout, AppCompatImageView femaleIcon,
            LinearLayout femaleCountLayout, AppCompatTextView femaleCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.maleLayout = maleLayout;
        this.maleIcon = maleIcon;
        this.maleCountLayout = maleCountLayout;
        this.maleCountText = maleCountText;
        this.femaleLayout = femaleLayout;
        this.femaleIcon = femaleIcon;
        this.femaleCountLayout = femaleCountLayout;
        this.femaleCountText = femaleCountText;
    }

}
