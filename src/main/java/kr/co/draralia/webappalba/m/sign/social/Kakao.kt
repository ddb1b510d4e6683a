/*
 * Runs a Kakao login with UserApiClient, preferring the KakaoTalk app and falling back to Kakao
 * account login, then reads the signed-in user with me and delivers a flat string map. A user
 * cancel is reported as CANCEL with no fallback; other failures retry via account login or end as
 * ERROR. Non-success outcomes go through sendResult, and like success they reach the caller only
 * when the context implements ValueCallback. The token from login is not passed on; fetchProfile
 * asks the SDK for the current user.
 */
package kr.co.draralia.webappalba.m.sign.social

import android.content.Context
import android.webkit.ValueCallback
import com.pelnono.android.library.core.utils.DLog
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.common.util.Utility
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.model.Gender

class Kakao(private val context: Context) : Social, Login {

    override fun login() {
        DLog.debug("Sign", "kakao = " + Utility.getKeyHash(context))

        if (UserApiClient.instance.isKakaoTalkLoginAvailable(context)) {
            UserApiClient.instance.loginWithKakaoTalk(context) { token, error ->
                if (error != null) {
                    error.printStackTrace()
                    // A cancel inside KakaoTalk stops here; any other app error retries once with
                    // account login.
                    if (error is ClientError && error.reason == ClientErrorCause.Cancelled) {
                        sendResult(Login.RESULT.CANCEL)
                    } else {
                        UserApiClient.instance.loginWithKakaoAccount(context) { accessToken, retryError ->
                            if (retryError != null) {
                                retryError.printStackTrace()
                                sendResult(Login.RESULT.ERROR)
                            } else if (accessToken != null) {
                                fetchProfile()
                            } else {
                                sendResult(Login.RESULT.ERROR)
                            }
                        }
                    }
                } else if (token != null) {
                    fetchProfile()
                }
            }
        }
        else {
            UserApiClient.instance.loginWithKakaoAccount(context) { token, error ->
                if (error != null) {
                    error.printStackTrace()
                    sendResult(if (error is ClientError && error.reason == ClientErrorCause.Cancelled) Login.RESULT.CANCEL else Login.RESULT.ERROR)
                } else if (token != null) {
                    fetchProfile()
                }
            }
        }
    }

    override fun fetchProfile(obj: Any?) {
        UserApiClient.instance.me { user, error ->
            if (error != null) {
                error.printStackTrace()
                sendResult(Login.RESULT.ERROR)
            } else user?.also {
                val convertMap = hashMapOf(
                    "site" to "KAKAO",
                    "snscode" to "K",
                    "snsyn" to "Y",
                    "gourl" to "",
                    "keep" to "Y",
                    "adultcert" to "",
                    "profile" to ""
                )
                convertMap["result"] = Login.RESULT.SUCCESS.name
                convertMap["userid"] = user.id.toString()
                convertMap["usernm"] = user.kakaoAccount?.name ?: ""
                convertMap["gender"] = when (user.kakaoAccount?.gender) {
                    Gender.FEMALE -> "F"
                    Gender.MALE -> "M"
                    else -> ""
                }
                convertMap["email"] = user.kakaoAccount?.email ?: ""
                // Example: birthyear "1990" and birthday "0725" give month "07.25" and birth
                // "1990.07.25"; if both are missing, birth is just ".".
                val year = user.kakaoAccount?.birthyear ?:""
                // birthday comes as MMDD
                val month = user.kakaoAccount?.birthday?.let { birthday ->
                    if (birthday.length >= 4) "${birthday.substring(0, 2)}.${birthday.substring(2, 4)}" else ""
                } ?: ""
                convertMap["birth"] = "$year.$month"
                convertMap["picture"] = user.kakaoAccount?.profile?.profileImageUrl ?: ""

                convertMap["action"] = "LOGIN"
                convertMap["LOGIN_TYPE"] = Login.TYPE.KAKAO.name
                if (context is ValueCallback<*>) (context as ValueCallback<HashMap<String, String>>).onReceiveValue(convertMap)
            }
        }
    }

    /**
     * Tells the caller a login ended without a profile. Delivered only when context implements
     * ValueCallback.
     */
    private fun sendResult(result: Login.RESULT) {
        if (context is ValueCallback<*>) (context as ValueCallback<HashMap<String?, String?>>).onReceiveValue(hashMapOf("result" to result.name, "site" to Login.TYPE.KAKAO.name))
    }

    override fun signOut() {
        // Logout errors are only printed; no result is sent to the caller.
        UserApiClient.instance.logout { error ->
            error?.also {
                error.printStackTrace()
            }
        }
    }
}
