/*
 * Shows a two-way gender toggle with an extra checkbox inside a detail-term settings popup, and
 * writes the chosen codes back into a shared DetailSetData. setRecruitKind must run before
 * setData, because setData reads menuCD to decide whether the section is built at all. After that,
 * setData inflates the layout, attaches the listeners and restores any saved codes. Clicks and
 * checkbox changes each rebuild genderSaveList and pass it through setGenderData, which stores it
 * and broadcasts a count-refresh intent. initData returns everything to the unselected state.
 */
package kr.co.draralia.webappalba.m.activity.detailTermSet.subItem

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView

import com.pelnono.android.library.core.utils.DLog

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activity.detailTermSet.DetailTermSettingPopupManager
import kr.co.draralia.webappalba.m.databinding.GenderLayoutBinding
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.bindingLayout
import kr.co.draralia.webappalba.m.utils.sendBroadcast

/**
 * Every handler goes through binding?.let, so when the section is hidden and binding stays null,
 * clicks and resets leave the views alone.
 */
class GenderSetting : CompoundButton.OnCheckedChangeListener, View.OnClickListener, DetailTermSettingPopupManager.DetailTermDataListener{

    private var activity: Activity? = null
    private var binding : GenderLayoutBinding? = null

    /**
     * These two flags are never both true, because each click handler clears the opposite flag.
     */
    private var isManCheck = false
    private var isWomanCheck = false

    private var detailSetData: DetailSetData? = null

    /**
     * Holds at most one gender entry (C01 or C02) plus an optional C03 entry, in that order when
     * rebuilt by onClick.
     */
    private val genderSaveList = ArrayList<CodeContentValues>()

    private var menuCD = ""

    fun setRecruitKind(menuCD: String){
        this.menuCD = menuCD
    }

    override fun setData(activity: Activity, v: View, data: DetailSetData) {
        try {
            this.activity = activity
            this.detailSetData = data
            val view = v.findViewById<FrameLayout>(R.id.gender_parent)
            // With menuCD "THECAMP" or "SENIOR", or with Config.ageAndGenderVisible false, the
            // whole gender_parent frame is hidden and binding remains null.
            val genderAvailable =  Config.ageAndGenderVisible && menuCD != "THECAMP" && menuCD != "SENIOR"
            if(genderAvailable) {
                binding = activity.bindingLayout(R.layout.gender_layout, view) as GenderLayoutBinding?
                binding?.let{
                    val subTitle = it.subTitle
                    subTitle.title.text = "성별"
                    subTitle.selCount.visibility = View.GONE
                    subTitle.uncrounwedCheck.visibility = View.VISIBLE
                    // The listener is attached before getSavedGenderData runs, so the checkbox
                    // state set there also passes through onCheckedChanged.
                    subTitle.uncrounwedCheck.setOnCheckedChangeListener(this)

                    it.man.setOnClickListener(this)
                    it.woman.setOnClickListener(this)

                    view.addView(it.root)
                    initGenderView()
                    getSavedGenderData()
                }
            }else{
                view.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Restores the view from detailSetData.gender by joining every firstValueCode into one string
     * and testing it for each code. For example, saved entries C01 and C03 give "C01C03", which
     * selects man, adds MAN/C01 to the list and leaves the checkbox unchecked.
     */
    private fun getSavedGenderData() {
        binding?.let{
            detailSetData?.run{
                if(!gender.isNullOrEmpty()){
                    val sb = StringBuilder()
                    gender.forEach { value ->
                        sb.append(value.firstValueCode)
                    }
                    val genderStr = sb.toString()
                    if(genderStr.contains(C01)){
                        isManCheck = true
                        setGenderSelected(it.man)
                        genderSaveList.add(CodeContentValues(MAN, C01))
                    }
                    if(genderStr.contains(C02)){
                        isWomanCheck = true
                        setGenderSelected(it.woman)
                        genderSaveList.add(CodeContentValues(WOMAN, C02))
                    }

                    // The checkbox reads as the inverse of C03: it is checked only when C03 is
                    // absent.
                    it.subTitle.uncrounwedCheck.isChecked = !genderStr.contains(C03)
                    // The checkbox text uses the darker color once a gender is selected and the
                    // lighter grey otherwise, matching onClick and initData.
                    it.subTitle.uncrounwedCheck.setTextColor(Color.parseColor(if(isManCheck || isWomanCheck) "#777e8c" else "#aeb4bf"))

                    // The message is shown only when a gender code is present without C03, the
                    // same condition under which onCheckedChanged shows it.
                    if((genderStr.contains(C01) && !genderStr.contains(C03)) || (genderStr.contains(C02) && !genderStr.contains(C03))){
                        it.uncrounwedMsg.visibility = View.VISIBLE
                    }

                }
            }

        }
    }

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (button?.id) {
            R.id.uncrounwed_check -> {
                binding?.let{
                    // The checkbox cannot be turned on while neither gender is selected, so it is
                    // forced back off and the list is left unchanged.
                    if(!isManCheck && !isWomanCheck) {
                        DLog.d("TEST", "non check")
                        button?.isChecked = false
                        return
                    }

                    DLog.d("TEST", "check")

                    if (isChecked) {
                        // The break right after the removal ends the for-each loop before it can
                        // advance over the modified ArrayList, which would otherwise throw a
                        // ConcurrentModificationException.
                        for (value in genderSaveList) {
                            if(value.firstValueCode == C03) {
                                genderSaveList.remove(value)
                                break
                            }
                        }
                        it.uncrounwedMsg.visibility = View.VISIBLE

                    } else {
                        // Unchecking appends C03, so a list holding [MAN/C01] becomes [MAN/C01,
                        // UNCROUNWED/C03].
                        genderSaveList.add(CodeContentValues(UNCROUNWED, C03))
                        it.uncrounwedMsg.visibility = View.GONE
                    }
                    setGenderData()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.man, R.id.woman -> {
                binding?.let{
                    // The list and both buttons are reset first, so the list is rebuilt from
                    // scratch on every tap and the entries from the previous tap never remain.
                    clearGenderSaveData()
                    initGenderView()
                    when (v?.id) {
                        R.id.man -> {
                            // Tapping the selected button again turns it off; tapping the other
                            // one switches the selection, because the opposite flag is cleared.
                            isManCheck = !isManCheck
                            isWomanCheck = false
                            if(activity != null){
                                if (isManCheck) {
                                    setGenderSelected(it.man)
                                    genderSaveList.add(CodeContentValues(MAN, C01))
                                } else {
                                    setGenderViewBackGround(DEFAULT_BACK_COLOR, it.man)
                                }
                            }
                        }
                        else -> {
                            isWomanCheck = !isWomanCheck
                            isManCheck = false
                            if(activity != null) {
                                if (isWomanCheck) {
                                    setGenderSelected(it.woman)
                                    genderSaveList.add(CodeContentValues(WOMAN, C02))
                                } else {
                                    setGenderViewBackGround(DEFAULT_BACK_COLOR, it.woman)
                                }
                            }
                        }
                    }
                    it.subTitle.uncrounwedCheck.setTextColor(Color.parseColor(if(isManCheck || isWomanCheck) "#777e8c" else "#aeb4bf"))

                    // With no gender left selected, the checkbox is turned off and the list
                    // emptied. initData relies on the same guard in onCheckedChanged, so no C03 is
                    // added as a result.
                    if(!isManCheck && !isWomanCheck){
                        it.subTitle.uncrounwedCheck.isChecked = false
                        it.uncrounwedMsg.visibility = View.GONE
                        clearGenderSaveData()
                    }else{
                        // A gender is selected and the checkbox is off, so C03 is appended after
                        // the gender code, e.g. [WOMAN/C02, UNCROUNWED/C03].
                        if(!it.subTitle.uncrounwedCheck.isChecked){
                            genderSaveList.add(CodeContentValues(UNCROUNWED, C03))
                        }
                    }
                }
                // This call sits outside binding?.let, so it runs on every man or woman tap.
                setGenderData()
            }
        }
    }

    /**
     * Draws the button background only after setData has supplied an activity, passing "#ffffff"
     * and the given color to AppUtils.setMaterialShapeDrawable.
     */
    private fun setGenderViewBackGround(color: String, view: View) {
        activity?.let{
            AppUtils.setMaterialShapeDrawable(6f, 6f, "#ffffff", color, 1f, view)
        }
    }

    /**
     * Marks a button as selected with bold type, the selected text color and the selected
     * background. initGenderView undoes all three.
     */
    private fun setGenderSelected(view: TextView) {
        view.setTypeface(AppUtils.typeFace(view.context), Typeface.BOLD)
        view.setTextColor(Color.parseColor(SEL_TEXT_COLOR))
        setGenderViewBackGround(SEL_BACK_COLOR, view)
    }

    private fun clearGenderSaveData() {
        if (genderSaveList.isNotEmpty()) {
            genderSaveList.clear()
        }
    }

    private fun initGenderView() {
        binding?.let {
            it.man.setTypeface(AppUtils.typeFace(it.man.context), Typeface.NORMAL)
            it.man.setTextColor(Color.parseColor(DEFAULT_TEXT_COLOR))

            it.woman.setTypeface(AppUtils.typeFace(it.woman.context), Typeface.NORMAL)
            it.woman.setTextColor(Color.parseColor(DEFAULT_TEXT_COLOR))

            setGenderViewBackGround(DEFAULT_BACK_COLOR, it.woman)
            setGenderViewBackGround(DEFAULT_BACK_COLOR, it.man)
        }
    }

    /**
     * Stores the current list as the gender value and broadcasts the JOB_COUNT_REFRESH intent, so
     * every change is reported right away.
     */
    private fun setGenderData() {
        detailSetData?.gender = genderSaveList
        activity?.let { Intent("kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH").sendBroadcast(it) }
    }

    override fun destoryObj() {}

    /**
     * The flags are cleared before the checkbox is set to false, so if that change reaches
     * onCheckedChanged, its no-gender guard returns there without adding C03.
     */
    fun initData() {
        isManCheck = false
        isWomanCheck = false
        clearGenderSaveData()
        binding?.let{
            if (activity != null) {
                initGenderView()
                it.subTitle.uncrounwedCheck.setTextColor(Color.parseColor("#aeb4bf"))
            }
            it.subTitle.uncrounwedCheck.isChecked = false
            it.uncrounwedMsg.visibility = View.GONE
        }
        // Runs even when binding is null, so the shared data is emptied whether or not the section
        // was built.
        detailSetData?.gender = genderSaveList
    }

    companion object {
        private const val DEFAULT_TEXT_COLOR = "#4d5260"
        private const val DEFAULT_BACK_COLOR = "#e1e7f0"
        private const val SEL_BACK_COLOR = "#3396fe"
        private const val SEL_TEXT_COLOR = "#2e89e5"

        /**
         * MAN, WOMAN and UNCROUNWED are the labels paired with the codes C01, C02 and C03 in the
         * CodeContentValues entries built here. Only the codes are compared when restoring.
         */
        const val MAN = "MAN"
        const val WOMAN = "WOMAN"
        const val UNCROUNWED = "UNCROUNWED"

        const val C01 = "C01"//남
        const val C02 = "C02"//여
        const val C03 = "C03"//무관
    }
}
