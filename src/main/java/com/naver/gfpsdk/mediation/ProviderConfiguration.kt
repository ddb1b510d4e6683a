/*
 * Base class for a mediation network's setup: subclasses declare which adapter classes they
 * supply, their SDK version and initialization status, and how to initialize. providerData, taken
 * from the init response, supplies the init place id. When that id is unusable, subclasses call
 * onEmptyInitPlaceId to report the failure in one shared way.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.InitResponse

abstract class ProviderConfiguration {
  var providerData: InitResponse.ProviderData? = null
  abstract val providerType: ProviderType
  abstract val currentInitializationStatus: InitializationStatus
  abstract val combinedAdAdapter: Class<out GfpCombinedAdAdapter>?
  abstract val bannerAdAdapter: Class<out GfpBannerAdAdapter>?
  abstract val interstitialAdAdapter: Class<out GfpInterstitialAdAdapter>?
  abstract val nativeAdAdapter: Class<out GfpNativeAdAdapter>?
  abstract val nativeSimpleAdAdapter: Class<out GfpNativeSimpleAdAdapter>?
  abstract val rewardedAdAdapter: Class<out GfpRewardedAdAdapter>?
  abstract val videoAdAdapter: Class<out GfpVideoAdAdapter>?
  abstract val sdkVersion: String?

  abstract fun initialize(
    context: Context,
    initializationListener: InitializationListener? = null
  )

  /**
   * A missing or blank id yields null, so "   " counts as no id.
   */
  val initPlaceId: String?
    get() = providerData?.initPlaceId?.takeIf { it.isNotBlank() }

  /**
   * Notifies the listener if one is given, then logs under the concrete subclass's simple name;
   * the message names the provider type.
   */
  fun onEmptyInitPlaceId(initializationListener: InitializationListener?) {
    val errorMessage = "Failed to initialize ${providerType.name} SDK due to empty InitPlaceId."
    initializationListener?.onInitializationFailed(errorMessage)
    NasLogger.i(this::class.java.simpleName, errorMessage)
  }

  interface InitializationListener {
    fun onInitializationSucceeded()
    fun onInitializationFailed(error: String)
  }

  enum class InitializationStatus {
    NOT_INITIALIZE_YET,
    INITIALIZING,
    INITIALIZED,
    NOT_SUPPORT_INITIALIZATION
  }
}
