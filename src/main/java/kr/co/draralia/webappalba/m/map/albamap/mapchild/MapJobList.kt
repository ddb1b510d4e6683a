/*
 * Shows map job postings in a custom FrameLayout whose RecyclerView switches between a horizontal
 * card pager above the map and a full-screen vertical list. Paging runs in a loop:
 * requestJobsDelayed sends message 1, handleMessage passes the view model's marker info to
 * requestJobList, which fills the request parameters and starts an HttpProvider, and success
 * appends the returned page to items and lays out the panel for the first page. The scroll
 * listener drives the next page, card selection and impression tracking, and page, isEndReached,
 * canLoadMore and dataReFreshFlag carry state between these steps. setViewModel has to run before
 * anything that reads mapViewModel, and the scroll listener is added only while the view is
 * attached to a window.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapchild

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.DataUtil
import com.pelnono.android.library.core.utils.UIUtil
import com.pelnono.android.library.core.weak.WeakReferenceHandler
import com.naver.maps.geometry.LatLng

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.LocationAgree
import kr.co.draralia.webappalba.m.databinding.MapJobListLayoutBinding
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.map.JobListImpressionTracking
import kr.co.draralia.webappalba.m.map.albamap.LocAgreeMentDataModel
import kr.co.draralia.webappalba.m.map.albamap.adapter.MapListAdapter
import kr.co.draralia.webappalba.m.map.albamap.adapter.MapListItemBaseData
import kr.co.draralia.webappalba.m.map.albamap.adapter.MapListSection
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpMapAndSettingParams
import kr.co.draralia.webappalba.m.response.ResponseMarkJobListDataLoader
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.tracker.ImpressionTracker
import kr.co.draralia.webappalba.m.utils.AniUtil
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.GpsHelper
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.toJsonSafe
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * Handles its own button taps through onClick and the location consent popup through onAgreed.
 */
class MapJobList(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), View.OnClickListener,
    MapBaseData, LocationAgree.AgreeValueListener {
    /**
     * Set in success once the current page is the last one by the server row count; blocks further
     * page requests until resetPaging clears it.
     */
    private var isEndReached = false
    /**
     * Carries message 1, which requestJobsDelayed sends and handleMessage turns into a
     * requestJobList call.
     */
    private val handler: WeakReferenceHandler<MapJobList?> = WeakReferenceHandler<MapJobList?>(this)
    /**
     * Late-initialised by setViewModel; reading it earlier throws, so most methods here require
     * setViewModel to have run first.
     */
    lateinit var mapViewModel: MapViewModel
    private var activity: AppCompatActivity? = null
    private var adapter: MapListAdapter? = null
    /**
     * Backing list shared with the adapter: when page 1 is loaded into a cleared list, index 0
     * holds the MapListSection header and the job entries follow it.
     */
    private val items = ArrayList<MapListItemBaseData>()
    private var binding: MapJobListLayoutBinding? = null
    /**
     * When true, the next success clears items before adding the page; set by resetPaging and
     * cleared by success.
     */
    private var dataReFreshFlag = false
    /**
     * Created on first use, so it captures visibleRect as it was set in init.
     */
    private val impressionTrackingLazy = lazy { createImpressionTracking() }
    private var linearLayoutManager: LinearLayoutManager? = null
    private var markerLayer: MapMarkerLayer? = null
    /**
     * One-based page number sent to the server; onScrolled raises it before each next-page
     * request.
     */
    private var page = 1
    /**
     * Holds the latest RecyclerView scroll state, so a non-zero value means the list is being
     * dragged or is settling; onScrolled pages only while it is non-zero, which keeps the
     * onScrolled calls made during idle layout passes from requesting pages.
     */
    private var pendingCount = 0
    private var snapHelper: SnapHelper? = null
    private lateinit var pref: AlbaSharedPref
    private var totalCount = 0
    private var visibleRect = Rect()
    /**
     * Provider of the request in flight; its hash code tags the request so success can drop
     * responses from older providers.
     */
    private var httpProvider: HttpProvider? = null

    /**
     * False from the moment a next page is requested until success handles a response, so only one
     * page request is outstanding at a time.
     */
    private var canLoadMore = true

    // 바인딩 생성, 클릭 리스너와 가로 리스트 초기 세팅
    init {
        // All setup below runs only when inflation gives a binding and the context is an
        // AppCompatActivity; otherwise adapter, pref and the click listeners stay unset.
        binding = context.inflateBinding(R.layout.map_job_list_layout, this)
        binding?.let { bin ->
            addView(bin.root)
            activity = getContext() as? AppCompatActivity
            activity?.let { ac ->
                pref = AlbaSharedPref.getInstance(ac)
                bin.coListViewBtn.setOnClickListener(this)
                val mapButton = bin.bottomMapButton.iconLayout
                mapButton.setOnClickListener(this)
                AppUtils.setPairedCornerBackground(20.0f, 20.0f, "#fff230", "#ffe000", 1.0f, mapButton)
                bin.bottomMapButton.icon.setOnClickListener(this)
                val view = bin.jobList
                // Without an item animator, inserted pages and layout switches appear at once
                // instead of animating.
                view.itemAnimator = null
                adapter = MapListAdapter(ac, items, view)
                adapter?.updatePayload(this)
                // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an
                // OnFlingListener, so it is cleared before setRecyclerViewLayoutManager attaches
                // the PagerSnapHelper.
                view.onFlingListener = null
                snapHelper = PagerSnapHelper()
                // Starts in card mode, which also attaches the snap helper so each swipe settles
                // on one card.
                setRecyclerViewLayoutManager(LinearLayoutManager.HORIZONTAL)
                view.adapter = adapter
                bin.locationButton.setOnClickListener(this)
                // Visible area for impression tracking: the top sits 78dp plus the status bar
                // height down, the bottom is the screen height plus the status bar height, full
                // screen width. Example: on a 1080x2340 display at 3x density with a 72px status
                // bar, 78dp is 234px and the rect is (0, 306, 1080, 2412).
                visibleRect = Rect(
                    0,
                    DPIUtil.dpToPx(78.0f).toInt() + AppUtils.getStatusBarHeight(ac),
                    getContext().resources.displayMetrics.widthPixels,
                    getContext().resources.displayMetrics.heightPixels + AppUtils.getStatusBarHeight(ac)
                )
            }
        }
    }


    /**
     * Impression tracker bound to visibleRect; only reached through impressionTrackingLazy.
     */
    private fun createImpressionTracking(): JobListImpressionTracking {
        return JobListImpressionTracking(visibleRect)
    }

    /**
     * 갱신 체크
     *
     * @return boolean
     */
    private fun getDataReFreshFlag(): Boolean {
        return dataReFreshFlag
    }

    /**
     * 트랙킹
     *
     * @return JobListImpressionTracking
     */
    private fun getJobListImpressionTracking(): JobListImpressionTracking {
        return impressionTrackingLazy.value
    }

    /**
     * 하단 위치 값 변경
     *
     * @param value 값
     */
    private fun setListViewBtnBottomMargin(value: Float) {
        val dat = binding
        dat?.let { bin ->
            val params = bin.mapLayout.layoutParams as LinearLayout.LayoutParams
            params.setMargins(0, 0, 0, DPIUtil.dpToPx(value).toInt())
            bin.mapLayout.layoutParams = params
        }
    }

    /**
     * 데이터 갱신 값
     *
     * @param isFlag 값
     */
    private fun setDataReFreshFlag(isFlag: Boolean) {
        dataReFreshFlag = isFlag
    }

    /**
     * Added in onAttachedToWindow and removed in onDetachedFromWindow.
     */
    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Stores the scroll state so onScrolled can tell active scrolling from idle layout
            // passes.
            pendingCount = newState
            linearLayoutManager?.let { slm ->
                if (slm.orientation == LinearLayoutManager.HORIZONTAL) {
                    // 스크롤 종료 처리
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && java.lang.Boolean.TRUE == mapViewModel!!.popupFlag.value) {
                        trackImpression(slm.findLastVisibleItemPosition())
                        // 클릭 연계
                        trackClickAt(slm.findLastVisibleItemPosition())
                    }
                }
            }
        }

        /**
         * 스크롤 하면서 하단에 도달 했을 때 페이징 처리
         *
         * @param recyclerView recyclerView
         * @param dx           dx
         * @param dy           dy
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Any exception during scrolling is swallowed, so a failing tracking call does not
            // stop the list.
            try {
                // 상단으로 이동 버튼 처리
                binding?.let { bin ->
                    bin.bottomMapButton.icon.visibility =
                        if (recyclerView.computeVerticalScrollOffset() < DPIUtil.dpToPx(80f)) View.GONE else VISIBLE
                }
                linearLayoutManager?.let {
                    val last = it.findLastVisibleItemPosition()
                    val first = it.findFirstVisibleItemPosition()
                    // Row impressions are tracked here only in the vertical list; card mode tracks
                    // when a swipe settles instead.
                    if (it.orientation == LinearLayoutManager.VERTICAL) {
                        getJobListImpressionTracking().trackVisibleItemsWithChildren(first, last, recyclerView, items)
                        getJobListImpressionTracking().trackVisibleItems(first, last, recyclerView)
                    }

                    // Prefetch threshold of five rows from the end. Example: with 41 items, a last
                    // visible position of 36 or more counts as near the end.
                    val isLastItem = last >= it.itemCount - 5
                    // 다음 페이지 요청
                    if (!isEndReached && isLastItem && canLoadMore && pendingCount != 0 && java.lang.Boolean.TRUE == mapViewModel?.popupFlag?.value) {
                        // page is raised before the request so requestJobList sends the new
                        // number; canLoadMore stays false until success sets it back.
                        page++
                        canLoadMore = false
                        requestJobsDelayed()
                    }
                }
            } catch (ignored: Throwable) {
            }
        }
    }


    /**
     * Handles a job list response: ignores it unless it came from the current httpProvider, clears
     * the list when a refresh is pending, adds the count header on page 1, appends the jobs,
     * decides whether more pages exist, and on page 1 lays out either the card panel or the
     * vertical list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun success(response: Response) {
        if (response is ResponseMarkJobListDataLoader) {
            // The tag written in requestJobList is the provider's own hash code, so a response
            // from a cancelled or replaced provider fails this check and is dropped.
            if (httpProvider?.hashCode() == response.getExtraData("hashcode") as? Int) {
                response.result?.let { result ->
                    // result_cnt 갯수 따라 아래 있는 공고 갯수 변경
                    totalCount = response.result_cnt

                    // 데이터 갱신 FLAG가 있는 경우
                    if (getDataReFreshFlag()) {
                        setDataReFreshFlag(false)
                        // A refresh replaces every row, including the old header, which page 1
                        // adds again below.
                        clearItems()

                        if (totalCount == 0) {
                            // Empty 처리
                            binding?.let { bin ->
                                bin.jobList.visibility = View.GONE
                            }
                            // Also sets the refresh flag again, so the next response starts from a
                            // cleared list.
                            resetPaging()

                            activity?.let { ac ->
                                val emptyString = ac.getString(R.string.dialog_nodata_contents)
                                AppToast.showShortToast(ac, emptyString)
                            }
                            return
                        } else {
                            // On a refresh in the vertical list, the view jumps to the top so the
                            // new first page is in view.
                            if ((binding?.jobList?.layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.VERTICAL) {
                                binding?.jobList?.scrollToPosition(0)
                            }
                        }
                    }

                    // 공고리스트 수 표시
                    if (page == 1) {
                        // Header row with today's count and the total count; placed first, it
                        // makes position 1 the first job.
                        items.add(
                            MapListSection(
                                UIUtil.formatInt(response.result_today_cnt),
                                UIUtil.formatInt(
                                    totalCount
                                )
                            )
                        )
                        adapter?.notifyItemInserted(items.size - 1)
                    }

                    val rowCount: Int = response.cell_cnt
                    // End detection with 20 rows per page, matching pagesize: 20 rows or fewer
                    // means a single page; otherwise the page count is rowCount divided by 20,
                    // rounded up. Example: 45 rows gives 2 plus 1 for the remainder of 5, so page
                    // 3 is the last.
                    if (rowCount <= 20) {
                        isEndReached = true
                    } else {
                        val maxDevTemp =
                            (if (rowCount % 20 > 0) 1 else 0) + rowCount / 20
                        if (maxDevTemp == page) {
                            isEndReached = true
                        }
                    }

                    if (result.isNotEmpty()) {
                        val positionStart = items.size
                        for (item in result) {
                            // Entries with dupjobcount above 0 get an empty child list before they
                            // are inserted.
                            if (item.dupjobcount > 0) {
                                item.mItems = ArrayList()
                            }
                        }
                        items.addAll(result)
                        adapter?.notifyItemRangeInserted(positionStart, result.size)
                    }
                    // Re-enables paging in onScrolled once a response has been handled.
                    canLoadMore = true

                    if (page == 1) {
                        // 첫번째 페이지는 가로 목록으로 표시
                        if (linearLayoutManager?.orientation == LinearLayoutManager.HORIZONTAL && !(java.lang.Boolean.TRUE == mapViewModel.trackingFlag.value)) {
                            val mf = mapViewModel.markerInfo.value
                            // With markerType 0, no card panel is laid out here.
                            if (mf!!.markerType != 0) {
                                setListViewBtnBottomMargin(0.0f)
                                binding?.let { bin ->
                                    val params = bin.jobList.layoutParams as FrameLayout.LayoutParams
                                    params.setMargins(0, 0, 0, DPIUtil.dpToPx(30f).toInt())
                                    bin.jobList.setPadding(DPIUtil.dpToPx(16f).toInt(), 0, DPIUtil.dpToPx(16f).toInt(), 0)
                                    bin.jobList.layoutParams = params
                                    // Full rebind after the margin and padding change so the cards
                                    // are laid out again.
                                    adapter?.notifyDataSetChanged()
                                    val tparams = bin.bottomLayout.layoutParams as FrameLayout.LayoutParams
                                    tparams.gravity = Gravity.BOTTOM
                                    bin.bottomLayout.layoutParams = tparams
                                    // The slide-in animation is set only when the popup was not
                                    // already shown, so an open panel does not animate again.
                                    if (java.lang.Boolean.TRUE != mapViewModel.popupFlag.value) {
                                        val moveAni = AniUtil.createTranslateAnimation(
                                            Animation.RELATIVE_TO_SELF,
                                            0.0f,
                                            0.0f,
                                            if (rowCount > 0) 1.0f else 0.0f,
                                            0.0f,
                                            100L
                                        )
                                        bin.bottomLayout.animation = moveAni
                                    }
                                    mapViewModel.popupFlag.value = true
                                    // Position 0 is the header, so position 1 is the first job
                                    // card; it is published and counted at once, without waiting
                                    // for a swipe.
                                    trackClickAt(1)
                                    trackImpression(1)
                                    return
                                }
                            }
                        } else {
                            // 세로 목록으로 표시
                            setVerticalViewParams()
                        }
                    }
                }
            }
        }
    }

    /**
     * JOB LIST 요청
     *
     * @param info MapViewModel.MarkerInfo
     */
    private fun requestJobList(info: MapViewModel.MarkerInfo) {
        // Cancels the previous request first so only one provider is active; success also filters
        // stale responses by hash code.
        httpProvider?.let { provider -> HttpHandler.getInstance().cancel(provider) }
        // Without params nothing is sent, and the previous request stays cancelled.
        val params: HttpMapAndSettingParams = info.params ?: return

        // A selected pin replaces the search coordinates with the pin's own.
        if (info.pinSelected) {
            DataUtil.setPublicFieldValue(params, "laty", info.pinLaty)
            DataUtil.setPublicFieldValue(params, "lngx", info.pinLngx)
        }
        DataUtil.setPublicFieldValue(params, "mapcode", info.mapcode)

        // 요청할 데이터
        DataUtil.setPublicFieldValue(params, "mapkind", info.mapkind)
        if (info.name.isNotEmpty()) {
            DataUtil.setPublicFieldValue(params, "distance_name", info.name)
        }

        var mylocation: LatLng? = null
        // For labels "B" and "C", subtitle and region are parsed as latitude and longitude. If
        // either is empty, no request is made. Non-numeric text throws NumberFormatException.
        // Other labels use GpsHelper.getLatLng(); when it is null, the user coordinates are left out.
        if (TextUtils.equals("B", info.mapkind) || TextUtils.equals("C", info.mapkind)) {
            if (TextUtils.isEmpty(info.laty) || TextUtils.isEmpty(info.lngx)) {
                // request 안함
                return
            }
            mylocation = LatLng(info.laty.toDouble(), info.lngx.toDouble())
        } else {
            mylocation = GpsHelper.getLatLng()
        }
        DataUtil.setPublicFieldValue(params, "location", mapViewModel?.location?.value)
        // Sort order comes from the adapter; the cast expects jobList to still hold the
        // MapListAdapter set in init.
        DataUtil.setPublicFieldValue(
            params,
            "orderby",
            (binding?.jobList?.adapter as MapListAdapter).selectedCode
        )

        if (mylocation != null) {
            DataUtil.setPublicFieldValue(params, "userlngx", mylocation.longitude.toString())
            DataUtil.setPublicFieldValue(params, "userlaty", mylocation.latitude.toString())
        }
        // page and a page size of 20 pair with the 20-row end detection in success.
        DataUtil.setPublicFieldValue(params, "page", page.toString())
        DataUtil.setPublicFieldValue(params, "pagesize", "20")
        DataUtil.setPublicFieldValue(params, "cid", Config.cidParam)
        // Inside apply, hashCode() is the provider's own hash code, which is what success compares
        // against httpProvider.
        httpProvider = HttpProvider(HttpHandlers.LocationJobListDataLoader::class.java.getName(), params).apply {
            putExtra("hashcode", hashCode())
            putExtra("LISTCLOSE", info.markerType)
            setResponseListener(this@MapJobList)
        }
        HttpHandler.getInstance().start(httpProvider!!)
    }

    /**
     * 클릭 연계 처리
     *
     * @param position position
     */
    private fun trackClickAt(position: Int) {
        // Ignores NO_POSITION and positions past the list; only job entries are published to
        // mapViewModel.jobList, so the header row is never selected. Exceptions are swallowed.
        if (position != RecyclerView.NO_POSITION && position < items.size) {
            try {
                if (items[position].isItem) {
                    val data = items[position]
                    if (data is ResponseMarkJobListDataLoader.JobListData) {
                        mapViewModel!!.jobList.value = data
                    }
                }
            } catch (ignored: Throwable) {
            }

        }
    }

    /**
     * Skips the notify when the list is already empty; notifyDataSetChanged fits because every row
     * goes at once.
     */
    private fun clearItems() {
        if (items.isNotEmpty()) {
            items.clear()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * position 노출 트랙킹
     *
     * @param position position
     */
    private fun trackImpression(position: Int) {
        // Same position guards as trackClickAt; only the adid of a job entry is recorded.
        if (position != RecyclerView.NO_POSITION && position < items.size) {
            if (items[position].isItem) {
                val data = items[position]
                if (data is ResponseMarkJobListDataLoader.JobListData) {
                    getJobListImpressionTracking().trackAdId(data.adid)
                }
            }
        }
    }

    /**
     * 리스트가 보이는 상태 값으로 변경
     */
    private fun setVerticalViewParams() {
        // Switches to the vertical list, slides the bottom panel in when the list was hidden, and
        // reports the screen path for the current mapkind; the marker info is read only to choose
        // that path.
        val info = mapViewModel?.markerInfo?.value
        var category = "/job/albamap/joblist"
        binding?.let { bin ->
            setRecyclerViewLayoutManager(RecyclerView.VERTICAL)
            mapViewModel.listFlag.value = true
            // The animation runs only when the list was hidden, and popupFlag becomes true only in
            // onAnimationEnd, so paging in onScrolled waits until the slide has finished.
            if (bin.jobList.visibility == View.GONE) {
                val moveAni = AniUtil.createTranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    0.0f,
                    0.0f,
                    0.5f,
                    0.0f,
                    100L
                )
                bin.bottomLayout.animation = moveAni
                bin.bottomLayout.startAnimation(moveAni)
                moveAni.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {

                    }

                    override fun onAnimationEnd(animation: Animation) {
                        animation.setAnimationListener(null)
                        bin.bottomLayout.clearAnimation()
                        mapViewModel.popupFlag.value = true
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })
            }
            // Example: mapkind "B" tracks /job/albamap/joblist/subway, "C" tracks
            // /job/albamap/joblist/univ, and any other value the plain list path.
            category = info?.mapkind?.let { label ->
                when (label) {
                    "B" -> "/job/albamap/joblist/subway"
                    "C" -> "/job/albamap/joblist/univ"
                    else -> "/job/albamap/joblist"
                }
            } as String

            AlbaTracker.getInstance().trackUrl(category)
        }
    }

    /**
     * Called after consent in the LocationAgree popup; starts the same search as tapping the
     * location button once consent is already stored.
     */
    override fun onAgreed() {
        mapViewModel.searchFlag.value = true
    }


    override fun getBinding(): ViewDataBinding? {
        return binding
    }

    /**
     * Throws if setViewModel has not run yet.
     */
    fun getMarkerInfo(): MapViewModel.MarkerInfo {
        return mapViewModel.markerInfo.value
    }

    /**
     * Only message 1 is handled, and the marker info is read when it is handled, so each message
     * requests with the latest info and cancels the previous request.
     */
    fun handleMessage(msg: Message) {
        if (msg.what == 1) {
            requestJobList(mapViewModel!!.markerInfo.value)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The marker layer is looked up in the grandparent view; if the grandparent is not a
        // ViewGroup, neither the marker layer nor the scroll listener is set. Paired with
        // onDetachedFromWindow, which removes the listener, so re-attaching does not add it twice.
        try {
            (parent.parent as? ViewGroup)?.let { vg ->
                markerLayer = vg.findViewById(R.id.locMarkerLayout)
                binding?.jobList?.let { view ->
                    view.addOnScrollListener(onScrollListener)
                }

            }
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Click Handler
     *
     * @param v View
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.locationButton -> {
                // Stored consent JSON; a default LocAgreeMentDataModel is used when fromJson gives
                // null.
                val model =
                    pref.savedLocAgreement.fromJson(LocAgreeMentDataModel::class.java)
                        ?: LocAgreeMentDataModel()
                if (model.isAgree) {
                    mapViewModel.searchFlag.value = true
                    return
                }

                val context = this.context

                // The consent popup needs an Activity; with any other context the tap does nothing
                // more.
                if (context is Activity) {
                    val agree = LocationAgree(context)

                    agree.showAgreeConfirmPopUp()
                    agree.setAgreeValueListener(this)
                }

            }
            R.id.co_list_view_btn -> {
                binding?.let { bin ->
                    if (bin.jobList.visibility == View.GONE) {
                        mapViewModel.trackingFlag.value = true
                        clearItems()
                        requestJobsDelayed()

                        linearLayoutManager = LinearLayoutManager(this.activity)
                        bin.jobList.setLayoutManager(linearLayoutManager)
                    } else {
                        val info = mapViewModel.markerInfo.value

                        // Visible card list: switches to the vertical list and sets markerType to
                        // 0.
                        if (linearLayoutManager != null && linearLayoutManager!!.orientation == LinearLayoutManager.HORIZONTAL) {
                            setRecyclerViewLayoutManager(RecyclerView.VERTICAL)
                            info.markerType = 0
                            setVerticalViewParams()
                        }
                    }
                }
            }
            R.id.icon_layout -> {
                // Back to the map: the list flag is cleared, markers are refreshed and reset, and
                // the move flag is cleared before the main map path is tracked.
                mapViewModel!!.listFlag.value = false
                markerLayer?.updateMarkerInfo()
                markerLayer?.resetMarkers()
                mapViewModel!!.moveFlag.value = false

                AlbaTracker.getInstance().trackUrl("/job/albamap/main")
            }
            R.id.icon -> {
                // Scroll-to-top icon shown by onScrolled in the vertical list.
                binding?.jobList?.smoothScrollToPosition(0)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Undoes the listener added in onAttachedToWindow and releases the adapter's receiver.
        binding?.jobList?.let { view ->
            view.removeOnScrollListener(onScrollListener)
        }
        adapter?.removeReceiver()
    }

    /**
     * 통계 FLUSH
     */
    fun flushImpressions() {
        // Sends every collected impression as one screen event, then clears both the tracking list
        // and the tracked set so the next flush starts empty; nothing is sent when the list is
        // empty.
        getJobListImpressionTracking().let { impress ->
            if (!impress.trackingList.isEmpty()) {
                ImpressionTracker.getInstance().trackScreen("/job/albamap/joblist", hashMapOf(
                    "items" to impress.trackingList.toJsonSafe(),
                    "category1" to "PRODUCT"
                ).toMap())
                impress.trackingList.clear()
                impress.trackingData.trackedItems.clear()
            }
        }
    }

    /**
     * 하단 리스트 패널 닫기
     */
    fun closeSlidingUpPanel() {
        // Closes the bottom panel: restores the 32dp map button margin and a bottom-anchored,
        // wrap-content panel, slides the panel, and resets paging and mode only when the slide
        // ends.
        binding?.let { bin ->

            adapter?.let { ada ->
                bin.jobList.invalidate()
                ada.notifyDataSetChanged()
            }
            setListViewBtnBottomMargin(32.0f)
            val tparams = bin.bottomLayout.layoutParams as FrameLayout.LayoutParams
            tparams.width = ViewGroup.LayoutParams.MATCH_PARENT
            tparams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            tparams.gravity = Gravity.BOTTOM
            bin.bottomLayout.layoutParams = tparams

            // Runs only when a layout manager exists; the last animation value is 0.92 for the
            // vertical list, 0.5 when the card popup is open, and 0 otherwise.
            linearLayoutManager?.let { lim ->
                // 패널 닫기 애니메이션 시작
                val moveAni = AniUtil.createTranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    0.0f,
                    0.0f,
                    0.0f,
                    if (lim.orientation == LinearLayoutManager.VERTICAL) 0.92f else if (java.lang.Boolean.TRUE == mapViewModel!!.popupFlag.value) 0.5f else 0.0f,
                    100L
                )
                bin.bottomLayout.animation = moveAni
                bin.bottomLayout.startAnimation(moveAni)
                moveAni.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {

                    }

                    override fun onAnimationEnd(animation: Animation) {
                        animation.setAnimationListener(null)
                        bin.bottomLayout.clearAnimation()
                        mapViewModel!!.popupFlag.value = false
                        // Paging resets after the slide, so the next response clears the list.
                        resetPaging()
                        // A vertical list returns to card mode and trackingFlag is cleared, so a
                        // later page 1 can show cards again.
                        if (lim.orientation == LinearLayoutManager.VERTICAL) {
                            setRecyclerViewLayoutManager(LinearLayoutManager.HORIZONTAL)
                            mapViewModel.trackingFlag.value = false
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })
            }
            // These run at once, before the slide ends: markerType becomes 0 and mapkind "A", so
            // refresh sends nothing until a new marker type is set.
            val info = mapViewModel!!.markerInfo.value
            info.markerType = 0
            info.mapkind = "A"
            mapViewModel!!.moveFlag.value = false
        }
    }

    /**
     * 리스트 가로 or 세로 세팅
     *
     * @param value LinearLayoutManager.VERTICAL or LinearLayoutManager.HORIZONTAL
     */
    fun setRecyclerViewLayoutManager(value: Int) {
        DLog.d("TEST", "setRecyclerViewLayoutManager")
        var margin: ViewGroup.MarginLayoutParams? = null

        binding?.let { bin ->
            if (value == LinearLayoutManager.HORIZONTAL) {
                bin.bottomLayout.setBackgroundColor(Color.TRANSPARENT)
                bin.mapLayout.visibility = VISIBLE
                linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                snapHelper?.attachToRecyclerView(bin.jobList)
                bin.bottomMapButton.buttonLayout.visibility = View.GONE

            } else {
                // List mode: moveFlag set, margins cleared, padding leaves room for the status bar
                // above and 70dp below, the panel fills the parent with a solid background, the
                // map layout is hidden and snapping is detached.
                mapViewModel!!.moveFlag.value = true
                margin = bin.jobList.layoutParams as FrameLayout.LayoutParams
                margin?.setMargins(0, 0, 0, 0)
                activity?.let { ac ->
                    bin.jobList.setPadding(DPIUtil.dpToPx(12f).toInt(), AppUtils.getStatusBarHeight(ac), DPIUtil.dpToPx(12f).toInt(), DPIUtil.dpToPx(70f).toInt())
                }
                bin.jobList.layoutParams = margin
                bin.bottomLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                bin.bottomLayout.setBackgroundColor(-986379)
                bin.mapLayout.visibility = View.GONE
                linearLayoutManager = LinearLayoutManager(activity)
                snapHelper?.attachToRecyclerView(null)
                bin.bottomMapButton.buttonLayout.visibility = VISIBLE
            }
            // Both branches create a new LinearLayoutManager, so switching modes drops the
            // previous scroll position.
            bin.jobList.setLayoutManager(linearLayoutManager)
        }
    }

    /**
     * Opens the vertical list and, for an index above 0, places that row 20dp below the top; any
     * exception is swallowed.
     */
    fun setVerticalUI(indexingCenterDetailIndex: Int) {
        try {
            setRecyclerViewLayoutManager(LinearLayoutManager.VERTICAL)
            setVerticalViewParams()
            if (indexingCenterDetailIndex > 0) {
                val linearLayoutManager = binding!!.jobList.layoutManager
                if (linearLayoutManager is LinearLayoutManager) {
                    linearLayoutManager.scrollToPositionWithOffset(indexingCenterDetailIndex, DPIUtil.dpToPx(20f).toInt())
                }
            }
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * mapViewModel is assigned only when a binding exists, so without one it stays uninitialised.
     */
    override fun setViewModel(viewModel: MapViewModel) {
        binding?.let { onBind ->
            mapViewModel = viewModel
            onBind.setViewModel(viewModel)
        }
    }

    /**
     * Back to page 1 with the end flag cleared; the refresh flag makes the next success drop the
     * current items.
     */
    fun resetPaging() {
        page = 1
        isEndReached = false
        setDataReFreshFlag(true)
    }

    /**
     * Requests again only when markerType is not 0; otherwise it just resets paging.
     */
    fun refresh() {
        resetPaging()
        if (mapViewModel.markerInfo.value.markerType != 0) {
            requestJobsDelayed()
        }
    }

    /**
     * Queues message 1 instead of calling requestJobList directly; handleMessage reads the marker
     * info when the message is handled.
     */
    fun requestJobsDelayed() {
        handler.sendEmptyMessage(1)
    }
}
