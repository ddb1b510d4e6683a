/*
 * Sends tracking requests for ad events. Each send method turns an EventLog into a query map and
 * passes it, with its TrackingEvent, to sendEvent, which looks up that event's trackers in two
 * containers. GFP trackers get the queries and provider trackers are sent without them. Each
 * tracker goes through sendTracker, which skips valid and loaded ones, then through sendRequest.
 * sendRequest builds a GET request with a User-Agent header and hands it to a caller with
 * TrackerRequestCallback, which logs the outcome and forwards it to the optional EventLogListener.
 */
package com.naver.gfpsdk.internal

import androidx.annotation.VisibleForTesting
import com.naver.ads.Nas
import com.naver.ads.NasLogger
import com.naver.ads.network.Caller
import com.naver.ads.network.DefaultResponse
import com.naver.ads.network.Response
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.network.raw.HttpUrlBuilder
import com.naver.ads.util.Validate

internal class EventTrackerSender(
    gfpEventTrackerContainer: EventTrackerMap,
    providerEventTrackerContainer: EventTrackerMap,
    private val eventLogListener: EventLogListener?
) {

    private val gfpTrackerContainer: EventTrackerMap = gfpEventTrackerContainer

    private val providerTrackerContainer: EventTrackerMap = providerEventTrackerContainer

    companion object {
        private val LOG_TAG = EventTrackerSender::class.java.simpleName
    }

    /**
     * Returns a new list copied from the container, so callers iterate a snapshot rather than the
     * container's own collection.
     */
    internal fun getGfpTrackers(type: TrackingEvent): List<MediaAsset> {
        return gfpTrackerContainer.getTrackersOrEmpty(type).toList()
    }

    internal fun getProviderTrackers(type: TrackingEvent): List<MediaAsset> {
        return providerTrackerContainer.getTrackersOrEmpty(type).toList()
    }

    /**
     * Every send method below follows this pattern: only the TrackingEvent differs, and the
     * EventLog is flattened with toQueryMap first.
     */
    internal fun sendAckImpression(queries: EventLog) {
        sendEvent(
            TrackingEvent.ACK_IMPRESSION,
            queries.toQueryMap()
        )
    }

    internal fun sendAttached(queries: EventLog) {
        sendEvent(
            TrackingEvent.ATTACHED,
            queries.toQueryMap()
        )
    }

    internal fun sendBounce(queries: EventLog) {
        sendEvent(
            TrackingEvent.BOUNCE,
            queries.toQueryMap()
        )
    }

    internal fun sendClicked(queries: EventLog) {
        sendEvent(
            TrackingEvent.CLICKED,
            queries.toQueryMap()
        )
    }

    internal fun sendClosed(queries: EventLog) {
        sendEvent(
            TrackingEvent.CLOSED,
            queries.toQueryMap()
        )
    }

    internal fun sendCompleted(queries: EventLog) {
        sendEvent(
            TrackingEvent.COMPLETED,
            queries.toQueryMap()
        )
    }

    internal fun sendLazyRenderMediaFailed(queries: EventLog) {
        sendEvent(
            TrackingEvent.LAZY_RENDER_MEDIA_FAILED,
            queries.toQueryMap()
        )
    }

    internal fun sendLoadError(queries: EventLog) {
        sendEvent(
            TrackingEvent.LOAD_ERROR,
            queries.toQueryMap()
        )
    }

    internal fun sendMuted(queries: EventLog) {
        sendEvent(
            TrackingEvent.MUTED,
            queries.toQueryMap()
        )
    }

    internal fun sendPriv(queries: EventLog) {
        sendEvent(
            TrackingEvent.PRIV,
            queries.toQueryMap()
        )
    }

    internal fun sendRenderedImpression(queries: EventLog) {
        sendEvent(
            TrackingEvent.RENDERED_IMPRESSION,
            queries.toQueryMap()
        )
    }

    internal fun sendStartError(queries: EventLog) {
        sendEvent(
            TrackingEvent.START_ERROR,
            queries.toQueryMap()
        )
    }

    internal fun sendViewable100(queries: EventLog) {
        sendEvent(
            TrackingEvent.V_IMP_100,
            queries.toQueryMap()
        )
    }

    internal fun sendViewable100p(queries: EventLog) {
        sendEvent(
            TrackingEvent.V_IMP_100P,
            queries.toQueryMap()
        )
    }

    internal fun sendViewable1px(queries: EventLog) {
        sendEvent(
            TrackingEvent.V_IMP_1PX,
            queries.toQueryMap()
        )
    }

    internal fun sendViewableImpression(queries: EventLog) {
        sendEvent(
            TrackingEvent.VIEWABLE_IMPRESSION,
            queries.toQueryMap()
        )
    }

    internal fun sendEvent(
        trackingEvent: TrackingEvent,
        queries: Map<String, String>?
    ) {
        sendTrackers(getGfpTrackers(trackingEvent), queries)
        // Provider trackers use the default null queries, so EventLog values are appended only to
        // GFP tracker URLs.
        sendTrackers(getProviderTrackers(trackingEvent))
    }

    internal fun sendTrackers(
        trackers: List<MediaAsset>?,
        queries: Map<String, String>? = null
    ) {
        // A null list sends nothing; otherwise trackers are sent one at a time in list order.
        trackers?.forEach { sendTracker(it, queries) }
    }

    internal fun sendTracker(tracker: MediaAsset?, queries: Map<String, String>?) {
        // A tracker that is both valid and loaded is skipped and gets no request; a null tracker
        // falls through to the null checks below.
        tracker?.takeIf { it.isValid && it.isLoaded }?.let { return }

        // Every other non-null tracker is stopped before its request is sent.
        tracker?.stop()

        // The source is preferred, and the uri is used only when source is null; with neither, or
        // with a null tracker, nothing is sent.
        val source = tracker?.source ?: tracker?.uri ?: return
        val mimeType = tracker.mimeType

        sendRequest(source, mimeType, queries)
    }

    internal fun sendRequest(
        uri: String,
        mimeType: String?,
        queries: Map<String, String>?
    ) {
        // A blank URI is logged at info level and dropped before any request is built.
        val uriString = uri.takeIf { it.isNotBlank() } ?: run {
            NasLogger.i(LOG_TAG, "Uri is blank.")
            return
        }

        val builder = HttpUrlBuilder
            .c(uriString)
            .apply {
                // The mime type is added only when it is non-blank, and the queries only when the
                // map is non-empty.
                mimeType?.takeIf { it.isNotBlank() }?.let { g(it) }
                queries?.takeIf { it.isNotEmpty() }?.let { f(it) }
            }

        val properties = HttpRequestProperties.Builder()
            .j(Validate.m(builder.j()))
            .i(HttpMethod.GET)
            .h(Pair("User-Agent", Nas.e()))
            .e()

        val caller = RequestFactories.createCaller(properties)

        // Each request gets its own callback; sendRequest returns nothing, so the outcome is seen
        // only through the log and the listener.
        caller.h(TrackerRequestCallback())
    }

    @VisibleForTesting
    inner class TrackerRequestCallback : Caller.Callback<DefaultResponse> {
        override fun b(
            caller: Caller<DefaultResponse>,
            exception: Exception
        ) {
            val request = caller.a().result
            // The URI is read back from the caller's request and may be null, in which case null
            // is logged and passed to the listener.
            val uri = request?.b()?.k()
            NasLogger.i(LOG_TAG, "Failure, Uri=$uri, errorMessage=${exception.message}")
            // A missing exception message is replaced by a fixed text, so onFailure always
            // receives a non-null message.
            eventLogListener?.onFailure(
                uri?.toString(),
                exception.message ?: "Failed to send event log."
            )
        }

        override fun c(caller: Caller<DefaultResponse>, response: Response<DefaultResponse>) {
            val request = caller.a().result
            val uri = request?.b()?.k()
            NasLogger.a(LOG_TAG, "Success, Uri=$uri")
            eventLogListener?.onSuccess(uri?.toString())
        }
    }

    internal interface EventLogListener {
        fun onSuccess(uri: String?)
        fun onFailure(uri: String?, errorMessage: String)
    }
}
