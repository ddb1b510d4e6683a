/*
 * Maps each tracker key to a list of MediaAsset, with storage delegated to a mutableMapOf.
 * addTrackers and getTrackersOrEmpty read and grow the lists, and withPostfix rewrites every list
 * in place and returns this same map.
 */
package com.naver.gfpsdk.internal

internal class EventTrackerMap : MutableMap<MediaAsset.TrackerKey, MutableList<MediaAsset>> by mutableMapOf() {

    /**
     * Returns the live list stored under the key, so later changes to it show up in the map.
     * Duplicate trackers are appended as they come, not removed.
     */
    fun addTrackers(key: MediaAsset.TrackerKey, eventTrackers: List<MediaAsset>): MutableList<MediaAsset> {
        val list = get(key) ?: run {
            val initializeList = mutableListOf<MediaAsset>()
            put(key, initializeList)
            initializeList
        }
        list.addAll(eventTrackers)

        return list
    }

    fun getTrackersOrEmpty(key: MediaAsset.TrackerKey): List<MediaAsset> {
        // The empty list made here is not put into the map, so adding to it leaves the map
        // unchanged.
        return get(key) ?: mutableListOf()
    }

    // Replaces every tracker with an unfired copy that carries the given postfix.
    fun withPostfix(postfix: String) : EventTrackerMap = apply {
        val iterator = entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val trackerKey = entry.key
            // Only ProgressEventTracker and NonProgressEventTracker are copied; any other
            // MediaAsset is kept as the same instance.
            val trackerList = entry.value.map { mediaAsset ->
                when (mediaAsset) {
                    is ProgressEventTracker -> mediaAsset.copy(fired = false, postfixPath = postfix)
                    is NonProgressEventTracker -> mediaAsset.copy(fired = false, postfixPath = postfix)
                    else -> mediaAsset
                }
            }.toMutableList()
            // This replaces the value of a key that already exists and adds no new key, so the
            // map's set of keys stays the same during the iteration.
            put(trackerKey, trackerList)
        }
    }
}
