/*
 * Filters each batch of visible ad ids against the batch before it and appends the new ones to a
 * caller-supplied list.
 */
package kr.co.draralia.webappalba.m.map

import com.pelnono.android.library.core.utils.DLog

class JobListTrackingData{
    var trackedItems = arrayListOf<String>()
        private set
    private var lastTrackedSize = 0

    fun updateTracking(newData: ArrayList<String>,trackingData:ArrayList<JobListImpressionTracking.TrackingData>) {
        runCatching {
            // Example: previous [a,b], new [b,c,c] adds c once; trackedItems becomes the new
            // batch, so a later [a] adds a again.
            val uniqueItems = newData.subtract(trackedItems.toSet())
            uniqueItems.forEach { item ->
                trackingData.add(JobListImpressionTracking.TrackingData(adId = item))
            }

            if(trackingData.size != lastTrackedSize){
                DLog.d("TEST","trackingData.size : ${trackingData.size}")
                trackingData.forEach {
                    DLog.d("TEST","trackingData.adid : ${it.adId}")
                }
            }
            trackedItems = newData
            lastTrackedSize=trackingData.size
        }.onFailure {

        }
    }
}
