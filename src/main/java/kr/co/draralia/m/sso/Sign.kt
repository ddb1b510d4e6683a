/*
 * Process-wide holder of the sign-in configuration and services; the loaders and OpenCore receive
 * it as their first argument. initialize must run before anything else reads it: it fills every
 * lateinit field from the context and option map, builds the preference store and API data source,
 * and wires a shared flow of the signed-in user type. Reading any of those fields, or
 * preferenceValue, earlier throws UninitializedPropertyAccessException.
 */
package kr.co.draralia.m.sso

import android.content.Context
import android.os.Bundle
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.utils.CoreAppUtil
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kr.co.draralia.m.sso.core.OpenCore
import kr.co.draralia.m.sso.core.SignedInfoImpl
import kr.co.draralia.m.sso.loader.AbsRequestLoader
import kr.co.draralia.m.sso.loader.RequestApiLoader
import kr.co.draralia.m.sso.loader.RequestSNSLoader
import kr.co.draralia.m.sso.loader.RequestWebLoader
import kr.co.draralia.m.sso.net.Domain
import kr.co.draralia.m.sso.net.SignApiDataSource
import kr.co.draralia.m.sso.net.SignApiDataSourceImpl
import kr.co.draralia.m.sso.request.RequestLoader
import kr.co.draralia.m.sso.request.SignedInfo
import kr.co.draralia.m.sso.share.SSOPreference
import kr.co.draralia.m.sso.share.SSOPreferenceImpl

object Sign {
    lateinit var appName: String
    lateinit var appVersion: String

    lateinit var applicationContext: Context

    lateinit var cookieName: String

    internal lateinit var preference: SSOPreference

    internal lateinit var signApiDataSource: SignApiDataSource

    lateinit var signedTypeFlow: Flow<String>

    lateinit var signedInfo: SignedInfo
        private set

    val preferenceValue: String get() = preference.signType

    @JvmStatic
    fun initialize(
        context: Context,
        map: Map<String, Any>,
        applicationScope: CoroutineScope
    ) {
        this.applicationContext = context
        // A missing key yields an empty string; a present value that is not a String makes the
        // cast throw ClassCastException and stops initialization part way.
        this.appName = map.getOrDefault("service_name", "") as String
        this.appVersion = CoreAppUtil.getVersionName(context) ?: ""

        this.cookieName = map.getOrDefault("cook_name", "") as String
        Domain.updateDomains(map)
        this.preference = SSOPreferenceImpl(context)
        this.signApiDataSource = SignApiDataSourceImpl(HttpHandler.instance, Dispatchers.IO)

        // This one instance backs both signedTypeFlow and signedInfo; the flow starts at an empty
        // string, and collection of its two sources stops 5 seconds after the last subscriber
        // leaves and resumes with the next one.
        val signedInfoImpl = SignedInfoImpl(context)
        // User type, falling back to the brand's type when the user has none
        combine(
            signedInfoImpl.getUserInfo(), signedInfoImpl.getBrandInfo()
        ) { userInfo, brandInfo ->
            userInfo.utype.ifEmpty { brandInfo.utype }
        }.stateIn(
            applicationScope,
            SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000),
            ""
        ).also { flow ->
            this.signedTypeFlow = flow
        }
        this.signedInfo = signedInfoImpl
    }

    fun createSnsRequestLoader(url: String): RequestLoader {
        return RequestSNSLoader.getOrCreate(this, url)
    }

    fun createWebRequestLoader(url: String): AbsRequestLoader {
        return RequestWebLoader.getOrCreate(this, url)
    }

    /**
     * Unlike the SNS and web factories, which go through getOrCreate, the API loader comes from
     * obtain.
     */
    fun createApiRequestLoader(url: String): RequestLoader {
        return RequestApiLoader.obtain(this, url)
    }

    fun createOpenCore(context: Context, target: Any?) = OpenCore(this, context, target)

    /**
     * The listener interfaces extend Serializable so an implementation can travel in a Bundle or
     * Intent as a Serializable extra.
     */
    interface OnCloseListener : Serializable {
        fun onClose()
    }

    interface OnWebViewListener : Serializable {
        fun onWebViewEvent(params: Bundle)
    }

    interface OnFinishSSO : Serializable {
        fun finishSSO()
    }

    interface OnSSOListener : Serializable {
        fun onSuccess(params: Bundle?)
        fun onError(params: Bundle?)
        fun onSyncCompleted(params: Bundle?)
    }

    /**
     * Ignores context and returns this same object; JvmStatic lets Java call it as
     * Sign.getInstance(context).
     */
    @JvmStatic
    fun getInstance(context: Context): Sign {
        return this
    }
}
