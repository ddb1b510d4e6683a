/*
 * Forwards app actions to AppsFlyer as in-app events: sendEvent lowercases the action, picks a
 * case and turns the raw data string into an event value map. Job-info, job-post and purchase
 * actions carry underscore-separated fields that are picked by position. Opt-in and search actions
 * send the data as one value, login sends the signed-in state, and any other action expects JSON.
 * Maps pass through addCommonProperties before logEvent, and an Exception thrown while building or
 * sending is swallowed, not passed to the caller.
 */
package kr.co.draralia.webappalba.m.tracker

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.pelnono.android.library.core.utils.DLog
import com.google.gson.reflect.TypeToken
import java.util.Locale
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.utils.fromJsonType

/**
 * Needed for the unchecked cast of parsed JSON to Map in the fallback branch.
 */
@Suppress("UNCHECKED_CAST")
object AppsFlyerTracker {
    private val tag = AppsFlyerTracker::class.java.simpleName

    @JvmStatic
    fun sendEvent(context: Context, action: String?, data: String) {
        try {
            DLog.debug(tag, "sendAppsFlyerTracking action = $action, data = $data")
            if (action == null) {
                return
            }
            // Matching uses the lowercased action with Locale.ROOT, so "JOBINFO_VIEW" hits the
            // same case, but the event is logged under the action string as passed in.
            when (action.lowercase(Locale.ROOT)) {
                "jobinfo_apply_sms",
                "jobinfo_view",
                "jobinfo_apply_online",
                "jobinfo_apply_simple",
                "jobinfo_apply_call",
                "jobinfo_apply_chat",
                "jobinfo_apply_talk",
                "jobinfo_apply_email",
                "jobinfo_apply_homepage" -> {
                    // Example: "seoul_30_M_food_1m_12345" splits into six parts, giving region
                    // seoul, age 30 and adid 12345. Fewer than six parts logs nothing, parts after
                    // index 5 are ignored, and a value that itself contains "_" shifts every later
                    // field.
                    val param = data.split("_".toRegex())
                    // region_age_sex_category_period_adid
                    if (param.size > 5) {
                        val afLib = AppsFlyerLib.getInstance()
                        val eventMap = HashMap<String, Any>()
                        eventMap["adid"] = param[5]
                        eventMap["age"] = param[1]
                        eventMap["category"] = param[3]
                        eventMap["period"] = param[4]
                        eventMap["region"] = param[0]
                        eventMap["gender"] = param[2]
                        addCommonProperties(eventMap)
                        afLib.logEvent(context, action, eventMap)
                    }
                }
                "paidjob_post",
                "ticketjob_post",
                "simplejob_post" -> {
                    // At least seven parts are needed, so a six-part string logs nothing; parts 2,
                    // 4 and 5 are not sent.
                    val param = data.split("_".toRegex())
                    // adid at 0, goods at 1, enddate at 3, price at 6
                    if (param.size > 6) {
                        val afLib = AppsFlyerLib.getInstance()
                        val eventMap = HashMap<String, Any>()
                        eventMap["adid"] = param[0]
                        eventMap["goods"] = param[1]
                        eventMap["enddate"] = param[3]
                        eventMap["price"] = param[6]
                        addCommonProperties(eventMap)
                        afLib.logEvent(context, action, eventMap)
                    }
                }
                "login_complete" -> {
                    val afLib = AppsFlyerLib.getInstance()
                    val eventMap = HashMap<String, Any>()
                    // A logged-out user still sends the af_login key, with an empty value.
                    eventMap["af_login"] = if (Sign.signedInfo.isLoggedIn) Config.cidParam else ""
                    addCommonProperties(eventMap)
                    afLib.logEvent(context, action, eventMap)
                }
                "region_opt_in" -> {
                    val afLib = AppsFlyerLib.getInstance()
                    val eventMap = HashMap<String, Any>()
                    eventMap["region"] = data
                    addCommonProperties(eventMap)
                    DLog.debug(tag, "map = $eventMap")
                    afLib.logEvent(context, action, eventMap)
                }
                "category_opt_in" -> {
                    val afLib = AppsFlyerLib.getInstance()
                    val eventMap = HashMap<String, Any>()
                    eventMap["category"] = data
                    addCommonProperties(eventMap)
                    afLib.logEvent(context, action, eventMap)
                }
                "keyword_search" -> {
                    val afLib = AppsFlyerLib.getInstance()
                    val eventMap = HashMap<String, Any>()
                    eventMap["keyword"] = data
                    addCommonProperties(eventMap)
                    afLib.logEvent(context, action, eventMap)
                }
                "buy_complete" -> {
                    // Uses the same field layout as the job-post actions, but the event is logged
                    // under the name af_purchase rather than the action.
                    val param = data.split("_".toRegex())
                    // adid at 0, goods at 1, enddate at 3, price at 6
                    if (param.size > 6) {
                        val afLib = AppsFlyerLib.getInstance()
                        val eventMap = HashMap<String, Any>()
                        eventMap["af_content_id"] = param[0] // item id
                        eventMap["af_revenue"] = 100
                        eventMap["af_currency"] = "KRW"
                        eventMap["af_country"] = "KR"
                        eventMap["af_quantity"] = 1
                        eventMap["adid"] = param[0]
                        eventMap["goods"] = param[1]
                        eventMap["enddate"] = param[3]
                        eventMap["price"] = param[6]
                        addCommonProperties(eventMap)
                        afLib.logEvent(context, "af_purchase", eventMap)
                    }
                }
                else -> {
                    // any other action carries its event values as JSON
                    action.ifEmpty { null }?.let {
                        // Reached only for a non-empty action, since ifEmpty turns "" into null
                        // and skips the block.
                        val afLib = AppsFlyerLib.getInstance()
                        // The anonymous TypeToken subclass keeps the Map<String, Any> type
                        // argument at runtime, which a plain class reference would lose.
                        val tokenType = object : TypeToken<Map<String, Any>>() {}.type
                        // An exception from parsing data lands in the catch below, so no event is
                        // logged.
                        afLib.logEvent(context, it, data.fromJsonType(tokenType) as Map<String, Any>?)
                    }
                }
            }
        } catch (e: Exception) {
            // tracking failures are ignored
        }
    }

    // No common properties are added at present.
    private fun addCommonProperties(eventMap: Map<String, Any>) {
    }
}
