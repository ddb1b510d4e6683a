/*
 * Builds request parameters for push-notification server calls and sends each one through
 * ServerApiDataSource.fetch, naming the endpoint by a HttpHandlers class name. Three calls add a
 * userid made by SeedSecurity-encrypting "providerCode_storeCode", but only when the signed user
 * type is "B" and both codes are non-empty. The registration token lives in preferences:
 * registerToken and updateToken store the token the server returns, and fetchPushInfo, updateToken
 * and getToken read it back. fetchFCMToken turns Firebase's callback-based token request into a
 * suspend call through FcmTokenListener.
 */
package kr.co.draralia.webappalba.m.push

import android.content.Context
import com.pelnono.android.library.core.security.SeedSecurity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import kr.co.draralia.webappalba.m.response.ResponseDeviceInfoUpdate
import kr.co.draralia.webappalba.m.response.ResponsePushItemStat
import kr.co.draralia.webappalba.m.response.ResponsePushSettingDataInfo
import kr.co.draralia.webappalba.m.response.ResponsePushSmartMainUpdate
import kr.co.draralia.webappalba.m.response.ResponseSimple
import kr.co.draralia.webappalba.m.response.ResponseToken
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.sign.SignDataSource

/**
 * Push endpoints plus the cached FCM token; PreferenceDelegate is delegated so that `getPreferences()`
 * resolves to the injected delegate.
 */
class PushServiceRepositoryImpl(
    private val context: Context,
    signedSource: SignDataSource,
    private val preferenceDelegate: PreferenceDelegate,
    private val serverApiDataSource: ServerApiDataSource
) : PushServiceRepository, PreferenceDelegate by preferenceDelegate {

    /**
     * Source of signedInfo, whose user type and codes decide whether a userid is added.
     */
    private val signDataSource = signedSource

    /**
     * Sends the given agree value as agree_stat and returns the fetch Result unchanged.
     */
    override suspend fun postPushEventAgree(agree: String): Result<ResponseSimple> {
        val handlerClassName = HttpHandlers.PushEventAgreement::class.java.name
        val params = HttpParams.getInstance(context, null).apply {
            this.agree_stat = agree
        }
        return serverApiDataSource.fetch<ResponseSimple>(handlerClassName, params)
    }

    override suspend fun fetchPushInfo(): Result<ResponseDeviceInfoUpdate> {
        // Clears HttpParams before getInstance; of the methods here, only this one does so.
        HttpParams.clear()

        val params = HttpParams.getInstance(context, null).apply {
            this.cid = Config.cidParam
            // The token comes from preferences, so it is whatever registerToken or updateToken
            // last saved.
            this.token = getPreferences().getSavedRegisterToken()
        }

        signDataSource.signedInfo.let { signedInfo ->
            val signedCheck = signedInfo.userType
            // With providerCode "P1" and storeCode "S2", the value "P1_S2" is encrypted and sent
            // as userid. Any other user type, or an empty code, leaves userid unset.
            if (signedCheck == "B" && signedInfo.providerCode.isNotEmpty() && signedInfo.storeCode.isNotEmpty()) {
                val finval = signedInfo.providerCode + "_" + signedInfo.storeCode
                val seedCryptoKey = SeedSecurity.encrypt(finval)
                params.userid = seedCryptoKey
            }
        }

        val handlerClassName = HttpHandlers.PushDeviceInfoUpdate::class.java.name
        return serverApiDataSource.fetch<ResponseDeviceInfoUpdate>(handlerClassName, params)
    }

    override suspend fun fetchPushSettingInfo(): Result<ResponsePushSettingDataInfo> {
        val signedInfo = signDataSource.signedInfo

        val params = HttpParams.getInstance(context, null).apply {
            val signedCheck = signedInfo.userType
            if (signedCheck == "B" && signedInfo.providerCode.isNotEmpty() && signedInfo.storeCode.isNotEmpty()) {
                val finval = signedInfo.providerCode + "_" + signedInfo.storeCode
                // initialize() runs first and its return value is ignored by let, so the encrypted
                // string becomes the key.
                val seedCryptoKey = SeedSecurity.initialize().let {
                    SeedSecurity.encrypt(finval)
                }
                userid = seedCryptoKey
            }
        }

        val handlerClassName = HttpHandlers.PushSettingDataInfo::class.java.name
        return serverApiDataSource.fetch<ResponsePushSettingDataInfo>(handlerClassName, params)
    }

    /**
     * Suspends until Firebase's token task completes and FcmTokenListener resumes the coroutine
     * with a Result.
     */
    override suspend fun fetchFCMToken(): Result<String> = suspendCancellableCoroutine { continuation ->
        FirebaseMessaging.getInstance().token.
        addOnCompleteListener(FcmTokenListener(continuation))
    }

    override suspend fun updateSubItemState(map: Map<String, String>): Result<ResponsePushItemStat> {
        val signedInfo = signDataSource.signedInfo

        val params = HttpParams.getInstance(context, null).apply {
            val signedCheck = signedInfo.userType
            if (signedCheck == "B" && signedInfo.providerCode.isNotEmpty() && signedInfo.storeCode.isNotEmpty()) {
                val finval = signedInfo.providerCode + "_" + signedInfo.storeCode
                val seedCryptoKey = SeedSecurity.initialize().let {
                    SeedSecurity.encrypt(finval)
                }
                userid = seedCryptoKey
            }

            // A missing key in the map is sent as an empty string instead of failing.
            this.set_key = map.getOrDefault("set_key", "")
            this.set_value = map.getOrDefault("set_value", "")
        }

        val handlerClassName = HttpHandlers.PushSettingItemStateProc::class.java.name
        // Besides the params, the whole map is also passed to fetch as a third argument.
        return serverApiDataSource.fetch<ResponsePushItemStat>(handlerClassName, params, map)
    }

    override suspend fun updateToken(token: String) {
        val handlerClassName = HttpHandlers.TokenUpdate::class.java.name
        val params = HttpParams.getInstance(context, null).apply {
            // The currently stored token is sent as prev_token alongside the new token.
            this.prev_token = getPreferences().getSavedRegisterToken()
            this.token = token
            this.cid = Config.cidParam
        }

        val result = serverApiDataSource.fetch<ResponseToken>(handlerClassName, params)
        // The saved token changes only when fetch succeeds, result is "true" and the returned
        // token is non-empty. Otherwise the stored token stays as it was, and because this method
        // returns Unit the caller is not told about the failure.
        if (result.isSuccess) {
            val value = result.getOrThrow()
            if (value.result == "true" && value.token.isNotEmpty()) {
                preferenceDelegate.getPreferences().setSavedRegisterToken(value.token)
            }
        }
    }

    override suspend fun smartMatchMainUpdate(sort: String, idx: String): Result<ResponsePushSmartMainUpdate> {
        val handlerClassName = HttpHandlers.PushSmartSettingMainUpdate::class.java.name
        val params = HttpParams.getInstance(context, null).apply {
            this.sort = sort
            this.idx = idx
        }

        return serverApiDataSource.fetch<ResponsePushSmartMainUpdate>(handlerClassName, params)
    }

    /**
     * Reads the stored token without any network call, so it returns whatever registerToken or
     * updateToken last saved.
     */
    override fun getToken(): String = getPreferences().getSavedRegisterToken()

    override suspend fun registerToken(token: String) {
        val handlerClassName = HttpHandlers.SyncTokenRegister::class.java.name
        val params = HttpParams.getInstance(context, null).apply {
            this.token = token
            this.cid = Config.cidParam
        }

        // Follows the same saving rule as updateToken, and the token saved is the one the server
        // returned, not the argument.
        val result = serverApiDataSource.fetch<ResponseToken>(handlerClassName, params)
        if (result.isSuccess) {
            val value = result.getOrThrow()
            if (value.result == "true" && value.token.isNotEmpty()) {
                preferenceDelegate.getPreferences().setSavedRegisterToken(value.token)
            }
        }
    }

    // Delivers the FCM token as a Result; a failure is wrapped instead of thrown.
    private class FcmTokenListener(
        private val continuation: CancellableContinuation<Result<String>>
    ) : OnCompleteListener<String> {

        /**
         * Success needs both isSuccessful and a non-null result. In every other case the coroutine
         * resumes with a failure Result carrying "FCM Token Error", so fetchFCMToken returns the
         * error instead of throwing it.
         */
        override fun onComplete(task: Task<String>) {
            if (task.isSuccessful && task.result != null) {
                continuation.resume(Result.success(task.result))
            } else {
                continuation.resume(Result.failure(Throwable("FCM Token Error")))
            }
        }

    }
}
