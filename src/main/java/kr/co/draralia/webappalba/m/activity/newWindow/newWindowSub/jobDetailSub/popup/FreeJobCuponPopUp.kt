/*
 * Shows a coupon nudge in an apply popup dialog for a free job posting and handles its two
 * buttons. setData must run first: it stores the activity, dialog, manager and job detail data
 * that onClick and sendEventTracking read later, fills the company and price views, and plays the
 * opening animation. The right button opens the coupon confirm page and closes the popup. The left
 * button sends an asynchronous re-registration request through HttpHandler, with this object as
 * receiver. success and fail hold the outcome handling, and requestCheck blocks a second request
 * while it is set.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseFreeJobReReg
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.postScript
import kr.co.draralia.webappalba.m.utils.sendBroadcast
import kr.co.draralia.webappalba.m.utils.setHtmlText
import kr.co.draralia.webappalba.m.widget.AppToast
import java.util.HashMap

class FreeJobCuponPopUp : ApplyPopUpManager.ApplyPopUpDataListener, View.OnClickListener {

    companion object {
        private const val EVENT_TAG__OPEN           = 0
        private const val EVENT_TAG__UNABLE_CLOSASE = 1
        private const val EVENT_TAG__CLOSE          = 2
    }

    private var activity: Activity?                 = null
    private var cuponContainer: ConstraintLayout?   = null
    private var dialog: Dialog?                     = null
    private var leftBtn: AppCompatTextView?         = null
    private var rightBtn: AppCompatTextView?        = null
    private var responseJobDetailInfo: ResponseJobDetailInfo? = null
    private var applyPopUpManager: ApplyPopUpManager? = null
    /**
     * Set to true just before the re-registration request is sent. fail clears it, and so does
     * success for a ResponseFreeJobReReg when an activity is held. While it is true, the left
     * button only shows a toast.
     */
    private var requestCheck                        = false
    /**
     * Empty when the data has no jobUrl, in which case sendEventTracking builds a page address
     * from adid instead.
     */
    private var jobUrl                              = ""

    val freeJobCuponContainer: ConstraintLayout?
    get() = cuponContainer

    override fun setData(activity: Activity?, v: View?, data: ResponseJobDetailInfo?, dialog: Dialog?, applyPopUpManager: ApplyPopUpManager?) {
        this.activity               = activity
        this.applyPopUpManager      = applyPopUpManager
        this.responseJobDetailInfo  = data
        this.dialog                 = dialog
        jobUrl                      = data?.jobUrl ?: ""

        // Any exception in the setup is swallowed, so views after the failing step stay unstyled
        // and without listeners.
        try {
            // event tracking
            Handler( Looper.getMainLooper() ).postDelayed({ sendEventTracking( EVENT_TAG__OPEN ) }, 330)

            // The opening animation passes 2f then 0f with false, which is the reverse of the
            // closing calls in onClick and success (0f, 2f, true).
            cuponContainer          = v?.findViewById(R.id.free_job_cupon_container)
            cuponContainer?.let {
                applyPopUpManager?.setApplyAnimation( it, 200, 2f, 0f, false, dialog )
                activity?.let { act -> AppUtils.setMaterialShapeDrawable( act, 24f, 0f, "#ffffff", "#00000000", 0f, it ) }
            }

            // Setting Information...
            responseJobDetailInfo?.let {
                v?.findViewById<AppCompatTextView>( R.id.com_name )?.let {
                        holder -> holder.text = activity?.getString( R.string.free_job_rereg_nutging_comnm, it.responseFreeUserNudgeValidation?.comnm ?: "" )
                }
                v?.findViewById<AppCompatTextView>( R.id.price )?.let {
                    holder ->
                    holder.text          = "${it.responseFreeUserNudgeValidation?.orgPrice ?: ""}원"
                    holder.paintFlags    = holder.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                v?.findViewById<AppCompatTextView>( R.id.dcprice )?.let {
                        holder -> holder.setHtmlText( activity?.getString( R.string.free_job_rereg_nutging_sale_money, it.responseFreeUserNudgeValidation?.dcPrice ?: "" ) )
                }
                v?.findViewById<AppCompatTextView>( R.id.sale_msg )?.let {
                        holder ->
                    var description = it.responseFreeUserNudgeValidation?.description ?: ""
                    if( description.isNotEmpty() ) {
                        description = description.replace( "\\n", " <br>" )
                        holder.setHtmlText( description )
                    }
                }
            }

            leftBtn                 = v?.findViewById( R.id.left_btn )
            rightBtn                = v?.findViewById( R.id.right_btn )
            activity?.let {
                leftBtn?.let {
                    btn ->
                    AppUtils.setMaterialShapeDrawable( activity, 6f, 6f, "#ffffff", "#d3dae6", 1f, btn )
                    btn.setOnClickListener( this )
                }
                rightBtn?.let {
                    btn ->
                    AppUtils.setMaterialShapeDrawable( activity, 6f, 6f, "#3396fe", "#00000000", 0f, btn )
                    btn.setOnClickListener( this )
                }

                v?.findViewById<LinearLayout>( R.id.price_container )?.let {
                        layout ->
                        AppUtils.setMaterialShapeDrawable( activity, 16f, 16f, "#ffffff", "#aeb4bf", 1f, layout )
                }
            }
        }
        catch( e: Exception ) { }
    }

    override fun onClick(v: View?) {
        when( v?.id ) {
            // Acts only when confirmUrl, adid and couponCd are all non-empty. Otherwise the tap
            // does nothing and the popup stays open.
            R.id.right_btn -> {
                responseJobDetailInfo
                    ?.responseFreeUserNudgeValidation
                    ?.let { responseFreeUserNudgeValidation ->
                        activity?.let { activity ->
                            if( responseFreeUserNudgeValidation.confirmUrl.isNotEmpty() && responseJobDetailInfo?.adid?.isNotEmpty() == true
                                && responseFreeUserNudgeValidation.couponCd.isNotEmpty() ) {
                                sendEventTracking( EVENT_TAG__CLOSE )
                                // Opens confirmUrl with adid and couponCd as query parameters, for
                                // example "...?adid=7&couponCd=A1", in a "NEW_WINDOW" target. The
                                // popup then closes.
                                postScript( activity, "", AppUtils.getHttpUrl( "${responseFreeUserNudgeValidation.confirmUrl}?adid=${responseJobDetailInfo?.adid}&couponCd=${responseFreeUserNudgeValidation.couponCd}" ), "NEW_WINDOW" )
                                applyPopUpManager?.setApplyAnimation( cuponContainer, 200, 0f, 2f, true, dialog )
                            }
                        }
                    }
            }
            R.id.left_btn -> {
                activity?.let {
                    activity ->
                    try {
                        // Guards against duplicate taps while a request is in flight. The flag is
                        // set before anything is sent.
                        if( !requestCheck ) {
                            sendEventTracking( EVENT_TAG__UNABLE_CLOSASE )
                            requestCheck                    = true
                            // HttpParams is shared state, so it is cleared before a fresh
                            // parameter set is taken for this provider.
                            HttpParams.clear()
                            val provider                    = HttpProvider( HttpHandlers.FreeJobReRegLoader::class.java.name, HttpParams.getInstance( activity, Bundle() ) )
                            responseJobDetailInfo?.let {
                                info ->
                                info.responseFreeUserNudgeValidation?.let {
                                    nudgeValidation ->
                                    nudgeValidation.allianceCompany?.forEach { (key, value ) -> provider.putMapParamValue( key, value ) }
                                    provider.putMapParamValue( "endyyyymmdd", nudgeValidation.endYyyyMmDd )
                                    provider.putMapParamValue( "recruitdaily", nudgeValidation.recruitDaily )
                                    provider.putMapParamValue( "autorereg", nudgeValidation.autorereg )
                                }
                                provider.putMapParamValue( "adid", info.adid )
                                // This popup becomes the receiver of the response; the outcome
                                // handling lives in success and fail below.
                                provider.setReceiver( this@FreeJobCuponPopUp )
                                HttpHandler.getInstance().sendAsyncHttp( provider )
                            }
                        } else {
                            AppToast.show( activity, R.string.free_job_re_reg_ongoing )
                        }
                    }
                    catch( e: Exception ) { }
                }
            }
        }
    }

    /**
     * Builds the tracker payload. category1 and category2 are fixed. category3 depends on
     * validType: "issue" gives one label, any other non-empty value gives the other, and an empty
     * value omits it. category4 is set only for the unable-close and close tags, so the open event
     * is sent without it.
     */
    private fun sendEventTracking( eventTag: Int ) {
        try {
            val param = HashMap<String, String>()
            param[ "category1" ] = "재등록"
            param[ "category2" ] = "유료고객 전환 넛지"
            responseJobDetailInfo
                ?.responseFreeUserNudgeValidation?.let {
                if( it.validType.isNotEmpty() ) {
                    param[ "category3" ] = if( it.validType == "issue" ) "첫발급" else "재발급"
                }
            }
            when( eventTag ) {
                EVENT_TAG__UNABLE_CLOSASE -> param[ "category4" ] = "무료공고 재등록"
                EVENT_TAG__CLOSE -> param[ "category4" ] = "즉시등록 이용"
            }
            // Falls back to the job detail page for adid only when no jobUrl was supplied.
            // Tracking failures are swallowed.
            val jobUrl =
                if( this.jobUrl.isEmpty() ) "https://m.draralia.co.kr/job/JobDetail.asp?adid=${responseJobDetailInfo?.adid}" else this.jobUrl
            AlbaTracker.getInstance().sendTypeEVENT( jobUrl, param )
        }
        catch( e: Exception ) { }
    }

    /**
     * Only a ResponseFreeJobReReg is handled. Responses of any other type leave requestCheck set.
     */
    private fun success( response: Response? ) {
        if( response is ResponseFreeJobReReg ) {
            activity?.let {
                activity ->
                requestCheck = false
                // A positive result broadcasts a reload intent and clears freeRegAutoPopUp, then
                // plays the closing animation. The completion popup is shown from the dismiss
                // listener, so it appears only after the dialog is gone; its buttons do nothing
                // extra.
                if( response.result > 0 ) {
                    Intent( "kr.co.draralia.webappalba.m.RELOAD" ).sendBroadcast( activity )
                    responseJobDetailInfo?.freeRegAutoPopUp = ""
                    applyPopUpManager?.setApplyAnimation( cuponContainer, 200, 0f, 2f, true, dialog )
                    dialog?.setOnDismissListener {
                        TwoButtonPopUp( activity, Triple( R.string.daialogleft_btn_remove, R.string.label_confirm, R.string.free_job_re_reg_complete ) ).setTwoButtonListener(
                            object : TwoButtonPopUp.TwoButtonListener {
                                override fun onBackPressed() { }
                                override fun twoButtonLeftClick() { }
                                override fun twoButtonRightClick() { }
                            }
                        )
                    }
                }
                else AppToast.show( activity, response.errMsg ?: "" )
            }
        }
    }

    /**
     * Clearing the flag lets the left button send the request again.
     */
    private fun fail( response: Response? ) {
        DLog.d( "TEST", "response: $response" )
        requestCheck = false
    }
}
