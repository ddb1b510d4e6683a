/*
 * Shared helpers for the nda mediation adapters cover theme resolution, video cache sizing, ad
 * mute feedback lists, QoE creative ids and OMID setup. Themes fall back from per-ad options to
 * the NdaProviderOptions theme and then to the SDK-wide theme through getDefaultTheme. For OMID,
 * collectVerifications gathers vendors and validateVerificationsAsync probes each script URL
 * through Deferrer, reporting failures. createOmidSession waits briefly for that result before
 * building a native video tracker.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.view.View
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.naver.ads.NasLogger
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.Deferrer
import com.naver.ads.video.VideoAdsManager
import com.naver.ads.video.player.VideoCacheManager
import com.naver.ads.video.player.VideoPlayer
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.raw.Verification
import com.naver.gfpsdk.AdMuteFeedback
import com.naver.gfpsdk.GfpBannerAdOptions
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.HostParam
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.NativeVideoOptions
import com.naver.gfpsdk.internal.OmidVendor
import com.naver.gfpsdk.internal.OmidVisibilityTracker
import com.naver.gfpsdk.mediation.NdaProviderOptions
import com.naver.gfpsdk.mediation.nda.R
import java.net.HttpURLConnection
import java.net.URLConnection

internal object NdaUtils {
    const val TAG = "NdaUtils"
    /**
     * The same key is written into a built HostParam and read back by resolveBannerTheme.
     */
    const val THEME_KEY = "theme"

    @JvmStatic
    fun updateCacheSize() {
        // Without provider options the size is -1. Caching is enabled only for a positive size,
        // though the value is passed to the cache manager either way.
        val outStreamVideoCacheSizeMb = NdaProviderOptions.instance?.outStreamVideoCacheSizeMb ?: -1
        VideoPlayer.setCacheEnabled(outStreamVideoCacheSizeMb > 0)
        VideoCacheManager.getInstance()?.run {
            setCacheSizeMb(outStreamVideoCacheSizeMb)
        }
    }

    @JvmStatic
    fun getOrCreateHostParam(bannerAdOptions: GfpBannerAdOptions): HostParam {
        // An existing hostParam is returned unchanged, even if it lacks a theme; only a missing
        // one gets built with the default theme's resolved key.
        return bannerAdOptions.hostParam
            ?: HostParam.Builder().addParam(THEME_KEY, getDefaultTheme().resolvedTheme.key).build()
    }

    @JvmStatic
    fun resolveBannerTheme(bannerAdOptions: GfpBannerAdOptions): GfpTheme {
        // The theme param is used only when its key is present; when GfpTheme.resolve yields null
        // the default theme applies.
        return GfpTheme.resolve(bannerAdOptions.hostParam?.params?.takeIf { it.containsKey(THEME_KEY) }?.get(THEME_KEY)) ?: getDefaultTheme()
    }

    fun getDefaultTheme(): GfpTheme {
        return NdaProviderOptions.instance?.theme ?: GfpSdk.sdkProperties.theme
    }

    fun validateVerificationsAsync(
        resolvedAd: ResolvedAd,
        failureCallback: (String, Int) -> Unit,
    ): Deferred<List<OmidVendor>> {
        return Deferrer.submitToDefault {
            val verifications = collectVerifications(resolvedAd)
            // A verification survives only when it has both a script uri and a vendor and the
            // header probe returns a non-empty header map.
            val filteredVendors = verifications.mapNotNull { verification ->
                val uri = verification.javaScriptResource?.uri
                val vendor = verification.vendor
                if (uri != null && vendor != null) {
                    OmidVendor(
                        vendor = vendor,
                        params = verification.verificationParameters,
                        url = uri,
                    ).takeIf { omidVendor ->
                        runCatching {
                            (FirebasePerfUrlConnection.instrument(omidVendor.url.openConnection()) as URLConnection)
                                .let { connection ->
                                    try {
                                        // Probing means opening the connection and reading its
                                        // headers; the finally block disconnects HTTP connections
                                        // whether reading succeeds or throws.
                                        connection.headerFields.isNotEmpty()
                                    } finally {
                                        (connection as? HttpURLConnection)?.disconnect()
                                    }
                                }
                        }.onFailure { e ->
                            NasLogger.log(
                                TAG,
                                "[OMID] Not loaded verification($verification) with error(${e.message})",
                            )
                            // Type 3 is reported only when the probe throws; an empty header map
                            // drops the vendor with no callback and no log.
                            failureCallback(vendor, 3)
                        }.getOrElse {
                            // This runs only after a failure, so a failed probe logs twice and
                            // returns false, dropping the vendor.
                            NasLogger.log(TAG, "[OMID] Not loaded verification($verification)")
                            false
                        }
                    }
                } else {
                    null
                }
            }
            // Type 2 goes to every verification lacking a script uri that has a vendor; ones with
            // a uri but no vendor are dropped without any report.
            val failedVendors = verifications.filter { it.javaScriptResource?.uri == null }
            failedVendors.forEach { verification ->
                verification.vendor?.let { failureCallback(it, 2) }
            }
            filteredVendors
        }
    }

    @JvmStatic
    fun resolveNativeSimpleTheme(nativeSimpleAdOptions: GfpNativeSimpleAdOptions): GfpTheme {
        return nativeSimpleAdOptions.theme ?: getDefaultTheme()
    }

    @JvmStatic
    fun resolveNativeTheme(nativeAdOptions: GfpNativeAdOptions): GfpTheme {
        return nativeAdOptions.theme ?: getDefaultTheme()
    }

    @JvmStatic
    fun createMuteFeedbacks(context: Context, muteUrl: String): List<AdMuteFeedback> {
        return with(context.resources) {
            val feedbackCodes = getStringArray(R.array.gfp__ad__ad_mute_feedback_codes)
            val feedbackDescriptions = listOf(
                R.string.gfp__ad__ad_mute_feedback_desc_one,
                R.string.gfp__ad__ad_mute_feedback_desc_two,
                R.string.gfp__ad__ad_mute_feedback_desc_three,
                R.string.gfp__ad__ad_mute_feedback_desc_four,
                R.string.gfp__ad__ad_mute_feedback_desc_five,
                R.string.gfp__ad__ad_mute_feedback_desc_six,
            )

            // Codes and descriptions pair by index, truncated to the shorter list: with four
            // codes, minSize is 4 and only the first four descriptions are used.
            val minSize = minOf(feedbackDescriptions.size, feedbackCodes.size)
            feedbackDescriptions.take(minSize).mapIndexed { index, resId ->
                AdMuteFeedback(
                    url = muteUrl,
                    code = feedbackCodes[index],
                    desc = getString(resId),
                    rawDescId = resId,
                )
            }
        }
    }

    fun attachCreativeId(adInfo: AdInfo?, nativeAdOptions: GfpNativeAdOptions): NativeVideoOptions {
        with(nativeAdOptions.videoOptions) {
            // The creative id is set only when qoeTrackingInfo exists; a null adInfo writes null,
            // and the videoOptions value is returned either way.
            qoeTrackingInfo?.apply {
                creativeId = adInfo?.creativeId
            }
            return this
        }
    }

    internal fun collectVerifications(resolvedAd: ResolvedAd): List<Verification> {
        return mutableListOf<Verification>().apply {
            addAll(
                resolvedAd.adVerifications.filter {
                    // Only direct verifications are filtered by vendor; extension ones are
                    // appended after them unfiltered, and a null vendor is handled later in
                    // validateVerificationsAsync.
                    !it.vendor.isNullOrBlank()
                },
            )
            val extensionVerifications = resolvedAd.extensions.flatMap { it.toVerifications() }
            addAll(extensionVerifications)
        }
    }

    internal fun createOmidSession(
        videoView: View,
        resolvedAd: ResolvedAd?,
        videoAdsManager: VideoAdsManager?,
    ): OmidVisibilityTracker? {
        // Returns null for a null resolvedAd, a null await result, or no verification resources;
        // verification failures are forwarded to trackVerificationNotExecuted.
        return resolvedAd?.let {
            validateVerificationsAsync(it) { vendor, type ->
                videoAdsManager?.trackVerificationNotExecuted(vendor, type)
            }.awaitWithTimeout(1500L)?.toSet()?.run {
                // Vendors are deduplicated by toSet after waiting up to 1500 ms for the probes.
                OmidVisibilityTracker.FACTORY.toVerificationResources(this)
            }?.takeIf {
                it.isNotEmpty()
            }?.let {
                OmidVisibilityTracker.FACTORY.createNativeVideoTracker(videoView, it)
            }
        }
    }
}
