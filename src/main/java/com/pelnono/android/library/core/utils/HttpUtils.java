package com.pelnono.android.library.core.utils;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * 웹 처리 관련 유틸
 */
public class HttpUtils {

    /**
     * 쿠키 데이터를 객체로 변경합니다.
     *
     * @param cookie cookie string. ex) "name=guest;id=1234"
     * @return key : value
     */
    public static HashMap<String, String> parseCookie(String cookie) {
        // Blank parts are skipped and a part without '=' maps to "". A value keeps any further
        // '=', so "a=b=c" maps a to "b=c". A repeated name keeps the last value.
        HashMap<String, String> resultMap = new HashMap<>();
        String[] splitData = cookie.split(";");
        for (String s : splitData) {
            String[] splitKeyValue = s.split("=", 2);
            if (splitKeyValue[0].trim().isEmpty()) {
                continue;
            }
            resultMap.put(splitKeyValue[0].trim(), splitKeyValue.length > 1 ? splitKeyValue[1].trim() : "");
        }
        return resultMap;
    }

    public static void cookieCreateInstance(Context context) {
        CookieManager cookieMgr = CookieManager.getInstance();
        cookieMgr.setAcceptCookie(true);
    }

    public static void removeAllCookies() {
        final CookieManager cookieManager = CookieManager.getInstance();
        if(cookieManager == null) {
            return;
        }
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookies(null);
        flushCookies();
    }

    public static void removeSessionCookie() {
        final CookieManager cookieManager = CookieManager.getInstance();
        if(cookieManager == null) {
            return;
        }
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookies(value -> {});
        flushCookies();
    }

    /**
     * The callback receives false when there is no CookieManager. Otherwise the WebView reports
     * whether any session cookie was removed. No flush follows here.
     */
    public static void removeSessionCookieApi21(ValueCallback<Boolean> callback) {
        final CookieManager cookieManager = CookieManager.getInstance();
        if(cookieManager == null) {
            callback.onReceiveValue(false);
            return;
        }
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookies(callback);
    }

    public static void startSyncCookie() {
        flushCookies();
    }

    public static void stopSyncCookie() {
    }

    public static void flushCookies() {
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().flush();
    }

    /**
     * URL 주소로 부터 문자열로 데이터를 가져온다.
     *
     * @param urlAddr URL 주소
     * @return URL 때의 문자열
     */
    public static String getStringByUrl(String urlAddr) {
        HttpURLConnection urlConn = null;
        try {
            URL url = new URL(urlAddr);

            // The instrument call records the request for Firebase Performance Monitoring. The
            // cast assumes an http or https URL.
            urlConn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            urlConn.setRequestMethod("GET");
            urlConn.setDoInput(true);
            urlConn.setDefaultUseCaches(false);

            // getInputStream throws IOException for HTTP status 400 and above, which returns "". A
            // call on the main thread throws NetworkOnMainThreadException, which is not caught.
            InputStream is = urlConn.getInputStream();
            StringBuilder builder = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));

            String line;

            // readLine drops line terminators, so a multi-line body comes back joined without
            // newlines.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } catch (IOException e) {
            return "";
        } finally {
            if (urlConn != null) {
                urlConn.disconnect();
            }
        }
    }

    /**
     * 개발 모드 체크, 루팅 단말, 위변조 체크
     * @return If return true, Stop Work
     */
    public static boolean isNotKeep(Context context) {
        // True means work should stop: DeviceUtil.isTampered finds root or a signature mismatch.
        return DeviceUtil.INSTANCE.isTampered(context);
    }
}
