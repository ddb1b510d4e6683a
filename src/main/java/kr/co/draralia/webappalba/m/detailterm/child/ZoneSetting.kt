/*
 * Shows the universities, subway stations or areas chosen for one detail search condition as
 * tappable chips, with the list chosen by getTermType(); the "MAP" type instead hides the map,
 * list and add button. bind stores the activity, binding and DetailSetData, sets the titles, then
 * loads the matching list and builds the adapter. The add button registers this object as picker
 * listener and opens the picker, whose result returns through onDataUpdated and refreshes count,
 * visibility, margins and chips. Tapping a chip removes it, writes the list back into detailData,
 * refreshes the header and broadcasts a job-count refresh.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.pelnono.android.library.core.utils.DisplayUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import base.DetailTermManager
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.AppContextHolder
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.ViewUtils
import databinding.ZoneItemBinding
import databinding.ZoneSettingBinding

class ZoneSetting : DetailTermManager(), View.OnClickListener,
    AppContextHolder.PickerListener {
    /**
     * Condition set passed to bind; list changes from the picker, clearData and chip removal are
     * written back into it.
     */
    private var detailData: DetailSetData? = null
    private var binding: ZoneSettingBinding? = null
    private var activity: Activity? = null
    private var adapter: ZoneAdapter? = null
    /**
     * List for the current term type. The adapter is built with and updated with this same list
     * object, so a removal inside the adapter changes the size that updateCountText reads.
     */
    private var items: ArrayList<CodeContentValues> = ArrayList()

    // radius code -> distance label shown next to an area
    private val zoneRadiusHashMap: HashMap<String, String> = object : HashMap<String, String>() {
        init {
            put("A", "1km")
            put("B", "2km")
            put("C", "4km")
            put("D", "6km")
        }
    }

    /**
     * Picker callback. The type argument is ignored and the list is chosen by getTermType(). With
     * null data the current items stay, but the header and layout are still refreshed.
     */
    override fun onDataUpdated(type: String?, data: DetailSetData?) {
        if (TextUtils.equals("MAP", getTermType())) return

        if (data != null) {
            if (TextUtils.equals("UNIV", getTermType())) {
                items = data.universityList
                detailData?.universityList = items
            } else if (TextUtils.equals("SUBWAY", getTermType())) {
                items = data.subwayList
                detailData?.subwayList = items
            } else {
                items = data.areaList
                detailData?.areaList = items
            }
        }
        updateCountText()
        binding?.let { b ->
            b.recyclerView.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            // Margins are derived from the recycler's visibility, so this must run after the
            // visibility is set just above.
            updateLayoutMargins()
            AlbaTracker.getInstance().trackConditionUpdate()
            // The adapter exists only after setupRecyclerView, so before bind or for the "MAP"
            // type only the header is refreshed.
            adapter?.let { a ->
                a.updateItems(items)
                a.notifyDataSetChanged()
            }
        }
    }

    /**
     * Puts a new empty list into detailData, then reruns onDataUpdated so items and the adapter
     * take that empty list; for "MAP" onDataUpdated returns before touching anything.
     */
    override fun clearData() {
        if (TextUtils.equals("UNIV", getTermType())) {
            detailData?.universityList = ArrayList()
        } else if (TextUtils.equals("SUBWAY", getTermType())) {
            detailData?.subwayList = ArrayList()
        } else {
            detailData?.areaList = ArrayList()
        }
        onDataUpdated(getTermType(), detailData)
    }

    override fun bind(
        activity: Activity,
        viewDataBinding: ViewDataBinding,
        data: DetailSetData
    ) {
        // Any exception thrown during binding is swallowed here, leaving the section partly set
        // up.
        runCatching {
            binding = viewDataBinding as? ZoneSettingBinding
            this.activity = activity
            detailData = data

            initViews()
            setTitleTexts()

            // "MAP" skips loadItems and setupRecyclerView, so the adapter stays null for this
            // type.
            if (TextUtils.equals("MAP", getTermType())) {
                binding?.let { b ->
                    b.headerLayout.mapView.visibility = View.GONE
                    b.recyclerView.visibility = View.GONE
                    b.addButton.visibility = View.GONE
                }
                return
            }

            // loadItems must come first because the adapter is constructed from items.
            loadItems()
            setupRecyclerView()
        }
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.add_button) {
            activity?.let { act ->
                AppContextHolder.getInstance(act)
                    .setPickerListener(this)

                // Any term type other than "UNIV" or "SUBWAY" opens the "LOCAL" picker.
                val type = when {
                    TextUtils.equals("UNIV", getTermType()) -> "UNIV"
                    TextUtils.equals("SUBWAY", getTermType()) -> "SUBWAY"
                    else -> "LOCAL"
                }
                AppContextHolder.getInstance(act)
                    .showPicker(act, type, detailData)
            }
        }
    }

    /**
     * Same list choice as onDataUpdated, but reads from the stored detailData and does not touch
     * the adapter.
     */
    private fun loadItems() {
        detailData?.let { data ->
            items = when {
                TextUtils.equals("UNIV", getTermType()) -> data.universityList
                TextUtils.equals("SUBWAY", getTermType()) -> data.subwayList
                else -> data.areaList
            }
            updateCountText()
            binding?.recyclerView?.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            updateLayoutMargins()
        }
    }

    private fun initViews() {
        binding?.let { b ->
            b.addButton.visibility = View.VISIBLE
            b.addButton.setOnClickListener(this)
            b.headerLayout.noticeView.visibility = View.GONE
        }
    }

    private fun setupRecyclerView() {
        binding?.let { b ->
            b.recyclerView.layoutManager =
                FlexboxLayoutManager(this@ZoneSetting.activity, FlexDirection.ROW)
            adapter = ZoneAdapter(items)
            b.recyclerView.adapter = adapter
        }
    }

    /**
     * Shows the current item count over a fixed "/10" label; nothing is written unless an activity
     * is stored.
     */
    private fun updateCountText() {
        activity?.let { _ ->
            binding?.let { b ->
                b.headerLayout.countText.text = items.size.toString()
                b.headerLayout.maxText.text = "/10"
            }
        }
    }

    /**
     * Example: with no items the recycler is GONE, so the add button and recycler both get a 25dp
     * bottom margin; with items the add button gets 0 and the recycler 19dp. The divider follows
     * the recycler's visibility.
     */
    private fun updateLayoutMargins() {
        binding?.let { b ->
            (b.addButton.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                params.bottomMargin =
                    if (b.recyclerView.visibility == View.GONE) DisplayUtils.dpToPx(25f)
                        .toInt() else 0
                b.addButton.layoutParams = params
            }

            (b.recyclerView.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                params.bottomMargin =
                    if (b.recyclerView.visibility == View.GONE) DisplayUtils.dpToPx(25f)
                        .toInt() else DisplayUtils.dpToPx(19f).toInt()
                b.recyclerView.layoutParams = params
            }

            b.dividerView.visibility = b.recyclerView.visibility
        }
    }

    /**
     * Both the title and the subtitle come from the same branch, so universities, subways and the
     * area default each get a matched pair.
     */
    private fun setTitleTexts() {
        activity?.let { act ->
            binding?.let { b ->
                val titleText: String
                val subText: String
                when {
                    TextUtils.equals("UNIV", getTermType()) -> {
                        titleText = act.resources.getString(R.string.pref_condition_univ)
                        subText = act.resources.getString(R.string.pref_condition_univ_count)
                    }

                    TextUtils.equals("SUBWAY", getTermType()) -> {
                        titleText = act.resources.getString(R.string.pref_condition_subway)
                        subText = act.resources.getString(R.string.pref_condition_subway_count)
                    }

                    else -> {
                        titleText = act.resources.getString(R.string.pref_condition_zone)
                        subText = act.resources.getString(R.string.pref_condition_zone_count)
                    }
                }

                b.headerLayout.titleText.text = titleText
                b.subtitleText.text = subText
            }
        }
    }

    /**
     * Shows each CodeContentValues as a chip and removes it when the chip is tapped.
     */
    inner class ZoneAdapter(private var items: ArrayList<CodeContentValues>) :
        RecyclerView.Adapter<ViewHolder>() {

        /**
         * Only swaps the list reference; the caller must notify the adapter afterwards, as
         * onDataUpdated does.
         */
        fun updateItems(items: ArrayList<CodeContentValues>) {
            this.items = items
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            runCatching {
                // Skips holders that are detached from the adapter and positions past the end of
                // the list.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION && position < items.size) {
                    (holder as? ZoneItemHolder)?.bind(items[position], position)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ViewUtils.inflateBinding(
                parent.context, R.layout.zone_item_layout, parent
            ) as ZoneItemBinding
            return ZoneItemHolder(binding)
        }

        inner class ZoneItemHolder(private val binding: ZoneItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * Label rules, in order: a non-empty thirdValue that the "all" string contains
             * (case-insensitive) is prefixed by secondValue, or by firstValue when secondValue
             * itself is the "all" string. Any other thirdValue stands alone, and for area terms
             * with a radius code it gets a distance: thirdValue "X" with code "B" gives "X + 2km"
             * followed by the fixed suffix. Without thirdValue, secondValue is used, with
             * firstValue in front when it equals the "all" string. Failing that, firstValue is
             * used, else an empty label.
             */
            fun bind(data: CodeContentValues, position: Int) {
                val item = when {
                    !TextUtils.isEmpty(data.thirdValue) -> {
                        if (binding.root.context.getString(R.string.all)
                                .contains(data.thirdValue, true)
                        ) {
                            (if (binding.root.context.getString(R.string.all) == data.secondValue)
                                data.firstValue
                            else
                                data.secondValue) + " " + data.thirdValue
                        } else {
                            data.thirdValue + if ((!TextUtils.equals(getTermType(), "UNIV") &&
                                    !TextUtils.equals(getTermType(), "SUBWAY")) &&
                                !TextUtils.isEmpty(data.radiusCode) && !TextUtils.isEmpty(data.radiusCode)
                            ) " + " + zoneRadiusHashMap[data.radiusCode] + "이내"
                            else ""
                        }
                    }

                    !TextUtils.isEmpty(data.secondValue) -> {
                        if (binding.root.context.getString(R.string.all) == data.secondValue)
                            data.firstValue + " " + data.secondValue
                        else
                            data.secondValue
                    }

                    !TextUtils.isEmpty(data.firstValue) -> data.firstValue
                    else -> ""
                }

                binding.container.setBackgroundResource(R.drawable.blue_light_rounded_corner_wide)
                binding.itemText.text = item
                binding.itemText.setTextColor(Color.parseColor("#ff2e89e5"))

                // The position is captured at bind time. Removal calls notifyDataSetChanged, so
                // every chip is rebound and its captured position stays in step with the list.
                binding.container.setOnClickListener {
                    removeItem(this@ZoneAdapter, position, this@ZoneSetting, it)
                }
            }

            /**
             * Removes the tapped entry, stores the shortened list back under the current term
             * type, and refreshes the chips and the count.
             */
            private fun removeItem(
                adapter: ZoneAdapter,
                position: Int,
                setting: ZoneSetting,
                view: View
            ) {
                if (position < adapter.items.size && position != RecyclerView.NO_POSITION) {
                    if (adapter.items.size != 0) {
                        adapter.items.removeAt(position)
                        setting.detailData?.let { data ->
                            when {
                                TextUtils.equals("UNIV", getTermType()) -> data.universityList =
                                    adapter.items

                                TextUtils.equals("SUBWAY", getTermType()) -> data.subwayList = adapter.items
                                else -> data.areaList = adapter.items
                            }
                        }
                    }

                    adapter.notifyDataSetChanged()

                    // Only the emptied case hides the list and resets the margins; a list that
                    // still has items keeps its layout.
                    if (adapter.items.isEmpty()) {
                        setting.binding?.let { b ->
                            b.recyclerView.visibility = View.GONE
                        }
                        setting.updateLayoutMargins()
                    }

                    setting.updateCountText()

                    // Broadcast after every valid removal so listeners can recount jobs for the
                    // changed condition. Picker adds do not send it here.
                    setting.activity?.let { act ->
                        val intent = Intent("kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH")
                        ViewUtils.sendBroadcast(intent, act)
                    }
                }
            }
        }
    }
}
