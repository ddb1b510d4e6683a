/*
 * Configures an ApiProvider from a class named at construction. That class's HttpInfo annotation
 * supplies the method, provider name, timeouts and flags. Static String fields of that class,
 * named by the annotation, give the url, params class and response class. Headers, form params,
 * extra data and files are collected in mutable maps through the put methods before the request is
 * built. Without the annotation most settings fall back to ApiProvider defaults, but isUiLooper
 * and isEncodeUrl become false and the method is empty.
 */
package com.pelnono.android.library.core.provider

import com.pelnono.android.library.core.annotation.HttpInfo
import com.pelnono.android.library.core.utils.ClassUtil
import com.pelnono.android.library.core.utils.DataUtil

open class HttpProvider(httpInfo: String, private val data: Any?) : ApiProvider() {

    /**
     * Throws at construction if ClassUtil returns null for the given name.
     */
    private val annotatedClass: Class<*> = ClassUtil.loadClass(httpInfo)!!

    private val extraData: HashMap<String, Any> = hashMapOf()
    private val formParams: HashMap<String, String> = hashMapOf()
    private val headers: HashMap<String, String> = hashMapOf()
    private val files: HashMap<String, String> = hashMapOf()
    private var url: String = ""

    /**
     * Looked up again on every access; null when the class carries no HttpInfo.
     */
    private val httpInfo: HttpInfo?
        get() = if (annotatedClass.isAnnotationPresent(HttpInfo::class.java)) {
            annotatedClass.getAnnotation(HttpInfo::class.java)
        } else
            null

    /**
     * Reads the named static field of the annotated class as a class name and loads it. Any
     * exception, such as a non-String value, yields null.
     */
    private fun getClassByField(field: String): Class<*>? {
        try {
            val className = DataUtil.getStaticFieldValue(this.annotatedClass, field) as String
            return ClassUtil.loadClass(className)
        } catch (e: Exception) {
            return null
        }
    }


    /**
     * Values stored here come back on the Response through putExtraData rather than being sent as
     * params.
     */
    fun putExtra(key: String, data: Any) {
        extraData[key] = data
    }

    fun putHeader(key: String, value: String) {
        headers[key] = value
    }

    fun putFormParam(key: String, value: String) {
        formParams[key] = value
    }

    fun setDataField(field: String, value: String) {
        // Throws if the provider was built with null data. buildParams later reads this field when
        // its name is a listed param name.
        DataUtil.setPublicFieldValue(data!!, field, value)
    }

    // The names the app's callers use for the members above.
    fun setReceiver(receiver: Any?) = setCallbackTarget(receiver)
    fun setListener(receiver: Any?) = setCallbackTarget(receiver)
    fun setResponseListener(receiver: Any?) = setCallbackTarget(receiver)
    fun setResponseTarget(receiver: Any?) = setCallbackTarget(receiver)
    fun setTarget(receiver: Any?) = setCallbackTarget(receiver)
    /**
     * Overloads ApiProvider.setCallback: a ValueCallback<ApiProvider> argument selects the
     * one-shot callback, and any other object becomes the callback target.
     */
    fun setCallback(receiver: Any?) = setCallbackTarget(receiver)
    fun putExtraData(key: String, data: Any) = putExtra(key, data)
    fun putInt(key: String, value: Int) = putExtra(key, value)
    /**
     * A file path is kept twice: in extra data, so it returns on the response, and in files, which
     * getExtras exposes.
     */
    fun putFile(key: String, path: String) = putExtra(key, path).also { files[key] = path }
    fun putParam(key: String, value: String) = putFormParam(key, value)
    fun addParam(key: String, value: String) = putFormParam(key, value)
    fun putMapParamValue(key: String, value: String) = putFormParam(key, value)
    fun setFieldValue(field: String, value: String) = setDataField(field, value)

    /**
     * Defaults to false, not the base class's true, when the annotation is absent.
     */
    override fun isUiLooper(): Boolean {
        return httpInfo?.uiLooper ?: false

    }

    override fun getConnectTimeout(): Int {
        return httpInfo?.connectTimeout ?: super.getConnectTimeout()
    }

    /** The files an upload sends as parts. */
    override fun getExtras(): Map<String, String> = files

    override fun getExtraData(): HashMap<String, Any> {
        return this.extraData
    }

    override fun getHeaderMap(): HashMap<String, String> {
        return headers
    }

    override fun getFormParams(): HashMap<String, String> {
        return this.formParams
    }

    override fun getData(): Any? {
        return data
    }

    override fun getParamsClass(): Class<*>? {
        // The annotation's params value names the static field that holds the params class name.
        return httpInfo?.run { getClassByField(params) }
    }

    override fun getProviderName(): String {
        return httpInfo?.provider ?: super.getProviderName()
    }

    override fun getReadTimeout(): Int {
        return httpInfo?.readTimeout ?: super.getReadTimeout()
    }

    override fun getResponseClass(): Class<*>? {
        return httpInfo?.run { getClassByField(response) }
    }

    /**
     * Uses the static String field named by the annotation's url. If the annotation is absent or
     * that field is not a String, it falls back to the url property, which starts empty.
     */
    override fun getUrl(): String {
        return httpInfo?.run {
            DataUtil.getStaticFieldValue(annotatedClass, url) as? String
        } ?: url
    }

    override fun getWriteTimeout(): Int {
        return httpInfo?.writeTimeout ?: super.getWriteTimeout()
    }

    override fun getMethod(): String {
        // Empty when there is no annotation or howTo is null.
        return httpInfo?.run { howTo ?: "" } ?: ""
    }

    override fun isDeserialize(): Boolean {
        return httpInfo?.deserialize ?: super.isDeserialize()
    }

    override fun isEncodeUrl(): Boolean {
        return httpInfo?.encodeURL ?: false
    }

    override fun isSetCookie(): Boolean {
        return httpInfo?.setCookie ?: super.isSetCookie()
    }

    override fun isSetReferer(): Boolean {
        return httpInfo?.setReferer ?: super.isSetReferer()
    }

    override fun isSynchronous(): Boolean {
        return httpInfo?.synchronous ?: super.isSynchronous()
    }

}
