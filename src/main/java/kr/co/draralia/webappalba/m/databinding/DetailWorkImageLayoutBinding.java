/*
 * Declares final references for a title text view, a ViewPager2 and an included section wrapped as
 * its own JobDetailTitleLayoutBinding. A subclass constructor fills them once.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class DetailWorkImageLayoutBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    /**
     * May be null, because the subclass passes null when the included section's view is not found.
     */
    public final kr.co.draralia.webappalba.m.databinding.JobDetailTitleLayoutBinding includedTitle;
    public final ViewPager2 pager;

    protected DetailWorkImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , kr.co.draralia.webappalba.m.databinding.JobDetailTitleLayoutBinding includedTitle
        , ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.includedTitle = includedTitle;
        this.pager = pager;
    }
}
