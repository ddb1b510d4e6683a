// Stand-in for AdPopcorn SSP's AdPopcornSSP (com.igaworks.ssp), which no registry serves: the ad service's entry
// point. It keeps whether it was initialised and the user id it was given. No ad service or reward-plus account is
// reachable here: the reward-plus settings answer that no reward account is connected (empty id, limit 0, count 0),
// and the reward-plus setting screen does not open, so its consent callback is never called.
package com.igaworks.ssp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdPopcornSSP {
  private static boolean initialized;
  private static String userId;

  private AdPopcornSSP() {
  }

  public static void init(@NonNull Context context) {
    initialized = true;
  }

  public static boolean isInitialized(@NonNull Context context) {
    return initialized;
  }

  public static void setUserId(@NonNull Context context, @NonNull String id) {
    userId = id;
  }

  /** Answers on the main thread with the connected reward account, its daily limit and today's count. */
  public static void getRewardPlusUserSetting(@NonNull RewardPlusUserSettingListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onResult("", 0, 0));
  }

  public static void openRewardPlusSetting(@NonNull Context context) {
    openRewardPlusSetting(context, null);
  }

  public static void openRewardPlusSetting(@NonNull Context context, @Nullable RewardPlusSettingListener listener) {
  }

  public interface RewardPlusUserSettingListener {
    void onResult(String rewardUserId, int dailyLimit, int todayCount);
  }

  public interface RewardPlusSettingListener {
    void onAgreed();
  }
}
