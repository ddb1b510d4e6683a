/*
 * Fills the work-terms card of a job-detail RecyclerView row from one ResponseJobDetailInfo: pay
 * badge and amounts, the calculator button, the minimum-pay line, the work period, day and hour
 * rows, the break and shift-rotation blocks, and the job, employment and welfare rows. setData
 * does all of this in one pass inside runCatching. If something throws part-way, the views already
 * set keep their new values and the rest are silently skipped. The two CommomItemView blocks
 * receive ordered maps, and the calculator click passes the stored URL to the hosting Activity.
 */
package kr.co.draralia.webappalba.m.detail.cell

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import java.util.Calendar
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailWorkTermCellLayoutBinding
import kr.co.draralia.webappalba.m.detail.cell.CommomItemView.ItemData
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity

/**
 * The context is needed for string resources and is cast to Activity when the calculator button is
 * clicked.
 */
class WorkTerm(private var context: Context, private val binding: DetailWorkTermCellLayoutBinding) : RecyclerView.ViewHolder(binding.root), JobDetailHolderBaseData {

  override fun setData(data: ResponseJobDetailInfo) {
    // Any exception below is swallowed here, so views not reached yet keep whatever they showed
    // before.
    runCatching {
      DLog.d("TEST", "${WorkTerm::class.java.simpleName} setData")

      // second 영역
      binding.layoutSecond.visibility = if (data.pay.isEmpty() || data.pay == "0") GONE else VISIBLE

      // value3
      binding.tvValue3.let {
        it.text = data.paynm
        // The pay code picks the badge colour, which AppUtils.setPairedCornerBackground receives
        // together with a fully transparent second colour.
        val color = AppUtils.getPayCodeColorHex(data.paycd)
        AppUtils.setPairedCornerBackground(12f, 12f, color, "#00000000", 0f, it)
      }

      // 자동계산기 버튼
      binding.layoutFirst.visibility = if (data.caculatorUrl.isNotEmpty()) VISIBLE else GONE
      // The listener is attached even while the button is hidden, and it captures this call's
      // data, so a rebind swaps in the new item's URL.
      binding.layoutFirst.setOnClickListener { onCaculatorClick(data, it) }

      // term2
      binding.tvTerm2.text = "${data.pay}${if (TextUtils.equals("Y", data.overpaydealyn)) "원이상" else "원"}"

      // value2
      binding.tvValue2.let {
        // Shown only when paytemp has text; an empty value leaves both visibility and text as they
        // were.
        if (data.paytemp.isNotEmpty()) {
          it.visibility = VISIBLE
          it.text = data.paytemp
        }
      }

      // value1
      binding.tvValue1.let {
        // The regex .(?!$) matches every character except the last, and the replacement appends a
        // zero-width space to each match, so "abc" becomes a, ZWSP, b, ZWSP, c.
        it.visibility = if (data.paytext.isEmpty()) GONE else VISIBLE

        // 긴 문자열 줄바꿈을 위해 글자 사이에 폭 없는 공백 삽입
        it.text = data.paytext.replace(Regex(".(?!$)"), "$0\u200B")
      }

      // term3
      binding.tvTerm3.let {
        // Like tvValue2, an empty paytime leaves this view untouched.
        if (data.paytime.isNotEmpty()) {
          it.visibility = VISIBLE
          it.text = data.paytime
        }
      }

      // term1
      var paying = data.minpayyear
      // A missing minimum-pay year falls back to the device's current calendar year, so
      // R.string.pay always gets a year first and minpay second.
      if (TextUtils.isEmpty(paying)) {
        paying = Calendar.getInstance().get(Calendar.YEAR).toString()
      }
      binding.tvTerm1.text = context.resources.getString(R.string.pay, paying, data.minpay)


      // linkedMapOf keeps insertion order, so populate receives the period, days and hours entries
      // in that order.
      binding.itemSecond.populate(linkedMapOf<String, ItemData>().apply {
        put("근무기간", ItemData().apply {
          content = data.workterm
          subText = data.workperiodterm
          extraText = when {
            // This case is checked first because when both flags are "Y" either single-flag case
            // would otherwise match, and it puts both labels in one bracket.
            TextUtils.equals("Y", data.probationyn) && TextUtils.equals("Y", data.periodconsultyn) -> "(${context.getString(R.string.probationary)}, ${context.getString(R.string.pritodic_bargain)})"
            TextUtils.equals("Y", data.probationyn) -> "(${context.getString(R.string.probationary)})"
            TextUtils.equals("Y", data.periodconsultyn) -> "(${context.getString(R.string.pritodic_bargain)})"
            else -> ""
          }
        })
        put("근무요일", ItemData().apply {
          content = data.workweekstr
          subText = if (TextUtils.equals("Y", data.weekconsultyn)) "(협의가능)" else ""
          extraText = if (TextUtils.isEmpty(data.weekconsult_text)) "" else data.weekconsult_text
        })
        put("근무시간", ItemData().apply {
          content = data.daytime
          subText = if (TextUtils.equals("Y", data.timeconsultyn)) "(협의가능)" else ""
          extraText = if (TextUtils.isEmpty(data.workrotation_text)) "" else data.workrotation_text
        })
      })

      binding.layoutFourth.let { item4 ->
        item4.visibility = if (TextUtils.equals("Y", data.workbreaktimeyn)) VISIBLE else GONE
        // Visibility was just set from workbreaktimeyn, so this branch follows that flag; an empty
        // workbreaktime_text leaves tvNote1 showing its old text.
        if (item4.visibility == VISIBLE) {
          binding.tvNote1.let { note1 ->
            if (!TextUtils.isEmpty(data.workbreaktime_text)) {
              note1.text = data.workbreaktime_text + "분"
            }
          }
        } else {
          // Zeroing the margins keeps the gone break block from leaving a gap.
          val buff = item4.layoutParams as? ConstraintLayout.LayoutParams
          buff?.setMargins(0, 0, 0, 0)
          item4.layoutParams = buff
        }
      }

      binding.layoutThird.let { item3 ->
        item3.visibility = if (TextUtils.equals("Y", data.workrotationyn)) VISIBLE else GONE
        // rotation "09" lists the shift times and "07" shows a fixed label; any other code leaves
        // tvExtra1 untouched.
        if (item3.visibility == VISIBLE) {
          binding.tvExtra1.let { ex1 ->
            // rotation 코드가 09면 교대근무 시간을, 07이면 시간협의로 표시해줌.
            if (TextUtils.equals("09", data.rotation)) {
              val buff1 = StringBuilder()
              // Empty entries are skipped. Kept entries are separated by newlines, e.g.
              // ["09~18", "18~03"] gives "09~18\n18~03".
              for (time in data.rotationtime.indices) {
                if (!TextUtils.isEmpty(data.rotationtime[time].rotationtime)) {
                  if (buff1.isNotEmpty()) {
                    buff1.append("\n")
                  }
                  buff1.append(data.rotationtime[time].rotationtime)
                }
              }
              ex1.visibility = VISIBLE
              ex1.text = buff1.toString()
            } else if (TextUtils.equals("07", data.rotation)) {
              ex1.text = "시간협의"
              ex1.visibility = VISIBLE
            }
            // 휴게시간이 없는 경우 근무+휴게 사이의 간격 조정을 위한 코드
            if (binding.layoutFourth.visibility == GONE) {
              val buff2 = item3.layoutParams as? ConstraintLayout.LayoutParams
              // 10f is converted from dp to pixels by DPIUtil before it is set as the top margin.
              buff2?.setMargins(0, DPIUtil.dpToPx(10f).toInt(), 0, 0)
              item3.layoutParams = buff2
            }
          }
        } else {
          // The hidden shift block gets zero margins, the same as the break block.
          val buff = item3.layoutParams as? ConstraintLayout.LayoutParams
          buff?.setMargins(0, 0, 0, 0)
          item3.layoutParams = buff
          //교대근무 끝
        }
      }

      // 모집직종, 고용형태, 복리후생
      binding.itemTop.populate(linkedMapOf<String, ItemData>().apply {
        // 모집직종 텍스트 포맷
        put("모집직종", ItemData().apply {
          // set job text
          data.job.run {
            // content targets
            var targetArray: Array<String>? = null
            // Each job overwrites targetArray, so only the last job's jkname is split on "///"; an
            // empty job list leaves it null and content unset.
            forEach {
              // 직무 항목 분리 처리
              targetArray = it.jkname.split("///").toTypedArray()
            }
            // set text(job detail area)
            targetArray?.let { targets ->

              content = StringBuilder()
                  .also { builder ->
                    targets.forEachIndexed { index, target ->
                      // 공백 제거
                      val replaceValue = target.replace(" ", "")
                      // '>' 뒤의 텍스트만 사용
                      if (replaceValue.indexOf(">") > -1) {
                        // All spaces are already removed and only the text after the first '>' is
                        // kept, so " A > B > C" becomes "B>C".
                        val value = replaceValue.substring(replaceValue.indexOf(">") + 1)
                        builder.append(value)
                      } else {
                        builder.append(replaceValue)
                      }
                      // The separator goes between entries but not after the last one, so [A, B]
                      // gives "A, B".
                      if (index != targets.size - 1) {
                        builder.append(", ")
                      }

                    }
                  }
                  .toString()
            }
          }
        })

        // 고용형태
        put("고용형태", ItemData().apply {
          content = data.employment
        })

        put("복리후생", ItemData().apply {
          content = data.welfare
        })
      })
    }
  }

  // 자동계산기 버튼 클릭
  private fun onCaculatorClick(data: ResponseJobDetailInfo, view: View) {
    (context as? Activity)?.let { activity ->
      activity.runScriptOnActivity("", data.caculatorUrl, "NEW_WINDOW")
    }
  }
}
