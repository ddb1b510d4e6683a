/*
 * A single Robolectric test that registers a WebReloadBroadCastReceiver with LocalBroadcastManager
 * for three actions, sends four broadcasts, and records which listener methods run and in what
 * order. A MORE_LOAD_URL broadcast without a "link" extra leads to no listener call.
 */
package kr.co.draralia.webappalba.m.receivers

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.IntentFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WebReloadBroadCastReceiverTest {

    @Test
    fun broadcastsReachTheListenersAndAnIncompleteMoreLoadIsDropped() {
        val context = RuntimeEnvironment.getApplication()
        val calls = mutableListOf<String>()
        // Each callback appends a prefixed entry, so the recorded list shows both which method ran
        // and in what order.
        val receiver = WebReloadBroadCastReceiver().apply {
            addListener(object : WebReloadBroadCastReceiver.WebReloadListener {
                override fun onMoreLoadUrl(menuName: String, url: String) { calls += "more:$menuName:$url" }
                override fun onReload(link: String?) { calls += "reload:$link" }
                override fun onHomeBack() { calls += "homeBack" }
                override fun onLoginViewBack() { calls += "loginBack" }
                override fun onHomeMove() { calls += "home" }
            })
        }
        val lbm = LocalBroadcastManager.getInstance(context)
        // Only these three actions are registered, so the back callbacks cannot be reached here.
        lbm.registerReceiver(receiver, IntentFilter().apply {
            addAction("kr.co.draralia.webappalba.m.RELOAD")
            addAction("kr.co.draralia.webappalba.m.HOME_MOVE")
            addAction("kr.co.draralia.webappalba.m.MORE_LOAD_URL")
        })
        lbm.sendBroadcast(Intent("kr.co.draralia.webappalba.m.RELOAD").putExtra("link", "/job/List.asp"))
        lbm.sendBroadcast(Intent("kr.co.draralia.webappalba.m.HOME_MOVE"))
        lbm.sendBroadcast(Intent("kr.co.draralia.webappalba.m.MORE_LOAD_URL").putExtra("menunm", "채용").putExtra("link", "/a.asp"))
        // This broadcast has a menu name but no "link" extra, and it is expected to produce no
        // call.
        lbm.sendBroadcast(Intent("kr.co.draralia.webappalba.m.MORE_LOAD_URL").putExtra("menunm", "채용"))
        // LocalBroadcastManager.sendBroadcast delivers through a handler on the main looper, so
        // the looper must run before the calls are checked.
        ShadowLooper.idleMainLooper()
        // Three entries in sending order; the broadcast without a link is absent.
        assertEquals(listOf("reload:/job/List.asp", "home", "more:채용:/a.asp"), calls)
    }
}
