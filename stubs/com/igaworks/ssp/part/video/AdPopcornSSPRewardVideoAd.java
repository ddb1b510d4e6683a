// Stand-in for AdPopcorn SSP's AdPopcornSSPRewardVideoAd (com.igaworks.ssp.part.video), which no registry serves: a
// reward video ad for a placement. No ad service is reachable here, so loadAd answers on the main thread that no ad
// loaded (OnRewardVideoAdLoadFailed with SSPErrorCode.NO_AD), and showAd, with nothing loaded, that the ad could not
// open (OnRewardVideoAdOpenFalied).
package com.igaworks.ssp.part.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.part.video.listener.IRewardVideoAdEventCallbackListener;

public final class AdPopcornSSPRewardVideoAd {
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private String placementId;
  private int networkScheduleTimeout;
  private IRewardVideoAdEventCallbackListener listener;

  public AdPopcornSSPRewardVideoAd(@NonNull Context context) {
  }

  public void setPlacementId(@NonNull String placementId) {
    this.placementId = placementId;
  }

  /** Seconds to wait for each ad network in turn. */
  public void setNetworkScheduleTimeout(int seconds) {
    this.networkScheduleTimeout = seconds;
  }

  public void setRewardVideoAdEventCallbackListener(@NonNull IRewardVideoAdEventCallbackListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    mainHandler.post(() -> {
      if (listener != null) {
        listener.OnRewardVideoAdLoadFailed(new SSPErrorCode(SSPErrorCode.NO_AD,
            "No ad for placement " + placementId));
      }
    });
  }

  public void showAd() {
    mainHandler.post(() -> {
      if (listener != null) {
        listener.OnRewardVideoAdOpenFalied();
      }
    });
  }
}
