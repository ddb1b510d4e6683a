package com.naver.ads.network

import com.naver.ads.internal.VpnStatusProvider

object VpnDetector {

    /**
     * Returns whether the current network has VPN connected.
     */
    @JvmStatic
    fun isVpnConnected(): Boolean {
        // The status is queried on every call, and no result is cached here.
        return VpnStatusProvider.isVpnConnected()
    }
}
