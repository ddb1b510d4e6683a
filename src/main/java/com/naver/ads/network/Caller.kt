package com.naver.ads.network

import com.naver.ads.deferred.Deferred
import com.naver.ads.network.raw.HttpRequest

/**
 * Represents a request that can be executed asynchronously and provides a [Deferred]
 * result for the call.
 *
 * The [Caller] interface defines a callback mechanism to notify observers of
 * when a response is available, an error occurs, or when the underlying raw
 * [HttpRequest] has been constructed.
 *
 * @param TResponse The type of response body expected from the call.
 */
interface Caller<TResponse> {

    /**
     * Asynchronously represents the result of the network call.
     */
    val deferred: Deferred

    /**
     * Defines callback methods to handle the lifecycle of the network call:
     * request creation, successful response, and error occurrence.
     *
     * @param TResponse The type of response body of the call.
     */
    interface Callback<TResponse> {

        /**
         * Called when the underlying raw [HttpRequest] has been created.
         * This callback is optional.
         *
         * @param rawRequest The created raw [HttpRequest].
         */
        fun onRequestCreated(rawRequest: HttpRequest) {
            // No-op by default. Override if access to the raw request is required.
        }

        /**
         * Called if an exception occurs for the call.
         *
         * @param caller The [Caller] that initiated the call.
         * @param exception The exception describing the error.
         */
        fun onError(caller: Caller<*>, exception: Exception)

        /**
         * Called when a [Response] has been received.
         *
         * @param caller The [Caller] that initiated the call.
         * @param response The [Response] received from the server.
         */
        fun onResponse(caller: Caller<*>, response: Response<*>)
    }
}
