/*
 * Logs custom Appboy events on a background thread and turns a string payload into event
 * properties. sendTracking queues each event on one single-thread executor and calls
 * createProperties only for non-empty data. createProperties reads the payload either as a JSON
 * object or as underscore-separated values matched to keys chosen by the action name.
 */
package kr.co.draralia.webappalba.m.tracker

import android.content.Context
import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import com.pelnono.android.library.core.utils.DLog
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object AppBoyTracker {
    /**
     * One worker thread, so events leave the caller's thread and reach Appboy in the order they
     * were submitted.
     */
    private val appBoyPubQueue: ExecutorService = Executors.newSingleThreadExecutor()

    private const val JOBINFO = "jobinfo"
    private const val JOBINFO_APPBOY_PROPERTY_KEY = "region_age_sex_category_period_adid"
    private const val KEYWORD_SEARCH = "keyword_search"
    private const val KEYWORD_SEARCH_APPBOY_PROPERTY_KEY = "keyword"
    private const val REGION_OPT_IN_KEY = "region1_region2_region3"
    private const val CATEGORY_OPT_IN_KEY = "category1_category2"
    private const val KEY_SET = "KEY_SET"

    @JvmStatic
    fun sendTracking(context: Context, action: String, data: String) {
        appBoyPubQueue.execute {
            DLog.d("TEST", "sendAppBoyTracking action = $action, data = $data")
            Appboy.getInstance(context)
                .logCustomEvent(
                    action,
                    if ((data.isNotEmpty())) {
                        // Empty data logs the event with no properties.
                        createProperties(action, data)
                    } else {
                        null
                    },
                )
        }
    }

    /**
     * Returns null for an empty action; otherwise any parse or indexing exception is swallowed,
     * and the properties added before it are returned.
     */
    @JvmStatic
    fun createProperties(action: String, data: String): AppboyProperties? =
        if (action.isNotEmpty()) {
            val appboyProperties = AppboyProperties()
            try {
                // A leading brace means a JSON object: Boolean and Int values keep their type, and
                // all others, such as doubles or strings, are stored as text.
                if (data.startsWith("{")) {
                    val json = JSONObject(data)
                    for (s in json.keys()) {
                        val value = json[s]
                        when (value) {
                            is Boolean -> appboyProperties.addProperty(s, value)
                            is Int -> appboyProperties.addProperty(s, value)
                            else -> appboyProperties.addProperty(s, value.toString())
                        }
                    }
                } else {
                    // Prefixes match jobinfo and keyword_search actions, exact names match the two
                    // opt-in actions, and anything else uses KEY_SET.
                    val appBoyPropertyKey = when {
                        action.startsWith(JOBINFO) ->
                            JOBINFO_APPBOY_PROPERTY_KEY

                        action.startsWith(KEYWORD_SEARCH) ->
                            KEYWORD_SEARCH_APPBOY_PROPERTY_KEY

                        action == "region_opt_in" ->
                            REGION_OPT_IN_KEY

                        action == "category_opt_in" ->
                            CATEGORY_OPT_IN_KEY

                        else ->
                            KEY_SET
                    }

                    val keys = appBoyPropertyKey
                        .split("_".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()

                    val values = data
                        .split(
                            "_".toRegex(),
                            limit = (if (appBoyPropertyKey == KEY_SET) -1 else 0).coerceAtLeast(0),
                        )
                        .toTypedArray()

                    for (i in values.indices) {
                        // Values pair with keys by position: a jobinfo action with data seoul_20_m
                        // gives region=seoul, age=20, sex=m, while KEY_SET numbers them, so a_b
                        // gives key1=a, key2=b. A seventh jobinfo value overruns the six keys and
                        // is dropped by the catch.
                        val key = if (appBoyPropertyKey == KEY_SET) "key${i + 1}" else keys[i]
                        appboyProperties.addProperty(key, values[i])
                    }
                }
            } catch (ignored: Exception) {
            }

            appboyProperties
        } else {
            null
        }
}
