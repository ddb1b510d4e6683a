/*
 * Shows the re-registration limit notice in an apply popup dialog: the limited user id, an
 * optional complaint reason and a tappable title. setData finds and styles the views, fills them
 * from the job detail data, and finally plays the opening animation. onClick then plays the
 * closing animation with the stored manager and dialog when the title is tapped.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelnono.android.library.core.utils.UiUtilities
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.AppUtils

class FreeJobLReRegLimitPopUp : ApplyPopUpManager.ApplyPopUpDataListener, View.OnClickListener {
    private var applyPopUpManager: ApplyPopUpManager? = null
    private var responseJobDetailData: ResponseJobDetailInfo? = null
    var reregLimitContainer: ConstraintLayout? = null
        private set
    private var userIdView: TextView? = null
    private var reasonContainer: LinearLayout? = null
    private var dialog: Dialog? = null

    override fun setData(
        activity: Activity?,
        v: View?,
        data: ResponseJobDetailInfo?,
        dialog: Dialog?,
        applyPopUpManager: ApplyPopUpManager?
    ) {
        this.applyPopUpManager = applyPopUpManager
        this.dialog = dialog
        responseJobDetailData = data
        reregLimitContainer = v?.findViewById(R.id.rereg_limit_container)
        reasonContainer = v?.findViewById(R.id.limit_reason_container)
        userIdView = v?.findViewById(R.id.userid_limit)
        v?.findViewById<FrameLayout>(R.id.title_container)?.setOnClickListener(this)

        reasonContainer?.let {
            // The reason block is hidden only when badcomplain is an empty string. If the data or
            // badcomplain is null, or the text is non-empty, it stays visible; for example, ""
            // hides it and null shows it.
            val isVisibility = data?.run {
                !(badcomplain != null && badcomplain.isEmpty())
            } ?: run { true }

            it.visibility = if (isVisibility) View.VISIBLE else View.GONE
        }

        v?.findViewById<TextView>(R.id.limit_reason)?.let {
            it.text = data?.badcomplain
        }

        activity?.let {
            // badinfo is inserted into the user id format string, which is then rendered as HTML.
            UiUtilities.setHtmlText(userIdView, it.resources.getString(R.string.free_job_rereg_limit_userid, data?.badinfo))
            reregLimitContainer?.let { container ->
                AppUtils.setMaterialShapeDrawable(
                    it, 8f, 8f, "#ffffff", "#00000000", 0f, container
                )
            }

            reasonContainer?.let { container ->
                AppUtils.setMaterialShapeDrawable(
                    it, 0f, 0f, "#ffffff", "#ffdddddd", 1f, container
                )
            }
        }

        // The animation runs last, after every view is filled and styled, even when the activity
        // is null.
        applyPopUpManager?.setApplyAnimation(reregLimitContainer, 200, 2f, 0f, false, dialog)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_container -> {
                // Closing needs a dialog; without one, the tap is ignored.
                dialog?.let { dialog->
                    applyPopUpManager?.setApplyAnimation(reregLimitContainer, 200, 0f, 2f, true, dialog)
                }
            }
        }
    }
}
