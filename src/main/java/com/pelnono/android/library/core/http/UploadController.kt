/*
 * Sends one multipart POST built from the attached provider. Form fields and extras become parts,
 * and keys starting with UploadFile are sent as the file named by their value. The request is then
 * enqueued, and the result goes to the provider's onResponseBody or onRequestFailed. run always
 * works asynchronously and returns null whatever isSynchronous says, and shouldEncodeUrl is only
 * logged. attachProvider must come before run, and cancel has an effect only once the call exists.
 */
package com.pelnono.android.library.core.http

import com.pelnono.android.library.core.Core
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.provider.ProviderInfo
import com.pelnono.android.library.core.utils.DLog
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class UploadController : HttpController() {

    companion object {

        // Http log interceptor
        private val loggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
    }

    // Call
    private lateinit var call: Call

    override fun cancel() {
        if (::call.isInitialized) {
            call.cancel()
        }
    }

    override fun run(): Result<Any?>? {
        DLog.debug(
            "Core",
                "property [ howTo = " + apiProvider.getRequestMethod() +
                ", setCookie = " + apiProvider.isSetCookie() + ", isEncodeURL = " + apiProvider.shouldEncodeUrl() +
                ", uiLooper = " + apiProvider.isUiLooper() + ", isSynchronous = " + apiProvider.isSynchronous() +
                ", getConnectTimeout = " + apiProvider.getConnectTimeout() + ", getReadTimeout = " + apiProvider.getReadTimeout() +
                ", getWriteTimeout = " + apiProvider.getWriteTimeout() + ", CID = " + Core.cid +
                ", USERTYPE = " + Core.userType + " ]"
        )

        // No shared connection pool is set, so each upload client gets its own default pool.
        val builder = OkHttpClient.Builder()
        if (DLog.isDebug()) {
            builder.addInterceptor(loggingInterceptor)
        }
        if (apiProvider.isSetCookie()) {
            builder.cookieJar(NetCookieJar())
        }
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)

        // The form fields (putParam) and the extras (putFile, putExtra) become form parts; an extra
        // wins over a field of the same key. Entries with an empty key or value are skipped.
        (apiProvider.buildParams(false) + apiProvider.getExtras()).takeIf { it.isNotEmpty() }?.apply {
            for ((key, value) in this) {
                if (key.isEmpty() || value.isEmpty()) continue
                DLog.debug("Core", "UploadController::request key=$key, value=$value")
                if (key.startsWith("UploadFile")) {
                    if (value.isNotEmpty()) {
                        // The value is a file path, and the part's filename is its last segment.
                        // asRequestBody reads the file when the body is written, so the file must
                        // still exist when the request is sent.
                        val file = File(value)
                        requestBody.addFormDataPart(key, file.name,
                            file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                        )
                    }
                } else {
                    requestBody.addFormDataPart(key, value)
                }
            }
        }

        val requestBuilder = Request.Builder()
        // headers-begin
        requestBuilder.addHeader("Accept-Charset", "UTF-8")
        requestBuilder.addHeader("CID", Core.cid)
        requestBuilder.addHeader("USERTYPE", Core.userType)
        // User-Agent comes from ProviderInfo here, not from the provider's getUserAgent as in
        // HttpOkController.
        requestBuilder.addHeader("User-Agent", ProviderInfo.userAgent)
        // addHeader appends, so a provider header with the same name adds a second value.
        for ((key, value) in apiProvider.getHeaders()) {
            requestBuilder.addHeader(key, value)
        }
        // headers-end
        requestBuilder.url(apiProvider.getRequestUrl().toHttpUrlOrNull()!!)
        // Always POST, whatever getRequestMethod returns.
        val request = requestBuilder.post(requestBody.build()).build()
        val okHttpClient = builder.connectTimeout(
            apiProvider.getConnectTimeout().toLong(),
            TimeUnit.MILLISECONDS
        ).readTimeout(
            apiProvider.getReadTimeout().toLong(),
            TimeUnit.MILLISECONDS
        ).writeTimeout(
            apiProvider.getWriteTimeout().toLong(),
            TimeUnit.MILLISECONDS
        ).build()

        call = okHttpClient.newCall(request)

        FirebasePerfOkHttpClient.enqueue(
            call,
            object : Callback {
                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        // Reports the URL of the sent request as OkHttp parsed it, rather than the
                        // provider's string.
                        apiProvider.onResponseBody(
                            call.request().url.toString(),
                            response.body!!.string()
                        )
                    } else {
                        response.close()
                        internalFailure(call, IOException("url=" + call.request().url + ";" + response))
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    internalFailure(call, e)
                }

                private fun internalFailure(call: Call, e: Exception) {
                    if (DLog.isDebug()) {
                        DLog.debug("Core", "cause : " + e.cause)
                        DLog.debug("Core", "message  : " + e.message)
                        e.printStackTrace()
                    }
                    // The call is cancelled before the provider is told of the failure; for a
                    // failed response the body was already closed.
                    call.cancel()

                    apiProvider.onRequestFailed(
                        call.request().url.toString(),
                        e
                    )
                }
            }
        )

        // Null means there is no immediate result; HttpHandler.start ignores it, and execute never
        // picks this controller.
        return null
    }

    override fun attachProvider(provider: HttpProvider) {
        apiProvider = provider
    }

}
