package kr.co.draralia.webappalba.m

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.databinding.AppMainLayoutBinding
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.main.MainFragment
import kr.co.draralia.webappalba.m.main.OnBackPressCompat
import kr.co.draralia.webappalba.m.main.WebWindowFragment
import kr.co.draralia.webappalba.m.navigation.AppBarViewModel
import kr.co.draralia.webappalba.m.navigation.BottomAppBar
import kr.co.draralia.webappalba.m.net.Domain
import kr.co.draralia.webappalba.m.promotion.PromotionActivity
import kr.co.draralia.webappalba.m.push.PushEventAgreeDialog
import kr.co.draralia.webappalba.m.widget.ActionInterface

/**
 * The main screen. The home feed (MainFragment) fills the fragment container, menu windows
 * (WebWindowFragment) stack over it, and the compose view holds the bottom app bar. The launcher and
 * the push router hand it the menu to open through LOAD_MENU, LOAD_MENU_URL, LOAD_ACTION and
 * ACTS_LINK.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<AppMainLayoutBinding>(R.layout.app_main_layout) {

    @Inject lateinit var connectivityManager: ConnectivityManager

    private val mainViewModel: MainViewModel by viewModels()
    private val appBarViewModel: AppBarViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The launcher's checks are done once this screen opens: other screens no longer send the
        // user back to the launcher.
        Config.lifecycleState = Lifecycle.State.RESUMED.ordinal
        super.onCreate(savedInstanceState)
        if (!isBindingInitialized()) return

        binding.setViewModel(appBarViewModel)
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent { BottomAppBar(model = appBarViewModel) }

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, MainFragment(), MainFragment::class.java.name)
                .commitNow()
        }
        mainViewModel.setLink(LinkPack(Domain.DOMAIN_WEB + "/", "HOME", getString(R.string.app_name)))

        onBackPressedDispatcher.addCallback(this) {
            val top = supportFragmentManager.findFragmentByTag(WebWindowFragment::class.java.simpleName)
            when {
                (top as? OnBackPressCompat)?.onBackPressed() == true -> Unit
                supportFragmentManager.backStackEntryCount > 0 -> supportFragmentManager.popBackStack()
                else -> finish()
            }
        }

        lifecycleScope.launch {
            appBarViewModel.linkEventsFlow.collect { runScript(it) }
        }
        lifecycleScope.launch {
            appBarViewModel.actionEventsFlow.collect { sendCommand(it) }
        }
        // The home feed's page loads once the feed shows the home link, as the app bar's HOME does
        // (navigate, then ACTION_LOAD).
        binding.root.post { appBarViewModel.postAction(arrayOf(null, "ACTION_LOAD", null)) }
        lifecycleScope.launch {
            mainViewModel.events.collect { show ->
                if (show) startActivity(Intent(this@MainActivity, PromotionActivity::class.java))
            }
        }

        mainViewModel.attachLoader(this)
        mainViewModel.fetchPushToken()
        mainViewModel.fetchPromotion()
        if (!mainViewModel.getPreferences().hasAppProperty(256)) {
            PushEventAgreeDialog().show(this) { agree ->
                mainViewModel.fetchPushEventAgreement(if (agree) "Y" else "N")
            }
        }

        openLink(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openLink(intent)
    }

    /**
     * The menu the launcher or the push router asked for (LOAD_MENU, LOAD_MENU_URL, LOAD_ACTION),
     * then the link a push carried in ACTS_LINK.
     */
    private fun openLink(intent: Intent?) {
        val extras = intent?.extras ?: return
        val url = extras.getString("LOAD_MENU_URL", "")
        if (url.isNotEmpty()) {
            runScript(extras.getString("LOAD_MENU", ""), url, extras.getString("LOAD_ACTION", ""))
        }
        extras.getString("ACTS_LINK", "").takeIf { it.isNotEmpty() }?.let {
            runScript("", it, "NEW_WINDOW")
        }
        intent.removeExtra("LOAD_MENU_URL")
        intent.removeExtra("ACTS_LINK")
    }

    /**
     * Back to the home feed: every menu window is closed.
     */
    fun showHome() {
        supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * A menu opens as a window over the home feed; the one before it is replaced.
     */
    fun showWindow(title: String, url: String, action: String) {
        showHome()
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, WebWindowFragment.newInstance(this, title, url, action), WebWindowFragment::class.java.simpleName)
            .addToBackStack(WebWindowFragment::class.java.simpleName)
            .commit()
    }

    /**
     * App bar commands (reload, move to top, load) go to the window in front: the top menu window,
     * else the home feed.
     */
    private fun sendCommand(action: Array<Any?>) {
        val cmd = action.getOrNull(1) as? String ?: return
        val target = supportFragmentManager.findFragmentByTag(WebWindowFragment::class.java.simpleName)
            ?: supportFragmentManager.findFragmentByTag(MainFragment::class.java.name)
        (target as? ActionInterface)?.sendCommand(action.getOrNull(0) as? String, cmd, null)
    }
}
