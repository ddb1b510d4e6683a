/*
 * Builds the reward callback HTTP request. The param's fields, the app build data and the SDK
 * version become key=value pairs. These pairs are Base64-encoded into one value named "k", which
 * is used with the param's request URL, GET and a JSON Content-Type header. The request is built
 * once when the object is constructed, and a() returns it. The nested factory makes a new request
 * for each cancellation token from the same param.
 */
package com.naver.gfpsdk.internal

import android.util.Base64

import com.naver.ads.Nas
import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.Deferrer
import com.naver.ads.network.BaseRequest
import com.naver.ads.network.Request
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.network.raw.HttpUrlBuilder
import com.naver.ads.util.Validate

internal class RewardCallbackRequest(
    rewardCallbackParam: RewardCallbackParam,
    private val cancellationToken: CancellationToken?,
) : BaseRequest(cancellationToken) {

    /**
     * Built in the initializer, so the global SDK properties, build config and hashedToken are all
     * read when the object is constructed.
     */
    private val request = HttpRequestProperties.Builder()
        .j(
            Validate.m(
                HttpUrlBuilder.f.c(rewardCallbackParam.requestUrl)
                    .h("k", buildEncodedParams(rewardCallbackParam))
                    .j()
            )
        )
        .i(HttpMethod.GET)
        .g(
            HttpHeaders()
                .h("Content-Type", "application/json;charset=UTF-8")
        )
        .e()
        .let { Deferrer.f(it) }

    override fun a(): Deferred = request

    /**
     * Optional param fields may be null here. "rt" and the time inside "stn" both come from the
     * same createdAtMillis.
     */
    fun buildQueryParams(rewardCallbackParam: RewardCallbackParam): Map<String, Any?> {
        val buildConfig = Nas.a.b()
        val sdkProperties = InternalGfpSdk.instance.sdkProperties

        return mapOf(
            "rid" to rewardCallbackParam.requestId,
            "rt" to rewardCallbackParam.createdAtMillis,
            "av" to buildConfig.version,
            "an" to buildConfig.name,
            "u" to rewardCallbackParam.adUnitId,
            "apn" to rewardCallbackParam.adProviderName,
            "pi" to rewardCallbackParam.adProviderPlaceId,
            "cid" to rewardCallbackParam.campaignId,
            "crid" to rewardCallbackParam.creativeId,
            "sn" to "Android",
            "sv" to sdkProperties.sdkVersion,
            "stn" to rewardCallbackParam.hashedToken,
        )
    }

    /**
     * Null values are dropped, and pairs keep mapOf order without URL-encoding. The result is
     * URL-safe Base64 without padding or line breaks, so "rid=r1" becomes "cmlkPXIx".
     */
    fun buildEncodedParams(rewardCallbackParam: RewardCallbackParam) =
        buildQueryParams(rewardCallbackParam)
            .filterValues { it != null }
            .map { (key, value) -> "$key=$value" }
            .joinToString("&")
            .toByteArray()
            .let { Base64.encodeToString(it, Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP) }

    internal class RewardCallbackRequestFactory(
        private val rewardCallbackParam: RewardCallbackParam,
    ) : Request.Factory {
        /**
         * Every request made here shares the param's requestId, timestamp and token.
         */
        override fun a(cancellationToken: CancellationToken?): Request {
            return RewardCallbackRequest(
                rewardCallbackParam = rewardCallbackParam,
                cancellationToken = cancellationToken,
            )
        }
    }
}
