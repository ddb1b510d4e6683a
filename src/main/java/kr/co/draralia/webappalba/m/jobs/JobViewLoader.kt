package kr.co.draralia.webappalba.m.jobs

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.pelnono.android.library.core.utils.DLog
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.JobListApplyPopUp
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.eventbus.EventBusData
import kr.co.draralia.webappalba.m.jobs.viewers.JobViewer
import kr.co.draralia.webappalba.m.main.OnBackPressCompat
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.receivers.WebBroadcastReceiver
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.containsAnyIgnoreCase
import kr.co.draralia.webappalba.m.utils.containsIgnoreCase
import kr.co.draralia.webappalba.m.utils.getUrlParam
import kr.co.draralia.webappalba.m.utils.registerLocalReceiver
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity
import kr.co.draralia.webappalba.m.utils.unregisterLocalReceiver
import kr.co.draralia.webappalba.m.webkit.CommonWebView
import kr.co.draralia.webappalba.m.widget.ActionInterface
import kr.co.draralia.webappalba.m.widget.WindowContentInterface

@SuppressLint("DefaultLocale")
class JobViewLoader : WindowContentInterface, CommonWebView.JavaScriptDataListener, OnBackPressCompat, ActionInterface {
	private lateinit var fragment: Fragment

	private lateinit var rootView: View
	private lateinit var title: String
	private var currentUrl: String = ""
	/**
	 * Set by inflateLayout only when the inflated layout holds an R.id.smart_view; getWebView and
	 * getMenuCd return null while this is null.
	 */
	private var viewer: JobViewer? = null

	private var popup: PopupWebWindow? = null
	/**
	 * Collector started by setData; it is cancelled before each relaunch so only one collector
	 * runs per loader.
	 */
	private var eventJob: Job? = null
	private lateinit var webReceiver: WebBroadcastReceiver

	/**
	 * Full-screen popup whose content view is the inflated common_detail_web_view layout; the
	 * anchor passed in becomes that content.
	 */
	private inner class PopupWebWindow(anchor: View) : PopupWindow(anchor, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
		/**
		 * Resolved on first use, so the transparent background is applied only once, when
		 * showPopup first loads a URL.
		 */
		private val webViewLazy: Lazy<WebView?> = lazy {
			(contentView.findViewById<WebView?>(R.id.popup_web_view)?.apply {
				setBackgroundColor(Color.TRANSPARENT)
			})
		}

		init {
			// Looks inside the passed layout, not rootView, so the close button belongs to the
			// popup's own content.
			anchor.findViewById<View>(R.id.common_list_close_btn)?.setOnClickListener { dismiss() }
		}

		fun hidePopup() { dismiss() }
		fun isPopupShowing(): Boolean = isShowing
		fun showPopup(url: String) {
			getPopupWebView()?.loadUrl(url)
			// Shown at offset 0,0 over rootView, so a full-size popup covers the whole screen area
			// from the top-left corner.
			showAtLocation(rootView, Gravity.START or Gravity.TOP, 0, 0)
		}

		private fun getPopupWebView(): WebView? = webViewLazy.value
	}

	private fun initPopup(context: Context) {
		// Guarded so repeated setData calls reuse one popup and do not stack another listener on a
		// fresh web view.
		if (popup == null) {
			// Inflated with attachToRoot false: rootView only supplies layout params, and the
			// popup owns the view.
			LayoutInflater.from(context).inflate(R.layout.common_detail_web_view, rootView as ViewGroup, false)?.let { layout ->
				layout.findViewById<CommonWebView>(R.id.popup_web_view)?.apply { addDataListener(this@JobViewLoader) }
				this.popup = PopupWebWindow(layout)
			}
		}
	}

	override fun setData(fragment: Fragment, v: View, url: String) {
		this.fragment = fragment
		queryKeys = (JobViewer.queryParams ?: AppUtils.getDefaultQueryParams())
		this.rootView = v
		// A URL set earlier wins: a first call with "a" then a second with "b" keeps "a", unless
		// setUrl changed it in between.
		this.currentUrl = if (currentUrl.isEmpty()) url else currentUrl

		selectLayout()
		// Runs after selectLayout so the popup anchors over the freshly inflated content.
		initPopup(fragment.requireActivity())

		eventJob?.cancel()
		eventJob = fragment.activity?.lifecycleScope?.launch {
			EventBus.eventFlow.filterIsInstance<EventBusData>().collectLatest {
				currentCoroutineContext().ensureActive()
				if (it.action == "kr.co.draralia.webappalba.m.CLOSE_WINDOW_RELOAD") {
					// The reload runs only when the event's "hashcode" matches this activity's
					// hashCode, so other activities' close events are ignored.
					if (it.pack?.getInt("hashcode") == fragment.activity?.hashCode()) {
						getWebView()?.reload()
					}
				}
			}
		}
	}

	/**
	 * Rules are checked in order and compared without case: a URL holding "menuCd=search" takes
	 * the native detail layout before the menu checks run.
	 */
	private fun selectLayout() {
		val menuCd = MenuStore.getOrCreate(fragment.context).getMenuCdFromUrl(currentUrl)
		val layoutRes = when {
			currentUrl.containsIgnoreCase("menucd=SEARCH") -> R.layout.web_common_native_detail
			MenuStore.getOrCreate(fragment.context).hasMenu(currentUrl) && currentUrl.containsIgnoreCase("&about=blank") -> R.layout.web_common_native_detail
			// Needs all three: the menu store reports the menu as native, the URL has a menucd,
			// and it carries NATIVEYN=Y.
			MenuStore.getOrCreate(fragment.context).isNativeAny(getUrl(), menuCd) && currentUrl.containsIgnoreCase("menucd") && currentUrl.containsIgnoreCase("NATIVEYN=Y") -> R.layout.job_gateway_layer_normal
			else -> R.layout.job_gateway_load_job
		}
		inflateLayout(layoutRes)
	}

	private fun inflateLayout(layoutRes: Int) {
		val inflater = LayoutInflater.from(fragment.activity)
		val holder = rootView.findViewById<ViewGroup?>(R.id.common_web_view_holder)?.apply {
			// Clearing the holder first means a new inflate replaces, rather than adds to, the
			// previous layout.
			removeAllViews()
		}
		inflater.inflate(layoutRes, holder, true)?.let { container ->
			viewer = (container.findViewById<JobViewer?>(R.id.smart_view))?.also { job ->
				job.loadSourceUrl(AppUtils.appendParams(AppUtils.toAbsoluteUrl(currentUrl), queryKeys))
				(job.findViewById<View?>(R.id.smart_list_view) as? CommonWebView)?.also { web ->
					web.setTag(web.id, JobViewLoader::class.java.simpleName)
					web.addDataListener(this@JobViewLoader)
				}
				// Tracking refer keys are stripped only after the load, so the first load keeps
				// them but later ACTION_LOAD calls use the stripped URL.
				currentUrl = AppUtils.removeQueryParams(Uri.parse(currentUrl), AlbaTracker.getInstance().referKeys.toList())
			}
		}
		// Must follow the viewer assignment, because getWebView reaches the web view through
		// viewer; with no viewer nothing is registered.
		registerReceiver()
	}

	private fun registerReceiver() {
		getWebView()?.let {
			// Tags the web view with the viewer's menu code under the smart_list_view key.
			it.setTag(R.id.smart_list_view, getMenuCd())
			webReceiver = WebBroadcastReceiver(it)
			fragment.context?.let { context ->
				webReceiver.registerLocalReceiver(context, IntentFilter("kr.co.draralia.webappalba.m.WEB_SCRAP_CHANGE").apply {
					addAction("kr.co.draralia.webappalba.m.WEB_APPLY_CHANGE")
					addAction("kr.co.draralia.webappalba.m.WEB_LOCATION_CHANGE")
					addAction("kr.co.draralia.webappalba.m.WEB_LOCATION_OR_FAIL")
					addAction("kr.co.draralia.webappalba.m.WEB_CUSTOM_AREA_CHANGED")
					addAction("kr.co.draralia.webappalba.m.WEB_CUSTOM_JOBKIND_CHANGED")
					addAction("kr.co.draralia.webappalba.m.RELOAD")
					addAction("kr.co.draralia.webappalba.m.RELOAD_TARGET_URL")
					addAction("kr.co.draralia.webappalba.m.POSTSCRIPT_TO_BROADCAST")
					addAction("kr.co.draralia.webappalba.m.POSTSCRIPT_TO_TARGET")
				})
			}
		}
	}

	/**
	 * Page callbacks carry no menu code, so an empty one is passed on to dispatchAction.
	 */
	override fun onDataReceived(menuName: String, url: String, action: String) { dispatchAction(menuName, url, action, "") }

	fun dispatchAction(menuName: String, url: String, action: String, menuCD: String) {
		when (action) {
			"NATIVE" -> when {
				url.containsAnyIgnoreCase("app://job_select") || url.containsAnyIgnoreCase("app://brand_selected")
						|| url.containsAnyIgnoreCase("app://detail_init") || url.containsAnyIgnoreCase("app://job_parameter")
						|| url.containsAnyIgnoreCase("app://job_remove") || url.containsAnyIgnoreCase("app://job_multi") ->
					viewer?.also { it.replaceMessage(Message().apply { what = 3; obj = url }, 0L) }
				else -> startNativeActivity(menuName, url, action, menuCD)
			}
			"OPEN_APPLY" -> {
				fragment.activity?.let {
					val adid = url.getUrlParam("adid")
					// Without an adid parameter in the URL no apply popup is built.
					if(adid.isNotEmpty()) {
						JobListApplyPopUp(it, getUrl(), getMenuCd() ?: "").apply {
							requestJobDetail(adid)
							setViewReloadListener(object : JobListApplyPopUp.ViewReloadListener {
								override fun onReload() {
									viewer?.also {
										it.replaceMessage(Message().apply {
											what = 2
											obj = Bundle().apply {
												// title is lateinit, so an empty category is sent if
												// setTitle has not been called yet.
												putString("category1", if (this@JobViewLoader::title.isInitialized) title else "")
											}
										}, 0L)
									}
								}
							})
						}
					}
				}
			}
			"CLOSE_APPLY" -> Unit
			"OPEN_POPUP", "CLOSE_POPUP" -> postPopupAction(action, url)
			else -> startNativeActivity(menuName, url, action, menuCD)
		}
	}

	fun getUrl(): String = currentUrl
	override fun getWebView(): WebView? = viewer?.findViewById(R.id.smart_list_view)
	override fun getMenuCd(): String? = viewer?.getViewCD()
	override fun setUrl(url: String) { this.currentUrl = url }
	override fun setTitle(title: String) { this.title = title }

	private fun postPopupAction(action: String, url: String) {
		// Posted to the viewer's queue; if viewer is null the popup action is dropped.
		viewer?.post {
			if (action == "OPEN_POPUP") {
				popup?.showPopup(url)
			} else if (action == "CLOSE_POPUP") {
				popup?.hidePopup()
			}
		}
	}

	// param: menuName, url, action, menuCD
	private fun startNativeActivity(vararg param: String) {
		// Argument order matters: param[3] is the menu code and param[1] the URL given to
		// resolveMenuUrl, and param[0] and param[2] are the menu name and action.
		fragment.activity?.runScriptOnActivity(param[0], MenuStore.getOrCreate(fragment.context).resolveMenuUrl(param[3], param[1]), param[2])
	}

	override fun onBackPressed(): Boolean {
		// A visible popup takes the back press: it is hidden and true is returned before any child
		// view is asked.
		if (popup?.let { if (it.isPopupShowing()) it else null }.also { it?.hidePopup() } != null) return true
		return (rootView as? ViewGroup)?.let { dispatchBackPressed(it) } ?: false
	}

	/**
	 * Depth-first: stops at the first descendant that either contains a handler or is an
	 * OnBackPressCompat returning true.
	 */
	private fun dispatchBackPressed(root: ViewGroup): Boolean = (0 until root.childCount).any { i ->
		root.getChildAt(i).let { child -> (child is ViewGroup && dispatchBackPressed(child)) || (child is OnBackPressCompat && child.onBackPressed()) }
	}

	override fun runAction(vararg param: String) {
		// Only a third parameter equal to "HOME" scrolls the page to the top; shorter calls do
		// nothing.
		if (param.size > 2 && "HOME" == param[2]) getWebView()?.scrollTo(0, 0)
	}

	override fun sendCommand(target: String?, cmd: String, extra: Bundle?) {
		when (cmd) {
			"ACTION_LOAD" -> getWebView()?.loadUrl(AppUtils.appendParams(AppUtils.toAbsoluteUrl(currentUrl), queryKeys))
			"ACTION_RELOAD" -> {
				getWebView()?.let {
					DLog.d("debug", "clearCache(true)")
					it.clearCache(true)
					// The reload waits 1000 ms after the cache is cleared.
					it.postDelayed({ it.reload() }, 1000L)
				}
			}
			"ACTION_OUTER_SYNC" -> viewer?.also { it.replaceMessage(Message().apply { what = 2; obj = extra?.apply { putString("category1", if (this@JobViewLoader::title.isInitialized) title else "") } }, 0L) }
			"ACTION_OUTER_MOVE" -> viewer?.also { it.replaceMessage(Message().apply { what = 1; obj = extra }, 0L) }
			"ACTION_OUTER_CLEAR_HISTORY" -> getWebView()?.clearHistory()
			"ACTION_MOVE_TOP" -> { getWebView()?.flingScroll(0, 0); getWebView()?.scrollTo(0, 0) }
		}
	}

	override fun destroy() {
		// The viewer is detached only when a receiver was created, meaning a web view was found
		// during inflation.
		if (::webReceiver.isInitialized) {
			fragment.context?.let { webReceiver.unregisterLocalReceiver(it) }
			viewer?.onDetached()
		}
		eventJob?.cancel()
		eventJob = null
		popup?.apply {
			hidePopup()
			contentView?.findViewById<WebView?>(R.id.popup_web_view)?.destroy()
		}
		popup = null
	}

	companion object {
		/**
		 * Held in the companion, so every loader shares the query keys set by the latest setData.
		 */
		private var queryKeys: Array<String>? = null
	}
}
