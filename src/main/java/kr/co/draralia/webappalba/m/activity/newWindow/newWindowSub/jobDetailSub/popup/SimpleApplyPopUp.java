/*
 * Fills an apply pop-up for one apply type and runs that apply route when the user continues.
 * setData sets the title, registers a local receiver for the reload action, and ties the
 * receiver's removal to the dialog's dismissal. onClick then either continues or starts login.
 * Continuing dismisses the dialog, stores the next local midnight under a key for the apply type,
 * and then dials, opens a text message, opens the homepage or posts a page. If a reload broadcast
 * arrives while the dialog is up, LoginCompleteReceiver closes it and, inside NewWindowActivity,
 * resumes the phone or simple apply route.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelnono.android.library.core.response.Response;
import com.pelnono.android.library.core.utils.CoreAppUtils;
import com.pelnono.android.library.core.utils.DLog;

import java.util.Calendar;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.activities.NewWindowActivity;
import kr.co.draralia.webappalba.m.net.HttpHandlers;
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo;
import kr.co.draralia.webappalba.m.response.ResponseSimpleApply;
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref;
import kr.co.draralia.webappalba.m.tracker.AlbaTracker;
import kr.co.draralia.webappalba.m.tracker.DwTracker;
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker;
import kr.co.draralia.webappalba.m.utils.AppUtils;
import kr.co.draralia.webappalba.m.utils.UiHelperKt;
import kr.co.draralia.webappalba.m.widget.AppToast;

public class SimpleApplyPopUp implements  ApplyPopUpManager.ApplyPopUpDataListener, View.OnClickListener{

    /**
     * Apply type code fixed at construction. The code acts on 8, 9, 10 and 15, matching the apply
     * kinds named in the switch comments. Any other value leaves the title empty and makes the
     * continue button only dismiss the dialog.
     */
    private final int mApplyType;
    private ResponseJobDetailInfo mResponseJobDetailInfo;
    private Activity mActivity;
    private ConstraintLayout mSimpleApplyContainer;
    private Dialog mDialog;
    /**
     * Registered in setData and unregistered when the dialog is dismissed, so it only hears reload
     * broadcasts while this dialog is alive.
     */
    private LoginCompleteReceiver mLoginCompleteReceiver;


    SimpleApplyPopUp(int applyType) {
        this.mApplyType = applyType;
    }

    /**
     * Must run before any click or broadcast, since onClick and the receiver read the activity,
     * job data and dialog stored here.
     */
    @Override
    public void setData(Activity activity, View root, ResponseJobDetailInfo responseJobDetailInfo, Dialog dialog, ApplyPopUpManager applyPopUpManager) {
        mActivity = activity;
        mResponseJobDetailInfo = responseJobDetailInfo;
        mDialog = dialog;

        mLoginCompleteReceiver = new LoginCompleteReceiver();

        IntentFilter filter = new IntentFilter("kr.co.draralia.webappalba.m.RELOAD");
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mLoginCompleteReceiver, filter);

        // Any dismissal, whether by the continue button, the receiver or the user, removes the
        // receiver, so a later reload cannot act on a closed pop-up.
        mDialog.setOnDismissListener(dialog1 -> unRegisterReceiver());

        // Stays empty for an apply type the switch does not handle.
        String applyTitle = "";

        switch (mApplyType) {
            case 8: // 전화 지원
                applyTitle = mActivity.getString(R.string.phone_apply);

                break;
            case 9: // 홈페이지 지원
                applyTitle = mActivity.getString(R.string.simple_homepage_apply_title);

                break;
            case 15: // 무료문자 지원
                applyTitle = mActivity.getString(R.string.simple_free_sms_apply);

                break;
            case 10: // 간편 지원
                applyTitle = mActivity.getString(R.string.simple_apply_pop_title);

                break;
        }

        ((TextView) root.findViewById(R.id.simply_apply_title)).setText(applyTitle);

        mSimpleApplyContainer = root.findViewById(R.id.simple_apply_container);
        applyPopUpManager.setApplyAnimation(mSimpleApplyContainer, 200, 2, 0, false, mDialog);

        root.findViewById(R.id.continue_view).setOnClickListener(this);
        // The login button does not dismiss the dialog, so the receiver stays registered and can
        // finish the flow when a reload broadcast arrives.
        root.findViewById(R.id.login_view).setOnClickListener(this);
    }

    ConstraintLayout getSimpleApplyContainer() {
        return mSimpleApplyContainer;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.continue_view:
                // Dismissing first also unregisters the receiver through the dismiss listener, so
                // a reload during the route below is ignored.
                if(mDialog != null && mDialog.isShowing()) mDialog.dismiss();

                switch (mApplyType) {
                    case 10:
                        // Each apply type writes the next local midnight under its own key, so
                        // storing one type's time leaves the others unchanged.
                        AlbaSharedPref.getPref(mActivity).setSimpleApplyPopUpTime("SIMPLE_APPLY_POPUP_TIME", getOneDayAfterMillSecond());
                        UiHelperKt.postScript(mActivity, "", "https://m.draralia.co.kr/person/simpleApply.asp?adid=" + mResponseJobDetailInfo.adid + "&listmenucd=" + mResponseJobDetailInfo.listmenucd, "NEW_WINDOW");

                        break;
                    case 9:
                        AlbaSharedPref.getPref(mActivity).setSimpleApplyPopUpTime("SIMPLE_APPLY_HOMEPAGE_POPUP_TIME", getOneDayAfterMillSecond());
                        goHomePageApply();

                        break;
                    case 15:
                        AlbaSharedPref.getPref(mActivity).setSimpleApplyPopUpTime("SIMPLE_APPLY_FREE_SMS_POPUP_TIME", getOneDayAfterMillSecond());

                        // With no free-SMS number nothing is tracked or opened, though the time
                        // above is still stored.
                        if(!TextUtils.isEmpty(mResponseJobDetailInfo.smsfreenumber)) {
                            DwTracker.sendApplyTracker(HttpHandlers.SimpleApplyProcDataLoader.class, mActivity, "SMSFREE", mResponseJobDetailInfo, this);
                            sendSmsIntent(mResponseJobDetailInfo.smsfreenumber);
                        }

                        break;
                    case 8:
                        AlbaSharedPref.getPref(mActivity).setSimpleApplyPopUpTime("SIMPLE_APPLY_CALL_POPUP_TIME", getOneDayAfterMillSecond());

                        // Inside NewWindowActivity the call is handed to another pop-up of type 1.
                        // This break leaves the inner switch, skipping the tracking and dialing
                        // below.
                        if(mActivity instanceof NewWindowActivity) {
                            JobDetailPopUpFactory.createPopUp(mActivity, mResponseJobDetailInfo, 1);

                            break;
                        }

                        String callPhone = mResponseJobDetailInfo.htel;

                        ExternalSolutionTracker.sendTracker(mActivity, "jobinfo_apply_call", mResponseJobDetailInfo.adLinkData);
                        AlbaTracker.getInstance().sendApplyEvent("jobinfo_apply_call", mResponseJobDetailInfo.adLinkData);

                        // Falls back to tel only when htel is empty, after the first two trackers
                        // have already run.
                        if(TextUtils.isEmpty(mResponseJobDetailInfo.htel)) callPhone = mResponseJobDetailInfo.tel;

                        DwTracker.sendApplyTracker(HttpHandlers.PhoneCallDwStaticsDataLoader.class, mActivity, "CALL", mResponseJobDetailInfo, this);

                        String phoneUri = "tel:" + callPhone;
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phoneUri));

                        // A failure to start the dialer, such as no app able to handle the dial
                        // intent, is caught here so the click does not throw.
                        try {
                            mActivity.startActivity(intent);
                        } catch (Exception e) {
                        }

                        break;
                }

                break;
            case R.id.login_view:
                UiHelperKt.postScript(mActivity, "", "", "LOGIN");

                break;
        }
    }

    /**
     * Logs only when the response is a ResponseSimpleApply; other response types pass without
     * effect.
     */
    protected void success(Response response) {
        if(response instanceof ResponseSimpleApply) {
            DLog.d("TEST", "response success:" + response);
        }
    }

    /**
     * Mirrors success for failures, again logging only a ResponseSimpleApply.
     */
    protected void fail(Response response) {
        if(response instanceof ResponseSimpleApply) {
            DLog.d("TEST", "response  fail:" + response);
        }
    }

    /**
     * 무료문자 번호로 문자 작성 화면을 연다.
     * @param phoneNumber
     **/
    private void sendSmsIntent(String phoneNumber){
        try{
            Uri uri = Uri.parse("sms:" + phoneNumber);
            Intent it = new Intent(Intent.ACTION_SENDTO, uri);
            // The free-SMS placeholder becomes the message body; a failure to open a messaging app
            // is caught instead of thrown.
            it.putExtra("sms_body", mResponseJobDetailInfo.smsfreeplaceholder);
            mActivity.startActivity(it);
        }catch (Exception e){
        }
    }

    /**
     *  홈페이지 지원
     * */
    private void goHomePageApply() {
        // Only a non-empty URL is opened and tracked. Otherwise a toast with the no-page message
        // is shown and no tracking event is sent.
        String url = mResponseJobDetailInfo.getHomePageUrl();

        if(!TextUtils.isEmpty(url)){
            UiHelperKt.startActivity(mActivity, AppUtils.getUrlIntent(url), R.string.job_info_no_page);

            ExternalSolutionTracker.sendTracker(mActivity, "jobinfo_apply_homepage", mResponseJobDetailInfo.adLinkData);
            AlbaTracker.getInstance().sendApplyEvent("jobinfo_apply_homepage", mResponseJobDetailInfo.adLinkData);
        }else  AppToast.show(mActivity, mActivity.getString(R.string.job_info_no_page));
    }

    /******************* 팝업을 1일간 보지 않음으로 처리했을때 1일 후 노출값 확인 시작*********************/
    private long getOneDayAfterMillSecond() {
        Calendar calendar = Calendar.getInstance();
        // Adds one to the day of month and zeroes the time fields. Calendar is lenient by default,
        // so an overflowing day rolls into the next month: January 31 at 15:30 gives February 1 at
        // 00:00:00.000 in the device time zone.
        int nextDate = calendar.get(Calendar.DATE)+1;
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), nextDate , 0, 0, 0);
        // The six-field set leaves milliseconds untouched, so they are cleared here to land
        // exactly on midnight.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /******************* 팝업을 1일간 보지 않음으로 처리했을때 1일 후 노출값 처리 종료*********************/

    private void unRegisterReceiver() {
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mLoginCompleteReceiver);
    }

    class LoginCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null){
                String receiveAction = intent.getAction();
                if(TextUtils.equals("kr.co.draralia.webappalba.m.RELOAD", receiveAction)) {
                    // Stops before touching the dialog or starting anything once the activity is
                    // no longer running.
                    if(!CoreAppUtils.isActivityRunning(mActivity)) return;

                    if(mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                        // Clearing the field makes onClick's null check skip a dialog that is
                        // already closed; the dismissal also unregisters this receiver.
                        mDialog = null;
                    }

                    // Only apply types 8 and 10 inside NewWindowActivity resume after a reload;
                    // every other case just closes the dialog.
                    if(mActivity instanceof NewWindowActivity) {
                        switch (mApplyType) {
                            case 8:
                                JobDetailPopUpFactory.createPopUp(mActivity, mResponseJobDetailInfo, 1);

                                break;
                            case 10:
                                UiHelperKt.postScript(mActivity, "", "https://m.draralia.co.kr/person/simpleApply.asp?adid=" + mResponseJobDetailInfo.adid + "&listmenucd=" + mResponseJobDetailInfo.listmenucd, "NEW_WINDOW");

                                break;
                        }
                    }

                }
            }
        }
    }
}
