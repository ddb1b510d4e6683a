/*
 * Wraps PushServiceRepository calls for push consent, per-item settings and smart-match items, and
 * after a successful change re-fetches the full push setting info through logout. That refresh
 * publishes the settings to a replaying shared flow, mirrors the agree_stat item into the Braze
 * user's subscription type, and passes every user and common item to ExternalSolutionTracker. Each
 * call returns the repository's Result unchanged, so callers get the server response while the
 * refresh runs inside the same coroutine first.
 */
package kr.co.draralia.webappalba.m.push

import android.content.Context
import com.braze.Braze
import com.braze.enums.NotificationSubscriptionType
import com.pelnono.android.library.core.utils.UIUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponseDeviceInfoUpdate
import kr.co.draralia.webappalba.m.response.ResponsePushItemStat
import kr.co.draralia.webappalba.m.response.ResponsePushSettingDataInfo
import kr.co.draralia.webappalba.m.response.ResponsePushSmartMainUpdate
import kr.co.draralia.webappalba.m.response.ResponseSimple
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker
import kr.co.draralia.webappalba.m.utils.isTrue
import kr.co.draralia.webappalba.m.utils.isYes
import kr.co.draralia.webappalba.m.widget.AppToast

class PushServiceDelegate(
    private val context: Context,
    private val pushServiceRepository: PushServiceRepository,
    private val externalSolutionTracker: ExternalSolutionTracker,
) : PushService {

    /**
     * With replay = 1, a collector that subscribes late still receives the last emitted settings,
     * and tryEmit never suspends the caller.
     */
    private val infoFlow = MutableSharedFlow<ResponsePushSettingDataInfo>(replay = 1, extraBufferCapacity = 1)
    private val sharedFlow = infoFlow.asSharedFlow()

    // Mirrors the "agree_stat" push setting into the Braze user's subscription type.
    private fun syncBrazeEvent(response: ResponsePushSettingDataInfo) {
        val stat = response.push.common.items.find { it.code == "agree_stat" }

        // A missing agree_stat item or a null codevalue is treated as an empty string before the
        // isYes check.
        val agreeStat = if ((stat?.codevalue ?: "").isYes()) {
            NotificationSubscriptionType.OPTED_IN
        } else {
            NotificationSubscriptionType.UNSUBSCRIBED
        }
        // When there is no current Braze user the safe call yields null, not false, so only an
        // explicit false from Braze is recorded to Crashlytics.
        Braze.getInstance(context).currentUser?.setPushNotificationSubscriptionType(agreeStat).let {
            if (it == false) {
                FirebaseCrashlytics.getInstance().recordException(IllegalAccessException("Braze event result = $it"))
            }
        }
    }

    /**
     * Read once from the repository when the delegate is constructed.
     */
    override var token: String = pushServiceRepository.getToken()
        private set

    private fun trackPushSettings(info: ResponsePushSettingDataInfo) {
        // User items are forwarded before common items, each with its own value and tracking
        // action.
        info.push.user.items.forEach {
            ExternalSolutionTracker.setPushOption(context, it.codevalue, it.trackingaction)
        }
        info.push.common.items.forEach {
            ExternalSolutionTracker.setPushOption(context, it.codevalue, it.trackingaction)
        }
    }

    override suspend fun setAgreement(agreeYN: String): Result<ResponseSimple> {
        val agreeResultResponse = pushServiceRepository.postPushEventAgree(agreeYN)
        // The settings refresh and the toast happen only when the server's result flag is true.
        agreeResultResponse.onSuccess { response ->
            if (response.result.isTrue()) {
                logout()
                // The toast text is picked by the requested agreement, and the current time is
                // formatted into it as yyyy-MM-dd HH:mm:ss.
                context.getString(if (agreeYN.isYes()) R.string.toast_notification_agree else R.string.toast_notification_unagree, UIUtil.formatNow("yyyy-MM-dd HH:mm:ss")).also { message ->
                    AppToast.showShortToast(context, message)
                }
            }
        }
        return agreeResultResponse
    }

    /**
     * The key and value are sent as a map under set_key and set_value.
     */
    override suspend fun saveSetting(key: String, value: String): Result<ResponsePushItemStat> = pushServiceRepository.updateSubItemState(
        mapOf("set_key" to key, "set_value" to value)
    ).onSuccess { response ->
        if (response.result.isTrue()) {
            logout()
        }
    }

    /**
     * Despite its name, this re-fetches push settings. On a true result it emits them before
     * syncing Braze and tracking.
     */
    override suspend fun logout(): Result<ResponsePushSettingDataInfo> = pushServiceRepository.fetchPushSettingInfo().onSuccess { response ->
        if (response.result.isTrue()) {
            infoFlow.tryEmit(response)
            syncBrazeEvent(response)
            trackPushSettings(response)
        }
    }

    override suspend fun deleteItem(sort: String, idx: String): Result<ResponsePushSmartMainUpdate> = pushServiceRepository.smartMatchMainUpdate(sort, idx).onSuccess { response ->
        if (response.result.isTrue()) {
            logout()
        }
    }

    /**
     * The refresh runs on any successful fetch, without checking a result flag.
     */
    override suspend fun fetchUserInfo(): Result<ResponseDeviceInfoUpdate> {
        val ret = pushServiceRepository.fetchPushInfo()
        ret.onSuccess {
            logout()
        }
        return ret
    }

    override fun observeMessages(): SharedFlow<ResponsePushSettingDataInfo> = sharedFlow

    companion object
}
