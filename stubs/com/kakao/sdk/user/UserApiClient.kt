// Stand-in for the Kakao SDK's UserApiClient (com.kakao.sdk.user), which no registry serves: the Kakao sign-in
// service. No sign-in screen or account service is reachable here, so each sign-in answers, on the main thread,
// that the user cancelled (ClientError with ClientErrorCause.Cancelled); with no session, the profile request and
// the sign-out (logout) answer TokenNotFound.
package com.kakao.sdk.user

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.model.User

class UserApiClient private constructor() {
    /** True when the KakaoTalk app, which signs in for the Kakao account it holds, is installed. */
    fun isKakaoTalkLoginAvailable(context: Context): Boolean =
        try {
            context.packageManager.getPackageInfo(KAKAO_TALK_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    fun loginWithKakaoTalk(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(null, ClientError(ClientErrorCause.Cancelled)) }
    }

    fun loginWithKakaoAccount(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(null, ClientError(ClientErrorCause.Cancelled)) }
    }

    fun me(callback: (user: User?, error: Throwable?) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(null, ClientError(ClientErrorCause.TokenNotFound)) }
    }

    fun logout(callback: (error: Throwable?) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(ClientError(ClientErrorCause.TokenNotFound)) }
    }

    companion object {
        private const val KAKAO_TALK_PACKAGE = "com.kakao.talk"

        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
