/*
 * Binds a bottom apply layout by id lookup and keeps the results in public final fields. bind()
 * searches under the given root for each required child in turn and records the id it is looking
 * for before each lookup. On the first child that is missing, it jumps out of the labeled block
 * and throws with that id's resource name. Only when every child is found does it build the
 * binding, using the root itself, cast to LinearLayout, as both the returned root and
 * footerBtnWrap.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.draralia.webappalba.m.R;

public final class DetailBottomApplyLayoutBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ComposeView composeBottom;
    public final LinearLayout footerBtnLayout;
    public final LinearLayout footerBtnWrap;
    public final TextView footerBtn;
    public final ComposeView composeTop;
    public final TextView title;

    private DetailBottomApplyLayoutBinding(LinearLayout rootView, ComposeView composeBottom, LinearLayout footerBtnLayout, LinearLayout footerBtnWrap, TextView footerBtn, ComposeView composeTop, TextView title) {
        this.rootView = rootView;
        this.composeBottom = composeBottom;
        this.footerBtnLayout = footerBtnLayout;
        this.footerBtnWrap = footerBtnWrap;
        this.footerBtn = footerBtn;
        this.composeTop = composeTop;
        this.title = title;
    }

    @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DetailBottomApplyLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.compose_bottom;
            ComposeView composeBottom = ViewBindings.findChildViewById(rootView, R.id.compose_bottom);
            if (composeBottom == null) {
                break missingId;
            }

            id = R.id.popup_view;
            // footerBtnLayout is found by the id popup_view.
            LinearLayout footerBtnLayout = ViewBindings.findChildViewById(rootView, R.id.popup_view);
            if (footerBtnLayout == null) {
                break missingId;
            }

            // The root view itself serves as footerBtnWrap. A root that is not a LinearLayout
            // throws ClassCastException here, after the first two lookups have passed.
            LinearLayout footerBtnWrap = (LinearLayout) rootView;

            id = R.id.footer_btn;
            TextView footerBtn = ViewBindings.findChildViewById(rootView, R.id.footer_btn);
            if (footerBtn == null) {
                break missingId;
            }

            id = R.id.compose_top;
            ComposeView composeTop = ViewBindings.findChildViewById(rootView, R.id.compose_top);
            if (composeTop == null) {
                break missingId;
            }

            id = R.id.title_3;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title_3);
            if (title == null) {
                break missingId;
            }

            return new DetailBottomApplyLayoutBinding(footerBtnWrap, composeBottom, footerBtnLayout, footerBtnWrap,
                    footerBtn, composeTop, title);
        }
        // id still holds the last id assigned before the break; for example, a missing footer_btn
        // reports the resource name of R.id.footer_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
