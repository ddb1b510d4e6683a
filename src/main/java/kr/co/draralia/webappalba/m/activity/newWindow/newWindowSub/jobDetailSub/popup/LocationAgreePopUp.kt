/*
 * Shows a location-terms consent panel in a dialog and reports the user's choice through
 * LocationAgreeListener. setData stores the activity, dialog and ApplyPopUpManager, rounds the
 * backgrounds of the panel and its parts, and wires three text buttons to onClick. Agree and
 * decline both start the closing animation before calling the listener. The third button opens the
 * terms page and leaves the panel open. setLocationAgreeListener should be called before the user
 * can tap, since a null listener drops the choice without notice.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.postScript

class LocationAgreePopUp : ApplyPopUpManager.ApplyPopUpDataListener, View.OnClickListener  {

    private var locContainer : ConstraintLayout? = null
    private var activity : Activity? = null
    private var applyPopUpManager : ApplyPopUpManager? = null
    private var dialog : Dialog? = null
    private var locationAgreeListener : LocationAgreeListener? = null
    fun setLocationAgreeListener(locationAgreeListener : LocationAgreeListener) {
        this.locationAgreeListener = locationAgreeListener
    }
    override fun setData(
        activity: Activity?,
        v: View?,
        data: ResponseJobDetailInfo?,
        dialog: Dialog?,
        applyPopUpManager : ApplyPopUpManager?
    ) {
        this.activity = activity
        this.applyPopUpManager = applyPopUpManager
        this.dialog = dialog
        locContainer = v?.findViewById(R.id.loc_container)

        // Styling needs a Context, so it is skipped when activity is null, while the click
        // listeners below are still set.
        activity?.let { _ ->
            val agreeContainer = v?.findViewById<LinearLayout>(R.id.agree_container)
            val agreeMsg = v?.findViewById<LinearLayout>(R.id.agree_msg)

            locContainer?.let {
                AppUtils.setMaterialShapeDrawable(activity, 16f, 16f, "#ffffff", "#00000000", 0f, it)
            }

            agreeContainer?.let {
                AppUtils.setMaterialShapeDrawable(activity, 0f, 16f, "#ffffff", "#00000000", 0f, it)
            }

            agreeMsg?.let {
                AppUtils.setMaterialShapeDrawable(activity, 4f, 4f, "#f6f8fb", "#00000000", 0f, it)
            }

        }

        v?.findViewById<TextView>(R.id.agree)?.setOnClickListener(this)
        v?.findViewById<TextView>(R.id.not_agree)?.setOnClickListener(this)
        v?.findViewById<TextView>(R.id.agree_allview)?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        v?.let {
            when(it.id) {
                R.id.agree -> {
                    closeDialog()
                    locationAgreeListener?.agree()
                }
                R.id.not_agree -> {
                    closeDialog()
                    locationAgreeListener?.notAgree()
                }
                // Opens the terms page through the activity's postScript extension with a title, a
                // link and a window-type key; the dialog stays open.
                R.id.agree_allview -> {
                    activity?.let { activity ->
                        activity.postScript(
                            "\uc704\uce58\uae30\ubc18\uc11c\ube44\uc2a4 \uc774\uc6a9\uc57d\uad00",
                            "https://sign.jobportal.example/policy/location.asp?site=mobile",
                            "NEW_WINDOW_TITLE_BACK"
                        )
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no dialog was passed to setData; otherwise it animates locContainer with
     * 200, 0f to 2f and true, the same arguments the other closing calls in these popups pass.
     */
    private fun closeDialog() {
        dialog?.let {
            applyPopUpManager?.setApplyAnimation(locContainer, 200, 0f, 2f,true, it)
        }
    }

    /**
     * Implemented by the caller; one method runs per agree or decline tap, after the closing
     * animation has started.
     */
    interface LocationAgreeListener {
        fun agree()
        fun notAgree()
    }


}
