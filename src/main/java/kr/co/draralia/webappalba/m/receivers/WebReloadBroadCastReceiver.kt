/*
 * Turns broadcast intents into calls on registered listeners. onReceive maps each known action
 * string to one notify method, and that method calls the matching WebReloadListener callback on
 * every listener in the list at that moment. A listener must be added with addListener before a
 * broadcast arrives in order to hear it.
 */
package kr.co.draralia.webappalba.m.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kr.co.draralia.webappalba.m.utils.getIntentExtraOrDefault

class WebReloadBroadCastReceiver : BroadcastReceiver() {
    /**
     * addListener and removeListener lock on this list itself, and nothing stops duplicates, so a
     * listener added twice is called twice for each notification.
     */
    private val listeners = ArrayList<WebReloadListener>()

    interface WebReloadListener {
        fun onMoreLoadUrl(menuName: String, url: String)
        fun onReload(link: String?)
        fun onHomeBack()
        fun onLoginViewBack()
        fun onHomeMove()
    }

    fun addListener(listener: WebReloadListener) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: WebReloadListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    fun notifyMoreLoadUrl(menuName: String, url: String) {
        for (listener in listeners) {
            listener.onMoreLoadUrl(menuName, url)
        }
    }

    fun notifyReload(link: String?) {
        for (listener in listeners) {
            listener.onReload(link)
        }
    }

    fun notifyHomeBack() {
        for (listener in listeners) {
            listener.onHomeBack()
        }
    }

    fun notifyHomeMove() {
        for (listener in listeners) {
            listener.onHomeMove()
        }
    }

    fun notifyLoginViewBack() {
        for (listener in listeners) {
            listener.onLoginViewBack()
        }
    }

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        // Matching is on the exact action string, and any other action, or a null action, falls
        // through without calling anyone.
        when (intent.action) {
            "kr.co.draralia.webappalba.m.RELOAD" -> {
                // The link extra is passed on as it is, so listeners get null when the intent
                // carries no link.
                notifyReload(intent.getStringExtra("link"))
            }

            "kr.co.draralia.webappalba.m.HOME_BACK_LOAD" -> {
                notifyHomeBack()
            }

            "kr.co.draralia.webappalba.m.LOGIN_VIEW_BACK" -> {
                notifyLoginViewBack()
            }

            "kr.co.draralia.webappalba.m.HOME_MOVE" -> {
                notifyHomeMove()
            }
            "kr.co.draralia.webappalba.m.MORE_LOAD_URL" -> {
                val menuName = intent.getIntentExtraOrDefault("menunm", "")
                val link = intent.getIntentExtraOrDefault("link", "")
                // Both extras must be non-empty. For example, menunm "menu" with an empty link
                // notifies no listener.
                if (menuName.isNotEmpty() && link.isNotEmpty()) {
                    notifyMoreLoadUrl(menuName, link)
                }
            }
        }
    }
}
