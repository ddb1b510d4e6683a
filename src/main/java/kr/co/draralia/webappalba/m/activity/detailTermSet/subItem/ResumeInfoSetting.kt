/*
 * Offers to fill the detail search from the user's resume when the search is empty. setData stores
 * the activity, view and data, then sends an asynchronous resume-search request, with this object
 * as receiver, only when menuCD is "LOCAL", no detail items are set and the signed-in type is "P".
 * On a ResponseResumeSearch whose isResume is "Y", success shows and styles the resume container
 * and attaches a click handler that asks for confirmation. Confirming resets the activity's terms,
 * refills four lists of detailSetData from the response and calls setResumeData. detailSetData is
 * lateinit, so setData must run before success or the count.
 */
package kr.co.draralia.webappalba.m.activity.detailTermSet.subItem

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.UIUtil

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activity.detailTermSet.DetailTermActivity
import kr.co.draralia.webappalba.m.activity.detailTermSet.DetailTermSettingPopupManager
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.response.ResponseResumeSearch
import kr.co.draralia.webappalba.m.utils.AppUtils

class ResumeInfoSetting: DetailTermSettingPopupManager.DetailTermDataListener {
    /**
     * Defaults to an empty string, so the lookup is skipped unless a caller sets it to "LOCAL"
     * before setData.
     */
    var menuCD:String = ""
    private var view: View? = null
    /**
     * Read by getDetailSetSize and the confirm handler; reading it before setData assigns it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var detailSetData: DetailSetData
    /**
     * Nullable; the confirm handler casts it to DetailTermActivity and skips those calls when it
     * is another type or null.
     */
    var activity : Activity? = null

    /**
     * The fields are assigned before the condition because getDetailSetSize reads detailSetData.
     */
    override fun setData(activity: Activity, v: View, data: DetailSetData) {
        this.activity = activity
        this.view = v
        this.detailSetData = data
        // 로컬 & 개인 & 상세검색 항목이 하나도 없을 때만 검색 데이터가 있는지 확인
        if(menuCD == "LOCAL" && getDetailSetSize() == 0 && Sign.with(activity).loadInfo().isSigned && TextUtils.equals("P", Sign.with(activity).loadInfo().signedType)){
            HttpParams.clear()
            val params = HttpParams.getInstance(activity, Bundle())

            // The loader is picked by its class name, and setReceiver(this) makes this object the
            // receiver of the result.
            val provider = HttpProvider(HttpHandlers.ResumeSearchDataLoader::class.java.name, params)
            provider.setReceiver(this)
            HttpHandler.getInstance().sendAsyncHttp(provider)
        }
    }

    private fun success(response: Response) {
        // A response of any other type becomes null here, so the whole block is skipped and
        // nothing is shown.
        val resumeFormat = response as? ResponseResumeSearch

        (resumeFormat?.let { resumeFormat ->
            if(resumeFormat.isResume == "Y") {
                view?.let{ view ->
                    val resumeInfoContainer = view.findViewById<ConstraintLayout>(R.id.resume_info_container)
                    // If the layout has no such container, nothing is shown and no click listener
                    // is attached.
                    if(resumeInfoContainer != null) {
                        resumeInfoContainer.visibility = View.VISIBLE
                        // The background has a white fill, a 1dp stroke in #56585a and 6dp
                        // corners, converted to pixels with dp2px.
                        val drawable = GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            setStroke(
                                DPIUtil.dp2px(1f).toInt(),
                                AppUtils.parseColor("#56585a")
                            )
                            setColor(AppUtils.parseColor("#FFFFFFFF"))
                            cornerRadius =
                                DPIUtil.dp2px(6f)
                        }
                        UIUtil.setBackgroundDrawable(resumeInfoContainer, drawable)
                        resumeInfoContainer.setOnClickListener {
                            // Only the right button changes anything; the left button and back
                            // press have empty handlers.
                            TwoButtonPopUp(activity, Triple(R.string.label_cancel, R.string.label_confirm, R.string.detail_term_resume_data_set_msg)).setTwoButtonListener(object :
                                TwoButtonPopUp.TwoButtonListener {
                                override fun twoButtonRightClick() {
                                    (activity as? DetailTermActivity)?.detailTermDataInit()
                                    // Fresh lists replace the old ones, so earlier entries are
                                    // dropped and the adds below start from empty. holiDayPay, the
                                    // keywords, workWeek, workTime and recruitTypeTerm are left
                                    // unchanged.
                                    detailSetData.apply{
                                        areaList = ArrayList()
                                        jobList = ArrayList()
                                        workTerm = ArrayList()
                                        workWeekDays = ArrayList()
                                    }

                                    // Each area maps three names but only two codes, so thirdValue
                                    // has no matching code.
                                    resumeFormat.areaList.forEach { area ->
                                        detailSetData.areaList.add(CodeContentValues().apply {
                                            firstValue = area.getSIDONM()
                                            firstValueCode = area.getSIDOCD()
                                            secondValue = area.getGUNM()
                                            secondValueCode = area.getGUCD()
                                            thirdValue = area.getDONGNM()
                                        })
                                    }

                                    resumeFormat.jobKindList.forEach { _jobType ->
                                        detailSetData.jobList.add(CodeContentValues().apply {
                                            firstValue = _jobType.getJK1NM()
                                            firstValueCode = _jobType.getJK1CD()
                                            secondValue = _jobType.getJK2NM()
                                            secondValueCode = _jobType.getJK2CD()

                                        })
                                    }
                                    resumeFormat.workperiodList.forEach { workterm ->
                                        detailSetData.workTerm.add(CodeContentValues().apply {
                                            firstValue = workterm.getNM()
                                            firstValueCode = workterm.getCD()

                                        })
                                    }
                                    resumeFormat.weekdaysList.forEach { workWeek ->
                                        detailSetData.workWeekDays.add(CodeContentValues().apply {
                                            firstValue = workWeek.getOPNM()
                                            // The code is getGRCD() followed directly by getOPCD()
                                            // with no separator, so "X" and "1" give "X1".
                                            firstValueCode = workWeek.getGRCD() + workWeek.getOPCD()


                                        })
                                    }

                                    (activity as? DetailTermActivity)?.setResumeData()
                                }

                                override fun twoButtonLeftClick() {}

                                override fun onBackPressed() {}
                            })
                        }
                    }
                }
            }
        })
    }

    /**
     * A failure is only logged under the tag "TEST"; nothing is shown and the container keeps its
     * layout visibility.
     */
    private fun fail(response: Response) {
        DLog.d("TEST", "fail : "+response)
    }

    override fun destoryObj(){

    }

    /**
     * 현재 설정된 상세검색 항목의 개수를 반환
     */
    private fun getDetailSetSize():Int {
        // Each true flag and each non-empty keyword adds 1, and each list adds its size. For
        // example, holiDayPay true, includeKeyword "cafe" and two areas give 1 + 1 + 2 = 4, which
        // is non-zero, so setData sends no request.
        return ((if (detailSetData.holiDayPay) 1 else 0)
                + (if (detailSetData.safeContract) 1 else 0)
                + (if (detailSetData.includeKeyword.length == 0) 0 else 1)
                + (if (detailSetData.excludeKeyword.length == 0) 0 else 1)
                + detailSetData.areaList.size
                + detailSetData.jobList.size
                + detailSetData.workTerm.size
                + detailSetData.workWeekDays.size
                + detailSetData.workWeek.size
                + detailSetData.workTime.size
                + detailSetData.recruitTypeTerm.size)
    }
}
