/*
 * Shows a saved-places panel on the map: a header row, a list of saved places and an add/edit
 * dialog, all backed by scrapData and persisted as JSON in AlbaSharedPref.locScrap. Tapping
 * contentLayout opens or closes the panel. Tapping the header asks GeoCodingManager to turn the
 * view model's latLngResult into an address, and success or fail then opens the dialog in add
 * mode. List rows open the same dialog in edit mode for their index, or move the map through
 * searchResult. Saving or deleting changes scrapData.list, which the adapter shares, and posts
 * message 300, which handleMessage answers with refresh to store, redraw and swap the icon.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapchild

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.DataUtil
import com.pelnono.android.library.core.utils.UIUtil
import com.pelnono.android.library.core.weak.WeakReferenceHandler
import com.naver.maps.geometry.LatLng

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.InPutSizeCheck
import kr.co.draralia.webappalba.m.databinding.MapLocScrapListItemBinding
import kr.co.draralia.webappalba.m.databinding.MapZoneScrapLayoutBinding
import kr.co.draralia.webappalba.m.map.albamap.LocScrapData
import kr.co.draralia.webappalba.m.response.ResponseCoordToAddress
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.GeoCodingManager
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.widget.AppToast

class MapMyLocScrap @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs), MapBaseData, View.OnClickListener {
    /**
     * Holds only the latest dialog built by setLocScrapDialog, so dismissDialog, removeScrap and
     * saveScrap close whichever dialog is currently open.
     */
    private var dialog: Dialog? = null
    /**
     * Is the one in-memory list of saved places. The adapter wraps this same list object, so any
     * mutation here shows up after notifyDataSetChanged.
     */
    private val scrapData = LocScrapData()
    /**
     * Holds the address from the last geocoding result, or empty. It is read only to prefill the
     * add-mode dialog.
     */
    private var address: String = ""

    private lateinit var pref: AlbaSharedPref
    private var geoCodingManager: GeoCodingManager? = null
    /**
     * Receives message 300 from removeScrap and saveScrap.
     */
    private val handler = WeakReferenceHandler(this)
    private var adapter: MyLocScrapAdapter? = null

    private var viewModel: MapViewModel? = null

    /**
     * The binding is nullable; when it is null, init skips all setup, including the lateinit pref.
     */
    private val binding: MapZoneScrapLayoutBinding? =
        context.inflateBinding(R.layout.map_zone_scrap_layout, this)

    override fun getBinding(): MapZoneScrapLayoutBinding? = binding

    /**
     * pref must be assigned before loadScraps reads it. The adapter is created after loadScraps,
     * so it starts with the restored entries.
     */
    init {
        binding?.run {
            addView(root)
            pref = AlbaSharedPref.getInstance(context)
            geoCodingManager = GeoCodingManager(context)
            loadScraps()
            contentLayout.setOnClickListener(this@MapMyLocScrap)
            AppUtils.setPairedCornerBackground(8f, 8f, "#ffffff", "#00000000", 0f, headerLayout)
            // When hosted by an Activity, pushes rightLayout down by 102dp plus the status bar
            // height. With another context the margins stay as laid out.
            with(rightLayout) {
                (this.context as? Activity)?.also {
                    val params = layoutParams as? ConstraintLayout.LayoutParams
                    params?.setMargins(0, DPIUtil.dpi(102f).toInt() + AppUtils.getStatusBarHeight(it), 0, 0)
                    layoutParams = params
                }
            }
            headerLayout.setOnClickListener(this@MapMyLocScrap)
            adapter = MyLocScrapAdapter(scrapData.list)
            scrapList.adapter = adapter
        }
    }

    /**
     * Each call logs a page-view event, then flips the list and header independently of each
     * other. The branch on the list's new visibility makes leftLayout a clickable backdrop that
     * calls hideViews when open, and clears it when closed.
     */
    private fun toggleScrapMenu() {
        binding?.run {
            AlbaTracker.getInstance().trackPageUrl(
                "/job/albamap/main",
                HashMap<String, String>().apply {
                    this["category1"] = "동네알바맵 내 동네 등록"
                }
            )
            // Flipped separately from headerLayout, so the two stay in step only if they start
            // with the same visibility.
            scrapList.visibility = if (scrapList.visibility == GONE) VISIBLE else GONE
            headerLayout.visibility = if (headerLayout.visibility == GONE) VISIBLE else GONE
            (if (scrapList.visibility == VISIBLE) {
                leftLayout.isClickable = true
                leftLayout.setOnClickListener(this@MapMyLocScrap)
                divider.visibility = VISIBLE
                0x80000000.toInt()
            } else {
                leftLayout.setOnClickListener(null)
                leftLayout.isClickable = false
                divider.visibility = GONE
                Color.TRANSPARENT
            }).run {
                leftLayout.setBackgroundColor(this)
            }
        }
    }

    /**
     * Closes the panel without touching leftLayout's listener; isClickable false is what stops it
     * taking taps.
     */
    private fun hideViews() {
        binding?.run {
            scrapList.visibility = GONE
            headerLayout.visibility = GONE
            divider.visibility = GONE
            leftLayout.setBackgroundColor(Color.TRANSPARENT)
            leftLayout.isClickable = false
        }
    }

    /**
     * Restores saved places from preferences. An empty string means nothing was saved, and the
     * icon falls back to the default.
     */
    private fun loadScraps() {
        binding?.run {
            val json = pref.locScrap
            if (json.isEmpty()) {
                iconView.setImageDrawable(UIUtil.getDrawableOrDefault(context, R.drawable.ic_map_scrap_default))
                return
            }
            val data = DataUtil.fromJson(json, LocScrapData::class.java) as LocScrapData
            // Copies each restored entry into scrapData.list rather than replacing the list, so
            // the adapter's reference stays valid.
            val size = data.list.size
            val iconResId =
                if (size > 0) R.drawable.ic_map_scrap_with else R.drawable.ic_map_scrap_default
            iconView.setImageDrawable(UIUtil.getDrawableOrDefault(context, iconResId))
            (0 until size).forEach { i -> scrapData.list.add(data.list[i]) }
        }
    }

    /**
     * Persists the whole list as JSON before redrawing, so preferences always match what is shown.
     * Example: after deleting the only entry the size is 0, and the default icon returns.
     */
    private fun refresh() {
        val data = DataUtil.toJson(scrapData)
        pref.locScrap = data
        adapter?.notifyDataSetChanged()

        val iconResId = if (scrapData.list.size <= 0) R.drawable.ic_map_scrap_default
        else R.drawable.ic_map_scrap_with
        binding?.run {
            iconView?.setImageDrawable(UIUtil.getDrawableOrDefault(context, iconResId))
        }
    }

    /**
     * Inside binding?.run the unqualified setViewModel resolves to the binding's setter, not this
     * method. With a null binding, neither the field nor the binding is set.
     */
    override fun setViewModel(viewModel: MapViewModel) {
        binding?.run {
            this@MapMyLocScrap.viewModel = viewModel
            setViewModel(viewModel)
        }
    }

    /**
     * Only what == 300 triggers refresh; other messages are ignored.
     */
    fun handleMessage(msg: Message) {
        if (msg.what == 300) refresh()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.header_layout -> {
                // Blocks adding once three or more places exist. For example, size 2 passes and
                // the save makes 3, while size 3 shows the toast.
                if (scrapData.list.size > 2) {
                    context?.run {
                        AppToast.showShortToast(this, getString(R.string.message_lcs_full_error))
                    }
                } else {
                    AlbaTracker.getInstance().trackPageUrl(
                        "/job/albamap/main",
                        HashMap<String, String>().apply {
                            this["category1"] = "동네알바맵 내 동네 추가"
                        }
                    )
                    // Each step is null-guarded, so a missing manager, view model or latLngResult
                    // makes the tap do nothing. The first element of the pair supplies the
                    // coordinates.
                    geoCodingManager?.run {
                        viewModel?.run {
                            latLngResult.value?.run {
                                requestCoordToAddress(first.latitude, first.longitude, this@MapMyLocScrap)
                            }
                        }
                    }
                }
            }
            // leftLayout only receives this click while the list is open, since toggleScrapMenu
            // removes the listener when closing.
            R.id.left_layout -> hideViews()
            R.id.content_layout -> toggleScrapMenu()
        }
    }

    /**
     * Keeps the address only when RESULT is true and the request's extra "key" equals the
     * response's LAT and LNG joined by '$'. For example, LAT 37.5 and LNG 127.0 must match
     * "37.5$127.0". Otherwise the dialog opens with an empty field.
     */
    private fun success(response: Response) {
        if (response is ResponseCoordToAddress) {
            val coordToAddress = response
            val key = "${coordToAddress.LAT}\$${coordToAddress.LNG}"
            val extraKey = coordToAddress.getExtraData("key") as String
            address = if (coordToAddress.RESULT && extraKey == key) {
                // Prefers the road-name address and falls back to JIBUNREGION_3 when ROADNAME is
                // null or empty.
                coordToAddress.run { if (ROADNAME.isNullOrEmpty()) JIBUNREGION_3 else ROADNAME }
            } else ""
            setLocScrapDialog(100)
        }
    }

    /**
     * A failed lookup still opens the add dialog, just with nothing prefilled.
     */
    private fun fail(response: Response) {
        if (response is ResponseCoordToAddress) {
            address = ""
            setLocScrapDialog(100)
        }
    }

    /**
     * position 100 means add mode; any other value is an index into scrapData.list for edit mode.
     * Titles, descriptions, button labels, the prefilled text and the notice's visibility all
     * branch on this. Any exception while building the dialog is swallowed, so no dialog appears.
     */
    private fun setLocScrapDialog(position: Int) {
        try {
            context?.run {
                val title = if (position == 100) getString(R.string.map_add_zone_scrap)
                else getString(R.string.map_modify_zone_scrap)
                val desc = if (position == 100) getString(R.string.map_add_desc_zone_scrap)
                else getString(R.string.map_modify_desc_zone_scrap)

                val deleteBtnText = if (position == 100) getString(R.string.zoneScrap_cancel)
                else getString(R.string.zoneScrap_delete)
                val saveBtnText = if (position == 100) getString(R.string.zoneScrap_add)
                else getString(R.string.zoneScrap_save)

                val builder = AlertDialog.Builder(
                    this,
                    R.style.BaseDialogAlertTheme
                )
                val view = LayoutInflater.from(this).inflate(R.layout.dialog_map_loc_scrap, null)
                val editText = view.findViewById<EditText>(R.id.scrap_edt_dialog)!!.apply {
                    // In edit mode this reads the list directly, so position must be a valid index
                    // when this runs.
                    setText(if (position == 100) address else scrapData.list[position].region)
                }
                editText!!.run {
                    val watcher = InPutSizeCheck()
                    // Caps the field's input at 24 through InPutSizeCheck's byte limit.
                    watcher.attachByteLimit(24, this)
                }
                view?.findViewById<ConstraintLayout>(R.id.dialog_post_layout)
                    ?.let { AppUtils.setPairedCornerBackground(12f, 12f, "#ffffff", "#00000000", 0f, it) }
                view?.findViewById<FrameLayout>(R.id.scrap_edt_layout)
                    ?.let { AppUtils.setPairedCornerBackground(6f, 6f, "#ffffff", "#d3dae6", 1f, it) }
                view?.findViewById<FrameLayout>(R.id.edit_layout)
                    ?.let { AppUtils.setPairedCornerBackground(12f, 0f, "#ffffff", "#00000000", 0f, it) }
                view?.findViewById<TextView>(R.id.title)?.text = title

                view?.findViewById<TextView>(R.id.description)?.text = desc
                view?.findViewById<TextView>(R.id.description_notice)?.visibility =
                    if (position == 100) VISIBLE else GONE
                view?.findViewById<AppCompatImageView>(R.id.close)
                    ?.setOnClickListener { view -> dismissDialog(view) }
                view?.findViewById<TextView>(R.id.btnLeft)?.run {
                    this.text = deleteBtnText
                    AppUtils.setPairedCornerBackground(6f, 6f, "#ffffff", "#d3dae6", 1f, this)
                    // In add mode this button only dismisses, because removeScrap skips removal
                    // for position 100.
                    this.setOnClickListener { view -> removeScrap(position, view) }
                }
                view?.findViewById<TextView>(R.id.btnRight)?.run {
                    this.text = saveBtnText
                    AppUtils.setPairedCornerBackground(6f, 6f, "#fff230", "#ffe000", 1f, this)
                    // Passes the same EditText so saveScrap reads what the user typed in this
                    // dialog.
                    this.setOnClickListener { view -> saveScrap(editText, position, view) }
                }
                builder.setView(view)

                // A new Dialog is created on every call and replaces the field, with the inflated
                // view as its content.
                dialog = Dialog(
                    context!!,
                    R.style.BaseDialogAlertTheme
                ).apply {
                    setContentView(view)
                }
                dialog?.show()
                // Tapping the dialog_linear area empties the text field.
                view?.findViewById<LinearLayout>(R.id.dialog_linear)?.setOnClickListener { view ->
                    clearText(editText, view)
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun dismissDialog(view: View?) {
        dialog?.run { if (this.isShowing) this.dismiss() }
    }

    /**
     * Deletes only in edit mode and when the list is non-empty, then posts 300 so refresh persists
     * the change. The dialog is closed in every case.
     */
    private fun removeScrap(position: Int = 100, view: View?) {
        if (position != 100) {
            if (!scrapData.list.isNullOrEmpty()) {
                scrapData.list.removeAt(position)
                handler.sendEmptyMessage(300)
            }
        }
        dialog?.run { if (this.isShowing) this.dismiss() }
    }

    private fun saveScrap(editText: EditText?, position: Int = 100, view: View) {
        // Blank or whitespace-only text, meaning every character at or below ' ', shows a toast
        // and returns with the dialog still open. Non-blank text is stored untrimmed.
        if (editText?.text.toString().trim { it <= ' ' }.isEmpty()) {
            AppToast.showShortToast(
                view.context,
                view.context.getString(R.string.map_edit_desc_zone_scrap)
            )
            return
        }

        // Add mode appends a place built from the view model's current markerInfo rather than the
        // geocoded point. Nothing is added when laty or lngx is empty, but tracking, refresh and
        // dismissal still run.
        if (position == 100) {
            viewModel?.run {
                val info = markerInfo.value!!
                if (info.laty.isNotEmpty() && info.lngx.isNotEmpty()) {
                    scrapData.list.add(
                        LocScrapData.ScrapData(
                            info.laty.toDouble(),
                            info.lngx.toDouble(),
                            editText?.text.toString(),
                            0
                        )
                    )
                }
            }
        } else {
            // Edit mode renames the entry in place; an out-of-range index changes nothing.
            if (!scrapData.list.isNullOrEmpty() && position < scrapData.list.size) {
                scrapData.list[position].region = editText?.text.toString()
                scrapData.list.set(position, scrapData.list[position])
            }
        }

        AlbaTracker.getInstance().trackPageUrl("/job/albamap/main",
            HashMap<String, String>().apply {
                this["category1"] = "동네알바맵 내 동네 저장"
            })
        // Persisting and redrawing happen through handleMessage rather than by calling refresh
        // directly here.
        handler.sendEmptyMessage(300)
        dialog?.dismiss()
    }

    private fun clearText(editText: EditText?, view: View?) {
        editText?.setText("")
    }

    /**
     * Renders scrapData.list, since it is constructed with that list, and opens dialogs or moves
     * the map on taps.
     */
    inner class MyLocScrapAdapter(private val data: ArrayList<LocScrapData.ScrapData>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = data.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Skips holders detached from the adapter and positions past the list end. Any
            // exception during binding is swallowed.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION || position >= data.size)
                return
            try {
                val item = holder as? ItemHolder
                item?.run {
                    AppUtils.setPairedCornerBackground(8f, 8f, "#ffffff", "#00000000", 0f, binding.scrapLayout)
                    binding.scrapTitle.text = data[position].region
                    // The click handlers capture position at bind time, so they rely on
                    // notifyDataSetChanged rebinding rows after each change.
                    binding.scrapIcon.setOnClickListener { view ->
                        onDeleteClick(
                            position,
                            view
                        )
                    }
                    binding.scrapLayout.setOnClickListener { view ->
                        onItemClick(
                            position,
                            view
                        )
                    }
                }
            } catch (exception: Exception) {
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return ItemHolder(parent.context.inflateBinding(R.layout.map_loc_scrap_list_item, parent))
        }

        /**
         * Despite the name, this opens the dialog in edit mode for that row, where the left button
         * performs the delete.
         */
        private fun onDeleteClick(position: Int, view: View) {
            setLocScrapDialog(position)
        }

        /**
         * Sends the row's coordinates paired with 14 to searchResult, then closes the panel.
         */
        private fun onItemClick(position: Int, view: View) {
            if (data.isEmpty()) return
            viewModel?.searchResult?.value =
                Pair(LatLng(data[position].locLat, data[position].locLng), 14)
            hideViews()
        }

        inner class ItemHolder(val binding: MapLocScrapListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
