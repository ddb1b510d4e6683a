/*
 * Public rewarded ad manager that adds nothing to GfpRewardedAdManagerBase.
 */
package com.naver.gfpsdk

public class GfpRewardedAdManager : GfpRewardedAdManagerBase()
