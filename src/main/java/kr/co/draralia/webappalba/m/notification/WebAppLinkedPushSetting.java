/*
 * Lets web-app code read and toggle event push consent through PushServiceManager. getPushState
 * reads the stored agree_stat, while setPushOn and setPushOFF send the agreement request. This
 * object is registered as the manager's listener, so a successful reply saves the new agree_stat
 * locally and shows a toast with the time of the change.
 */
package kr.co.draralia.webappalba.m.notification;

import android.content.Context;

import com.pelnono.android.library.core.response.Response;
import com.pelnono.android.library.core.utils.UIUtil;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.response.ResponsePushSettingDataInfo;
import kr.co.draralia.webappalba.m.response.ResponseSimple;
import kr.co.draralia.webappalba.m.widget.AppToast;

public class WebAppLinkedPushSetting implements PushServiceManager.OnRequest {

    public static final String PUSH_INQUERY = "PUSH_INQUERY";
    public static final String PUSH_ON = "PUSH_ON";
    public static final String PUSH_OFF = "PUSH_OFF";

    private Context mCtx;
    private PushServiceManager mPushServiceManager;
    private ResponsePushSettingDataInfo mOptionInfo;


    public WebAppLinkedPushSetting(Context ctx) {
        mCtx = ctx;

        mPushServiceManager = new PushServiceManager(ctx);
        // This is a snapshot from construction. getPushState reloads it so later saves are seen.
        mOptionInfo = mPushServiceManager.getPushDataOptions();

        mPushServiceManager.setOnRequestListener(this);
    }

    public String getPushState() {
        // Reloads the options so a value saved by onSuccess after construction is returned.
        mOptionInfo = mPushServiceManager.getPushDataOptions();
        return mPushServiceManager.isYes(mOptionInfo.getAgree_stat()) ? "Y" : "N";
    }

    public void setPushOn() {
        mPushServiceManager.requestSetEvent("Y");
    }

    public void setPushOFF() {
        mPushServiceManager.requestSetEvent("N");
    }

    @Override
    public void onSuccess(Response response) {
        // Only a ResponseSimple whose result is "true", ignoring case, changes state; other
        // responses are ignored.
        if (response instanceof ResponseSimple) {

            if (((ResponseSimple) response).result.equalsIgnoreCase("true")) {
                // These extras are the ones requestSetEvent attached to the provider; when the
                // date is absent, the current time is shown instead.
                String agree = (String) response.getExtraData("agree_stat");
                String date = (String) response.getExtraData("agree_date");
                String today = date != null ? date : UIUtil.getToday("yyyy-MM-dd HH:mm:ss");

                // --- save option ---
                mPushServiceManager.savePushData("agree_stat", agree);
                if (agree != null) {
                    // The toast is skipped when agree_stat came back null.
                    String message = mPushServiceManager.isYes(agree) ? mCtx.getString(R.string.push_setting_notice_on, today) : mCtx.getString(R.string.push_setting_notice_off, today);
                    AppToast.show(mCtx, message);
                }
            }

        }
    }

    /**
     * Failures are ignored, so the stored setting stays as it was.
     */
    @Override
    public void onFail(Response response) {
    }
}
