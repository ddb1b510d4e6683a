/*
 * Lists jobs in a RecyclerView whose first item is a header with counts and a sort-option dialog,
 * and whose other items are job rows that can expand to show overlapping jobs. onBindViewHolder
 * reads the layout manager's orientation and passes each item to MapListSectionHolder or
 * MapListViewHolder, and both size their views differently for vertical and horizontal lists.
 * Picking a dialog option stores selectedIndex and selectedCode on the adapter and restarts paging
 * on the payload object, which updatePayload must set first. A local broadcast flips the scrap
 * flag of the row at currentPosition and redraws that row.
 */
package kr.co.draralia.webappalba.m.map.albamap.adapter

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.UIUtil
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.MapJobListItemBinding
import kr.co.draralia.webappalba.m.databinding.MapSectionItemLayoutBinding
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapJobList
import kr.co.draralia.webappalba.m.map.direction.childobj.RouteJobListFragment
import kr.co.draralia.webappalba.m.response.ResponseMarkJobListDataLoader
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.GpsHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.registerLocalReceiver
import kr.co.draralia.webappalba.m.utils.unregisterLocalReceiver

/**
 * Adapter for the map job list. Position 0 is always bound as the section header and every other
 * position as a job row. It registers a local scrap-change receiver once, when the adapter is
 * constructed; its owner calls removeReceiver when the list is done with.
 */
class MapListAdapter(
    private val context: Context,
    private val joblistItems: ArrayList<MapListItemBaseData>,
    private val recyclerView: RecyclerView?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Supplies the option titles shown in the sort dialog; entries line up by index with
     * splitterColors.
     */
    private val darkTextColors: Array<String> by lazy {
        context.resources.getStringArray(R.array.map_list_order_titles)
    }

    /**
     * Supplies the option codes matched against selectedCode; it must have at least as many
     * entries as darkTextColors, since the dialog reads both arrays with the same index.
     */
    private val splitterColors: Array<String> by lazy {
        context.resources.getStringArray(R.array.map_list_order_codes)
    }

    /**
     * Position of the last pick within the dialog's own list. It is used as the checked item only
     * while selectedCode is still empty.
     */
    private var selectedIndex = 0
    /**
     * Code of the last picked option, copied from splitterColors. Once it is set, the dialog finds
     * its checked row by this code and no longer uses selectedIndex.
     */
    var selectedCode = ""
    /**
     * Kept on the adapter so that onOptionSelected can dismiss the dialog that
     * showSingleChoiceDialog opened.
     */
    private var optionDialog: AlertDialog? = null
    /**
     * Owner object set through updatePayload. The refresh and overlap handlers test it for
     * MapJobList or RouteJobListFragment and do nothing for any other type or for null.
     */
    var payload: Any? = null
        private set
    /**
     * Created lazily by the first vertical bind and then kept for the adapter's lifetime.
     */
    private var smoothScroller: RecyclerView.SmoothScroller? = null
    /**
     * The scrap receiver toggles the item at this index, the row last opened from the list.
     */
    var currentPosition = 0
    /**
     * Computed once, at construction, as 35% of the screen width in pixels; a 1080 px wide screen
     * gives 1080 * 35 / 100 = 378.
     */
    private var itemWidth = context.resources.displayMetrics.widthPixels * 35 / 100
    /**
     * Each scrap-change broadcast toggles the scrap flag between "Y" and "N": a row at "Y" becomes
     * "N", and any other value becomes "Y".
     */
    private val scrapChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "kr.co.draralia.webappalba.m.WEB_SCRAP_CHANGE" -> {
                    try {
                        // Only rows flagged isItem are touched. An exception, such as
                        // currentPosition past the end of the list, is caught and leaves the list
                        // unchanged.
                        if (joblistItems.isNotEmpty() && joblistItems[currentPosition].isItem) {
                            val item = joblistItems[currentPosition] as? ResponseMarkJobListDataLoader.JobListData
                            item?.run {
                                item.scrap = if (item.scrap == "Y") "N" else "Y"
                                notifyItemChanged(currentPosition)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * The receiver goes live as soon as the adapter exists. It stays registered until
     * removeReceiver is called.
     */
    init {
        scrapChangeReceiver.registerLocalReceiver(context, IntentFilter("kr.co.draralia.webappalba.m.WEB_SCRAP_CHANGE"))
    }

    fun removeReceiver() {
        scrapChangeReceiver.unregisterLocalReceiver(context)
    }

    /**
     * Must be called before the sort dialog or the overlap toggles can reach the owning list;
     * until then payload is null and those actions do nothing.
     */
    fun updatePayload(any: Any) {
        payload = any
    }

    override fun getItemCount(): Int = joblistItems.size

    // The view type is the layout id inflated for the item
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            R.layout.map_section_item_layout
        } else {
            R.layout.map_job_list_item
        }
    }

    /**
     * Skips holders that are no longer attached to a position, and positions beyond the current
     * data, so that a stale bind reads nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION
            || position >= joblistItems.size
        ) return

        // The orientation is null when recyclerView is null or its layout manager is not a
        // LinearLayoutManager. In that case neither holder binds anything.
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        val orientation = layoutManager?.orientation

        // Built only once, on the first vertical bind. SNAP_TO_START lines a target row up with
        // the top of the list.
        if (orientation == RecyclerView.VERTICAL && smoothScroller == null) {
            smoothScroller = object : LinearSmoothScroller(context) {
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
        }

        if (joblistItems.isNotEmpty()) {
            val item = joblistItems[position]

            // The holder type depends on position (see getItemViewType), while this branch depends
            // on isSection, so item 0 must be the only section. If the two disagree, the safe
            // casts give null and the row stays unbound.
            if (item.isSection) {
                val sectionHolder = holder as? MapListSectionHolder

                val sectionData = item as? MapListSection

                if (sectionData != null && orientation != null && sectionHolder != null) {
                    sectionHolder.bind(sectionData, orientation)
                }
            } else {
                val baseData = item as? ResponseMarkJobListDataLoader.JobListData
                val viewHolder = holder as? MapListViewHolder

                if (baseData != null && orientation != null && viewHolder != null) {
                    viewHolder.bind(baseData, orientation, position)
                }
            }
        }
    }

    /**
     * viewType is the layout id from getItemViewType, and each inflated binding is cast to that
     * layout's binding class. Any id other than the section layout produces a job row holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.map_section_item_layout) {
            MapListSectionHolder(
                parent.context.inflateBinding(
                    viewType,
                    parent
                ) as MapSectionItemLayoutBinding
            )
        } else {
            MapListViewHolder(
                parent.context.inflateBinding(
                    viewType,
                    parent
                ) as MapJobListItemBinding
            )
        }
    }

    inner class MapListSectionHolder(private val binding: MapSectionItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Vertically the footer is shown and the params get full width. Horizontally the width is
         * set to 0 and the footer is hidden.
         */
        fun bind(sectionData: MapListSection, orientation: Int) {
            val layoutParams = binding.footerLayout.layoutParams as? FrameLayout.LayoutParams

            if (layoutParams != null) {
                layoutParams.width =
                    if (orientation == LinearLayoutManager.VERTICAL) ViewGroup.LayoutParams.MATCH_PARENT else 0
                itemView.layoutParams = layoutParams
                binding.footerLayout.isVisible =
                    orientation == LinearLayoutManager.VERTICAL
            }

            // The counts are parsed as HTML, so the strings may carry markup.
            binding.valueText1.text = UIUtil.fromHtml(sectionData.todayCount)
            binding.valueText4.text = UIUtil.fromHtml(sectionData.totalCount)
            binding.listTypeContainer.run {
                AppUtils.setPairedCornerBackground(16f, 16f, "#ffffff", "#e5e8ec", 1f, this)
            }
            binding.listTypeContainer.setOnClickListener { view ->
                showSingleChoiceDialog(this@MapListAdapter, binding, this, view)
            }
        }

        /**
         * Builds parallel title and code lists for the dialog. Each dialog index is a position in
         * these lists, not in the resource arrays.
         */
        private fun showSingleChoiceDialog(
            adapter: MapListAdapter,
            binding: MapSectionItemLayoutBinding,
            holder: MapListSectionHolder,
            view: View
        ) {
            val textList = mutableListOf<CharSequence>()
            val colorList = mutableListOf<CharSequence>()
            val dialogBuilder = AlertDialog.Builder(adapter.context)

            if (PermissionHelper2.hasAllPermissions(
                    adapter.context, PermissionHelper.LOCATION_PERMISSIONS
                ) && GpsHelper.isLocationEnabled(adapter.context)
            ) {
                // With location permission and location services both on, every resource entry is
                // offered.
                adapter.darkTextColors.indices.forEach { index ->
                    textList.add(adapter.darkTextColors[index])
                    colorList.add(adapter.splitterColors[index])
                }
            } else {
                // Without location access the option at index 1 is left out
                adapter.darkTextColors.indices.forEach { index ->
                    if (index != 1) {
                        textList.add(adapter.darkTextColors[index])
                        colorList.add(adapter.splitterColors[index])
                    }
                }
            }

            val optionTitles = textList.toTypedArray()
            val optionColors = colorList.toTypedArray()

            // Pre-checks the option whose code matches selectedCode, or selectedIndex before any pick.
            val checkedIndex = if (adapter.selectedCode.isEmpty()) adapter.selectedIndex
            else optionColors.indexOfFirst { it.toString() == adapter.selectedCode }
            dialogBuilder.setSingleChoiceItems(optionTitles, checkedIndex) { di, i ->
                onOptionSelected(adapter, binding, optionTitles, optionColors, holder, di, i)
            }

            // The dialog is stored on the adapter so that the option callback can dismiss it.
            adapter.optionDialog = dialogBuilder.create()
            adapter.optionDialog?.show()
        }

        private fun onOptionSelected(
            adapter: MapListAdapter,
            binding: MapSectionItemLayoutBinding,
            optionTitles: Array<CharSequence>,
            optionColors: Array<CharSequence>,
            holder: MapListSectionHolder,
            di: DialogInterface,
            i: Int
        ) {
            // Updates the adapter's selection state and the header subtitle first, then restarts
            // the list load, and dismisses the dialog last.
            adapter.selectedIndex = i
            binding.subtitleText.text = optionTitles[i]
            // The code arrays hold Strings from a string-array resource, which is why this cast
            // succeeds.
            adapter.selectedCode = optionColors[i] as String
            holder.refreshJobList()
            adapter.optionDialog?.dismiss()
        }

        /**
         * Restarts loading from the first page. A MapJobList payload resets paging and requests
         * jobs with a delay; any other payload is tried as RouteJobListFragment, which resets
         * paging and loads more. A null payload skips both.
         */
        private fun refreshJobList() {
            payload?.run {
                if (payload is MapJobList) {
                    val mapJobList = payload as? MapJobList

                    mapJobList?.resetPaging()
                    mapJobList?.requestJobsDelayed()

                } else {
                    val routeJobListFragment = payload as? RouteJobListFragment

                    routeJobListFragment?.resetPaging()
                    routeJobListFragment?.loadMore()
                }
            }
        }
    }

    inner class MapListViewHolder(private val binding: MapJobListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Exposes the row's binding to code outside the holder.
         */
        fun getBinding() = binding
        /**
         * Collapses the overlap list. It empties the item's overlap data, drops its listener and
         * refreshes the inner list, then clears both visibility flags and rebinds the row, so
         * bindItemViews takes its collapsed branch.
         */
        private fun removeOverlapJobs(
            binding: MapJobListItemBinding,
            baseData: ResponseMarkJobListDataLoader.JobListData,
            position: Int
        ) {
            if (!baseData.mItems.isNullOrEmpty()) {
                baseData.mItems?.clear()
                baseData.overLapListener = null
                binding.tagList.adapter?.notifyDataSetChanged()
            }

            baseData.overlapJobListVisible = false
            baseData.overlapMoreBtnVisible = false

            this@MapListAdapter.notifyItemChanged(position)
        }

        /**
         * The corner radius is 0 while the overlap list is open and 12 when it is closed. Items
         * whose productoption contains "bg" in any letter case get a second background, which
         * replaces the first.
         */
        private fun updateOverlapBackground(
            baseData: ResponseMarkJobListDataLoader.JobListData,
            isOverlapState: Boolean
        ) {
            val radii = if (isOverlapState) 0f else 12f
            binding.overlapJobContainer.run {
                AppUtils.setPairedCornerBackground(0f, radii, "#ffffff", "#00000000", 0f, this)
            }
            if (baseData.productoption?.any { "bg".equals(it, ignoreCase = true) } == true) {
                val radius = if (isOverlapState) 0f else 12f
                binding.overlapJobContainer.run {
                    AppUtils.setPairedCornerBackground(
                        0f,
                        radius,
                        "#fffee0",
                        "#00000000",
                        0f,
                        this
                    )
                }
            }
        }

        /**
         * Acts only when the captured position still falls inside the list.
         */
        private fun onOverlapExpandClick(
            baseData: ResponseMarkJobListDataLoader.JobListData,
            position: Int,
            adapter: MapListAdapter,
            orientation: Int,
            holder: MapListViewHolder,
            binding: MapJobListItemBinding,
            it: View?
        ) {
            DLog.d("TEST", "data.overlapJobClose : ${baseData.overlapJobListVisible}")
            // In a vertical list this toggles: an open overlap list collapses, and a closed one is
            // flagged open. Overlap jobs are loaded only when the payload is a MapJobList with
            // marker info and the item has no listener yet. In a horizontal list it asks
            // MapJobList to switch to the vertical UI at this row.
            if (position < adapter.joblistItems.size) {
                if (orientation == LinearLayoutManager.VERTICAL) {
                    if (baseData.overlapJobListVisible) {
                        holder.removeOverlapJobs(binding, baseData, position)
                        return
                    }
                    // The flag is set before loading starts. If the payload is not a MapJobList,
                    // the row is marked open with no MapOverLapJob attached.
                    baseData.overlapJobListVisible = true
                    if (adapter.payload is MapJobList) {
                        val markerInfo = (adapter.payload as? MapJobList)?.getMarkerInfo()
                        if (markerInfo != null && baseData.overLapListener == null) {
                            baseData.overLapListener =
                                MapOverLapJob(
                                    adapter.context,
                                    binding,
                                    baseData,
                                    adapter,
                                    position,
                                    markerInfo
                                )
                            (baseData.overLapListener as? MapOverLapJob)?.loadOverlapJobs()
                        }
                    }
                } else {
                    if (adapter.payload is MapJobList) {
                        (adapter.payload as? MapJobList)?.setVerticalUI(position)
                    }
                }
            }
        }

        /**
         * Collapses the row only while its captured position is still within the list.
         */
        private fun onOverlapCollapseClick(
            position: Int,
            adapter: MapListAdapter,
            holder: MapListViewHolder,
            binding: MapJobListItemBinding,
            baseData: ResponseMarkJobListDataLoader.JobListData,
            it: View?
        ) {
            if (position < adapter.joblistItems.size) {
                holder.removeOverlapJobs(binding, baseData, position)
            }
        }

        /**
         * Runs loadOverlapJobs again on the row's existing MapOverLapJob; nothing happens when
         * none is attached.
         */
        private fun onOverlapCloseClick(
            baseData: ResponseMarkJobListDataLoader.JobListData,
            it: View?
        ) {
            (baseData.overLapListener as? MapOverLapJob)?.loadOverlapJobs()
        }

        /**
         * Example: a horizontal row with dupjobcount 3 shows the overlap container and the extra
         * row, uses the img_grid_challenge background, and formats map_overlap with 3. With
         * dupjobcount 0 the same row keeps both areas INVISIBLE, so their space stays; a vertical
         * row removes them with GONE.
         */
        private fun bindItemViews(
            binding: MapJobListItemBinding,
            baseData: ResponseMarkJobListDataLoader.JobListData,
            position: Int,
            orientation: Int
        ) {
            val vertical = orientation == LinearLayoutManager.VERTICAL
            binding.overlapJobContainer.visibility =
                if (baseData.dupjobcount > 0) View.VISIBLE else if (vertical) View.GONE else View.INVISIBLE
            binding.jobTypeLayout.setBackgroundResource(
                if (baseData.dupjobcount > 0) R.drawable.img_grid_challenge else R.drawable.img_grid_ai
            )
            binding.extraRowLayout.visibility =
                if (vertical) View.GONE else if (baseData.dupjobcount > 0) View.VISIBLE else View.INVISIBLE
            binding.companyText.text = context.getString(R.string.map_overlap, baseData.dupjobcount)

            binding.overlapJobCloseContainer.run {
                AppUtils.setPairedCornerBackground(0f, 12f, "#ffffff", "#00000000", 0f, this)
            }

            // In the expanded state, each bind builds a new MapOverLapJobListAdapter over mItems.
            // When mItems is null, the tag list and the notice width are left as they were.
            if (baseData.overlapJobListVisible) {
                binding.logoImage.setBackgroundResource(R.drawable.ic_overlap_top_logo)
                binding.extraLayout.isVisible = true

                baseData.mItems?.let { mItems ->
                    if (binding.tagList.adapter != null) {
                        binding.tagList.adapter = null
                    }

                    binding.tagList.adapter =
                        MapOverLapJobListAdapter(
                            context,
                            mItems,
                            this@MapListAdapter
                        )
                    val layoutParams =
                        binding.noticeText.layoutParams as? ConstraintLayout.LayoutParams

                    // When the more button is visible, the notice spans the full width. Otherwise
                    // it is 82 dp wide, and tapping the detail layout calls onOverlapCloseClick.
                    if (baseData.overlapMoreBtnVisible) {
                        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    } else {
                        layoutParams?.width = DPIUtil.dpToPx(82f).toInt()
                        binding.detailLayout.setOnClickListener {
                            onOverlapCloseClick(baseData, it)
                        }
                    }

                    binding.noticeText.layoutParams = layoutParams
                }

            } else {
                binding.logoImage.setBackgroundResource(R.drawable.ic_down_jop)
                binding.extraLayout.isVisible = false

                (binding.tagList.adapter as? MapOverLapJobListAdapter)?.run {
                    unregisterReceiver()
                }
            }

            updateOverlapBackground(baseData, baseData.overlapJobListVisible)
            // These listeners capture position at bind time; the handlers compare it with the list
            // size before acting.
            binding.noticeText.setOnClickListener {
                onOverlapCollapseClick(position, this@MapListAdapter, this, binding, baseData, it)
            }
            binding.overlapJobContainer.setOnClickListener {
                onOverlapExpandClick(baseData, position, this@MapListAdapter, orientation, this, binding, it)
            }
        }

        /**
         * Vertical rows hide the job type area, allow two salary lines and take an 8 dp top
         * margin. Horizontal rows show the job type area, allow one salary line, take a 5 dp
         * margin and fix the price area at 225 dp.
         */
        fun bind(baseData: ResponseMarkJobListDataLoader.JobListData, orientation: Int, position: Int) {
            // Any failure leaves the row partly bound, and the catch below logs it.
            try {
                if (orientation == LinearLayoutManager.VERTICAL) {
                    binding.jobTypeLayout.isVisible = false
                    binding.salaryText.maxLines = 2
                } else {
                    binding.jobTypeLayout.isVisible = true
                    binding.salaryText.maxLines = 1
                }

                val rowLayoutParams = binding.rowLayout.layoutParams as? FrameLayout.LayoutParams
                rowLayoutParams?.topMargin =
                    DPIUtil.dpToPx(if (orientation == LinearLayoutManager.VERTICAL) 8f else 5f).toInt()
                binding.rowLayout.layoutParams = rowLayoutParams

                // The height is set through the base params type, whatever the parent layout is.
                val priceLayoutParams = binding.priceLayout.layoutParams
                priceLayoutParams.height =
                    if (orientation == LinearLayoutManager.VERTICAL) ViewGroup.LayoutParams.WRAP_CONTENT else DPIUtil.dpToPx(
                        225f
                    ).toInt()
                binding.priceLayout.layoutParams = priceLayoutParams
                bindItemViews(binding, baseData, position, orientation)
                // The instance is not kept, so whatever it does to the row happens during
                // construction.
                MapCommonDataItem(
                    context, binding, baseData, itemWidth, position, joblistItems, this@MapListAdapter
                )
                // This check runs after MapCommonDataItem, so it sees the thumbnail visibility
                // that step leaves. The margin is then 5 dp for vertical rows and 2 dp for
                // horizontal ones.
                if (binding.thumbImage.isVisible) {
                    val thumbLayoutParams = binding.thumbImage.layoutParams as? FrameLayout.LayoutParams
                    thumbLayoutParams?.topMargin =
                        DPIUtil.dpToPx(if (orientation == LinearLayoutManager.VERTICAL) 5f else 2f).toInt()
                    binding.thumbImage.layoutParams = thumbLayoutParams
                }
            } catch (e: Throwable) {
                DLog.d("MapListAdapter", "bind failed at $position: $e")
            }
        }
    }
}
