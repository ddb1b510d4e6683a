/*
 * Holds the handles of a layout with two nested layouts, each exposed through its own binding,
 * plus a root constraint layout and two frame layouts. A subclass passes them all once through the
 * protected constructor.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

public abstract class ActivityPushCenterBinding extends androidx.databinding.ViewDataBinding {

    /**
     * windowLabel and refreshLayout are null when the subclass found no view for their slots, so
     * check them before use.
     */
    public final kr.co.draralia.webappalba.m.databinding.WindowLabelLayoutBinding windowLabel;
    public final android.widget.FrameLayout frameLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final kr.co.draralia.webappalba.m.databinding.RefreshLayoutBinding refreshLayout;
    public final android.widget.FrameLayout contentFrame;

    protected ActivityPushCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , kr.co.draralia.webappalba.m.databinding.WindowLabelLayoutBinding windowLabel
        , android.widget.FrameLayout frameLayout
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , kr.co.draralia.webappalba.m.databinding.RefreshLayoutBinding refreshLayout
        , android.widget.FrameLayout contentFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.windowLabel = windowLabel;
        this.frameLayout = frameLayout;
        this.constraintLayout = constraintLayout;
        this.refreshLayout = refreshLayout;
        this.contentFrame = contentFrame;
    }
}
