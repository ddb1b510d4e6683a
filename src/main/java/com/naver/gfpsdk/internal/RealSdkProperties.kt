/*
 * Supplies the SDK's fixed configuration: request timeouts per ad format, audio muting, theme,
 * click handling and per-provider options. The private constructor means instances come only from
 * the companion's create. create passes the constructor values, then replaces the default click
 * handler and provider option set. Callers can only read these afterwards, because both setters
 * are private.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.util.ClickHandler
import com.naver.ads.util.DefaultClickHandler
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.mediation.GfpProviderOptions
import com.naver.gfpsdk.mediation.ProviderType
import com.naver.gfpsdk.properties.SdkProperties

import java.util.concurrent.CopyOnWriteArraySet

internal class RealSdkProperties private constructor(
    override val bannerAdRequestTimeoutMillis: Long,
    override val videoAdRequestTimeoutMillis: Long,
    override val unifiedAdRequestTimeoutMillis: Long,
    override val rewardedAdRequestTimeoutMillis: Long,
    override val interstitialAdRequestTimeoutMillis: Long,
    override val muteAudio: Boolean,
    override val theme: GfpTheme,
) : SdkProperties {
    /**
     * This default stays only until create assigns the caller's handler.
     */
    override var clickHandler: ClickHandler = DefaultClickHandler()
        private set
    override var providerOptionsSet: Set<GfpProviderOptions> = CopyOnWriteArraySet()
        private set

    override fun getSdkProfileName(): String = "real"
    override fun getProductDimension(): String = "Examplecorp"
    override fun getSdkVersion(): String = "8.6.1"

    /**
     * Returns the first option whose provider type matches, or null if none does. If several
     * options share one type, the set's iteration order decides which one is returned.
     */
    override fun getProviderOptions(type: ProviderType): GfpProviderOptions? =
        providerOptionsSet.find { it.providerType == type }

    companion object {
        fun create(
            bannerAdRequestTimeoutMillis: Long,
            videoAdRequestTimeoutMillis: Long,
            unifiedAdRequestTimeoutMillis: Long,
            rewardedAdRequestTimeoutMillis: Long,
            interstitialAdRequestTimeoutMillis: Long,
            clickHandler: ClickHandler,
            providerOptionsSet: Set<GfpProviderOptions>,
            muteAudio: Boolean,
            theme: GfpTheme,
        ): SdkProperties = RealSdkProperties(
            bannerAdRequestTimeoutMillis = bannerAdRequestTimeoutMillis,
            videoAdRequestTimeoutMillis = videoAdRequestTimeoutMillis,
            unifiedAdRequestTimeoutMillis = unifiedAdRequestTimeoutMillis,
            rewardedAdRequestTimeoutMillis = rewardedAdRequestTimeoutMillis,
            interstitialAdRequestTimeoutMillis = interstitialAdRequestTimeoutMillis,
            muteAudio = muteAudio,
            theme = theme,
        ).apply {
            // Assigned in apply because these two are body properties with private setters, not
            // constructor parameters.
            this.clickHandler = clickHandler
            // The caller's elements are copied into a new CopyOnWriteArraySet. Later changes to
            // the caller's set therefore do not reach these properties.
            this.providerOptionsSet = CopyOnWriteArraySet(providerOptionsSet)
        }
    }
}
