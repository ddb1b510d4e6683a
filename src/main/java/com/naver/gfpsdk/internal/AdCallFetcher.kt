/*
 * Builds an ad call HTTP request from a request factory, sends it with a timeout and turns the
 * reply into an AdCallResult. fetch runs both steps in order, and parseResponse throws for a
 * status other than HTTP_OK or for a body that fails to parse.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.network.RequestException
import com.naver.ads.network.UnmarshallException
import com.naver.ads.network.raw.HttpClient
import com.naver.ads.network.raw.HttpRequest
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.network.raw.HttpResponse
import com.naver.ads.util.Validate
import java.net.HttpURLConnection

object AdCallFetcher {

    @JvmStatic
    internal fun fetch(
        requestFactory: AdCallRequest.RequestFactory,
        timeoutMillis: Long?,
        cancellationToken: CancellationToken?
    ): AdCallResult {
        // The factory's request is built with the same cancellation token that is later given to
        // HttpRequest, so one token covers both building and sending.
        val httpRequestProperties: HttpRequestProperties = Validate.l(
            requestFactory.createRequest(cancellationToken).getRawRequestProperties().getResult(),
            "HttpRequestProperties is null."
        )

        val rawResponse = HttpClient.a(
            request = HttpRequest(
                httpRequestProperties,
                cancellationToken = cancellationToken
            ),
            timeoutMillis = timeoutMillis ?: 1000L
        )

        return parseResponse(rawResponse)
    }

    internal fun parseResponse(rawResponse: HttpResponse): AdCallResult {
        // Any value other than HTTP_OK (200) stops here, so parsing is never tried, and the
        // RequestException carries that same value.
        if (rawResponse.s() != HttpURLConnection.HTTP_OK) {
            throw RequestException(rawResponse.s())
        }

        // Any throwable from parsing is rethrown wrapped in an UnmarshallException, so callers see
        // only two kinds of failure: a request failure or an unmarshall failure.
        return runCatching {
            AdCallResult.parse(rawResponse.p())
        }.onFailure {
            throw UnmarshallException(it)
        }.getOrThrow()
    }
}
