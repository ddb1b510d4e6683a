/*
 * Records ad impressions from the map job lists. For each adapter position in a given range, a row
 * counts as seen when its top or bottom half lies wholly inside parentRect. When a row's extra
 * layout is shown, the same test is applied to each child of its nested tag list. The ad id is
 * read from the adidTrack text, and each batch goes to a JobListTrackingData, which appends ids
 * new since its previous batch to the shared trackingList; nothing in this class empties that
 * list.
 */
package kr.co.draralia.webappalba.m.map

import kr.co.draralia.webappalba.m.R
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.utils.DLog
import com.google.gson.annotations.SerializedName
import kr.co.draralia.webappalba.m.map.albamap.adapter.MapListAdapter
import kr.co.draralia.webappalba.m.map.albamap.adapter.MapListItemBaseData
import kr.co.draralia.webappalba.m.map.albamap.adapter.MapOverLapJobListAdapter
import kr.co.draralia.webappalba.m.response.ResponseMarkJobListDataLoader

/**
 * parentRect is compared against getLocationOnScreen results, so it must be given in screen
 * coordinates.
 */
class JobListImpressionTracking(private val parentRect: Rect) {
    /**
     * Height of the first measured row of recyclerViewMapList; once nonzero it stands in for every
     * later row of that list, so expanded rows are judged by that first height.
     */
    private var visibleItemHeight: Int = 0
    var trackingData: JobListTrackingData = JobListTrackingData()
        private set
    val trackingList = arrayListOf<JobListImpressionTracking.TrackingData>()

    private fun isItemVisible(
        child: View,
        recyclerView: RecyclerView
    ): Boolean {
        return runCatching {
            if (visibleItemHeight == 0 && recyclerView.id == R.id.recyclerViewMapList) {
                visibleItemHeight = child.height
            }

            val extractHeight =
                (if (recyclerView.id == R.id.recyclerViewMapList) visibleItemHeight else child.height) / 2 //2로 나눠서 반반
            val visibleHeight =
                if (recyclerView.id == R.id.recyclerViewMapList) visibleItemHeight else child.height
            val location = IntArray(2)
            child.getLocationOnScreen(location)

            // Example: a row at screen y=1000 with height 300 gives a top half 1000–1150 and a
            // bottom half 1150–1300; with parentRect ending at y=1200 only the top half fits, and
            // the row counts as visible.
            val topHalfRect = Rect(
                location[0],
                location[1],
                location[0] + child.width,
                location[1] + extractHeight
            )

            val bottomHalfRect = Rect(
                location[0],
                location[1] + extractHeight,
                location[0] + child.width,
                location[1] + visibleHeight
            )

            // Any exception inside the block yields false rather than propagating.
            return@runCatching parentRect.contains(bottomHalfRect) || parentRect.contains(topHalfRect)
        }.getOrDefault(false)
    }

    fun trackAdId(adid: String) {
        // A single id goes through the same filter, so it is added unless it was in the batch most
        // recently passed to trackingData, and it then becomes that batch.
        trackingData.updateTracking(arrayListOf(adid), trackingList)
    }

    fun trackVisibleItems(
        firstVisibleItemPosition: Int,
        lastVisibleItemPosition: Int, recyclerView: RecyclerView
    ) {
        runCatching {
            val trackingList = arrayListOf<String>()
            for (j in firstVisibleItemPosition..lastVisibleItemPosition) {
                // Positions without a bound holder, or with another holder type, are skipped.
                when (
                    val holder =
                        (recyclerView.findViewHolderForAdapterPosition(j))
                ) {
                    is MapListAdapter.MapListViewHolder -> {
                        val child = holder
                            .getBinding().root
                        val binding = holder.getBinding()
                        val adBadgeTextView = binding.adidTrack
                        val detailAdType = adBadgeTextView.text.toString()
                        if (isItemVisible(child, recyclerView)) {
                            trackingList.add(detailAdType)
                        }
                    }
                }
            }
            // The batch is passed even when empty, which resets trackingData's baseline so ids
            // scrolled back into view are counted again.
            trackingData.updateTracking(trackingList, this.trackingList)

        }.onFailure {
        }
    }

    fun trackVisibleItemsWithChildren(
        firstVisibleItemPosition: Int,
        lastVisibleItemPosition: Int,
        recyclerView: RecyclerView,
        mapListData: ArrayList<MapListItemBaseData>
    ) {

        runCatching {
            for (j in firstVisibleItemPosition..lastVisibleItemPosition) {
                when (
                    val holder =
                        (recyclerView.findViewHolderForAdapterPosition(j))
                ) {
                    is MapListAdapter.MapListViewHolder -> {
                        val binding = holder.getBinding()

                        // Shadows the parameter: from here visibility is tested against the nested
                        // tag list, whose children use their own height unless its id is
                        // recyclerViewMapList.
                        val recyclerView = binding.tagList
                        // mapListData is indexed by adapter position, so it must line up with the
                        // adapter; an out-of-range index or any other exception ends the whole
                        // pass and is only logged.
                        val item = if (mapListData[j].isItem) {
                            mapListData[j] as? ResponseMarkJobListDataLoader.JobListData
                        } else {
                            null
                        }
                        if (binding.extraLayout.visibility == View.VISIBLE) {
                            val layoutManager = recyclerView.layoutManager
                            if (layoutManager is LinearLayoutManager) {
                                val trackData = arrayListOf<String>()

                                for (index in 0 until recyclerView.childCount) {

                                    val child = recyclerView.getChildAt(index)
                                    val childHolder = recyclerView.getChildViewHolder(child)
                                    if (childHolder == null) {
                                        continue
                                    }
                                    if (isItemVisible(child, recyclerView)) {

                                        val childBinding =
                                            (childHolder as MapOverLapJobListAdapter.ItemHolder).binding
                                        val adBadgeTextView = childBinding.adidTrack
                                        val detailAdType = adBadgeTextView.text.toString()

                                        trackData.add(detailAdType)
                                    }
                                }

                                // Each job item keeps its own childListTracking, so child ids are
                                // deduplicated per row but appended to the one shared
                                // trackingList.
                                item?.childListTracking?.updateTracking(trackData, trackingList)

                            }
                        } else {
                            // Collapsing a row forgets its children's last batch, so they are
                            // counted again when it is expanded.
                            if (item != null) {
                                item.childListTracking?.trackedItems
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.clear()
                            }
                        }
                    }
                }
            }

        }.onFailure {
            DLog.d("TEST", "trackingData it.message : ${it.message}")
        }
    }

    /**
     * Gson serializes these fields as productcd and adid; productCode defaults to A_MAP.
     */
    open class TrackingData(
        @SerializedName("productcd")
        var productCode: String = "A_MAP",
        @SerializedName("adid")
        var adId: String = ""
    )


    class PeronHomeTrackingData : TrackingData() {

        @SerializedName("productnm")
        var productName: String = ""

        @SerializedName("displaytype")
        var displayType: String = ""
    }
}
