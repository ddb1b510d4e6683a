/*
 * Sends user actions and profile data to Braze. Custom events are queued on one background thread
 * and carry properties built either from a JSON object or from underscore-separated values matched
 * to a key pattern chosen by the action name. The attribute helpers write to the current Braze
 * user on the calling thread, choosing a JSON object, a JSON array or a plain string by scanning
 * the data for braces or brackets. updateSignInUser switches the Braze user to the signed-in uid
 * and copies profile fields that depend on the user type.
 */
package kr.co.draralia.webappalba.m.tracker

import android.content.Context
import com.braze.Braze
import com.braze.enums.Gender
import com.braze.enums.Month
import com.braze.models.outgoing.BrazeProperties
import com.pelnono.android.library.core.utils.DLog
import java.util.concurrent.Executors
import kr.co.draralia.m.sso.request.SignedInfo
import org.json.JSONArray
import org.json.JSONObject

object BrazeTracker {

    /**
     * One thread runs queued events in the order they were submitted and keeps Braze calls off the
     * caller's thread.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Returns null for an empty action. Data containing "{" is read as a JSON object; when it is
     * not valid JSON, it is split on "_" like other data.
     */
    private fun buildProperties(action: String, data: String): BrazeProperties? {
        if (action.isEmpty()) {
            return null
        }
        // The "{" test is only a cheap pre-check: "a{b" fails JSONObject and falls through to the
        // split below.
        if (data.contains("{")) {
            try {
                return BrazeProperties(JSONObject(data))
            } catch (e: Throwable) {
                // not a JSON object, so it is read as plain values below
            }
        }
        val mapProp = BrazeProperties()
        try {
            // Each key pattern names the values by position. An action containing "jobinfo" uses
            // six names, and unmatched actions get numbered keys.
            val propKey = when {
                action.contains("jobinfo") -> "region_age_sex_category_period_adid"
                action.contains("keyword_search") -> "keyword"
                action == "region_opt_in" -> "region1_region2_region3"
                action == "category_opt_in" -> "category1_category2"
                else -> "KEY_SET"
            }
            val regex = "_"
            // dropLastWhile removes empty trailing names, so a pattern ending in "_" does not add
            // a blank key.
            val joinKeys = propKey.split(regex.toRegex()).dropLastWhile { it.isEmpty() }
            val values = data.split(regex.toRegex())
            // Example: action "jobinfo_view" with data "seoul_30" gives region=seoul and age=30,
            // while seven values against six names make joinKeys[6] throw after six are added.
            // With KEY_SET, "a_b" gives key1=a and key2=b.
            values.forEachIndexed { index, s ->
                mapProp.addProperty(if (propKey == "KEY_SET") "key${index + 1}" else joinKeys[index], s)
            }
        } catch (e: Throwable) {
            // properties added before the failure are kept
        }
        return mapProp
    }


    @JvmStatic
    fun setCustomEvent(context: Context, action: String, data: String) {
        DLog.debug("braze", "BrazeTracker::setCustomEvent action = $action, data = $data")
        if (action.isNotEmpty()) {
            // Returns at once; the event is logged later on the executor, which holds the context
            // until then.
            executor.execute { logCustomEvent(context, action, data) }
        }
    }

    private fun logCustomEvent(context: Context, action: String, data: String) {
        val appBoyClient = Braze.getInstance(context)
        // Empty data sends the event with no properties; buildProperties is not called then.
        appBoyClient.logCustomEvent(action, if (data.isEmpty()) null else buildProperties(action, data))
    }

    @JvmStatic
    fun updateSignInUser(context: Context, info: SignedInfo) {
        DLog.debug("braze", "BrazeTracker::signInUserAttribute who = ${info.uid}")
        // With no current user, nothing is done, including the changeUser call.
        val brazeUser = Braze.getInstance(context).currentUser
        brazeUser?.let {
            // An empty uid leaves the Braze user as it is.
            if (info.uid.isNotEmpty()) {
                Braze.getInstance(context).changeUser(info.uid)
            }
            it.setCustomUserAttribute("USERTYPE", info.userType)
            it.setCustomUserAttribute("REGION", info.address)
            // User types other than "P" and "C" get only USERTYPE and REGION.
            when (info.userType) {
                "P" -> {
                    // Any gender value other than "M" is recorded as FEMALE.
                    it.setGender(if ("M" == info.gender) Gender.MALE else Gender.FEMALE)
                    // Only eight-character birth dates are used, with the year taken from the
                    // first four characters, so "19900512" gives 1990. A non-numeric year makes
                    // toInt throw out of this method.
                    if (info.birthDate.isNotEmpty() && info.birthDate.length == 8) {
                        val month = Month.getMonth(0)
                        if (month != null) {
                            val year = info.birthDate.substring(0, 4)
                            it.setDateOfBirth(year.toInt(), month, 1)
                        }
                    }
                    it.setCustomUserAttribute("RESUME_YN", info.resumeYn)
                }
                "C" -> {
                    it.setCustomUserAttribute("COMGRADE", info.comGrade)
                    it.setCustomUserAttribute("COMNM", info.companyName)
                    it.setCustomUserAttribute("COMTYPE", info.comType)
                    it.setCustomUserAttribute("MANAGED", info.managed)
                }
            }
        }
    }

    fun addCustomAttributeArray(context: Context, action: String, data: String) {
        DLog.debug("braze", "BrazeTracker::addCustomUserAttribute action=$action, data=$data")
        if (action.isEmpty()) {
            return
        }
        Braze.getInstance(context).currentUser?.run {
            // Data without "[" is added as one value. Otherwise it is parsed as a JSON array and
            // each string element is added, non-string elements are skipped, and on a parse error
            // the elements already added stay.
            if (!data.contains("[")) {
                addToCustomAttributeArray(action, data)
            } else {
                try {
                    val cookies = JSONArray(data)
                    for (i in 0 until cookies.length()) {
                        val cookie = cookies[i] as? String
                        if (cookie != null) {
                            DLog.debug("braze", "--- $cookie")
                            addToCustomAttributeArray(action, cookie)
                        }
                    }
                } catch (e: Throwable) {
                    DLog.error("braze", "Error parsing JSON $e")
                }
            }
        }
    }

    fun setCustomUserAttribute(context: Context, action: String, data: String) {
        DLog.debug("braze", "BrazeTracker::setCustomUserAttribute action=$action, data=$data")
        if (action.isEmpty()) {
            return
        }
        Braze.getInstance(context).currentUser?.run {
            try {
                // "{" is checked before "[", so '{"a":[1]}' is set as an object. Invalid JSON is
                // logged and nothing is set.
                if (data.contains("{")) {
                    setCustomUserAttribute(action, JSONObject(data))
                } else if (data.contains("[")) {
                    setCustomUserAttribute(action, JSONArray(data))
                } else {
                    setCustomUserAttribute(action, data)
                }
            } catch (e: Throwable) {
                DLog.error("braze", "Error parsing JSON $e")
            }
        }
    }

}
