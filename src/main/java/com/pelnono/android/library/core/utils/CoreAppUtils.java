/*
 * Gives app-level facts and actions: the package's PackageInfo and version name, launching another
 * installed app, and checks for the main thread and for a live Activity. PackageInfo is cached in
 * a static field, so the first successful lookup is reused by every later call.
 */
package com.pelnono.android.library.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

/**
 * 어플리케이션과 관련되어진 정보를 제공합니다.
 */
public class CoreAppUtils {
    final String TAG = "CoreAppUtils";

    private static PackageInfo mPackageInfo = null;
    /**
     * 패키지 정보를 가져옵니다.
     *
     * @param context Activity or Application Context
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            // Once the cache is filled, later contexts are ignored. A failed lookup leaves the
            // cache null, so the next call tries again.
            if(mPackageInfo == null && context.getPackageManager() != null) {
                mPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            }
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
        }
        return mPackageInfo;
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        PackageInfo packageInfo = getPackageInfo(context);
        if(packageInfo != null) {
            versionName = packageInfo.versionName;
        }
        return versionName;
    }

    /**
     * 실행할 어플리케이션의 package name
     * @param packageName
     */
    public static boolean startApplication(Context context, String packageName) {
        return startApplication(context, packageName, null);
    }

    /**
     * Returns false when any exception is thrown while starting. data is attached only when the
     * package has a launch intent.
     */
    public static boolean startApplication(Context context, String packageName, Uri data) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if(data != null && intent != null) {
                intent.setData(data);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static boolean isUiThread() {
        if (Looper.getMainLooper().isCurrentThread()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isActivityRunning(Activity activity) {
        return (activity != null && !activity.isFinishing() && !activity.isDestroyed());
    }

    /**
     * Only a context that is itself an Activity can count as running. An Application context gives
     * false.
     */
    public static boolean isActivityRunning(Context context) {
        boolean isRunning = false;
        if(context instanceof Activity) {
            isRunning = isActivityRunning( (Activity)context);
        }
        return isRunning;
    }
}
