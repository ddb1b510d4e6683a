/*
 * Runs the video-call screen. It takes room info from the intent and checks camera and microphone
 * permissions, plus Bluetooth on Android 12 and later. Once permissions are granted, it requests
 * TURN server data over HTTP. When success receives that data, it wraps the room, the observer
 * flag and the ICE server list in RTCInfo and installs the call and bottom-navigation fragments.
 * Room status updates go out with "REALSTARTDT" on create and "REALENDDT" once the user confirms
 * leaving. onDestroy releases the shared RTCClient's EGL context and clears that instance.
 */
package kr.co.draralia.webappalba.m.videocall

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil
import java.io.Serializable
import java.util.HashMap
import java.util.Locale
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.BindingBaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.databinding.ActivityVideoCallBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseRoomDataLoader
import kr.co.draralia.webappalba.m.response.ResponseRoomExtensionUpdProc
import kr.co.draralia.webappalba.m.response.ResponseTurnServerData
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.utils.setTextColorHex
import kr.co.draralia.webappalba.m.videocall.apprtcutils.AppRTCUtils
import kr.co.draralia.webappalba.m.videocall.fragment.VideoCallBottomNaviFragment
import kr.co.draralia.webappalba.m.videocall.fragment.VideoCallFragment
import kr.co.draralia.webappalba.m.widget.AppToast

class VideoCallActivity : BindingBaseActivity<ActivityVideoCallBinding>(R.layout.activity_video_call), View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Passed unchanged into RTCInfo; the code here never sets it to true.
     */
    private var isObserver = false
    private var roomData: ResponseRoomDataLoader? = null
    private var roomNo = ""

    /* 팝업 */
    private var popUp: TwoButtonPopUp? = null

    /**
     * On API 31 (S) and above, the list adds BLUETOOTH_SCAN and BLUETOOTH_CONNECT; below that it
     * holds only CAMERA and RECORD_AUDIO. The same array is used both to check for and to request
     * permissions.
     */
    private val requiredPermissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlbaTracker.getInstance().trackObjectType(this)
        // Keeps the display awake for the length of the call.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        /* 상태바 반투명 설정 */
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN draws content under the status bar, which is why
        // setupHeader pushes the header down by the status bar height.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = 0x40000000


        /* RoomInfo */
        intent.getSerializableExtra("roomInfo")?.let {
            (it as? ResponseRoomDataLoader)?.let { roomInfo ->
                roomData = roomInfo
                // If the extra is missing or not a ResponseRoomDataLoader, roomData stays null,
                // showCallFragments does nothing and status updates send a null ridx.
                roomNo = roomInfo.rno
            }
        }

        /* Permission check / HTTP */
        if (AppRTCUtils.checkPermissionState(this) != -100) {
            // A state other than -100 and 0 shows an explanation popup first; 0 goes straight to
            // the permission check; -100 skips both. The "REALSTARTDT" update below runs in every
            // case.
            if (AppRTCUtils.checkPermissionState(this) != 0) {
                // The left button closes the screen, and the right one continues to the system
                // permission check.
                TwoButtonPopUp(this, Triple(R.string.common_notice, R.string.video_call_camera_and_microphone_permission_desc, R.string.common_cancel)).setListener(object : TwoButtonPopUp.TwoButtonListener {
                    override fun onLeftClick() {
                        finish()
                    }

                    override fun onRightClick() {
                        checkCallPermissions()
                    }

                    override fun onBackPressed() {
                        finish()
                    }
                })
            } else {
                checkCallPermissions()
            }
        }

        /* HTTP / UI */
        sendRoomStatusUpdate("REALSTARTDT")
        setupHeader()
    }

    override fun onDestroy() {
        super.onDestroy()
        DLog.debug("TEST", "VideoCall onDestory")

        // The EGL context is released and nulled on the shared client before clearInstance drops
        // it.
        with(RTCClient.getOrCreate(this)) {
            eglBase?.run {
                release()
                eglBase = null
            }
        }
        RTCClient.getOrCreate(this).clearInstance()
    }

    private fun getStatusBarHeight(): Int {
        // Looks up the platform's status_bar_height dimension by name. When no id is found the
        // result is 0, and the header then sits at the very top.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }


    private fun setupHeader() {
        binding.labelBar.barLayout.setBackgroundColor(0x40000000)
        binding.labelBar.divider.visibility = View.GONE

        binding.labelBar.backImage.apply {
            setImageResource(R.drawable.images_btn_back_status_white)
            setOnClickListener(this@VideoCallActivity)
        }

        binding.labelBar.windowLabel.labelText.apply {
            text = getString(R.string.video_call_title_header)
            setTextColorHex("#ffffff")
        }

        binding.labelBar.closeImage.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.images_btn_help)
            setOnClickListener(this@VideoCallActivity)
        }

        binding.labelBar.barLayout.apply {
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                // Offsets the header below the status bar that the fullscreen layout flags in
                // onCreate let content draw under.
                topMargin = getStatusBarHeight()
            }
            layoutParams = params
        }
    }

    /**
     * The back icon asks for confirmation before leaving. The help icon opens the guide page in
     * NewWindowActivity under the extra key "URL".
     */
    override fun onClick(view: View?) {
        if (view?.id == binding.labelBar.backImage.id) {
            /* 닫기 */
            showExitDialog()
        } else if (view?.id == binding.labelBar.closeImage.id) {
            /* 가이드 */
            startActivity(Intent(this, NewWindowActivity::class.java).putExtra("url".uppercase(Locale.ROOT), "https://m.jobportal.example/viv/Guide.asp"))
        }
    }

    /**
     * System back goes through the same confirmation instead of closing directly.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 200 is the request code used when opening the app settings screen. On return,
        // permissions are checked again whatever resultCode is.
        if (requestCode == 200) checkCallPermissions()
    }

    /**
     * A TURN response with non-null iceServers builds the fragments on the UI thread. A room
     * update whose resultcode is not 1 shows its resulttext. Other response types are ignored.
     */
    private fun success(response: Response) {
        when (response) {
            is ResponseTurnServerData -> response.iceServers?.let { iceServerInfo ->
                runOnUiThread {
                    showCallFragments(iceServerInfo)
                }
            }

            is ResponseRoomExtensionUpdProc -> if (response.resultcode != 1) {
                AppToast.showShortToast(this, response.resulttext)
            }
        }
    }

    private fun fail(response: Response) {
        AppToast.showShortToastRes(this, R.string.error_message)
    }

    /**
     * Serializable bundle handed to VideoCallFragment.newInstance; list carries the ICE server
     * entries from the TURN response.
     */
    data class RTCInfo(
        val roomDataLoader: ResponseRoomDataLoader,
        val observer: Boolean,
        val list: ArrayList<*>
    ) : Serializable

    /* 전화를 걸기 위해 권한체크 */
    private fun checkCallPermissions() {
        // If everything is granted, it goes straight to the token request. Otherwise any settings
        // popup left from an earlier denial is closed and cleared, and the request uses code 100,
        // which onRequestPermissionsResult matches.
        if (PermissionHelper2.hasAllPermissions(this, requiredPermissions)) {
            requestTurnServerToken()
        } else {
            popUp?.getDialog()?.dismiss()
            popUp?.clearDialog()
            PermissionHelper.requestPermissions(this, requiredPermissions, 100, this)
        }
    }

    private fun requestTurnServerToken() {
        // Clears the shared parameters so fields from an earlier room update are not reused; this
        // request sends no parameters.
        HttpParams.clear()
        send(HttpProvider(HttpHandlers.TurnServerToken::class.java.name, null))
    }

    private fun showCallFragments(iceServerInfo: ArrayList<*>) {
        // Needs roomData. The call view goes into layout_video_call and the controls into
        // layout_bottom_navigation, in two separate transactions.
        roomData?.let {
            val rtcInfo = RTCInfo(it, isObserver, iceServerInfo)

            supportFragmentManager.beginTransaction()
                .replace(R.id.layout_video_call, VideoCallFragment.newInstance(rtcInfo), VideoCallFragment::class.java.simpleName)
                .commit()

            supportFragmentManager.beginTransaction()
                .replace(R.id.layout_bottom_navigation, VideoCallBottomNaviFragment.newInstance(this, it), VideoCallBottomNaviFragment::class.java.simpleName)
                .commit()
        }
    }

    /* 퇴장 팝업 */
    private fun showExitDialog() {
        // Only the right button acts. The left button and back leave the call running.
        TwoButtonPopUp(this, Triple(R.string.common_notice, R.string.video_call_confirm_button, R.string.common_question_no))
            .setListener(object : TwoButtonPopUp.TwoButtonListener {
                override fun onLeftClick() {
                }

                override fun onRightClick() {
                    AlbaTracker.getInstance().trackPageUrl("/viv/Room", HashMap<String, String>().apply {
                        put("category1", "화상면접서비스 - 잡포털")
                        put("category2", "BACK DISCONNECT")
                    })
                    // Sent before finish so the end status goes out while the activity is still
                    // alive.
                    sendRoomStatusUpdate("REALENDDT")
                    finish()
                }

                override fun onBackPressed() {
                }
            })
    }


    /**
     * The shared HttpParams instance is cleared and then filled. SeedSecurity is initialized
     * before the user number is encrypted.
     */
    private fun sendRoomStatusUpdate(stat: String) {
        HttpParams.clear()
        send(HttpProvider(HttpHandlers.RoomExtensionUpdProc::class.java.name, HttpParams.getInstance(this, Bundle()).apply {
            SeedSecurity.initialize()
            DataUtil.setPublicFieldValue(this, "userno", SeedSecurity.encrypt(Sign.signedInfo.uno))
            DataUtil.setPublicFieldValue(this, "ridx", roomData?.ridx)
            DataUtil.setPublicFieldValue(this, "updtype", stat)
        }))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        run {
            // Only results for request code 100 with a non-empty grant array are handled; anything
            // else is ignored.
            if (grantResults.isNotEmpty() && requestCode == 100) {
                // All entries must be granted; for example, [GRANTED, DENIED] gives false and
                // leads to the settings popup.
                val isAllPermissionGranted = grantResults.map {
                    it == PackageManager.PERMISSION_GRANTED
                }.all { it }

                if (isAllPermissionGranted) {
                    /* show call fragment */
                    requestTurnServerToken()
                } else {
                    /* 팝업 생성 */
                    if (popUp == null) {
                        /* 고객 설정에서 권한 확인부탁 */
                        popUp = TwoButtonPopUp(this, Triple(R.string.common_notice, R.string.video_call_permission_desc, R.string.common_question_yes)).apply {
                            setListener(object : TwoButtonPopUp.TwoButtonListener {
                                override fun onLeftClick() {
                                    finish()
                                }

                                override fun onRightClick() {
                                    val appDetailsSettingsIntent = Intent().apply {
                                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                        addCategory(Intent.CATEGORY_DEFAULT)
                                        data = Uri.parse("package:${this@VideoCallActivity.packageName}")
                                    }
                                    // The popup is closed and nulled before settings opens, so a
                                    // later denial can build a fresh one. Code 200 brings control
                                    // back through onActivityResult.
                                    popUp?.getDialog()?.dismiss()
                                    popUp?.clearDialog()
                                    popUp = null
                                    startActivityForResult(appDetailsSettingsIntent, 200)
                                }

                                override fun onBackPressed() {
                                    /* 뒤로가기 */
                                    finish()
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    companion object
}
