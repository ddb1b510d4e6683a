/*
 * Binds two checkboxes in a detail search popup to the holiDayPay and safeContract flags of a
 * shared DetailSetData, and broadcasts JOB_COUNT_REFRESH whenever either one changes.
 * setRecruitKind has to be called before setData. When the kind is "SENIOR", setData hides the
 * whole container and returns before keeping the data or the checkboxes, so onCheckedChanged is
 * never attached and initData finds only nulls.
 */
package kr.co.draralia.webappalba.m.activity.detailTermSet.subItem

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activity.detailTermSet.DetailTermSettingPopupManager
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.utils.sendBroadcast

class WeeklyPaySetting : DetailTermSettingPopupManager.DetailTermDataListener,
    CompoundButton.OnCheckedChangeListener {

    private var holidayPayCheckBox: AppCompatCheckBox? = null
    private var safeContractCheckBox: AppCompatCheckBox? = null

    private var mecuCD: String? = ""
    fun setRecruitKind(mecuCD: String) {
        this.mecuCD = mecuCD
    }

    private var mActivity: Activity? = null

    private var mData: DetailSetData? = null

    override fun setData(
        activity: Activity,
        v: View,
        data: DetailSetData
    ) {

        mActivity = activity

        if ("SENIOR" == mecuCD) { // 시니어 채용정보: 설정 UI 미노출
            v.findViewById<LinearLayout>(R.id.holiday_pay_container).visibility = View.GONE
            // Returning here leaves mData and both checkboxes null, though mActivity is already
            // set.
            return
        }

        val tvTitle = v.findViewById<TextView>(R.id.title)
        tvTitle?.text = activity.resources?.getString(R.string.detail_term_weeklypay_title)

        mData = data
        holidayPayCheckBox = v.findViewById<AppCompatCheckBox>(R.id.holiday_pay_checkbox)
        safeContractCheckBox = v.findViewById<AppCompatCheckBox>(R.id.safe_contract_checkbox)

        mData?.let {
            holidayPayCheckBox?.isChecked = it.holiDayPay
            safeContractCheckBox?.isChecked = it.safeContract
        }

        // The listeners are attached after the initial isChecked values are set, so restoring
        // state sends no broadcast.
        holidayPayCheckBox?.setOnCheckedChangeListener(this)
        safeContractCheckBox?.setOnCheckedChangeListener(this)
    }


    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        when (buttonView?.id) {
            R.id.holiday_pay_checkbox -> {
                mData?.let {
                    it.holiDayPay = isChecked
                }
            }
            R.id.safe_contract_checkbox -> {
                mData?.let {
                    it.safeContract = isChecked
                }
            }
        }

        // The refresh is sent after every change, whichever box it came from.
        mActivity?.let {
            val intent = Intent("kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH")
            intent.sendBroadcast(it)
        }
    }

    fun initData() {
        // Unchecking a box that was checked calls onCheckedChanged, which clears its flag and
        // broadcasts. A box that is already false fires nothing, so the explicit reset below still
        // covers mData.
        holidayPayCheckBox?.isChecked = false
        safeContractCheckBox?.isChecked = false
        mData?.let {
            it.holiDayPay = false
            it.safeContract = false
        }
    }

    override fun destoryObj() {
    }
}
