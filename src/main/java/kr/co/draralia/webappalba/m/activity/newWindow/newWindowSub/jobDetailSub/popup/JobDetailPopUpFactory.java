/*
 * Turns a popup type code into a listener object and the layout it fills. It then builds a
 * JobDetailPopUp for them and registers it with PopUpDismissManager, which closes whichever popup
 * was registered before. Because the JobDetailPopUp constructor shows its dialog, the new popup is
 * on screen before the old one is dismissed.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup;

import android.app.Activity;

import androidx.core.util.Pair;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo;

public class JobDetailPopUpFactory
{
    /**
     * Several codes share one listener class and layout; CommonApplyPopUp, SimpleApplyPopUp and
     * ApplyMemoPopUp also receive the code itself. For example, adsType 13 (CALL_MEMO_APPLY)
     * yields new ApplyMemoPopUp(13) with jobdetail_apply_free_memo_layout, which also turns on
     * keyboard resizing in JobDetailPopUp.
     */
    public static void createPopUp(Activity activity, ResponseJobDetailInfo responseJobDetailInfo, int adsType)
    {
        ApplyPopUpManager.ApplyPopUpDataListener popupManager = null;
        // 0 marks no match. Generated layout ids are never 0, so it stays 0 only when adsType hits
        // no case.
        int layoutId = 0;
        switch(adsType)
        {
            case JobDetailPopUp.COMMON_APPLY:
            case JobDetailPopUp.LIST_POP_APPLY:
                popupManager = new CommonApplyPopUp(adsType);
                layoutId = R.layout.jobdetail_bottom_apply_way_layout;
                break;

            case JobDetailPopUp.CALL_APPLY:
                popupManager = new CallApplyPopUp();
                layoutId = R.layout.jobdetail_bottom_call_apply_layout;
                break;
            case JobDetailPopUp.FREE_JOB_RE_REG:
                popupManager = new FreeJobReReg();
                layoutId = R.layout.detail_free_job_re_reg_layout;
                break;

            case JobDetailPopUp.SIMPLE_APPLY_CALL:
            case JobDetailPopUp.SIMPLE_APPLY_HOMEPAGE:
            case JobDetailPopUp.SIMPLE_APPLY:
            case JobDetailPopUp.SIMPLY_APPLY_FREE_SMS:
                popupManager = new SimpleApplyPopUp(adsType);
                layoutId = R.layout.jobdetail_simple_apply_layout;
                break;

            case JobDetailPopUp.SMS_MEMO_APPLY:
            case JobDetailPopUp.CALL_MEMO_APPLY:
            case JobDetailPopUp.HOMEPAGE_MEMO_APPLY:
                popupManager = new ApplyMemoPopUp(adsType);
                layoutId = R.layout.jobdetail_apply_free_memo_layout;
                break;

            case JobDetailPopUp.INTEREST_PUSH_AGREEMENT:
                popupManager = new InterestCorpPushAgreePopUp();
                layoutId = R.layout.jobdetail_interest_push_agreement_layout;
                break;

            case JobDetailPopUp.CUSTOM_SETTING_NUTGING:
                popupManager = new CustomSettingPopUp();
                layoutId = R.layout.jobdetail_custom_setting_nutging_layout;
                break;

            case JobDetailPopUp.FREE_JOB_REG_LIMIT_GUIDE:
                popupManager = new FreeJobLReRegLimitPopUp();
                layoutId = R.layout.jobdetail_rereg_job_limit_layout;
                break;

            case JobDetailPopUp.ALBA_REVIEW_ONOFF:
                popupManager = new AlbaReviewOnOffPopUp();
                layoutId = R.layout.jobdetail_alba_review_on_off_layout;
                break;

            case JobDetailPopUp.LOCATION_AGREE:
                popupManager = new LocationAgreePopUp();
                layoutId = R.layout.jobdetail_alba_loc_agreement_layout;
                break;

            case JobDetailPopUp.TIME_PICKER:
                popupManager = new TimePickerPopUp();
                layoutId = R.layout.jobdetail_picker_time_layout;
                break;
            case JobDetailPopUp.FREE_JOB_RE_REG_CUPON_NUTGING:
                popupManager = new FreeJobCuponPopUp();
                layoutId = R.layout.detail_free_job_re_reg_cupon_layout;
                break;
        }

        // An unknown code such as 3 creates nothing and leaves any current popup registered and
        // showing.
        if(layoutId != 0)
        {
            // The constructor argument is evaluated first, so the new dialog shows before
            // setPopUpDismissListener dismisses the previous popup.
            PopUpDismissManager.setPopUpDismissListener(new JobDetailPopUp(activity, responseJobDetailInfo
                    , new Pair<>(popupManager, layoutId)));
        }
    }
}
