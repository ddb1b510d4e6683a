/*
 * Fills a job-apply popup through a pluggable listener and slides its bottom layout vertically,
 * dismissing the dialog when a closing slide ends. A listener must be set with setApplyPopUpObj
 * before setData is called, because setData only forwards its arguments to it. The dialog passed
 * to setApplyAnimation is kept in a field shared with the end callback, so the most recent call
 * decides which dialog a closing slide dismisses.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.pelnono.android.library.core.utils.DLog;

import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo;

public class ApplyPopUpManager {

    private ApplyPopUpDataListener mApplyPopUpDataListener;
    private Dialog mDialog;

    public void setApplyPopUpObj(ApplyPopUpDataListener listener){
        mApplyPopUpDataListener = listener;
    }

    public void setData(Activity activity, View bottomLayout, ResponseJobDetailInfo response, Dialog dialog, ApplyPopUpManager applyPopUpManager){
        mApplyPopUpDataListener.setData(activity, bottomLayout, response, dialog, applyPopUpManager);
    }

    /**
     * Y offsets are fractions of the view's own height, so 1.0f to 0.0f slides it up from one full
     * height below into place, and 0.0f to 1.0f slides it back down. X stays at 0.
     */
    public void setApplyAnimation(View bottomLayout, long spec, float fromY_, float toY_, final boolean iClose, Dialog dialog){
        mDialog = dialog;
        int start = Animation.RELATIVE_TO_SELF;
        float fromX = 0.0f;
        float toX = 0.0f;
        TranslateAnimation animation = new TranslateAnimation(start, fromX, start, toX, start, fromY_, start, toY_);

        // Keeps the view at its final offset after the animation instead of snapping back to its
        // layout position.
        animation.setFillAfter(true);
        animation.setDuration(spec);

        bottomLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only a closing slide dismisses the dialog. The field is cleared afterwards so a
                // later end callback cannot dismiss it again.
                if(iClose && mDialog != null){
                    DLog.d("TEST", "onAnimationEnd mDialog :" + mDialog);
                    mDialog.dismiss();
                    mDialog = null;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    public interface ApplyPopUpDataListener{
        void setData(Activity activity, View bottomLayout, ResponseJobDetailInfo response, Dialog dialog, ApplyPopUpManager applyPopUpManager );
    }

}
