/*
 * Binds the workplace section of a job detail list: a shortened address, the user's distance to
 * the workplace, a rounded map thumbnail, keyword tags, a university row and subway station rows.
 * It also routes taps to an in-app map screen, external map apps, a location-based job list or the
 * clipboard. setData must run first, because the click handlers and the map and distance helpers
 * read the jobDetail, address and mapUrlPrefix fields it fills. Distance display starts in
 * requestLocation, which loops back to itself through the permission, settings and GPS callbacks
 * until both checks pass; startLocationUpdates then measures, formats and shows the distance.
 */
package kr.co.draralia.webappalba.m.detail.cell

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.DeviceUtil
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import java.text.DecimalFormat
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activities.LabelWindowFragmentActivity
import kr.co.draralia.webappalba.m.databinding.DetailSubwayLineLayoutBinding
import kr.co.draralia.webappalba.m.databinding.DetailWorkPlaceCellLayoutBinding
import kr.co.draralia.webappalba.m.detail.common.CustomSpannable
import kr.co.draralia.webappalba.m.detail.common.DetailViewModel
import kr.co.draralia.webappalba.m.detail.common.SpaceItemDecoration
import kr.co.draralia.webappalba.m.detail.common.TagAdapter
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.GpsHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.utils.ShareUtils
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.isActivityUsable
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity
import kr.co.draralia.webappalba.m.utils.startActivityOrToast
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * The holder is reused across rebinds, so setData resets visibility, listeners and child views on
 * every call instead of assuming a fresh layout. The permission paths cast context to
 * ComponentActivity without a check, so the holder needs a ComponentActivity context for them.
 */
class WorkPlaceInfo(private val context: Context, private val binding: DetailWorkPlaceCellLayoutBinding) : RecyclerView.ViewHolder(binding.root), JobDetailHolderBaseData, View.OnClickListener {
    /**
     * Stays null until setData runs; each handler that needs coordinates or names wraps its work
     * in a let on it and does nothing while it is null.
     */
    private var jobDetail: ResponseJobDetailInfo? = null
    /**
     * Upper bound in pixels for the address width, 75 percent of the screen width, e.g. 810 on a
     * 1080-pixel-wide display.
     */
    private var maxWidth = 0
    /**
     * Shortened address shown in tvSubtitle and copied to the clipboard from ivPhoto; empty until
     * setData.
     */
    private var address = ""
    /**
     * Bound into the layout in setData; its boolLiveData is set false when coordinates are missing
     * and true just before a map image loads.
     */
    private var viewModel = DetailViewModel()

    private val naverRouteUrl = "nmap://route/"
    private val kakaoRouteUrl = "kakaomap://route?"
    private val kakaoMapLinkUrl = "https://map.kakao.com/link/to/"
    /**
     * Empty until setData reaches the non-work24 branch, which stores one of the three prefixes
     * above; openExternalMap compares against them by value to pick the query format.
     */
    private var mapUrlPrefix = ""

    /**
     * If any location permission was granted, requestLocation runs again. If none was and the
     * system will no longer show a rationale, a dialog leads to app settings and its result goes
     * to onPermissionSettingsResult. When a rationale may still be shown, nothing happens.
     */
    private val onPermissionResult = { result: Map<String, Boolean> ->
        val granted = result.filter { it.value }
        if (granted.isNotEmpty()) {
            requestLocation()
        } else if (!PermissionHelper2.shouldShowRationale(
                context as ComponentActivity,
                PermissionHelper.LOCATION_PERMISSIONS
            )) {
            PermissionHelper2.showSettingsDialog(context, context.getString(R.string.permission_location_desc)) { onPermissionSettingsResult(it) }
        }
    }

    /**
     * On return from app settings, requestLocation is retried only if every location permission is
     * now held; otherwise the flow ends quietly.
     */
    private val onPermissionSettingsResult = { _: ActivityResult ->
        if (PermissionHelper2.hasAllPermissions(context, PermissionHelper.LOCATION_PERMISSIONS)) {
            requestLocation()
        }
    }

    /**
     * Only RESULT_OK from the GPS settings dialog restarts requestLocation.
     */
    private val onGpsSettingsResult = { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            requestLocation()
        }
    }


    /**
     * Checks permissions first, then the location service, then starts the lookup. Each early
     * return hands control to a callback that calls back here, so the checks repeat after the user
     * acts.
     */
    private fun requestLocation() {
        val permissions = PermissionHelper.LOCATION_PERMISSIONS
        // Holding any one of the location permissions is enough to go on here, e.g. coarse without
        // fine.
        if (!PermissionHelper2.hasAnyPermission(context, permissions)) {
            PermissionHelper2.requestPermissionsWithContract(context as ComponentActivity, ActivityResultContracts.RequestMultiplePermissions(), permissions, onPermissionResult)
            return
        }
        if (!GpsHelper.isLocationEnabled(context)) {
            GpsHelper.showLocationSettingsDialog(context, callBack = { onGpsSettingsResult(it) })
            return
        } else {
            startLocationUpdates()
        }
    }

    private fun startLocationUpdates() {
        // Shows a 0m placeholder with the number highlighted, so the line is not blank while the
        // location request runs.
        val spannable = CustomSpannable()
        spannable.text = "지금 내 위치에서 약 0m 거리에 있어요~"
        spannable.target = "0m"
        spannable.color = "#2e89e5"
        binding.tvCount.text = spannable.buildSpannable(context, R.font.notosans_kr_medium)

        // Asks for the last known location once; the callback turns it into a distance.
        GpsHelper.requestLastLocation(context, object : LocationCallback() {
            override fun onLocationResult(loc: LocationResult) {
                // Stays 0 if jobDetail is null, which formatDistance then turns into "0".
                val dist = FloatArray(1)
                jobDetail?.let {
                    Location.distanceBetween(
                        loc.lastLocation!!.latitude, loc.lastLocation!!.longitude,
                        it.lat.toDouble(), it.lon.toDouble(), dist
                    )
                }
                val distanceStr = WorkPlaceInfo@ this@WorkPlaceInfo.formatDistance(dist[0])
                DLog.d("TEST", "dist[0] : " + dist[0])
                setDistanceText(distanceStr)
            }
        })
    }

    /**
     * At or above 1000 meters, divides by 1000 and keeps at most one decimal, e.g. 1234.5 becomes
     * 1.2km and 2000 becomes 2km. Below 1000, rounds to whole meters, e.g. 456.7 becomes 457m.
     * Zero or negative gives "0" with no unit.
     */
    private fun formatDistance(dis: Float): String {
        var distanceStr = ""
        if (dis > 0) {
            val numberFormat = DecimalFormat("#.#")
            if (dis >= 1000) {
                distanceStr = "${numberFormat.format(dis / 1000)}km"
            } else {
                distanceStr = DecimalFormat("#").format(dis) + "m"
            }
        } else {
            distanceStr = "0"
        }
        return distanceStr
    }

    /**
     * Opens the in-app map screen with the page link, the coordinates as strings, company name, ad
     * id and shortened address as extras; does nothing before setData.
     */
    private fun openMapActivity() {
        jobDetail?.let {
            Analytics.logPageView("근무지정보 상세페이지")
            context.startActivity(Intent(context, LabelWindowFragmentActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString("link", "/job/jobdetailmap.asp")
                    putString("latitude", it.lat)
                    putString("longitude", it.lon)
                    putString("workcomnm", it.comName)
                    putString("adid", it.adid)
                    putString("addr", this@WorkPlaceInfo.address)
                })
            })
        }
    }

    /**
     * Downloads the map image into ivCheck; the listener also paints a copy into ivMark.
     */
    private fun loadMapImage() {
        jobDetail?.let {
            // Stops when the context is not an Activity or isActivityUsable rejects it, so no
            // Glide request starts for that screen.
            if (!(context as? Activity).isActivityUsable()) return@let
            // A fresh signature on every load bypasses Glide's cache
            val options = RequestOptions()
                .signature(
                    ObjectKey(
                        System.currentTimeMillis().toString()
                    )
                )
            Glide.with(context).load(Uri.parse(it.workmapimage)).listener(object : RequestListener<Drawable> {
                // Only BitmapDrawable results are copied into ivMark. On API 29 and above, the
                // rectangle_round_8 shape is drawn onto a blank bitmap the size of the image and
                // used as the mask for AppUtils.applyMask. Below 29, the image is shown unmasked.
                // Any Exception or Error here is swallowed and leaves ivMark unchanged.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    (resource as? BitmapDrawable)?.bitmap?.let { bitmap ->
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val resId = ResourcesCompat.getDrawable(context.resources, R.drawable.rectangle_round_8, null)
                                var drawableSrc: Bitmap? = null
                                // The mask is built only when the resource is a GradientDrawable;
                                // otherwise drawableSrc stays null and ivMark keeps its current
                                // image.
                                if (resId is GradientDrawable) {
                                    drawableSrc = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                                    val canvas = Canvas(drawableSrc)
                                    resId.setBounds(0, 0, canvas.width, canvas.height)
                                    resId.draw(canvas)
                                }
                                drawableSrc?.let {
                                    AppUtils.applyMask(context, bitmap, it)?.let { masked ->
                                        binding.ivMark.setImageBitmap(masked)
                                    }
                                }
                            } else {
                                binding.ivMark.setImageBitmap(bitmap)
                            }
                        } catch (_: Exception) {
                        } catch (_: Error) {
                        }
                    }
                    // Returning false lets Glide go on to put the image into ivCheck as well.
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    // Returning false leaves failure handling for ivCheck to Glide's defaults.
                    return false
                }
            }).apply(options).into(binding.ivCheck)

        }
    }

    /**
     * Builds a URI in the format of the prefix setData chose, then opens it with a view intent.
     * With lat 37.5 and lon 127.0, the link form appends encoded name,37.5,127.0. The nmap form
     * appends public?&dlat=37.5&dlng=127.0&dname=encoded name. The kakaomap route form appends
     * &ep=37.5,127.0&by=PUBLICTRANSIT. With an empty prefix the URI is empty.
     */
    private fun openExternalMap() {
        try {
            jobDetail?.let { detail ->
                val uri = if (mapUrlPrefix == kakaoMapLinkUrl) {
                    "$mapUrlPrefix${Uri.encode(detail.comNmOrg)},${detail.lat},${detail.lon}"
                } else if (mapUrlPrefix == naverRouteUrl) {
                    "$mapUrlPrefix" + "public?&dlat=${detail.lat}&dlng=${detail.lon}&dname=${Uri.encode(detail.comNmOrg)}"
                } else if (mapUrlPrefix == kakaoRouteUrl) {
                    "$mapUrlPrefix" + "&ep=${detail.lat},${detail.lon}&by=PUBLICTRANSIT"
                } else ""

                (context as? Activity)?.let { activity ->
                    activity.startActivityOrToast(AppUtils.buildViewIntentFromUrl(uri), "")
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Hides the tvValue2 prompt and shows tvCount with the distance highlighted inside the
     * sentence, e.g. 1.2km; any failure is swallowed.
     */
    private fun setDistanceText(distance: String) {
        try {
            binding.tvValue2.visibility = View.GONE
            binding.tvCount.apply {
                visibility = View.VISIBLE
                CustomSpannable().apply {
                    text = "지금 내 위치에서 약 $distance 거리에 있어요~"
                    target = distance
                    color = "#2e89e5"
                    binding.tvCount.text = buildSpannable(binding.tvCount.context, R.font.notosans_kr_medium)
                }
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * work24 listings hide every section except the address, while other listings fill each
     * section and attach its listeners. Everything runs inside one catch-all, so a failure partway
     * leaves later sections as a previous bind left them.
     */
    override fun setData(data: ResponseJobDetailInfo) {
        try {
            DLog.d(
                "TEST",
                "${WorkPlaceInfo::class.java.simpleName} setData"
            )
            binding.setViewModel(viewModel)
            maxWidth = (context.resources.displayMetrics.widthPixels * 75 / 100)
            jobDetail = data
            // Uses comAddr when addr has two characters or fewer; otherwise keeps the part before
            // the first backslash-n pair, which split matches literally, e.g. abc\ndef becomes
            // abc.
            address =
                if (data.addr.length <= 2) data.comAddr else if (data.addr.isNotEmpty()) data.addr.split(
                    "\\n"
                ).toTypedArray()[0] else ""

            binding.tvSubtitle.apply {
                // Inserts a zero-width space after every character except the last so the address
                // can wrap at any point, e.g. abc becomes a, space, b, space, c.
                text = address.replace(".(?!$)".toRegex(), "$0\u200B")
                // Cap the address width at maxWidth once it has been laid out
                post {
                    (layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                        params.width = if (width <= maxWidth) width else maxWidth
                        // Reassigning layoutParams makes the view lay out again with the capped
                        // width.
                        layoutParams = params
                    }
                }
            }

            // This listener is set before the work24 branch, so address copying works for every
            // listing; the other click listeners are attached only in the non-work24 branch.
            binding.ivPhoto.setOnClickListener(this)

            if (data.isWork24()) {
                binding.layoutSummary.visibility = View.GONE
                binding.frameImage.visibility = View.GONE
                binding.layoutInfo.visibility = View.GONE
                binding.divider2.visibility = View.GONE
                binding.layoutRow.visibility = View.GONE
                binding.layoutExtra.visibility = View.GONE
                binding.layoutBox.visibility = View.GONE
            } else {
                binding.layoutSummary.visibility = View.VISIBLE
                binding.frameImage.visibility = View.VISIBLE
                binding.layoutBox.visibility = View.VISIBLE
                AppUtils.setPairedCornerBackground(
                    8.0f,
                    8.0f,
                    "#f4f4f4",
                    "#f2f6fc",
                    1f,
                    binding.ivMark
                )
                // The first of the two enabled-package checks that passes wins, and with neither
                // the web link prefix is used, so mapUrlPrefix is never empty after this.
                mapUrlPrefix =
                    if (DeviceUtil.isAppEnabled(context, "net.daum.android.map")) {
                        kakaoRouteUrl
                    } else if (DeviceUtil.isAppEnabled(context, "com.nhn.android.nmap")) {
                        naverRouteUrl
                    } else {
                        kakaoMapLinkUrl
                    }

                // Chooses between a distance line and the tvValue2 prompt that starts the
                // permission flow. Missing coordinates show a fixed label with its line breaks
                // removed. GPS on with all permissions starts the lookup, and GPS off or a missing
                // permission shows the prompt instead.
                binding.tvCount.apply {
                    // 1) 위치 정보가 없을 때
                    if (TextUtils.isEmpty(data.lat) || TextUtils.isEmpty(data.lon)) {
                        visibility = View.VISIBLE
                        text = context.getString(R.string.job_detail_label2).replace("\n", "")
                        binding.tvValue2.visibility = View.GONE

                        // return@apply leaves only this block; the rest of setData still runs.
                        return@apply
                    }

                    // 2) gps 위치정보 활성화 여부
                    if (GpsHelper.isLocationEnabled(context)) {
                        // 2-1) 위치권한 on
                        if (PermissionHelper2.hasAllPermissions(context, PermissionHelper.LOCATION_PERMISSIONS)) {
                            binding.tvValue2.visibility = View.GONE
                            startLocationUpdates()
                        }
                        // 2-2) 위치권한 off
                        else {
                            binding.tvValue2.visibility = View.VISIBLE
                            visibility = View.GONE
                        }
                    }
                    // 2-3) gps off 일 때
                    else {
                        binding.tvValue2.visibility = View.VISIBLE
                        visibility = View.GONE
                    }
                }

                // 키워드 목록
                binding.layoutExtra.visibility =
                    if (data.arrhotplace.isNotEmpty()) View.VISIBLE else View.GONE
                // Tags wrap across rows; the decoration count check keeps a reused holder from
                // adding another 4dp spacing decoration on each bind.
                if (binding.layoutExtra.visibility == View.VISIBLE) {
                    binding.rvImages.apply {
                        adapter = TagAdapter(data.arrhotplace, id)
                        layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
                        if (itemDecorationCount == 0) addItemDecoration(
                            SpaceItemDecoration(
                                DPIUtil.dpToPx(4f).toInt()
                            )
                        )
                    }
                }
                // 대학교
                val univ = data.univ
                binding.layoutRow.visibility =
                    if (univ.isNotEmpty()) View.VISIBLE else View.GONE
                binding.tvValue1.text = univ

                // Each of these routes to onClick, which dispatches on view id.
                binding.layoutBox.setOnClickListener(this)
                binding.tvValue2.setOnClickListener(this)
                binding.ivNext.setOnClickListener(this)
                binding.ivHeart.setOnClickListener(this)

                // As in the check above, a single missing coordinate is enough here.
                if (TextUtils.isEmpty(data.lon) || TextUtils.isEmpty(data.lat))
                    viewModel.boolLiveData.value = false
                else {
                    // With coordinates present, the map is loaded only when workmapimage is set;
                    // otherwise the image frame is hidden.
                    if (data.workmapimage.isNotEmpty()) {
                        viewModel.boolLiveData.value = true
                        loadMapImage()
                    } else {
                        binding.frameImage.visibility = View.GONE
                    }
                }

                // 지하철 정보
                val parent = binding.layoutInfo
                // Cleared first so rows from an earlier bind of this reused holder do not pile up.
                if (parent.childCount > 0) parent.removeAllViews()
                if (data.arrsubway.isNotEmpty()) {
                    parent.visibility = View.VISIBLE
                    data.arrsubway.forEachIndexed { index, it ->
                        (parent.context.inflateBinding(
                            R.layout.detail_subway_line_layout,
                            parent
                        ) as DetailSubwayLineLayoutBinding).apply {
                            // Accepts colors with or without the leading #, e.g. ff0000 becomes
                            // #ff0000.
                            val lineColor =
                                if (it.linecolor.startsWith("#")) it.linecolor else "#${it.linecolor}"
                            AppUtils.setPairedCornerBackground(
                                10.0f,
                                10.0f,
                                lineColor,
                                "#00000000",
                                0F,
                                appCompatTextView1
                            )
                            appCompatTextView1.text = it.linename
                            appCompatTextView2.text = it.stationnm
                            appCompatTextView3.text = it.exitinfo
                            // The last station row drops its bottom margin so the list ends flush.
                            if (index == data.arrsubway.size - 1) {
                                (linearLayout1.layoutParams as? LinearLayout.LayoutParams)?.apply {
                                    bottomMargin = 0
                                    linearLayout1.layoutParams = this
                                }
                            }
                            parent.addView(root)
                        }
                    }
                } else {
                    parent.visibility = View.GONE
                }

                // divider2 shows only when there is univ or hotplace text and the subway list is
                // visible; this reads hotplace, while the tag section reads arrhotplace.
                binding.divider2.visibility = if ((univ.isNotEmpty() || data.hotplace.isNotEmpty()) && binding.layoutInfo.visibility != View.GONE) View.VISIBLE else View.GONE
            }
        } catch (_: Throwable) {
        }
    }

    fun getBinding(): DetailWorkPlaceCellLayoutBinding = binding

    /**
     * Views with ids other than those listed do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Starts the permission, GPS and distance flow from the prompt.
            R.id.tvValue2 -> requestLocation()
            R.id.ivHeart -> {
                // The external map opens only when both coordinates are present.
                jobDetail?.let { detail ->
                    if (TextUtils.isEmpty(detail.lat) || TextUtils.isEmpty(detail.lon))
                        return@let

                    openExternalMap()
                }

            }

            R.id.ivNext -> openMapActivity()
            R.id.layoutBox -> {
                // Opens the location-based job list through a script on the activity, passing lon
                // as lngx and lat as laty; return ends onClick once the script is handed off.
                jobDetail?.let { detail ->
                    (context as? Activity)?.let {
                        it.runScriptOnActivity(
                            "동네알바맵",
                            "/job/LocationBasedJobList.asp?Native=All&menucd=MAP&lngx=${detail.lon}&laty=${detail.lat}",
                            "NEW_WINDOW_TITLE_BACK"
                        )
                        return
                    }
                }
            }

            R.id.ivPhoto -> {
                // The toast appears only when copyToClipboard reports success; the copied text is
                // the shortened address, which is empty before setData.
                if (ShareUtils.copyToClipboard(context, "ID", address)) {
                    AppToast.showShortToast(context, context.getString(R.string.toast_copy))
                }
            }
        }
    }

    /**
     * Exposes the context the holder was created with, the same one every cast above relies on.
     */
    fun getContext(): Context = context
}
