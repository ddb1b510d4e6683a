/*
 * Exposes the current network type as a JVM-static call that passes each request to
 * NetworkTypeProvider, and declares a listener interface for network type changes.
 */
package com.naver.ads.network

import com.naver.ads.inspector.deviceevent.NetworkType
import com.naver.ads.internal.NetworkTypeProvider

internal object NetworkTypeChangeDetector {

    /**
     * Returns the current network type.
     */
    @JvmStatic
    fun getNetworkType(): NetworkType {
        return NetworkTypeProvider.getNetworkType()
    }

    interface NetworkTypeChangeCallback {
        fun onNetworkTypeChanged(networkType: NetworkType)
    }
}
