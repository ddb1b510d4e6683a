/*
 * Delegates filling the bottom apply area to the BottomApplyDataListener set through
 * setBottomApplyObj; setData only forwards its arguments, so the listener must be set first, and
 * the last one set is used.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.bottomApply;

import android.app.Activity;
import android.view.View;

import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo;

public class BottomApplyManager {
    public interface BottomApplyDataListener {
        void setData(Activity activity, View rootView, ResponseJobDetailInfo responseJobDetailInfo);
    }

    private BottomApplyDataListener mBottomApplyDataListener;

    public void setBottomApplyObj(BottomApplyDataListener dataListener) {
        this.mBottomApplyDataListener = dataListener;
    }

    public void setData(Activity activity, View rootView, ResponseJobDetailInfo responseJobDetailInfo) {
        mBottomApplyDataListener.setData(activity, rootView, responseJobDetailInfo);
    }
}
