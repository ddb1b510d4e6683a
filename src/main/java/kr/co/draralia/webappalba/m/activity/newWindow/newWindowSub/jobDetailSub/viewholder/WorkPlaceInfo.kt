package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.viewholder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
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
import com.pelnono.android.library.core.utils.DeviceUtil
import com.pelnono.android.library.core.utils.UiUtilities
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import java.text.DecimalFormat
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activities.LabelWindowFragmentActivity
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.DetailViewModel
import kr.co.draralia.webappalba.m.common.GpsHelper
import kr.co.draralia.webappalba.m.databinding.DetailWorkPlaceLayoutBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.GpsHelper2
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.utils.ShareUtils
import kr.co.draralia.webappalba.m.utils.isRunning
import kr.co.draralia.webappalba.m.utils.postScript
import kr.co.draralia.webappalba.m.utils.startActivity
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * RecyclerView holder for the job's work place card: address, distance from the user, map image,
 * nearby places and subway rows. Everything is rebuilt on each setData call, so reused holders
 * must reset any state a previous job left behind.
 */
class WorkPlaceInfo(
    var context: Context,
    val binding: DetailWorkPlaceLayoutBinding
) : RecyclerView.ViewHolder(binding.root), JobDetailHolderBaseData, View.OnClickListener {
  private var responseJobDetailInfo: ResponseJobDetailInfo? = null
  private var workAddress: String = ""
  private var detailJobViewModel = DetailViewModel()
  private var addressWidthMax: Int = 0

  //사용 가능한 맵 스킴 타입
  //Map scheme type available
  private val naverUrl = "nmap://route/"
  private val kakaoUrl = "kakaomap://route?"
  private val httpsUrl = "https://map.kakao.com/link/to/"
  private var scheme = ""

  override fun setData(data: ResponseJobDetailInfo) {
    try {
      DLog.d("TEST", "${javaClass.simpleName} setData")
      binding.viewModel = detailJobViewModel
      addressWidthMax =
          context.resources.displayMetrics.widthPixels * 65 / 100

      responseJobDetailInfo = data
      // 카드 전체 배경(Card whole background)
      AppUtils.setMaterialShapeDrawable(
          context,
          16f,
          16f,
          "#ffffff",
          "#00000000",
          0f,
          binding.workPlaceContainer
      )
      // 큰지도 보기를 사용할 수 있는 카드 배경(The card background you can use to view the big map)
      AppUtils.setMaterialShapeDrawable(
          context,
          4f,
          4f,
          "#ffffff",
          "#e8e9eb",
          1f,
          binding.bigMapContainer
      )
      // 근무지역 등록이 안되어 있을 경우의 카드 배경
      // Card background if the work area is not registered
      AppUtils.setMaterialShapeDrawable(
          context,
          8f,
          8f,
          "#f4f4f4",
          "#edeef0",
          1f,
          binding.notWorkLocContainer
      )
      // 지도 이미지 카드 배경(Map Image Card Background)
      AppUtils.setMaterialShapeDrawable(
          context,
          8f,
          8f,
          "#f4f4f4",
          "#edeef0",
          1f,
          binding.mapImg
      )
      //디바이스에 맵이 설치 되어 있는지 확인(scheme 변경)
      //(Verify that the map is installed on the device (change scheme))
      //  1순위 카카오 2순위 네이버 3순위 https url
      //  (1st Kakao, 2nd Naver, 3rd https url)
      scheme =
          if (DeviceUtil.isInstalledPackage(context, "net.daum.android.map")) kakaoUrl
          else if (DeviceUtil.isInstalledPackage(context, "com.nhn.android.nmap")) naverUrl
          else httpsUrl

      // An addr of two characters or fewer is treated as unusable and comAddr is shown instead.
      // Otherwise only the part before the first literal backslash-n sequence is kept: the regex
      // matches a backslash followed by "n", not a newline character. So "Seoul\nGangnam", written
      // with a real backslash, becomes "Seoul".
      workAddress = if (data.addr.length <= 2) {
        data.comAddr
      } else {
        if (TextUtils.isEmpty(data.addr)) {
          ""
        } else {
          data.addr.split(Regex("\\\\n"))[0]
        }
      }

      binding.workAddress.setText(workAddress)
      //애드레스 텍스트뷰의 크기가 가변적이라서 임시로 사용한 텍스트뷰의 폭과 가져온 값의 사이즈를 비교하여 애드레스의 텍스트뷰의 폭을 결정한다
      //Since the size of the address textview is variable, the size of the text view used temporarily and the size of the fetched value are compared to determine the width of the address text view.
      binding.root.findViewById<TextView>(R.id.address_temp)?.apply {
        text = workAddress
        // Posting defers this until after layout, so the hidden address_temp view has measured the
        // new text. Its width is then capped at addressWidthMax.
        binding.workAddress.post {
          val layoutParams = binding.workAddress.layoutParams as? ConstraintLayout.LayoutParams
          if (layoutParams != null) {
            layoutParams.width = if (width > addressWidthMax) addressWidthMax else width
            binding.workAddress.layoutParams = layoutParams
          }
        }
      }
      //좌표가 비어 있으면 로케이션이 없다고 판단함
      // If the coordinates are empty, it is determined that there is no location.
      if (TextUtils.isEmpty(data.lat) || TextUtils.isEmpty(data.lon)) {
        binding.workMylocDistance.visibility = View.VISIBLE
        binding.workMylocDistance.context.getString(R.string.not_work_place)
            .also { string -> binding.workMylocDistance.text = string.replace("\n", "") }
        binding.notDistance.visibility = View.GONE
      } else {
        // GPS 설정이 되어 있으면
        // (If GPS settings have been made)
        GpsHelper.getInstance(binding.workMylocDistance.context)?.apply {
          if (this.isGPSEnabled()) {
            // 권한에 따라 gps 메시지 처리
            // Handle GPS messages according to permissions
            if (PermissionHelper2.canGrant(binding.workMylocDistance.context, PermissionHelper.PERMISSION_GPS)) {
              binding.notDistance.visibility = View.GONE
              distanceBetweenMyAndCompany()
            } else {
              binding.notDistance.visibility = View.VISIBLE
              binding.workMylocDistance.visibility = View.GONE
            }
          } else {
            binding.notDistance.visibility = View.VISIBLE
            binding.workMylocDistance.visibility = View.GONE
          }
        }
      }

      binding.hotplaceContainer.visibility =
          if (data.hotplace.isNullOrEmpty()) View.GONE else View.VISIBLE
      binding.locTag.visibility =
          if (data.hotplace.isNullOrEmpty()) View.GONE else View.VISIBLE
      UiUtilities.setHtmlText(
          binding.locTag,
          binding.locTag.context.getString(R.string.work_etc_info, "", data.hotplace)
      )

      binding.univContainer.visibility =
          if (data.univ.isNullOrEmpty()) View.GONE else View.VISIBLE
      binding.nearUniv.visibility =
          if (data.univ.isNullOrEmpty()) View.GONE else View.VISIBLE
      if (binding.nearUniv.visibility == View.VISIBLE) {
        UiUtilities.setHtmlText(
            binding.nearUniv,
            binding.nearUniv.context.getString(R.string.work_etc_info, "", data.univ)
        )
      }

      binding.addressCopy.setOnClickListener(this)
      // 알바맵 컨테이너
      // (Alba map container)
      binding.nearAlbaContainer.apply {
        setOnClickListener(this@WorkPlaceInfo)
        // 근처알바 컨테이너 배경
        // (Near alba container background)
        AppUtils.setMaterialShapeDrawable(
            context,
            8f,
            8f,
            "#ffffff",
            "#d3dae6",
            1f,
            this
        )
      }
      binding.notDistance.setOnClickListener(this)
      binding.workPlaceNavi.setOnClickListener(this)
      binding.workPlaceBigMapview.setOnClickListener(this)
      if (!TextUtils.isEmpty(data.lon) && !TextUtils.isEmpty(data.lat)) {
        if (!data.workmapimage.isNullOrEmpty()) {
          detailJobViewModel.isWorkPlaceViewVisible().value = true
          mapImgDownload()
        } else {
          // Without an image URL, the whole map container is hidden, even though coordinates
          // exist.
          binding.workMapContainer.visibility = View.GONE
        }
      } else {
        //좌표가 없으면 지도가 안나온다
        // (Without coordinates, the map does not appear)
        detailJobViewModel.isWorkPlaceViewVisible().value = false
      }
      val root = binding.subwayContainer
      // The holder is recycled, so subway rows from the previous job are removed first. Otherwise
      // they would pile up.
      if (root.childCount > 0) root.removeAllViews()
      // 지하철 정보
      // (subway information)
      if (!data.arrsubway.isNullOrEmpty()) {
        root.visibility = View.VISIBLE
        data.arrsubway.forEach {
          val view =
              LayoutInflater.from(root.context).inflate(R.layout.detail_subway_line_layout, root, false)
          // 지하철 호선 색상 배경
          // (Subway line background color)
          val linecolor = if (it.linecolor.startsWith("#")) it.linecolor else "#" + it.linecolor
          view.findViewById<ConstraintLayout>(R.id.line_container)?.apply {
            AppUtils.setMaterialShapeDrawable(
                context,
                11f,
                11f,
                "#ffffff",
                linecolor,
                1f,
                this
            )
          }
          //지하철 호선 뱃지
          // (Subway line badge)
          view.findViewById<TextView>(R.id.line)?.apply {
            AppUtils.setMaterialShapeDrawable(
                context,
                8f,
                8f,
                linecolor,
                "#00000000",
                0f,
                this
            )
            text = it.linename
          }
          // 지하철 역명
          // (Subway station name)
          view.findViewById<TextView>(R.id.station)?.apply {
            text = it.stationnm
            setTextColor(Color.parseColor(linecolor))
          }
          //출구 정보
          // (exit information)
          view.findViewById<TextView>(R.id.walk)?.apply {
            text = it.exitinfo
          }
          root.addView(view)
        }
      } else {
        root.visibility = View.GONE
      }

      // This must run after the subway block because it reads the subway container's visibility.
      // The divider shows only when univ or hotplace is present and subway rows are visible.
      binding.line2.visibility =
          if (data.univ.isNullOrEmpty().not() || data.hotplace.isNullOrEmpty().not())
            if (binding.subwayContainer.visibility == View.GONE) View.GONE else View.VISIBLE
          else View.GONE
    } catch (e: Exception) {
      Unit
    }
  }

  /**
   * 지도 이미지 다운로드
   * Download the map image
   */
  private fun mapImgDownload() {
    responseJobDetailInfo?.apply {
      //현재 엑티비티의 상태가 살아 있는지를 확인하고
      //(Check if the current activity state is alive)
      if ((context as? Activity).isRunning()) {
        val requestOptions = RequestOptions()
          .signature(ObjectKey(System.currentTimeMillis().toString()))
        Glide.with(context)
          .load(Uri.parse(workmapimage))
          .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
              // Returning false leaves failure handling to Glide's default.
              return false
            }
            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
              (resource as? BitmapDrawable)?.bitmap?.apply loaded@{
                try {
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //모양을 정의해놓은 드로어블을 가져와 비트맵으로 변경
                    // (Get the drawable that defines the shape and draw it into a bitmap)
                    var bitmapForMasking: Bitmap? = null
                    ResourcesCompat.getDrawable(
                      context.resources,
                      R.drawable.jobdetail_work_map_radius,
                      null
                    )?.apply {
                      if (this is GradientDrawable) {
                        // The mask bitmap is created at the loaded bitmap's exact size so that
                        // both inputs to maskingProcess have matching dimensions.
                        bitmapForMasking = Bitmap.createBitmap(
                          this@loaded.width,
                          this@loaded.height,
                          Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(bitmapForMasking!!)
                        this.setBounds(0, 0, canvas.width, canvas.height)
                        this.draw(canvas)
                      }
                    }
                    //이미지를 모양에 맞게 마스킹한다
                    // (Mask the image to the shape)
                    bitmapForMasking?.apply {
                      AppUtils.maskingProcess(context, this@loaded, this)?.apply {
                        binding.mapImg.setImageBitmap(this)
                      }
                    }
                  } else {
                    //Q 버전 아래에서는 그냥 지도 이미지를 보여준다
                    // (Below the Q version, just show the map image)
                    binding.mapImg.setImageBitmap(this)
                  }
                } catch (e: Exception) {
                } catch (e: Error) {
                }
              }
              // Returning false lets Glide still put the unmasked image into workMapImg. The
              // masked copy goes to mapImg separately.
              return false
            }
          })
          .apply(requestOptions)
          .into(binding.workMapImg)
      }
    }
  }

  /**
   * 사용자와 기업과의 거리를 표출함
   * Displays Distance between Users and Businesses
   */
  private fun distanceBetweenMyAndCompany() {
    GpsHelper.getInstance(context)?.apply {
      //내 현재 위치를 확인하고 그 다음에 거리를 확인한다.
      //(find out my current location and then check the distance.)
      //그전에 화면에 표출할 메시지 부터 변경한다.
      //(change the message to be displayed on the screen before that.)
      UiUtilities.setHtmlText(
          binding.workMylocDistance,
          context.getString(
              R.string.myloc_workloc_distance_message,
              "<font color=#2e89e5>0m</font>"
          )
      )
      GpsHelper2.getMyLocation(
          context,
          object : LocationCallback() {
            override fun onLocationResult(loc: LocationResult) {
              // Location.distanceBetween writes the distance in meters into fs[0]. If
              // responseJobDetailInfo is null, fs[0] stays 0 and the card shows "0".
              val fs = FloatArray(1)
              responseJobDetailInfo?.also { detailInfo ->
                Location.distanceBetween(loc.lastLocation!!.latitude, loc.lastLocation!!.longitude, detailInfo.lat.toDouble(), detailInfo.lon.toDouble(), fs)
              }
              setWorkDistance(getDistance(fs[0]))
            }
          })
    }
  }

  /**
   * UI 업데이트를 위한 메소드
   * Methods for UI updates
   *
   * @param distance : 거리
   */
  private fun setWorkDistance(distance: String) {
    try {
      binding.notDistance.visibility = View.GONE
      binding.workMylocDistance.apply {
        visibility = View.VISIBLE
        UiUtilities.setHtmlText(
            this,
            context.getString(R.string.myloc_workloc_distance_message, distance)
        )
      }
    } catch (e: Exception) {
    }
  }

  /**
   * Formats meters for display, rounding half-even. Examples: 0 or less gives "0" with no unit;
   * 850.4 gives "850m"; 999.6 gives "1000m" because it is still under the km threshold; 1000 gives
   * "1km"; 1234 gives "1.2km".
   */
  private fun getDistance(dis: Float): String {
    var str = "0"
    when {
      dis > 0 -> {
        str = if (dis >= 1000) {
          DecimalFormat("#.#").format((dis / 1000)) + "km"
        } else {
          DecimalFormat("#").format(dis) + "m"
        }
      }
    }
    // The colour tag is needed because the result is passed to setHtmlText.
    return "<font color=#2e89e5>" + str + "</font>"
  }

  override fun onClick(v: View?) {
    // A null view maps to id 0, which matches no branch.
    when (v?.id ?: 0) {
      // 근처 알바 보기(Watch Near Alba)
      R.id.near_alba_container -> {
        responseJobDetailInfo?.apply {
          (context as? Activity)?.let {
            // lon is sent as lngx and lat as laty.
            val url = "/job/LocationBasedJobList.asp?Native=All&mainmenucd=DETAIL" + "&lngx=" + this.lon + "&laty=" + this.lat
            postScript(it, "\uc54c\ubc14\ub9f5", url, "NEW_WINDOW_TITLE_BACK")
          }
        }
      }
      //큰지도 보기(Large map view)
      R.id.work_place_big_mapview -> {
        goWorkLocationDetail()
      }
      //내 위치 기준 표시(Indicated relative to my location)
      R.id.not_distance -> {
        checkMyLocation()
      }
      //네비 실행( 네이버, 카카오)
      // (Navigation execution (Naver, Kakao))
      R.id.work_place_navi -> {
        //좌표가 값이 있으면
        // (If the coordinates have a value)
        responseJobDetailInfo?.apply {
          // A route is requested only when both coordinates are present.
          if (TextUtils.isEmpty(lat).not() && TextUtils.isEmpty(lon).not()) {
            requestRoute()
          }
        }
      }
      //주소 복사(Copy address)
      R.id.address_copy -> {
        // The toast appears only when the copy reports success.
        when (ShareUtils.copyToClipboard(context, "ID", binding.workAddress.text.toString())) {
          true -> {
            context.getString(R.string.work_place_copy)
                .also { message -> AppToast.show(context, message) }
          }
          else -> Unit
        }
      }
    }
  }

  /**
   * 권한 허용 알림
   * Permit Notifications
   */
  private fun checkMyLocation() {
    // The context must be a ComponentActivity, or the casts below throw. After permission is
    // granted, this method re-enters itself to reach the GPS check. If permission is denied and no
    // rationale should be shown, the settings dialog is offered, and the flow re-enters only if
    // permission is now granted. If permission is denied and a rationale should be shown, nothing
    // further happens.
    if (!PermissionHelper2.canGrant(context, PermissionHelper.PERMISSION_GPS)) {
      PermissionHelper2.requestPermissions(context as ComponentActivity, ActivityResultContracts.RequestMultiplePermissions(), PermissionHelper.PERMISSION_GPS) { result ->
        if(result.filterValues { it }.isNotEmpty()) {
          checkMyLocation()
        } else {
          if (!PermissionHelper2.shouldShowRequestPermissionRationale(context as ComponentActivity, PermissionHelper.PERMISSION_GPS)) {
            PermissionHelper2.showPermissionEnableDialog(context, context.getString(R.string.permission_gps_location)) {
              if (PermissionHelper2.canGrant(context, PermissionHelper.PERMISSION_GPS)) {
                checkMyLocation()
              }
            }
          }
        }
      }
    } else if (!GpsHelper2.isGpsEnabled(context)) {
      //GPS가 꺼져 있을 경우 (If GPS is turned off)
      GpsHelper2.showGpsEnableDialog(context) { result ->
        if(result.resultCode == Activity.RESULT_OK) {
          checkMyLocation()
        }
      }
    } else {
      // GPS가 켜져 있는 경우 (GPS on)
      //거리계산(distance)
      distanceBetweenMyAndCompany()
    }
  }

  /**
   * 큰지도 보기(View the big map)
   */
  private fun goWorkLocationDetail() {
    responseJobDetailInfo?.apply {
      Analytics.sendPageView("\uadfc\ubb34\uc9c0\uc815\ubcf4 \uc0c1\uc138\ud398\uc774\uc9c0")
      context.startActivity(
          Intent(
              this@WorkPlaceInfo.context,
              LabelWindowFragmentActivity::class.java
          ).putExtras(Bundle().apply {
            putString("link", "/job/jobdetailmap.asp")
            putString("latitude", responseJobDetailInfo?.lat)
            putString("longitude", responseJobDetailInfo?.lon)
            putString("workcomnm", responseJobDetailInfo?.comName)
            putString("adid", responseJobDetailInfo?.adid)
            // This passes the derived workAddress, not the raw addr, so it matches the address
            // shown on the card.
            putString("addr", workAddress)
          })
      )
    }
  }

  /**
   * 길찾기(Find the way)
   */
  private fun requestRoute() {
    try {
      responseJobDetailInfo?.also { info ->
        val url: String = when (this.scheme) {
          httpsUrl ->
            scheme + Uri.encode(info.comNmOrg) + "," + info.lat + "," + info.lon

          naverUrl ->
            scheme + "public?&dlat=" + info.lat + "&dlng=" + info.lon + "&dname=" + Uri.encode(info.comNmOrg)

          kakaoUrl ->
            scheme + "&ep=" + info.lat + "," + info.lon + "&by=PUBLICTRANSIT"

          else -> ""
        }

        (context as? Activity)?.let {
          startActivity(it, AppUtils.getUrlIntent(url), "")
        }
      }
    } catch (e: Exception) {
    }
  }
}
