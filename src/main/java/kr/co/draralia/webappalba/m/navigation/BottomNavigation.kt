/*
 * Drives a five-slot bottom bar whose icons and actions depend on the signed-in type exposed by
 * viewModel: "C" selects companyItems, "B" selects brandItems, and anything else selects etcItems.
 * refreshItems writes each slot's drawable and stores its action key in the view tag. onClick
 * reads that tag back, looks up a label in menuNames, and dispatches to actionScript, scrolling,
 * reload, previous-page or the toolbox popup, then logs an analytics event. Slots carry no tag
 * until refreshItems has run, so taps before then do nothing. The toolbox PopupWindow is built on
 * first use and reused, and its rows send their own paths through actionScript.
 */
package kr.co.draralia.webappalba.m.navigation

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.EntryPointAccessors
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.ToolboxItemLayoutBinding
import kr.co.draralia.webappalba.m.databinding.ToolboxLayoutBinding
import kr.co.draralia.webappalba.m.main.OnBackPressCompat
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.bindingLayout
import kr.co.draralia.webappalba.m.utils.setImageDrawable
import kr.co.draralia.webappalba.m.webkit.WebViewEntryPoint

class BottomNavigation: Navigation, View.OnClickListener, OnBackPressCompat {

    companion object {
        private const val ActionHome = "/Main.asp"
        private const val ActionScrap = "/job/ScrapJobList.asp"
        private const val ActionRefresh = "refresh"
        private const val ActionJobs = "/job/TodayViewJobList.asp"
        private const val ActionToolbox = ""
        private const val ActionPrevious = "previous"
        private const val ActionMgr = "/biz/JobMgrList.asp"
        private const val ActionReg = "/biz/jobregiststart.asp"
        private const val ActionApplicant = "/biz/ApplicantsAllList.asp"
        private const val ActionMenu = "/aside/Directory.asp"
        private const val ActionSmartPick = "/job/SmartPick.asp?menucd=SMARTPICK"

        /**
         * Maps an action key to the label that becomes actionScript's title and part of the
         * analytics event name; onClick returns early for any tag missing here, so a key has to be
         * listed before its slot reacts.
         */
        private val menuNames = hashMapOf(
            ActionHome to "홈",
            ActionSmartPick to "스마트픽",
            ActionMenu to "메뉴",
            ActionToolbox to "알바툴박스",
            ActionJobs to "최근 본 알바",
            ActionScrap to "스크랩",
            ActionRefresh to "새로고침",
            ActionApplicant to "지원자관리",
            ActionMgr to "공고관리",
            ActionReg to "공고등록",
            ActionPrevious to "이전",
        )

        /**
         * Each Pair is a drawable resource and an action key, and array index i is applied to
         * child i of bottom_nav_container, so the order here is the on-screen order. Entries using
         * empty_view show no icon of their own; their look comes from nav_center_bg.
         */
        private val etcItems = arrayOf(
            Pair(R.drawable.appbar_home, ActionHome),
            Pair(R.drawable.appbar_refresh, ActionRefresh),
            Pair(R.drawable.empty_view, ActionSmartPick),
            Pair(R.drawable.appbar_recent, ActionJobs),
            Pair(R.drawable.appbar_toolbox, ActionMenu),
        )

        private val companyItems = arrayOf(
            Pair(R.drawable.appbar_home, ActionHome),
            Pair(R.drawable.appbar_refresh, ActionRefresh),
            Pair(R.drawable.empty_view, ActionReg),
            Pair(R.drawable.appbar_recruit_admin, ActionMgr),
            Pair(R.drawable.appbar_recruit_applicant, ActionApplicant),
        )

        private val brandItems = arrayOf(
            Pair(R.drawable.appbar_home, ActionHome),
            Pair(R.drawable.appbar_previous, ActionPrevious),
            Pair(R.drawable.empty_view, ActionReg),
            Pair(R.drawable.appbar_recruit_admin, ActionMgr),
            Pair(R.drawable.appbar_refresh, ActionRefresh),
        )
    }

    /**
     * Null until the first showToolBox call; after that the same popup and adapter are reused for
     * every later show.
     */
    private var toolbox: PopupWindow? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun refreshItems() {
        val container = findViewById<ViewGroup>(R.id.bottom_nav_container) ?: return
        // A null or unrecognised signedType falls through to etcItems.
        val selects = when (viewModel?.signedType?.value.orEmpty()) {
            "C" -> companyItems
            "B" -> brandItems
            else -> etcItems
        }
        // The index counts every child, not only ImageViews, so a non-image child skipped by
        // continue still uses up one entry of selects.
        for (index in 0 until container.childCount) {
            val imageView = container.getChildAt(index) as? ImageView ?: continue
            imageView.setImageResource(selects[index].first)
            val arrow = when (selects[index].second) {
                ActionHome -> R.drawable.btn_home
                ActionSmartPick -> R.drawable.btn_smart_pick
                ActionReg -> R.drawable.btn_biz
                else -> null
            }
            imageView.tag = selects[index].second.ifEmpty { "" }
            imageView.visibility = if(selects[index].second.isEmpty()) View.GONE else View.VISIBLE
            imageView.setOnClickListener(this)
            // Every matching slot overwrites the background, so the last match in array order
            // wins. With etcItems, Home sets btn_home and then SmartPick replaces it with
            // btn_smart_pick; with companyItems or brandItems the result is btn_biz.
            if (arrow != null) {
                findViewById<View?>(R.id.nav_center_bg)?.setBackgroundResource(arrow)
            }
        }
    }

    /**
     * Taps with no String tag, or a tag missing from menuNames, return before the analytics call
     * at the end.
     */
    override fun onClick(v: View) {
        val tag = v.tag as? String ?: return
        val menuName = menuNames[tag] ?: return

        when(tag) {
            ActionHome -> {
                actionScript(menuName, tag, "HOME")
                // Both callbacks are posted with the same 600 ms delay in this order, so moveTop
                // runs before loadHome, and both run after actionScript has been called.
                postDelayed({
                    moveTop()
                }, 600)
                postDelayed({
                    loadHome()
                }, 600)
            }
            ActionJobs -> {
                // The recent-job delegate is fetched through the Hilt entry point on every tap,
                // and its ids are appended as an adid query parameter to the tag path.
                actionScript(menuName, "$tag?adid=${EntryPointAccessors.fromApplication(context, WebViewEntryPoint::class.java).getRecentJobDelegate().recentJobIds}", "NEW_WINDOW_TITLE_BACK")
            }
            ActionRefresh -> {
                // Refresh works on the current page directly and never goes through actionScript.
                moveTop()
                reLoad()
            }
            ActionScrap -> {
                actionScript(menuName, tag, "NEW_WINDOW_TITLE_BACK")
            }
            ActionReg,
            ActionApplicant -> {
                actionScript(menuName, tag, "NEW_WINDOW")
            }
            ActionMgr -> {
                actionScript(menuName, tag, "NEW_WINDOW")
            }
            ActionPrevious -> {
                movePrevious()
            }
            ActionMenu -> {
                // This slot's key is a page path, but the tap only opens the toolbox popup.
                showToolBox()
            }
            ActionSmartPick -> {
                actionScript(menuName, tag, "NEW_WINDOW")
                // SmartPick also reports to AlbaTracker, in addition to the shared analytics event
                // below.
                AlbaTracker.getInstance().trackPageUrl("/apptoolbar/", hashMapOf("category1" to "Ai 추천"))
            }
            else -> return
        }
        // For example, tapping Home logs the label "하단툴바_홈".
        Analytics.logEvent("alba_event_main", "하단툴바_$menuName")
    }

    private fun showToolBox() {
        if (toolbox == null) {
            val viewBind = ToolboxLayoutBinding.inflate(LayoutInflater.from(context))
            AppUtils.setPairedCornerBackground(20f, 20f, "#ffffff", "#ffffff", 0f, viewBind.list)
            AppUtils.setPairedCornerBackground(23f, 23f, "#fff230", "#ffdd30", 1f, viewBind.label)
            viewBind.list.adapter = ToolboxAdapter()
            // Full width, content height. Focusable plus outside-touchable lets a tap outside
            // dismiss it.
            toolbox = PopupWindow(viewBind.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                isFocusable = true
                isOutsideTouchable = true
            }
        }

        // Reads the platform's navigation bar height by resource name; the height is 0 if the
        // resource does not exist.
        val resourceId= context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navi_height = if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0

        // With Gravity.BOTTOM, y is measured up from the screen bottom. A 150 px bar over a 126 px
        // system bar gives y = 276, which places the popup just above this view.
        toolbox?.showAtLocation(this, Gravity.BOTTOM, 0, height + navi_height)

        // The dim is applied after showAtLocation because the popup's window root and its
        // WindowManager.LayoutParams only exist once it is shown; updateViewLayout then pushes the
        // new flags and the 0.4 dim amount to the window.
        val view = toolbox?.contentView?.rootView
        val layoutParams = view?.layoutParams
        if (layoutParams is WindowManager.LayoutParams) {
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            layoutParams.dimAmount = 0.4f
        }
        val windowManager = toolbox?.contentView?.context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        windowManager?.updateViewLayout(view, layoutParams as? WindowManager.LayoutParams)
    }

    /**
     * items and toolActions are matched by position: items sets the count, icon and label, and
     * toolActions supplies the title, path and open mode sent when a row is tapped.
     */
    inner class ToolboxAdapter: RecyclerView.Adapter<ToolboxAdapter.ViewHolder>() {
        private val items: ArrayList<Pair<Int, String>> = arrayListOf(
            Pair(R.drawable.toolbox_count_letters, "글자수세기"),
            Pair(R.drawable.toolbox_check_grammer, "맞춤법검사"),
            Pair(R.drawable.toolbox_calculator_anniversary, "졸업계산기"),
            Pair(R.drawable.toolbox_calculator_pay, "급여계산기"),
            Pair(R.drawable.toolbox_calculator_holiday, "주휴수당\n계산기"),
            Pair(R.drawable.toolbox_contract_job, "근로계약서"),
            Pair(R.drawable.toolbox_document_activity, "취업활동\n증명서"),
            Pair(R.drawable.toolbox_dictionary_job, "알바백과"),
        )

        //title to action to actionType
        private val toolActions = arrayListOf(
            Triple("글자수세기", "/story/TextCount.asp", "NEW_WINDOW"),
            Triple("맞춤법 검사", "/story/SpellingCheck.asp", "NEW_WINDOW"),
            Triple("졸업 계산기", "/story/CalculatorYear.asp", "NEW_WINDOW"),
            Triple("급여 계산기", "/story/Calculator.asp", "NEW_WINDOW"),
            Triple("주휴수당 계산기", "/story/CalculatorHoliday.asp", "NEW_WINDOW"),
            Triple("근로계약서", "/contract/Main.asp", "NEW_WINDOW_TITLE"),
            Triple("취업활동 증명서", "/person/cert/ApplicationList.asp", "NEW_WINDOW"),
            Triple("알바백과", "/story/AlbaDicList.asp", "NEW_WINDOW_TITLE"),
        )

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolboxAdapter.ViewHolder {
            return ViewHolder(parent.context.bindingLayout(R.layout.toolbox_item_layout, parent))
        }

        override fun onBindViewHolder(holder: ToolboxAdapter.ViewHolder, position: Int) {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION || position >= items.size) return
            holder.binding.icon.setImageDrawable(items[position].first)
            holder.binding.title.text = items[position].second
            // The listener keeps the position from bind time and uses it to pick the toolActions
            // entry.
            holder.binding.container.setOnClickListener {
                // If a row has no matching toolActions entry, the tap does nothing and the popup
                // stays open.
                if (position < toolActions.size) {
                    actionScript(toolActions[position].first, toolActions[position].second, toolActions[position].third)
                    toolbox?.dismiss()
                }
            }
        }

        inner class ViewHolder(val binding: ToolboxItemLayoutBinding): RecyclerView.ViewHolder(binding.root)
    }

    override fun onBackPressed(): Boolean {
        // Always returns false, so this bar never consumes a back press.
        return false
    }
}
