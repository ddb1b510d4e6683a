/*
 * Hosts one content window chosen from the URL it was opened with. loadWindowContent picks a
 * layout from URL patterns, builds the matching content object, inflates the layout into the
 * overlay and hands it the URL, title and this fragment. When doneFlag is set, a toolbar is added,
 * and scroll and swipe events show or hide it by sending message codes 100 and 200 to a
 * weak-reference handler. Commands and actions are forwarded to the content or to the activity.
 * windowUrl, windowTitle and action come from newInstance or from saved state, and onViewCreated
 * must load the content before updateToolbar, which reads the content's web view and menu code.
 */
package kr.co.draralia.webappalba.m.main

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.weak.WeakReferenceHandler
import dagger.hilt.android.AndroidEntryPoint
import kr.co.draralia.webappalba.m.MainActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activities.WebWindowViewModel
import kr.co.draralia.webappalba.m.databinding.WebWindowFragmentLayoutBinding
import kr.co.draralia.webappalba.m.databinding.WebWindowToolbarViewBinding
import kr.co.draralia.webappalba.m.jobs.JobViewLoader
import kr.co.draralia.webappalba.m.map.albamap.AlbaMap
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.navigation.AppBarViewModel
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.containsIgnoreCase
import kr.co.draralia.webappalba.m.utils.getUrlParam
import kr.co.draralia.webappalba.m.utils.getUrlParamOrDefault
import kr.co.draralia.webappalba.m.utils.matchesText
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity
import kr.co.draralia.webappalba.m.webkit.CommonWebView
import kr.co.draralia.webappalba.m.widget.ActionInterface
import kr.co.draralia.webappalba.m.widget.WebViewLoader
import kr.co.draralia.webappalba.m.widget.WindowContentInterface

@AndroidEntryPoint
class WebWindowFragment : Hilt_WebWindowFragment<WebWindowFragmentLayoutBinding>(R.layout.web_window_fragment_layout), ActionInterface {
    companion object {
        /**
         * Copies the arguments into the fields straight away, because onCreate only overwrites
         * them when restoring saved state. The URL goes through MenuStore.resolveMenuUrl and is
         * then made absolute. An empty title falls back to whatever getUrlParamOrDefault returns
         * for the "menunm" parameter of that URL.
         */
        fun newInstance(ctx: Context, title: String, url: String, action: String): WebWindowFragment =
            WebWindowFragment().apply {
                DLog.d("TEST", "WebWindowFragment newInstance($ctx,$title,$url,$action)")
                arguments = Bundle().apply {
                    putString("TITLE", title)
                    val store = MenuStore.obtain(ctx)
                    putString("url", AppUtils.toAbsoluteUrl(store.resolveMenuUrl("", url)))
                    putString("action", action)
                }
                // Reads the value back from the bundle just built, so the field always equals the
                // stored argument.
                this.windowUrl = arguments?.getString("url") ?: ""
                DLog.d("TEST", "windowUrl : ${this.windowUrl}")
                this.windowTitle = arguments?.getString("TITLE")?.takeIf { it.isNotEmpty() }
                    ?: this.windowUrl.getUrlParamOrDefault("menunm", "")
                this.action = arguments?.getString("action") ?: ""
                this.menuCode = this.windowUrl.getUrlParam("menucd")
            }
    }

    // args
    private var contentWindow: WindowContentInterface? = null
    private var windowUrl: String = ""
    private var windowTitle: String = ""
    private var action: String = ""
    private var menuCode: String = ""

    // 상태/도우미
    private val handler = WeakReferenceHandler(this)
    /**
     * Starts at a value other than 0f, so the first animateToolbarTranslation(0f) call actually
     * runs the animation.
     */
    private var lastTranslationY: Float = -100f
    /**
     * Lazy, so the detector exists only once updateToolbar wires it to the web view or onDestroy
     * clears it.
     */
    private val gestureDetector: CustomGestureDetector by lazy { createGestureDetector() }
    /**
     * Kept as one instance so the same listener object is attached in onViewCreated and detached
     * with null in onDestroy.
     */
    private val scrollListener = View.OnScrollChangeListener { view, sx, sy, osx, osy ->
        onScrollChanged(view, sx, sy, osx, osy)
    }

    // ViewModels
    private val appBarViewModel: AppBarViewModel by activityViewModels()
    private val webWindowViewModel: WebWindowViewModel by viewModels()

    // ─────────────────────────────────────────────────────────────────────────────
    // Lifecycle
    // ─────────────────────────────────────────────────────────────────────────────
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated fragment does not run newInstance, so the fields are read from the keys
        // onSaveInstanceState wrote. menuCode is derived again from the restored URL.
        if (savedInstanceState != null) {
            // 복원
            windowUrl = savedInstanceState.getString("menulink", "")
            windowTitle = savedInstanceState.getString("menunm", "")
            action = savedInstanceState.getString("action", "")
            menuCode = windowUrl.getUrlParam("menucd")
        } else {
            // 최초 생성 시에만 페이지뷰 기록
            Analytics.logPageViewByCode(windowUrl.getUrlParamOrDefault("menucd", ""), windowTitle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing is wired if the base class has no binding yet.
        if (!isBindingInitialized()) return

        binding.setWebWindowViewModel(webWindowViewModel)

        AppUtils.restoreSystemBarLayout(requireActivity())

        // Must run first: updateToolbar needs contentWindow for its web view and its menu code,
        // and the scroll listener below is attached to that same web view.
        loadWindowContent()
        updateToolbar()

        (contentWindow?.getWebView() as? CommonWebView)?.setOnScrollChangeListener(scrollListener)
    }

    /**
     * The gesture listener is cleared only when doneFlag is true, the only case in which
     * updateToolbar gave the detector to the web view. This avoids creating the lazy detector just
     * to clear it.
     */
    override fun onDestroy() {
        super.onDestroy()

        contentWindow?.destroy()
        if (webWindowViewModel.doneFlag.value == true) {
            gestureDetector.clearListener()
        }
        (contentWindow?.getWebView() as? CommonWebView)?.setOnScrollChangeListener(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Only map content needs cleanup: the system bar layout is restored and MainFragment
        // resumes. runCatching swallows the exception requireActivity throws when detached.
        runCatching {
            if (contentWindow is AlbaMap) {
                AppUtils.restoreSystemBarLayout(requireActivity())
                (requireActivity() as? MainActivity)?.let { activity ->
                    (activity.supportFragmentManager.findFragmentByTag(MainFragment::class.java.name) as? MainFragment)?.let {
                        it.resumeFromBackStack()
                    }
                }
            }
        }
    }

    /**
     * Only AlbaMap content receives pause and resume.
     */
    override fun onPause() {
        super.onPause()
        (contentWindow as? AlbaMap)?.onPause()
    }

    override fun onResume() {
        super.onResume()
        (contentWindow as? AlbaMap)?.resume()
    }

    // ─────────────────────────────────────────────────────────────────────────────
    // 핵심 로딩 로직 (이전 컨텐츠 정리 → 레이아웃 교체 → 컨텐츠 연결)
    // ─────────────────────────────────────────────────────────────────────────────
    private fun loadWindowContent() {
        // 1) 레이아웃 결정
        val contentLayout = resolveLayoutRes(windowUrl)

        // 2) 이전 레이아웃/컨텐츠 정리
        binding.overlay.let { parent ->
            if (parent.childCount != 0) parent.removeAllViews()
        }
        // The old content is destroyed before the replacement is created, so two content windows
        // are never live together.
        contentWindow?.destroy()

        // 3) 새 컨텐츠 생성
        val newContent = createContentForLayout(contentLayout) as? WindowContentInterface
        // For an unknown layout nothing is inflated, and contentWindow becomes null below.
        if (newContent != null) {
            // If inflating or setting up fails inside this block, a host other than MainActivity
            // is finished. MainActivity stays open with an empty overlay.
            runCatching {
                // 인플레이트 및 부착
                LayoutInflater.from(requireActivity())
                    .inflate(contentLayout, binding.overlay, false)?.let { view ->
                        binding.overlay.addChildView(view)

                        newContent.setUrl(windowUrl)
                        appBarViewModel.setCode(windowUrl.getUrlParam("menucd"))

                        newContent.setTitle(windowTitle)

                        // 특정 컨텐츠의 추가 액션 주입
                        if (newContent is AlbaMap)
                            // Changes the field itself, so the appended action is also what
                            // onSaveInstanceState stores.
                            windowUrl += "&action=$action"
                        newContent.setData(this@WebWindowFragment, view, windowUrl)
                    }
            }.onFailure {
                // 실패 시 MainActivity가 아닌 액티비티는 종료
                requireActivity().takeIf { it !is MainActivity }?.finish()
            }
        }

        // 4) 상태 저장
        contentWindow = newContent

        // 5) 공통 바인딩(맨 위로 이동 버튼)
        binding.btnClose.setOnClickListener(::onMoveTopClick)
    }

    // 컨텐츠 생성 팩토리
    private fun createContentForLayout(layoutRes: Int): Any? =
        when (layoutRes) {
            // Each of the four layouts returned by resolveLayoutRes has its own content class. Any
            // other id yields null.
            R.layout.main_job_view_loader_layout -> JobViewLoader()
            R.layout.main_alba_manager_loader_layout -> AlbaManager()
            R.layout.main_alba_map_layout -> AlbaMap()
            R.layout.webview_loader_layout -> WebViewLoader()
            else -> null
        }

    // 레이아웃 결정
    private fun resolveLayoutRes(url: String): Int {
        DLog.d("TEST", "url :$url")
        // Checks run in order and the first match wins. For example, "/albamgr/Main.asp" gives the
        // manager layout, and "/search/Search.asp?menucd=SEARCH" gives the job view loader.
        return when {
            url.containsIgnoreCase("LocationBasedJobList.asp?Native=All") ||
                    url.containsIgnoreCase("LocationBasedJobList.asp?Native=Android") -> {

                // Choosing the map layout has side effects: MainFragment's frame translation is
                // reset, and edge-to-edge is enabled above API 28.
                runCatching {
                    (activity as? MainActivity)?.let { activity ->
                        (activity.supportFragmentManager.findFragmentByTag(MainFragment::class.java.name) as? MainFragment)?.let {
                            it.resetFrameTranslation()
                        }
                    }
                }

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    AppUtils.enableEdgeToEdge(requireActivity())
                }
                R.layout.main_alba_map_layout
            }

            url.containsIgnoreCase("/albamgr/Main.asp") ||
                    url.containsIgnoreCase("albamgr/CommuteStart.asp") -> {
                R.layout.main_alba_manager_loader_layout
            }

            url.containsIgnoreCase("/search/Search.asp")
                    || (url.containsIgnoreCase("menucd=") && url.containsIgnoreCase("NATIVEYN=Y"))
                    || url.containsIgnoreCase("menucd=CUSTOM")
                    || MenuStore.obtain(requireContext()).isNativeAny(url, menuCode) -> {

                R.layout.main_job_view_loader_layout
            }

            else -> {
                R.layout.webview_loader_layout
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────────
    // Window/Menu actions
    // ─────────────────────────────────────────────────────────────────────────────
    private fun openMenu(menuCode: String) {
        // Builds a link for the menu code and opens it through runAction.
        val info = MenuStore.obtain(context).findMenuItemByCode(menuCode)
        if (info != null) {
            // A menu whose link is the search page always opens with code SEARCH. For example,
            // link "/search/Search.asp" with MENUCD "A1" gives "/search/Search.asp?menucd=SEARCH".
            val realMenuCD = if (info.searchLink.containsIgnoreCase("/search/Search.asp")) {
                "SEARCH"
            } else {
                info.MENUCD
            }
            run {
                DLog.d("TEST", "menunm : ${info.MENUNM} // link : ${info.searchLink}?menucd=${realMenuCD} // menuCD : ${realMenuCD}")
                // Menus with NATIVEYN "Y" open as NEW_WINDOW_SEARCH, which updateToolbar treats as
                // a window without the toolbar.
                runAction(info.MENUNM, "${info.searchLink}?menucd=${realMenuCD}", if (info.NATIVEYN.matchesText("Y")) "NEW_WINDOW_SEARCH" else "NEW_WINDOW")
            }
        } else {
            // An unknown menu code falls back to the default search window.
            runAction("통합검색", "/search/Search.asp?menucd=SEARCH", "NEW_WINDOW_SEARCH")
        }
    }

    private fun onScrollChanged(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (activity == null) return

        // With the toolbar, crossing scrollY 500 toggles the drawer state, and setDrawerOpen is
        // called only when the value changes. In busy mode, the same threshold shows btnClose:
        // scrollY 499 gives INVISIBLE and 500 gives VISIBLE.
        if (webWindowViewModel.doneFlag.value == true) {
            val show = scrollY >= 500
            if (show != appBarViewModel.isToolboxOpen) {
                appBarViewModel.setDrawerOpen(show)
            }
        } else if (webWindowViewModel.busyFlag.value == true) {
            // 기존 visibility와 다를 때만 갱신
            val newVisibility = if (scrollY < 500) View.INVISIBLE else View.VISIBLE
            if (newVisibility != binding.btnClose.visibility) {
                binding.btnClose.visibility = newVisibility
            }
        }
    }

    private fun updateToolbar() {
        // The toolbar is off for the actions NEW_WINDOW_TITLE_BACK and NEW_WINDOW_SEARCH and for
        // search or location-list URLs. For example, action "NEW_WINDOW" with a plain page URL
        // gives true.
        webWindowViewModel.doneFlag.setValue(
            action != "NEW_WINDOW_TITLE_BACK"
                    && action != "NEW_WINDOW_SEARCH"
                    && !windowUrl.containsIgnoreCase("/search/Search.asp")
                    && !windowUrl.containsIgnoreCase("LocationBasedJobList.asp?Native=All")
                    && !windowUrl.containsIgnoreCase("LocationBasedJobList?Native=All")
                    && !windowUrl.containsIgnoreCase("LocationBasedJobList.asp?Native=Android")
                    && !windowUrl.containsIgnoreCase("LocationBasedJobList?Native=Android")
        )

        // Can only be true when doneFlag is false. It then requires TITLE_BACK, a search URL, or a
        // native menu for the content's menu code.
        webWindowViewModel.busyFlag.setValue(
            webWindowViewModel.doneFlag.value == false && (
                    action == "NEW_WINDOW_TITLE_BACK" ||
                            windowUrl.containsIgnoreCase("/search/Search.asp") ||
                            MenuStore.obtain(context).isNativeMenu(url = "", menuCode = getMenuCode() ?: "")
                    )
        )

        // The toolbar is inflated into cont and attached there. Swipes on the web view then drive
        // it, and it starts shown at translation 0.
        if (webWindowViewModel.doneFlag.value == true) {
            val inflater = WebWindowToolbarViewBinding.inflate(LayoutInflater.from(requireContext()), binding.cont, true)
            inflater.titleText.text = windowTitle
            inflater.backButton.setOnClickListener(::onLeftDrawerClick)
            inflater.bookmarkButton.setOnClickListener(::onRightDrawerClick)
            inflater.closeButton.setOnClickListener(::onMenuButtonClick)

            (contentWindow?.getWebView() as? CommonWebView)?.setGestureDetector(GestureDetector(requireActivity(), gestureDetector))
            animateToolbarTranslation(0f)
        }
    }

    private fun onLeftDrawerClick(view: View) { runAction("", "", "OPEN_LEFT_DRAWER") }
    private fun onRightDrawerClick(view: View) { runAction("", "", "OPEN_RIGHT_DRAWER") }
    private fun onMenuButtonClick(view: View) { openMenu(menuCode) }
    /**
     * Runs as btnClose's handler and brings the toolbar back as well as scrolling.
     */
    private fun onMoveTopClick(view: View) { sendCommand(null, "ACTION_MOVE_TOP", null) }

    /**
     * The animation runs only when the target changes. cont becomes GONE for any negative target
     * and VISIBLE at 0 or above.
     */
    private fun animateToolbarTranslation(toTranslationY: Float) {
        if (lastTranslationY != toTranslationY) {
            binding.cont.visibility = if (toTranslationY >= 0f) View.VISIBLE else View.GONE
            binding.cont.animate()?.let { animation ->
                animation.duration = 150
                animation.translationY(toTranslationY).start()
            }
        }
        lastTranslationY = toTranslationY
    }

    override fun sendCommand(target: String?, cmd: String, extra: Bundle?) {
        // Only the listed commands are forwarded to the content. Any other cmd is ignored.
        when (cmd) {
            "ACTION_OUTER_SYNC", "ACTION_OUTER_MOVE", "ACTION_OUTER_CLEAR_HISTORY", "ACTION_RELOAD" -> {
                (contentWindow as? ActionInterface)?.sendCommand(target, cmd, extra)
            }

            "ACTION_MOVE_TOP" -> {
                // Moving to the top also re-shows the toolbar through message 200, but only when a
                // toolbar exists.
                if (webWindowViewModel.doneFlag.value == true) {
                    handler.sendEmptyMessage(200)
                }
                (contentWindow as? ActionInterface)?.sendCommand(target, cmd, extra)
            }
        }
    }

    fun getContentInterface(): WindowContentInterface? = contentWindow

    // 메시지 처리 (100: 툴바 숨김, 200: 툴바 표시)
    private fun handleMessage(msg: Message) {
        // Code 200 moves cont back to 0. Code 100 moves it up by its own height, so a 56 px
        // toolbar goes to -56 and is hidden. Both codes update the app bar model to match.
        when (msg.what) {
            200 -> {
                animateToolbarTranslation(0f)
                appBarViewModel.visibleObservable.set(true)
                appBarViewModel.setToolbarVisible(true)
            }
            100 -> {
                animateToolbarTranslation(-binding.cont.height.toFloat())
                appBarViewModel.visibleObservable.set(false)
                appBarViewModel.setToolbarVisible(false)
            }
        }
    }

    override fun runAction(vararg param: String) {
        // Needs at least three values, with param[2] as the action. Shorter calls do nothing.
        if (param.size > 2) {
            // HOME pops one entry if there is any, then pops everything, leaving the parent back
            // stack empty.
            if (param[2] == "HOME") {
                parentFragmentManager.also { fm ->
                    if (0 < fm.backStackEntryCount) {
                        fm.popBackStack()
                    }
                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            } else {
                activity?.let {
                    it.runScriptOnActivity(param[0], param[1], param[2])
                }
            }
        }
    }

    fun getMenuCode(): String? {
        return contentWindow?.getMenuCd()
    }

    /**
     * Returns false, letting the caller handle back, unless the content implements
     * OnBackPressCompat.
     */
    override fun onBackPressed(): Boolean {
        return (contentWindow as? OnBackPressCompat)?.onBackPressed() ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys must match those read in onCreate.
        outState.putString("menulink", windowUrl)
        outState.putString("menunm", windowTitle)
        outState.putString("action", action)
        super.onSaveInstanceState(outState)
    }

    /**
     * A swipe with isUpDown true sends 100 and hides the toolbar. False sends 200 and shows it.
     */
    private fun createGestureDetector(): CustomGestureDetector {
        return CustomGestureDetector().also {
            it.setListener(object : CustomGestureDetector.GestureListener {
                override fun onSwipeVertical(isUpDown: Boolean) {
                    handler.sendEmptyMessage(if (isUpDown) 100 else 200)
                }
            })
        }
    }
}
