/*
 * Fetches more jobs for one row of the map job list whose pin covers several jobs, and merges them
 * into that row. loadOverlapJobs fills fields on the HttpMapAndSettingParams instance from the row
 * and the marker, then starts a request with this object as callback. success appends the jobs and
 * their ids, advances page and sets the more-button flag, while fail resets page and hides the
 * list. Both refresh the row at position in the parent adapter.
 */
package kr.co.draralia.webappalba.m.map.albamap.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil
import com.naver.maps.geometry.LatLng
import kr.co.draralia.webappalba.m.databinding.MapJobListItemBinding
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpMapAndSettingParams
import kr.co.draralia.webappalba.m.response.ResponseMarkJobListDataLoader
import kr.co.draralia.webappalba.m.utils.GpsHelper

class MapOverLapJob(private var context: Context, private val binding: MapJobListItemBinding,
                    private var listData: ResponseMarkJobListDataLoader.JobListData, private val adapter: RecyclerView.Adapter<*>,
                    private val position: Int,
                    private val markerInfo: MapViewModel.MarkerInfo): MapOverLapListener {

    companion object {
        const val MAX_VISIBLE_COUNT = 8
    }

    private var maxPage = 0
    private var page = 1
    /**
     * Seeded with the row's own id, then every loaded job's id is added, and all of them are sent
     * as dup_adid.
     */
    private var adIds: ArrayList<String> = ArrayList()

    init {
        adIds.add(listData.adid)
    }

    private fun fail(responseData: Response) {
        try {
            // The next load starts again at page 1, while adIds keeps the ids added earlier.
            page = 1
            listData.overlapJobListVisible = false
            adapter.notifyItemChanged(this.position)
        } catch (e: Exception) {

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun success(responseData: Response) {
        // Other response types are ignored, leaving page and the list unchanged.
        if (responseData  !is ResponseMarkJobListDataLoader) return
        try {
            val maxListSize = 3
            val totalCount = responseData.result_cnt
            // maxPage is result_cnt divided by 3 and rounded up: 7 gives 2 + 1 = 3, 9 gives
            // exactly 3, and 0 gives 0.
            maxPage = if (totalCount % maxListSize == 0) {
                totalCount / maxListSize
            } else {
                (totalCount / maxListSize) + 1
            }

            DLog.d("TEST",  "maxPage : " + maxPage)

            // page advances before the flag is set, so with maxPage 3 the flag is false after the
            // first two successes and true after the third (page 4).
            page++

            listData.overlapMoreBtnVisible = page > maxPage

            val addItems = responseData.result
            // A null or empty result refreshes nothing, though page and the flag have already
            // changed.
            if (addItems?.isNotEmpty() == true) {

                for (addItem in addItems) {
                    adIds.add(addItem.adid)
                }

                // With mItems null the new items are dropped, yet the row is still shown and
                // refreshed.
                listData.mItems?.addAll(addItems)
                binding.tagList.adapter?.notifyDataSetChanged()
                listData.overlapJobListVisible = true
                adapter.notifyItemChanged(this.position)
            }

        } catch (e: Throwable) {
        }

    }

    fun loadOverlapJobs() {
        val dataLoader = HttpMapAndSettingParams.getInstance(context)

        // Joins adIds with commas and no trailing comma, so ids 10 and 11 give "10,11".
        var adid = ""
        for (index in adIds.indices) {
            adid += if (index == adIds.size - 1) {
                adIds[index]
            } else {
                adIds[index] + ","
            }
        }

        DataUtil.setPublicFieldValue(dataLoader, "dup_adid", adid)
        DataUtil.setPublicFieldValue(dataLoader, "dup_title_workcomnm", listData.titleWorkcommn)

        // laty and lngx are sent only while markerInfo.pinSelected is true.
        if (markerInfo.pinSelected) {
            DataUtil.setPublicFieldValue(dataLoader, "laty", markerInfo.pinLaty)
            DataUtil.setPublicFieldValue(dataLoader, "lngx", markerInfo.pinLngx)
        }

        DataUtil.setPublicFieldValue(dataLoader, "mapcode", markerInfo.mapcode)
        DataUtil.setPublicFieldValue(dataLoader, "mapkind", markerInfo.mapkind)

        if (markerInfo.name.isNotEmpty()) {
            DataUtil.setPublicFieldValue(dataLoader, "distance_name", markerInfo.name)
        }

        // For mapkind B or C the position comes from the marker's laty/lngx, and if either is
        // empty no request is sent at all. Other kinds use GpsHelper.getLatLng.
        val userLatLng: LatLng? = if (TextUtils.equals("B", markerInfo.mapkind) || TextUtils.equals("C", markerInfo.mapkind)) {
            if (TextUtils.isEmpty(markerInfo.laty) || TextUtils.isEmpty(markerInfo.lngx)) {
                return
            }
            LatLng(markerInfo.laty.toDouble(), markerInfo.lngx.toDouble())
        } else {
            GpsHelper.getLatLng()
        }

        DataUtil.setPublicFieldValue(dataLoader, "location", markerInfo.location)

        // Only a MapListAdapter parent supplies an orderby value.
        val mapListAdapter = (adapter as? MapListAdapter)
        if (mapListAdapter != null) {
            DataUtil.setPublicFieldValue(dataLoader, "orderby", mapListAdapter.selectedCode)
        }

        if (userLatLng != null) {
            DataUtil.setPublicFieldValue(dataLoader, "userlngx", userLatLng.longitude.toString())
            DataUtil.setPublicFieldValue(dataLoader, "userlaty", userLatLng.latitude.toString())
        }

        DataUtil.setPublicFieldValue(dataLoader, "page", page.toString())
        DataUtil.setPublicFieldValue(dataLoader, "pagesize", "20")

        DataUtil.setPublicFieldValue(dataLoader, "cid", Config.cidParam)

        val httpHandler = HttpHandler.getInstance()
        // The request is named by the LocJobPindupListDataLoader handler class and carries the
        // filled loader.
        val httpProvider = HttpProvider(HttpHandlers.LocJobPindupListDataLoader::class.java.name, dataLoader)
        httpProvider.setCallback(this)
        httpHandler.start(httpProvider)
    }
}
