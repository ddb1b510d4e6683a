/*
 * Shows work-period options as a two-column grid inside a detail-term settings popup and lets the
 * user check up to three of them. setData wires the views, loads the option list from MenuStore's
 * interCode, and marks an option checked when its code already appears in DetailSetData.workTerm.
 * Each click toggles one option, keeps mSaveWorkPeriodList and mSelectedNum in step, writes the
 * list back through setWorkTerm and broadcasts a job-count refresh. initData clears every
 * selection, and setResumeData rebuilds the checks from the stored workTerm. The views and the
 * adapter exist only after setData has run.
 */
package kr.co.draralia.webappalba.m.activity.detailTermSet.subItem

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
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
import kr.co.draralia.webappalba.m.widget.AppToast

class WorkPeriodSetting : DetailTermSettingPopupManager.DetailTermDataListener {

    /**
     * Cached option codes, kept so that initData and setResumeData can rebuild the list without
     * reading MenuStore again.
     */
    private var response: ResponseJobInterCode? = null
    private var mRecyclerView: RecyclerView? = null // 화면 UI 구성을 위한 RecyclerView
    private var mActivity: Activity? = null
    private var mData: DetailSetData? = null
    private var mSelectedCount: TextView? = null // "선택 " , 선택 수

    /** 선택 가능한 최대 개수 */
    private val SELECTED_MAX = 3
    /**
     * Mirrors the size of mSaveWorkPeriodList and is reset from it in getWorkPeriodList.
     */
    private var mSelectedNum = 0 // 선택한 수

    /**
     * Holds the checked items themselves, the same instances the grid binds, so the remove on
     * uncheck finds them.
     */
    private val mSaveWorkPeriodList = ArrayList<CodeContentValues>()

    private lateinit var workPeriodData: ArrayList<CodeContentValues>
    private var mWorkPeriodAdapter: PeriodAdapter? = null

    /**
     * Read only in setData, so setRecruitKind must be called before it for the hiding below to
     * apply.
     */
    private var mRecruitKind: String? = null

    fun setRecruitKind(recruitKind: String?) {
        mRecruitKind = recruitKind
    }

    override fun setData(activity: Activity, v: View, data: DetailSetData) {
        mActivity = activity
        mData = data

        initView(v)


        // For these three recruit kinds the section's header, sub-title button and grid are
        // hidden, but the data below still loads.
        if(mRecruitKind == "HONEY_WSC" || mRecruitKind == "SHORT_WSC"
            || mRecruitKind == "WORKTERM_WSC" ) {
            v.findViewById<View>(R.id.top_line)?.visibility = View.GONE
            v.findViewById<ViewGroup>(R.id.sub_title_btn)?.visibility = View.GONE
            mRecyclerView?.visibility = View.GONE
        }


        val respGetDetailData = MenuStore.with(activity).interCode
        this.response = respGetDetailData

        workPeriodData = getWorkPeriodList(response?.workperiod)
        setLayoutManager(activity)
    }

    private fun initView(v: View) {
        val title = v.findViewById<TextView>(R.id.title) // 타이틀
        title.text = mActivity?.resources?.getString(R.string.detail_term_workperiod_setting_title)

        mSelectedCount = v.findViewById(R.id.sel_count)

        mRecyclerView = v.findViewById(R.id.recyclerView)
    }

    private fun setLayoutManager(activity: Activity) {
        mRecyclerView?.let {
            it.layoutManager = GridLayoutManager(activity, 2)
        }

        mWorkPeriodAdapter = PeriodAdapter(workPeriodData).apply {
            mRecyclerView?.let {
                it.adapter = this
            }
        }

    }

    /**
     * Fills the resource string with the current count and the maximum, then renders it as HTML;
     * does nothing while mActivity is null.
     */
    private fun setSelectedNum() {
        mActivity?.let {
            val selectedNum = it.resources.getString(R.string.detail_term_selected_count, mSelectedNum, SELECTED_MAX)
            UIUtil.setHtmlText(mSelectedCount, selectedNum)
        }
    }

    /**
     * Inner class, so it reads and updates the outer selection state directly.
     */
    private inner class PeriodAdapter (var mWorkPeriodData: ArrayList<CodeContentValues>) : RecyclerView.Adapter<PeriodAdapter.PeriodViewHolder>() {
        internal fun setItemChange(item: ArrayList<CodeContentValues>) {
            mWorkPeriodData = item
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeriodViewHolder {
            return PeriodViewHolder(mActivity!!, parent)
        }

        override fun onBindViewHolder(holder: PeriodViewHolder, position: Int) {
            // Skips holders that no longer have an adapter position.
            if (holder.bindingAdapterPosition == -1) {
                return
            }
            if (position >= mWorkPeriodData.size) return

            try {

                val values = mWorkPeriodData[position]
                holder.name.also {
                    // An option with a null or empty name is hidden and cannot be clicked.
                    it.visibility = if(values.firstValue == null || values.firstValue!!.isEmpty()) View.GONE else View.VISIBLE
                    it.text = values.firstValue
                    it.isSelected = values.isCheck
                    it.setTypeface(AppUtils.typeFace(holder.itemView.context), if (values.isCheck) Typeface.BOLD else Typeface.NORMAL)
                }

                //빈 값일 경우 클릭 안시키기
                if(values.firstValue == null || values.firstValue!!.isEmpty()) {
                    // Holders are recycled, so a listener left from an earlier item must be
                    // cleared here.
                    holder.itemView.setOnClickListener(null)
                    return
                }

                holder.itemView.setOnClickListener {
                    values.isCheck = !values.isCheck

                    if (values.isCheck) {
                        // Counts first, then checks the limit. With three already selected, a
                        // fourth click makes 4, which is over 3, so the count goes back to 3, the
                        // check is undone, a toast is shown, and nothing is saved or broadcast.
                        mSelectedNum++
                        if (mSelectedNum > SELECTED_MAX) {
                            mSelectedNum--
                            values.isCheck = false
                            mActivity?.let {
                                AppToast.show(it,
                                    it.resources.getString(R.string.smart_notify_max_option_number, SELECTED_MAX)
                                )
                            }
                            return@setOnClickListener
                        }
                        mSaveWorkPeriodList.add(values)
                    } else {
                        mSelectedNum--
                        mSaveWorkPeriodList.remove(values)
                    }

                    setSelectedNum()
                    holder.name.isSelected = values.isCheck
                    // Hands mData the live selection list itself, not a copy.
                    mData?.setWorkTerm(mSaveWorkPeriodList)
                    // Rebinds every cell so that the bold or normal typeface follows the new check
                    // state.
                    notifyDataSetChanged()
                    mActivity?.let {
                        Intent("kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH").sendBroadcast(it)
                    }
                }
            } catch (e : Throwable) {
                // A failure during binding leaves that cell partly bound without reporting the
                // error.
                return
            }
        }

        override fun getItemCount(): Int {
            return mWorkPeriodData.size
        }

        inner class PeriodViewHolder (context: Context, viewGroup: ViewGroup) :
            RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.detail_term_grid_cell_item_layout, viewGroup, false)) {
            var name: TextView = itemView.findViewById(R.id.work_period_name)

        }

    }

    /**
     * Turns the raw response into grid items and skips entries that are not Inter. As a side
     * effect, it appends each matched item to mSaveWorkPeriodList, so callers clear that list
     * first. A code listed twice in workTerm adds the item twice.
     */
    private fun getWorkPeriodList(list: List<Any?>?) : ArrayList<CodeContentValues> {
        val mTmpWorkPeriod = ArrayList<CodeContentValues>()
        if (!list.isNullOrEmpty()) {
            for (obj in list) {
                if (obj is ResponseJobInterCode.Inter) {
                    val values = CodeContentValues()
                    values.firstValue = obj.nm
                    values.firstValueCode = obj.cd
                    values.isCheck = false

                    mData?.let {
                        for (i in 0 until it.workTerm.size) {

                            if(obj.cd == it.workTerm[i].firstValueCode) {
                                values.isCheck = true
                                mSaveWorkPeriodList.add(values)
                            }
                        }
                    }

                    mTmpWorkPeriod.add(values)
                }
            }
        }
        // The count becomes the number of matches, for example 2 when two stored codes match.
        mSelectedNum = mSaveWorkPeriodList.size
        setSelectedNum()
        return mTmpWorkPeriod
    }

    override fun destoryObj() {

    }

    /**
     * 초기화 작업
     */
    fun initData() {
        // mData's workTerm is emptied before the rebuild, so getWorkPeriodList finds no matches
        // and recounts 0.
        mSelectedNum = 0 // 선택한 수
        setSelectedNum()

        mData?.setWorkTerm(ArrayList())

        if(mSaveWorkPeriodList.size>0) {
            mSaveWorkPeriodList.clear()
        }

        if(response != null) {
            workPeriodData = getWorkPeriodList(response?.workperiod)

            // Creates and attaches an adapter only when none exists yet.
            if (mWorkPeriodAdapter == null) {
                mWorkPeriodAdapter = PeriodAdapter(workPeriodData).apply {
                    mRecyclerView?.let {
                        it.adapter = this
                    }
                }
            }

            mWorkPeriodAdapter?.setItemChange(workPeriodData)

            mWorkPeriodAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 초기화 작업할 때 데이터 set 해주기
     */
    fun setResumeData() {
        // Gives mData a copy of its workTerm before mSaveWorkPeriodList is cleared. A workTerm
        // that is the same list object passed at click time is then not emptied along with it.
        mData?.let { it.setWorkTerm(ArrayList(it.workTerm)) }
        mSaveWorkPeriodList.clear()
        workPeriodData = getWorkPeriodList(response?.workperiod)

        mWorkPeriodAdapter?.setItemChange(workPeriodData)

        mWorkPeriodAdapter?.notifyDataSetChanged()
    }

}
