/*
 * Forwards named tracking events and user attributes to Braze, AppsFlyer and AirBridge through
 * their tracker helpers. Each call uses either a context from the caller or one stored earlier.
 * withAppContext stores the context that sendBrazeWithAppContext, setBrazeAttribute and the
 * default of sendToBraze read, so it must be called before them or the lateinit access throws.
 * trackFirstItemOptIn turns the first entry of a picker's area or job list into an opt-in value
 * and sends it to all three trackers.
 */
package kr.co.draralia.webappalba.m.tracker

import android.content.Context
import com.braze.Braze
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.m.sso.request.SignedInfo
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import java.util.Locale

object ExternalSolutionTracker {

    /**
     * Set only by withAppContext and never reset, so each later call replaces the stored context.
     */
    private lateinit var appContext: Context

    @JvmStatic
    fun sendToBrazeApp(context: Context, action: String, data: String) {
        // The context is converted to its application context before it is handed to Braze.
        val brazeApplicationContext = context.applicationContext
        BrazeTracker.setCustomEvent(brazeApplicationContext, action, data)
    }

    fun withAppContext(context: Context): ExternalSolutionTracker {
        appContext = context
        return this
    }

    fun sendBrazeWithAppContext(action: String, data: String) {
        BrazeTracker.setCustomEvent(appContext, action, data)
    }

    fun setBrazeAttribute(fieldName: String, value: String) {
        BrazeTracker.setCustomUserAttribute(appContext, fieldName, value)
    }

    fun sendBrazeOnly(context: Context, action: String, data: String) {
        BrazeTracker.addCustomAttributeArray(context, action, data)
    }

    @JvmStatic
    fun sendToBraze(context: Context = appContext, action: String, data: String) {
        BrazeTracker.setCustomEvent(context, action, data)
    }

    @JvmStatic
    fun setPushOption(context: Context, codeValue: String, action: String) {
        // Nothing happens when Braze has no current user. Example: action "alarm" with codeValue
        // "y" sets key "push_alarm" to "on", because the uppercasing makes "y" match. Any value
        // other than Y or y gives "off".
        Braze.getInstance(context).currentUser?.apply {
            val pushKey = if (action.startsWith("push_")) action else "push_$action"
            DLog.d("TEST", "pushAction : ${pushKey} // isYes(codeValue) : ${if ("Y" == codeValue.uppercase(Locale.ROOT)) "on" else "off"}")
            setCustomUserAttribute(pushKey, if ("Y" == codeValue.uppercase(Locale.ROOT)) "on" else "off")
        }
    }

    fun sendUserInfo(context: Context, info: SignedInfo) {
        BrazeTracker.updateSignInUser(context, info)
    }

    @JvmStatic
    fun sendToAppsFlyer(context: Context, action: String, data: String) {
        AppsFlyerTracker.sendEvent(context, action, data)
    }

    @JvmStatic
    fun sendToAllTrackers(context: Context, action: String, data: String) {
        // Sends in a fixed order: Braze, then AppsFlyer, then AirBridge. AirBridge takes no
        // context.
        sendToBrazeApp(context, action, data)
        sendToAppsFlyer(context, action, data)
        sendToAirBridge(action, data)
    }

    @JvmStatic
    fun sendToAirBridge(action: String, data: String) {
        AirBridgeTracker.sendAirBridgeTracking(action, data)
    }

    private fun normalizeValue(value: CodeContentValues, minorValue: String): String {
        // "전체" becomes empty, except under 세종
        val SEJONG = "세종"
        val NOT_LIMIT = "전체"
        // Example: firstValue "서울" with minor "전체" yields an empty string, while under "세종" the
        // "전체" is kept as is.
        return if (minorValue == NOT_LIMIT && value.firstValue != SEJONG) "" else minorValue
    }

    private fun buildTrackingValue(key: String, content: CodeContentValues): String {
        // LOCAL example: "서울", "전체", "전체" gives "서울__". JOBKIND with secondValue "전체" gives
        // firstValue followed by "_" and nothing after it. Any other key gives "".
        return when (key) {
            "JOBKIND" -> content.firstValue + "_" + if (content.secondValue != "전체") content.secondValue else ""
            "JOBKIND_BIZ" -> content.firstValue + "_" + if (content.secondValue != "전체") content.secondValue else ""
            "LOCAL" -> content.firstValue + "_" + normalizeValue(content, content.secondValue) + "_" + normalizeValue(content, content.thirdValue)
            else -> {""}
        }
    }

    // Sends the opt-in event with the first item of the area or job list, or an empty value
    @JvmStatic
    fun trackFirstItemOptIn(context: Context, detailSetData: DetailSetData, key: String) {
        // Any other key returns at once, so no tracker receives an event.
        if (!(key == "JOBKIND" || key == "JOBKIND_BIZ" || key == "LOCAL")) return

        val codeValue = if (key == "LOCAL") "region_opt_in" else "category_opt_in"
        val data = if (key == "LOCAL") detailSetData.areaList else detailSetData.jobList
        // An empty list becomes null, so the elvis branch below sends an empty value instead of
        // indexing into the list.
        val targetList = data.ifEmpty { null }

        targetList?.get(0)?.let {
            sendToAllTrackers(context, codeValue, buildTrackingValue(key, it))
        } ?: sendToAllTrackers(context, codeValue, "")

    }
}
