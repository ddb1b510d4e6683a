/*
 * Fills one RecyclerView card of a job-detail screen with pay and working conditions taken from a
 * ResponseJobDetailInfo. setData is the only entry point. It styles the containers with shape
 * backgrounds, then writes pay, minimum pay, period, probation, weekdays, hours, break and shift
 * data into the bound views. Optional rows are made visible when their text is non-empty or their
 * flag equals "Y". The break and shift blocks also adjust each other's margins. The whole body
 * runs in one try block, so the first exception stops all later assignments and is only logged.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.viewholder

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.UiUtilities

import java.util.Calendar

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailWorkTermLayoutBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.postScript

/**
 * Keeps the context and binding it is given. setData, which this class overrides, is the method
 * that reads them.
 */
class WorkTerm(context: Context, binding: DetailWorkTermLayoutBinding) :
    RecyclerView.ViewHolder(binding.root), JobDetailHolderBaseData {
    var context: Context
    val binding: DetailWorkTermLayoutBinding

    init {
        this.context = context
        this.binding = binding
    }

    override fun setData(data: ResponseJobDetailInfo) {
        try {
            DLog.d("TEST", this.javaClass.simpleName + " setData")
            AppUtils.setMaterialShapeDrawable(
                context,
                16f,
                16f,
                "#ffffff",
                "#00000000",
                0f,
                binding.workTermContainer
            )
            AppUtils.setMaterialShapeDrawable(
                context,
                4f,
                4f,
                "#ffffff",
                "#d3dae6",
                1f,
                binding.payCalculator
            )
            // The pay row is hidden when pay is null, empty or exactly "0". For example, "0" hides
            // it and "10000" shows it.
            binding.payContainer.visibility =
                if (data.pay == null || data.pay.isEmpty() || data.pay == "0") View.GONE else View.VISIBLE
            val paycolor: String = AppUtils.payCodeColor(data.paycd)
            // The pay name is coloured by the colour that AppUtils.payCodeColor gives for paycd.
            // The suffix depends only on overpaydealyn. For example, paynm "시급", pay "10000" and
            // overpaydealyn "Y" give "<font color=…>시급</font> 10000원이상". Any other flag value ends
            // the text with "원".
            UiUtilities.setHtmlText(
                binding.pay,
                "<font color=" + paycolor + ">" + data.paynm + "</font> " + data.pay + if (TextUtils.equals(
                        "Y",
                        data.overpaydealyn
                    )
                ) "원이상" else "원"
            )
            if (data.paytext.isNullOrEmpty()) {
                binding.payDescription.visibility = View.GONE
            } else {
                binding.payDescription.visibility = View.VISIBLE
                binding.payDescription.text = data.paytext
            }
            // This row is only ever switched to VISIBLE. When paytime is empty, the row keeps
            // whatever visibility the layout or an earlier bind left, and the same holds for the
            // similar rows below.
            if (!data.paytime.isNullOrEmpty()) {
                binding.payAvg.visibility = View.VISIBLE
                binding.payAvg.text = data.paytime
            }
            // An empty minpayyear falls back to the device's current calendar year. The year and
            // minpay fill R.string.min_pay's format arguments in that order.
            val minpayyear = if (TextUtils.isEmpty(
                    data.minpayyear
                )
            ) Calendar.getInstance()[Calendar.YEAR].toString() else data.minpayyear
            binding.minPay.text = context.resources.getString(R.string.min_pay, minpayyear, data.minpay)
            binding.workPeriod.text = data.workterm
            if (!data.workperiodterm.isNullOrEmpty()) {
                binding.workPeriodTerm.visibility = View.VISIBLE
                binding.workPeriodTerm.text = data.workperiodterm
            }
            // Starts empty, so the probation text is cleared when neither flag is "Y". The
            // container's visibility is not changed in that case.
            var probationStr: String = ""
            // The both-flags branch has to be tested first. Otherwise the single-flag branches
            // would match a "Y"/"Y" pair and show only one of the two labels.
            if (TextUtils.equals("Y", data.probationyn) && TextUtils.equals(
                    "Y",
                    data.periodconsultyn
                )
            ) {
                binding.probationContainer.visibility = View.VISIBLE
                probationStr =
                    "(" + binding.probationContainer.context.getString(R.string.work_probation) + ", " + binding.probationContainer.context.getString(
                        R.string.possible_working_period
                    ) + ")"
            } else if (TextUtils.equals("Y", data.probationyn)) {
                binding.probationContainer.visibility = View.VISIBLE
                probationStr =
                    "(" + binding.probationContainer.context.getString(R.string.work_probation) + ")"
            } else if (TextUtils.equals("Y", data.periodconsultyn)) {
                binding.probationContainer.visibility = View.VISIBLE
                probationStr =
                    "(" + binding.probationContainer.context.getString(R.string.possible_working_period) + ")"
            }
            binding.probation.text = probationStr
            if (!data.paytemp.isNullOrEmpty()) {
                binding.payTemp.visibility = View.VISIBLE
                binding.payTemp.text = data.paytemp
            }
            // Weekday and time negotiability both use the same hard-coded label, not a string
            // resource.
            if (TextUtils.equals("Y", data.weekconsultyn)) {
                binding.workConsult.visibility = View.VISIBLE
                binding.workConsult.text = "(협의가능)"
            }
            if (!data.weekconsult_text.isNullOrEmpty()) {
                binding.workDayTerm.visibility = View.VISIBLE
                binding.workDayTerm.text = data.weekconsult_text
            }
            binding.workDay.text = data.workweekstr
            binding.workTime.text = data.daytime
            if (TextUtils.equals("Y", data.timeconsultyn)) {
                binding.workTimeConsult.visibility = View.VISIBLE
                binding.workTimeConsult.text = "(협의가능)"
            }
            if (!TextUtils.isEmpty(data.workrotation_text)) {
                binding.workTimeDesc.visibility = View.VISIBLE
                binding.workTimeDesc.text = data.workrotation_text
            }
            // The break block is shown only for workbreaktimeyn "Y". The next check reads back the
            // visibility just set, to pick between styling and margin reset.
            binding.workBreakContainer.visibility =
                if (TextUtils.equals("Y", data.workbreaktimeyn)) View.VISIBLE else View.GONE
            if (binding.workBreakContainer.visibility == View.VISIBLE) {
                AppUtils.setMaterialShapeDrawable(
                    binding.workBreakContainer.context,
                    4f,
                    4f,
                    "#ffffff",
                    "#e0e2e3",
                    1f,
                    binding.workbreakIcon
                )
                if (!TextUtils.isEmpty(data.workbreaktime_text)) {
                    // Minutes come as bare text and "분" is appended, so "30" shows "30분". An empty
                    // value leaves the description's previous text.
                    binding.workbreakDesc.text = data.workbreaktime_text + "분"
                }
            } else {
                // Zeroes the hidden break container's margins when its params are LinearLayout
                // params. For any other params type, params is null here.
                val layoutParams: ViewGroup.LayoutParams = binding.workBreakContainer.getLayoutParams()
                val params: LinearLayout.LayoutParams? = if (layoutParams is LinearLayout.LayoutParams) layoutParams else null
                params?.setMargins(0, 0, 0, 0)
                binding.workBreakContainer.setLayoutParams(params)
            }
            binding.rotationContainer.visibility =
                if (TextUtils.equals("Y", data.workrotationyn)) View.VISIBLE else View.GONE
            if (binding.rotationContainer.visibility == View.VISIBLE) {
                AppUtils.setMaterialShapeDrawable(
                    binding.rotationContainer.context,
                    4f,
                    4f,
                    "#ffffff",
                    "#e0e2e3",
                    1f,
                    binding.rotationIcon
                )
                // Only rotation codes "09" and "07" set the description. Any other code leaves
                // rotationDesc's text and visibility as they were.
                if (TextUtils.equals("09", data.rotation)) {
                    // One shift time per line
                    val rotationtimeList: List<ResponseJobDetailInfo.WorkLotationTimes> = data.rotationtime
                    val sb: StringBuilder = StringBuilder()
                    var i: Int = 0
                    // Fixed at the list size before the loop. The list itself is never modified
                    // inside it.
                    var count: Int = rotationtimeList.size
                    // Empty times are skipped, and a newline goes only between printed entries.
                    // For example, ["A", "", "B"] gives "A\nB".
                    while (i < count) {
                        if (!TextUtils.isEmpty(rotationtimeList.get(i).rotationtime)) {
                            if (sb.isNotEmpty()) {
                                sb.append("\n")
                            }
                            sb.append(rotationtimeList.get(i).rotationtime)
                        }
                        ++i
                    }
                    binding.rotationDesc.visibility = View.VISIBLE
                    binding.rotationDesc.text = sb.toString()
                } else if (TextUtils.equals(
                        "07",
                        data.rotation
                    )
                ) {
                    binding.rotationDesc.text = "시간협의"
                    binding.rotationDesc.visibility = View.VISIBLE
                }
                // When there is no break block above, the shift container gets a top margin of
                // 10dp, converted to pixels by DPIUtil. When the break block is shown, the shift
                // container's margins are left untouched.
                if (binding.workBreakContainer.visibility == View.GONE) {
                    val rotationContainerParam: ViewGroup.LayoutParams =
                        binding.rotationContainer.getLayoutParams()
                    val rotationParams: LinearLayout.LayoutParams? = if (rotationContainerParam is LinearLayout.LayoutParams) rotationContainerParam else null
                    if (rotationParams != null) {
                        rotationParams.setMargins(
                            0,
                            DPIUtil.with(binding.rotationContainer.context).dp2px(10f).toInt(),
                            0,
                            0
                        )
                    }
                    binding.rotationContainer.setLayoutParams(rotationParams)
                }
            } else {
                // Same margin reset as for the break block, applied to the hidden shift container.
                val layoutParams: ViewGroup.LayoutParams = binding.rotationContainer.getLayoutParams()
                val params: LinearLayout.LayoutParams? = if (layoutParams is LinearLayout.LayoutParams) layoutParams else null
                params?.setMargins(0, 0, 0, 0)
                binding.rotationContainer.setLayoutParams(params)
            }
            // The listener captures this bind's data. A tap opens caculatorUrl through postScript
            // with target "NEW_WINDOW", but only when the button's context is an Activity. With
            // any other context the tap does nothing.
            binding.payCalculator.setOnClickListener { view ->
                val activity: Activity? = binding.payCalculator.context as? Activity
                activity?.let { activity ->
                    postScript(activity, "", data.caculatorUrl, "NEW_WINDOW")
                }
            }
            // Applies a shape drawable to payCalculator a second time, after the listener is set.
            // This call uses the button's own context instead of the holder's.
            AppUtils.setMaterialShapeDrawable(
                binding.payCalculator.context,
                4f,
                4f,
                "#ffffff",
                " #d3dae6",
                1f,
                binding.payCalculator
            )
        } catch (error: Exception) {
            // Logs with tag "TEST" through DLog.d. Views already updated before the failure keep
            // their new values, and the later ones keep their old ones.
            DLog.d("TEST", this.javaClass.simpleName + " setData error: " + error)
        }
    }
}
