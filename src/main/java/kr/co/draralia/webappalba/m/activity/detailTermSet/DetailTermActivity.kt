/*
 * Shows a panel with rounded top corners where the user edits detailed job-search conditions, all
 * held in one DetailSetData taken from DetailSetManager. onCreate reads the page URL, location and
 * menu item from the intent extras. It then inflates one view per viewMap entry, in array order,
 * gives each setting item its menu kind and binds it to the shared data. A DetailTermInit footer
 * calls back into detailTermSave and init. A JOB_COUNT_REFRESH broadcast marks the data as
 * changed, and closing compares the stored JSON with the current data to decide whether to ask
 * about saving. saveData collects keywords, rebuilds the first-level job list, writes the data
 * back to the manager and sends a tracking event.
 */
package kr.co.draralia.webappalba.m.activity.detailTermSet

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.util.Pair

import com.pelnono.android.library.core.utils.DPIUtil
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import kr.co.draralia.webappalba.m.BindingBaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activity.detailTermSet.DetailTermSettingPopupManager.DetailTermDataListener
import kr.co.draralia.webappalba.m.activity.detailTermSet.subItem.AgeSetting
import kr.co.draralia.webappalba.m.activity.detailTermSet.subItem.DayWorkWeekSetting
import kr.co.draralia.webappalba.m.activity.detailTermSet.subItem.DetailTermInit
import kr.co.draralia.webappalba.m.activity.detailTermSet.subItem.DetailTermInit.DetailTermInitListener
import kr.co.draralia.webappalba.m.activity.detailTermSet.subItem.DetailTermSetGuide
import kr.co.draralia.webappalba.m.activity.detailTermSet.subItem.GenderSetting
import kr.co.draralia.webappalba.m.activity.detailTermSet.subItem.JobKindSetting
import kr.co.draralia.webappalba.m.activity.detailTermSet.subItem.RecruitTypeSetting
import kr.co.draralia.webappalba.m.activity.detailTermSet.subItem.ResumeInfoSetting
import kr.co.draralia.webappalba.m.activity.detailTermSet.subItem.SearchSubKeyWordSetting
import kr.co.draralia.webappalba.m.activity.detailTermSet.subItem.WeeklyPaySetting
import kr.co.draralia.webappalba.m.activity.detailTermSet.subItem.WorkDaysSetting
import kr.co.draralia.webappalba.m.activity.detailTermSet.subItem.WorkPeriodSetting
import kr.co.draralia.webappalba.m.activity.detailTermSet.subItem.WorkTimeSetting
import kr.co.draralia.webappalba.m.activity.detailTermSet.subItem.ZoneSetting
import kr.co.draralia.webappalba.m.common.DetailSetManager
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.databinding.DetailTermSettingMainLayoutBinding
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.jobs.provider.JobWebParam
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.response.ResponseJobMenuList
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker
import kr.co.draralia.webappalba.m.utils.getSerializableCompat
import kr.co.draralia.webappalba.m.utils.localRegister
import kr.co.draralia.webappalba.m.utils.unRegister
import kr.co.draralia.webappalba.m.utils.sendBroadcast
import kr.co.draralia.webappalba.m.utils.getStringWithCase
import kr.co.draralia.webappalba.m.utils.toJson

/**
 * Receives detailTermSave and init from the DetailTermInit footer, and handles the close button
 * through onClick.
 */
class DetailTermActivity :
    BindingBaseActivity<DetailTermSettingMainLayoutBinding>(R.layout.detail_term_setting_main_layout),
    View.OnClickListener, DetailTermInitListener {

    /**
     * Only UNIV_WSC, SUBWAY_WSC and LOCAL_WSC are compared or passed within this class; each is
     * matched against menuWSC or handed to ZoneSetting.onChange.
     */
    companion object {
        const val GEOLOCATION = "GEOLOCATION"

        // 통학지역
        const val UNIV_WSC = "UNIV_WSC"
        const val SUBWAY_WSC = "SUBWAY_WSC"

        // 지역
        const val LOCAL_WSC = "LOCAL_WSC"

        // 직종
        const val BRAND_WSC = "BRAND_WSC"
        const val CALLCENTER_WSC = "CALLCENTER_WSC"
        const val COUNSELLING_WSC = "COUNSELLING_WSC"
        const val FESTIVAL_WSC = "FESTIVAL_WSC"

        // 급여지급유형
        const val PAYCD_WSC = "PAYCD_WSC"

        // 근무기간
        const val SHORT_WSC = "SHORT_WSC"

        // 시급 근무기간
        const val SHORTTIME_WSC = "SHORTTIME_WSC"

        // 금주알바
        const val HONEY_WSC = "HONEY_WSC"
        const val THECAMP_WSC = "THECAMP_WSC"
        const val AUTUMNEVE_WSC = "AUTUMNEVE_WSC"

        // 주간투잡
        const val WORKTERM_WSC = "WORKTERM_WSC"
        const val SEASONETC_WSC = "SEASONETC_WSC" // 방학기간별

        // 기간별알바
        const val LUNARNEWDAY_WSC = "LUNARNEWDAY_WSC"
        const val SEASONWINTER_WSC = "SEASONWINTER_WSC"
        const val SEASONSUMMER_WSC = "SEASONSUMMER_WSC"

        /** 상세조건설정 값 변경*/
        const val DETAIL_TERM_CHANGE = "DETAIL_TERM_CHANGE"
    }

    /**
     * Every setting item is bound to this one object in onCreate. saveData assigns it back to
     * DetailSetManager.saveData, and closeDetailPopUp compares its JSON with the manager's
     * jsonSaveData.
     */
    private val detailSetData: DetailSetData by lazy { DetailSetManager.getInstance(this).saveData }
    /**
     * Set to true only by termChangeReceiver. closeDetailPopUp reads it when the manager has no
     * saved JSON yet.
     */
    private var isDataChange = false
    /**
     * Both stay empty when the extras are missing; onCreate passes them to the DetailTermInit
     * constructor.
     */
    private var pageUrl = ""
    private var mapBounds = ""
    /**
     * Filled from the menu item's DEFAULTSEARCHNM. It picks which location list ZoneSetting uses
     * and which list detailTermDataInit clears.
     */
    private var menuWSC: String = ""
    /**
     * Filled from the menu item's menucd. The value "SEARCH" makes saveData flip
     * detailSetData.isUpdate.
     */
    private var menuCD = ""
    /**
     * Assigned in onCreate. closeDetailPopUp calls destoryObj on it, so the close path needs
     * onCreate to have run first.
     */
    private lateinit var detailTermInit: DetailTermInit

    // 레이아웃과 해당 상세조건 항목의 목록 (화면에 표시되는 순서)
    private val viewMap: Array<Pair<Int, out DetailTermDataListener?>> = arrayOf(
        Pair(R.layout.detail_term_total_job_count_layout, DetailTermSetGuide()),
        Pair(R.layout.detail_term_resume_info_setting_layout, ResumeInfoSetting()),
        Pair(R.layout.detail_term_common_setting_layout, ZoneSetting()),
        Pair(R.layout.detail_term_common_setting_layout, JobKindSetting()),
        Pair(R.layout.detail_term_common_setting_layout, WorkPeriodSetting()),
        Pair(R.layout.detail_term_common_setting_layout, WorkDaysSetting()),
        Pair(R.layout.detail_term_common_setting_layout, DayWorkWeekSetting()),
        Pair(R.layout.detail_term_common_setting_layout, WorkTimeSetting()),
        Pair(R.layout.detail_term_common_setting_layout, RecruitTypeSetting()),
        Pair(R.layout.detail_term_gender_setting_layout, GenderSetting()),
        Pair(R.layout.detail_term_age_setting_layout, AgeSetting()),
        Pair(R.layout.detail_term_weeklypay_setting_layout, WeeklyPaySetting()),
        Pair(R.layout.detail_term_sub_keyword_search_layout, SearchSubKeyWordSetting())
    )

    /**
     * Registered in onCreate and unregistered in onDestroy. Any JOB_COUNT_REFRESH intent,
     * including the ones termInit and setResumeData send, sets isDataChange, so a later close may
     * show the save prompt.
     */
    private val termChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if ("kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH" == intent?.action) {
                isDataChange = true
            }
        }
    }
    /**
     * Enter and exit animations in the form the base class expects; slide_stay keeps the other
     * window still while this one moves.
     */
    override fun startPendingTransition(): kotlin.Pair<Int, Int> {
        return R.anim.slide_in_up to R.anim.slide_stay
    }

    override fun finishPendingTransition(): kotlin.Pair<Int, Int> {
        return R.anim.slide_stay to R.anim.slide_out_up
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The colour string has alpha 0x99, so the status bar is partly transparent black.
        statusBarColorChange(Color.parseColor("#99000000"))
        // Declared outside the extras block because DetailTermInit.setJobItem needs it later. It
        // stays null when there are no extras or no "menuItem".
        var item: ResponseJobMenuList.MenuItem? = null
        intent.extras?.let {
            pageUrl = it.getStringWithCase("pageUrl", "")
            mapBounds = it.getStringWithCase("location", "")
            item = it.getSerializableCompat("menuItem", ResponseJobMenuList.MenuItem::class.java)
            item?.apply {
                menuWSC = DEFAULTSEARCHNM
                menuCD = menucd
            }
        }

        // The top corners are rounded by 24dp converted to pixels, and the bottom corners stay
        // square. The drawable is filled white and used as the label's background.
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCorner(0, DPIUtil.dp2px(24f).toFloat())
            .setTopRightCorner(0, DPIUtil.dp2px(24f).toFloat())
            .build()

        val backgroundDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor = ColorStateList.valueOf(Color.parseColor("#ffffff"))
        }
        binding.label.labelLayout.background = backgroundDrawable

        val contentLayout = binding.detailTermSettingContainer
        // Items are configured and inflated in viewMap order, so that array sets the on-screen
        // order. DetailTermSetGuide matches no branch below and gets no menu setup before setData.
        viewMap.forEach {
            val view = it.second
            // Each item gets its menu kind (menuWSC, menuCD or both) before setData runs, so
            // binding already sees the kind for this menu.
            when (view) {
                // 상세조건설정__이력서정보설정
                is ResumeInfoSetting -> view.setMenuCD(menuCD)
                // 상세조건설정__근무지역
                is ZoneSetting -> view.setZoneKind(menuWSC)
                // 상세조건설정__모집기간
                is WorkPeriodSetting -> view.setRecruitKind(menuWSC)
                // 상세조건설정__직종
                is JobKindSetting -> view.setRecruitKind(menuWSC, menuCD)
                // 상세조건설정__모집형태
                is RecruitTypeSetting -> view.setRecruitKind(menuCD)
                // 상세조건설정__근무요일
                is DayWorkWeekSetting -> view.setRecruitKind(menuCD)
                // 상세조건설정__근무시간
                is WorkTimeSetting -> view.setRecruitKind(menuWSC)
                // 상세조건설정__성별
                is GenderSetting -> view.setRecruitKind(menuCD)
                // 상세조건설정__연령
                is AgeSetting -> view.setRecruitKind(menuCD)
                // 상세조건설정__급여지급형태
                is WeeklyPaySetting -> view.setRecruitKind(menuCD)
                // 상세조건설정__세부키워드설정
                is SearchSubKeyWordSetting -> view.setMenuCD(menuCD)
            }
            // Inflated with the container as parent for layout params but not attached. setData
            // receives the detached view, and it is added afterwards.
            val view1 = LayoutInflater.from(this).inflate(it.first, contentLayout, false)
            // addView runs even when the entry's listener is null; only setData is skipped.
            view1?.let { itt -> view?.setData(this, itt, detailSetData); contentLayout.addView(itt) }
        }

        // item may be null here, in which case setJobItem gets null.
        detailTermInit = DetailTermInit(pageUrl, mapBounds).apply {
            setDetailTermInitListener(this@DetailTermActivity)
            setJobItem(item)
        }
        // The footer goes into detailTermContainer, a different container from the setting items,
        // and is bound to the same detailSetData.
        LayoutInflater.from(this).inflate(
            R.layout.detail_term_init_layout,
            binding.detailTermContainer, false
        )?.let {
            detailTermInit.setData(this, it, detailSetData)
            binding.detailTermContainer.addView(it)
        }
        setDataChangeCheckReg()
        binding.label.windowClose.setOnClickListener(this)
        AlbaTracker.getInstance().sendTypeView(this)
    }

    /**
     * The view event is sent only when this instance's hashCode differs from Config.pauseActivity.
     */
    override fun onResume() {
        super.onResume()
        if (this.hashCode() != Config.pauseActivity) {
            AlbaTracker.getInstance().sendTypeView(this)
        }
    }

    private fun setDataChangeCheckReg() {
        localRegister(termChangeReceiver, this, IntentFilter("kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH"))
    }

    /**
     * Clears the manager's data-change listener and removes termChangeReceiver, the one registered
     * in setDataChangeCheckReg.
     */
    override fun onDestroy() {
        super.onDestroy()
        DetailSetManager.getInstance(this).setOnDetailSetDataChangeListener(null)
        unRegister(termChangeReceiver, this)
    }

    /**
     * Closes without asking in two cases: nothing has been saved and no refresh broadcast arrived,
     * or the saved JSON equals the current data's JSON. Otherwise it asks. Example: with no stored
     * JSON, a reset sets isDataChange, and unless toJson yields an empty string the popup appears.
     * destoryObj runs after either branch, even while the popup is still showing.
     */
    private fun closeDetailPopUp() {
        if ((DetailSetManager.getInstance(this).jsonSaveData.isEmpty() && !isDataChange) ||
            DetailSetManager.getInstance(this).jsonSaveData == detailSetData.toJson()
        ) {
            AlbaTracker.getInstance().changeReferer(
                AlbaTracker.getInstance().getPageURL(
                    this
                )
            )
            finish()
        } else {
            showClosePopup()
        }
        detailTermInit.destoryObj()
    }

    /**
     * The left button closes without saving and the right button saves and then closes. The empty
     * onBackPressed means this listener does nothing on back.
     */
    private fun showClosePopup() {
        TwoButtonPopUp(
            context = this,
            title = Triple(
                R.string.not_label_save,
                R.string.label_save,
                R.string.picker_close_guide1
            )
        ).apply {
            setTwoButtonListener(object : TwoButtonPopUp.TwoButtonListener {
                override fun twoButtonLeftClick() {
                    AlbaTracker.getInstance()
                        .changeReferer(AlbaTracker.getInstance().getPageURL(this@DetailTermActivity))
                    finish()
                }

                override fun twoButtonRightClick() {
                    // The "저장" label becomes part of the tracking category "상세설정 저장".
                    saveData("저장")
                    AlbaTracker.getInstance()
                        .changeReferer(AlbaTracker.getInstance().getPageURL(this@DetailTermActivity))
                    finish()
                }

                override fun onBackPressed() {
                }
            })
        }
    }

    /**
     * gubun appears only in the tracking event's category1. Both the save popup and detailTermSave
     * call this before finish.
     */
    private fun saveData(gubun: String) {
        viewMap.forEach {
            // This non-null cast needs every viewMap entry to be non-null; each current entry is
            // constructed in place.
            val view = it.second as DetailTermDataListener
            when (view) {
                is JobKindSetting -> ExternalSolutionTracker.sendAreaJobKindTracker(
                    applicationContext,
                    detailSetData,
                    "JOBKIND"
                )
                is ZoneSetting -> ExternalSolutionTracker.sendAreaJobKindTracker(
                    applicationContext,
                    detailSetData,
                    "LOCAL"
                )
                is SearchSubKeyWordSetting -> {
                    // The keywords are read from the view here because, in this method, they reach
                    // detailSetData only at save time.
                    view.hideKeyBoard()
                    detailSetData.includeKeyword = view.getIncludeKeyword()
                    detailSetData.excludeKeyword = view.getExcludeKeyword()
                }
            }
        }
        if (menuCD == "SEARCH") {
            // Flipped rather than set, so each save from the SEARCH menu changes the value.
            detailSetData.isUpdate = !detailSetData.isUpdate
        }

        var param: String? = null
        var oneDJobCode = ""
        val codeList1 = ArrayList<CodeContentValues>()

        // Adds an entry only when the code differs from the previous job's. Example: job codes A,
        // A, B, A give the entries A, B, A.
        for (j in detailSetData.jobList) {
            if (oneDJobCode != j.firstValueCode) {
                val codeValuse = CodeContentValues()
                codeValuse.firstValueCode = j.firstValueCode
                codeValuse.firstValue = j.firstValue
                codeValuse.mapOndepthOnOff = j.mapOndepthOnOff
                codeList1.add(codeValuse)
                oneDJobCode = j.firstValueCode
            }
        }

        // Removes the non-adjacent repeats, so A, B, A becomes A, B. The kept items are the same
        // objects as in codeList1, so the flag copy below also reaches jobValues.
        val jobValues = codeList1.distinctBy { it.firstValueCode } as ArrayList<CodeContentValues>
        // Carries each first-level code's mapOndepthOnOff from the previous oneDepthJobkind onto
        // the rebuilt entries, so the flag survives the rebuild.
        detailSetData.oneDepthJobkind?.forEach { item1 ->
            codeList1.forEach { item2 ->
                if (item1.firstValueCode == item2.firstValueCode) {
                    item2.mapOndepthOnOff = item1.mapOndepthOnOff
                }
            }
        }
        // The old list is emptied before being replaced by jobValues.
        if (!detailSetData.oneDepthJobkind.isNullOrEmpty()) {
            detailSetData.oneDepthJobkind.clear()
        }
        detailSetData.oneDepthJobkind = jobValues
        // Writes the edited data back through the manager. Saving happens only here, never while
        // editing.
        DetailSetManager.getInstance(this).saveData = detailSetData

        // The extras are read again. Here the code comes from the "menucd" extra, which shadows
        // the menuCD field. param stays null unless both the item and that extra are present.
        intent?.extras?.let {
            val item = it.getSerializableCompat("menuItem", ResponseJobMenuList.MenuItem::class.java)
            val menuCD = it.getString("menucd")

            if (item != null && menuCD != null) {
                JobWebParam.with(this).getParams(item, menuCD)?.let { param1 ->
                    param = param1
                }
            }
        }
        // Set to true on every save, whatever triggered it.
        Config.updateFromDetailTerm = true
        // Every "?" in param is removed. Example: "?a=1&b=2" becomes "a=1&b=2". A null param is
        // sent as "".
        AlbaTracker.getInstance().sendTypeEVENT(
            AlbaTracker.getInstance().checkViewName(this@DetailTermActivity.javaClass.simpleName),
            hashMapOf(
                "category1" to "상세설정 $gubun",
                "postdata" to (param?.replace("?", "") ?: "")
            )
        )
    }

    /**
     * Saves without any prompt, because the user asked to apply, then sets the referer and
     * finishes.
     */
    override fun detailTermSave() {
        saveData("적용하기")
        AlbaTracker.getInstance().changeReferer(AlbaTracker.getInstance().getPageURL(this))
        finish()
    }

    /**
     * Shows a confirm popup; only the right button resets the conditions. The isFinishing check
     * avoids opening it while the activity is closing.
     */
    override fun init() {
        if (!isFinishing) {
            TwoButtonPopUp(
                context = this@DetailTermActivity,
                title = Triple(
                    R.string.label_cancel,
                    R.string.label_confirm,
                    R.string.detail_term_init_messag
                )
            ).apply {
                setTwoButtonListener(object : TwoButtonPopUp.TwoButtonListener {
                    override fun twoButtonLeftClick() {
                    }

                    override fun twoButtonRightClick() {
                        termInit()
                    }

                    override fun onBackPressed() {
                    }
                })
            }
        }
    }

    override fun onClick(v: View) {
        when (v) {
            // The close button is the only view this class registers for clicks.
            binding.label.windowClose -> closeDetailPopUp()
        }
    }

    /**
     * Back goes through the same check as the close button. super is not called, so back alone
     * never finishes the activity.
     */
    override fun onBackPressed() {
        closeDetailPopUp()
    }

    /**
     * Resets every item and empties the first-level job list. It then broadcasts
     * JOB_COUNT_REFRESH, the action termChangeReceiver filters on.
     */
    private fun termInit() {
        detailTermDataInit()
        if (!detailSetData.oneDepthJobkind.isNullOrEmpty()) {
            detailSetData.oneDepthJobkind?.clear()
        }
        Intent("kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH").sendBroadcast(this)
        AlbaTracker.getInstance().apply {
            sendTypeEVENT(
                checkViewName(this@DetailTermActivity.javaClass.simpleName),
                hashMapOf("category1" to "상세설정 초기화")
            )
        }
    }

    /**
     * Only the location list matching menuWSC is emptied: UNIV_WSC empties universityList,
     * SUBWAY_WSC empties subwayList, and any other value, e.g. LOCAL_WSC, empties areaList.
     * ResumeInfoSetting and DetailTermSetGuide are not reset.
     */
    fun detailTermDataInit() {
        viewMap.forEach {
            val view = it.second
            when (view) {
                is ZoneSetting -> {
                    // ZoneSetting is refreshed with menuWSC after the clear, so it redraws the
                    // emptied list.
                    when (menuWSC) {
                        UNIV_WSC -> detailSetData.universityList = ArrayList()
                        SUBWAY_WSC -> detailSetData.subwayList = ArrayList()
                        else -> detailSetData.areaList = ArrayList()
                    }
                    view.onChange(menuWSC, detailSetData)
                }
                is JobKindSetting -> {
                    // The job list is replaced, not cleared, and setBarChecked(false) runs before
                    // the item redraws from the data.
                    detailSetData.jobList = ArrayList()
                    detailSetData.setBarChecked(false)
                    view.onChange("", detailSetData)
                }
                is WorkPeriodSetting -> view.initData()
                is RecruitTypeSetting -> view.initData()
                is WorkDaysSetting -> view.initData()
                is DayWorkWeekSetting -> view.initData()
                is WorkTimeSetting -> view.initData()
                is WeeklyPaySetting -> view.initData()
                is SearchSubKeyWordSetting -> view.initData()
                is GenderSetting -> view.initData()
                is AgeSetting -> view.initData()
            }
        }
    }

    /**
     * Redraws zone and job kind from detailSetData and loads resume values into the period and day
     * items. ZoneSetting gets LOCAL_WSC whatever menuWSC holds.
     */
    fun setResumeData() {
        viewMap.forEach {
            val view = it.second
            when (view) {
                is ZoneSetting -> view.onChange(LOCAL_WSC, detailSetData)
                is JobKindSetting -> view.onChange("", detailSetData)
                is WorkPeriodSetting -> view.setResumeData()
                is WorkDaysSetting -> view.setResumeData()
            }
        }
        // Sends JOB_COUNT_REFRESH, the action termChangeReceiver filters on, after all items are
        // updated.
        Intent("kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH").sendBroadcast(this)
    }
}
