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
import okhttp3.HttpUrl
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

    private lateinit var url: String

    override fun cancel() {
        // Before run builds the call there is nothing to cancel, so an early cancel is ignored.
        if (::call.isInitialized) {
            call.cancel()
        }
    }

    override fun run(): Result<Any?>? {
        val userAgent = apiProvider.getUserAgent()
        if (DLog.isDebug()) {
            DLog.debug(
                "Core",
                "property [ url = " + apiProvider.getUrl() + ", howTo = " + apiProvider.getHowTo() +
                        ", setCookie = " + apiProvider.isSetCookie() + ", isEncodeURL = " + apiProvider.isEncodeURL() +
                        ", uiLooper = " + apiProvider.isUiLooper() + ", isSynchronous = " + apiProvider.isSynchronous() +
                        ", getConnectTimeout = " + apiProvider.getConnectTimeout() + ", getReadTimeout = " + apiProvider.getReadTimeout() +
                        ", getWriteTimeout = " + apiProvider.getWriteTimeout() + ", userAgent = " + userAgent +
                        ", CID = " + Core.cid + ", USERTYPE = " + Core.userType + " ]"
            )
        }

        // 構建 Request
        val requestBuilder = Request.Builder()

        // headers-begin
        requestBuilder.a("Accept-Charset", "UTF-8")
        requestBuilder.a("CID", Core.cid)
        requestBuilder.a("USERTYPE", Core.userType)
        requestBuilder.a("User-Agent", userAgent)
        for ((key, value) in apiProvider.getHeaders()) {
            requestBuilder.a(key, value)
        }
        apiProvider.getExtras()?.takeIf { it.isNotEmpty() }?.apply {
            for ((key, value) in this) {
                requestBuilder.a(key, value)
            }
        }
        // Any failure while parsing or rebuilding the referer is swallowed by runCatching, and the
        // request goes out without a Referer.
        if (apiProvider.isSetReferer() && Core.referer.isNotEmpty()) {
            runCatching {
                val referer = Core.referer
                val refererURI = Uri.parse(referer)
                val newReferer = Uri.parse(refererURI.scheme + "://" + refererURI.host + refererURI.path)
                val builder = newReferer.buildUpon()
                val names = refererURI.queryParameterNames
                for (name in names) {
                    val value = refererURI.getQueryParameter(name)
                    builder.appendQueryParameter(name, value)
                }
                val uri = builder.build()
                requestBuilder.a("Referer", uri.toString())
            }
        }
        // headers-end

        // url
        url = apiProvider.getUrl()

        // 是否編碼網址
        val isEncodeURL = apiProvider.isEncodeURL()

        // body
        if (apiProvider.getHowTo() == "get") {
            HttpUrl.d(url)?.apply {
                this.j()?.apply {
                    // Pairs whose second element is empty are skipped; isEncodeURL chooses which
                    // of the two builder calls takes each pair.
                    for ((param, key) in apiProvider.getParams(false)) {
                        if (key.isNotEmpty()) {
                            if (isEncodeURL) {
                                b(param, key)
                            } else {
                                a(param, key)
                            }
                        }
                    }
                    requestBuilder.t(this.c().toString())
                }
            }
        } else {
            // Any howTo other than exactly "get", including "post", is sent with a form body.
            FormBody.Builder()
                .apply {
                    for ((param, key) in apiProvider.getParams(false)) {
                        if (key.isNotEmpty()) {
                            if (isEncodeURL) {
                                a(param, key)
                            } else {
                                b(param, key)
                            }
                        }
                    }
                }.build().apply {
                    requestBuilder.t(url).o(this)
                }
        }

        // A new client is built per request, but every one shares the single static connection
        // pool. The body-level logging interceptor is added only when DLog.isDebug().
        val builder = OkHttpClient.Builder()
        builder.connectionPool(connectionPool)
        if (DLog.isDebug()) {
            builder.a(loggingInterceptor)
        }
        // Only requests with setCookie share cookies with the WebView CookieManager.
        if (apiProvider.isSetCookie()) {
            builder.cookieJar(NetCookieJar())
        }
        // Timeouts are in milliseconds, so the default 15000 means 15 seconds each.
        val okHttpClient = builder.e(
            apiProvider.getConnectTimeout().toLong(),
            TimeUnit.MILLISECONDS
        ).T(
            apiProvider.getReadTimeout().toLong(),
            TimeUnit.MILLISECONDS
        ).V(
            apiProvider.getWriteTimeout().toLong(),
            TimeUnit.MILLISECONDS
        ).b()

        // Call
        call = okHttpClient.newCall(requestBuilder.b())

        if (apiProvider.isSynchronous()) {
            return try {
                // use closes the response on every path. A non-2xx status and any exception,
                // including one from handleResponse, go to handleFailure, whose result is
                // returned.
                FirebasePerfOkHttpClient.execute(call).use {
                    if (it.isSuccessful) {
                        apiProvider.handleResponse(it.m().string())
                    } else {
                        apiProvider.handleFailure(IOException("url=" + url + ";" + it))
                    }
                }
            } catch (e: Exception) {
                DLog.error("Core", "Exception = $e")
                apiProvider.handleFailure(e)
            }
        } else {
            // Callbacks run on OkHttp's dispatcher thread; nothing here switches threads, and
            // uiLooper is only logged.
            FirebasePerfOkHttpClient.enqueue(call, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    internalFailure(call, e)
                }

                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        apiProvider.onSuccess(url, response.m().string())
                    } else {
                        internalFailure(call, IOException("url=" + url + ";" + response))
                    }
                }

                private fun internalFailure(call: Call, e: Exception) {
                    if (DLog.isDebug()) {
                        DLog.error("Core", "internalFailure !!!!")
                        e.printStackTrace()
                    }
                    call.cancel()
                    apiProvider.onFail(url, e)
                }
            })
        }

        // Asynchronous requests always return null; their outcome reaches the provider only
        // through onSuccess or onFail.
        return null
    }

    override fun attachProvider(provider: HttpProvider) {
        apiProvider = provider
    }

}
