package kr.co.draralia.m.sso.loader

import android.content.Intent
import android.os.Bundle
import android.os.Message
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.weak.WeakReferenceHandler
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.core.SignedInfoImpl
import kr.co.draralia.m.sso.request.RequestLoader
import kr.co.draralia.m.sso.response.ResponseUserInfo
import kr.co.draralia.m.sso.ui.WebLoadActivity

/**
 * RequestWebLoader
 *
 * @see Sign
 * @see Sign.signedInfo
 * @see Sign.OnSSOListener
 * @see Sign.OnWebViewListener
 * @see Sign.OnCloseListener
 * @see DLog
 * @see ResponseUserInfo
 * @see RequestLoader
 * @see WebLoadActivity
 * @see SignedInfoImpl
 * @see SignedInfoImpl.SyncSignedInfoListener
 */
class RequestWebLoader private constructor(
    sign: Sign,
    url: String
) : AbsRequestLoader(
    sign,
    url
) {

    // 웹 화면의 SSO 결과를 핸들러 메시지로 전달
    private val callBackListener: Sign.OnSSOListener = object : Sign.OnSSOListener {
        // These codes must match the branches in handleMessage: 2 success, 4 error, 8 sync completed, 16
        // close, 32 webview event, 64 user info sync.
        override fun onSuccess(bundle: Bundle?) {
            callbackHandler.sendMessage(callbackHandler.obtainMessage(2, bundle))
        }

        override fun onError(bundle: Bundle?) {
            callbackHandler.sendMessage(callbackHandler.obtainMessage(4, bundle))
        }

        override fun onSyncCompleted(bundle: Bundle?) {
            callbackHandler.sendMessage(callbackHandler.obtainMessage(8, bundle))
        }
    }

    // 창 닫힘을 핸들러 메시지로 전달
    private val callBackCloseWindowListener: Sign.OnCloseListener = object : Sign.OnCloseListener {
        override fun onClose() {
            callbackHandler.sendMessage(callbackHandler.obtainMessage(16))
        }
    }

    // 웹뷰 이벤트를 핸들러 메시지로 전달
    private val callBackWebViewListener: Sign.OnWebViewListener = object : Sign.OnWebViewListener {
        override fun onWebViewEvent(bundle: Bundle) {
            callbackHandler.sendMessage(callbackHandler.obtainMessage(32, bundle))
        }
    }

    /**
     * The activity invokes this through the bundle. It only posts code 64, and handleMessage turns
     * that into syncUserInfo.
     */
    private val syncSignedInfoListener = SignedInfoImpl.SyncSignedInfoListener { bundle ->
        sendSyncMessage(bundle)
    }

    /**
     * 웹 액티비티 실행자
     *
     * 제공받은 번들의 값을 intent에 처리하여 web액티비티를 실행합니다.
     * "sso_domain"과 등록된 리스너에 대응하는 콜백을 번들에 추가하고, bundle을 intent에 추가함.
     *
     * @param bundle
     */
    private fun startWebActivity(bundle: Bundle) {

        // The context is the application, not an Activity, so the launch needs
        // FLAG_ACTIVITY_NEW_TASK.
        val intent = Intent(Sign.applicationContext, WebLoadActivity::class.java)

        // The caller's bundle is modified in place and then kept as extras.
        bundle.putString("sso_domain", domain)
        bundle.run {
            // 리스너가 있을 때만 콜백 추가
            if (null != ssoListener) {
                // Each callback is added only when its listener is set, so WebLoadActivity finds
                // no key for an absent listener.
                bundle.putSerializable("sso_callback", callBackListener)
            }

            // 사용자 정보 동기화 콜백 전달
            bundle.putSerializable("sso_sync_callback", syncSignedInfoListener)

            if (null != closeListener) {
                bundle.putSerializable("sso_close", callBackCloseWindowListener)
            }

            if (null != webViewListener) {
                bundle.putSerializable("sso_listener", callBackWebViewListener)
            }
        }

        // Every key has to be in the bundle before this line to reach the activity.
        intent.putExtras(bundle)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        Sign.applicationContext.startActivity(intent)

        super.extras = bundle
    }

    /**
     * Handle 메시지처리
     *
     * @param msg
     */
    private fun handleMessage(msg: Message) {
        DLog.d(
            "Sign",
            "msg.what = " + msg.what + ", SignListener = " + ssoListener
        )

        // 메시지 코드별 리스너 호출
        when (msg.what) {

            // 웹뷰처리.
            32 -> webViewListener?.run {
                onWebViewEvent(
                    msg.obj as Bundle
                )
            }

            2 -> {
                ssoListener?.onSuccess(
                    msg.obj as Bundle
                )
            }

            4 -> {
                ssoListener?.onError(
                    msg.obj as Bundle
                )
            }

            8 -> {
                ssoListener?.onSyncCompleted(
                    msg.obj as Bundle
                )
            }

            16 -> closeListener?.onClose()

            64 -> syncUserInfo()
        }
    }

    /**
     * 사용자 정보 응답을 동기화하고 리스너에 isJoin 값을 전달합니다.
     *
     * @param response
     */
    private fun handleUserInfo(response: Response) {
        // Without an ssoListener, the response is neither synced nor reported.
        val listener = ssoListener

        if (listener != null) {

            runCatching {

                // A response carrying a throwable is only logged and never synced.
                if (null != response.throwable)
                    DLog.d("Sign", "response.throwable = ${response.throwable}")
                else
                    Sign.signedInfo.sync(response)
            }.onFailure { error ->
                DLog.e("Sign", "Error handling response $error")
            }.also {
                // This runs after the sync whether it succeeded, failed or was skipped. The
                // listener therefore always gets onSyncCompleted with isJoin "Y".
                Bundle().apply {
                    // isJoin을 "Y"로 전달
                    putString("isJoin", "Y")
                }.run {
                    listener.onSyncCompleted(this)
                }
            }
        }
    }

    /**
     * 로그아웃.
     *
     * @param extra
     * @return
     */
    override fun <T : RequestLoader> signOut(extra: Bundle?): T {
        // A null extra starts no activity and does nothing else.
        extra?.run { startWebActivity(this) }
        return this as T
    }

    /**
     * 로그인.
     *
     *
     * @param extra
     * @return
     */
    override fun <T : RequestLoader> signOn(extra: Bundle?): T {

        extra?.run { startWebActivity(this) }
        return this as T
    }

    /**
     * 사용자 정보 실패.
     *
     * @param response {@link Response} Api
     */
    override fun fail(response: Response) {
        // fail and success share one path, and responses other than ResponseUserInfo are ignored.
        if (response is ResponseUserInfo) {
            handleUserInfo(response)
        }
    }

    /**
     * 사용자 정보 성공.
     *
     * @param response {@link Response} Api
     */
    override fun success(response: Response) {
        if (response is ResponseUserInfo) {
            handleUserInfo(response)
        }
    }

    companion object {
        private var instance: RequestWebLoader? = null
        /**
         * This is set only when the first instance is created. Posting before getOrCreate throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var callbackHandler: WeakReferenceHandler<RequestWebLoader>

        /**
         * Only the first call uses sign and url. Later calls return that instance.
         */
        fun getOrCreate(sign: Sign, url: String): RequestWebLoader {
            if (null == instance) {
                instance = RequestWebLoader(sign, url).also {
                    callbackHandler = WeakReferenceHandler(it)
                }
            }

            return instance!!
        }

        /**
         * 사용자 정보 동기화 메시지 전송
         */
        private fun sendSyncMessage(bundle: Bundle) {
            callbackHandler.sendMessage(callbackHandler.obtainMessage(64, null))
        }
    }
}
