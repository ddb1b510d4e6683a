/*
 * Loads every provider configuration class named by ProviderConfigurationType once, when the
 * object is first used, and derives from them one set of adapter classes per ad format. A mutable
 * "active" subset of those configurations starts equal to the full set. disableProviders narrows
 * that subset, and initialization, provider data and RTB signal collection act only on it. Signal
 * collection submits one task per RTB configuration to the Deferrer default executor. It then
 * blocks the calling thread on a latch until each listener reports back or the wait ends.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import android.os.Bundle
import com.naver.ads.NasLogger
import com.naver.ads.deferred.Deferrer
import com.naver.ads.util.SynchronizedBundle
import com.naver.gfpsdk.mediation.Provider
import com.naver.gfpsdk.mediation.ProviderConfiguration
import com.naver.gfpsdk.mediation.ProviderType
import com.naver.gfpsdk.mediation.RtbProviderConfiguration
import com.naver.gfpsdk.mediation.SignalListener
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

object AdapterRegistry {
    private val LOG_TAG = AdapterRegistry::class.java.simpleName

    val bannerAdAdapters: Set<Class<*>>
    val videoAdAdapters: Set<Class<*>>
    val nativeAdAdapters: Set<Class<*>>
    val combinedAdAdapters: Set<Class<*>>
    val nativeSimpleAdAdapters: Set<Class<*>>
    val rewardedAdAdapters: Set<Class<*>>
    val interstitialAdAdapters: Set<Class<*>>

    val providerConfigurations: Set<ProviderConfiguration>
    /**
     * Always a subset of providerConfigurations, because disableProviders rebuilds it from the
     * full set instead of removing from the current one.
     */
    private var activeProviderConfigurations: Set<ProviderConfiguration>
    private val lock = Any()

    init {
        // A class that cannot be loaded, built with its no-argument constructor or cast to
        // ProviderConfiguration is logged and skipped, so the set holds only the configurations
        // that were built.
        providerConfigurations = ProviderConfigurationType.getClassNames().mapNotNull { className ->
            try {
                Class.forName(className).getDeclaredConstructor().newInstance() as ProviderConfiguration
            } catch (e: Exception) {
                NasLogger.i(LOG_TAG, "Failed to instantiate a ProviderConfiguration. detail:${e.message}")
                null
            }
        }.toSet()
        activeProviderConfigurations = providerConfigurations

        // Built from all configurations rather than the active ones, so disabling a provider later
        // leaves its adapters in these sets.
        bannerAdAdapters = selectAdapterClasses { it.getBannerAdAdapter() }
        videoAdAdapters = selectAdapterClasses { it.getVideoAdAdapter() }
        nativeAdAdapters = selectAdapterClasses { it.getNativeAdAdapter() }
        combinedAdAdapters = selectAdapterClasses { it.getCombinedAdAdapter() }
        nativeSimpleAdAdapters = selectAdapterClasses { it.getNativeSimpleAdAdapter() }
        rewardedAdAdapters = selectAdapterClasses { it.getRewardedAdAdapter() }
        interstitialAdAdapters = selectAdapterClasses { it.getInterstitialAdAdapter() }
    }

    @JvmStatic
    fun collectSignalsForAdapters(context: Context, adapterClasses: Set<Class<*>>): Bundle {
        // Only RTB configurations that are active and whose checkAdapters accepts the given
        // adapter classes are asked for signals.
        return collectRtbSignals(
            context,
            getActiveProviderConfigurations()
                .filterIsInstance<RtbProviderConfiguration>()
                .filter { it.checkAdapters(adapterClasses) }
        )
    }

    @JvmStatic
    fun collectRtbSignals(context: Context, rtbProviderConfigurations: List<RtbProviderConfiguration>): Bundle {
        val signalsBundle = SynchronizedBundle()
        // With an empty list there is no wait, and an empty bundle is returned.
        if (rtbProviderConfigurations.isNotEmpty()) {
            // The latch starts at one count per configuration, and each listener counts down once
            // on success or failure.
            val count = CountDownLatch(rtbProviderConfigurations.size)
            rtbProviderConfigurations.forEach { configuration ->
                Deferrer.submitToDefault {
                    collectSignal(configuration, context, count, signalsBundle)
                }
            }
            // Wait for all Rtb Signals with timeout 5 seconds.
            count.await(5000, TimeUnit.MILLISECONDS)
        }
        // After a timeout this holds only the signals stored before the wait ended.
        return signalsBundle.toBundle()
    }

    private fun collectSignal(
        configuration: RtbProviderConfiguration,
        context: Context,
        count: CountDownLatch,
        signalsBundle: SynchronizedBundle
    ) {
        configuration.collectSignals(context, object : SignalListener {
            override fun onSuccess(signals: String) {
                // Keyed by provider type name, so two configurations of the same type would
                // overwrite each other's signals.
                signalsBundle.putString(configuration.providerType.name, signals)
                count.countDown()
            }

            override fun onFailure(error: String) {
                NasLogger.i(LOG_TAG, "Failed to get signals: $error")
                // Failures add no entry but still count down, so one failing provider does not
                // hold the caller until the timeout.
                count.countDown()
            }
        })
    }

    @JvmStatic
    fun initializeProviders(context: Context) {
        synchronized(lock) {
            activeProviderConfigurations.onEach {
                it.initialize(context)
            }
        }
    }

    @JvmStatic
    fun disableProviders(disabledProviders: Collection<ProviderType>) {
        // Each call replaces the previous choice: disabling [A] and then [B] leaves A active
        // again.
        activeProviderConfigurations = providerConfigurations.filter {
            !disabledProviders.contains(it.providerType)
        }.toSet()
        disabledProviders.forEach {
            NasLogger.d(LOG_TAG, "AP is disabled: $it")
        }
    }

    @JvmStatic
    fun applyProviderData(providers: List<InitResponse.ProviderData>) {
        providers.forEach { provider ->
            activeProviderConfigurations.firstOrNull { provider.type == it.providerType }?.let {
                it.setProviderData(provider)
            }
        }
    }

    fun getAdapterProvider(clx: Class<*>): Provider? {
        // Yields null when the class has no Provider annotation, and also when the lookup throws,
        // after logging the error.
        val provider = runCatching {
            clx.getAnnotation(Provider::class.java)
        }.onFailure {
            NasLogger.i(LOG_TAG, "Failed to get an Adapter's Provider. detail: ${it.message}")
        }.getOrNull()
        return provider
    }

    /**
     * The selector returns null for a configuration that has no adapter for the format, and
     * adapters without a Provider annotation are dropped.
     */
    fun selectAdapterClasses(selector: (ProviderConfiguration) -> Class<*>?): Set<Class<*>> {
        return providerConfigurations
            .mapNotNull(selector)
            .filter { it.adapterProvider() != null }
            .toSet()
    }

    fun Class<*>.adapterProvider(): Provider? {
        return getAdapterProvider(this)
    }

    fun getActiveProviderConfigurations(): Set<ProviderConfiguration> {
        return activeProviderConfigurations
    }
}
