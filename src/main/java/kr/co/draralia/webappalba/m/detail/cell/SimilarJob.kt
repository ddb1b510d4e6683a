/*
 * Shows a job detail cell listing similar jobs for the current ad, loaded over HTTP. setData
 * registers a local broadcast receiver, builds an adapter over the shared items list and starts a
 * request with this holder as its callback. That request ends in success or fail. success fills
 * items with at most four results plus a more button, and showMoreJobs later swaps that button for
 * the remaining results. The receiver and the scrap callbacks edit the same items list and redraw
 * a single row, and unregisterReceiver releases the registration that setData makes.
 */
package kr.co.draralia.webappalba.m.detail.cell

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil
import com.pelnono.android.library.core.utils.UIUtil

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.ScrapAddDelProc
import kr.co.draralia.webappalba.m.databinding.DetailSimilarJobCellLayoutBinding
import kr.co.draralia.webappalba.m.databinding.DetailTagItemLayoutBinding
import kr.co.draralia.webappalba.m.databinding.ForeignLanguageTagItemLayoutBinding
import kr.co.draralia.webappalba.m.databinding.JobdetailSimilarJobMoreBtnItemBinding
import kr.co.draralia.webappalba.m.databinding.SimilarjobListItemBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseCurationData
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.response.ResponseScrapDelResult
import kr.co.draralia.webappalba.m.response.ResponseScrapProcResult
import kr.co.draralia.webappalba.m.response.SimilarJobKind
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.registerLocalReceiver
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity
import kr.co.draralia.webappalba.m.utils.setTextColorHex
import kr.co.draralia.webappalba.m.utils.unregisterLocalReceiver

/**
 * The holder is handed to HttpProvider.setCallback in sendRequest, and it also handles clicks on
 * the title and the tag layout to show or hide the info guide.
 */
class SimilarJob(
    context: Context,
    binding: DetailSimilarJobCellLayoutBinding
) : RecyclerView.ViewHolder(binding.root), JobDetailHolderBaseData, View.OnClickListener {

    companion object {
        /**
         * Short alias for View.GONE, used by the visibility assignments and the comparison in
         * success.
         */
        private const val GONE = View.GONE
    }

    /**
     * A new adapter is created on every setData. It stays null until then, so the safe calls in
     * success, showMoreJobs and the receiver do nothing before the first setData.
     */
    private var adapter: SimilarJobAdapter? = null
    /**
     * Holds the full number of results, not the number of rows shown. success writes it, and
     * updateEmptyView and showMoreJobs read it.
     */
    private var dataCount = 0
    private val binding : DetailSimilarJobCellLayoutBinding
    val context : Context = context

    /**
     * The full result list is kept so that showMoreJobs can append results beyond the fourth after
     * success has shown only the first four.
     */
    private var resultList: ArrayList<ResponseCurationData.SimilarJobItemData>? = null

    /**
     * This is the same list instance that setData passes to SimilarJobAdapter, so every change
     * made here is what the RecyclerView draws. It holds data rows and at most one more button.
     */
    private val items = arrayListOf<SimilarJobKind>()

    init {
        this.binding = binding
    }

    /**
     * Only a curation response is handled. dataCount keeps its last value, so the empty view
     * follows that value; before any success it is 0 and the empty view shows.
     */
    private fun fail(kind: Response?) {
        if (kind is ResponseCurationData) {
            binding.bottomLayout.visibility = GONE
            updateEmptyView()
        }
    }

    /**
     * Any exception is swallowed, so a failure partway through leaves the cell only partly set up
     * and may skip the request.
     */
    override fun setData(kind: ResponseJobDetailInfo) {
        try {
            DLog.debug("TEST", "${SimilarJob::class.java.simpleName} setData")
            val scrapFilter = IntentFilter(
                "kr.co.draralia.webappalba.m.WEB_SCRAP_CHANGE"
            )
            // This registration is released only through unregisterReceiver. The registration of
            // an earlier setData is dropped first, so each broadcast toggles the scrap once.
            scrapChangeReceiver.unregisterLocalReceiver(context)
            scrapChangeReceiver.registerLocalReceiver(context, scrapFilter)

            binding.titleText.setOnClickListener(this)
            binding.tagLayout.setOnClickListener(this)

            AppUtils.setPairedCornerBackground(
                5f, 5f,
                "#ffffff",
                "#4d5260",
                1f,
                binding.infoLayout
            )

            // With no item animator, notifyItemChanged redraws a row without the default change
            // animation.
            binding.recyclerView.itemAnimator = null
            // Any earlier adapter is replaced, but the new one still wraps the same items list, so
            // the rows already in it carry over.
            adapter = SimilarJobAdapter(items)
            binding.recyclerView.adapter = adapter
            loadSimilarJobs(kind)

        } catch (_: Throwable) {
        }
    }

    private fun loadSimilarJobs(kind: ResponseJobDetailInfo) {
        val param = Bundle()
        val httpParams = HttpParams.getInstance(context, param)
        // The ad id is written into the params object's adid field and becomes the request
        // parameter for the similar-job lookup.
        DataUtil.setPublicFieldValue(httpParams, "adid", kind.adid)

        // The handler is named by its class name string and is resolved by the HTTP library.
        sendRequest(HttpProvider(HttpHandlers.JobSimilarJobDataLoader::class.java.name, httpParams))
    }

    /**
     * The callback is set before start so that the response reaches this holder.
     */
    private fun sendRequest(aProvider: HttpProvider) {
        aProvider.setCallback(this)
        HttpHandler.getInstance().start(aProvider)
    }

    /**
     * Example: 7 results give rows 0 to 3 plus a more button at index 4 (5 rows in all). 3 results
     * give 3 rows and no button. 0 results hide the bottom layout and skip the notify.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun success(response: Response?) {
        if (response is ResponseCurationData) {
            // The list is cleared first so that a repeated response replaces the rows instead of
            // appending to them.
            if (items.size > 0) {
                items.clear()
            }

            resultList = response.result
            dataCount = resultList?.size ?: 0
            val visibility = if (dataCount == 0) GONE else View.VISIBLE
            binding.bottomLayout.visibility = visibility
            updateEmptyView()
            if (visibility == View.VISIBLE) {
                // Only the first four results are shown until the more button is pressed
                if (dataCount > 4) {
                    for (i in 0 until 4) {
                        resultList?.let { items.add(it[i]) }
                    }
                    items.add(ResponseCurationData().SimilarJobMoreBtn())
                } else {
                    for (i in 0 until dataCount) {
                        resultList?.let { items.add(it[i]) }
                    }
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    inner class SimilarJobAdapter(mData: ArrayList<SimilarJobKind>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val data: ArrayList<SimilarJobKind>

        init {
            data = mData
        }

        /**
         * The layout id doubles as the view type, so onCreateViewHolder inflates it directly.
         * Every entry not flagged isMore is treated as a data row.
         */
        override fun getItemViewType(position: Int): Int {
            return if (data[position].isMore) {
                R.layout.jobdetail_similar_job_more_btn_item
            } else {
                R.layout.similarjob_list_item
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Stale holders and positions beyond the current list are skipped, since the list can
            // shrink or grow between notify and bind.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION
                || position >= data.size) return

            if (holder is DataHolder) {
                val item = data[position]
                // This relies on every non-more entry being a SimilarJobItemData. The cast sits
                // outside any try block.
                holder.setData(item as ResponseCurationData.SimilarJobItemData, position)
            } else if (holder is MoreBtnHolder) {
                holder.binding.let { binding ->
                    binding.linearLayout.setOnClickListener { showMoreJobs() }
                    AppUtils.setPairedCornerBackground(
                        0f, 12f,
                        "#99ffffff",
                        "#00000000",
                        0f,
                        binding.divider
                    )
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Any view type other than the list item layout gets the more button holder.
            return if (viewType == R.layout.similarjob_list_item) {
                val binding = parent.context.inflateBinding<SimilarjobListItemBinding>(viewType, parent)
                DataHolder(binding)
            } else {
                val binding =
                    parent.context.inflateBinding<JobdetailSimilarJobMoreBtnItemBinding>(viewType, parent)
                MoreBtnHolder(binding)
            }
        }

        // Replaces the more button with the remaining results
        @SuppressLint("NotifyDataSetChanged")
        private fun showMoreJobs() {
            data.removeAt(4)
            for (i in 4 until dataCount) {
                resultList?.let { items.add(it[i]) }
            }
            adapter?.notifyDataSetChanged()
        }

        private fun addTags(containerView: LinearLayout, tagList: ArrayList<String>, adid:String) {
            // Recycled rows still hold the previous job's chips, so they are removed before the
            // new chips are added.
            if (containerView.childCount > 0) {
                containerView.removeViews(0, containerView.childCount)
            }

            // A tap on the chip container opens the same detail page as the card.
            containerView.setOnClickListener {
                openDetail(adid)
            }

            tagList.forEachIndexed { idx, tag ->
                val binding = context.inflateBinding<DetailTagItemLayoutBinding>(R.layout.detail_tag_item_layout, containerView)

                // The first chip loses its start margin so the row lines up with the container
                // edge.
                if (idx == 0) {
                    val layoutParams = binding.textView1.layoutParams as? LinearLayout.LayoutParams
                    layoutParams?.marginStart = 0
                    binding.textView1.layoutParams = layoutParams
                }

                val textView = binding.textView1
                textView.text = tag
                // A container with the foreigner_check id gets its own text and background
                // colours, and every other container gets the default palette.
                textView.setTextColorHex(if(containerView.id == R.id.foreigner_check)"#45688f"  else "#595e69" )

                AppUtils.setPairedCornerBackground(
                    4f, 4f,
                    if(containerView.id == R.id.foreigner_check)"#f2f6fc"  else "#f7f8fa",
                    "#00000000",
                    0f,
                    textView
                )

                containerView.addView(binding.root)
            }
        }

        /**
         * Nothing happens when the context is not an Activity.
         */
        private fun openDetail(adid:String) {
            val activity = context as? Activity
            if (activity != null) {
                val script =
                    "https://m.jobsite.example/job/JobDetail.asp?adid=${adid}&recomyn=Y&listmenucd=SIMILARVIEW"
                activity.runScriptOnActivity(
                    nm = "",
                    nl = script,
                    at = "NEW_WINDOW"
                )
            }
        }

        // Define the ViewHolder class for adapter positions 4
        inner class MoreBtnHolder(binding: JobdetailSimilarJobMoreBtnItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Exposed so that onBindViewHolder can reach the button's views.
             */
            val binding: JobdetailSimilarJobMoreBtnItemBinding

            init {
                this.binding = binding
            }
        }

        // Define the ViewHolder class for other adapter positions
        inner class DataHolder internal constructor(binding: SimilarjobListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
        {
            private val binding: SimilarjobListItemBinding
            init {
                this.binding = binding
            }
            /**
             * position is captured by the scrap click handler and passed to ScrapAddDelProc, and
             * it returns in the result's extra data to locate the row.
             */
            fun setData(data: ResponseCurationData.SimilarJobItemData, position: Int) {
                try {
                    data.let { item ->
                        binding.title.text = UIUtil.stripHtml(item.title)
                        binding.infoText.text = item.addr

                        // The lower layout shows when either workweek or worktime is present. The
                        // divider at 285 shows only when both are present.
                        val showAction = item.workweek.isNotEmpty() || item.worktime.isNotEmpty()
                        binding.lowerLayout.visibility = if (showAction) View.VISIBLE else View.GONE
                        binding.detailText.text = item.workweek

                        val showDivider = item.workweek.isNotEmpty() && item.worktime.isNotEmpty()
                        binding.listline.visibility = if (showDivider) View.VISIBLE else View.GONE

                        if (item.worktime.isNotEmpty()){
                            binding.extraText.visibility = View.VISIBLE
                            binding.extraText.text = item.worktime
                        } else {
                            binding.extraText.visibility = View.GONE
                        }

                        // Visibility accepts "Y" in any case, but the icon state at 297 needs an
                        // exact "Y".
                        binding.iconImage.visibility = if (item.scrapVisible.equals("Y", true)) View.VISIBLE else View.GONE
                        if (binding.iconImage.visibility == View.VISIBLE) {
                            binding.iconImage.setBackgroundResource(if (item.scrap == "Y") R.drawable.zz_cell_btn_favorite_on else R.drawable.zz_cell_btn_favorite)
                            binding.iconImage.setOnClickListener { view ->
                                val activity = view.context as? Activity
                                if (activity != null) {
                                    ScrapAddDelProc(activity, item.adid, item.scrap, position).run {
                                        toggleScrap()
                                        setScrapDataListener(object :
                                            ScrapAddDelProc.ScrapDataListener {
                                            override fun onScrapSuccess(result: Response) {
                                                try {
                                                    val scrap: String
                                                    // A missing or non-Int position becomes NO_POSITION.
                                                    // items[-1] then throws, the catch swallows it, and
                                                    // no row changes.
                                                    val position = when (val it = result.getExtraData("position")) {
                                                        is Int -> it
                                                        else -> RecyclerView.NO_POSITION
                                                    }

                                                    when (result) {
                                                        is ResponseScrapProcResult -> {
                                                            // A result of "1" from an add means the job is now
                                                            // scrapped. A result of "1" from a delete means it
                                                            // is now unscrapped, so any other delete result
                                                            // keeps it as "Y".
                                                            scrap = if (TextUtils.equals(result.result, "1")) {
                                                                "Y"
                                                            } else {
                                                                "N"
                                                            }
                                                        }
                                                        is ResponseScrapDelResult -> {
                                                            scrap = if (!TextUtils.equals(result.result, "1")) {
                                                                "Y"
                                                            } else {
                                                                "N"
                                                            }
                                                        }
                                                        else -> {
                                                            // An unknown response type stores an empty value,
                                                            // which binds as the not-scrapped icon because it is
                                                            // not "Y".
                                                            scrap = ""
                                                        }
                                                    }

                                                    // Only data rows are updated. The notify rebinds
                                                    // that row, so the icon reflects the new scrap
                                                    // value.
                                                    if (items[position].isData) {
                                                        (items[position] as? ResponseCurationData.SimilarJobItemData)?.scrap =
                                                            scrap
                                                        adapter?.notifyItemChanged(position)
                                                    }
                                                } catch (e: Exception) {
                                                }
                                            }

                                            override fun onScrapFail(result: Response) {
                                            }
                                        })
                                    }
                                }
                            }

                        }

                        val pay = AppUtils.getPayCodeColorHex(item.paycd)

                        // A pay of "0" shows a fixed label. Any other pay shows the pay code name
                        // in its code colour, followed by the formatted pay amount.
                        val payText = if(item.pay == "0")  "\uad50\uc721\uc0dd/\uc5f0\uc218\uc0dd 0\uc6d0"
                        else "<font color=$pay>${item.paycdnm}</font>${
                            AppUtils.formatPayHtml(
                                item.pay,
                                "\"#4c515b\""
                            )
                        }"
                        UIUtil.setHtmlText(binding.bottomText, payText)
                        // The text is reset to empty when there is no value, so a recycled row
                        // does not keep the previous job's order text.
                        if (!TextUtils.isEmpty(item.mobileorder)) {
                            binding.bottomSubText.text = item.mobileorder.trim()
                        } else {
                            binding.bottomSubText.text = ""
                        }
                        binding.headerText.text = UIUtil.stripHtml(item.workcomnm)

                        binding.headerText.letterSpacing = -.03f
                        binding.bottomSubText.letterSpacing = -.03f
                        binding.title.letterSpacing = -.03f

                        // 클릭 이벤트 설정
                        binding.cardLayout.setOnClickListener { openDetail(item.adid) }

                        // Tags are built only when the list is non-empty, and the scroll area is
                        // hidden otherwise.
                        binding.upperScroll.visibility = if (item.tagnm.isEmpty()) View.GONE else View.VISIBLE
                        if (binding.upperScroll.visibility == View.VISIBLE)
                            addTags(binding.upperScrollContent, item.tagnm, item.adid)
                    }
                } catch (e: Throwable) {
                    DLog.debug("TEST", "it.message : ${e.message}")
                }
            }
        }

        /**
         * Each row shows a language name and level, and a tap on the row opens the detail page for
         * adid.
         */
        inner class ForeignLanaguageAdapter : RecyclerView.Adapter<ForeignLanaguageAdapter.ViewHolder>(){
            private lateinit var data: ArrayList<ResponseCurationData.SimilarJobItemData.ForeignerLanguageAbility>
            private lateinit var adid: String

            inner class ViewHolder internal constructor(binding: ForeignLanguageTagItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
                val binding: ForeignLanguageTagItemLayoutBinding

                init {
                    this.binding = binding
                }
            }

            override fun getItemCount(): Int {
                return data.size
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION && position < data.size) {
                    try{
                        holder.itemView.setOnClickListener {
                            openDetail(adid)
                        }
                        holder.binding.closeText.text = data[position].name
                        holder.binding.tagText.text = data[position].level
                    }catch (t: Throwable) {
                    }
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val binding =
                    parent.context.inflateBinding<ForeignLanguageTagItemLayoutBinding>(R.layout.foreign_language_tag_item_layout, parent)

                return ViewHolder(binding)
            }
        }
    }



    /**
     * rootLayout acts as the empty view: it is visible only when dataCount is 0.
     */
    private fun updateEmptyView() {
        binding.rootLayout.visibility = if (dataCount == 0) View.VISIBLE else View.GONE
    }

    // Toggles the scrap state of the item whose adid was changed from a web page
    private val scrapChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action){
                "kr.co.draralia.webappalba.m.WEB_SCRAP_CHANGE" -> {
                    try {
                        if (items.isNotEmpty()) {
                            val adid = intent.getStringExtra("adid")
                            // Only the first data row with a matching adid is toggled and redrawn,
                            // because the loop breaks after it.
                            for (idx in 0 until items.size) {
                                val item = items[idx]
                                if (item.isData) {
                                    val data = item as? ResponseCurationData.SimilarJobItemData
                                    if (data?.adid == adid) {
                                        if (data != null) {
                                            data.scrap = if (data.scrap == "Y") "N" else "Y"
                                        }
                                        adapter?.notifyItemChanged(idx)
                                        break
                                    }
                                }
                            }
                        }
                    } catch (_: Throwable) {
                    }
                }
            }
        }
    }

    /**
     * Releases the registration made in setData. Until this is called, the receiver keeps its
     * reference to this holder's items.
     */
    fun unregisterReceiver() {
        scrapChangeReceiver.unregisterLocalReceiver(context)
    }

    override fun onClick(v: View?) {
        // Only views with the title or tag_layout ids change guide visibility. Other clicks are
        // ignored.
        when(v?.id){
            // The title click shows the info guide and the tag layout click hides it again.
            R.id.title -> {
                binding.infoLayout.visibility = View.VISIBLE
            }
            R.id.tag_layout -> {
                binding.infoLayout.visibility = View.GONE
            }
        }
    }
}
