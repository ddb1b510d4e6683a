/*
 * Turns a job list URL into filter selections: each query parameter whose lowercased name is in
 * the keyword table yields a menu code. The parameter's value is then written to the session
 * store, written directly to the detail settings, or checked against locally known values and
 * otherwise queued for a server validation request. dispatchUrl clears the queue,
 * filterQueryParams fills it and sends every queued request with this hub as response target, and
 * success or fail removes one queue entry per response. The caller's callback gets false when
 * nothing was queued or a season code short-circuits, and true once responses have emptied the
 * queue.
 */
package kr.co.draralia.webappalba.m.jobs.provider

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.net.Domain
import kr.co.draralia.webappalba.m.net.HttpCodeParams
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.response.ResponseCodeAreaValidation
import kr.co.draralia.webappalba.m.response.ResponseCodeJkValidation
import kr.co.draralia.webappalba.m.response.ResponseCodeSubwayValidation
import kr.co.draralia.webappalba.m.response.ResponseCodeUnivValidation
import kr.co.draralia.webappalba.m.utils.containsAnyIgnoreCase
import kr.co.draralia.webappalba.m.utils.containsIgnoreCase
import kr.co.draralia.webappalba.m.utils.getQueryParam
import kr.co.draralia.webappalba.m.utils.getUrlParam
import kr.co.draralia.webappalba.m.utils.matchesValueChain

/**
 * Applies the filter codes carried in a job list URL to the detail settings.
 */
@SuppressLint("DefaultLocale")
class JobHub private constructor(context: Context) {
    /**
     * Maps lowercase query parameter names to menu codes and is filled once in init; lookups
     * lowercase the parameter name, so an entry only matches if its key is lowercase.
     */
    private val codeMap: HashMap<String, String> = HashMap()
    private val settingStore: JobSettingStore = JobSettingStore.getInstance(context)

    // code validation requests waiting to be sent to the server
    private val pendingRequests: ArrayList<Pair<HashMap<String, String>, ValueCallback<Boolean>?>> = ArrayList()

    companion object {
        // Created on the first getInstance call from the application context and reused
        // afterwards, so the queue and code table are shared by all callers.
        private var instance: JobHub? = null

        fun getInstance(context: Context): JobHub {
            var hub = instance

            if (hub == null) {
                hub = JobHub(context.applicationContext)
                instance = hub
            }

            return hub
        }
    }

    init {
        // each entry is "query parameter,menu code"
        val codes = context.resources.getStringArray(R.array.job_hub_keyword_codes)
        codes.forEach { item ->
            val keyValue = item.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            codeMap[keyValue[0]] = keyValue[1]
        }
    }

    /**
     * Only when the URL carries scheme=HONEY_WSC (any case) and an Optioncd parameter, the
     * lowercase text "optioncd=" becomes "honeycd=", e.g. "scheme=HONEY_WSC&optioncd=3" becomes
     * "scheme=HONEY_WSC&honeycd=3"; any other URL is returned unchanged.
     */
    private fun rewriteHoneyUrl(url: String): String {
        return if (url.containsIgnoreCase("scheme=HONEY_WSC")) {
            if (url.containsIgnoreCase("Optioncd=")) {
                url.replace("Optioncd".lowercase() + "=", "honeycd".lowercase() + "=")
            } else {
                url
            }
        } else {
            url
        }
    }

    /**
     * Writes a value straight into the detail settings without server validation after removing
     * one trailing comma, so "A,B," becomes "A,B"; a value that ends up empty clears the menu's
     * selection, and an empty menu code does nothing.
     */
    private fun applyOptionCode(menuCode: String, onceCode: String) {
        var matchValueCode = onceCode

        if (menuCode.isNotEmpty()) {
            if (matchValueCode.endsWith(",")) {
                matchValueCode = matchValueCode.substring(0, matchValueCode.length - 1)
            }

            if (matchValueCode.isNotEmpty()) {
                settingStore.detailSetManager.applyWebValue(menuCode, matchValueCode)
            } else {
                settingStore.detailSetManager.clearSelectedValue(menuCode)
            }
        }
    }

    /**
     * A null defMenuCode makes the JOBKIND, LOCAL and SHORT branches skip their parameter, while
     * every other keyword is applied regardless; each branch either changes state at once or adds
     * to pendingRequests.
     */
    private fun filterQueryParams(
        context: Context,
        targetUrl: String,
        defMenuCode: String?,
        callback: ValueCallback<Boolean>?
    ) {
        val uri = Uri.parse(targetUrl)
        val queryKeys = uri.queryParameterNames
        val menuCode = defMenuCode

        if (queryKeys != null) {
            for (key in queryKeys) {
                val lowKey = key.lowercase()

                val keywordCode = codeMap[lowKey]

                if (keywordCode != null) {
                    when (keywordCode) {
                        "BRAND", "CALLCENTER" -> {
                            applySessionCode(keywordCode, uri.getQueryParam(key))
                        }
                        "UNIV",
                        "SUBWAY" -> requestCodeValidation(keywordCode, uri.getQueryParam(key), callback)

                        "SENIORCD","SENIORJKCODE","SENIORTODAYYN" -> {
                            // Each senior parameter flips the SENIORREFRESH flag between "Y" and
                            // "" and removes all three senior entries before storing its own
                            // value, so with several senior parameters only the last one processed
                            // remains stored.
                            val data = JobSessionStore.getValue("SENIORREFRESH")

                            if (data.firstValueCode.isEmpty()) {
                                val value = "Y"

                                JobSessionStore.setFirstValueCode("SENIORREFRESH", value)
                            } else {
                                JobSessionStore.setFirstValueCode("SENIORREFRESH", "")
                            }
                            JobSessionStore.removeValue("SENIORCD")
                            JobSessionStore.removeValue("SENIORJKCODE")
                            JobSessionStore.removeValue("SENIORTODAYYN")

                            applySessionCode(keywordCode, uri.getQueryParam(key))
                        }
                        "JOBKIND" -> {
                            // A non-empty jobkindsub parameter takes priority over the job kind
                            // parameter's own value.
                            val value = uri.getQueryParam("jobkindsub")
                            var optionVal = if (value.isNotEmpty()) value else null
                            if (optionVal == null) {
                                optionVal = uri.getQueryParam(key)
                            }
                            var menu = keywordCode

                            if (menuCode != null) {
                                // menus known to the menu store use the story tab's job kinds
                                if ((MenuStore.obtain(context).findMenuItemByCode(menuCode) != null)) {
                                    menu = "STORYJOBKIND"
                                }
                                requestCodeValidation(menu, optionVal, callback)
                            }
                        }
                        // area values are joined as sido||gugun||dong
                        "LOCAL" -> {
                            var skey = uri.getQueryParam(key)

                            // The name is compared case-sensitively here, so
                            // "area=11&gugun=680&dong=101" becomes "11||680||101", while a value
                            // that already starts with "||" is passed on unchanged.
                            if (key == "area") {
                                if (!skey.startsWith("||")) {
                                    skey += if (!skey.endsWith("||")) "||" else ""
                                    skey += uri.getQueryParam("gugun")
                                    skey += if (!skey.endsWith("||")) "||" else ""
                                    skey += uri.getQueryParam("dong")
                                }
                            }

                            DLog.d("TEST", "outerCD : $menuCode")

                            var menu = keywordCode

                            if (menuCode != null) {
                                // menus known to the menu store use the story tab's areas
                                if ((MenuStore.obtain(context).findMenuItemByCode(menuCode) != null)) {
                                    menu = "STORYLOCAL"
                                }
                                requestCodeValidation(menu, skey, callback)
                            }
                        }

                        "SHORT" -> {
                            var menu = keywordCode

                            if (menuCode != null) {
                                // WORKTERM and BETWEENCLASSES menus store this value under PERIOD
                                // instead of SHORT.
                                if (menuCode == "WORKTERM" || menuCode == "BETWEENCLASSES") menu =
                                    "PERIOD"
                                applyOptionCode(menu, uri.getQueryParam(key))
                            }
                        }

                        else -> applyOptionCode(keywordCode, uri.getQueryParam(key))
                    }
                }
            }
        }

        // Requests are sent only after every parameter has been processed, so the queue size is
        // final before any response can remove entries.
        if (pendingRequests.isNotEmpty()) {
            pendingRequests.forEach { (map, _) ->
                val url = map["servicenm"]!!
                val keywords = map["keywords"] ?: ""

                // HttpCodeParams is one shared object whose keywords and mix are overwritten for
                // each queued request just before its provider is built.
                HttpCodeParams.keywords = keywords
                HttpCodeParams.mix = map["mix"] ?: ""

                // The menucd extra travels with the request and is read back in success to know
                // which menu the returned items belong to.
                val hp = HttpProvider(url, HttpCodeParams).apply {
                    setResponseTarget(this@JobHub)
                    putExtraData("menucd", map["menucd"] ?: "")
                }
                HttpHandler.getInstance().start(hp)
            }
        } else {
            // Nothing needs a server round trip, so the callback is answered immediately with
            // false.
            callback?.onReceiveValue(false)
        }
    }

    // selects a locally known value or queues a server validation request
    private fun requestCodeValidation(menuCode: String, matchValueCode: String, callback: ValueCallback<Boolean>?) {
        // An empty menu code does nothing; a known menu code with an empty trimmed value, or an
        // unknown menu code, falls through to clear the menu's selection.
        if (menuCode.isNotEmpty()) {
            var trimmedCode = matchValueCode
            if (trimmedCode.endsWith(",")) trimmedCode =
                trimmedCode.substring(0, trimmedCode.length - 1)

            if (trimmedCode.isNotEmpty()) {
                // The request target is the handler class name, and both story variants share the
                // handler of their base menu.
                val url: String? = when (menuCode) {
                    "SUBWAY" -> {
                        HttpHandlers.SubwayCodeValidation::class.java.name
                    }

                    "JOBKIND" -> {
                        HttpHandlers.JKCodeValidation::class.java.name
                    }

                    "STORYJOBKIND" -> {
                        HttpHandlers.JKCodeValidation::class.java.name
                    }

                    "UNIV" -> {
                        HttpHandlers.UnivCodeValidation::class.java.name
                    }

                    "LOCAL" -> {
                        HttpHandlers.AreaCodeValidation::class.java.name
                    }
                    "STORYLOCAL" -> {
                        HttpHandlers.AreaCodeValidation::class.java.name
                    }
                    else -> null
                }

                if (url != null) {
                    var cv: CodeContentValues? = null

                    // A value already present in the locally loaded detail set is selected without
                    // any request; both this match and the queued keywords use the value before
                    // the trailing comma is removed.
                    for (item in settingStore.detailSetManager.loadDetailSetData().getContentsValues(menuCode)) {
                        if (item.matchesValueChain(matchValueCode, menuCode)) {
                            cv = item
                            break
                        }
                    }

                    if (cv != null) {
                        cv?.let {
                            settingStore.detailSetManager.selectContentValue(menuCode, it)
                        }
                    } else {
                        // The caller's callback is kept with each queued entry so that a response
                        // can answer it.
                        pendingRequests.add(Pair(HashMap<String, String>().apply {
                            put("servicenm", url)
                            put("keywords", matchValueCode)
                            put("menucd", menuCode)
                            put("mix", "")
                        }, callback))
                    }
                    return
                }
            }
            settingStore.detailSetManager.clearSelectedValue(menuCode)
        }
    }

    /**
     * Case-insensitive check against the keyword table, using the same lowercasing as
     * filterQueryParams.
     */
    fun hasKeyword(param: String): Boolean {
        return codeMap.containsKey(param.lowercase())
    }

    /**
     * Unlike applyOptionCode, a value that is empty after removing one trailing comma leaves the
     * existing session entry untouched.
     */
    private fun applySessionCode(menuCode: String, matchValueCode: String) {
        var onceCode = matchValueCode
        if (menuCode.isNotEmpty()) {
            if (onceCode.endsWith(",")) {
                onceCode = onceCode.substring(0, onceCode.length - 1)
            }

            if (onceCode.isNotEmpty()) {
                JobSessionStore.setFirstValueCode(menuCode, onceCode)
            }
        }
    }

    /**
     * Called when a code validation request succeeds.
     */
    private fun success(response: Response) {
        // Responses without a String menucd extra are ignored entirely and do not remove a queue
        // entry.
        val menCd = response.getExtraData("menucd") as? String
        if (menCd != null) {
            if (response is ResponseCodeAreaValidation) {
                for (item in response.items) {
                    // Every returned item is selected in turn, so a response with several items
                    // selects several values under the same menu code.
                    settingStore.detailSetManager.selectContentValue(menCd, CodeContentValues().apply {
                        firstValue = item.sidoName
                        firstValueCode = item.sidoCode
                        secondValue = item.guName
                        secondValueCode = item.guCode
                        thirdValue = item.dongName
                        thirdValueCode = item.dongCode
                    })
                }
            } else if (response is ResponseCodeJkValidation) {
                for (item in response.items) {
                    settingStore.detailSetManager.selectContentValue(menCd, CodeContentValues().apply {
                        firstValue = item.groupName
                        firstValueCode = item.groupCode
                        secondValue = item.name
                        secondValueCode = item.code
                        thirdValue = ""
                        thirdValueCode = ""
                    })
                }
                // After job kind items are selected, the job kinds are rebuilt from freshly loaded
                // detail set data.
                settingStore.detailSetManager.refreshJobKinds(settingStore.detailSetManager.loadDetailSetData())
            } else if (response is ResponseCodeSubwayValidation) {
                for (item in response.items) {
                    settingStore.detailSetManager.selectContentValue(menCd, CodeContentValues().apply {
                        firstValue = item.regionName
                        firstValueCode = item.regionCode
                        secondValue = item.lineName
                        secondValueCode = item.lineCode
                        thirdValue = item.stationName
                        thirdValueCode = item.stationCode
                    })
                }
            } else if (response is ResponseCodeUnivValidation) {
                response.items.forEach { item ->
                    settingStore.detailSetManager.selectContentValue(menCd, CodeContentValues().apply {
                        firstValue = item.regionName
                        firstValueCode = item.regionCode
                        secondValue = item.uniName
                        secondValueCode = item.uniCode
                        thirdValue = ""
                        thirdValueCode = ""
                    })
                }
            }
            // Entries are removed one per response regardless of which request answered, and the
            // callback fires with true only for the response that empties the queue, e.g. with
            // three queued requests only the third response triggers it.
            pendingRequests.removeLastOrNull()?.takeIf { pendingRequests.isEmpty() }?.second?.onReceiveValue(true)
        }
    }

    /**
     * Called when a code validation request fails.
     */
    private fun fail(response: Response) {
        // A failed request counts the same as a success: it removes one entry and reports true
        // once the queue is empty.
        pendingRequests.removeLastOrNull()?.takeIf { pendingRequests.isEmpty() }?.second?.onReceiveValue(true)
    }

    /**
     * Clears the queue first, so responses to an earlier dispatch still in flight remove entries
     * from this dispatch's queue; an explicit outerCode overrides the URL's menucd.
     */
    fun dispatchUrl(context: Context, url: String, outerCode: String? = null, callback: ValueCallback<Boolean>? = null) {
        pendingRequests.clear()
        val outerCD = outerCode ?: url.getUrlParam("menucd")

        when (outerCD) {
            "SEASONETC", "AUTUMNEVE", "FESTIVAL", "LUNARNEWDAY", "SEASONSUMMER", "SEASONWINTER" -> {
                if (url.getUrlParam("seasoncd").isNotEmpty()) {
                    applySessionCode(outerCD, url.getUrlParam("seasoncd"))
                    callback?.onReceiveValue(false)
                } else {
                    // An empty string rather than null is passed, so the JOBKIND, LOCAL and SHORT
                    // branches still run for season URLs without seasoncd.
                    filterQueryParams(context, url, "", callback)
                }
            }

            else -> filterQueryParams(context, url, outerCD, callback)
        }
    }

    /**
     * URLs that the menu store does not report as native and that do not contain the deep link
     * bridge domain are rejected with false.
     */
    fun openDeepLink(context: Context, url: String, valueCallback: ValueCallback<Boolean>) {
        var matchUrl = url
        val matchCode = (matchUrl).getUrlParam("menucd")

        if (!MenuStore.obtain(context).isNativeAny(matchUrl, matchCode) && !matchUrl.containsAnyIgnoreCase(Domain.DEEP_LINK_BRIDGE)) {
            valueCallback.onReceiveValue(false)
        } else {
            // Only bridge URLs get the option code rewrite before being dispatched with the menucd
            // found in the URL.
            if (matchUrl.containsAnyIgnoreCase(Domain.DEEP_LINK_BRIDGE)) {
                matchUrl = rewriteHoneyUrl(matchUrl)
            }

            dispatchUrl(context, matchUrl, callback = valueCallback)
        }
    }
}
