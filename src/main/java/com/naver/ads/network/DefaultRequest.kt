package com.naver.ads.network

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.Deferrer
import com.naver.ads.network.raw.HttpRequestProperties

/**
 * Two requests are equal only when both their properties and their cancellation tokens are equal.
 */
internal class DefaultRequest(
    val properties: HttpRequestProperties,
    private val cancellationToken: CancellationToken?,
) : BaseRequest(cancellationToken) {

    // A completed Deferred object encapsulating the request properties.
    override val deferred: Deferred = Deferrer.completed(properties)

    /**
     * Factory class to create [DefaultRequest] instances.
     *
     * This factory takes the necessary properties to construct the request and
     * creates instances of [DefaultRequest].
     *
     * @property properties The properties of the HTTP request.
     */
    class Factory(private val properties: HttpRequestProperties) : Request.Factory {
        // Each call returns a new request that shares the same properties. The token may be null.
        override fun create(cancellationToken: CancellationToken?): Request {
            return DefaultRequest(properties, cancellationToken)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DefaultRequest

        if (properties != other.properties) return false
        if (cancellationToken != other.cancellationToken) return false

        return true
    }

    override fun hashCode(): Int {
        var result = properties.hashCode()
        // A null token hashes to 0, which matches equals treating two null tokens as equal.
        result = 31 * result + (cancellationToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DefaultRequest(httpRequestProperties=$properties, cancellationToken=$cancellationToken)"
    }
}
