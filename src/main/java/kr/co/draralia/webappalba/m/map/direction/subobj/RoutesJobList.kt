/*
 * Drives the job list panel shown under a route map: it binds the panel's views, puts a
 * MapListAdapter over a shared mutable list, and loads job pages over HTTP. A request goes out as
 * the JOBLIST_REQUEST_DATA message on mUIHandler; handleMessage then builds an HttpProvider from
 * the RoutesNMap sibling found in the reference map and sends it with this object as receiver, and
 * success or fail process the answer. The list switches between a horizontal, snap-paged strip and
 * a vertical full list, and most methods branch on the current layout manager's orientation.
 * create must run before any view work, and setSibilingRefrence must supply the map before
 * requests, thumbnails or location lookups can do anything.
 */
package kr.co.draralia.webappalba.m.map.direction.subobj

import android.app.Activity
import android.graphics.Color
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import androidx.recyclerview.widget.SnapHelper

import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.CurrencyUtil
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.weak.WeakReferenceHandler

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.LocationAgree
import kr.co.draralia.webappalba.m.map.albamap.LocAgreeMentDataModel
import kr.co.draralia.webappalba.m.map.albamap.adapter.MapListAdapter
import kr.co.draralia.webappalba.m.map.albamap.adapter.MapListItemBaseData
import kr.co.draralia.webappalba.m.map.albamap.adapter.MapListSection
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapSiblingsInvoke
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.response.ResponseMarkJobListDataLoader
import kr.co.draralia.webappalba.m.response.ResponseMarkJobListDataLoader.JobListData
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.AniUtil
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.widget.AppToast
import kr.co.draralia.webappalba.m.widget.LoadingDialogCompat

/**
 * Acts as a routes sub-object, handles clicks on its own buttons, and listens for the location
 * agreement so agree() can continue a my-location request.
 */
class RoutesJobList : RoutesSubObjectManager.RoutesSubObjectInterface, View.OnClickListener,
    LocationAgree.AgreeValueListener {

    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Sibling objects keyed by class name; RoutesNMap is looked up under
     * RoutesNMap::class.java.name each time it is needed.
     */
    private var mRefereceObj : HashMap<String, Any?>? = null
    private var mJobListRecyclerView: RecyclerView? = null
    private var mBottomSlideContainer: LinearLayout? = null
    private var activity: Activity? = null
    /**
     * Becomes true once the last page has arrived and stops scroll paging until jobListDataInit
     * resets it.
     */
    private var isPageEnd = false
    /**
     * 1-based page number; the scroll listener raises it before requesting, and fail() lowers it
     * again if that request did not complete.
     */
    var mCurPage = 1
    /**
     * Backing list shared with the adapter; on page 1 index 0 holds a MapListSection header, so
     * job rows start at index 1.
     */
    private val mMapList = arrayListOf<MapListItemBaseData>()
    private var mapListAdapter: MapListAdapter? = null
    /**
     * False while a paging request started by scrolling is in flight, so no second request is
     * sent.
     */
    private var mIsLoadingCompleted = true
    private var mSnapHelper: SnapHelper? = null
    private var listViewBtn: LinearLayout? = null
    private var listViewContainer: ConstraintLayout? = null
    private var mapViewBtnContainer: ConstraintLayout? = null
    private var myLoc: AppCompatImageView? = null
    private var topBtn: AppCompatImageView? = null
    /**
     * Last scroll state seen; paging is only triggered while it is not idle, so layout passes
     * alone do not fetch more.
     */
    private var mScrollState = SCROLL_STATE_IDLE
    private var mUIHandler: WeakReferenceHandler<RoutesJobList>? = null
    /**
     * Tells the next success() to clear the old list before adding rows.
     */
    private var isRefreshFlag = false // 리스트를 새로 받을 때
    private var deco: RecyclerView.ItemDecoration? = null

    companion object {
        const val JOBLIST_REQUEST_DATA = 1
        const val PAGESIZE = 20
    }

    /**
     * Views are bound before setJobListAdapter because the adapter and layout manager need the
     * RecyclerView found in initView.
     */
    override fun create(
        fragmentManager: FragmentManager?,
        activity: Activity?,
        view: View?
    ) {
        this.activity = activity
        mUIHandler = WeakReferenceHandler<RoutesJobList>(this)
        if (view != null) {
            initView(view)
        }
        setJobListAdapter()
    }

    /**
     * Looks up the panel's views and registers this object as click listener for the list,
     * my-location, map and top buttons.
     */
    private fun initView(view:View) {
        listViewBtn = view.findViewById(R.id.list_view_btn)
        listViewBtn?.setOnClickListener(this)
        mBottomSlideContainer = view.findViewById(R.id.bottom_slide_container)
        mJobListRecyclerView = view.findViewById(R.id.recyclerView)
        mJobListRecyclerView?.tag = "RoutesNMap"
        // With no item animator, inserts and full refreshes redraw without change animations.
        mJobListRecyclerView?.itemAnimator = null
        mapViewBtnContainer = view.findViewById(R.id.bot_move_map_btn)
        myLoc = view.findViewById(R.id.my_loc)
        myLoc?.setOnClickListener(this)
        listViewContainer = view.findViewById(R.id.list_view_container)
        // The map button is only styled and given its click listener when an activity is present.
        activity?.let { activity ->
            val mapBtn = view.findViewById<ConstraintLayout>(R.id.map_btn)
            mapBtn?.let { btn ->
                AppUtils.setMaterialShapeDrawable(
                    activity,
                    20f,
                    20f,
                    "#D92e89e5",
                    "#00000000",
                    0f,
                    btn
                )
                btn.setOnClickListener(this)
            }
        }
        topBtn = view.findViewById(R.id.top_btn)
        topBtn?.setOnClickListener(this)
    }

    /**
     * If activity is null no adapter is created and the RecyclerView gets a null adapter. The snap
     * helper is created before setRecyclerViewLayoutManager(0) because the horizontal branch
     * attaches it.
     */
    private fun setJobListAdapter() {
        activity?.let { activity ->
            mapListAdapter = MapListAdapter(activity, mMapList, mJobListRecyclerView)
            mapListAdapter?.setListSortListener(this)
        }
        mSnapHelper = PagerSnapHelper()
        setRecyclerViewLayoutManager(0)
        mJobListRecyclerView?.adapter = mapListAdapter
        mJobListRecyclerView?.addOnScrollListener(mOnScrollListener)
    }

    /**
     * 0 selects the horizontal strip with snap paging, list button shown and map button hidden;
     * any other value selects a vertical list with the snap helper detached. A new
     * LinearLayoutManager is built on every call.
     */
    private fun setRecyclerViewLayoutManager(itemViewType: Int) {
        removeItemDecoration()
        if(itemViewType == 0) {
            mBottomSlideContainer?.setBackgroundColor(Color.TRANSPARENT)
            listViewContainer?.visibility = View.VISIBLE
            mLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            mSnapHelper?.attachToRecyclerView(mJobListRecyclerView)
            mapViewBtnContainer?.visibility = View.GONE
        }else{
            mLayoutManager =
                LinearLayoutManager(
                    activity
                )
            // Detaching the snap helper lets the vertical list scroll freely instead of stopping
            // on single items.
            mSnapHelper?.attachToRecyclerView(null)
        }
        mJobListRecyclerView?.layoutManager = mLayoutManager
    }

    /**
     * Posts the request code to mUIHandler rather than sending HTTP directly; handleMessage is
     * where that code is acted on.
     */
    fun requestJobList() {
        mUIHandler?.sendEmptyMessage(JOBLIST_REQUEST_DATA)
    }

    fun getJobListRecyclerView() : RecyclerView? {
        return mJobListRecyclerView
    }

    fun getLayoutManager() : LinearLayoutManager? {
        return mLayoutManager
    }

    /**
     * Does nothing until the reference map is set; if it holds no RoutesNMap, the provider is
     * still sent with a null parameter.
     */
    fun handleMessage(msg: Message) {
        if (msg.what == JOBLIST_REQUEST_DATA) { // 알바 리스트 요청
            mRefereceObj?.let {
                var routes: RoutesNMap? = null
                 if(it[RoutesNMap::class.java.name] is RoutesNMap){
                     routes = it[RoutesNMap::class.java.name] as RoutesNMap
                 }
                send(
                    HttpProvider(
                        HttpHandlers.DirectionLocationDataLoader::class.java.name,
                        routes?.setJobListParam()
                    )
                )
            }
        }
    }

    /**
     * Notifies the adapter only when there was something to clear.
     */
    private fun initListClear() {
        if (mMapList.isNotEmpty()) {
            mMapList.clear()
            mapListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The receiver is set before the provider is handed to HttpHandler for the asynchronous call.
     */
    private fun send(provider : HttpProvider) {
        provider.setReceiver(this)
        HttpHandler.getInstance().sendAsyncHttp(provider)
    }

    /**
     * Only ResponseMarkJobListDataLoader responses are processed; result holds this page's jobs
     * and result_cnt the total across all pages.
     */
    private fun success(response: Response) {
        if(response is ResponseMarkJobListDataLoader) {
            val jobListData = response.result
            val totalCount = response.result_cnt
            val todayCount = response.result_today_cnt
            // Refresh path: the old rows go first; with a total of zero a toast is shown, the list
            // is hidden and the method returns before paging state or rows are touched.
            if (isRefreshFlag) {
                isRefreshFlag = false
                initListClear()
                if(totalCount == 0) {
                    activity?.let { AppToast.show(it, it.resources.getString(R.string.route_job_count_empty)) }
                    mJobListRecyclerView?.visibility = View.GONE
                    return
                }else{
                    // The vertical list scrolls back smoothly, the horizontal strip jumps straight
                    // to the start.
                    if(mLayoutManager?.orientation == RecyclerView.VERTICAL) {
                        mJobListRecyclerView?.smoothScrollToPosition(0)
                    }else{
                        mJobListRecyclerView?.scrollToPosition(0)
                    }
                }
            }
            // The header with today's and total counts, formatted by CurrencyUtil, is added only
            // for page 1 and only with an activity.
            if (mCurPage == 1) {
                if (activity != null) { // 등록알바 갯수 / 오늘등록 알바갯수
                    mMapList.add(
                        MapListSection(
                            CurrencyUtil.swapCommaType(todayCount),
                            CurrencyUtil.swapCommaType(totalCount)
                        )
                    )
                }
            }
            mIsLoadingCompleted = true
            // Page count is the ceiling of totalCount / PAGESIZE: 45 gives 45 % 20 = 5, so 2 + 1 =
            // 3 pages and paging ends when mCurPage is 3; 40 gives exactly 2; 20 or fewer is a
            // single page.
            if (totalCount <= PAGESIZE) {
                // 페이지처리를 하지않는다.
                isPageEnd = true
            } else {
                val page =
                    if (totalCount % PAGESIZE != 0) totalCount / PAGESIZE + 1 else totalCount / PAGESIZE
                if (page == mCurPage) {
                    isPageEnd = true
                }
            }
            // New rows are appended after the current size and announced as one inserted range,
            // e.g. 21 existing rows plus 20 new ones inserts positions 21 to 40.
            if(jobListData.isNotEmpty()) {
                val curPosition = mMapList.size
                mMapList.addAll(jobListData)
                mapListAdapter?.notifyItemRangeInserted(curPosition, jobListData.size)
            }
            // After the first page the panel layout is set for the current orientation: the
            // horizontal strip gets side padding and bottom gravity, the vertical list its
            // full-screen layout.
            if (mCurPage == 1) {
                if (mLayoutManager?.orientation == RecyclerView.HORIZONTAL) { // 첫데이터 호출시
                    setListViewBtnBottomMargin(0f)
                    var mJobListRecyclerViewParams =
                        mJobListRecyclerView?.layoutParams as FrameLayout.LayoutParams
                    mJobListRecyclerView?.setPadding(
                        DPIUtil.with(activity).dp2px(12f).toInt(),
                        0,
                        DPIUtil.with(activity).dp2px(12f).toInt(),
                        0
                    )
                    mJobListRecyclerView?.layoutParams = mJobListRecyclerViewParams
                    mapListAdapter?.notifyDataSetChanged()

                    var mBottomSlideParams =
                        mBottomSlideContainer?.layoutParams as? FrameLayout.LayoutParams
                    mBottomSlideParams?.gravity = Gravity.BOTTOM
                    mBottomSlideContainer?.layoutParams = mBottomSlideParams

                    // The slide animation is attached only when the list was hidden; its fourth
                    // argument is 1.0 when there are jobs and 0.0 otherwise.
                    if (mJobListRecyclerView?.visibility == View.GONE) {
                        val animation = AniUtil.setTranslateAnimation(
                            Animation.RELATIVE_TO_SELF,
                            0.0f,
                            0.0f,
                            if (totalCount > 0) 1.0f else 0.0f,
                            0.0f,
                            100
                        )
                        mBottomSlideContainer?.animation = animation as Animation
                    }
                    listViewContainer?.visibility = View.VISIBLE
                    mapViewBtnContainer?.visibility = View.GONE
                    mJobListRecyclerView?.visibility = View.VISIBLE
                    // Position 1 is the first job row because position 0 is the page 1 header.
                    roadThumbNailView(1) // 첫번째 알바 아이템 썸네일 부르기 (0번은 섹션)
                }else{
                    setVerticalViewParams()
                }
            }
            ///////////////////// 통계
            AlbaTracker.getInstance().trackUrl("/job/albamap/direction_joblist")
        }
    }

    /**
     * A paging request raised mCurPage and cleared mIsLoadingCompleted; both are rolled back so
     * the next scroll near the end retries the same page, e.g. page 2 fails and mCurPage returns
     * to 1.
     */
    private fun fail(response : Response) {
        activity?.let {
            LoadingDialogCompat.hide(it)
        }
        if (!mIsLoadingCompleted && mCurPage > 1) mCurPage--
        mIsLoadingCompleted = true
    }

    /**
     * The margin is given in dp and converted to pixels for the list button container.
     */
    private fun setListViewBtnBottomMargin(marginBottom: Float) {
        val listViewContainerMargin = listViewContainer?.layoutParams as? LinearLayout.LayoutParams
        listViewContainerMargin?.setMargins(
            0,
            0,
            0,
            DPIUtil.with(activity).dp2px(marginBottom).toInt()
        )
        listViewContainer?.layoutParams = listViewContainerMargin
    }

    /**
     * Expands the slide container to fill its parent and gives the list 12dp side padding and 70dp
     * bottom padding, then shows the map button and hides the list button.
     */
    private fun setVerticalViewParams() { // 세로
        removeItemDecoration()
        mBottomSlideContainer?.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        mJobListRecyclerView?.let { verticalJobListRecyclerView ->
            val verticalRecyclerParams =
                verticalJobListRecyclerView.layoutParams as? FrameLayout.LayoutParams
            verticalRecyclerParams?.setMargins(0, 0, 0, 0)
            verticalJobListRecyclerView.setPadding(
                DPIUtil.with(activity).dp2px(12f).toInt(),
                0,
                DPIUtil.with(activity).dp2px(12f).toInt(),
                DPIUtil.with(activity).dp2px(70f).toInt()
            )
            verticalJobListRecyclerView.layoutParams = verticalRecyclerParams
        }
        mBottomSlideContainer?.setBackgroundColor(-986379)
        // The container animation runs only when the map button was hidden, that is when coming
        // from the horizontal strip.
        if (mapViewBtnContainer?.visibility == View.GONE) {
            val animation = AniUtil.setTranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f,
                0.0f,
                0.5f,
                0.0f,
                100
            )
            mBottomSlideContainer?.animation = animation as Animation
        }
        listViewContainer?.visibility = View.GONE
        mJobListRecyclerView?.visibility = View.VISIBLE
        mapViewBtnContainer?.visibility = View.VISIBLE
    }

    /**
     * Keeps the caller's map object itself, so destroy() clearing it empties the same map the
     * caller holds.
     */
    override fun setSibilingRefrence(refereceObj: HashMap<String, Any?>?) {
        mRefereceObj = refereceObj
    }

    /**
     * Handles the top button, paging near the end of the list, and thumbnail updates when the
     * horizontal strip stops.
     */
    private val mOnScrollListener : RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerV: RecyclerView, dx: Int, dy: Int) {
            // 최상단 버튼
            val topBtnExposeValue = DPIUtil.with(activity).dp2px(80f)
            if (topBtnExposeValue <= recyclerV.computeVerticalScrollOffset()) {
                topBtn?.visibility = View.VISIBLE
            } else {
                topBtn?.visibility = View.GONE
            }
            // 스크롤 리스너
            val lastItemPos = mLayoutManager?.findLastVisibleItemPosition()
            var isLastItem = false
            if (lastItemPos != null && mapListAdapter != null) {
                // The last visible row counts as near the end when it is within 5 of the item
                // count, e.g. with 21 items from position 16 on.
                mapListAdapter?.let { lastItemPos >= it.itemCount - 5 }?.let { isLastItem = it }
            }
            // Loads the next page only when paging has not ended, the last visible row is within 5
            // of the end, no request is in flight, the list is being scrolled rather than idle,
            // and the list is shown. mIsLoadingCompleted goes back to true in success() or fail().
            if (!isPageEnd && isLastItem && mIsLoadingCompleted && mScrollState != SCROLL_STATE_IDLE) {
                if (recyclerV.visibility != View.GONE) {
                    // The page is raised before the request is posted; fail() lowers it again if
                    // the request fails.
                    mCurPage++
                    mIsLoadingCompleted = false
                    requestJobList()
                }
            }
        }
        // When the horizontal strip comes to rest while visible, the last visible row's thumbnail
        // is sent; -1 when no position is known is rejected by roadThumbNailView.
        override fun onScrollStateChanged(recyclerV: RecyclerView, newState: Int) {
            mScrollState = newState
            // 현재 레이아웃 방향 종횡
            if ((mLayoutManager != null && mLayoutManager?.orientation == RecyclerView.HORIZONTAL) && newState == SCROLL_STATE_IDLE) {
                if (mJobListRecyclerView?.visibility == View.VISIBLE) {
                    roadThumbNailView(mLayoutManager?.findLastVisibleItemPosition() ?: -1)
                }
            }
        }
    }

    /**
     * Removes deco from the list only when it is set.
     */
    private fun removeItemDecoration() {
        if (deco != null)
            mJobListRecyclerView?.removeItemDecoration(deco!!)
    }

    /**
     * Clears the shared sibling map, drops the reference, and detaches the adapter's receiver.
     */
    override fun destroy() {
        if(mRefereceObj != null) {
            mRefereceObj?.clear()
            mRefereceObj = null
        }
        removeItemDecoration()
        val adapter = mJobListRecyclerView?.adapter as? MapListAdapter
        adapter?.removeReceiver()
    }

    override fun pause() {
    }

    override fun reStart() {
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.list_view_btn -> {
                // The list button turns the horizontal strip into the vertical list first.
                if(mLayoutManager != null && mLayoutManager?.orientation == RecyclerView.HORIZONTAL) { // 수평 -> 수직
                    setRecyclerViewLayoutManager(1)
                }
                // A hidden list, after closeList or an empty result, is reset to page 1 and
                // fetched again; a visible one is only laid out vertically.
                if(mJobListRecyclerView?.visibility == View.GONE) { // 리스트가 닫혀있으면 list를 다시 호출 한다.
                    jobListDataInit()
                    requestJobList()
                }else{
                    setVerticalViewParams()
                }
            }
            // The stored location agreement JSON is read, with a default model when none is
            // stored; without agreement an alert is shown and agree() continues the request once
            // the user accepts.
            R.id.my_loc -> {
                activity?.let { act ->
                    var locAgree: LocAgreeMentDataModel? = AlbaSharedPref.getPref(act).getLocAgreeMent()
                        .fromJson(LocAgreeMentDataModel::class.java)
                    if (locAgree == null) locAgree = LocAgreeMentDataModel()
                    if (!locAgree.isAgree()) {
                        val locationAgree = LocationAgree(act)
                        locationAgree.locationSeviceAlert()
                        locationAgree.setAgreeValueListener(this)
                    } else {
                        requestMyLocation()
                    }
                }
            }
            // Calls trackingDirectionSuccess on the RoutesInfo sibling through MapSiblingsInvoke,
            // then sends message code 4 to RoutesNMap.
            R.id.map_btn -> {
                MapSiblingsInvoke.invoke(RoutesInfo::class.java.name,
                    "trackingDirectionSuccess", mRefereceObj, null)
                mRefereceObj?.let {
                    var routes: RoutesNMap? = null
                    if(it[RoutesNMap::class.java.name] is RoutesNMap) {
                        routes = it[RoutesNMap::class.java.name] as RoutesNMap?
                    }
                    routes?.setHandlerMessage(4, null)
                }
            }
            R.id.top_btn -> {
                mJobListRecyclerView?.scrollToPosition(0)
            }
        }
    }

    /**
     * Passes only real job rows to RoutesNMap: positions out of range or NO_POSITION, and header
     * rows whose isItem() is false, are skipped; a row that is not JobListData is passed as null.
     */
    private fun roadThumbNailView(position: Int) { // 썸네일링 롤링위해 썸넬정보 전달
        if (position != RecyclerView.NO_POSITION && position < mMapList.size) {
            mRefereceObj?.let {
                var routes: RoutesNMap? = null
                if(it[RoutesNMap::class.java.name] is RoutesNMap) {
                    routes = it[RoutesNMap::class.java.name] as RoutesNMap
                }
                if (mMapList[position].isItem()) {
                    val onDataRes = mMapList[position] as? JobListData
                    routes?.roadThumbNailView(onDataRes)
                }
            }
        }
    }

    /**
     * Only resets paging state; the old rows are cleared when the next success() sees
     * isRefreshFlag.
     */
    fun jobListDataInit() {
        mCurPage = 1
        isPageEnd = false
        isRefreshFlag = true
    }

    /**
     * Resets the container to full width, wrap-content height and bottom gravity, animates it, and
     * hides the list at once; when the animation ends a vertical list is turned back into the
     * horizontal strip.
     */
    fun closeList() {
        mBottomSlideContainer?.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        val lp = mBottomSlideContainer?.layoutParams as? FrameLayout.LayoutParams
        lp?.gravity = Gravity.BOTTOM
        // Animation value: 0.92 for the vertical list, 0.5 for a visible horizontal strip, 0 when
        // the list is already hidden.
        var toYFromY = 0f
        if(mLayoutManager?.orientation == RecyclerView.VERTICAL) { // 현재 수직 경우에만 (수평 -> 수직) 일때만 이 값을 변경한다.
            toYFromY = 0.92f
        }else
        if (mJobListRecyclerView?.visibility == View.VISIBLE) {
            toYFromY = 0.5f
        }
        setListViewBtnBottomMargin(15f)
        val animation = AniUtil.setTranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            0.0f,
            0.0f,
            toYFromY,
            100
        )
        animation.let { ani ->
            mBottomSlideContainer?.let { slideContainer ->
                slideContainer.animation = ani
                slideContainer.startAnimation(ani)
                // The list is hidden as soon as the animation starts on the container, not when it
                // ends.
                mJobListRecyclerView?.visibility = View.GONE
            }
            ani.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // The listener is removed and the animation cleared so the container does not
                    // stay offset and the callback cannot run twice.
                    animation?.setAnimationListener(null)
                    mBottomSlideContainer?.clearAnimation()
                    if(mLayoutManager != null && mLayoutManager?.orientation == RecyclerView.VERTICAL) { // 닫기 전 현재 종횡 이였다면
                        setRecyclerViewLayoutManager(0)
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
    }

    override fun agree() {
        requestMyLocation()
    }

    /**
     * Forwards the location request to RoutesNMap when the reference map holds one; otherwise
     * nothing happens.
     */
    private fun requestMyLocation() {
        mRefereceObj?.let {
            var routes: RoutesNMap? = null
            if(it[RoutesNMap::class.java.name] is RoutesNMap) {
                routes = it[RoutesNMap::class.java.name] as RoutesNMap?
            }
            routes?.requestMyLocation()
        }
    }
}
