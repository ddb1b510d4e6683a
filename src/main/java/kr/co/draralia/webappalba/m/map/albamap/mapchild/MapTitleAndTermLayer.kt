/*
 * Top layer of the map screen, holding a title bar and a summary of the saved detail-search
 * conditions. Nothing is shown until setViewModel runs setupViews, which adds the root, builds the
 * title bar from the view model's url, resolves menuCode, wires the click targets and computes the
 * summary. While attached, the layer is registered with DetailSetManager and recomputes the
 * summary when DETAIL_SET_DATA changes. On attach it also looks up the sibling marker layer, which
 * the search button needs. Taps open the condition screen, either drawer, the back listener or the
 * search popup.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapchild

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.webappalba.m.BaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.DetailSetManager
import kr.co.draralia.webappalba.m.databinding.MapTermLayoutBinding
import kr.co.draralia.webappalba.m.detailterm.DetailConditionActivity
import kr.co.draralia.webappalba.m.map.albamap.mapsearch.MapSearchPopUp
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.getQueryParam
import kr.co.draralia.webappalba.m.utils.inflateBinding

class MapTitleAndTermLayer : FrameLayout,MapBaseData, SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener {

    private var binding: MapTermLayoutBinding? = null
    private var viewModel: MapViewModel? = null
    /**
     * Taken from the url in setupViews. If it is still empty at click time, it is set to "MAP",
     * and that value is kept.
     */
    private var menuCode = ""
    /**
     * The url's "action" query value. "NEW_WINDOW_TITLE_BACK" selects the title layout with a back
     * button.
     */
    private var action = ""
    /**
     * Set in onAttachedToWindow. While it is null, the search button does nothing.
     */
    private var markerLayer: MapMarkerLayer? = null
    private var backListener: MapBackListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = context.inflateBinding(R.layout.map_term_layout, this)
        binding?.apply {
            (context as? Activity)?.let {
                // Pads the top by the status bar height only on API levels above P. Earlier levels
                // get no padding.
                rootLayout.setPadding(0,if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) AppUtils.getStatusBarHeight(it) else 0,0,0)
            }
        }
    }

    private fun setupViews(){
        binding?.apply {
            this@MapTitleAndTermLayer.addView(root)
            AppUtils.setPairedCornerBackground(0f, 20f, "#ffffff", "#00000000", 0f, termsContainer)
            AppUtils.setPairedCornerBackground(0f, 20f, "#ffffff", "#00000000", 0f, rootLayout)
            this@MapTitleAndTermLayer.viewModel?.apply {
                val url = url.value
                // The url is read once here, so later changes to url do not rebuild the title bar.
                setupTitleBar(url)
                if (url.isNotEmpty()) {
                    // Only resolved for a non-empty url. Otherwise menuCode stays empty until the
                    // "MAP" fallback in onClick.
                    menuCode = MenuStore.obtain(context).getMenuCdFromUrl(url)
                }
            }
            countText.setOnClickListener(this@MapTitleAndTermLayer)
            titleText.setOnClickListener(this@MapTitleAndTermLayer)
            contentText.setOnClickListener(this@MapTitleAndTermLayer)
            termsContainer.setOnClickListener(this@MapTitleAndTermLayer)
        }
        // Computed once here. Later refreshes come only through onSharedPreferenceChanged.
        binding?.updateSummary()
    }

    /**
     * List-based conditions add their sizes, while each flag or non-empty group adds at most one.
     * Example: 2 jobs, 1 workTerm, a non-empty gender list and an include keyword give jobCount 2
     * and termsCount 3, so the layer shows countText "<first job> 외 1개" and titleText "상세조건 3개".
     * Both counts at zero show only contentText and set filterActive to false.
     */
    private fun MapTermLayoutBinding.updateSummary() {
        val data = DetailSetManager.getInstance(context).loadDetailSetData()
        val jobCount = data.jobList.size
        var termsCount = data.recruitTypeTerm.size + data.workTerm.size + data.workTime.size +
                data.workWeek.size + data.workWeekDays.size
        termsCount += if(data.holiDayPay) 1 else 0
        termsCount += if(data.age.size >= 1) 1 else 0
        termsCount += if(data.gender.size >= 1) 1 else 0
        termsCount += if(data.safeContract) 1 else 0
        termsCount += if(data.includeKeyword.isEmpty() && data.excludeKeyword.isEmpty()) 0 else 1
        // The time range counts only when both its start and its end are set.
        termsCount += if(data.timeSelect.first.isEmpty() || data.timeSelect.second.isEmpty()) 0 else 1
        if (jobCount <= 0  && termsCount <= 0) {
            contentText.visibility = View.VISIBLE
            countText.visibility = View.GONE
            titleText.visibility = View.GONE
            this@MapTitleAndTermLayer.viewModel?.apply {
                filterActive?.value = false
            }
        } else {
            this@MapTitleAndTermLayer.viewModel?.apply {
                filterActive?.value = true
            }
            contentText.visibility = View.GONE
            countText.apply {
                visibility = if (jobCount > 0) View.VISIBLE else View.GONE
                if(visibility == View.VISIBLE){
                    // The label defaults to the first job's secondValue. The first job whose
                    // secondValue equals the gun_search_all string replaces it with that job's
                    // firstValue plus " 전체", and the search stops there.
                    var countTxt = data.jobList[0].secondValue
                    kotlin.run jobValue@ {
                        data.jobList.forEach {
                            if (it.secondValue == context.getString(R.string.gun_search_all)) {
                                countTxt = it.firstValue+" 전체"
                                return@jobValue
                            }
                        }
                    }
                    // With 3 jobs, label X becomes "X 외 2개". A single job keeps the bare label.
                    countTxt = if(jobCount == 1) countTxt else countTxt +" 외 ${jobCount-1}개"
                    countText.text = countTxt
                }
            }
            titleText.apply {
                visibility = if (termsCount > 0) View.VISIBLE else View.GONE
                if(visibility == View.VISIBLE){
                    val countTxt = "상세조건 ${termsCount}개"
                    text = countTxt
                }
            }
        }
    }

    /**
     * Always empties listLayout first. An empty url leaves the bar empty and leaves action
     * unchanged.
     */
    private fun MapTermLayoutBinding.setupTitleBar(url: String) {
        val titleView = listLayout
        val cnt = titleView.childCount
        titleView.removeAllViews()
        if (url.isNotEmpty()) {
            // Made absolute before parsing so that the query parameter can be read from a relative
            // url.
            val uri = Uri.parse(AppUtils.toAbsoluteUrl(url))
            action = uri.getQueryParam("action")
            val layoutId = if (action == "NEW_WINDOW_TITLE_BACK") R.layout.home_title_with_back else R.layout.home_title_with_drawer_func
            // Inflated without attaching, then added explicitly below once its buttons are wired.
            LayoutInflater.from(context).inflate(layoutId, listLayout, false)?.apply {
                findViewById<ImageView>(R.id.btnSearch).apply {
                    visibility = View.VISIBLE
                    setOnClickListener(this@MapTitleAndTermLayer)
                }
                if (action == "NEW_WINDOW_TITLE_BACK") {
                    findViewById<ImageView>(R.id.btnBack).apply {
                        setOnClickListener(this@MapTitleAndTermLayer)
                    }
                } else {
                    // These lookups use !!, so the drawer title layout must contain
                    // btnAlbaInfoGuideLocalFilter, btnMenu and title.
                    findViewById<ImageView>(R.id.btnAlbaInfoGuideLocalFilter)!!.setOnClickListener(this@MapTitleAndTermLayer)
                    findViewById<ImageView>(R.id.btnMenu)!!.setOnClickListener(this@MapTitleAndTermLayer)
                }
                findViewById<TextView>(R.id.title)!!.text = "동네알바맵"
                titleView.addView(this)
            }
        }
    }

    override fun getBinding(): ViewDataBinding? = binding

    /**
     * Registration is paired with the unregister call in onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DetailSetManager.getInstance(context).registerPreferenceListener(this)
        try {
            // Any exception from the lookup is swallowed, which leaves markerLayer unchanged.
            val parent = getParent() as? ViewGroup
            parent?.apply {
                markerLayer = findViewById(R.id.locMarkerLayout)
            }
        } catch (e: Exception) {
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens DetailConditionActivity with the menu item for menuCode, menucd and an empty
            // pageUrl. A location is added only when the view model's location is non-empty.
            R.id.contentText, R.id.countText, R.id.titleText, R.id.termsContainer -> {
                if (menuCode.isEmpty()) {
                    menuCode = "MAP"
                }
                val args = Bundle()
                args.putSerializable(
                    "menuItem",
                    MenuStore.getStore(this.context).findMenuItemByCode(menuCode)
                )
                args.putString("menucd", menuCode)
                args.putString("pageUrl", "")
                viewModel?.let {
                    val loc = it.location.value
                    if (loc.isNotEmpty()) args.putString("location", loc)
                }
                context?.let {
                    val intent = Intent()
                    intent.putExtras(args)
                    intent.setClass(it, DetailConditionActivity::class.java)
                    it.startActivity(intent)
                }
            }
            // Only a BaseActivity context handles the drawer scripts. With any other context, the
            // tap is ignored.
            R.id.btnAlbaInfoGuideLocalFilter -> {
                context?.let {
                    if (it is BaseActivity) it.runScript(
                            "",
                            "",
                            "OPEN_LEFT_DRAWER"
                        )
                }
            }
            R.id.btnMenu -> {
                context?.let {
                    if (it is BaseActivity) it.runScript(
                            "",
                            "",
                            "OPEN_RIGHT_DRAWER"
                        )
                }
            }
            R.id.btnBack -> {
                backListener?.onBack()
            }
            // Needs an Activity context, a marker layer with a current screen, a non-null result
            // from that screen's c(), and a view model. If any of these is missing, no popup
            // opens.
            R.id.btnSearch->{
                (context as? Activity)?.let { ac->
                    val ctx = if(ac is Activity) ac else null
                    ctx?.let { c->
                        markerLayer?.getCurScreen()?.apply {
                            val pos = this.c()
                            pos?.let {
                                viewModel?.let {vm->
                                    MapSearchPopUp(c,it,vm)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DLog.d("TEST","MapTitleAndTermLayer onDetachedFromWindow")
        DetailSetManager.getInstance(context).unregisterPreferenceListener(this)
    }

    /**
     * Other preference keys are ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "DETAIL_SET_DATA") {
            binding?.updateSummary()
        }
    }

    fun setMapBackPressListener(backListener: MapBackListener) {
        this.backListener = backListener
    }

    /**
     * Must be called before the layer shows anything. With a null binding, the view model is not
     * stored and setupViews is not run.
     */
    override fun setViewModel(viewModel: MapViewModel) {
        binding?.let {
            this.viewModel = viewModel
            it.setViewModel(viewModel)
            setupViews()
        }
    }
}
