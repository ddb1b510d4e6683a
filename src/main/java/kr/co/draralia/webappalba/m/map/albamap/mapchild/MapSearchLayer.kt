/*
 * Shows a map overlay with a search bar, a detail-condition button, a close or back icon and a
 * horizontal row of one-depth job-kind filter chips. Chips come from the saved DetailSetData when
 * its jobList is non-empty, and otherwise from a JSON string in AlbaSharedPref. Toggling a chip
 * writes its on/off state back to the same store and raises a MapViewModel flag (refreshFlag or
 * zoomFlag). While attached, the view listens for preference changes through DetailSetManager and
 * reloads the chips when DETAIL_SET_DATA changes. setViewModel must be called before taps can
 * reach the view model.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapchild

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Outline
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.DataUtil

import kr.co.draralia.webappalba.m.BaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.DetailSetManager
import kr.co.draralia.webappalba.m.databinding.JobkindOnedepthItemLayoutBinding
import kr.co.draralia.webappalba.m.databinding.MapSearchJobkindLayoutBinding
import kr.co.draralia.webappalba.m.detailterm.DetailConditionActivity
import kr.co.draralia.webappalba.m.map.albamap.mapsearch.MapSearchPopUp
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.getQueryParam
import kr.co.draralia.webappalba.m.utils.inflateBinding

/**
 * Implements MapBaseData through getBinding and setViewModel, and handles its own clicks and
 * preference callbacks.
 */
class MapSearchLayer(context: Context, attrs: AttributeSet)
    : FrameLayout(context, attrs), MapBaseData, View.OnClickListener,
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Stays null until setViewModel runs, so every mapViewModel?. call before then does nothing.
     */
    private var mapViewModel: MapViewModel? = null
    /**
     * This field and mapJobList are looked up by id in the parent view on attach, and stay null if
     * the lookup fails.
     */
    private var mapMarkerLayer: MapMarkerLayer? = null
    private var mapJobList: MapJobList? = null
    override fun getBinding(): ViewDataBinding? = jobkindBinding
    /**
     * Assigned in setJobCode during init, so it is set before any chip can be tapped; the chip
     * click handler reads and saves it.
     */
    private lateinit var detailSetData: DetailSetData
    /**
     * Set just before this view saves DetailSetData itself, so the preference callback that
     * follows is skipped once instead of reloading the chips.
     */
    private var ignorePrefChange = false
    /**
     * Parsed from the saved JSON in reloadJobKinds and kept so that chip changes can be written
     * back into the same object.
     */
    private var oneDepthJobKindData: OneDepthJobKindData? = null
    /**
     * The adapter holds this exact list, so both loaders clear and refill it in place rather than
     * replacing it, then call notifyDataSetChanged.
     */
    private var jobKindValues = ArrayList<CodeContentValues>()
    /**
     * Value of the "action" query parameter of the view model URL; "NEW_WINDOW_TITLE_BACK" makes
     * the close icon act as a back button.
     */
    private var action = ""
    private var mapBackListener: MapBackListener? = null

    /**
     * Property initializers and init blocks run in declaration order, so the binding already
     * exists when init adds its root to this layout.
     */
    private var jobkindBinding: MapSearchJobkindLayoutBinding? = context.inflateBinding(
        R.layout.map_search_jobkind_layout, this
    )
    private var dpPixel = 0
    private var jobKindAdapter : JobKindListAdatper? = null
    /**
     * Registration here is paired with unregistering in onDetachedFromWindow. Any exception from
     * the parent lookup is swallowed, which leaves the sibling layers null.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DetailSetManager.getInstance(context).registerPreferenceListener(this)

        try {
            if (parent is ViewGroup)
                (parent as ViewGroup).run {
                    mapMarkerLayer = this.findViewById<MapMarkerLayer>(R.id.locMarkerLayout)
                    mapJobList = this.findViewById<MapJobList>(R.id.mapJobList)
                }
        }catch (e:Exception){}
    }

    /**
     * albaSharedPref is assigned before setJobCode runs, because reloadJobKinds reads it.
     * setJobCode(false) loads the chips and keeps their saved on/off states.
     */
    init {
        jobkindBinding?.run {
            addView(root)
            albaSharedPref = AlbaSharedPref.getInstance(context)

            dpPixel = DPIUtil.dpToPx(1f).toInt()
            AppUtils.setPairedCornerBackground(8f, 8f, "#ffffff", "#00000000",0f, mapSearchContainer)
            AppUtils.setPairedCornerBackground(8f, 8f, "#fff230", "#00000000",0f, termContainer)
            termContainer.setOnClickListener(this@MapSearchLayer)
            closeIcon.setOnClickListener(this@MapSearchLayer)
            mapSearchContainer.setOnClickListener(this@MapSearchLayer)
            jobKindAdapter = JobKindListAdatper(jobKindValues)
            kindList.adapter = jobKindAdapter

            AppUtils.setPairedCornerBackground(17f, 17f,
                "#CC586f90", "#00000000",0f, kindRowLayout)
            // Tapping the row hides it and swaps the view model flags so that visibleFlag is off
            // and poiMessageVisible is on.
            kindRowLayout.setOnClickListener {
                mapViewModel?.run{
                    visibleFlag.value = false
                    poiMessageVisible.value = true
                }
                kindRowLayout.visibility = View.GONE
            }
            setJobCode(false)
        }
    }

    /**
     * Rebuilds the chips from the saved one-depth JSON. With onOffClear, every chip is forced off
     * and the cleared list is saved back. For example, two saved kinds with one on become two
     * kinds both off, in memory and in the stored JSON.
     */
    private fun reloadJobKinds(onOffClear: Boolean) {
        if (jobKindValues.isNotEmpty()) jobKindValues.clear()
         // If parsing yields null, the run block is skipped, so the list stays empty and the
         // adapter shows no chips.
         oneDepthJobKindData = albaSharedPref.savedOnedepthJobkind.fromJson(
             OneDepthJobKindData::class.java)
             oneDepthJobKindData?.run {
                 getFirstJobKindList().forEach {
                     jobKindValues.add(CodeContentValues(it.firstValue,it.firstValueCode).apply {
                         mapOndepthOnOff = if (onOffClear) false else it.mapOndepthOnOff
                     }
                     )
                 }
                 // Storage is rewritten only when clearing; a normal load leaves the saved JSON as
                 // it is.
                 if (onOffClear) {
                     setFirstJobKindList(jobKindValues)
                     albaSharedPref.savedOnedepthJobkind = DataUtil.toJson(this)
                 }
             }
        jobKindAdapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadJobKindsFromDetailSet() {
        if (jobKindValues.isNotEmpty()) jobKindValues.clear()
        detailSetData = DetailSetManager.getInstance(context).loadDetailSetData().apply {
            this.oneDepthJobkind.forEach {
                jobKindValues.add(CodeContentValues().apply {
                    firstValueCode = it.firstValueCode
                    firstValue = it.firstValue
                    mapOndepthOnOff = it.mapOndepthOnOff
                })
            }
            // The sort compares code strings. Codes of equal length, such as "11000000" and
            // "23000000", end up in numeric order.
            if (jobKindValues.size > 1) jobKindValues.sortBy { it.firstValueCode }
        }
        jobKindAdapter?.notifyDataSetChanged()
    }

    fun setMapBackPressListener(backListener: MapBackListener) {
        mapBackListener = backListener
    }

    /**
     * Resolves the view model URL to an absolute form, then reads its action parameter. If the URL
     * is empty, both action and the icon keep their previous values.
     */
    private fun updateBackButtonImage() {
        mapViewModel?.run {
            val urlValue = url.value ?: ""

            if (urlValue.isNotEmpty()) {
                val uri = Uri.parse(AppUtils.toAbsoluteUrl(urlValue))
                action = uri.getQueryParam("action").apply {
                    jobkindBinding?.closeIcon?.setImageResource(
                        if (this == "NEW_WINDOW_TITLE_BACK")
                            R.drawable.list_back_btn
                        else
                            R.drawable.ic_x_close)
                }
            }
        }
    }

    /**
     * Works on the outer jobKindValues list by reference, so item count and contents follow every
     * reload.
     */
    internal inner class JobKindListAdatper(private val items: ArrayList<CodeContentValues>)
        : RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Skips holders that are no longer bound and positions beyond the list, which can
            // happen when the list is cleared during a reload.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION
                || position >= items.size)
                return
            (holder as ItemHolder).bind(items[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ItemHolder(
                parent.context.inflateBinding(R.layout.jobkind_onedepth_item_layout, parent)
            )

        @SuppressLint("SetTextI18n")
        internal inner class ItemHolder(private val binding: JobkindOnedepthItemLayoutBinding)
            : ViewHolder(binding.root) {
                // An "on" chip gets a selected icon, white text and a colour chosen by code; an
                // "off" chip gets a white background and grey text. Codes not listed fall back to
                // the _01 icon and a grey "on" colour. The icon frame is clipped to an oval, and
                // any failure while binding is swallowed.
                fun bind(values: CodeContentValues, position: Int) {
                    try {
                        binding.iconImage.isSelected = values.mapOndepthOnOff // onOff
                        binding.titleText.text = values.firstValue
                        binding.titleText.setTextColor(Color.parseColor(
                            if (values.mapOndepthOnOff) "#ffffff" else "#4d5360"
                        ))
                        binding.iconImage.setBackgroundResource(
                            when (values.firstValueCode) {
                                "11000000" -> R.drawable.img_jobpopup_jikjong_02
                                "12000000" -> R.drawable.img_jobpopup_jikjong_03
                                "13000000" -> R.drawable.img_jobpopup_jikjong_04
                                "14000000" -> R.drawable.img_jobpopup_jikjong_05
                                "15000000" -> R.drawable.img_jobpopup_jikjong_06
                                "16000000" -> R.drawable.img_jobpopup_jikjong_07
                                "17000000" -> R.drawable.img_jobpopup_jikjong_08
                                "18000000" -> R.drawable.img_jobpopup_jikjong_09
                                "19000000" -> R.drawable.img_jobpopup_jikjong_10
                                "20000000" -> R.drawable.img_jobpopup_jikjong_11
                                "21000000" -> R.drawable.img_jobpopup_jikjong_12
                                "22000000" -> R.drawable.img_jobpopup_jikjong_13
                                "23000000" -> R.drawable.img_jobpopup_jikjong_14
                                else -> R.drawable.img_jobpopup_jikjong_01
                            })
                        binding.frameLayout.outlineProvider = object : ViewOutlineProvider() {
                            override fun getOutline(view: View, outline: Outline) {
                                outline.setOval(0, 0, view.width, view.height)
                            }
                        }
                        binding.frameLayout.clipToOutline = true
                        binding.containerLayout.run {
                            AppUtils.setPairedCornerBackground(
                                17f, 17f, when (values.firstValueCode) {
                                    "11000000" -> if (values.mapOndepthOnOff) "#f76d6d" else "#ffffff"
                                    "12000000" -> if (values.mapOndepthOnOff) "#46a2eb" else "#ffffff"
                                    "13000000" -> if (values.mapOndepthOnOff) "#f7975b" else "#ffffff"
                                    "14000000" -> if (values.mapOndepthOnOff) "#c074e8" else "#ffffff"
                                    "15000000" -> if (values.mapOndepthOnOff) "#72d477" else "#ffffff"
                                    "16000000" -> if (values.mapOndepthOnOff) "#44c6d4" else "#ffffff"
                                    "17000000" -> if (values.mapOndepthOnOff) "#f7c35b" else "#ffffff"
                                    "18000000" -> if (values.mapOndepthOnOff) "#da71e3" else "#ffffff"
                                    "19000000" -> if (values.mapOndepthOnOff) "#b2de7c" else "#ffffff"
                                    "20000000" -> if (values.mapOndepthOnOff) "#ef6bc1" else "#ffffff"
                                    "21000000" -> if (values.mapOndepthOnOff) "#5e7ceb" else "#ffffff"
                                    "22000000" -> if (values.mapOndepthOnOff) "#47d3a1" else "#ffffff"
                                    "23000000" -> if (values.mapOndepthOnOff) "#e05353" else "#ffffff"
                                    else -> if (values.mapOndepthOnOff) "#777d8c" else "#ffffff"
                                }, "#00000000", 0f, this
                            )
                            // The handler captures position and values when the chip is bound. A
                            // tap flips the state, reports it to the tracker as selected or
                            // cleared, redraws that item, and then saves the change.
                            setOnClickListener { v ->
                                try {
                                    values.mapOndepthOnOff = !values.mapOndepthOnOff
                                    val onOff = if (values.mapOndepthOnOff) "선택" else "해제"
                                    AlbaTracker.getInstance().trackPageUrl(
                                        "/job/albamap/main", hashMapOf(
                                            "category1" to "업직종 필터 $onOff"
                                            , "category2" to values.firstValueCode
                                        )
                                    )
                                    notifyItemChanged(position)
                                    // This check repeats the one in setJobCode: a non-empty
                                    // jobList means the chips came from detailSetData, so that is
                                    // the store to update.
                                    if (this@MapSearchLayer.detailSetData.jobList.isNotEmpty()) {
                                        for (v1 in this@MapSearchLayer.detailSetData.oneDepthJobkind) {
                                            if (v1.firstValueCode == values.firstValueCode) {
                                                // Set only when a matching code is found, just
                                                // before saving. The preference callback caused by
                                                // this save then clears the flag instead of
                                                // reloading the list.
                                                ignorePrefChange = true
                                                v1.mapOndepthOnOff = values.mapOndepthOnOff
                                                mapViewModel?.refreshFlag?.value = true
                                                DetailSetManager.getInstance(this@MapSearchLayer.context)
                                                    .saveDetailSetData(detailSetData)
                                                break
                                            }
                                        }
                                    } else {
                                        // This branch runs only when mapViewModel is non-null. It
                                        // saves the whole chip list as JSON through
                                        // oneDepthJobKindData and sets zoomFlag; nothing happens
                                        // if no JSON was parsed.
                                        mapViewModel?.apply {
                                            for (v1 in jobKindValues) {
                                                if (values.firstValueCode == v1.firstValueCode) {
                                                    v1.mapOndepthOnOff = values.mapOndepthOnOff
                                                    break
                                                }
                                            }
                                            oneDepthJobKindData?.run {
                                                setFirstJobKindList(jobKindValues)
                                                albaSharedPref.savedOnedepthJobkind = DataUtil.toJson(this)
                                                zoomFlag.value = true
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
        }
    }

    /**
     * Works only when the binding exists. It stores the view model, hands it to the layout binding
     * and refreshes the close icon from the current URL.
     */
    override fun setViewModel(viewModel: MapViewModel) {
        jobkindBinding?.run {
            mapViewModel = viewModel
            setViewModel(viewModel)
            updateBackButtonImage()
        }
    }

    private lateinit var albaSharedPref: AlbaSharedPref
    @SuppressLint("NotifyDataSetChanged")
    private fun setJobCode(onOffClear: Boolean) {
        detailSetData = DetailSetManager.getInstance(context).loadDetailSetData()
        if (detailSetData.jobList.isEmpty()) reloadJobKinds(onOffClear) else loadJobKindsFromDetailSet()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.closeIcon -> {
                // When the URL asked for a back-style title, the close icon calls the registered
                // back listener, and does nothing if none is set.
                if (action == "NEW_WINDOW_TITLE_BACK") {
                    mapBackListener?.onBack()
                } else {
                    (if (context is BaseActivity) context as BaseActivity else null)?.run {
                        // Otherwise the close icon opens the left drawer, but only when the
                        // context is a BaseActivity.
                        runScript("", "", "OPEN_LEFT_DRAWER")
                    }
                }
            }
            // The search popup opens only when the context is an Activity and the marker layer,
            // its current screen value and the view model are all available; if any is missing the
            // tap is ignored.
            R.id.mapSearchContainer -> {
                (if (context is Activity) context as Activity else null)?.let { activity ->
                    mapMarkerLayer?.getCurScreen()?.c()?.let { latLng ->
                        mapViewModel?.let { viewModel ->
                            MapSearchPopUp(activity, latLng, viewModel)
                        }
                    }
                }
            }
            // Finds the menu code for the current URL, falling back to "MAP" when none is found,
            // and opens DetailConditionActivity with the matching menu item.
            R.id.termContainer -> {
                mapViewModel?.run {
                    var menuCd = ""
                    url.value.run {
                        if (isNotEmpty()) {
                            menuCd = MenuStore.obtain(context).getMenuCdFromUrl(this)
                        }
                    }
                    if (menuCd.isEmpty())
                        menuCd = "MAP"

                    val locationValue = location.value
                    Bundle().apply {
                            putSerializable("menuItem", MenuStore.obtain(context)
                                .findMenuItemByCode(menuCd))
                            putString("menucd", menuCd)
                            putString("pageUrl", "")
                            // Location is added only when it is non-empty, so the extra is absent
                            // rather than blank.
                            if (locationValue.isNotEmpty())
                                putString("location", locationValue)
                        }.apply {
                            // Any failure while launching the activity is swallowed, and
                            // non-AppCompatActivity contexts launch nothing.
                            try {
                                ((if (context is AppCompatActivity)
                                    context as AppCompatActivity else null)?.let { activity ->
                                    Intent().run {
                                        putExtras(this@apply)
                                        setClass(context,
                                            DetailConditionActivity::class.java)
                                        activity.startActivity(this)
                                    }
                                })
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DetailSetManager.getInstance(context).unregisterPreferenceListener(this)
    }
    /**
     * A DETAIL_SET_DATA change made elsewhere reloads the chips with onOffClear set. When
     * ignorePrefChange is set, the next callback for any key only resets the flag.
     */
    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?
    ) {
        if (!ignorePrefChange) {
            if (key == "DETAIL_SET_DATA")
                setJobCode(true)
        } else {
            ignorePrefChange = false
        }
    }
}
