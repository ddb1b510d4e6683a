/*
 * Records, per list type, when each item id was last loaded, as a JSON map from id to a timestamp
 * string kept in shared preferences under the type string itself. Both getSaveDate and setSaveList
 * load the map through getMap, and setSaveList writes the whole map back.
 */
package kr.co.draralia.webappalba.m.drawers

import android.content.Context
import com.google.gson.reflect.TypeToken
import java.util.Date
import java.util.HashMap
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.utils.DateUtils
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.toJson

object DateSaveUtil{
    const val SAVE_LAST_LAOD_DATE_RESUME = "SAVE_LAST_LAOD_DATE_RESUME"
    const val SAVE_LAST_LAOD_DATE_CONTRACT = "SAVE_LAST_LAOD_DATE_CONTRACT"
    const val SAVE_LAST_LAOD_DATE_APPLICANT = "SAVE_LAST_LAOD_DATE_APPLICANT"
    @JvmStatic
    fun getSaveDate(context: Context, id: String, type: String): String {
        // Yields an empty string when the id was never saved or the type has no stored map yet.
        val dataMap = getMap(context, type)
        return dataMap[id] ?: ""
    }

    @JvmStatic
    fun setSaveList(context: Context, id: String, type: String) {
        val pref = AlbaSharedPref.getPref(context)
        val dataMap = getMap(context, type)
        val currDate = DateUtils.fromDate("yyyy-MM-dd HH:mm:ss", Date())
        dataMap[id] = currDate
        // Read-modify-write: other ids keep their earlier times, and the same id has its time
        // replaced by the current one.
        pref.putString(type, dataMap.toJson())
    }

    private fun getMap(context: Context,type: String): MutableMap<String, String>{
        val lastDate = AlbaSharedPref.getPref(context)
            .getString(type)
            .takeIf { it.isNotEmpty() }

        val typeToken = object : TypeToken<Map<String, String>>() {}.type
        return lastDate?.fromJson(typeToken) ?: HashMap<String, String>()
    }
}
