/*
 * Bridges a web page's sub-popup commands to native screens and back. openPopup parses a JSON
 * command and does one of three things: hands it to an open WebSubPopActivity, broadcasts a reload
 * URL, or launches a date, upload, picker or web sub-popup screen for a result. When a launched
 * screen returns RESULT_OK, runScriptFromIntent turns its "options" extra into a javascript: call
 * on the same WebView. One shared instance lives in the companion until clearInstance drops it.
 */
package kr.co.draralia.webappalba.m.common

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import com.pelnono.android.library.core.utils.DLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParser
import java.io.IOException
import kr.co.draralia.webappalba.m.activities.WebSubPopActivity
import kr.co.draralia.webappalba.m.date.DateTimeSubPopActivity
import kr.co.draralia.webappalba.m.picker.PickerWActivity
import kr.co.draralia.webappalba.m.uploadfile.UploadFileActivity
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.loadContent
import kr.co.draralia.webappalba.m.utils.registerActivityResult
import kr.co.draralia.webappalba.m.utils.sendLocalBroadcast
import kr.co.draralia.webappalba.m.webkit.WebSubPopOpenViewModel
import kr.co.draralia.webappalba.m.webkit.WebSubPopSaveViewModel

class WebSubPopManager {

    companion object {
        private var instance: WebSubPopManager? = null

        fun clearInstance() {
            instance = null
        }

        /**
         * Creates the instance on first call and returns that same object until clearInstance
         * runs.
         */
        fun getOrCreateInstance(): WebSubPopManager {
            if (instance == null) {
                val manager = WebSubPopManager()
                instance = manager
                return manager
            }
            return instance!!
        }
    }

    /**
     * A null intent, a missing or empty "options" extra, an unparsed model or an empty onload only
     * logs a message and runs nothing.
     */
    fun runScriptFromIntent(webView: WebView, data: Intent?) {
        val json = data?.getStringExtra("options")

        json?.takeIf { it.isNotEmpty() }?.let {
            // For example, onload "refresh" with params "1" loads "javascript:refresh(1)"; params
            // is inserted as raw text, so it must already be valid argument syntax.
            it.fromJson(WebSubPopSaveViewModel::class.java)?.takeIf { model -> model.onload.isNotEmpty() }?.let { model ->
                webView.loadContent("javascript:${model.onload}(${model.params})")
                DLog.d("TEST", "main :: javascript:${model.onload}(${model.params})")
            } ?: let {
                DLog.d("TEST", "main :: javascript: fail !!" )
            }
        } ?: let {
            DLog.d("TEST", "main :: javascript: fail !!" )
        }
    }

    fun loadPopupScript(webView: WebView, loadData: String) {
        DLog.d("TEST", "popup load :: javascript:${loadData}" )
        webView.loadContent("javascript:${loadData}")
    }

    /**
     * Returns (action, "") once an open action reaches the launch step; every other path, a thrown
     * error included, returns ("", "").
     */
    fun openPopup(activity: Activity, webView: WebView, options: String): Pair<String, String> {
        try {
            DLog.d("TEST", "options : ${options}" )
            val formatObjData = JsonParser.parseString(options).asJsonObject
            // A missing "data" becomes the empty string; otherwise dataObj is a JsonElement whose
            // toString gives its JSON text, so a string value keeps its quotes.
            val dataObj = formatObjData.get("data") ?: ""
            val action = formatObjData.get("action").asString

            when (action) {
                "SAVE", "KNOCK", "CLOSE", "SETLAYOUT" -> {
                    DLog.d("TEST", "activity ${activity}" )
                   run {
                       // Only a WebSubPopActivity takes these messages; from any other activity
                       // the cast yields null and the action is dropped.
                       val activity = activity as? WebSubPopActivity
                       activity?.handlePendingMessage(Pair(action, dataObj.toString()))
                   }
                   return Pair("", "")
                }
                "REGIST_COMPLETE_RELOAD" -> {
                    dataObj.toString().takeIf { it.isNotEmpty() }?.let {
                        val viewModel = it.fromJson(WebSubPopOpenViewModel::class.java)
                        if (viewModel != null && viewModel.url.length > 0) {
                            val intent = Intent("kr.co.draralia.webappalba.m.RELOAD_TARGET_URL")
                            intent.putExtra("link", viewModel.url)
                            intent.sendLocalBroadcast(activity)
                        }
                    }
                    return Pair("", "")
                }
                "OPEN", "OPENAPP_AREA", "OPENAPP_JOBKIND", "OPENAPP_BIZ_JOBKIND",
                "OPENAPP_DATE", "OPENAPP_FILE", "OPENAPP_PHOTO" -> {
                    // 아래에서 해당 화면을 실행
                }
                else -> return Pair("", "")
            }

            // The callback is bound to this webView, so a successful result is scripted back into
            // the page that opened the screen; a cancelled result or one without data does
            // nothing.
            val launcher = activity.registerActivityResult {
                if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                    runScriptFromIntent(webView, it.data)
                }
            }

            val intent = Intent()
            intent.putExtra("options", dataObj.toString())
            val cls = when (action) {
                "OPENAPP_DATE", "OPENAPP_FILE", "OPENAPP_PHOTO" -> {
                    intent.putExtra("action", action)
                    if (action == "OPENAPP_DATE") DateTimeSubPopActivity::class.java
                    else UploadFileActivity::class.java
                }
                "OPENAPP_AREA", "OPENAPP_JOBKIND", "OPENAPP_BIZ_JOBKIND" -> {
                    // OPENAPP_AREA gives LOCAL, OPENAPP_BIZ_JOBKIND gives JOBKIND_BIZ, and
                    // OPENAPP_JOBKIND falls to JOBKIND.
                    val key = when (action) {
                        "OPENAPP_AREA" -> "LOCAL"
                        "OPENAPP_BIZ_JOBKIND" -> "JOBKIND_BIZ"
                        else -> "JOBKIND"
                    }
                    intent.putExtra("PICKER_KEY", key)
                    PickerWActivity::class.java
                }
                else -> WebSubPopActivity::class.java
            }

            launcher?.launch(intent.setClass(activity, cls))
            return Pair(action, "")

        } catch (e: Exception) {
            // Invalid JSON, a non-object or a missing "action" ends here; the error and the full
            // options string go to Crashlytics, then the empty pair is returned.
            FirebaseCrashlytics.getInstance().recordException(IOException("subPopUp errorMessage=${e.message}, options=${options}", ))
        }
        return Pair("", "")
    }
}
