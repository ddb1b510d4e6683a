package com.naver.gfpsdk.provider

import android.content.Context
import com.naver.gfpsdk.internal.q0

/**
 * One ad provider: its SDK setup state, its version, and the adapter class it supplies for each ad
 * format.
 */
internal abstract class ProviderConfiguration {

    /**
     * Api provider's SDK initialize status
     */
    abstract fun getCurrentInitializationStatus(): InitializationStatus

    /**
     * Initialize provider SDK
     */
    abstract fun initialize(
        context: Context,
        initializationListener: InitializationListener? = null
    )

    /**
     * Provider type
     */
    abstract fun getProviderType(): ProviderType

    /**
     * Provider api sdk version
     */
    abstract fun getSdkVersion(): String

    /**
     * Banner ad adapter class
     */
    abstract fun getBannerAdAdapter(): Class<out GfpBannerAdAdapter>

    /**
     * Rewarded ad adapter class
     */
    abstract fun getRewardedAdAdapter(): Class<out GfpRewardedAdAdapter>

    /**
     * Interstitial ad adapter class
     */
    abstract fun getInterstitialAdAdapter(): Class<out GfpInterstitialAdAdapter>

    /**
     * Video ad adapter class
     */
    abstract fun getVideoAdAdapter(): Class<out GfpVideoAdAdapter>

    /**
     * Native ad adapter class
     */
    abstract fun getNativeAdAdapter(): Class<out GfpNativeAdAdapter>

    /**
     * Native simple ad adapter class
     */
    abstract fun getNativeSimpleAdAdapter(): Class<out GfpNativeSimpleAdAdapter>

    /**
     * Combined ad adapter class
     */
    abstract fun getCombinedAdAdapter(): Class<out GfpCombinedAdAdapter>

    /**
     * Null until assigned from outside.
     */
    var providerData: q0.e? = null

    enum class InitializationStatus {
        NOT_INITIALIZE_YET,
        INITIALIZING,
        INITIALIZED,
        NOT_SUPPORT_INITIALIZATION
    }

    /**
     * The listener passed to initialize may be null, so implementations must not rely on getting a
     * callback.
     */
    interface InitializationListener {
        fun onInitializationSucceeded()
        fun onInitializationFailed(error: String)
    }
}
