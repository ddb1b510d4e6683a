// Stand-in for AdPopcorn SSP's IRewardVideoAdEventCallbackListener (com.igaworks.ssp.part.video.listener), which no
// registry serves: what happens to a reward video ad. The method names are the SDK's, as callers override them.
package com.igaworks.ssp.part.video.listener;

import com.igaworks.ssp.SSPErrorCode;

public interface IRewardVideoAdEventCallbackListener {
  void OnRewardVideoAdLoaded();

  void OnRewardVideoAdLoadFailed(SSPErrorCode errorCode);

  void OnRewardVideoAdOpened();

  void OnRewardVideoAdOpenFalied();

  void OnRewardVideoAdClosed();

  void OnRewardVideoAdClicked();

  void OnRewardVideoPlayCompleted(int adNetworkNo, boolean completed);

  void OnRewardPlusCompleted(boolean result, int resultCode, int reward);
}
