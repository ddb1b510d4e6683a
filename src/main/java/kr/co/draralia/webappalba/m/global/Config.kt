package kr.co.draralia.webappalba.m.global

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.getBaseUrl

/**
 * App 에서 사용하는 기본 변수들
 * */
object Config {

    val history = ArrayList<Int>()
    /**
     * Returns the entry before the last one, or -1 when there are fewer than two entries. For
     * example, [3, 5, 7] gives 5.
     */
    val lastHistoryItem: Int
        get() = if (history.lastIndex > 0) history.get(history.lastIndex - 1) else -1
    var pushEnabled = false // 채용공고 알림 설정
    var cidParam: String = ""       // 쿠키의 CID 값
        // 비어 있으면 쿠키에서 읽어 Core 에도 넘긴다
        get() {
            // While the value stays empty, every read repeats the cookie lookup and pushes the
            // result to Core again.
            if (field.isEmpty()) {
                field = AppUtils.getCookieValue("${"cid".uppercase()}=", false)
                com.pelnono.android.library.core.Core.cid = field
            }
            return field
        }
        private set
    var resumedActivityHash = 0     // 앞에 보이는 화면의 hashCode
    var initializedWindowHash = 0    // 마지막으로 초기화한 화면의 hashCode
    var chatApplyRoomNo = 0    // 열려 있는 지원 채팅방 번호
    var lifecycleState = Lifecycle.State.INITIALIZED.ordinal    // App 라이프 사이클 상태
    var tracking = true    // 트래킹 사용 여부
    var appVersion: String = "5.5.57"       // App 버전명
    var nativeDetail  = true        // 네이티브 디테일 사용 여부
    val nativeSearch = true         // 네이티브 검색 사용 여부
    var nativeLogin = true          // 네이티브 로그인 사용 여부
    var nativeBizHome = true          // 네이티브 비즈 home 사용 여부
    var bizLogin = "Y"              // Biz 로그인 여부
    var deviceId = "" // 기기 ID
        private set
    var baseUrl: String = getBaseUrl(true)
    var chatBotJobUse = "Y"        // 채팅으로 공고찾기 사용 여부

    // callers read the flags above under these names
    val isTracking get() = tracking
    val isNativeDetail get() = nativeDetail
    val isNativeSearch get() = nativeSearch
    val isNativeLogin get() = nativeLogin
    val isNativeBizHome get() = nativeBizHome
    val mbizLogin get() = bizLogin

    // App 초기화
    fun initialize(context: Context) {
        // Any failure during setup is swallowed, so deviceId keeps its previous value (empty at
        // start).
        runCatching {
            com.pelnono.android.library.core.Core.setup(context, "ALBA")
            // the HTTP engine's user agent and default headers
            com.pelnono.android.library.core.provider.ApiProvider.initialize(context)
            com.pelnono.android.library.core.utils.DPIUtil.initMetrics(context)

            // DeviceId 셋팅
            deviceId = com.pelnono.android.library.core.utils.DeviceUtil.getAndroidId(context)
        }
    }

    /**
     * Keys must match saveState exactly, including "deviceid" and "isNativeDetail". Defaults apply
     * when a key is absent.
     */
    fun restoreState(savedInstanceState: Bundle) {
        bizLogin = savedInstanceState.getString("bizLogin", "Y")
        deviceId = savedInstanceState.getString("deviceid", "")
        chatBotJobUse = savedInstanceState.getString("chatBotJobUse", "")
        nativeBizHome = savedInstanceState.getBoolean("nativeBizHome", true)
        nativeLogin = savedInstanceState.getBoolean("nativeLogin", true)
        nativeDetail = savedInstanceState.getBoolean("isNativeDetail", true)
    }

    /**
     * Only these six values survive a state save. Counters, history, cidParam and the other flags
     * are not stored.
     */
    fun saveState(outState: Bundle) {
        outState.putString("bizLogin", bizLogin)
        outState.putString("deviceid", deviceId)
        outState.putString("chatBotJobUse", chatBotJobUse)
        outState.putBoolean("nativeBizHome", nativeBizHome)
        outState.putBoolean("nativeLogin", nativeLogin)
        outState.putBoolean("isNativeDetail", nativeDetail)
    }



}
