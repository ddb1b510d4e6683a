/*
 * Turns a tracking action and its encoded data string into an Airbridge event with custom
 * attributes. The action is lowercased only to choose a parsing rule. Job-info and purchase
 * actions use underscore-separated positional fields, and opt-in lists get numbered keys. Search
 * sends the raw keyword, and any other non-empty action is read as a JSON object. The event is
 * then sent under the action exactly as given, so its letter case reaches Airbridge unchanged.
 */
package kr.co.draralia.webappalba.m.tracker

import co.ab180.airbridge.Airbridge
import com.pelnono.android.library.core.utils.DLog
import com.google.gson.reflect.TypeToken
import java.util.Locale
import kr.co.draralia.webappalba.m.utils.fromJsonType

object AirBridgeTracker {

    private val TAG = AirBridgeTracker::class.java.simpleName

    fun sendAirBridgeTracking(action: String?, data: String) {
        // runCatching absorbs any exception from parsing or sending, so a malformed payload never
        // reaches the caller; it only means no event is sent.
        data.runCatching {
            DLog.d(TAG, "sendAirBridgeTracking action = $action, data = $data")
            // A null action ends the block before anything is logged to Airbridge.
            val category = action?.lowercase(Locale.ROOT) ?: return@runCatching
            val attribute: Map<String, Any>? = when (category) {
                "jobinfo_view", "jobinfo_apply_email", "jobinfo_apply_simple", "jobinfo_apply_chat", "jobinfo_share", "jobinfo_apply_call",
                "jobinfo_apply_homepage", "jobinfo_apply_talk", "jobinfo_apply_online", "jobinfo_apply_sms" -> {
                    val parts = data.split("_".toRegex())
                    // Six fields are needed: "a_b_c_d_e_f" gives region a, age b, gender c,
                    // category d, period e and adid f. With fewer fields the attributes are null,
                    // but the event is still sent.
                    if (parts.size <= 5) null
                    else mapOf(
                            "adid" to parts[5],
                            "age" to parts[1],
                            "category" to parts[3],
                            "period" to parts[4],
                            "region" to parts[0],
                            "gender" to parts[2]
                    )
                }
                "keyword_search" -> mapOf("keyword" to data)
                "buy_complete", "paidjob_post", "ticketjob_post", "simplejob_post" -> {
                    val parts = data.split("_".toRegex())
                    // Seven fields are needed, and the pieces at indices 2, 4 and 5 are not mapped
                    // to any key.
                    if (parts.size <= 6) null
                    else mapOf(
                            "adid" to parts[0],
                            "goods" to parts[1],
                            "enddate" to parts[3],
                            "price" to parts[6]
                    )
                }
                "login_complete" -> emptyMap()
                "region_opt_in" -> {
                    // Trailing empty pieces are dropped, so "x_y_" becomes region1=x, region2=y,
                    // and empty data gives an empty map.
                    val parts = data.split("_".toRegex()).dropLastWhile { it.isEmpty() }
                    parts.mapIndexed { idx, value -> "region${idx + 1}" to value }.toMap()
                }
                "category_opt_in" -> {
                    val parts = data.split("_".toRegex()).dropLastWhile { it.isEmpty() }
                    parts.mapIndexed { idx, value -> "category${idx + 1}" to value }.toMap()
                }
                else -> category.takeIf { it.isNotEmpty() }?.let {
                    @Suppress("UNCHECKED_CAST")
                    val parsed = data.fromJsonType(object : TypeToken<Map<String, Any>>() {}.type) as Map<String, Any>?
                    parsed ?: emptyMap()
                }
            }
            action?.let { Airbridge.trackEvent(it, null, attribute) }
            DLog.d(TAG, "customAttributes = $attribute")
        }
    }
}
