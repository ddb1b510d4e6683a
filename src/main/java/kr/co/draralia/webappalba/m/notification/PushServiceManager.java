/*
 * Keeps the app's push-notification settings in sync between the server, a JSON copy in shared
 * preferences and the Braze push subscription. Request methods build an HttpProvider, fill its
 * parameters from a Bundle or object through reflection in getProvider, and send it asynchronously
 * with this manager as receiver. success and fail then forward the Response to the single
 * OnRequest listener. Local edits go through savePushData, which rewrites the stored JSON and, for
 * use_stat or agree_stat, updates Braze so the subscription stays opted in only while both are
 * "Y".
 */
package kr.co.draralia.webappalba.m.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;
import com.pelnono.android.library.core.http.HttpHandler;
import com.pelnono.android.library.core.provider.HttpProvider;
import com.pelnono.android.library.core.response.Response;
import com.pelnono.android.library.core.security.SeedSecurity;
import com.pelnono.android.library.core.utils.ClassUtil;
import com.pelnono.android.library.core.utils.DataUtil;
import com.google.gson.annotations.Expose;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import kr.co.draralia.m.sso.Sign;
import kr.co.draralia.webappalba.m.annotations.DefaultParam;
import kr.co.draralia.webappalba.m.annotations.FinalParam;
import kr.co.draralia.webappalba.m.net.HttpHandlers;
import kr.co.draralia.webappalba.m.net.HttpParams;
import kr.co.draralia.webappalba.m.response.ResponsePushSettingDataInfo;
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref;
import kr.co.draralia.webappalba.m.tracker.AlbaTracker;
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker;
import kr.co.draralia.webappalba.m.utils.DateUtils;
import kr.co.draralia.webappalba.m.utils.UiHelperKt;

import org.json.JSONException;
import org.json.JSONObject;

public class PushServiceManager {
    private static final String BADGE_COUNT = "badge$count";

    private static final String BRAZE_TRACKING = "BRAZE_TRACKING";
    private static final int NOTIFICATION_ID = 65297;

    /**
     * Maps a push type key to a pair of a class name and a bit position; getType matches on the
     * first element and getTypeFlag turns the second into a flag.
     */
    private static final HashMap<String, Pair<String, Integer>> mPushEventMap = new HashMap<>();

    private OnRequest mOnRequest;

    private final Context mContext;
    /**
     * Static, so every instance shares the preferences loaded by whichever instance was
     * constructed first.
     */
    private static SharedPreferences mPreferenceManager;
    private final String PUSH_KEY_OPTION = "ResponsePushSettingDataInfo";


    public PushServiceManager(@NonNull Context context) {
        if (mPreferenceManager == null) {
            mPreferenceManager = AlbaSharedPref.getPref(context).getDefaultPref();
        }
        // Only the application context is kept, so the manager does not hold on to the Context
        // passed in.
        mContext = context.getApplicationContext();
    }

    public void setOnRequestListener(OnRequest listener) {
        mOnRequest = listener;
    }

    /**
     * When isBrazeTracking is true, success later copies every returned user and common item into
     * Braze attributes; the flag reaches it as extra data on the provider.
     */
    public void requestPushSetInquery(boolean isBrazeTracking) {
        HttpParams.clear();
        HttpParams params = HttpParams.getInstance(mContext, new Bundle());

        // The userid parameter is added only for accounts that getStoreUserID accepts; otherwise
        // the inquiry goes out without it.
        if (!TextUtils.isEmpty(getStoreUserID())) {
            DataUtil.setFieldValue(params, "userid", getStoreUserID());
        }

        HttpProvider provider = new HttpProvider(HttpHandlers.PushSettingDataInfo.class.getName(), params);
        provider.putExtraData(BRAZE_TRACKING, isBrazeTracking);

        send(provider);
    }

    /**
     * Each optional value is attached as provider extra data only when it is non-empty (or, for
     * the view, non-null), so the response handler sees only the keys that were given.
     */
    public void requestSubItemStateProc(Bundle data, String setKey, String setVal, String action, String trackingname, View view) {
        HttpProvider provider = getProvider(HttpHandlers.PushSettingItemStateProc.class, data);

        if (!TextUtils.isEmpty(setKey)) {
            provider.putExtraData("set_key", setKey);
        }

        if (!TextUtils.isEmpty(setVal)) {
            provider.putExtraData("set_value", setVal);
        }

        if (view != null) {
            provider.putExtraData("view", view);
        }

        if (!TextUtils.isEmpty(action)) {
            provider.putExtraData("trackingaction", action);
        }
        if (!TextUtils.isEmpty(trackingname)) {
            provider.putExtraData("trackingname", trackingname);
        }

        send(provider);
    }

    // 스마트매칭 on, off
    public void requestSmartMatchMainUpdate(int sort, int idx) {
        Bundle data = new Bundle();

        String userid = Sign.INSTANCE.loadInfo().getSignedAccount();

        // An empty account is sent as the empty string; any other account id is sent encrypted.
        String sendUserId = userid.isEmpty() ? userid : SeedSecurity.getInstance().encrypt(userid);

        data.putString("userid", sendUserId);
        data.putString("sort", String.valueOf(sort));
        data.putString("idx", String.valueOf(idx));

        send(getProvider(HttpHandlers.PushSmartSettingMainUpdate.class, data));
    }

    // 이벤트 수신 설정
    public void requestSetEvent(String agreeStat) {
        String today = DateUtils.getPushAgreeToday("yyyy-MM-dd-HH-mm-ss");

        Bundle data = new Bundle();
        data.putString("agree_stat", agreeStat);

        HttpProvider provider = getProvider(HttpHandlers.PushEventAgreement.class, data);
        // agree_stat and the request time are also stored as extras so the success handler can
        // read back what was requested and when.
        provider.putExtraData("agree_stat", agreeStat);
        provider.putExtraData("agree_date", today);

        send(provider);
    }

    /**
     * Builds a provider for a handler class and copies matching values from extras into its
     * params. The handler class must declare a String field "params" naming the parameter class.
     * Each field of that class without Expose, DefaultParam or FinalParam holds a String that is
     * the wire name; that name is looked up in the Bundle, or as a field on another extras object,
     * and a null value leaves the parameter untouched. With extras null the params are left as
     * HttpParams.getInstance built them.
     */
    private HttpProvider getProvider(@NonNull Class<?> clazz, Object extras) {
        HttpParams.clear();
        HttpParams params = HttpParams.getInstance(mContext, new Bundle());
        HttpProvider provider = new HttpProvider(clazz.getName(), params);

        if (extras == null) {
            return provider;
        }

        Class<?> paramsClz = ClassUtil.fromName((String) DataUtil.getDeclaredFieldValue(clazz, String.class, "params"));

        Field[] fields = ClassUtil.findDeclaredFields(paramsClz, "$change", "serialVersionUID");
        for (Field f : fields) {
            if (f.isAnnotationPresent(Expose.class) || f.isAnnotationPresent(DefaultParam.class) || f.isAnnotationPresent(FinalParam.class)) {
                continue;
            }

            String fieldName = (String) DataUtil.getDeclaredFieldValue(paramsClz, String.class, f.getName());
            if (fieldName == null) {
                continue;
            }

            String value = null;
            if (extras instanceof Bundle) {
                value = ((Bundle) extras).getString(fieldName);
            } else {
                value = (String) DataUtil.getDeclaredFieldValue(extras, String.class, fieldName);
            }

            if (value == null) {
                continue;
            }

            DataUtil.setFieldValue(params, fieldName, value);
        }

        return provider;
    }

    private void send(HttpProvider provider) {
        // Registers this manager as the receiver so results come back through success and fail.
        provider.setReceiver(this);

        HttpHandler.getInstance().sendAsyncHttp(provider);
    }

    /**
     * Returns "" unless the signed user type is "B" and both the provider and store codes are set;
     * then returns the encryption of "provider_store", for example "P1_S9" for codes P1 and S9.
     */
    public String getStoreUserID() {
        String instDate = Sign.INSTANCE.getSignedInfo().getProviderCode();
        String storeLegal = Sign.INSTANCE.getSignedInfo().getStoreCode();
        String storeUserID = "";

        if (TextUtils.equals(Sign.INSTANCE.getSignedInfo().getUserType(), "B") && !TextUtils.isEmpty(instDate) && !TextUtils.isEmpty(storeLegal)) {
            storeUserID = SeedSecurity.encrypt(instDate + "_" + storeLegal);
        }
        return storeUserID;
    }

    public ResponsePushSettingDataInfo getPushDataOptions() {
        String options = mPreferenceManager.getString(PUSH_KEY_OPTION, "");
        // An empty stored string yields a fresh default object instead of parsing.
        return options.isEmpty() ? new ResponsePushSettingDataInfo() : DataUtil.fromJson(options, ResponsePushSettingDataInfo.class);
    }

    public void syncPushDataOption(String option) {
        mPreferenceManager.edit().putString(PUSH_KEY_OPTION, option).apply();
    }

    // 기존 사용자는 이 메서드를 통해 한번만 사용한다
    public void setPushDataMigration() {
        String strPushDataInfo = mPreferenceManager.getString("ResponsePushSettingInfo", "");
        if (!TextUtils.isEmpty(strPushDataInfo)) {
            ResponsePushSettingDataInfo info = new ResponsePushSettingDataInfo();
            try {
                JSONObject object = new JSONObject(strPushDataInfo);
                String use_stat = object.getString("use_stat");
                String cmttime_stat = object.getString("cmttime_stat");
                String sound_stat = object.getString("sound_stat");
                String agree_stat = object.getString("event_stat");
                String event_stat = object.getString("notice_stat");
                String notice_stat = object.getString("survey_stat");

                // case : 이벤트 on / 안내 off, 추천 off
                if (TextUtils.equals(agree_stat, "Y") && (TextUtils.equals(event_stat, "N") || TextUtils.equals(notice_stat, "N"))) {
                    info.setAgree_stat("Y");
                } else {
                    info.setAgree_stat("N");
                }

                // Empty legacy values fall back to use and comment-time on and sound off.
                info.setUse_stat(TextUtils.isEmpty(use_stat) ? "Y" : use_stat);
                info.setCmttime_stat(TextUtils.isEmpty(cmttime_stat) ? "Y" : cmttime_stat);
                info.setSound_stat(TextUtils.isEmpty(sound_stat) ? "N" : sound_stat);

                String json = DataUtil.toJson(info);
                syncPushDataOption(json);
                if (mPreferenceManager != null) {
                    mPreferenceManager.edit().putString("ResponsePushSettingInfo", "").apply();
                }
                syncExternalSolutionPush(info);
            } catch (JSONException e) {
            }
        }

        // When both a TIDX and a token are stored, the TIDX is cleared and the current token is
        // recorded as the registered token.
        if (!TextUtils.isEmpty(AlbaSharedPref.getPref(mContext).getTIDX()) && !TextUtils.isEmpty(AlbaSharedPref.getPref(mContext).getToken())) {
            AlbaSharedPref.getPref(mContext).setTIDX("");
            AlbaSharedPref.getPref(mContext).setRegisterToken(AlbaSharedPref.getPref(mContext).getToken());
        }
    }

    /**
     * key must be the exact name of a declared field of ResponsePushSettingDataInfo; an unknown
     * name throws inside the try and nothing is saved.
     */
    public void savePushData(String key, String value) {
        try {
            ResponsePushSettingDataInfo option = getPushDataOptions();
            Field declaredField = option.getClass().getDeclaredField(key);
            declaredField.setAccessible(true);
            declaredField.set(option, value);
            syncPushDataOption(DataUtil.toJson(option));

            // Only these two fields affect the Braze subscription, so other keys skip the sync.
            if (TextUtils.equals("use_stat", key) || TextUtils.equals("agree_stat", key)) {
                syncExternalSolutionPush(getPushDataOptions());
            }
        } catch (Exception e) {

        }
    }

    public boolean isEnabledOption(@NonNull String name) {
        String value = (String) DataUtil.getDeclaredFieldValue(getPushDataOptions(), String.class, name);
        return value != null && isYes(value);
    }

    public void setBadgeCount(int count) {
        mPreferenceManager.edit().putInt(BADGE_COUNT, count).apply();
        UiHelperKt.sendBroadcast(new Intent("kr.co.draralia.webappalba.m.BADGE_COUNT_CHANGED").putExtra(BADGE_COUNT, count), mContext);
    }

    public void clearNotification() {
        setBadgeCount(0);
        NotificationManager notifyManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notifyManager == null) {
            return;
        }

        notifyManager.cancel(NOTIFICATION_ID);
    }

    public void syncExternalSolutionPush(ResponsePushSettingDataInfo info) {
        try {
            // A null argument means the stored options are used.
            ResponsePushSettingDataInfo option = info == null ? getPushDataOptions() : info;
            BrazeUser brazeUser = Braze.getInstance(mContext).getCurrentUser();
            if (brazeUser != null) {
                // Both use_stat and agree_stat must be "Y" for OPTED_IN; any other combination
                // unsubscribes.
                brazeUser.setPushNotificationSubscriptionType(isYes(option.getUse_stat()) && isYes(option.getAgree_stat()) ? NotificationSubscriptionType.OPTED_IN : NotificationSubscriptionType.UNSUBSCRIBED);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the first key whose pair's class name ends with the simple name of clazz, or null
     * when none does; with several matches the pick follows HashMap iteration order.
     */
    public String getType(Class<?> clazz) {
        String clazzName = clazz.getSimpleName();
        for (Map.Entry<String, Pair<String, Integer>> e : mPushEventMap.entrySet()) {
            String v = e.getValue().first;
            if (v != null && v.endsWith(clazzName)) {
                return e.getKey();
            }
        }

        return null;
    }

    protected void success(Response response) {
        try {
            if (response instanceof ResponsePushSettingDataInfo) {
                ResponsePushSettingDataInfo info = (ResponsePushSettingDataInfo) response;
                // A missing BRAZE_TRACKING extra counts as false.
                boolean isBrazeTracking = response.getExtraData(BRAZE_TRACKING) != null ? (boolean) response.getExtraData(BRAZE_TRACKING) : false;
                if (info.push != null && isBrazeTracking) {
                    if (info.push.getUser() != null && info.push.getUser().getItems() != null) {
                        for (int i = 0; i < info.push.getUser().getItems().size(); i++) {
                            ResponsePushSettingDataInfo.Item item = info.push.getUser().getItems().get(i);
                            ExternalSolutionTracker.setBrazePushAttribute(mContext, item.getCodevalue(), item.getTrackingaction());
                        }
                    }

                    if (info.push.getCommon() != null && info.push.getCommon().getItems() != null) {
                        for (int i = 0; i < info.push.getCommon().getItems().size(); i++) {
                            ResponsePushSettingDataInfo.Item item = info.push.getCommon().getItems().get(i);
                            ExternalSolutionTracker.setBrazePushAttribute(mContext, item.getCodevalue(), item.getTrackingaction());
                        }

                    }
                }
            }

            // The listener is called for every response type; any exception thrown here, including
            // one from the listener, is dropped.
            if (mOnRequest != null) {
                mOnRequest.onSuccess(response);
            }
        } catch (Exception e) {
        }
    }

    protected void fail(Response response) {
        if (mOnRequest != null) {
            mOnRequest.onFail(response);
        }
    }

    public boolean isYes(String str) {
        // Case-insensitive, so "y" and "Y" both count as yes.
        return "Y".equalsIgnoreCase(str.toUpperCase());
    }

    private int getTypeFlag(String key) {
        Pair<String, Integer> p = mPushEventMap.get(key.toUpperCase());
        // An unknown key gives 1; a key mapped to bit 3 gives 1 << 3 = 8.
        return p == null || p.second == null ? 1 : 1 << p.second;
    }

    public void setTracking(String value, String action, String screenName) {

        // Returns early only when both action and screenName are empty; either one alone is enough
        // to track.
        if (TextUtils.isEmpty(action) && TextUtils.isEmpty(screenName)) return;

        ExternalSolutionTracker.setBrazePushAttribute(mContext, value, action);

        AlbaTracker tracker = AlbaTracker.getInstance();
        String mTrackingName = tracker.checkViewName("pushsettingactivity".toLowerCase());
        Map<String, String> data = new HashMap<>();
        // value "Y" or "y" is reported as "on" and anything else as "off".
        data.put("postdata", isYes(value) ? "on" : "off");
        data.put("category1", screenName);
        data.put("category2", action);
        tracker.sendTypeEVENT(mTrackingName, data);
    }

    public interface OnRequest {
        void onSuccess(Response response);
        void onFail(Response response);
    }
}
