/*
 * Builds callers for three kinds of request, each by wrapping a request factory with an optional
 * cancellation token and a tags map. Plain HTTP calls take HttpRequestProperties, ad calls take an
 * AdParam plus a deferred signals bundle, and tag calls take no input. @JvmStatic lets Java call
 * these directly on RequestFactories. Without @JvmOverloads, Java sees only the full-argument
 * signatures.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.network.DefaultCaller
import com.naver.ads.network.DefaultRequest
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.gfpsdk.AdParam

internal object RequestFactories {
    @JvmStatic
    fun createCaller(
        httpRequestProperties: HttpRequestProperties,
        cancellationToken: CancellationToken? = null,
        tags: Map<*, *> = emptyMap<Any, Any>(),
    ): DefaultCaller {
        return DefaultCaller(
            DefaultRequest.Factory(
                httpRequestProperties
            ),
            cancellationToken,
            tags,
        )
    }

    /**
     * The signals deferred is handed to the request factory as is and is not awaited here.
     */
    @JvmStatic
    fun createSignalsCaller(
        adParam: AdParam,
        signalsBundleDeferred: Deferred<*>,
        cancellationToken: CancellationToken? = null,
        tags: Map<*, *> = emptyMap<Any, Any>(),
    ): AdCaller {
        return AdCaller(
            AdCallRequest.RequestFactory(
                adParam,
                signalsBundleDeferred,
            ),
            cancellationToken,
            tags,
        )
    }

    @JvmStatic
    fun createTagCaller(
        cancellationToken: CancellationToken? = null,
        tags: Map<*, *> = emptyMap<Any, Any>(),
    ): TagCaller {
        return TagCaller(
            TagRequest.RequestFactory(),
            cancellationToken,
            tags,
        )
    }
}
