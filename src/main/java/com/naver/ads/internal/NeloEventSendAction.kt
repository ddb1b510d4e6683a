/*
 * Function object that sends a NeloEvent through NeloReporter when the network type isn't offline,
 * and otherwise only logs an error.
 */
package com.naver.ads.internal

import com.naver.ads.NasLogger
import com.naver.ads.inspector.deviceevent.NetworkType
import com.naver.ads.network.NetworkTypeChangeDetector

internal class NeloEventSendAction protected constructor() : (NeloEvent) -> Unit {

    /**
     * When this is null, the message prints the word null as its prefix.
     */
    var logPrefix: String? = null

    override fun invoke(neloEvent: NeloEvent) {
        if (NetworkTypeChangeDetector.networkType != NetworkType.NETWORK_TYPE_OFFLINE) {
            NeloReporter.sendEvent(neloEvent)
        } else {
            NasLogger.error(NeloReporter.logTag, "$logPrefix network is unreachable.")
        }
    }

}
