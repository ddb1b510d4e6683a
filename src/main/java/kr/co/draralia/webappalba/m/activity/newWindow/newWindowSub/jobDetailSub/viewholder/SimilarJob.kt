/*
 * Shows a nested list of jobs similar to the current posting on the job detail screen, fetched by
 * the posting's adid. setData registers a local broadcast receiver, wires the guide popup,
 * attaches an adapter to mItems and then sends an async request with this holder as its receiver;
 * success and fail handle the ResponseSimilarJob result. success shows up to four items plus a
 * "more" row, and tapping that row appends the rest. Scrap flags live in mItems and change either
 * through the scrap-change broadcast or through a scrap toggle's response. destroy unregisters the
 * receiver that setData registered.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.viewholder

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtils
import com.pelnono.android.library.core.utils.UiUtilities

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.ScrapAddDelProc
import kr.co.draralia.webappalba.m.databinding.DetailSimilarJobLayoutBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.response.ResponseScrapDelResult
import kr.co.draralia.webappalba.m.response.ResponseScrapProcResult
import kr.co.draralia.webappalba.m.response.ResponseSimilarJob
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.localRegister
import kr.co.draralia.webappalba.m.utils.postScript
import kr.co.draralia.webappalba.m.utils.unRegister

// 비슷한 일자리
class SimilarJob(context: Context, val binding: DetailSimilarJobLayoutBinding) : RecyclerView.ViewHolder(binding.root) , JobDetailHolderBaseData, View.OnClickListener{
    companion object {
        /**
         * Number of items shown before the "more" row. It is also the index of that row in mItems,
         * which the more-button click relies on when it removes the row.
         */
        const val MORE_BTN_VISIBLE_CNT = 4
    }
    /**
     * Full result list from the last response. The adapter only gets a window of it, and the rest
     * is read back when the more row is tapped.
     */
    private var similarJob : List<ResponseSimilarJob.SimilarJobItemData>? = null
    var similarJobAdapter: SimilarJobAdapter? = null
    /**
     * Size of the last result, or 0 when the result is null. It drives container and spacer
     * visibility and the upper bound of the appended range.
     */
    private var similarJobSize : Int = 0

    var context: Context
    /**
     * The adapter is built on this same list instance, not a copy, so any change here becomes
     * visible after a notify call.
     */
    val mItems: ArrayList<ResponseSimilarJob.SimilarJobKind> = ArrayList()

    init {
        this.context = context
    }

    /**
     * On a scrap-change broadcast, finds the first data row whose adid matches the extra and flips
     * its flag instead of reading a new value from the intent. "Y" becomes "N", and any other
     * value, null included, becomes "Y". Exceptions are swallowed.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "kr.co.draralia.webappalba.m.WEB_SCRAP_CHANGE" -> {
                    try {
                        if (mItems.isNotEmpty()) {
                            val adid = intent.getStringExtra("adid")
                            for (mItem in mItems) {
                                if (mItem.isData()) {
                                    val data = mItem as? ResponseSimilarJob.SimilarJobItemData
                                    if (data?.adid == adid) {    // 조회된 값중에 같은 adid 값을 찾음
                                        data?.scrap = if (data?.scrap == "Y") "N" else "Y"
                                        similarJobAdapter?.notifyDataSetChanged()
                                        break
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    // 리소스 해제
    public fun destroy() {
        // Counterpart of the registration in setData; call it when the holder is done so the
        // receiver stops getting broadcasts.
        unRegister(broadcastReceiver, context)
    }

    override fun setData(data: ResponseJobDetailInfo) {
        try {
            DLog.d("TEST", "${javaClass.simpleName} setData")

            // The filter matches only the one action the receiver handles.
            val intentFilter = IntentFilter()
            intentFilter.addAction("kr.co.draralia.webappalba.m.WEB_SCRAP_CHANGE")
            localRegister(broadcastReceiver, context, intentFilter)

            binding.apply {
                title.setOnClickListener(this@SimilarJob)
                guideClose.setOnClickListener(this@SimilarJob)

                // Styles the guide popup that tapping the title opens.
                AppUtils.setMaterialShapeDrawable(context, 5f, 5f, "#ffffff", "#4d5260", 1f, guideContainer)

                recyclerView.also {
                    it.setFocusable(false)
                    // The adapter is handed mItems itself, so success and the more-button click
                    // only need to edit mItems and notify.
                    similarJobAdapter = SimilarJobAdapter(mItems)
                    it.adapter = similarJobAdapter
                }
            }

            requestSimilarJob(data)

        } catch (e: Exception) {
        }
    }

    private fun requestSimilarJob(data: ResponseJobDetailInfo) {
        // Params start from an empty Bundle, and only adid is set, by field name.
        val httpParams = HttpParams.getInstance(context, Bundle())
        DataUtils.setFieldValue(httpParams, "adid", data.adid)

        send(HttpProvider(HttpHandlers.JobSimilarJobDataLoader::class.java.name, httpParams))
    }

    private fun send(httpProvider: HttpProvider) {
        // Registers this holder as the receiver for the request's result.
        httpProvider.setReceiver(this)
        HttpHandler.getInstance().sendAsyncHttp(httpProvider)
    }

    private fun success(response: Response) {
        if (response is ResponseSimilarJob) {
            // Drops rows from any earlier response so that a repeated response does not add
            // duplicates.
            if (mItems.size > 0) {
                mItems.clear()
            }

            this.similarJob = response.result
            this.similarJobSize = response.result?.size ?: 0

            // Despite its name, this holds VISIBLE when there is at least one result and GONE
            // otherwise.
            val gone = if ((similarJobSize) > 0) View.VISIBLE else View.GONE
            binding.similarJobContainer.visibility = gone
            // Must run after similarJobSize is updated, because the spacer follows that size.
            similarContainerViewState()

            if (gone == View.VISIBLE) {
                // Uses > rather than >=. With 7 results the list gets rows 0 to 3 plus the more
                // row (5 rows). With exactly 4 results, or 3, all of them are shown and no more
                // row is added.
                if ((similarJobSize) > MORE_BTN_VISIBLE_CNT) {
                    for (idx in 0 until MORE_BTN_VISIBLE_CNT) {
                        // Null entries in the result are skipped, so fewer rows than the count may
                        // be added.
                        similarJob?.get(idx)?.let {
                            mItems.add(it)
                        }
                    }

                    mItems.add(ResponseSimilarJob().SimilarJobMoreBtn())
                } else {
                    for (idx in 0 until similarJobSize) {
                        similarJob?.get(idx)?.let {
                            mItems.add(it)
                        }
                    }
                }

                similarJobAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Hides the list only for a failed similar-job request. The spacer then follows the size kept
     * from any earlier response.
     */
    private fun fail(response: Response) {
        if (response is ResponseSimilarJob) {
            binding.similarJobContainer.visibility = View.GONE
            similarContainerViewState()
        }
    }

    private fun similarContainerViewState() {
        // The spacer is shown only when there are zero results, filling the space the hidden list
        // leaves.
        binding.bottomSpace.visibility = if((similarJobSize) == 0) View.VISIBLE else View.GONE
    }

    /**
     * Tapping the title opens the guide popup, and its close button hides it again.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.title-> {
                binding.guideContainer.visibility = View.VISIBLE
            }
            R.id.guide_close-> {
                binding.guideContainer.visibility = View.GONE
            }
        }
    }

    inner class SimilarJobAdapter(private val mData: ArrayList<ResponseSimilarJob.SimilarJobKind>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The view type is a layout resource id, so it is inflated directly. Any type other than
         * the list-item layout is treated as the more row.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(viewType, parent, false)
            if (viewType == R.layout.similarjob_list_item) {
                return ItemHolder(view)
            }
            return MoreBtnHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Skips binding when the holder has no adapter position or the position is past the
            // end of the list.
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                if(position >= mData.size) {
                    return
                }
                if (holder is ItemHolder) {
                    val obj = mData[position]
                    holder.setData(obj as ResponseSimilarJob.SimilarJobItemData, position)
                } else {
                    // Assumes every row that is not an ItemHolder is the more row.
                    val moreHolder = holder as MoreBtnHolder
                    moreHolder.itemView.findViewById<View>(R.id.applicant_more_btn)
                        .setOnClickListener {
                            // Removes the more row at index 4, then appends results 4 to size-1.
                            // With 7 results the 5 rows become 7. mData and mItems are the same
                            // list.
                            mData.removeAt(MORE_BTN_VISIBLE_CNT)
                            for (idx in MORE_BTN_VISIBLE_CNT until similarJobSize) {
                                similarJob?.get(idx)?.let {
                                    mItems.add(it)
                                }
                            }
                            similarJobAdapter?.notifyDataSetChanged()
                        }

                    val moreBackground = moreHolder.itemView.findViewById<View>(R.id.more_top_back)
                    if (moreBackground != null) {
                        AppUtils.setMaterialShapeDrawable(moreBackground.context, 0f, 12f, "#99ffffff", "#00000000", 0f, moreBackground)
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        override fun getItemViewType(position: Int): Int {

            // The row type comes from the item itself: isMore() selects the more-button layout,
            // and every other item uses the job item layout.
            val item = mData[position]
            if (item.isMore()) {
                return R.layout.jobdetail_similar_job_more_btn_item
            }
            return R.layout.similarjob_list_item
        }

        inner class ItemHolder(v: View) : RecyclerView.ViewHolder(v) {

            private val itemContainer: ConstraintLayout = v.findViewById(R.id.item_container)
            private val companyName = v.findViewById<TextView>(R.id.companyName)
            private val regTime = v.findViewById<TextView>(R.id.reg_time)
            private val title = v.findViewById<TextView>(R.id.title)
            private val payView = v.findViewById<TextView>(R.id.pay)
            private val addr = v.findViewById<TextView>(R.id.addr)
            private val workTerm: AppCompatTextView = v.findViewById<AppCompatTextView>(R.id.work_term)
            private val workTime: AppCompatTextView = v.findViewById<AppCompatTextView>(R.id.work_time)
            private val workTimeLine: View = v.findViewById<View>(R.id.work_time_line)
            private val scrapView: AppCompatImageView = v.findViewById<AppCompatImageView>(R.id.scrap)


            /**
             * The position is passed on to the scrap request so that the result can be mapped back
             * to a row.
             */
            fun setData(data: ResponseSimilarJob.SimilarJobItemData, position: Int) {

                title.text = data.title
                addr.text = data.addr
                workTerm.text = data.workweek

                // An empty work time hides both the text and its divider line.
                if (data.worktime.isNotEmpty()) {
                    workTimeLine.visibility = View.VISIBLE
                    workTime.visibility = View.VISIBLE
                    workTime.text = data.worktime
                } else {
                    workTimeLine.visibility = View.GONE
                    workTime.visibility = View.GONE
                    workTime.text = ""
                }

                // 스크랩
                scrapView.setBackgroundResource(if (data.scrap == "Y") R.drawable.scrap_on else R.drawable.scrap_off);
                // Each tap builds a new scrap request from the row's current flag and position.
                // The callback finds the row by the position carried in the response.
                scrapView?.setOnClickListener {

                    val activity = scrapView?.getContext();
                    if (activity is Activity) {
                        val scrapProc = ScrapAddDelProc(activity, data.adid, data.scrap, position)
                        scrapProc?.setScrap()
                        scrapProc?.setScrapAddDelListener(object : ScrapAddDelProc.ScrapDataListener {
                            override fun scrapAddDelSuccess(response: Response) {
                                try {
                                    // A missing position becomes -1, and indexing mItems with it
                                    // throws, which the catch below swallows.
                                    val atPos = response.getExtraData("position") as? Int ?: -1
                                    var newScrapVal = ""
                                    if(response is ResponseScrapProcResult) {
                                        // For an add response, result "1" means the job is now
                                        // scrapped ("Y"). For a delete response, result "1" means
                                        // it was removed ("N"). Any other response type leaves
                                        // newScrapVal empty.
                                        newScrapVal = if (TextUtils.equals((response as ResponseScrapProcResult).result, "1")) {
                                            "Y"
                                        } else {
                                            "N"
                                        }
                                    } else if(response is ResponseScrapDelResult) {
                                        newScrapVal = if (!TextUtils.equals((response as ResponseScrapDelResult).result, "1")) {
                                            "Y"
                                        } else {
                                            "N"
                                        }
                                    }

                                    // Only data rows are updated, and only that row is redrawn.
                                    if(mItems[atPos].isData()) {
                                        (mItems[atPos] as? ResponseSimilarJob.SimilarJobItemData)?.let {
                                            it.scrap = newScrapVal
                                        }
                                        similarJobAdapter?.notifyItemChanged(atPos)
                                    }

                                } catch (e: Exception) {
                                }
                            }

                            override fun scrapAddDelFail(response: Response) {

                            }
                        })
                    }
                }

                val colorStr = AppUtils.payCodeColor(data.paycd)
                var payHtmlString: String
                // A pay of "0" shows a fixed trainee label. Otherwise the pay-code name is
                // coloured by its code and followed by the amount markup from AppUtils.getPay.
                if (data.pay == "0") {
                    payHtmlString = "교육생/연수생 0원"
                } else {
                    payHtmlString = "<font color=" + colorStr + ">" + (data.paycdnm
                        ?: "") + "</font>" +
                            AppUtils.getPay(data.pay, "\"#4c515b\"");
                }

                UiUtilities.setHtmlText(payView, payHtmlString);

                var mobileorder = data.mobileorder
                // The time text is trimmed of leading and trailing characters at or below a space,
                // and it is set only when non-empty.
                if (!TextUtils.isEmpty(mobileorder)) {
                    val text = mobileorder?.trim { it <= ' ' }
                    regTime.text = text
                }

                companyName.text = data.comnm

                companyName.letterSpacing = (-0.03).toFloat()
                regTime.letterSpacing = (-0.03).toFloat()
                title.letterSpacing = (-0.03).toFloat()

                // Tapping a row opens that posting's detail page in a new window, using the outer
                // holder's context, which must be an Activity.
                itemContainer?.setOnClickListener {
                    val activity = this@SimilarJob.context;
                    if (activity is Activity) {
                        postScript(activity, "",
                            "https://m.jobsite.example/job/JobDetail.asp?adid=" + data.adid
                                    + "&recomyn=Y&listmenucd=SIMILARVIEW", "NEW_WINDOW")
                    }
                }
            }
        }

        inner class MoreBtnHolder(v: View) : RecyclerView.ViewHolder(v) {
            val more_btn = itemView.findViewById<LinearLayout>(R.id.applicant_more_btn)
        }
    }
}
