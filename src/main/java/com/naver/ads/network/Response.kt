package com.naver.ads.network

import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpResponse

/**
 * Represents a generic HTTP response model.
 *
 * This class wraps the response body along with the raw HTTP response details,
 * such as the status code and headers.
 *
 * @param T The type of the response body.
 * @property body The parsed body of the response.
 * @property rawResponse The raw HTTP response from the server.
 */
class Response<out T>(
    val body: T?,
    val rawResponse: HttpResponse,
) {
    /** The HTTP status code of the response. */
    val statusCode: Int = rawResponse.statusCode

    /** The HTTP headers of the response. */
    val headers: HttpHeaders = rawResponse.headers

    /**
     * Equality uses body and rawResponse only. statusCode and headers come from rawResponse, so
     * they are covered without a separate check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Response<*>

        if (body != other.body) return false
        if (rawResponse != other.rawResponse) return false

        return true
    }

    override fun hashCode(): Int {
        // A null body hashes to 0, which matches equals treating two null bodies as equal.
        var result = body?.hashCode() ?: 0
        result = 31 * result + rawResponse.hashCode()
        return result
    }

    override fun toString(): String {
        return "Response(body=$body, rawResponse=$rawResponse)"
    }
}
