/*
 * Brings launcher-related operations together over the sign, tracking, push, preference and menu
 * dependencies. Most methods pass a call straight through to LauncherServiceRepository,
 * PushServiceRepository or MenuRepository. Several values are fixed when the object is built,
 * while backgroundColor, image and isPushEnabled ask their source again on each access.
 */
package kr.co.draralia.webappalba.m.launcher

import android.graphics.Bitmap
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.menu.MenuRepository
import kr.co.draralia.webappalba.m.push.PushServiceRepository
import kr.co.draralia.webappalba.m.response.ResponseJobMenuList
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.shared.PreferencePicker
import kr.co.draralia.webappalba.m.sign.SignManager
import kr.co.draralia.webappalba.m.sign.SignService
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase

class LauncherService(
    sign: SignManager,
    val signService: SignService,
    tracking: AppTrackingUseCase,
    private val launcherRepository: LauncherServiceRepository,
    private val pushServiceRepository: PushServiceRepository,
    private val preferenceDelegate: PreferenceDelegate,
    private val menuRepository: MenuRepository
) {

    /**
     * The sign constructor parameter is exposed only through this property, and tracking likewise
     * through appTrackingUseCase.
     */
    val signManager: SignManager = sign

    val appTrackingUseCase: AppTrackingUseCase = tracking

    val preferencePicker: PreferencePicker = preferenceDelegate.getPreferences().picker

    /**
     * The token is read once at construction. A later fetchFcmToken call does not change this
     * value.
     */
    val token: String = pushServiceRepository.getToken()

    /**
     * This holds the same preferences object that preferencePicker was taken from, captured once
     * at construction.
     */
    val albaSharedPref: AlbaSharedPref = preferenceDelegate.getPreferences()


    // region SignModule - fetch할 때 쓰이는 함수

    suspend fun fetchFcmToken() = pushServiceRepository.fetchFCMToken()

    // endregion

    // region Launcher

    val backgroundColor: Int
        get() = launcherRepository.getBackgroundColor()

    /**
     * The first run is registered only while the repository reports that registration is needed.
     */
    suspend fun registerIfNeeded() {
        if (launcherRepository.needsRegistration()) {
            launcherRepository.fetchFirstRun()
        }
    }

    /**
     * A CID is registered only when the config has none. The result of fetchCID is not used.
     */
    suspend fun fetchSetCid() {
        if (Config.cidParam.isNotEmpty()) {
            return
        }

        launcherRepository.fetchCID<Any>()
    }

    suspend fun fetchLauncherData() {
        launcherRepository.fetchSplash()
    }

    suspend fun registerToken(token: String) {
        pushServiceRepository.registerToken(token)
    }

    suspend fun sendToken(token: String) {
        pushServiceRepository.updateToken(token)
    }

    val image: Bitmap?
        get() = launcherRepository.getImage()

    fun applyMenuList(response: ResponseJobMenuList) {
        menuRepository.saveMenuList(response)
    }

    /**
     * This reads and writes the push-permission visibility preference. It calls getPreferences on
     * each access rather than using albaSharedPref.
     */
    var isPushEnabled: Boolean
        get() = preferenceDelegate.getPreferences().isPushPermissionVisible()
        set(visible) {
            preferenceDelegate.getPreferences().setPushPermissionVisible(visible)
        }

    // endregion
}
