/*
 * Hosts the home screen. When the view is created, it requests the full job code list, shows the
 * header, wires the toolbar buttons and collects link events from the shared MainViewModel. Each
 * non-empty link is loaded as a web page through JobViewLoader. Scrolling and vertical swipes in
 * that web view drive shared state: scrolling past 500 pixels toggles AppBarViewModel's drawer
 * flag, and swipes send 100 or 200 messages that hide or show the bottom header.
 * headerTranslationY keeps the last header target, so a repeated request does not restart the
 * animations.
 */
package kr.co.draralia.webappalba.m.main

import android.os.Bundle
import android.os.Message
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DataUtil
import com.pelnono.android.library.core.weak.WeakReferenceHandler
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.MainViewModel
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.databinding.FragmentMainLayoutBinding
import kr.co.draralia.webappalba.m.jobs.JobViewLoader
import kr.co.draralia.webappalba.m.map.albamap.mapchild.OneDepthJobKindData
import kr.co.draralia.webappalba.m.navigation.AppBarViewModel
import kr.co.draralia.webappalba.m.net.HttpCodeParams
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.receivers.WebReloadBroadCastReceiver
import kr.co.draralia.webappalba.m.response.ResponseAllJobCode
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.getUrlParam
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity
import kr.co.draralia.webappalba.m.webkit.CommonWebView
import kr.co.draralia.webappalba.m.widget.ActionInterface

/**
 * 메인 레이아웃 프레그먼트
 * */
@AndroidEntryPoint
class MainFragment : Hilt_MainFragment<FragmentMainLayoutBinding>(R.layout.fragment_main_layout),
    ActionInterface, CustomGestureDetector.GestureListener,
    WebReloadBroadCastReceiver.WebReloadListener, FragmentManager.OnBackStackChangedListener {

    companion object

    /**
     * Receives the 100 and 200 header messages sent from onViewCreated, moveToTop and
     * onSwipeVertical.
     */
    private val handler = WeakReferenceHandler(this)
    private val jobViewLoader = JobViewLoader()

    /**
     * Starts at -100, which differs from the show target 0, so the first animateHeader(0f, ...)
     * call always animates. resumeFromBackStack sets it back to -100 for the same reason.
     */
    private var headerTranslationY = -100f

    private val appBarViewModel: AppBarViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Returns the loader's current web view, so it is null until showLink has passed a page to
     * JobViewLoader.
     */
    val webView: WebView? get() = jobViewLoader.getWebView()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMainLayoutBinding.inflate(inflater, container,false)
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mainViewModel
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loader is destroyed with the fragment, not with its view, so it outlives view
        // recreation.
        jobViewLoader.destroy()
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so the listener does not stay attached
        // after the view is gone.
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(this)
        super.onDestroyView()
    }

    /**
     * 뷰가 생성된 후 데이터 초기화를 수행하는 메서드
     *
     * @param view 생성된 뷰 객체
     * @param savedInstanceState 저장된 상태 번들
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup only runs when a binding was assigned in onCreateView; otherwise the fragment
        // stays inert.
        if(isBindingInitialized()){
            requestAllJobCodes()
            // Message 200 shows the header as soon as the view exists.
            handler.sendEmptyMessage(200)

            binding.cameraButton.setOnClickListener {
                moveToTop()
                reloadJobs()

                Analytics.logPageView("홈")
            }

            binding.galleryButton.setOnClickListener {
                runScriptOnActivity("", "", "OPEN_LEFT_DRAWER")
            }

            binding.closeButton.setOnClickListener {
                runScriptOnActivity("", "", "OPEN_RIGHT_DRAWER")
            }

            binding.menuButton.setOnClickListener {
                runScriptOnActivity(
                    "통합검색",
                    "/search/Search.asp?menucd=SEARCH",
                    "NEW_WINDOW_SEARCH"
                )
            }

            activity?.let {
                val fragmentManager: FragmentManager? = it.supportFragmentManager
                fragmentManager?.addOnBackStackChangedListener(this)
            }

            // collectLatest runs in the view lifecycle scope, so collection stops when the view is
            // destroyed. Events with an empty url are dropped.
            viewLifecycleOwner.lifecycleScope.launch {
                mainViewModel.eventFlow.collectLatest {
                    if (it.url.isNotEmpty()) {
                        showLink(it)
                    }
                }
            }
        }
    }

    /**
     * 링크를 표시하는 비공개 메서드.
     * 주소에 따라서 공통 웹뷰로 공고뷰를 보여줌
     * @param link 링크를 나타내는 LinkPack 객체.
     */
    private fun showLink(link: LinkPack) {
        try {
            //홈을 붙인다.
            val homeView = LayoutInflater.from(context).inflate(R.layout.layout_home_web, binding.viewContainer, false)
            binding.viewContainer.addChildView(homeView)

            jobViewLoader.setUrl(link.url)
            // Passes the url's menucd query parameter to the app bar as its current code.
            appBarViewModel.setCode(link.url.getUrlParam("menucd"))
            jobViewLoader.setTitle(link.title)
            jobViewLoader.setData(this, homeView, link.url)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        (webView as? CommonWebView)?.let { myWebView ->
            val context = myWebView.context
            val gestureListener = CustomGestureDetector().apply {
                setListener(this@MainFragment)
            }
            // Swipes seen by this detector come back through onSwipeVertical.
            val detector = GestureDetector(context, gestureListener)
            myWebView.setGestureDetector(detector)

            // Worked example: scrollY 600 gives true, and if the drawer flag is false it becomes
            // true. scrollY 499 gives false. The flag is only written when it actually changes,
            // and scroll events arriving after detachment are ignored.
            myWebView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                if (activity != null) {
                    val isVisible = scrollY >= 500

                    val needsChange = isVisible != appBarViewModel.isDrawerOpen

                    if (needsChange) {
                        appBarViewModel.setDrawerOpen(isVisible)
                    }
                }
            }
        }
    }

    /**
     * 작업 코드를 요청하는 함수.
     */
    private fun requestAllJobCodes() {
        // step "1" with empty mix and cd are written onto HttpCodeParams before the provider is
        // built. This fragment is registered as the request callback.
        HttpHandler.getInstance().start(
            HttpProvider(
                HttpHandlers.JobAllCode::class.java.name,
                HttpCodeParams.apply {
                    step = "1"
                    mix = ""
                    cd = ""
                }
            ).apply { setCallback(this@MainFragment) }
        )
    }

    /**
     * Merges the server's job codes with saved on/off flags and writes the result back to
     * preferences.
     */
    private fun success(response: Response) {
        if (response is ResponseAllJobCode) {
            if (response.RESULT) {
                // runCatching swallows any failure here, such as unreadable saved JSON, leaving
                // preferences unchanged.
                runCatching {
                    val nOneMapJobKindData = OneDepthJobKindData()
                    val oneJobKindList = nOneMapJobKindData.getFirstJobKindList()
                    // Server items are appended to whatever list a fresh OneDepthJobKindData
                    // starts with.
                    for (allJobCodeItem in response.ITEMS) {
                        oneJobKindList.add(
                            CodeContentValues(allJobCodeItem.NM, allJobCodeItem.CD)
                        )
                    }

                    val json = mainViewModel.getPreferences().savedOnedepthJobkind
                    val currMapJobKindData = json.fromJson(OneDepthJobKindData::class.java)

                    // If nothing saved can be parsed, the new list keeps its default flags.
                    // Example: a saved item with code "A" switched off makes the new item "A" off
                    // too. If the saved list repeats a code, the later entry wins.
                    if (currMapJobKindData != null) {
                        for (controlledItem in currMapJobKindData.getFirstJobKindList()) {
                            for (dataItem in oneJobKindList) {
                                if (controlledItem.firstValueCode == dataItem.firstValueCode) {
                                    dataItem.mapOndepthOnOff = controlledItem.mapOndepthOnOff
                                }
                            }
                        }
                    }

                    // Overwrites the saved value, so codes the server no longer returns lose their
                    // flags.
                    val modelString = DataUtil.toJson(nOneMapJobKindData)
                    mainViewModel.getPreferences().savedOnedepthJobkind = modelString
                }
            }
        }
    }

    private fun fail(response: Response?) {
    }

    override fun onMoreLoadUrl(menuName: String, url: String) {
    }

    /**
     * Unknown commands are ignored, and target and extra are not used.
     */
    override fun sendCommand(target: String?, cmd: String, extra: Bundle?) {
        when (cmd) {
            "ACTION_RELOAD" -> reloadJobs()
            "ACTION_LOAD" -> loadJobs()
            "ACTION_MOVE_TOP" -> moveToTop()
        }
    }

    // 200: 헤더 표시, 100: 헤더 숨김
    private fun handleMessage(msg: Message) {
        when (msg.what) {
            200 -> {
                animateHeader(0f, 300)

                appBarViewModel.apply {
                    setToolbarVisible(true)
                    visibleObservable.set(true)
                }
            }

            100 -> {
                // Hiding moves the layout down by its own height. For example, a height of 120
                // gives a target of -120.
                animateHeader(-binding.bottomLayout.height.toFloat(), 300)

                appBarViewModel.apply {
                    setToolbarVisible(false)
                    visibleObservable.set(false)
                }
            }
        }
    }

    private fun loadJobs() {
        jobViewLoader.sendCommand(null, "ACTION_LOAD", null)
    }

    private fun reloadJobs() {
        jobViewLoader.sendCommand(null, "ACTION_RELOAD", null)
    }

    /**
     * Clears the drawer flag and shows the header before asking the loader to scroll to the top.
     */
    private fun moveToTop() {
        appBarViewModel.setDrawerOpen(false)
        handler.sendEmptyMessage(200)
        jobViewLoader.sendCommand(null, "ACTION_MOVE_TOP", null)
    }

    private fun animateHeader(toTranslationY: Float, aniDuration: Long) {
        if (headerTranslationY != toTranslationY) {     // 이전 상태와 변경된 상태가 다를때만 적용
            // The overlay is visible and scaled to full height only for the show target 0. Any
            // other target hides it and scales it to 0 over a fixed 150 ms.
            binding.overlayView.visibility = if (toTranslationY == 0f) View.VISIBLE else View.GONE
            binding.overlayView.animate().apply {
                duration = 150L
                interpolator = AccelerateInterpolator()
                scaleY(if (toTranslationY == 0f) 1f else 0f)
                    .start()
            }

            binding.bottomLayout.animate().apply {
                duration = aniDuration
                interpolator = DecelerateInterpolator()
                translationY(toTranslationY)
                    .start()
            }
        }
        // Stored even when no animation ran, so the next call compares against this target.
        headerTranslationY = toTranslationY
    }

    /**
     * true means hide (100) and false means show (200).
     */
    override fun onSwipeVertical(isUpDown: Boolean) {
        handler.sendEmptyMessage(
            if (isUpDown) 100 else 200
        )
    }

    override fun onHomeBack() {
    }

    override fun onLoginViewBack() {
    }

    /**
     * At least three values are needed: title, path and action, in that order. Extra values are
     * ignored, and shorter input does nothing.
     */
    override fun runAction(vararg param: String) {
        if (param.size > 2) {
            activity?.let {
                it.runScriptOnActivity(
                    param[0], param[1], param[2]
                )
            }
        }
    }

    override fun onBackStackChanged() {
        //노 필요
    }

    /**
     * Set by resetFrameTranslation and consumed by resumeFromBackStack, so the header is restored
     * only after a real translation reset.
     */
    private var pendingTranslationReset = false
    fun resetFrameTranslation() {
        binding.let {
            // This return exits the whole method. If the container is already at 0, the pending
            // flag is left as it was.
            if (binding.viewContainer.translationY == 0f) return
            binding.viewContainer.translationY = 0f

            pendingTranslationReset = true
        }
    }

    override fun onHomeMove() {
    }

    override fun onReload(link: String?) {
        reloadJobs()
    }

    /**
     * Has an effect only after resetFrameTranslation has changed the container's translation. It
     * consumes the flag, so a second call does nothing.
     */
    fun resumeFromBackStack() {
        if (pendingTranslationReset) {
            pendingTranslationReset = false
            // Forces the following animateHeader(0f, 0) past its same-target check, which snaps
            // the header into place with zero duration.
            headerTranslationY = -100f
            animateHeader(0f, 0)

            appBarViewModel.visibleObservable.apply {
                set(true)
            }
            appBarViewModel.setToolbarVisible(true)
        }
    }
}
