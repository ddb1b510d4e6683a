package com.naver.ads.network

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.network.raw.HttpRequestProperties

/**
 * A default implementation of [BaseCaller].
 *
 * It uses [DefaultRequest.Factory] to create requests and returns
 * a [DefaultResponse] upon successful completion.
 *
 * @param requestFactory The factory creating the request.
 * @param cancellationToken An optional token to cancel the request if needed.
 * @param tags A map of custom tags associated with the request for tracking or debugging.
 */
internal class DefaultCaller(
    requestFactory: DefaultRequest.Factory,
    cancellationToken: CancellationToken?,
    tags: Map<String, String>,
) : BaseCaller<DefaultResponse>(
    requestFactory,
    cancellationToken,
    tags
) {

    /**
     * The body string is stored as is, with no parsing.
     */
    override fun createResponse(body: String): DefaultResponse {
        return DefaultResponse(rawResponse = body)
    }

    /**
     * create fills in no cancellation token and empty tags when these are omitted.
     */
    companion object {

        /**
         * Creates a new [DefaultCaller] instance.
         *
         * @param httpRequestProperties The HTTP request properties to use for the request.
         * @param cancellationToken An optional token to cancel the request if needed.
         * @param tags A map of custom tags associated with the request for tracking or debugging.
         * @return A new [DefaultCaller] instance configured with the specified properties.
         */
        fun create(
            httpRequestProperties: HttpRequestProperties,
            cancellationToken: CancellationToken? = null,
            tags: Map<String, String> = emptyMap(),
        ): DefaultCaller {
            // Every call wraps the properties in a new factory, so each caller builds its own
            // requests.
            return DefaultCaller(
                requestFactory = DefaultRequest.Factory(httpRequestProperties),
                cancellationToken = cancellationToken,
                tags = tags,
            )
        }
    }
}
