/*
 * Shows the jobs found along a route as a paged list, either as a horizontal snapping carousel
 * over the map or as a vertical full-screen list. A load starts from the view model's enabled
 * flag, from a button tap or from scrolling near the end. It goes through loadMore, which posts
 * message 1. handleMessage then builds request parameters from the map fragment's
 * RouteMarkerManager and starts an HTTP request with this fragment as receiver. Responses are
 * handled by success and fail, which append to the items list shared with MapListAdapter and
 * update the paging flags page, canLoadMore, isLastPage and needsReload. Call resetPaging before
 * loadMore to replace the list instead of appending to it.
 */
package kr.co.draralia.webappalba.m.map.direction.childobj

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.DataUtil
import com.pelnono.android.library.core.utils.UIUtil
import com.pelnono.android.library.core.weak.WeakReferenceHandler
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraUpdate

import kr.co.draralia.webappalba.m.BindingBaseFragment
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.LocationAgree
import kr.co.draralia.webappalba.m.databinding.FragmentRouteJobListBinding
import kr.co.draralia.webappalba.m.map.albamap.LocAgreeMentDataModel
import kr.co.draralia.webappalba.m.map.albamap.adapter.MapListAdapter
import kr.co.draralia.webappalba.m.map.albamap.adapter.MapListItemBaseData
import kr.co.draralia.webappalba.m.map.albamap.adapter.MapListSection
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MyLocactionMarker
import kr.co.draralia.webappalba.m.map.direction.RouteJobActivity
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteJobViewModel
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpMapAndSettingParams
import kr.co.draralia.webappalba.m.response.ResponseMarkJobListDataLoader
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.AniUtil
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.GpsHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * Also receives its own button clicks and the result of the location-agreement popup, which leads
 * to a location request.
 */
class RouteJobListFragment : BindingBaseFragment<FragmentRouteJobListBinding>(R.layout.fragment_route_job_list), View.OnClickListener, LocationAgree.AgreeValueListener {
    private val viewModel: RouteJobViewModel by activityViewModels()
    /**
     * The same list instance is handed to MapListAdapter, so every change here must be followed by
     * a matching notify call on the adapter.
     */
    private val items: ArrayList<MapListItemBaseData> = ArrayList<MapListItemBaseData>()
    private var adapter: MapListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var snapHelper: SnapHelper? = null
    /**
     * Looked up once by the footer_fragment id; lazy caches the result, so a null found on first
     * access stays null for this instance.
     */
    private val mapFragment: RouteNMapFragment? by lazy {
        activity?.supportFragmentManager?.findFragmentById(R.id.footer_fragment) as? RouteNMapFragment
    }
    /**
     * One-based page number; the scroll listener increments it before a request and fail
     * decrements it again.
     */
    private var page = 1
    /**
     * Set by resetPaging so the next successful response first clears the old items and handles an
     * empty result.
     */
    private var needsReload = false
    /**
     * Updated from onScrollStateChanged so that onScrolled can tell real user scrolling from
     * layout passes.
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    private var canLoadMore = true
    /**
     * Set by success once the page count derived from the total result count has been reached, and
     * cleared only by resetPaging.
     */
    private var isLastPage = false
    /**
     * Stays null until onViewCreated, so loadMore does nothing before then.
     */
    private var handler: WeakReferenceHandler<RouteJobListFragment>? = null
    fun getPage(): Int {
        return page
    }

    /**
     * Writes the page directly, without touching canLoadMore or isLastPage.
     */
    fun setPage(page: Int) {
        this.page = page
    }

    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            this@RouteJobListFragment.scrollState = newState
            val lm: LinearLayoutManager? = this@RouteJobListFragment.layoutManager
            // 가로모드 + 스크롤 멈춤 → 마지막으로 보이는 아이템 선택
            if (lm != null && lm.orientation == LinearLayoutManager.HORIZONTAL 
                    && newState == RecyclerView.SCROLL_STATE_IDLE 
                    && this@RouteJobListFragment.binding.jobRecyclerView.visibility == View.VISIBLE
            ) {
                // After the carousel settles, the last visible position is taken as the current
                // card; a missing layout manager gives -1, which notifyItemSelected ignores.
                notifyItemSelected(this@RouteJobListFragment.layoutManager?.findLastVisibleItemPosition() ?: -1)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Shows the scroll-to-top badge once the list is 80dp or more from its top;
            // RecyclerView reports a vertical offset of 0 for a horizontal manager, so the badge
            // stays hidden in carousel mode.
            binding.bottomMapButton.badgeLayout.visibility =
                if (recyclerView.computeVerticalScrollOffset() >= DPIUtil.dpToPx(80F)) View.VISIBLE else View.GONE
            val lm: LinearLayoutManager? = this@RouteJobListFragment.layoutManager
            val lastVisible: Int? = lm?.findLastVisibleItemPosition()
            val currentAdapter: MapListAdapter? = this@RouteJobListFragment.adapter
            // 아이템 5개 전에 도착하면 로드
            val nearEnd: Boolean =
                (lastVisible != null && currentAdapter != null && lastVisible >= currentAdapter.itemCount - 5)
            // Loads only while the user is scrolling, so onScrolled calls from layout passes at
            // rest never start a request. canLoadMore stays false until success() or fail() runs, so
            // repeated scroll events cannot send the same page twice.
            if (!this@RouteJobListFragment.isLastPage && nearEnd 
                    && this@RouteJobListFragment.canLoadMore 
                    && this@RouteJobListFragment.scrollState != RecyclerView.SCROLL_STATE_IDLE 
                    && recyclerView.visibility != View.GONE
            ) {
                // Incremented before loadMore, because handleMessage reads this.page when it
                // builds the request parameters.
                this@RouteJobListFragment.page++
                this@RouteJobListFragment.canLoadMore = false
                loadMore()
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentRouteJobListBinding = FragmentRouteJobListBinding.inflate(inflater, container, false)
        this.binding = binding
        // The activity is used as lifecycle owner, so observers registered through
        // binding.lifecycleOwner follow the activity's lifecycle rather than this view's.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = activity
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // Created after observeViewModel has registered its observer.
        handler = WeakReferenceHandler<RouteJobListFragment>(this)
        val rv: RecyclerView = binding.jobRecyclerView
        rv.setTag(RouteNMapFragment::class.java.simpleName)
        // With no item animator, range inserts and full refreshes are applied without animation.
        rv.setItemAnimator(null)
        adapter = MapListAdapter(requireActivity(), items, rv)
            .apply { updatePayload(this@RouteJobListFragment) }
        // Must exist before setLayoutOrientation(HORIZONTAL), which attaches it through a safe
        // call and would otherwise skip snapping.
        snapHelper = PagerSnapHelper()
        setLayoutOrientation(LinearLayoutManager.HORIZONTAL)
        rv.setAdapter(adapter)
        rv.addOnScrollListener(scrollListener)
        binding.jobListIcon.setOnClickListener(this)
        binding.bottomMapButton.text.let { btn ->
            AppUtils.setPairedCornerBackground(20F, 20F, "#fff230", "#ffe000", 1F, btn)
            btn.setOnClickListener(this)
        }
        binding.bottomMapButton.badgeLayout.setOnClickListener(this)
        binding.jobListLayout.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter?.removeReceiver()
    }

    private fun observeViewModel() {
        // Each true value of enabled restarts the list from page 1.
        binding.lifecycleOwner?.let { owner ->
            viewModel.enabled.observe(owner, Observer { isEnabled ->
                if (isEnabled == true) {
                    resetPaging()
                    loadMore()
                }
            })
        }
    }

    /**
     * Called after the user accepts the location-agreement popup opened from the empty_icon click,
     * and continues where that click stopped.
     */
    override fun onAgreed() {
        requestLocation()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The list is switched to vertical first; when it is hidden, a fresh page 1 is loaded
            // and success shows the overlay, otherwise the overlay is shown straight away.
            R.id.text -> {
                val lm: LinearLayoutManager? = this.layoutManager
                if (lm != null && lm.orientation == LinearLayoutManager.HORIZONTAL) {
                    setLayoutOrientation(LinearLayoutManager.VERTICAL)
                }
                if (binding.jobRecyclerView.visibility == View.GONE) {
                    resetPaging()
                    loadMore()
                } else {
                    showListOverlay()
                }
            }
            // Records the tracking event on RouteJobActivity and clears the route markers, when
            // the map fragment and its marker manager exist.
            R.id.job_list_layout -> {
                (requireActivity() as? RouteJobActivity)?.trackDirectionSuccess()
                val mf: RouteNMapFragment? = this.mapFragment
                if (mf != null) {
                    val rm: RouteMarkerManager? = mf.routeMarkerManager
                    if (rm != null) {
                        rm.resetMarkers()
                    }
                }
            }
            R.id.empty_icon -> {
                val current: FragmentActivity = activity ?: return
                // The agreement is stored as JSON in shared preferences; a missing or unparsable
                // value gives a default model, which is then checked for isAgree.
                val config: LocAgreeMentDataModel = AlbaSharedPref.obtain(current).savedLocAgreement.fromJson(
                    LocAgreeMentDataModel::class.java
                ) ?: LocAgreeMentDataModel()
                if (!config.isAgree) {
                    val agree = LocationAgree(current)
                    agree.showAgreeConfirmPopUp()
                    // Registers this fragment so onAgreed resumes the location request after the
                    // user accepts.
                    agree.setAgreeValueListener(this)
                    return
                }
                requestLocation()
            }
            // The badge is shown only past 80dp of vertical scroll, so tapping it returns the list
            // to its first item.
            R.id.badge_layout -> binding.jobRecyclerView.scrollToPosition(0)
        }
    }

    /**
     * Collapses the header to its content height at the bottom, slides it down, hides the list,
     * and when the slide ends switches a vertical manager back to horizontal.
     */
    fun animateToHorizontal() {
        binding.headerLayout.setLayoutParams(FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val hp: ViewGroup.LayoutParams? = binding.headerLayout.getLayoutParams()
        if (hp is FrameLayout.LayoutParams) {
            hp.gravity = Gravity.BOTTOM
        }
        val lm: LinearLayoutManager? = this.layoutManager
        // 세로 목록이면 0.92, 가로 목록이 보이면 0.5만큼 아래로 이동
        val toY: Float = (if ((lm != null && lm.orientation == LinearLayoutManager.VERTICAL)) 0.92f else (if ((binding.jobRecyclerView.visibility == View.VISIBLE)) 0.5f else 0f))
        setBottomMargin(15f)
        val ani: TranslateAnimation = AniUtil.createTranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, 0f, 0f, toY, 100L
        )
        binding.headerLayout.setAnimation(ani)
        binding.headerLayout.startAnimation(ani)
        // Hidden while the slide runs, which also stops the scroll listener's selection and load
        // checks, since both require a visible list.
        binding.jobRecyclerView.visibility = View.GONE
        ani.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The listener is removed before the orientation switch so this end handler runs
                // only once for this animation.
                animation?.setAnimationListener(null)
                binding.headerLayout.clearAnimation()
                val currentLm: LinearLayoutManager? = this@RouteJobListFragment.layoutManager
                if (currentLm != null && currentLm.orientation == LinearLayoutManager.VERTICAL) {
                    setLayoutOrientation(LinearLayoutManager.HORIZONTAL)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    @SuppressLint("WrongConstant", "NotifyDataSetChanged")
    private fun success(rd: Response?) {
        if (rd !is ResponseMarkJobListDataLoader) {
            return
        }
        // A response without a result list returns here and leaves every paging flag as it was.
        val result: ArrayList<ResponseMarkJobListDataLoader.JobListData> = rd.result ?: return
        val resultCnt: Int = rd.result_cnt
        val resultTodayCnt: Int = rd.result_today_cnt
        if (needsReload) {
            needsReload = false
            clearItems()
            // 결과 없음 처리
            if (resultCnt == 0) {
                val context: Context? = activity
                if (context != null) {
                    AppToast.showShortToast(
                        context,
                        context.getResources().getString(R.string.loc_no_data)
                    )
                }
                binding.jobRecyclerView.visibility = View.GONE
                return
            }
            val lm: LinearLayoutManager? = this.layoutManager
            // The vertical list scrolls smoothly to the top, while the carousel jumps there
            // directly.
            if (lm != null && lm.orientation == LinearLayoutManager.VERTICAL) {
                binding.jobRecyclerView.smoothScrollToPosition(0)
            } else {
                binding.jobRecyclerView.scrollToPosition(0)
            }
        }
        // Position 0 on the first page holds the section header with the formatted today count and
        // total count.
        if (page == 1 && activity != null) {
            items.add(
                MapListSection(
                    UIUtil.formatInt(resultTodayCnt),
                    UIUtil.formatInt(resultCnt)
                )
            )
        }
        // 다음 로딩 허용
        canLoadMore = true
        // 마지막 페이지 판정
        if (resultCnt <= 20) {
            isLastPage = true
        } else if (resultCnt / 20 + (if (resultCnt % 20 != 0) 1 else 0) == page) {
            isLastPage = true
        }
        // 결과 추가
        if (result.isNotEmpty()) {
            // New jobs go at the end, so only the inserted range is announced to the adapter.
            val start: Int = items.size
            items.addAll(result)
            adapter?.notifyItemRangeInserted(start, result.size)
        }
        if (page == 1) {
            val lm: LinearLayoutManager? = this.layoutManager
            // In carousel mode the first page removes the bottom margin and adds 12dp side padding
            // to the list, then pins the header to the bottom.
            if (lm != null && lm.orientation == LinearLayoutManager.HORIZONTAL) {
                setBottomMargin(0f)
                val hp: ViewGroup.LayoutParams? = binding.jobRecyclerView.getLayoutParams()
                val params: FrameLayout.LayoutParams = hp as FrameLayout.LayoutParams
                binding.jobRecyclerView.setPadding(
                    DPIUtil.dpToPx(12f).toInt(), 0, DPIUtil.dpToPx(12f).toInt(), 0)
                binding.jobRecyclerView.setLayoutParams(params)
                adapter?.notifyDataSetChanged()

                val headerParams: ViewGroup.LayoutParams? =
                    binding.headerLayout.getLayoutParams()
                val headerLayoutParams: FrameLayout.LayoutParams =
                    headerParams as FrameLayout.LayoutParams
                headerLayoutParams.gravity = Gravity.BOTTOM
                binding.headerLayout.setLayoutParams(headerLayoutParams)
                // Slides the header up from one full height below when the list was hidden and
                // results exist; with no results the start offset is 0.
                if (binding.jobRecyclerView.visibility == View.GONE) {
                    val ani: TranslateAnimation = AniUtil.createTranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f, 0f, (if (resultCnt > 0) 1f else 0f), 0f, 100L
                    )
                    binding.headerLayout.setAnimation(ani)
                }
                binding.mapContainer.setVisibility(View.VISIBLE)
                binding.bottomMapButton.iconLayout.setVisibility(View.GONE)
                binding.jobRecyclerView.visibility = View.VISIBLE
                // Position 1 is the first job, because position 0 is the section header added
                // above.
                notifyItemSelected(1)
            } else {
                // In vertical mode the first page is shown as the full-screen overlay.
                showListOverlay()
            }
        }
        AlbaTracker.getInstance().trackUrl("/job/albamap/direction_joblist")
    }

    /**
     * A failed next page gives its page number back, so scrolling asks for it again.
     */
    private fun fail(rd: Response?) {
        // Only a scroll-triggered load sets canLoadMore to false, so a failed reload leaves the
        // page alone; page 1 is never decremented. Example: a failed page 3 goes back to 2, and
        // the next scroll near the end asks for 3 again.
        if (!canLoadMore && page > 1) page--
        canLoadMore = true
    }

    private fun setBottomMargin(marginDp: Float) {
        val lp: ViewGroup.LayoutParams? = binding.mapContainer.getLayoutParams()
        // The cast requires mapContainer to sit in a LinearLayout; any other parent throws
        // ClassCastException here.
        val mlp: LinearLayout.LayoutParams = lp as LinearLayout.LayoutParams
        mlp.setMargins(0, 0, 0, DPIUtil.dpToPx(marginDp).toInt())
        binding.mapContainer.setLayoutParams(mlp)
    }

    /**
     * Each call installs a new LinearLayoutManager, so the scroll position resets and callers of
     * getLayoutManager must read it again.
     */
    private fun setLayoutOrientation(orientation: Int) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            binding.headerLayout.setBackgroundColor(Color.parseColor("#00000000"))
            binding.mapContainer.setVisibility(View.VISIBLE)
            // Horizontal mode attaches the pager snap helper so the list stops on single cards.
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            snapHelper?.attachToRecyclerView(binding.jobRecyclerView)
            binding.bottomMapButton.iconLayout.setVisibility(View.GONE)
        } else {
            layoutManager = LinearLayoutManager(activity)
            // Passing null detaches the snap helper, so the vertical list scrolls freely.
            snapHelper?.attachToRecyclerView(null)
        }

        binding.jobRecyclerView.setLayoutManager(layoutManager)
    }

    private fun showListOverlay() {
        // The header is stretched over the whole parent so the list covers the map.
        binding.headerLayout.setLayoutParams(FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val rvParams: ViewGroup.LayoutParams? = binding.jobRecyclerView.getLayoutParams()
        val rvMarginParams: ViewGroup.MarginLayoutParams? = rvParams as? FrameLayout.LayoutParams
        rvMarginParams?.setMargins(0, 0, 0, 0)
        binding.jobRecyclerView.setPadding(
            DPIUtil.dpToPx(12f).toInt(), 0, DPIUtil.dpToPx(12f).toInt(), DPIUtil.dpToPx(70f).toInt())
        binding.jobRecyclerView.setLayoutParams(rvMarginParams)
        binding.headerLayout.setBackgroundColor(-986379)
        // The slide-up only runs when the icon layout is hidden, which happens after the carousel
        // setup in setLayoutOrientation or success.
        if (binding.bottomMapButton.iconLayout.getVisibility() == View.GONE) {
            val ani: TranslateAnimation = AniUtil.createTranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, 0f, 0.5f, 0f, 100L
            )
            binding.headerLayout.setAnimation(ani)
        }
        binding.mapContainer.setVisibility(View.GONE)
        binding.jobRecyclerView.setVisibility(View.VISIBLE)
        binding.bottomMapButton.iconLayout.setVisibility(View.VISIBLE)
    }

    fun handleMessage(msg: Message) {
        // Message 1 is the one loadMore sends; without a map fragment or marker manager it returns
        // without a request.
        if (msg.what == 1) {
            val mf: RouteNMapFragment? = mapFragment
            if (mf == null) {
                return
            }
            val rm: RouteMarkerManager? = mf.routeMarkerManager
            if (rm == null) {
                return
            }
            // The request is built from the marker manager for the current page, and orderby is
            // set by field name to the sort code selected in the adapter.
            val params: HttpMapAndSettingParams = rm.buildPageParams(this.page)
            DataUtil.setPublicFieldValue(params, "orderby", adapter?.selectedCode)
            val httpHandler: HttpHandler = HttpHandler.getInstance()
            val provider = HttpProvider(
                HttpHandlers.DirectionLocationDataLoader::class.java.getName(),
                params
            )
            // Registers this fragment as the receiver of the response.
            provider.setReceiver(this)
            httpHandler.start(provider)
        }
    }

    fun getRecyclerView(): RecyclerView {
        return binding.jobRecyclerView
    }

    fun getLayoutManager(): LinearLayoutManager? {
        return layoutManager
    }

    /**
     * The items are not cleared here; success clears them when the response arrives, so the old
     * list stays visible until then. canLoadMore is not changed.
     */
    fun resetPaging() {
        page = 1
        isLastPage = false
        needsReload = true
    }

    fun loadMore() {
        // The request is posted through the handler instead of started directly; handleMessage
        // builds and sends it.
        handler?.sendEmptyMessage(1)
    }

    private fun clearItems() {
        // The adapter is only notified when there was something to remove.
        if (items.isNotEmpty()) {
            items.clear()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Runs the checks in order (permission, then device location, then last location), and calls
     * itself again after a grant or after location is turned on.
     */
    private fun requestLocation() {
        // 권한 확인
        if (!PermissionHelper2.hasAnyPermission(requireActivity(), PermissionHelper.LOCATION_PERMISSIONS)) {
            PermissionHelper2.requestPermissionsWithContract(
                requireActivity(),
                ActivityResultContracts.RequestMultiplePermissions(),
                PermissionHelper.LOCATION_PERMISSIONS
            ) { permissions ->
                if (permissions.containsValue(true)) requestLocation()
                else AppToast.showShortToast(requireActivity(), requireActivity().getString(R.string.str_location_agree_before))
            }
            return
        }

        // GPS 확인
        if (!GpsHelper.isLocationEnabled(requireActivity())) {
            GpsHelper.showLocationSettingsDialog(requireActivity(), null) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Markers are reset before retrying once the user has turned location on in
                    // the settings dialog.
                    mapFragment?.routeMarkerManager?.resetMarkers()
                    requestLocation()
                }
            }
            return
        }

        // 위치 요청
        GpsHelper.requestLastLocation(requireActivity(), object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                val loc = locationResult.getLastLocation()
                if (loc != null) {
                    // The position is stored in the view model, marked on the map and centred at
                    // zoom 14; a null location changes nothing.
                    viewModel.location.setValue(LatLng(loc.getLatitude(), loc.getLongitude()))
                    MyLocactionMarker(requireActivity(), viewModel.location.value, mapFragment?.routeMarkerManager?.naverMap)
                    mapFragment?.routeMarkerManager?.naverMap?.moveCamera(CameraUpdate.scrollAndZoomTo(viewModel.location.value, 14.0))
                }
            }
        })
    }

    private fun notifyItemSelected(pos: Int) {
        // Rejects -1, out-of-range positions and non-item rows such as the section header, and
        // only JobListData is published to the view model.
        if (pos != -1 && pos < items.size && items.get(pos).isItem) {
            val data = items.get(pos)
            if (data is ResponseMarkJobListDataLoader.JobListData) {
                viewModel.jobList.setValue(data)
            }
        }
    }

    companion object
}
