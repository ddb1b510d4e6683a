/*
 * Holds, for each tracking event type, the list of trackers parsed from JSON, and groups them into
 * a lookup map keyed by event. The companion's d reads one JSON array per TrackingEvent key
 * through parseTrackingList, which also stamps each tracker with that event's one-time flag, and
 * builds the object from the sixteen lists. Every construction, whether from JSON or from a
 * parcel, then fills trackingMap from those same lists, so the lists and the map hold the same
 * trackers.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Only the constructor lists are written to and read from the parcel; trackingMap is a body
 * property, so its initializer rebuilds it whenever an instance is created.
 */
@Parcelize
internal class EventTracking(
    val ackImpressions: List<NonProgressEventTracker>,
    val clicks: List<NonProgressEventTracker>,
    val completions: List<NonProgressEventTracker>,
    val mute: List<NonProgressEventTracker>,
    val attached: List<NonProgressEventTracker>,
    val renderedImpressions: List<NonProgressEventTracker>,
    val viewableImpressions: List<NonProgressEventTracker>,
    val loadErrors: List<NonProgressEventTracker>,
    val startErrors: List<NonProgressEventTracker>,
    val lazyRenderMediaFailed: List<NonProgressEventTracker>,
    val closed: List<NonProgressEventTracker>,
    val vImp1px: List<NonProgressEventTracker>,
    val vImp100: List<NonProgressEventTracker>,
    val vImp100p: List<NonProgressEventTracker>,
    val bounce: List<NonProgressEventTracker>,
    val priv: List<NonProgressEventTracker>,
) : Parcelable {

    /**
     * Each event is paired with the list of the same meaning. A new list field needs a matching
     * addTrackers line here, as well as entries in equals, hashCode, toString and d. Without
     * these, the map, comparisons and parsing all leave it out.
     */
    val trackingMap = EventTrackerMap().apply {
        addTrackers(TrackingEvent.ACK_IMPRESSION, ackImpressions)
        addTrackers(TrackingEvent.CLICKED, clicks)
        addTrackers(TrackingEvent.COMPLETED, completions)
        addTrackers(TrackingEvent.MUTED, mute)
        addTrackers(TrackingEvent.ATTACHED, attached)
        addTrackers(TrackingEvent.RENDERED_IMPRESSION, renderedImpressions)
        addTrackers(TrackingEvent.VIEWABLE_IMPRESSION, viewableImpressions)
        addTrackers(TrackingEvent.LOAD_ERROR, loadErrors)
        addTrackers(TrackingEvent.START_ERROR, startErrors)
        addTrackers(TrackingEvent.LAZY_RENDER_MEDIA_FAILED, lazyRenderMediaFailed)
        addTrackers(TrackingEvent.CLOSED, closed)
        addTrackers(TrackingEvent.V_IMP_1PX, vImp1px)
        addTrackers(TrackingEvent.V_IMP_100, vImp100)
        addTrackers(TrackingEvent.V_IMP_100P, vImp100p)
        addTrackers(TrackingEvent.BOUNCE, bounce)
        addTrackers(TrackingEvent.PRIV, priv)
    }

    /**
     * Written by hand because this is not a data class. It compares the sixteen lists in order and
     * leaves out trackingMap, since the map is derived from those same lists.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventTracking) return false

        if (ackImpressions != other.ackImpressions) return false
        if (clicks != other.clicks) return false
        if (completions != other.completions) return false
        if (mute != other.mute) return false
        if (attached != other.attached) return false
        if (renderedImpressions != other.renderedImpressions) return false
        if (viewableImpressions != other.viewableImpressions) return false
        if (loadErrors != other.loadErrors) return false
        if (startErrors != other.startErrors) return false
        if (lazyRenderMediaFailed != other.lazyRenderMediaFailed) return false
        if (closed != other.closed) return false
        if (vImp1px != other.vImp1px) return false
        if (vImp100 != other.vImp100) return false
        if (vImp100p != other.vImp100p) return false
        if (bounce != other.bounce) return false
        if (priv != other.priv) return false

        return true
    }

    /**
     * Folds the list hashes together with the usual 31 multiplier, in the same field order as
     * equals, so equal instances hash equally; trackingMap is left out for the same reason.
     */
    override fun hashCode(): Int {
        var result = ackImpressions.hashCode()
        result = 31 * result + clicks.hashCode()
        result = 31 * result + completions.hashCode()
        result = 31 * result + mute.hashCode()
        result = 31 * result + attached.hashCode()
        result = 31 * result + renderedImpressions.hashCode()
        result = 31 * result + viewableImpressions.hashCode()
        result = 31 * result + loadErrors.hashCode()
        result = 31 * result + startErrors.hashCode()
        result = 31 * result + lazyRenderMediaFailed.hashCode()
        result = 31 * result + closed.hashCode()
        result = 31 * result + vImp1px.hashCode()
        result = 31 * result + vImp100.hashCode()
        result = 31 * result + vImp100p.hashCode()
        result = 31 * result + bounce.hashCode()
        result = 31 * result + priv.hashCode()
        return result
    }

    /**
     * trackingMap is left out because it would only repeat the lists already printed.
     */
    override fun toString(): String {
        return "EventTracking(ackImpressions=$ackImpressions, clicks=$clicks, completions=$completions, " +
            "mute=$mute, attached=$attached, renderedImpressions=$renderedImpressions, " +
            "viewableImpressions=$viewableImpressions, loadErrors=$loadErrors, startErrors=$startErrors, " +
            "lazyRenderMediaFailed=$lazyRenderMediaFailed, closed=$closed, vImp1px=$vImp1px, " +
            "vImp100=$vImp100, vImp100p=$vImp100p, bounce=$bounce, priv=$priv)"
    }

    companion object : JSONUnmarshallable<EventTracking> {

        /**
         * A null object gives null. runCatching catches any exception thrown while parsing any of
         * the lists, so one malformed entry makes the whole result null rather than a partly
         * filled object.
         */
        override fun d(jsonObject: JSONObject?): EventTracking? {
            if (jsonObject == null) {
                return null
            }
            return runCatching {
                EventTracking(
                    ackImpressions = parseTrackingList(jsonObject, TrackingEvent.ACK_IMPRESSION),
                    clicks = parseTrackingList(jsonObject, TrackingEvent.CLICKED),
                    completions = parseTrackingList(jsonObject, TrackingEvent.COMPLETED),
                    mute = parseTrackingList(jsonObject, TrackingEvent.MUTED),
                    attached = parseTrackingList(jsonObject, TrackingEvent.ATTACHED),
                    renderedImpressions = parseTrackingList(jsonObject, TrackingEvent.RENDERED_IMPRESSION),
                    viewableImpressions = parseTrackingList(jsonObject, TrackingEvent.VIEWABLE_IMPRESSION),
                    loadErrors = parseTrackingList(jsonObject, TrackingEvent.LOAD_ERROR),
                    startErrors = parseTrackingList(jsonObject, TrackingEvent.START_ERROR),
                    lazyRenderMediaFailed = parseTrackingList(jsonObject, TrackingEvent.LAZY_RENDER_MEDIA_FAILED),
                    closed = parseTrackingList(jsonObject, TrackingEvent.CLOSED),
                    vImp1px = parseTrackingList(jsonObject, TrackingEvent.V_IMP_1PX),
                    vImp100 = parseTrackingList(jsonObject, TrackingEvent.V_IMP_100),
                    vImp100p = parseTrackingList(jsonObject, TrackingEvent.V_IMP_100P),
                    bounce = parseTrackingList(jsonObject, TrackingEvent.BOUNCE),
                    priv = parseTrackingList(jsonObject, TrackingEvent.PRIV),
                )
            }.getOrNull()
        }

        /**
         * Looks up the array under the event's key; optJSONArray yields null when the key is
         * absent or not an array. Each tracker built here takes its uri from the element's "url"
         * field and its oneTime flag from the event, so every CLICKED tracker, for example, shares
         * TrackingEvent.CLICKED.isOneTime.
         */
        fun parseTrackingList(
            jsonObject: JSONObject,
            eventTrackingType: TrackingEvent,
        ): List<NonProgressEventTracker> {
            return jsonObject.optJSONArray(eventTrackingType.key)
                .c {
                    NonProgressEventTracker(
                        uri = it.optString("url"),
                        oneTime = eventTrackingType.isOneTime,
                    )
                }
        }

    }

}
