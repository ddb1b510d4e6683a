/*
 * Shows the work-week codes as a selectable three-column grid inside a detail-term popup and keeps
 * the user's picks in sync with a shared DetailSetData. setData must run first: it stores the
 * activity and data, builds the item list from MenuStore's workweek codes with entries already in
 * detailSetData.workWeek pre-checked, then wires the grid and the selected-count label. Each tap
 * toggles one item, points detailSetData.workWeek at saveWorkWeekList, refreshes the count and
 * broadcasts a job-count refresh. initData clears every selection and rebuilds the list.
 */
package kr.co.draralia.webappalba.m.activity.detailTermSet.subItem

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelnono.android.library.core.utils.UIUtil

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activity.detailTermSet.DetailTermSettingPopupManager
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.response.ResponseJobInterCode
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.sendBroadcast

class DayWorkWeekSetting : DetailTermSettingPopupManager.DetailTermDataListener {
    private var activity: Activity? = null

    private var detailSetData: DetailSetData? = null
    /**
     * Holds the checked CodeContentValues objects from the grid list; after any tap
     * detailSetData.workWeek refers to this same list object, so later toggles change it in place.
     */
    private val saveWorkWeekList: ArrayList<CodeContentValues> = ArrayList()

    private var dayWorkWeekData: ArrayList<CodeContentValues>? = null
    private var dayWorkWeekAdapter: DayWorkWeekAdapter? = null
    private var mSelectedCountView: TextView? = null
    /**
     * Must be set through setRecruitKind before setData, or the SENIOR check below compares
     * against the empty default.
     */
    private var recruitMenuCD: String = ""

    fun setRecruitKind(menuCD: String) {
        recruitMenuCD = menuCD
    }

    override fun setData(
        activity: Activity, v: View, data: DetailSetData,
    ) {
        this.activity = activity
        detailSetData = data
        // Runs after activity is assigned because getDayWorkWeekData reads it, and before init
        // because init builds the adapter from dayWorkWeekData.
        getDayWorkWeekData()
        this.init(v)

        // For SENIOR the divider, sub-title button and grid are hidden, but the count label set up
        // in init stays visible.
        if (TextUtils.equals(recruitMenuCD, "SENIOR")) {
            v.findViewById<View>(R.id.top_line).visibility = View.GONE
            v.findViewById<View>(R.id.sub_title_btn).visibility = View.GONE
            v.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        }
    }

    fun initData() {
        // Clearing first matters because getDayWorkWeekList appends matches to saveWorkWeekList.
        if (!saveWorkWeekList.isEmpty())
            saveWorkWeekList.clear()

        // With workWeek emptied, the rebuild finds no matching codes, so every item comes back
        // unchecked and the label shows zero selected.
        detailSetData?.workWeek = ArrayList()

        getDayWorkWeekData()
        dayWorkWeekData?.let {
            dayWorkWeekAdapter?.setItemChange(it)
            dayWorkWeekAdapter?.notifyDataSetChanged()
        }
        setSelectedNum()
    }

    override fun destoryObj() {}

    private fun getDayWorkWeekData() {
        // Without an activity dayWorkWeekData keeps its previous value.
        activity?.let {
            dayWorkWeekData = getDayWorkWeekList(MenuStore.with(it).interCode.workweek)
        }
    }

    private fun setSelectedNum() {
        activity?.let {
            // Fills detail_term_selected_count with the checked count and the total item count and
            // renders it as HTML; the total is null if no list was built.
            val text = it
                .resources
                .getString(
                    R.string.detail_term_selected_count,
                    saveWorkWeekList.size,
                    dayWorkWeekData?.size
                )
            UIUtil.setHtmlText(mSelectedCountView, text)
        }
    }

    /**
     * 기본 선택값 설정
     */
    private fun init(v: View) {
        activity?.let {
            // Set RecyclerView
            v.findViewById<RecyclerView>(R.id.recyclerView).apply {
                // Three columns, so for example seven codes lay out as rows of 3, 3 and 1.
                layoutManager = GridLayoutManager(it, 3)
                dayWorkWeekData?.let {
                    dayWorkWeekAdapter = DayWorkWeekAdapter(it)
                }
                // If no list was built the adapter stays null and the grid shows nothing.
                adapter = dayWorkWeekAdapter
            }

            // Set title
            (v.findViewById<View>(R.id.title) as TextView).apply {
                text = it.resources.getString(R.string.detail_term_dayworkweek_setting_title)
            }
        }

        // Looked up outside the activity block, so the label is shown even without an activity.
        mSelectedCountView = v.findViewById(R.id.sel_count)
        mSelectedCountView?.visibility = View.VISIBLE
        setSelectedNum()
    }

    /**
     * 전역변수 workcode 리스트 , 맞는 데이터 크로스 체크 등
     */
    private fun getDayWorkWeekList(list: List<ResponseJobInterCode.Inter>): ArrayList<CodeContentValues> {
        val array = ArrayList<CodeContentValues>()

        for (item in list) {
            val value = CodeContentValues()
            value.firstValueCode = item.cd
            value.firstValue = item.nm
            value.isCheck = false

            // Items are collected only when detailSetData is set; with null data the result is an
            // empty list.
            detailSetData?.let {
                for (i in 0 until it.workWeek.size) {
                    val data = it.workWeek[i]
                    // Each matching workWeek entry adds the value again, so a code repeated in
                    // workWeek puts the same object into saveWorkWeekList more than once.
                    if (item.cd == data.firstValueCode) {
                        value.isCheck = true
                        saveWorkWeekList.add(value)
                    }
                }
                array.add(value)
            }
        }
        return array
    }

    private inner class DayWorkWeekAdapter(data: ArrayList<CodeContentValues>) :
        RecyclerView.Adapter<DayWorkWeekAdapter.DayWorkWeekHolder>() {
        private var dayWorkWeekData: ArrayList<CodeContentValues> = data

        fun setItemChange(items: ArrayList<CodeContentValues>) {
            this.dayWorkWeekData = items
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int,
        ): DayWorkWeekHolder {
            return DayWorkWeekHolder(activity, parent)
        }

        override fun onBindViewHolder(holder: DayWorkWeekHolder, position: Int) {
            // Skips holders with no adapter position and positions past the current list, which
            // setItemChange can shorten before the grid is notified.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION || position >= dayWorkWeekData.size) return

            // Any exception while binding is swallowed and the cell keeps whatever it showed
            // before.
            runCatching {
                val item = dayWorkWeekData[position]
                holder.name.visibility =
                    if (TextUtils.isEmpty(item.firstValueCode)) View.GONE else View.VISIBLE

                holder.name.text = item.firstValue
                holder.name.isSelected = item.isCheck

                holder.name.setTypeface(
                    AppUtils.typeFace(holder.itemView.context),
                    if (item.isCheck) Typeface.BOLD else Typeface.NORMAL,
                )

                // Cells with an empty code are hidden above and get no listener.
                if (!TextUtils.isEmpty(item.firstValueCode)) {
                    holder.name.setOnClickListener {
                        // For example, with 2 of 7 checked, tapping an unchecked cell checks it
                        // and adds it, the label moves to 3, and the full refresh rebinds every
                        // cell so this one turns bold and selected.
                        item.isCheck = !item.isCheck
                        if (item.isCheck) saveWorkWeekList.add(item) else saveWorkWeekList.remove(
                            item
                        )

                        detailSetData?.workWeek = saveWorkWeekList

                        setSelectedNum()
                        notifyDataSetChanged()

                        // The broadcast goes out only while an activity is held, using it as the
                        // context.
                        activity?.let { context ->
                            sendBroadcast(
                                Intent("kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH"),
                                context
                            )
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return dayWorkWeekData.size
        }

        inner class DayWorkWeekHolder(context: Context?, viewGroup: ViewGroup?) :
            RecyclerView.ViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.detail_term_grid_cell_item_layout, viewGroup, false)
            ) {
            var name: TextView = itemView.findViewById(R.id.work_period_name)
        }
    }

}
