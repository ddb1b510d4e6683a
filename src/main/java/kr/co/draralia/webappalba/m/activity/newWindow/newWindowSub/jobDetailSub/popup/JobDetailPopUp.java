/*
 * Shows a job-detail bottom dialog whose inner content comes from a pair of an
 * ApplyPopUpManager.ApplyPopUpDataListener and a layout id. The constructor does all the work. It
 * inflates the outer shell and places the chosen layout inside its container. A new
 * ApplyPopUpManager then passes the views, job data and dialog to the listener through setData,
 * and the dialog is shown. A tap on the outer popup container and a back key press both run an
 * instanceof chain on the listener, which picks the container view to animate and a value for it.
 * The class is also a PopUpDismissListener, so PopUpDismissManager can close it.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.util.Pair;

import com.pelnono.android.library.core.utils.CoreAppUtils;
import com.pelnono.android.library.core.utils.DLog;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo;

public class JobDetailPopUp implements View.OnClickListener
        , DialogInterface.OnKeyListener
        , PopUpDismissManager.PopUpDismissListener
{
    /**
     * Popup type codes that JobDetailPopUpFactory.createPopUp switches on. Every value is
     * distinct, the list is not in numeric order, and SIMPLE_APPLY_HOMEPAGE and SIMPLE_APPLY are
     * package-private, so only code in this package can name them.
     */
    public static final int COMMON_APPLY                    = 0;
    public static final int LIST_POP_APPLY                  = 7;
    public static final int CALL_APPLY                      = 1;
    public static final int CALL_MEMO_APPLY                 = 13;
    public static final int SIMPLE_APPLY_CALL               = 8;
    static final int SIMPLE_APPLY_HOMEPAGE                  = 9;
    static final int SIMPLE_APPLY                           = 10;
    public static final int SMS_MEMO_APPLY                  = 12;
    public static final int HOMEPAGE_MEMO_APPLY             = 14;
    public static final int FREE_JOB_RE_REG                 = 2;
    public static final int SIMPLY_APPLY_FREE_SMS           = 15;
    public static final int INTEREST_PUSH_AGREEMENT         = 16;
    public static final int CUSTOM_SETTING_NUTGING          = 17;
    public static final int FREE_JOB_REG_LIMIT_GUIDE        = 18;
    public static final int ALBA_REVIEW_ONOFF               = 19;
    public static final int LOCATION_AGREE                  = 20;
    public static final int TIME_PICKER                     = 21;
    public static final int FREE_JOB_RE_REG_CUPON_NUTGING   = 22;



    /**
     * Stays null when the constructor returns early. dismiss() sets it back to null after closing
     * it, so later dismiss calls do nothing.
     */
    private Dialog mDialog;
    private ApplyPopUpManager mApplyPopUpManager;
    /**
     * The listener for the popup type being shown; its runtime class decides which container
     * onClick and onKey animate.
     */
    private ApplyPopUpManager.ApplyPopUpDataListener mObj;



    /**
     * Creates and shows the dialog in one step, so callers never call show themselves. If the
     * activity is no longer running, or the pair or its layout id is null, it returns with every
     * field null and nothing shown.
     */
    public JobDetailPopUp(Activity activity, ResponseJobDetailInfo responseJobDetailInfo, Pair<ApplyPopUpManager.ApplyPopUpDataListener, Integer> allPopObject)
    {
        if(!CoreAppUtils.isActivityRunning(activity))
        {
            return;
        }

        if(allPopObject == null || allPopObject.second == null)
        {
            return;
        }

        mObj = allPopObject.first;

        if(mDialog != null)
        {
            mDialog.dismiss();
        }

        // A fresh manager per popup. The listener is registered on it first, and the manager
        // itself is passed again to setData so the listener can call back into it, as SharePopup
        // does with setApplyAnimation.
        mApplyPopUpManager = new ApplyPopUpManager();
        mApplyPopUpManager.setApplyPopUpObj(mObj);

        mDialog = new Dialog(activity,R.style.Recommend_Zone_Dialog_Theme);
        View view = LayoutInflater.from(activity).inflate(R.layout.jobdetail_bottom_apply_way_main_layout,null);
        LinearLayout main_apply_contanier = (LinearLayout)view.findViewById(R.id.bottom_main_apply_container);
        // Inflating against the container with attachToRoot false gives the content that
        // container's layout parameters; the explicit addView then attaches it.
        View applyLayout = LayoutInflater.from(activity).inflate(allPopObject.second, main_apply_contanier, false);
        main_apply_contanier.addView(applyLayout);

        // Only the memo layout, which the factory uses for SMS_MEMO_APPLY, CALL_MEMO_APPLY and
        // HOMEPAGE_MEMO_APPLY, makes the window resize when the soft keyboard opens, so its
        // content is laid out in the space left above the keyboard.
        if(allPopObject.second == R.layout.jobdetail_apply_free_memo_layout)
        {
            Window window = mDialog.getWindow();
            if(window != null)
            {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }

        // setData runs before setContentView and show, so the listener wires its views while the
        // dialog is still hidden.
        mApplyPopUpManager.setData(activity,applyLayout,responseJobDetailInfo,mDialog,mApplyPopUpManager);

        mDialog.setOnKeyListener(this);
        mDialog.setContentView(view);

        // If the shell layout has no popup_container view, onClick is never called.
        View popupContainer = view.findViewById(R.id.popup_container);
        if(popupContainer != null)
        {
            popupContainer.setOnClickListener(this);
        }

        mDialog.show();
    }

    /**
     * Returns the listener from the pair, or null when the constructor returned before storing it.
     */
    public ApplyPopUpManager.ApplyPopUpDataListener getSubObj()
    {
        return mObj;
    }

    /**
     * Hands the view, the given end value and the dialog to ApplyPopUpManager.setApplyAnimation; a
     * null view is skipped.
     */
    private void setAnimation(View view, float value)
    {
        if(view != null)
        {
            mApplyPopUpManager.setApplyAnimation(view, 200L, 0.0f, value, true, mDialog);
        }
    }


    /**
     * Picks the container to animate from the listener's runtime class. CommonApplyPopUp and
     * CallApplyPopUp use 1.0; FreeJobReReg, SimpleApplyPopUp, InterestCorpPushAgreePopUp and
     * ApplyMemoPopUp use 2.0; FreeJobLReRegLimitPopUp, AlbaReviewOnOffPopUp and TimePickerPopUp
     * use 4.0. For any other listener type, such as LocationAgreePopUp, the tap does nothing.
     */
    @Override
    public void onClick(View v)
    {
        if(mObj instanceof CommonApplyPopUp)
        {
            CommonApplyPopUp commonApplyPopUp = (CommonApplyPopUp)mObj;
            setAnimation(commonApplyPopUp.getBottomContainer(), 1.0f);
        }
        else if(mObj instanceof CallApplyPopUp)
        {
            CallApplyPopUp callApplyPopUp = (CallApplyPopUp)mObj;
            setAnimation(callApplyPopUp.getBottomContainer(), 1.0f);
        }
        else if(mObj instanceof FreeJobReReg)
        {
            FreeJobReReg freeJobReReg = (FreeJobReReg)mObj;
            setAnimation(freeJobReReg.getJobRegContainer(), 2.0f);
        }
        else if(mObj instanceof SimpleApplyPopUp)
        {
            SimpleApplyPopUp simpleApplyPopUp = (SimpleApplyPopUp)mObj;
            setAnimation(simpleApplyPopUp.getSimpleApplyContainer(), 2.0f);
        }
        else if(mObj instanceof InterestCorpPushAgreePopUp)
        {
            InterestCorpPushAgreePopUp pushAgreePopUp = (InterestCorpPushAgreePopUp)mObj;
            setAnimation(pushAgreePopUp.getInterestCorpContainer(), 2.0f);
        }
        else if(mObj instanceof  ApplyMemoPopUp)
        {
            ApplyMemoPopUp applyMemoPopUp = (ApplyMemoPopUp)mObj;
            setAnimation(applyMemoPopUp.getMemoContainer(),2.0f);
        }
        else if(mObj instanceof FreeJobLReRegLimitPopUp)
        {
            FreeJobLReRegLimitPopUp freeJobLReRegLimitPopUp = (FreeJobLReRegLimitPopUp)mObj;
            setAnimation(freeJobLReRegLimitPopUp.getReregLimitContainer(),4.0f);
        }
        else if(mObj instanceof AlbaReviewOnOffPopUp)
        {
            AlbaReviewOnOffPopUp freeJobLReRegLimitPopUp = (AlbaReviewOnOffPopUp)mObj;
            setAnimation(freeJobLReRegLimitPopUp.geReviewContainer(),4.0f);
        }
        else if(mObj instanceof TimePickerPopUp)
        {
            TimePickerPopUp freeJobLReRegLimitPopUp = (TimePickerPopUp)mObj;
            setAnimation(freeJobLReRegLimitPopUp.getTimePickerContainer(),4.0f);
        }

    }

    /**
     * Every event except ACTION_DOWN is reported as handled, so the dialog's own key handling
     * never sees key-up events and each press is acted on once, on its down event.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        if(event.getAction() != KeyEvent.ACTION_DOWN)
        {
            return true;
        }


        DLog.d("TEST", "keyCode :" + keyCode);
        // On back, the same type dispatch as onClick runs, with CustomSettingPopUp and
        // FreeJobCuponPopUp added, and with AlbaReviewOnOffPopUp and TimePickerPopUp using 2.0
        // instead of 4.0.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            if(mObj instanceof CommonApplyPopUp)
            {
                CommonApplyPopUp commonApplyPopUp = (CommonApplyPopUp)mObj;
                setAnimation(commonApplyPopUp.getBottomContainer(), 1.0f);

            }
            else if(mObj instanceof CallApplyPopUp)
            {
                CallApplyPopUp callApplyPopUp = (CallApplyPopUp)mObj;
                setAnimation(callApplyPopUp.getBottomContainer(), 1.0f);

            }
            else if(mObj instanceof FreeJobReReg)
            {
                FreeJobReReg freeJobReReg  = (FreeJobReReg)mObj;
                setAnimation(freeJobReReg.getJobRegContainer(), 2.0f);
            }
            else if(mObj instanceof SimpleApplyPopUp)
            {
                SimpleApplyPopUp simpleApplyPopUp = (SimpleApplyPopUp)mObj;
                setAnimation(simpleApplyPopUp.getSimpleApplyContainer(), 2.0f);
            }
            else if(mObj instanceof InterestCorpPushAgreePopUp)
            {
                InterestCorpPushAgreePopUp pushAgreePopUp = (InterestCorpPushAgreePopUp) mObj;
                setAnimation(pushAgreePopUp.getInterestCorpContainer(), 2.0f);
            }
            else if(mObj instanceof CustomSettingPopUp)
            {
                CustomSettingPopUp customSettingPopUp = (CustomSettingPopUp)mObj;
                setAnimation(customSettingPopUp.getCostomSettingContainer(), 2.0f);
            }
            else  if(mObj instanceof FreeJobLReRegLimitPopUp)
            {
                FreeJobLReRegLimitPopUp freeJobLReRegLimitPopUp = (FreeJobLReRegLimitPopUp)mObj;
                setAnimation(freeJobLReRegLimitPopUp.getReregLimitContainer(),4.0f);
            }
            else if(mObj instanceof  ApplyMemoPopUp)
            {
                ApplyMemoPopUp applyMemoPopUp = (ApplyMemoPopUp)mObj;
                setAnimation(applyMemoPopUp.getMemoContainer(),2.0f);
            }
            else if(mObj instanceof AlbaReviewOnOffPopUp)
            {
                AlbaReviewOnOffPopUp freeJobLReRegLimitPopUp = (AlbaReviewOnOffPopUp)mObj;
                setAnimation(freeJobLReRegLimitPopUp.geReviewContainer(),2.0f);
            }
            else if(mObj instanceof TimePickerPopUp)
            {
                TimePickerPopUp freeJobLReRegLimitPopUp = (TimePickerPopUp)mObj;
                setAnimation(freeJobLReRegLimitPopUp.getTimePickerContainer(),2.0f);
            }
            else  if(mObj instanceof FreeJobCuponPopUp)
            {
                FreeJobCuponPopUp freeJobCuponPopUp = (FreeJobCuponPopUp)mObj;
                setAnimation(freeJobCuponPopUp.getFreeJobCuponContainer(),2.0f);
            }
        }

        // Returning false leaves the down event, back or any other key, to the dialog's default
        // handling.
        return false;
    }

    /**
     * Called through PopUpDismissManager, either when another popup replaces this one or when that
     * manager is told to dismiss. A dialog that is not showing is left alone. The
     * IllegalArgumentException that Android raises when the window is no longer attached to the
     * window manager is ignored, so the reference is still cleared.
     */
    @Override
    public void dismiss()
    {
        if(mDialog != null && mDialog.isShowing())
        {
            try
            {
                mDialog.dismiss();
            }
            catch (IllegalArgumentException e)
            {
            }

            mDialog = null;
        }
    }
}
