/*
 * Builds the call-to-apply bottom sheet: it lists the posting's phone numbers, slides the sheet
 * in, and slides it out and dismisses the dialog when the sheet container is tapped. Each number
 * row sends tracking events, then either opens popup 8 for a user who is not signed in once the
 * stored popup time has passed, or opens the dialer. success merges a returned apply kind into the
 * comma-separated appliedcd string, which isApplyCheck reads to avoid duplicate kinds and repeat
 * popups.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnono.android.library.core.response.Response;
import com.pelnono.android.library.core.utils.DLog;
import com.pelnono.android.library.core.utils.UiUtilities;

import java.util.ArrayList;

import kr.co.draralia.m.sso.Sign;
import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.net.HttpHandlers;
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo;
import kr.co.draralia.webappalba.m.response.ResponseSimpleApply;
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref;
import kr.co.draralia.webappalba.m.tracker.AlbaTracker;
import kr.co.draralia.webappalba.m.tracker.Analytics;
import kr.co.draralia.webappalba.m.tracker.DwTracker;
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker;

public class CallApplyPopUp implements ApplyPopUpManager.ApplyPopUpDataListener, View.OnClickListener {

    private ResponseJobDetailInfo mResponseJobDetailInfo;
    private Dialog mDialog;
    private LinearLayout mBottomContainer;
    private ApplyPopUpManager mApplyPopUpManager;

    @Override
    public void setData(Activity activity, View bottomLayout, ResponseJobDetailInfo response, Dialog dialog, ApplyPopUpManager applyPopUpManager) {
        mResponseJobDetailInfo = response;
        mDialog = dialog;
        mApplyPopUpManager = applyPopUpManager;

        LinearLayout callContainer = (LinearLayout) UiUtilities.getView(bottomLayout, R.id.apply_call_container);
        mBottomContainer = (LinearLayout) UiUtilities.getView(bottomLayout, R.id.bottom_apply_container);
        mBottomContainer.setOnClickListener(this);

        ConstraintLayout phoneCallView;
        TextView phoneNumView;
        ArrayList<String> phonelist = new ArrayList<>();

        // Both numbers need telyn "Y". htel is added first, so when both exist it is row 0 and tel
        // is row 1.
        if(!TextUtils.isEmpty(response.htel) && TextUtils.equals("Y", response.telyn)){
            phonelist.add(response.htel);
        }

        if(!TextUtils.isEmpty(response.tel) && TextUtils.equals("Y", response.telyn)){
            phonelist.add(response.tel);
        }

        for(int i = 0; i < phonelist.size(); i++) {
            View phoneView = LayoutInflater.from(activity).inflate(R.layout.jobdetail_bottom_call_number_layout,null);
            phoneCallView = (ConstraintLayout)UiUtilities.getView(phoneView, R.id.phone_call);
            phoneNumView = (TextView) UiUtilities.getView(phoneView, R.id.phone_num);
            // The tag stores this row's index into phonelist, which the click handler reads back
            // to pick the number to dial.
            phoneCallView.setTag(i);
            phoneCallView.setOnClickListener(v->{
                ExternalSolutionTracker.sendTracker(activity, "jobinfo_apply_call", response.adLinkData);
                AlbaTracker.getInstance().sendApplyEvent("jobinfo_apply_call", response.adLinkData);
                DwTracker.sendApplyTracker(HttpHandlers.PhoneCallDwStaticsDataLoader.class, activity, "CALL",response,this);
                Analytics.sendFA("jobinfo_apply_call", "call");
                long curTime = System.currentTimeMillis();
                long startTime = AlbaSharedPref.getPref(activity).getSimpleApplyPopUpTime("SIMPLE_APPLY_CALL_POPUP_TIME");
                boolean isSigned = Sign.with(activity).loadInfo().isSigned();
                String signType = Sign.with(activity).loadInfo().getSignedType();
                // Example: a user who is not signed in, with the current time later than the
                // stored time, gets popup 8 and no dialing. A signed-in user, or one whose stored
                // time has not passed yet, goes on to dial.
                if(!isSigned && curTime > startTime){
                    JobDetailPopUpFactory.createPopUp(activity, response, 8);
                }else{
                    // For sign type "P" with an empty findalladid, an extra apply tracker is sent.
                    // Popup 13 opens only if "CALL" is not already listed in appliedcd. The dialer
                    // still opens after it.
                    if(TextUtils.equals("P", signType) && TextUtils.isEmpty(mResponseJobDetailInfo.findalladid))
                    {
                        DwTracker.sendApplyTracker(HttpHandlers.SimpleApplyProcDataLoader.class,activity,"CALL", response, this);
                        if(!isApplyCheck("CALL")){
                            JobDetailPopUpFactory.createPopUp(activity, response, 13);
                        }
                    }

                    String number = "tel:" + phonelist.get((int) v.getTag());
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call. Any exception from starting it, such as no app handling the
                    // intent, is ignored.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(number));
                    try {
                        activity.startActivity(callIntent);
                    } catch (Exception e) {
                    }
                }
            });
            phoneNumView.setText(phonelist.get(i));
            callContainer.addView(phoneView);
        }
        // Slides the sheet up from one full height below into place. iClose is false, so the
        // dialog stays open.
        mApplyPopUpManager.setApplyAnimation(mBottomContainer,200, 1.0f, 0.0f, false, mDialog);

    }

    /**
     * Only a ResponseSimpleApply with result 1 changes state. Example: appliedcd "ONLINE" and
     * popupKind "CALL" give "ONLINE,CALL". If appliedcd is empty it becomes just "CALL". A kind
     * that is already listed is not appended again.
     */
    protected void success(Response resultRes) {
        if(resultRes instanceof ResponseSimpleApply){
            ResponseSimpleApply response = (ResponseSimpleApply) resultRes;
            int result = response.result;
            DLog.d("TEST", "CallApplyoPopUp result :" + response.result);
            DLog.d("TEST", "CallApplyoPopUp errorMsg :" + response.errorMsg);
            if(result != 1){
                return;
            }
            String popupKind = (String) resultRes.getExtraData("APPLY_FREE_POPUP");
            DLog.d("TEST", "CallApplyoPopUp popupKind :" + popupKind);
            if(!TextUtils.isEmpty(popupKind)){
                if(TextUtils.isEmpty(mResponseJobDetailInfo.appliedcd)){
                    mResponseJobDetailInfo.appliedcd = popupKind;
                }else{
                    if(!isApplyCheck(popupKind)){
                        mResponseJobDetailInfo.appliedcd += ","+popupKind;
                    }
                }
            }
        }
    }

    protected void fail(Response resultRes) {
        if(resultRes instanceof ResponseSimpleApply){
            DLog.d("TEST", "response :" + resultRes);

        }
    }

    /**
     * Returns false when appliedcd is null or empty. Otherwise it splits on commas and removes
     * spaces from each part before comparing, so for "ONLINE, CALL" the part " CALL" matches
     * "CALL".
     */
    private boolean isApplyCheck(String kind){
        if(TextUtils.isEmpty(mResponseJobDetailInfo.appliedcd)){
            return false;
        }
        String[] appliedKind = mResponseJobDetailInfo.appliedcd.trim().split(",");
        for(String data : appliedKind){
            if(TextUtils.equals(kind, data.replace(" ",""))){
                return true;
            }
        }
        return false;
    }

    public LinearLayout getBottomContainer() {
        return mBottomContainer;
    }

    @Override
    public void onClick(View v) {
        // Slides the sheet down by its own height. iClose is true, so the dialog is dismissed when
        // the slide ends.
        if(v.getId() == R.id.bottom_apply_container){
            mApplyPopUpManager.setApplyAnimation(mBottomContainer, 200, 0.0f, 1.0f, true, mDialog);
        }
    }
}
