/*
 * Builds and sends one OkHttp request from the attached provider. run assembles headers, puts the
 * parameters in the query string for get or in a form body for any other method, then builds a
 * client with the provider's timeouts and either executes the call in place or enqueues it. In
 * synchronous mode the provider's deserialize or fail result is returned; in asynchronous mode run
 * returns null and the outcome reaches the provider through onResponseBody or onRequestFailed.
 * attachProvider must come before run, and cancel has an effect only once run has created the
 * call.
 */
package com.pelnono.android.library.core.http

import android.net.Uri
import com.pelnono.android.library.core.Core
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.utils.DLog
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionPool
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class HttpOkController : HttpController() {

    companion object {

        // Http logging
        private val loggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }

        // Http连接池
        private val connectionPool = ConnectionPool()
    }

    /**
     * 構建 Call
     */
    private lateinit var call: Call

    /**
     * Set in run and read later by the asynchronous callbacks, which report this URL rather than
     * the one with the query string appended.
     */
    private lateinit var url: String

    override fun cancel() {
        if (::call.isInitialized) {
            call.cancel()
        }
    }

    override fun run(): Result<Any?>? {
        val userAgent = apiProvider.getUserAgent()
        if (DLog.isDebug()) {
            DLog.debug(
                "Core",
                "property [ url = " + apiProvider.getRequestUrl() + ", howTo = " + apiProvider.getRequestMethod() +
                        ", setCookie = " + apiProvider.isSetCookie() + ", isEncodeURL = " + apiProvider.shouldEncodeUrl() +
                        ", uiLooper = " + apiProvider.isUiLooper() + ", isSynchronous = " + apiProvider.isSynchronous() +
                        ", getConnectTimeout = " + apiProvider.getConnectTimeout() + ", getReadTimeout = " + apiProvider.getReadTimeout() +
                        ", getWriteTimeout = " + apiProvider.getWriteTimeout() + ", userAgent = " + userAgent +
                        ", CID = " + Core.cid + ", USERTYPE = " + Core.userType + " ]"
            )
        }

        // 構建 Request
        val requestBuilder = Request.Builder()

        // headers-begin
        requestBuilder.addHeader("Accept-Charset", "UTF-8")
        requestBuilder.addHeader("CID", Core.cid)
        requestBuilder.addHeader("USERTYPE", Core.userType)
        requestBuilder.addHeader("User-Agent", userAgent)
        // Provider headers come after the fixed ones; addHeader appends, so a provider User-Agent
        // adds a second value instead of replacing it.
        for ((key, value) in apiProvider.getHeaders()) {
            requestBuilder.addHeader(key, value)
        }
        // Extras are sent as further headers here, unlike UploadController, which sends them as
        // form parts.
        apiProvider.getExtras()?.takeIf { it.isNotEmpty() }?.apply {
            for ((key, value) in this) {
                requestBuilder.addHeader(key, value)
            }
        }
        if (apiProvider.isSetReferer() && Core.referer.isNotEmpty()) {
            // Any failure while parsing or rebuilding the referer is swallowed, and the request
            // then goes out without a Referer header.
            runCatching {
                val referer = Core.referer
                val refererURI = Uri.parse(referer)
                // Only scheme, host and path are kept, so port, user info and fragment are
                // dropped.
                val newReferer = Uri.parse(refererURI.scheme + "://" + refererURI.host + refererURI.path)
                val builder = newReferer.buildUpon()
                val names = refererURI.queryParameterNames
                for (name in names) {
                    // getQueryParameter returns the first value, so a name repeated in the query
                    // keeps only its first value after rebuilding.
                    val value = refererURI.getQueryParameter(name)
                    builder.appendQueryParameter(name, value)
                }
                val uri = builder.build()
                requestBuilder.addHeader("Referer", uri.toString())
            }
        }
        // headers-end

        // url
        url = apiProvider.getRequestUrl()

        // 是否編碼網址
        val isEncodeURL = apiProvider.shouldEncodeUrl()

        // body
        if (apiProvider.getRequestMethod() == "get") {
            url.toHttpUrlOrNull()?.apply {
                this.newBuilder().apply {
                    for ((name, value) in apiProvider.buildParams(false)) {
                        if (value.isNotEmpty()) {
                            // With encoding on, OkHttp percent-encodes the value; otherwise the
                            // value is taken as already encoded.
                            if (isEncodeURL) {
                                addQueryParameter(name, value)
                            } else {
                                addEncodedQueryParameter(name, value)
                            }
                        }
                    }
                    requestBuilder.url(this.build().toString())
                }
            }
        } else {
            // Any method other than get is sent as a POST form body, with the same empty-value and
            // encoding rules as the query string.
            FormBody.Builder()
                .apply {
                    for ((name, value) in apiProvider.buildParams(false)) {
                        if (value.isNotEmpty()) {
                            if (isEncodeURL) {
                                add(name, value)
                            } else {
                                addEncoded(name, value)
                            }
                        }
                    }
                }.build().apply {
                    requestBuilder.url(url).post(this)
                }
        }

        // A new client is built on every run so that logging, cookie jar and timeouts can follow
        // this provider, while the connection pool stays shared.
        val builder = OkHttpClient.Builder()
        builder.connectionPool(connectionPool)
        if (DLog.isDebug()) {
            builder.addInterceptor(loggingInterceptor)
        }
        if (apiProvider.isSetCookie()) {
            builder.cookieJar(NetCookieJar())
        }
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

        // Call
        call = okHttpClient.newCall(requestBuilder.build())

        // Synchronous mode blocks the calling thread. use closes the response, and any exception,
        // including one from deserializeBody, is turned into the provider's failure result.
        if (apiProvider.isSynchronous()) {
            return try {
                FirebasePerfOkHttpClient.execute(call).use {
                    if (it.isSuccessful) {
                        apiProvider.deserializeBody(it.body!!.string())
                    } else {
                        apiProvider.failWith(IOException("url=" + url + ";" + it))
                    }
                }
            } catch (e: Exception) {
                DLog.error("Core", "Exception = $e")
                apiProvider.failWith(e)
            }
        } else {
            // Asynchronous mode returns at once, and OkHttp calls back on its own dispatcher
            // thread.
            FirebasePerfOkHttpClient.enqueue(call, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    internalFailure(call, e)
                }

                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        apiProvider.onResponseBody(url, response.body!!.string())
                    } else {
                        response.close()
                        internalFailure(call, IOException("url=" + url + ";" + response))
                    }
                }

                private fun internalFailure(call: Call, e: Exception) {
                    if (DLog.isDebug()) {
                        DLog.error("Core", "internalFailure !!!!")
                        e.printStackTrace()
                    }
                    call.cancel()
                    apiProvider.onRequestFailed(url, e)
                }
            })
        }

        // Null tells HttpHandler.execute there is no immediate result, which it turns into a
        // failure.
        return null
    }

    override fun attachProvider(provider: HttpProvider) {
        apiProvider = provider
    }

}
