package kr.co.draralia.webappalba.m.videocall.callback

import org.json.JSONObject
import org.webrtc.SurfaceViewRenderer

/**
 * 사용자정보 추가 리스너.
 */
interface RTCRemoteInfoAddListener {
    /**
     * 사용자 추가시 호출됨.
     */
    fun onRemoteRendererAdded(renderer: SurfaceViewRenderer, identity: String)

    /**
     * 사용자 정보 수신시 호출됨.
     */
    fun onRemoteUserInfoAdded(renderer: SurfaceViewRenderer, userInfo: JSONObject)

    /**
     * 사용자 객체 추가시 호출됨.
     */
    fun onRemoteObjectAdded(any: Any, identity: String)
}
