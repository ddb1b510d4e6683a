/*
 * Builds and runs the age section of a detail-term popup. setData inflates it into age_parent only
 * when Config.ageAndGenderVisible is set and menuCD is not "SENIOR"; otherwise that parent is
 * hidden. Values from the AgeInputEditText arrive through setAge and initAgeData, and checkbox
 * changes arrive through onCheckedChanged. All of them update ageValue and ageUnCrounWedValue,
 * write both into detailSetData.age through setChangeValue, and usually broadcast a count refresh.
 * setRecruitKind has to be called before setData, because menuCD is read there.
 */
package kr.co.draralia.webappalba.m.activity.detailTermSet.subItem

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activity.detailTermSet.DetailTermSettingPopupManager
import kr.co.draralia.webappalba.m.databinding.AgeLayoutBinding
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.bindingLayout
import kr.co.draralia.webappalba.m.utils.sendBroadcast

class AgeSetting : DetailTermSettingPopupManager.DetailTermDataListener,
    CompoundButton.OnCheckedChangeListener, AgeInputEditText.AgeValueListener {
    private var activity: Activity? = null
    private var detailSetData: DetailSetData? = null
    private var binding: AgeLayoutBinding? = null
    /**
     * Last accepted age, trimmed; empty means no age. setAge compares against it to skip repeated
     * reports.
     */
    private var ageValue = ""
    /**
     * Holds "Y" or "N" once an age exists, and "" when there is none.
     */
    private var ageUnCrounWedValue = ""
    private var menuCD: String = ""

    companion object {
        private const val ACTIVATION_TEXT_COLOR = "#777e8c"
        private const val NON_ACTIVATION_TEXT_COLOR = "#aeb4bf"
    }

    fun setRecruitKind(menuCD: String) {
        this.menuCD = menuCD
    }

    override fun setData(activity: Activity, v: View, data: DetailSetData) {
        try {
            this.activity = activity
            this.detailSetData = data
            val layout = v.findViewById<FrameLayout>(R.id.age_parent)
            // When this check fails, no binding is created, so every later binding?. call does
            // nothing.
            if (Config.ageAndGenderVisible && menuCD != "SENIOR") {
                binding = activity.bindingLayout(R.layout.age_layout, layout)
                binding?.apply {
                    subTitle.apply {
                        title.text = "연령"
                        selCount.visibility = View.GONE
                        uncrounwedCheck.apply {
                            visibility = View.VISIBLE
                            setOnCheckedChangeListener(this@AgeSetting)
                        }
                    }
                    AppUtils.setMaterialShapeDrawable(
                        6f, 6f, "#ffffff", "#d3dae6", 1f,
                        ageInputContainer
                    )
                    ageView.setAgeValueListener(this@AgeSetting)
                    layout.addView(root)
                    // Runs last, after the listeners are attached and the root is added, so
                    // restored values reach live views.
                    getSavedAgeData()
                }
            } else {
                layout.visibility = View.GONE
            }
        } catch (_: Exception) {
        }

    }

    /**
     * Index 0 is read as the age and index 1 as the flag, matching the order setChangeValue adds
     * them.
     */
    private fun getSavedAgeData() {
        binding?.let { binding ->
            detailSetData?.age?.let {
                if (it.isNotEmpty()) {
                    ageValue = it[0].firstValueCode
                    binding.ageView.setText(ageValue)
                    ageUnCrounWedValue = it[1].firstValueCode
                    // The text is set before this line, so if this change fires onCheckedChanged,
                    // the listener sees the restored age rather than empty text.
                    binding.subTitle.uncrounwedCheck.isChecked =
                        it[1].firstValueCode == "Y"
                    binding.subTitle.uncrounwedCheck.setTextColor(
                        Color.parseColor(
                            if (it[1].firstValueCode.isEmpty())
                                NON_ACTIVATION_TEXT_COLOR
                            else
                                ACTIVATION_TEXT_COLOR
                        )
                    )
                    binding.uncrounwedMsg.visibility =
                        if (it[1].firstValueCode != "Y") View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * Only commits when the text parses in the 15 to 80 range and setAge has already accepted an
     * age. For example, with text "30" and ageValue "30", checking the box sets "Y", shows the
     * message, writes [30, Y] and broadcasts. An out-of-range number changes nothing, and a
     * non-numeric one throws and is ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        binding?.let { binding ->
            try {
                val ageText = binding.ageView.text.toString()
                val mAge = ageText.length
                // Text of zero or one character counts as no age. Unchecking here calls this
                // method again with false, which takes this same branch and stops.
                if (mAge <= 1) {
                    buttonView?.isChecked = false // 연령이 입력되지 않았으면 체크 해제
                    binding.uncrounwedMsg.visibility = View.GONE
                    ageUnCrounWedValue = ""
                    binding.subTitle.uncrounwedCheck.setTextColor(
                        Color.parseColor(
                            NON_ACTIVATION_TEXT_COLOR
                        )
                    )
                } else if (binding.ageView.text.toString().isNotEmpty()) {
                    val mNumber1 = ageText.toInt()
                    if (15 <= mNumber1 && mNumber1 < 81) {
                        binding.subTitle.uncrounwedCheck.setTextColor(
                            Color.parseColor(
                                ACTIVATION_TEXT_COLOR
                            )
                        )
                        binding.uncrounwedMsg.visibility =
                            if (isChecked) View.VISIBLE else View.GONE
                        ageUnCrounWedValue = if (isChecked) "Y" else "N"
                        // An empty ageValue means the typed text was never accepted through
                        // setAge, so nothing is stored yet.
                        if (ageValue.isNotEmpty()) {
                            setChangeValue()
                            refreshCount()
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * For example, with ageValue "" and age " 25 ", ageValue becomes "25" and the flag defaults to
     * "N". Then [25, N] is written and a refresh is broadcast. An unchanged age does nothing.
     */
    override fun setAge(age: String) {
        try {
            if (age.trim() != ageValue) {
                ageValue = age.trim()
                if (ageValue.isEmpty()) {
                    initData()
                } else {
                    if (ageUnCrounWedValue.isEmpty()) {
                        ageUnCrounWedValue = "N"
                        // The checkbox colour change is deferred to a later main-thread message.
                        Handler(Looper.getMainLooper()).post {
                            binding?.let { bin ->
                                bin.subTitle.uncrounwedCheck.setTextColor(
                                    Color.parseColor(
                                        ACTIVATION_TEXT_COLOR
                                    )
                                )
                            }
                        }
                    }
                }
                setChangeValue()
                refreshCount()
            } else if (age.trim().isEmpty() && ageValue.isEmpty()) {
                initData()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Same as initData, plus the count refresh that initData leaves out.
     */
    override fun initAgeData() {
        initData()
        refreshCount()
    }

    /**
     * The text is cleared before unchecking. That way, any onCheckedChanged call triggered by the
     * uncheck takes the no-age branch instead of writing "N".
     */
    fun initData() {
        binding?.apply {
            ageView.setText("")
            ageValue = ""
            ageUnCrounWedValue = ""
            subTitle.uncrounwedCheck.isChecked = false
            binding?.subTitle?.uncrounwedCheck?.setTextColor(Color.parseColor(NON_ACTIVATION_TEXT_COLOR))
        }
        setChangeValue()
    }

    /**
     * Age first, then flag, skipping empty ones. With both empty this writes an empty list,
     * replacing whatever age list detailSetData held.
     */
    private fun setChangeValue() {
        val list = arrayListOf<CodeContentValues>()
        if (ageValue.isNotEmpty()) {
            list.add(CodeContentValues("", ageValue))
        }
        if (ageUnCrounWedValue.isNotEmpty()) {
            list.add(CodeContentValues("", ageUnCrounWedValue))
        }
        detailSetData?.age = list
    }

    /**
     * Does nothing until setData has stored an activity.
     */
    private fun refreshCount() {
        activity?.let {
            sendBroadcast(Intent("kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH"), it)
        }
    }

    override fun destoryObj() {
    }
}
