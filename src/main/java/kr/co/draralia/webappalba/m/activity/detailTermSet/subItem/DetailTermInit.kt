/*
 * Drives the footer of a detail-condition popup: a job-count label, an init button, and the
 * requests that fill them. setData wires the views, registers a local broadcast receiver for count
 * refreshes, asks the server for the custom setting count and, when a jobItem is present, requests
 * a job count for the current selection. zoneSetParam turns the selection lists in DetailSetData
 * into "||"-joined strings sent with these requests. Responses update the count label or
 * customSettingCount, and clicking the count either saves at once or first offers to store the
 * selection as a custom setting. setJobItem has to run before setData, or the label stays hidden
 * until a refresh broadcast arrives.
 */
package kr.co.draralia.webappalba.m.activity.detailTermSet.subItem

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil
import com.pelnono.android.library.core.utils.UIUtil

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activity.detailTermSet.DetailTermSettingPopupManager
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.jobs.provider.JobSessionStore
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.response.ResponseCustomSettingCount
import kr.co.draralia.webappalba.m.response.ResponseCustomSettingProc
import kr.co.draralia.webappalba.m.response.ResponseJobListDataLoader
import kr.co.draralia.webappalba.m.response.ResponseJobMenuList
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.localRegister
import kr.co.draralia.webappalba.m.utils.unRegister
import kr.co.draralia.webappalba.m.utils.getQueryParameterWithCase

/**
 * pageUrl is parsed once into mUri, which is read only for its "wquery" parameter. mMapBounds is
 * sent as "location" when the menu searches by GEOLOCATION.
 */
class DetailTermInit(pageUrl: String, private val mMapBounds: String) : DetailTermSettingPopupManager.DetailTermDataListener, View.OnClickListener {

    /**
     * Inner class, so it can call jobItemDataCheck. It is registered in setData and unregistered
     * in destoryObj.
     */
    private val jobCountRefreshReceiver = JobCountRefreshReceiver()

    private val mUri: Uri
    /**
     * Stays 0 until the server reports a count, and is set to 1 after a successful custom-setting
     * save. Any nonzero value makes a click on the count label save straight away, with no offer
     * popup.
     */
    private var customSettingCount = 0
    private var activity: Activity? = null
    private var jobCountView:TextView? = null
    private var jobItem: ResponseJobMenuList.MenuItem? = null
    /**
     * allArea and sejong are the localized labels that zoneSetParam compares selection names
     * against. They are lateinit, so building parameters before setData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var allArea:String
    private lateinit var sejong:String
    private var detailTermInitListener: DetailTermInitListener? = null
    private fun detailTermInit() {
        detailTermInitListener?.init()
    }
    /**
     * Unregisters the refresh receiver before handing control to the listener, so no refresh runs
     * after a save.
     */
    private fun detailTermSave() {
        destoryObj()
        detailTermInitListener?.detailTermSave()
    }
    /**
     * Read by requestJobCount's default argument and by onClick, so both need setData to have run
     * first.
     */
    private lateinit var detailSetData: DetailSetData
    init {
        mUri = Uri.parse(pageUrl)
    }
    fun setJobItem(jobItem: ResponseJobMenuList.MenuItem?){
        this.jobItem = jobItem
    }
    /**
     * Receives the host activity, the popup view and the current selection from the popup manager,
     * and starts both requests.
     */
    override fun setData(activity: Activity,v:View,detailSetData:DetailSetData) {
        this.activity = activity
        this.detailSetData = detailSetData
        allArea = activity.getString(R.string.label_all)
        sejong = activity.getString(R.string.sejong)
        // If the view has no count label, the safe calls skip every later label update. The label
        // starts at a count of "0" until the job-count response arrives.
        jobCountView = v.findViewById<TextView>(R.id.term_set_count)?.apply {
            requestFocus()
            text = activity.resources.getString(
                R.string.detail_term_total_count,
                "0"
            )
        }
        v.findViewById<LinearLayout>(R.id.detail_term_init)?.setOnClickListener(this)
        jobCountView?.setOnClickListener(this)
        jobCountRefreshReceiver.localRegister(
            activity,
            IntentFilter("kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH")
        )
        requestCustomSettingCount()
        jobItemDataCheck()
    }
    /**
     * Only hides the label or sends a request. The label becomes visible again only when a
     * job-list response succeeds.
     */
    private fun jobItemDataCheck(){
        if (jobItem == null) {
            jobCountView?.visibility = View.GONE
        } else {
            activity?.let {
                requestJobCount(it)
            }
        }
    }
    /**
     * The user type is added only for a signed-in user, so a guest request carries no usertype
     * field.
     */
    private fun requestCustomSettingCount() {
        activity?.let {
            HttpParams.clear()
            val httpParams = HttpParams.getInstance(it, Bundle()).apply {
                if (Sign.with(it).loadInfo().isSigned) {
                    DataUtil.setFieldValue(this, "usertype", Sign.with(it).loadInfo().signedType)
                }
            }
            val httpProvider = HttpProvider(
                HttpHandlers.CustomSettingCountData::class.java.name, httpParams
            )
            send(httpProvider)
        }
    }
    /**
     * Sends the area and job-kind selections, plus job-specific custom-setting fields when a
     * jobItem is set. Its success response opens the completion popup in success.
     */
    private fun requestDetailSetToCustomSettingProc() {
        activity?.let {
            HttpParams.clear()
            val httpParams = HttpParams.getInstance(it, Bundle()).apply {
                if (Sign.with(it).loadInfo().isSigned) {
                    DataUtil.setFieldValue(this, "usertype", Sign.with(it).loadInfo().signedType)
                }
                zoneSetParam(this, "Sch_workareamulti", detailSetData.areaList)
                DetailTermCommonParams.getInstance().setParam(this, "sch_jobkindmulti", detailSetData.jobList)
                jobItem?.let { job->
                    DetailTermCommonParams.getInstance().customSettingParams(detailSetData, this, job)
                }
            }
            val httpProvider = HttpProvider(
                HttpHandlers.DetailSetToCustomSettingProc::class.java.name, httpParams
            )
            send(httpProvider)
        }
    }
    /**
     * Starts from the common parameters for the selection and adds Schnm and menucd. The first
     * when adds at most one extra code from JobSessionStore, keyed by DEFAULTSEARCHNM. The second
     * when decides which location field is filled. For example, "UNIV_WSC" sends Unicdmulti from
     * universityList, while "GEOLOCATION" sends location from mMapBounds and a blank
     * Sch_workareamulti.
     */
    private fun requestJobCount(activity: Context, detailSetData: DetailSetData = this.detailSetData) {
        jobItem?.let { jobItem:ResponseJobMenuList.MenuItem ->
            val params = DetailTermCommonParams.getInstance().getDetailTermCommonParams(activity, detailSetData, jobItem).apply {
                DataUtil.setFieldValue(this, "Schnm", jobItem.DEFAULTSEARCHNM)
                DataUtil.setFieldValue(this, "menucd", jobItem.menucd)
                when(jobItem.DEFAULTSEARCHNM){
                    "BRAND_WSC" -> DataUtil.setFieldValue(this, "brandcd", JobSessionStore.getCodeContentValues("BRAND").firstValueCode)
                    "GEOLOCATION" -> DataUtil.setFieldValue(this, "location", mMapBounds)
                    "SEASONWINTER_WSC" -> DataUtil.setFieldValue(this, "seasoncd", JobSessionStore.getCodeContentValues("SEASONWINTER").firstValueCode)
                    "SEASONETC_WSC" -> DataUtil.setFieldValue(this, "seasoncd", JobSessionStore.getCodeContentValues("SEASONETC").firstValueCode)
                    "SEASONSUMMER_WSC" -> DataUtil.setFieldValue(this, "seasoncd", JobSessionStore.getCodeContentValues("SEASONSUMMER").firstValueCode)
                    "AUTUMNEVE_WSC" -> DataUtil.setFieldValue(this, "seasoncd", JobSessionStore.getCodeContentValues("AUTUMNEVE").firstValueCode)
                    "FESTIVAL_WSC" -> DataUtil.setFieldValue(this, "seasoncd", JobSessionStore.getCodeContentValues("FESTIVAL").firstValueCode)
                    "LUNARNEWDAY_WSC" -> DataUtil.setFieldValue(this, "seasoncd", JobSessionStore.getCodeContentValues("LUNARNEWDAY").firstValueCode)
                    "CALLCENTER_WSC" -> DataUtil.setFieldValue(this, "callcd", JobSessionStore.getCodeContentValues("CALLCENTER").firstValueCode)
                }

                when(jobItem.DEFAULTSEARCHNM){
                    "UNIV_WSC" -> zoneSetParam(this, "Unicdmulti", detailSetData.universityList)
                    "SUBWAY_WSC" -> zoneSetParam(this, "sch_subwaymulti", detailSetData.subwayList)
                    "GEOLOCATION" -> DataUtil.setFieldValue(this, "Sch_workareamulti", "")
                    else -> zoneSetParam(this, "Sch_workareamulti", detailSetData.areaList)
                }
                // For the SENIOR menu, seniorcd and seniorjkcd are sent only when they are
                // non-empty. seniortodayyn is always sent and falls back to "N".
                if(jobItem.menucd == "SENIOR") {
                    val seniorCd = JobSessionStore.getCodeContentValues("SENIORCD").firstValueCode
                    if (seniorCd.isNotEmpty()) {
                        DataUtil.setFieldValue(this, "seniorcd", seniorCd)
                    }
                    val seniorJkCd = JobSessionStore.getCodeContentValues("SENIORJKCODE").firstValueCode
                    if (seniorJkCd.isNotEmpty()) {
                        DataUtil.setFieldValue(this, "seniorjkcd", seniorJkCd)
                    }
                    DataUtil.setFieldValue(this, "seniortodayyn", JobSessionStore.getCodeContentValues("SENIORTODAYYN").firstValueCode.ifEmpty { "N" })
                }
            }
            // MAP always uses the map loader and never sends wquery. Other menus use the search
            // loader, with wquery attached, only when the page URL carries a non-empty wquery.
            var httpHandler = ""
            val wquery = getQueryParameterWithCase(mUri, "wquery")
            if (jobItem.menucd == "MAP") {
                httpHandler = HttpHandlers.JobListMapdataLoader::class.java.name
            } else {
                if (wquery.isEmpty()) {
                    httpHandler = HttpHandlers.JobListDataLoader::class.java.name
                } else {
                    DataUtil.setFieldValue(params, "wquery", wquery)
                    httpHandler = HttpHandlers.SearchJobListDataLoader::class.java.name
                }
            }
            val httpProvider = HttpProvider(
                httpHandler, params
            )
            send(httpProvider)
        }
    }

    // Each entry is written as "firstValueCode||code0||code1||code2,".
    private fun zoneSetParam(params: HttpParams, fieldName: String, valueList:ArrayList<CodeContentValues>){
        // For each entry, the field name decides three parts that follow firstValueCode. Every
        // entry, including the last, ends in a comma, and an empty list sends an empty string.
        val builder = StringBuilder()

        for(index in valueList.indices){
            val  (code0,code1,code2) = when(fieldName) {
                "Sch_workareamulti" -> {
                    // Sch_workareamulti sends names (secondValue, thirdValue), not codes. With
                    // firstValueCode X, second "B" and third "C", the entry is "X||B||C||,". With
                    // a radiusCode R it becomes "X||B||C||R,".
                    var first = valueList[index].secondValue
                    var second = valueList[index].thirdValue
                    var third = ""
                    // For Sejong, the first level is kept even when it equals allArea. Only the
                    // second level is cleared, and only when both levels equal allArea.
                    if (sejong ==valueList[index].firstValue) {
                        if (allArea == valueList[index].secondValue) {
                            if (allArea == valueList[index].thirdValue) {
                                second = ""
                            }
                        }
                    } else {
                        // Elsewhere, a whole-region first level blanks both parts ("X||||||,"). A
                        // whole-area second level blanks just that part ("X||B||||,").
                        if (allArea == valueList[index].secondValue) {
                            first = ""
                            second = ""
                        } else if (allArea == second) {
                            second = ""
                        }
                    }
                    // A radius is attached only to a specific second-level area.
                    if (second.isNotEmpty() && valueList[index].radiusCode.isNotEmpty()) {
                        third = valueList[index].radiusCode
                    }
                    Triple(first, second, third)
                }
                "Unicdmulti" -> {
                    // A whole-area university entry sends only its firstValueCode. Otherwise the
                    // code is sent first, then the name.
                    if (allArea == valueList[index].secondValue) {
                        Triple("", "", "")
                    } else {
                        Triple(
                            valueList[index].secondValueCode,
                            valueList[index].secondValue,
                            ""
                        )
                    }
                }
                "Hotplacecdmulti" -> {
                    // If both levels are whole-area, the entry is blank. If only the third is
                    // whole-area, the entry is the second-level code. Otherwise it is the
                    // third-level code and name.
                    if (allArea == valueList[index].secondValue && allArea == valueList[index].thirdValue){
                        Triple("", "", "")
                    } else if (allArea == valueList[index].thirdValue) {
                        Triple(valueList[index].secondValueCode, "", "")
                    } else {
                        Triple(
                            valueList[index].thirdValueCode,
                            valueList[index].thirdValue,
                            ""
                        )
                    }
                }
                "sch_subwaymulti" -> {
                    // Subway entries send codes only. The station code is dropped when the third
                    // level equals allArea.
                    if (allArea == valueList[index].thirdValue) {
                        Triple(valueList[index].secondValueCode, "", "")
                    } else {
                        Triple(
                            valueList[index].secondValueCode,
                            valueList[index].thirdValueCode,
                            ""
                        )
                    }
                }
                else ->{
                    // Any other field name still writes firstValueCode with three empty parts,
                    // "X||||||,".
                    Triple("","","")
                }
            }
            builder.append(valueList[index].firstValueCode).append("||").append(code0).append("||").append(code1).append("||").append(code2).append(",")
        }
        DataUtil.setFieldValue(params, fieldName, builder.toString())
    }
    private fun send(httpProvider: HttpProvider) {
        // Makes this object the receiver of the response, which is then routed to success or fail
        // below.
        httpProvider.setReceiver(this)
        HttpHandler.getInstance().sendAsyncHttp(httpProvider)
    }
    // Result callbacks for requests sent with this object as receiver.
    private fun success(response: Response) {
        when (response) {
            is ResponseJobListDataLoader -> {
                // The label is made visible here, undoing the GONE set by jobItemDataCheck. The
                // count is passed through swapCommaType before it is formatted.
                jobCountView?.visibility = View.VISIBLE
                jobCountView?.text = activity?.resources?.getString(
                    R.string.detail_term_total_count,
                    UIUtil.swapCommaType(response.result_cnt.toString())
                )
            }
            is ResponseCustomSettingCount -> {
                customSettingCount = response.customsettingcount
                DLog.d("TEST", "customSettingCount: ${customSettingCount}")
            }
            is ResponseCustomSettingProc -> {
                // Marks a custom setting as now existing, so later clicks on the count skip the
                // offer popup. The right button of the completion popup performs the save.
                customSettingCount = 1
                TwoButtonPopUp(
                    activity, Triple(
                        R.string.daialogleft_btn_remove,
                        R.string.label_confirm,
                        R.string.obdetail_customsetting_complete
                    )
                ).setTwoButtonListener(object : TwoButtonPopUp.TwoButtonListener {
                    // The left button and back do nothing here; only the right button leads to
                    // detailTermSave.
                    override fun twoButtonLeftClick() {
                    }

                    override fun twoButtonRightClick() {
                        detailTermSave()
                    }

                    override fun onBackPressed() {
                    }
                })
            }
        }
    }

    /**
     * Failures only log, and only for job-list responses. Every other failure is ignored.
     */
    private fun fail(response: Response) {
        when (response) {
            is ResponseJobListDataLoader -> {
                DLog.d("TEST", "response fail")
            }
            else -> {}
        }
    }

    /**
     * Does nothing when setData never ran, because then the receiver was never registered. It is
     * called both from detailTermSave and by the popup manager through DetailTermDataListener.
     */
    override fun destoryObj() {
        activity?.let {
            jobCountRefreshReceiver.unRegister(it)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.detail_term_init -> {
                detailTermInit()
            }
            // Saves straight away when a custom setting already exists, when the menu is a
            // university, subway or geolocation one, or when no area is selected. Otherwise it
            // offers to store the area selection first.
            R.id.term_set_count -> {
                if (customSettingCount == 0) {
                    if (jobItem?.DEFAULTSEARCHNM == "UNIV_WSC" ||  jobItem?.DEFAULTSEARCHNM == "SUBWAY_WSC" || jobItem?.DEFAULTSEARCHNM == "GEOLOCATION" ) {
                        detailTermSave()
                    } else if (detailSetData.areaList.isEmpty()) {
                        detailTermSave()
                    } else {
                        activity?.let {
                            TwoButtonPopUp(
                                it, Triple(
                                R.string.label_no,
                                R.string.customsetting_ok,
                                R.string.customsetting_message
                                ))
                                .setTwoButtonListener(object : TwoButtonPopUp.TwoButtonListener {
                                // Declining saves the filter without storing it as a custom
                                // setting.
                                override fun twoButtonLeftClick() {
                                    detailTermSave()
                                }

                                override fun twoButtonRightClick() {
                                    // Logs the acceptance before sending the custom-setting
                                    // request. The actual save waits for the request to succeed
                                    // and for the completion popup's confirm button.
                                    AlbaTracker.getInstance().sendTypeEVENT(
                                        "/job/selectdetail",
                                        hashMapOf(
                                            "category1" to "\ub11b\uc9d5\ud31d\uc5c5",
                                            "category2" to "\ub9de\ucda4\uc54c\ubc14\uc124\uc815\uc720\ub3c4\uc54c\ub7ff\ud074\ub9ad"
                                        )
                                    )
                                    requestDetailSetToCustomSettingProc()
                                }
                                override fun onBackPressed() {
                                }
                            })
                        }
                    }
                } else {
                    detailTermSave()
                }
            }
            else -> {}
        }
    }

    /**
     * Rechecks the action even though the filter holds this one action, then reruns
     * jobItemDataCheck to refresh the count.
     */
    private inner class JobCountRefreshReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH" == intent.action) {
                jobItemDataCheck()
            }
        }
    }
    /**
     * The listener is optional: without one, init and save clicks still unregister the receiver
     * but notify no one.
     */
    fun setDetailTermInitListener( detailTermInitListener: DetailTermInitListener) { this.detailTermInitListener = detailTermInitListener }
    /**
     * Callbacks for the host: init resets the conditions, and detailTermSave runs after the
     * receiver has been unregistered.
     */
    interface  DetailTermInitListener {
        fun init()
        fun detailTermSave()
    }
}
