/*
 * Runs a Facebook login through LoginManager, then a Graph "me" request, and turns the profile
 * into a flat string map for the caller. login reuses the current access token when it has not
 * expired and goes straight to fetchProfile; otherwise it starts an interactive login whose
 * callback sends success on to fetchProfile. Results reach the caller only when the context also
 * implements ValueCallback; cancel and error send a two-key map with result and site. The
 * callbackManager is shared state: login registers on it and onDestroy must unregister it.
 */
package kr.co.draralia.webappalba.m.sign.social

import android.content.Context
import android.webkit.ValueCallback
import androidx.fragment.app.FragmentActivity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.pelnono.android.library.core.utils.DLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.draralia.webappalba.m.utils.DateUtils
import kr.co.draralia.webappalba.m.widget.AppToast

class Facebook(val context: Context) : Social, Login {
    private val loginManager: LoginManager = LoginManager.getInstance()
    /**
     * One CallbackManager per instance, used both to start the login and to register and later
     * unregister the result callback.
     */
    private val callbackManager = CallbackManager.Factory.create()

    override fun login() {
        var accessToken = AccessToken.getCurrentAccessToken()

        // An expired token counts as absent, so it falls through to an interactive login instead
        // of calling the Graph API with it.
        accessToken = if (accessToken != null && accessToken.isExpired) null else accessToken
        if (accessToken != null) {
            fetchProfile(accessToken)
            return
        }

        // The cast requires the context to be a FragmentActivity; any other Context throws
        // ClassCastException here. Only public_profile and email read permissions are requested.
        loginManager.logInWithReadPermissions(context as FragmentActivity, callbackManager, listOf("public_profile", "email"))
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                DLog.debug("Sign", "onSuccess result=" + result.accessToken)
                fetchProfile(result.accessToken)
            }

            override fun onCancel() {
                DLog.debug("Sign", "onCancel")
                if (context is ValueCallback<*>) {
                    (context as ValueCallback<HashMap<String?, String?>>).onReceiveValue(
                        hashMapOf(
                            "result" to Login.RESULT.CANCEL.name,
                            "site" to Login.TYPE.FACEBOOK.name
                        )
                    )
                }
            }

            // Error path: shows a toast, reports ERROR to the caller and records the failure
            // message in Crashlytics.
            override fun onError(error: FacebookException) {
                DLog.debug("Sign", "onError")
                AppToast.showLongToast(context, "페이스북으로부터 인증정보를 가져오는데 실패하였습니다. 잠시 후 다시 시도해 주세요.")
                if (context is ValueCallback<*>) {
                    (context as ValueCallback<HashMap<String?, String?>>).onReceiveValue(
                        hashMapOf(
                            "result" to Login.RESULT.ERROR.name,
                            "site" to Login.TYPE.FACEBOOK.name
                        )
                    )
                }
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Facebook onError  " + error.message))
            }
        })
    }

    override fun onDestroy() {
        loginManager.unregisterCallback(callbackManager)
    }

    override fun signOut() {
        DLog.debug("Sign", "signOut")
        LoginManager.getInstance().logOut()
    }

    /**
     * obj must be an AccessToken; null or any other type fails at the cast. The request runs
     * asynchronously via executeAsync, so results arrive later in the lambda.
     */
    override fun fetchProfile(obj: Any?) {
        DLog.debug("Sign", "innerAction")
        val instance = this@Facebook
        GraphRequest.newMeRequest(obj as AccessToken) { jSONObject, graphResponse ->
            if (graphResponse != null && graphResponse.error != null) {
                AppToast.showShortToast(instance.context, graphResponse.error?.errorMessage ?: "")
                val errorContext = instance.context
                if (errorContext is ValueCallback<*>) {
                    (errorContext as ValueCallback<HashMap<String?, String?>>).onReceiveValue(
                        hashMapOf(
                            "result" to Login.RESULT.ERROR.name,
                            "site" to Login.TYPE.FACEBOOK.name
                        )
                    )
                }
                return@newMeRequest
            }

            // If there is no error but the JSON object is null, no callback is delivered at all.
            jSONObject?.also { response ->
                val convertMap = hashMapOf(
                    "site" to "FACEBOOK",
                    "snscode" to "F",
                    "snsyn" to "Y",
                    "gourl" to "",
                    "keep" to "Y",
                    "adultcert" to "",
                    "profile" to ""
                )

                convertMap["result"] = Login.RESULT.SUCCESS.name
                // Graph API field name to login parameter name
                val keys = mapOf(
                    "id" to "userid",
                    "name" to "usernm",
                    "gender" to "gender",
                    "email" to "email",
                    "birthday" to "birth",
                    "picture" to "picture"
                )

                // Only fields present in the response are copied, so a missing Graph field leaves
                // its login key out of the map entirely rather than set to an empty string.
                val filteredKeys = LinkedHashMap<String, String>()
                for ((key, value) in keys) {
                    if (response.has(key)) {
                        filteredKeys[key] = value
                    }
                }

                for ((key, value) in filteredKeys) {
                    // Birthday is reformatted, e.g. "07/25/1990" parses as MM/dd/yyyy and becomes
                    // "1990.07.25"; when parseDate returns null the value becomes "".
                    val result = if (value == "birth") {
                        val inputDate = response.getString(key) ?: ""
                        val date = DateUtils.parseDate("MM/dd/yyyy", inputDate)
                        date?.let { DateUtils.formatDate("yyyy.MM.dd", it) } ?: ""
                    } else {
                        // JSONObject.getString coerces non-string values, such as a nested object,
                        // to their string form.
                        response.getString(key) ?: ""
                    }
                    convertMap[value] = result
                }

                convertMap["action"] = "LOGIN"
                convertMap["LOGIN_TYPE"] = Login.TYPE.FACEBOOK.name
                val currentContext = instance.context
                // The success map goes out only if the context implements ValueCallback; otherwise
                // it is dropped.
                if (currentContext is ValueCallback<*>) {
                    (currentContext as ValueCallback<HashMap<String, String>>).onReceiveValue(convertMap)
                }
            }
        }.executeAsync()
    }

}
