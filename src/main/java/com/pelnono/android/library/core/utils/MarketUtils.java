/*
 * Reads an app's version from its Google Play web page, and opens an app's listing in a store app
 * through a store URI. The store argument is one of the two scheme constants. It picks the URI
 * form and, for version lookups, whether a lookup is made at all.
 */
package com.pelnono.android.library.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import org.jsoup.Jsoup;

/**
 * 시작 마켓 유틸리티 입니다.
 */
public class MarketUtils {
    final String TAG = "MarketUtils";
    public static final String GOOGLE_STORE = "market://";
    public static final String ONE_STORE = "onestore://";

    public static String getMarketVersion(String packageName, String store) {
        String result = "";
        // Any store other than GOOGLE_STORE skips the lookup and gives "". A failed Google lookup
        // gives null.
        if(store.equals(GOOGLE_STORE)) {
            result = getMarketVersionByJsoup(packageName);
        }

        return result;
    }

    public static String getMarketVersion(String packageName){
        return getMarketVersionByJsoup(packageName);
    }

    private static String getMarketVersionByJsoup(String packageName){
        String marketVersion = null;
        try {
            // Fetches the page with a 30 second timeout and takes the trimmed own text of one
            // fixed element among the selector's matches. Any network, parse or index failure is
            // printed, and null is returned.
            marketVersion = Jsoup.connect("https://play.google.com/store/apps/details?id=" + packageName + "&hl=ko&gl=US")
                    .timeout(30000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("http://www.google.com")
                    .get()
                    .select(".hAyfc .htlgb").get(7) //7은 version번지
                    .ownText().trim();
        } catch (Exception e){
            e.printStackTrace();
        }

        return marketVersion;
    }

    public static void startMarket(Context context, String packageName) {
        startMarket(context, packageName, null, GOOGLE_STORE);
    }

    public static void startMarket(Context context, String packageName, Uri data, String type) {
        String url = null;
        try
        {
            if(!TextUtils.isEmpty(packageName))
            {
                switch(type) {
                    case GOOGLE_STORE:
                        url = GOOGLE_STORE + "details?id=" + packageName;
                        break;
                    case ONE_STORE:
                        url = ONE_STORE + "common/product/" + packageName;
                        break;
                    default:
                        break;
                }

                if(url != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // A non-null data replaces the store URI given to the constructor.
                    if(data != null) {
                        intent.setData(data);
                    }
                    context.startActivity(intent);
                }
            }
        } catch(Exception e) {
        }
    }
}
