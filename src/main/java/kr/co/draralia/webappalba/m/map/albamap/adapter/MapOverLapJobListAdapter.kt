/*
 * Shows the jobs of one overlapped pin as cards in a RecyclerView, reusing the job list item
 * layout with its job type, banner and footer parts hidden. Each JobListData is handed to
 * MapCommonDataItem with a card width of 28% of the screen. A local broadcast receiver registered
 * at construction flips the scrap flag of the item at selectedPosition. It stays registered until
 * unregisterReceiver is called.
 */
package kr.co.draralia.webappalba.m.map.albamap.adapter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.utils.DPIUtil
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.MapJobListItemBinding
import kr.co.draralia.webappalba.m.response.ResponseMarkJobListDataLoader
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.registerLocalReceiver
import kr.co.draralia.webappalba.m.utils.unregisterLocalReceiver

class MapOverLapJobListAdapter(
    val context: Context,
    private val mData: ArrayList<MapListItemBaseData>,
    private val adapter: RecyclerView.Adapter<*>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemWidth: Int

    /**
     * Defaults to 0, so a broadcast arriving before this is set toggles the first item.
     */
    var selectedPosition = 0

    private val valueChangeReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action != null) {
                if (action == "kr.co.draralia.webappalba.m.WEB_SCRAP_CHANGE") {
                    try {

                        if (!mData.isNullOrEmpty()) {
                            // An index past the end of mData throws and is swallowed below, so
                            // nothing changes.
                            val item = mData[selectedPosition]

                            when (item) {
                                is ResponseMarkJobListDataLoader.JobListData -> {
                                    // Y becomes N, and any other value, including empty, becomes
                                    // Y.
                                    item.scrap = if ("Y" == item.scrap) "N" else "Y"
                                    notifyItemChanged(selectedPosition)
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                }

            }

        }
    }

    init {
        valueChangeReceiver.registerLocalReceiver(
            context,
            IntentFilter("kr.co.draralia.webappalba.m.WEB_SCRAP_CHANGE")
        )
        val dm = context.resources.displayMetrics
        // This is 28% of the screen width in pixels, using integer math: 1080 px gives 30240 / 100
        // = 302.
        itemWidth = dm.widthPixels * 28 / 100

    }

    /**
     * Undoes the registration made in init.
     */
    fun unregisterReceiver() {
        valueChangeReceiver.unregisterLocalReceiver(context)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skips holders no longer attached to a position and positions beyond mData, for example
        // after the list shrank.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION || position >= mData.size) return

        // Items of other MapListItemBaseData subclasses are left unbound.
        when (val item = mData[position]) {
            is ResponseMarkJobListDataLoader.JobListData -> (holder as ItemHolder).bind(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Every viewType gets the same ItemHolder, which the cast in onBindViewHolder relies on.
        val binding: MapJobListItemBinding = parent.context.inflateBinding(R.layout.map_job_list_item, parent)

        return ItemHolder(binding)

    }

    inner class ItemHolder(val binding: MapJobListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ResponseMarkJobListDataLoader.JobListData, position: Int) {

            val param = binding.infoLayout.layoutParams
            val listParam: ViewGroup.MarginLayoutParams?

            listParam = if (param is ConstraintLayout.LayoutParams) {
                param
            } else {
                null
            }
            // 아이템 간의 간격을 적용하려면
            listParam?.setMargins(DPIUtil.dpToPx(8f).toInt(), 0, DPIUtil.dpToPx(8f).toInt(), 0)

            binding.infoLayout.layoutParams = listParam

            // Hides the parts not used in this compact card and caps the salary at two lines
            // before MapCommonDataItem fills in the rest.
            binding.jobTypeLayout.visibility = View.GONE
            binding.salaryText.maxLines = 2
            binding.bannerFrame.visibility = View.GONE
            binding.footerLayout.visibility = View.GONE

            MapCommonDataItem(context, binding, data, itemWidth, position, mData, this@MapOverLapJobListAdapter)

        }

    }

}
