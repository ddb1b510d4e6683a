/*
 * Holds the handles of a layout with three nested layouts, each exposed through its own binding,
 * plus a root linear layout and a scroll view. All are final and passed once by a subclass.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

public abstract class ActivityPushSetLayoutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The three binding fields may be null when the subclass found no view for their slot, so
     * check them before use.
     */
    public final kr.co.draralia.webappalba.m.databinding.WindowLabelLayoutBinding windowLabel;
    public final android.widget.LinearLayout linearLayout;
    public final android.widget.ScrollView scrollView;
    public final kr.co.draralia.webappalba.m.databinding.RefreshLayoutBinding refreshLayout;
    public final kr.co.draralia.webappalba.m.databinding.PushSetLayoutBinding pushSetLayout;

    protected ActivityPushSetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , kr.co.draralia.webappalba.m.databinding.WindowLabelLayoutBinding windowLabel
        , android.widget.LinearLayout linearLayout
        , android.widget.ScrollView scrollView
        , kr.co.draralia.webappalba.m.databinding.RefreshLayoutBinding refreshLayout
        , kr.co.draralia.webappalba.m.databinding.PushSetLayoutBinding pushSetLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.windowLabel = windowLabel;
        this.linearLayout = linearLayout;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.pushSetLayout = pushSetLayout;
    }
}
