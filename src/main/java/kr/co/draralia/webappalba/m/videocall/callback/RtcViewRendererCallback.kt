package kr.co.draralia.webappalba.m.videocall.callback

import android.view.View

import org.json.JSONObject

/**
 * Callbacks for local and remote views, mute changes, call start and data-channel text.
 */
interface RtcViewRendererCallback {
    /**
     * local surface updated or changed.
     */
    fun onViewAttached(view: View)
    fun onViewDetached(view: View)

    /**
     * remote surface created or changed.
     */
    fun onUserViewReady(view: View, userInfo: JSONObject)

    /**
     * Either myVideoAudio enabled updated
     */
    fun onMuteChanged(muted: Boolean)

    fun onCallStarted()

    /**
     * Data Channel
     */
    fun onDataReceived(data: String)
}
