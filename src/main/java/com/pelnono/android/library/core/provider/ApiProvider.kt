/*
 * Describes one HTTP request and delivers its outcome. Subclasses supply the url, method, headers,
 * data object, params class, form params, extra data and response class, which callers read
 * through the public getters and buildParams. Results come back through onResponseBody,
 * onRequestFailed, deserializeBody or failWith. Each of these fires the one-shot callback at most
 * once and then clears it. Success and failure reach the callback target by reflection, which
 * calls the method that the response class's ResponseFields annotation names, either on the main
 * looper or on the calling thread.
 */
package com.pelnono.android.library.core.provider

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback
import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.http.ServerSetting
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.ClassUtil
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil
import com.google.gson.JsonSyntaxException
import java.net.URLEncoder

abstract class ApiProvider {

    /**
     * Object whose success or fail method is looked up by reflection. It is read again when a
     * posted delivery runs, so changing it before then redirects or drops that delivery.
     */
    private var callbackTarget: Any? = null
    /**
     * One-shot: every path that fires it sets it back to null afterwards.
     */
    private var callback: ValueCallback<ApiProvider>? = null
    private var handler: Handler? = null

    companion object {
        /**
         * Must run before getDefaultHeader or getUserAgent, whose lateinit values otherwise throw.
         */
        fun initialize(applicationContext: Context) {
            ProviderInfo.initialize(applicationContext)
        }
    }

    open fun getProviderName() = "okhttp"
    open fun isUiLooper() = true
    open fun isDeserialize() = true
    open fun getConnectTimeout() = 15000
    open fun getReadTimeout() = 15000
    open fun getWriteTimeout() = 15000
    open fun isSetReferer() = false
    open fun isSetCookie() = false
    open fun isSynchronous() = false

    fun getDefaultHeader() = ProviderInfo.defaultHeader
    fun getUserAgent() = ProviderInfo.userAgent

    fun getRequestMethod() = getMethod()
    fun getRequestUrl() = ServerSetting.route(getUrl())
    fun getHeaders() = getHeaderMap()
    fun shouldEncodeUrl() = isEncodeUrl()

    /**
     * What the controllers send beside the params (headers; an upload's parts); none by default.
     * The extra data is not sent: it only rides back on the response.
     */
    open fun getExtras(): Map<String, String> = emptyMap()

    fun setCallbackTarget(receiver: Any?) {
        callbackTarget = receiver
    }

    fun setCallback(callBack: ValueCallback<ApiProvider>) {
        callback = callBack
    }

    /**
     * Each name from collectParamNames is read as a public field of getData(), and only String
     * values are kept. For example, name "q" with data.q = "a b" gives q=a+b when encoding is
     * true. Form params are added last, so they replace data fields with the same key.
     */
    fun buildParams(encoding: Boolean): HashMap<String, String> {
        val params: HashMap<String, String> = hashMapOf()
        getData()?.let { data ->
            collectParamNames().forEach { property ->
                (DataUtil.getPublicFieldValue(data, property) as? String)?.let { value ->
                    try {
                        var value = value
                        if (encoding)
                            value = URLEncoder.encode(value, "UTF-8")
                        params[property] = value
                    } catch (e: Throwable) {
                    }
                }
            }
        }
        params.putAll(getFormParams())
        return params
    }

    /**
     * Fires and clears the callback if one is set; either way it returns a failure carrying the
     * exception.
     */
    fun failWith(exception: Throwable) = callback?.run {
        onReceiveValue(this@ApiProvider)
        this@ApiProvider.callback = null
        Result.failure<Nothing>(exception)
    } ?: Result.failure(exception)

    @Synchronized
    fun onRequestFailed(url: String, throwable: Throwable) {
        // Needs a non-null response class with a no-argument constructor; the empty instance only
        // carries the error and extra data.
        val response = getResponseClass()!!.getDeclaredConstructor().newInstance() as Response
        try {
            if (DLog.isDebug()) {
                DLog.log("Core", "requestedClass : url = $url")
                DLog.log("Core", "requestedClass : Throwable = $throwable")
            }
            response.throwable = throwable
            // The url is put into the very map getExtraData returns, so a provider that returns
            // its own map keeps it afterwards.
            response.putExtraData(getExtraData().apply { put("url", url) })
        } catch (throwable: Throwable) {
        }
        callback?.onReceiveValue(this)
        this@ApiProvider.callback = null
        // Only a response class annotated with ResponseFields reaches the target, through the
        // method named by its fail value.
        callbackTarget?.let { target ->
            response.javaClass.getAnnotation(ResponseFields::class.java)?.run {
                dispatchCallback(target.javaClass, response, fail)
            }
        }
    }

    @Synchronized
    fun onResponseBody(url: String, body: String) {
        var runtime = false
        // Any error while parsing or dispatching becomes a failure carrying the url and raw body.
        // onRequestFailed then fires and clears the callback, so the call below finds it null.
        try {
            val response = DataUtil.fromJson(body, getResponseClass()!!) as Response
            response.originJson = body
            dispatchSuccess(response)
        } catch (e: Throwable) {
            runtime = true
        }
        if (runtime)
            onRequestFailed(url, JsonSyntaxException("url=$url;$body"))

        callback?.onReceiveValue(this)
        this@ApiProvider.callback = null
    }

    @Synchronized
    fun deserializeBody(body: String): Result<Any?> {
        // The callback fires before parsing, so it cannot tell whether deserialization succeeded.
        callback?.onReceiveValue(this)
        this@ApiProvider.callback = null
        return try {
            if (isDeserialize()) {
                val response = DataUtil.fromJson(body, getResponseClass()!!) as Response
                response.originJson = body
                response.putExtraData(getExtraData())
                Result.success(response)
            } else {
                val response = getResponseClass()!!.getDeclaredConstructor().newInstance() as Response
                response.originJson = body
                response.putExtraData(getExtraData())
                Result.success(response)
            }
        } catch (e: Exception) {
            DLog.log("Core", "Deserialize  Exception : $e")
            Result.failure(e)
        }
    }

    // Runs the callback on the main looper when the provider asks for it.
    private fun dispatchCallback(classOf: Class<*>, resData: Response, target: String) {
        if (isUiLooper()) {
            (handler ?: Handler(Looper.getMainLooper())).post {
                invokeOnProvider(this@ApiProvider, classOf, resData, target)
            }
        } else {
            // Otherwise the method runs on whatever thread reported the result.
            invokeCallbackMethod(classOf, resData, target)
        }
    }

    private fun invokeOnProvider(provider: ApiProvider, classOf: Class<*>, response: Response, target: String) {
        provider.invokeCallbackMethod(classOf, response, target)
    }

    // Reflectively calls the method named by the response annotation on the callback target.
    @Synchronized
    private fun invokeCallbackMethod(classOf: Class<*>, resData: Response, target: String) {
        try {
            // Reads callbackTarget at run time, while classOf was captured at dispatch.
            if (callbackTarget != null) {
                ClassUtil.getMethod(classOf, target,
                        Response::class.java)?.run {
                    isAccessible = true
                    invoke(callbackTarget, resData)
                    // Any exception, including one thrown by the invoked method itself, falls
                    // through to the log below as if the method were missing.
                    return
                }
            }
        } catch (e: Throwable) {
        }
        DLog.log("Core", "Can not find $target method  in ${classOf.name}")
    }

    private fun dispatchSuccess(data: Response) {
        callbackTarget?.let { target ->
            data.javaClass.getAnnotation(ResponseFields::class.java)?.run {
                // Extra data is merged only when delivery will happen: a target is set and the
                // response class carries ResponseFields.
                data.putExtraData(getExtraData())
                dispatchCallback(target.javaClass, data, success)
            }
        }
    }

    private fun collectParamNames(): ArrayList<String> {
        val params: ArrayList<String> = ArrayList()
        try {
            getParamsClass()?.run {
                // Passing the Class object as receiver only works for static fields; an instance
                // field throws and ends collection, returning the names gathered so far.
                ClassUtil.getSerializableFields(this).forEach { field ->
                    (field[this] as? String)?.let { params.add(it) }
                }
            }
        } catch (throwable: Throwable) {
        }
        return params
    }

    protected abstract fun getHeaderMap(): HashMap<String, String>
    protected abstract fun isEncodeUrl(): Boolean
    protected abstract fun getMethod(): String
    protected abstract fun getUrl(): String
    protected abstract fun getData(): Any?
    protected abstract fun getParamsClass(): Class<*>?
    protected abstract fun getFormParams(): HashMap<String, String>
    protected abstract fun getExtraData(): HashMap<String, Any>
    /**
     * Must be non-null whenever a result is reported, since every result path applies !! to it.
     */
    protected abstract fun getResponseClass(): Class<*>?
}
