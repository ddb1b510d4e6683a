/*
 * Drives the job map window. setData takes the hosting fragment, view and launch URL. It binds the
 * map child layers to a shared MapViewModel, reads the menu code and the saved area selection, and
 * then decides where the map should center. The chosen point goes as targetLatLng, together with
 * zoomLevel, into the view model's pendingResult, and the marker layer is then asked for the map.
 * The center comes from lngx/laty query parameters, from geocoding the saved area text, or is left
 * unset. A back press either clears the popup list flag, leaves the press to the host, or pops the
 * fragment stack.
 */
package kr.co.draralia.webappalba.m.map.albamap

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import com.naver.maps.geometry.LatLng
import kr.co.draralia.webappalba.m.BaseActivity
import kr.co.draralia.webappalba.m.MainActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.DetailSetManager
import kr.co.draralia.webappalba.m.main.OnBackPressCompat
import kr.co.draralia.webappalba.m.main.WebWindowFragment
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapBackListener
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapBaseData
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapJobList
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapMarkerLayer
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapMyLocScrap
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapSearchLayer
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapTitleAndTermLayer
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapViewModel
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.response.ResponseKakaoReverseGeoLocation
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.GeoCodingManager
import kr.co.draralia.webappalba.m.utils.getQueryParam
import kr.co.draralia.webappalba.m.widget.ActionInterface
import kr.co.draralia.webappalba.m.widget.AppToast
import kr.co.draralia.webappalba.m.widget.WindowContentInterface

/**
 * The layer references below stay null until setData runs bindViews, and most methods use safe
 * calls, so calls made before then do nothing.
 */
class AlbaMap : WindowContentInterface, OnBackPressCompat, ActionInterface, MapBackListener {
    private var activity: Activity? = null
    /**
     * The raw launch URL, stored by applyUrl and parsed again by applyLaunchTarget for menucd,
     * lngx and laty.
     */
    private var currentUrl = ""
    /**
     * Space-joined area names built in applyUrl from the selected area; geocodeAddress sends this
     * text, or its default when it is empty.
     */
    private var locationText = ""

    /**
     * The mainmenucd query value; only "LOCAL" and "JOBKIND" make applyUrl load an area list and
     * lead to geocoding.
     */
    private var mainMenuCd = ""
    /**
     * Sent with the target point in pendingResult; applyUrl replaces it with 13, 11 or 9 for LOCAL
     * and JOBKIND selections, and other menus keep 14.
     */
    private var zoomLevel = 14

    private var windowTitle: String = ""
    private var pageUrl: String = ""

    /**
     * The action query value; "NEW_WINDOW_TITLE_BACK" makes onBackPressed return false and leave
     * the press to the caller.
     */
    private var action = ""

    /**
     * Non-null only for LOCAL or JOBKIND menus; null or empty means no saved area, so no geocoding
     * happens.
     */
    private var areaList: ArrayList<*>? = null
    /**
     * Map center to apply; it stays null until coordinates come from the launch URL or a geocoding
     * result, and while it is null requestMapUpdate posts no pendingResult.
     */
    private var targetLatLng: LatLng? = null

    private var searchLayer: MapSearchLayer? = null
    private var markerLayer: MapMarkerLayer? = null
    private var jobList: MapJobList? = null
    private var titleAndTermLayer: MapTitleAndTermLayer? = null
    private var viewModel: MapViewModel? = null

    /**
     * Any other menu code yields null, so the rest of the flow treats it like having no saved
     * areas.
     */
    private fun getAreaListFor(
        detailSetData: DetailSetData,
    ): ArrayList<*>? {
        return when (mainMenuCd) {
            "LOCAL", "JOBKIND" -> {
                detailSetData.areaList
            }

            else -> {
                null
            }
        }
    }

    /**
     * Reads currentUrl and areaList, so applyUrl must run first. With menucd MAP and both lngx and
     * laty present, the point comes straight from the URL. Otherwise a non-empty area list leads
     * to geocoding, and an empty one requests the map without a new center.
     */
    private fun applyLaunchTarget(
    ) {
        val currentUri = Uri.parse(currentUrl)
        val menuCd = currentUri.getQueryParam("menucd")
        DLog.d("TEST", "menuCD : $menuCd")
        if (TextUtils.equals("MAP", menuCd)) {
            val lngx = Uri.parse(AppUtils.toAbsoluteUrl(currentUrl)).getQueryParam("lngx")
            val laty = Uri.parse(AppUtils.toAbsoluteUrl(currentUrl)).getQueryParam("laty")

            val areaList = this.areaList
            // Both must be non-empty, and latitude goes first: lngx=2.5 and laty=1.5 give
            // LatLng(1.5, 2.5).
            if (!TextUtils.isEmpty(lngx) && !TextUtils.isEmpty(laty)) {
                targetLatLng = LatLng(
                    laty.toDouble(),
                    lngx.toDouble()
                )
                requestMapUpdate()
            } else if (areaList.isNullOrEmpty()){
                requestMapUpdate()
            } else {
                fetchLocationOrRefresh()
            }
        } else {
            val areaList = this.areaList
            if (areaList.isNullOrEmpty()) {
                requestMapUpdate()
            } else {
                fetchLocationOrRefresh()
            }
        }
    }

    /**
     * The insets apply only above Android P: the marker layer, job list and scrap panel get bottom
     * padding for the navigation bar, and the search layer gets top padding for the status bar.
     * Without an activity nothing is bound.
     */
    private fun bindViews(
        v: View
    ) {
        val activity = activity
        if (activity != null) {
            markerLayer = v.findViewById(R.id.locMarkerLayout)
            markerLayer?.setPadding(
                0, 0, 0,
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) AppUtils.getNavigationBarHeight(
                    activity
                ) else 0
            )

            jobList = v.findViewById(R.id.mapJobList)
            jobList?.let {
                val defaultMargin = DPIUtil.dpToPx(33.0f)
                // At P and below, the status bar height is subtracted: 33 dp as 99 px at density
                // 3, minus a 72 px status bar, leaves a 27 px top margin.
                val marginPx = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    defaultMargin - AppUtils.getStatusBarHeight(activity)
                } else {
                    defaultMargin
                }
                // A parent that is not a FrameLayout gives null here, so no margin is set.
                val params = it.layoutParams as? FrameLayout.LayoutParams
                params?.setMargins(
                    0,
                    marginPx.toInt(),
                    0,
                    0
                )
                it.layoutParams = params
                it.setPadding(
                    0, 0, 0,
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) AppUtils.getNavigationBarHeight(activity) else 0
                )
            }

            titleAndTermLayer = v.findViewById(R.id.mapTitleAndTermLayout)
            // Both layers report their back presses through onBack of this object.
            titleAndTermLayer?.setMapBackPressListener(this)

            searchLayer = v.findViewById(R.id.searchWrap)
            searchLayer?.apply {
                setMapBackPressListener(this@AlbaMap)
                setPadding(
                    0, if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) AppUtils.getStatusBarHeight(activity) else 0,
                    0, 0
                )
            }

            v.findViewById<MapMyLocScrap>(R.id.mapScrapPanel)?.apply {
                setPadding(
                    0, 0, 0,
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) AppUtils.getNavigationBarHeight(activity) else 0
                )
            }
        }
    }

    /**
     * Flushes job list impressions when listFlag turns false while popupFlag is still true, which
     * is exactly what onBackPressed does in its first branch. The observer is tied to the
     * activity's lifecycle.
     */
    private fun observePopupFlag() {
        activity?.let {
            viewModel?.let {
                it.listFlag?.observe(activity as LifecycleOwner) { isReadedList ->
                    (isReadedList as Boolean?)?.let { listFlag ->
                        viewModel?.let { vm ->
                            vm.popupFlag?.let { popupFlag ->
                                if (popupFlag.value && !listFlag) {
                                    jobList?.flushImpressions()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Popping after the state is saved would throw IllegalStateException, and the delayed call
     * from onBackPressed can arrive after that point; a skipped pop is not retried. A null name
     * with POP_BACK_STACK_INCLUSIVE clears every entry.
     */
    private fun popBackStackSafely(fragmentManager: FragmentManager) {
        if (!fragmentManager.isStateSaved) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Resolves locationText to coordinates, taking the first document's y as latitude and x as
     * longitude. Both success and fail end in requestMapUpdate, so the map is requested either
     * way.
     */
    private fun geocodeAddress(
    ) {
        activity?.let {
            GeoCodingManager(
                it,
            ).requestReverseGeocode(locationText.ifEmpty { "서울 중구 무교동" }, //지역 설정값 없을 때 default
                object : GeoCodingManager.ResultRGeoLocationListener {
                    override fun onSuccess(response: ResponseKakaoReverseGeoLocation?) {
                        // A null response or an empty documents list keeps the previous
                        // targetLatLng, and the map loads as it does after fail().
                        response?.let { result ->
                            if (result.documents.isNotEmpty()) {
                                result.documents[0].apply {
                                    if (!TextUtils.isEmpty(this.x) && !TextUtils.isEmpty(y)) {
                                        targetLatLng = LatLng(
                                            y.toDouble(),
                                            x.toDouble()
                                        )
                                    }
                                }
                            }
                        }
                        requestMapUpdate()
                    }

                    override fun fail() {
                        requestMapUpdate()
                    }
                },
            )
        }
    }

    /**
     * pendingResult is set only when the marker layer, view model and targetLatLng all exist, but
     * getMapAsync runs whenever the marker layer exists, so a null target still calls it.
     */
    private fun requestMapUpdate(
    ) {
        markerLayer?.let {
            viewModel?.let {
                targetLatLng?.let { latLng ->
                    it.pendingResult.value =
                        Pair(
                            latLng, zoomLevel
                        )
                }
            }
            it.getMapAsync()
        }
    }

    /**
     * Sets mainMenuCd, areaList, locationText and zoomLevel from the URL and the saved detail
     * settings; applyLaunchTarget reads these fields, so setData calls this first.
     */
    private fun applyUrl(url: String) {
        val context = activity
        if (context != null) {
            currentUrl = url

            val uri = Uri.parse(AppUtils.toAbsoluteUrl(url))
            mainMenuCd = uri.getQueryParam("mainmenucd")

            areaList = getAreaListFor(
                DetailSetManager.getInstance(context).loadDetailSetData()
            )

            areaList?.let {
                if (it.isNotEmpty()) {
                    // JOBKIND selections are read under the LOCAL key.
                    val searchMainKey = if (TextUtils.equals("LOCAL", mainMenuCd) ||
                        TextUtils.equals("JOBKIND", mainMenuCd)
                    ) {
                        "LOCAL"
                    } else {
                        mainMenuCd
                    }

                    // With no saved selection, the first area list entry is used, cast to
                    // CodeContentValues.
                    val selected = DetailSetManager.getInstance(context)
                        .loadDetailSetData().getSelectedValue(searchMainKey)
                        ?: (it[0] as CodeContentValues)

                    // Parts equal to the no-area string become empty but keep their spaces, so
                    // firstValue "A", secondValue "B" and a no-area thirdValue give "A B ".
                    locationText =
                        selected.firstValue + " " + (if (TextUtils.equals(
                                context.getString(kr.co.draralia.webappalba.m.R.string.str_spec_no_area),
                                selected.secondValue
                            )
                        ) {
                            ""
                        } else {
                            selected.secondValue
                        }) + " " + (if (TextUtils.equals(
                                context.getString(kr.co.draralia.webappalba.m.R.string.str_spec_no_area),
                                selected.thirdValue
                            )
                        ) {
                            ""
                        } else {
                            selected.thirdValue
                        })

                    if (TextUtils.equals("LOCAL", mainMenuCd) || TextUtils.equals(
                            "JOBKIND",
                            mainMenuCd
                        )
                    ) {
                        // The finest named level picks the zoom: a real thirdValue gives 13,
                        // otherwise a real secondValue gives 11, otherwise 9; the "A B " example
                        // gives 11.
                        zoomLevel = if (!TextUtils.isEmpty(selected.thirdValue) &&
                            !TextUtils.equals(
                                context.getString(kr.co.draralia.webappalba.m.R.string.str_spec_no_area),
                                selected.thirdValue
                            )
                        ) 13 //읍면동
                        else if (!TextUtils.isEmpty(selected.secondValue) &&
                            !TextUtils.equals(
                                context.getString(kr.co.draralia.webappalba.m.R.string.str_spec_no_area),
                                selected.secondValue
                            )
                        ) 11 //시군구
                        else 9 //시도
                    }
                    // Shown every time a non-empty area list is applied.
                    val message = context.getString(kr.co.draralia.webappalba.m.R.string.str_msg_close_unread_tab)
                    AppToast.showShortToast(context, message)
                }
            }
        }
    }

    /**
     * Only LOCAL and JOBKIND geocode; other menus go straight to requestMapUpdate.
     */
    private fun fetchLocationOrRefresh(

    ) {
        when (mainMenuCd) {
            "LOCAL",
            "JOBKIND" -> {
                geocodeAddress()
            }

            else -> {
                requestMapUpdate()
            }
        }
    }

    /**
     * Gives every MapBaseData child of the wrapper the shared view model and sets the activity as
     * the binding's lifecycle owner. It needs viewModel, so it runs after the activity block in
     * setData.
     */
    private fun bindLayers(
        v: View
    ) {
        val layerWrap = v.findViewById<FrameLayout>(R.id.mapMarkerLayer)!!
        val activity = activity ?: return

        for (index in 0 until layerWrap.childCount) {
            viewModel?.let {
                val binding = (layerWrap.getChildAt(index) as? MapBaseData)?.getBinding()
                (layerWrap.getChildAt(index) as? MapBaseData)?.setViewModel(it)
                (activity as? LifecycleOwner)?.let { owner ->
                    binding?.lifecycleOwner = owner
                }
            }
        }
    }

    /**
     * Returns true when the press is consumed here and false when the caller should handle it;
     * onBack finishes the activity on false.
     */
    override fun onBackPressed(): Boolean {
        if (viewModel?.let {
                it.popupFlag?.let { flag ->
                    flag.value
                }
            } == true
        ) {
            // Setting listFlag to false fires the observer from observePopupFlag, which flushes
            // impressions while popupFlag is true.
            viewModel?.listFlag?.value = false
            AlbaTracker.getInstance().trackUrl("/job/albamap/main")

            markerLayer?.let { mk ->
                mk.updateMarkerInfo()
                mk.resetMarkers()
            }

            return true
        } else if (!TextUtils.isEmpty(action) && TextUtils.equals(
                "NEW_WINDOW_TITLE_BACK",
                action
            )
        ) {
            return false
        } else {
            val activity = this.activity
            if (activity is MainActivity) {
                val currentManager = activity.supportFragmentManager
                // The pop waits 200 ms on the main looper and happens only when a
                // WebWindowFragment is present; the press counts as consumed either way.
                if (currentManager.backStackEntryCount > 0) {
                    markerLayer?.getMapShotContainer()?.apply {
                        this.visibility = View.VISIBLE
                        markerLayer?.getNaverMapCapture()
                    }

                    if (currentManager.findFragmentByTag(WebWindowFragment::class.java.simpleName) != null) {
                        Handler(Looper.getMainLooper()).postDelayed({ popBackStackSafely(currentManager) }, 200)
                    }
                }
            }
            return true
        }
    }

    /**
     * Without an activity the view model stays null, so bindLayers and observePopupFlag do nothing
     * and no map target is posted. The call order matters: the layers need the view model, and
     * applyLaunchTarget needs the fields applyUrl sets.
     */
    override fun setData(fragment: Fragment, v: View, url: String) {
        activity = fragment.activity
        DLog.d("TEST", "url : $url")
        activity?.let {
            // 트래킹
            AlbaTracker.getInstance().trackUrl("/job/albamap/main")
            setUrl(AlbaTracker.getInstance().getClassPageUrl(it))

            viewModel = ViewModelProvider(fragment)[MapViewModel::class.java]
            viewModel?.url?.value = AppUtils.toAbsoluteUrl(url)
            action = Uri.parse(AppUtils.toAbsoluteUrl(url)).getQueryParam("action")
        }

        bindLayers(v)
        bindViews(v)
        applyUrl(url)
        applyLaunchTarget()
        observePopupFlag()
    }

    override fun getWebView(): WebView? {
        return null
    }

    /**
     * A fixed code; it does not depend on menucd in the URL.
     */
    override fun getMenuCd(): String {
        return "MAP"
    }

    override fun setTitle(title: String) {
        windowTitle = title
    }

    override fun setUrl(url: String) {
        pageUrl = url
    }

    /**
     * Only ACTION_OUTER_SYNC is handled, by tracking the main map page again; target and extra are
     * ignored.
     */
    override fun sendCommand(
        target: String?,
        cmd: String,
        extra: Bundle?
    ) {
        if ("ACTION_OUTER_SYNC" == cmd) {
            AlbaTracker.getInstance().trackUrl("/job/albamap/main")
        }
    }

    /**
     * Called by the host directly; impressions are flushed here as well as when the popup list
     * closes.
     */
    fun onPause(){
        DLog.d("TEST", "onPause()")
        jobList?.flushImpressions()
    }

    /** The window's onResume counterpart of onPause; impressions are counted again as rows show. */
    fun resume() {
        DLog.d("TEST", "resume()")
    }

    /**
     * Acts only for a BaseActivity host; a back press that onBackPressed does not consume finishes
     * the activity.
     */
    override fun onBack() {
        if (activity is BaseActivity) {
            if (!onBackPressed()) {
                activity?.finish()
            }
        }
    }

    /**
     * Only MapListReadedItem is cleared; the layer and view model references are left as they are.
     */
    override fun destroy() {
        MapListReadedItem.clearReadedAdids()
    }

    /**
     * Does nothing before setData has set an activity.
     */
    fun refreshMarkers(
    ) {
        if (activity == null) return
        markerLayer?.refreshOverlaysDelayed()
    }

    companion object {}

    /**
     * Accepts any parameters and does nothing.
     */
    override fun runAction(vararg param: String) {
    }
}
