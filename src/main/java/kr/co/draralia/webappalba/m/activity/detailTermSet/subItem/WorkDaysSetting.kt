/*
 * Shows a three-column grid of work-day choices inside a detail-term popup and keeps the checked
 * ones in the shared DetailSetData. The grid is built in a fixed order: the two group items
 * (weekdays, weekend), then every MenuStore option code whose GRCD is "C", then the
 * negotiable-days item. Each entry's code is GRCD plus OPCD, and an entry starts checked when that
 * code is already in workWeekDays. setData must run first, because it stores the activity that
 * list building and view setup rely on. A click in the adapter toggles entries, keeps
 * saveWorkWeekDayList in step, hands that list to workWeekDays, updates the count label and
 * broadcasts a job-count refresh, while setResumeData and initData rebuild the grid from
 * workWeekDays.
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
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.UIUtil

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activity.detailTermSet.DetailTermSettingPopupManager
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.response.ResponseJobInterOptionCode
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.sendBroadcast

class WorkDaysSetting: DetailTermSettingPopupManager.DetailTermDataListener {

    /**
     * Checked entries as edited by clicks. After any click this is the very list held in
     * workWeekDays, so clearing it also empties that data. Clicks add day items and C99 here but
     * never a group item itself.
     */
    private val saveWorkWeekDayList = arrayListOf<CodeContentValues>()

    private var workWeekDaysData: ArrayList<CodeContentValues>?= null
    private var workWeekDaysAdapter: WorkWeekDayAdapter?= null

    private var detailSetData: DetailSetData? = null
    private var activity: Activity? = null

    /**
     * Counts every checked grid entry, group items and C99 included; with all five weekdays
     * checked, CA is checked too, giving 6.
     */
    private var selCount: Int = 0
        set(value){
            field = value
        }
        get(){
            return field
        }
    
    private var mSelectedCountView: TextView? = null
    private var selWeekContainView: AppCompatCheckBox? = null

    // day codes belonging to each group item (weekdays / weekend)
    private val weekDayMap = hashMapOf<String,ArrayList<String>>(GROUP1 to arrayListOf("C01","C02","C03","C04","C05"),
                                                                 GROUP2 to arrayListOf("C06","C07"))

    companion object {

        const val GROUP1 = "CA"
        const val GROUP2 = "CB"
        const val C99 = "C99"
    }

    /**
     * Fixed entries whose joined codes become "CA", "CB" and "C99", matching GROUP1, GROUP2 and
     * C99 in the companion object.
     */
    private val groupData = arrayListOf<ResponseJobInterOptionCode.OPCDInter>().apply {
        this += ResponseJobInterOptionCode().OPCDInter().apply {
            OPNM = "평일"
            GRCD = "C"
            OPCD = "A"
        }

        this += ResponseJobInterOptionCode().OPCDInter().apply {
            OPNM = "주말"
            GRCD = "C"
            OPCD = "B"
        }

        this += ResponseJobInterOptionCode().OPCDInter().apply {
            OPNM = "요일협의"
            GRCD = "C"
            OPCD = "99"
        }
    }

    override fun setData(activity: Activity, v: View, data: DetailSetData) {
        this.detailSetData = data
        this.activity = activity
        // The list must exist before init, because init creates the adapter only when
        // workWeekDaysData is non-null.
        getWorkWeekData()
        init(v)
    }

    override fun destoryObj() {}

    fun initData() {
        // Zeroed here before the selection is reset.
        this.selCount = 0
        this.detailSetData?.workWeekDays = arrayListOf()
        setResumeData()
    }

    fun setResumeData() {
        // If workWeekDays is the same list object as saveWorkWeekDayList, it is copied first so
        // that the clear below does not wipe the stored selection.
        detailSetData?.let { if (it.workWeekDays === saveWorkWeekDayList) it.workWeekDays = ArrayList(saveWorkWeekDayList) }
        // Cleared before the rebuild, since getWorkWeekDays adds every matched entry to this list
        // again.
        if (saveWorkWeekDayList.isNotEmpty()) saveWorkWeekDayList.clear()
        getWorkWeekData()
        if (workWeekDaysData != null) {
            // The rebuild makes a new list object, so the adapter has to be pointed at it before
            // it is notified.
            workWeekDaysAdapter?.setItemChange(workWeekDaysData!!)
            workWeekDaysAdapter?.notifyDataSetChanged()
        }
        // If the box was checked, unchecking it runs its change listener, which also sends the
        // refresh broadcast.
        selWeekContainView?.isChecked = false
        detailSetData?.selWeekDayContain = false
        selCount = 0
        workWeekDaysData?.forEach {
            if (it.isCheck) selCount += 1
        }
        setSelectedNum()
    }

    private fun getWorkWeekData() {
        // Without an activity nothing is built, and workWeekDaysData keeps its previous value.
        this.activity?.let {activityData->
            arrayListOf<ResponseJobInterOptionCode.OPCDInter>().also {newData->
                newData += groupData[0]
                newData += groupData[1]
                MenuStore.with(activityData).interOptionCode.OPCD.forEach {item->
                    if("C" == item.GRCD) newData += item
                }
                // The negotiable-days entry always comes last, after the server-supplied day
                // codes.
                newData += groupData[2]
            }.also { newData ->
                workWeekDaysData = getWorkWeekDays(opcdCode = newData)
            }
        }
    }

    private fun init(v: View) {
        activity?.let {
            v.findViewById<RecyclerView>(R.id.recyclerView).apply {
                (this.layoutParams as? LinearLayout.LayoutParams)?.apply { setMargins(0, DPIUtil.dp2px(13F).toInt(), 0, DPIUtil.dp2px(19F).toInt()) }.also { this.layoutParams = it }
                layoutManager = GridLayoutManager(this@WorkDaysSetting.activity, 3)
                workWeekDaysData?.let { workWeekDaysAdapter = WorkWeekDayAdapter(it) }
                adapter = workWeekDaysAdapter
            }
            v.findViewById<TextView>(R.id.title).apply { text = it.resources.getString(R.string.detail_term_workweek_setting_title) }
        }
        selWeekContainView = v.findViewById(R.id.sel_week_contain_view)
        detailSetData?.let { detailSetData ->
            selWeekContainView?.let { selWeekContainView ->
                selWeekContainView.visibility = View.VISIBLE
                selWeekContainView.isChecked = detailSetData.selWeekDayContain

                // Toggling the box stores the flag in DetailSetData and asks listeners to refresh
                // the job count; it does not touch the grid.
                selWeekContainView.setOnCheckedChangeListener { _, isChecked ->
                    this.detailSetData?.let {
                        it.selWeekDayContain = isChecked
                    }

                    activity?.let { activity->
                        Intent().setAction("kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH").sendBroadcast(activity)
                    }
                }
            }
        }

        mSelectedCountView = v.findViewById(R.id.sel_count)
        mSelectedCountView?.let {
            it.visibility = View.VISIBLE
        }

        // Adds the checked entries to whatever selCount already holds; nothing here resets it
        // first.
        workWeekDaysData?.forEach {
            if (it.isCheck) selCount += 1
        }
        setSelectedNum()
    }

    /**
     * The total passed to the string is the full grid size, so the group items and C99 are counted
     * as well.
     */
    private fun setSelectedNum() {
        this.activity?.let { activity->
            UIUtil.setHtmlText(mSelectedCountView,
                activity.resources.getString(R.string.detail_term_selected_count,
                                             selCount,
                                             workWeekDaysData?.size))
        }
    }

    private fun getWorkWeekDays(opcdCode: ArrayList<ResponseJobInterOptionCode.OPCDInter>): ArrayList<CodeContentValues> {
        return arrayListOf<CodeContentValues>().apply {
            opcdCode.forEach {
                CodeContentValues().apply {
                    this.firstValueCode = it.GRCD + it.OPCD
                    this.firstValue = it.OPNM

                    // A code that appears twice in workWeekDays marks the entry once but adds it
                    // to saveWorkWeekDayList twice.
                    detailSetData?.workWeekDays?.forEach { subItem->
                        if(this.firstValueCode == subItem.firstValueCode) {
                            this.isCheck = true
                            saveWorkWeekDayList.add(this)
                        }
                    }
                }.also {
                    this += it
                }
            }

            // Group checks run only after the whole list is built, because they look up day
            // entries by code.
            setGroupSelectCheck(this, GROUP1)
            setGroupSelectCheck(this, GROUP2)
        }
    }

    // checks the group item when all of its days are checked
    private fun setGroupSelectCheck(data: ArrayList<CodeContentValues>, groupKey: String) {
        if(data.isEmpty()) return

        data.let{ select->
            var checkFlag: Boolean? = null

            // checkFlag takes the first matching day's state, and any unchecked day forces it to
            // false. If the days are C01–C05 and all are checked, it ends as true; if no day code
            // is present, it stays null.
            weekDayMap[groupKey]?.forEach { key-> select.filter { data-> data.firstValueCode == key }.forEach { item-> if(checkFlag == null) checkFlag = item.isCheck else if(!item.isCheck) checkFlag = false }}

            // The group item is only ever set to checked here. A group that was checked earlier
            // stays checked even when not all of its days are.
            if(checkFlag == true) {
                select.find { value-> value.firstValueCode == groupKey }?.let { value-> value.isCheck = true }
            }
        }
    }

    private inner class WorkWeekDayAdapter(private var weekDayData: ArrayList<CodeContentValues>) : RecyclerView.Adapter<WorkWeekDayAdapter.WorkWeekViewHolder>() {

        /**
         * Only swaps the list reference; the caller must call notifyDataSetChanged.
         */
        fun setItemChange(items: ArrayList<CodeContentValues>) {
            weekDayData = items
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkWeekViewHolder {
            return WorkWeekViewHolder(context = activity, viewGroup = parent)
        }

        private fun checkDayData(workWeekData: CodeContentValues) {
            // The entry is toggled first, so each branch below reads its new state.
            workWeekData.isCheck = !workWeekData.isCheck

            when (workWeekData.firstValueCode) {
                GROUP1, GROUP2 -> {
                    // a group item toggles all of its days
                    weekDayMap[workWeekData.firstValueCode]?.forEach {
                        weekDayData.filter { find->
                            find.firstValueCode == it
                        }.forEach {
                            // Each day is removed before it may be re-added, so a day that was
                            // already checked is not added twice.
                            saveWorkWeekDayList.remove(it)
                            it.isCheck = workWeekData.isCheck

                            if(it.isCheck) saveWorkWeekDayList.add(it)
                            else saveWorkWeekDayList.remove(it)
                        }
                    }
                }

                C99 -> {
                    if (workWeekData.isCheck) {
                        saveWorkWeekDayList.add(workWeekData)
                    } else {
                        saveWorkWeekDayList.remove(workWeekData)
                    }
                }

                else -> {
                    if (workWeekData.isCheck) {
                        saveWorkWeekDayList.add(workWeekData)
                        // Only C06 and C07 map to the weekend group; every other code, including
                        // extra server codes, is checked against GROUP1.
                        setGroupSelectCheck(weekDayData, if(workWeekData.firstValueCode in arrayListOf("C06", "C07")) GROUP2 else GROUP1)
                    } else {
                        saveWorkWeekDayList.remove(workWeekData)
                        // Unchecking a single day clears the check on its group item, since the
                        // group is no longer complete.
                        weekDayData.forEach {
                            if(it.firstValueCode == if(workWeekData.firstValueCode in arrayListOf("C06", "C07")) GROUP2 else GROUP1) {
                                it.isCheck = false
                                return@forEach
                            }
                        }
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: WorkWeekViewHolder, position: Int) {
            // Stale holders and positions past the end of the current list are skipped.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            if (position >= weekDayData.size) return

            // Any exception during binding is swallowed, and the cell keeps whatever state it had.
            runCatching {
                val item = weekDayData[position]
                if (TextUtils.isEmpty(item.firstValueCode)) {
                    holder.name.visibility = View.GONE
                } else {
                    holder.name.visibility = View.VISIBLE
                }

                holder.name.text = item.firstValue
                holder.name.isSelected = item.isCheck
                holder.name.setTypeface(AppUtils.typeFace(holder.itemView.context), if(item.isCheck) Typeface.BOLD else Typeface.NORMAL)

                if (!TextUtils.isEmpty(item.firstValueCode)) {
                    holder.name.setOnClickListener {
                        checkDayData(workWeekData = item)
                        // Assigns the shared list itself rather than a copy; setResumeData relies
                        // on this to detect and copy it.
                        this@WorkDaysSetting.detailSetData?.workWeekDays = saveWorkWeekDayList
                        // The count is rebuilt from scratch because a group toggle can change up
                        // to six entries at once.
                        selCount = 0
                        workWeekDaysData?.forEach {
                            if (it.isCheck) selCount += 1
                        }
                        setSelectedNum()

                        // The whole grid is rebound, because group toggles change cells other than
                        // the one that was clicked.
                        notifyDataSetChanged()

                        activity?.let { activity->
                            Intent().setAction("kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH").sendBroadcast(activity)
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return weekDayData.size
        }

        /**
         * Each cell inflates the grid item layout without attaching it; only its name TextView is
         * used.
         */
        inner class WorkWeekViewHolder(context: Context?, viewGroup: ViewGroup?) : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.detail_term_grid_cell_item_layout, viewGroup, false)) {
            var name: TextView = itemView.findViewById(R.id.work_period_name)
        }
    }
}
