/*
 * Sends tracking URLs as GET requests with a User-Agent header. fire and fireAll decide whether
 * each tracker is sent, and sendRequest builds the caller and passes its execution to Deferrer.e.
 */
package com.naver.gfpsdk.internal

import android.net.Uri

import com.naver.ads.Nas
import com.naver.ads.deferred.Deferrer
import com.naver.ads.network.DefaultCaller
import com.naver.ads.network.Response
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequestProperties

internal object TrackerSender {

    @JvmStatic
    fun fire(tracker: MediaAsset) {
        (tracker.takeUnless { tracker.isValid() && tracker.isLoaded() })?.run {
            tracker.stop()
            sendRequest(tracker.source ?: tracker.uri)
        }
    }

    @JvmStatic
    fun fireAll(trackers: List<MediaAsset>) {
        for (media in trackers) {
            fire(media)
        }
    }

    @JvmStatic
    fun sendRequest(uri: String) {
        val caller = runCatching {
            val requestProperties = HttpRequestProperties.Builder()
                .j(Uri.parse(uri))
                .i(HttpMethod.GET)
                .h("User-Agent" to Nas.e())
                .e()
            RequestFactories.createCaller(requestProperties)
        }.getOrNull()
        // If building the request or the caller throws, nothing is sent and the failure is not
        // reported.
        if (caller != null) {
            Deferrer.e {
                executeCaller(caller)
            }
        }
    }

    private fun executeCaller(caller: DefaultCaller): Response {
        return caller.i()
    }
}
