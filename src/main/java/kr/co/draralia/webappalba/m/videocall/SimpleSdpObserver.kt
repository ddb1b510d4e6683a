/*
 * A no-op SdpObserver. All four callbacks are empty, so subclasses override only the ones they
 * need, and failures are silently ignored.
 */
package kr.co.draralia.webappalba.m.videocall

import androidx.compose.runtime.internal.StabilityInferred
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

@StabilityInferred(parameters = 0)
open class SimpleSdpObserver : SdpObserver {
    override fun onCreateSuccess(sessionDescription: SessionDescription?) {

    }

    override fun onSetSuccess() {

    }

    override fun onCreateFailure(error: String?) {

    }

    override fun onSetFailure(error: String?) {

    }
}
