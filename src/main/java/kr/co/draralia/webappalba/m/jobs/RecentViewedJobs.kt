/*
 * Keeps a newest-first list of up to 20 viewed job IDs with view times, stored as JSON in
 * preferences under the class's simple name. Each public method locks the in-memory list and loads
 * it from preferences while it is empty, then reads or changes it. Adding or removing writes the
 * whole list back. Entries older than three days are dropped on load and skipped on read, and only
 * all-digit IDs are added, removed or returned.
 */
package kr.co.draralia.webappalba.m.jobs

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Date
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.utils.fromJsonType
import kr.co.draralia.webappalba.m.utils.toJsonSafe

class RecentViewedJobs(private val preferenceDelegate: PreferenceDelegate) {

    data class Item(
        @SerializedName("adId") val adId: String = "",
        @SerializedName("date") val date: Long = 0L
    )

    companion object {
        private const val MAX_ITEMS = 20
    }

    private val items = ArrayList<Item>()

    // 목록이 비어 있을 때만 저장된 목록을 읽어온다
    private fun initialization() {
        if (items.isEmpty()) {
            val json = preferenceDelegate.getPreferences().getStringOrDefault(RecentViewedJobs::class.java.simpleName, "")
            if (json.isNotEmpty()) {
                // A parse error is swallowed and leaves the list empty, so the next call tries the
                // load again.
                try {
                    val type: Type = object : TypeToken<List<Item>>() {}.type
                    (json.fromJsonType(type) as List<Item>?)?.take(MAX_ITEMS)?.forEach {
                        if (it.adId.isNotEmpty() && isRecent(it.date)) {
                            items.add(it)
                        }
                    }
                } catch (e: Exception) {}
            }
        }
    }

    private fun isRecent(chkDt: Long): Boolean {
        val ccDt = Date(chkDt)
        val today = Date(System.currentTimeMillis())
        // Three days is 86400 * 3 * 1000 = 259,200,000 ms, which fits in an Int. Both bounds are
        // exclusive, so a time later than now is not recent.
        val limitDt = Date(today.time - (86400 * 3) * 1000)
        return limitDt < ccDt && ccDt < today
    }

    private fun saveItems() {
        preferenceDelegate.getPreferences().putString(RecentViewedJobs::class.java.simpleName, items.toJsonSafe())
    }

    fun getRecentJobIds(): String {
        val str = StringBuffer()
        synchronized(items) {
            initialization()
            for (item in items.take(MAX_ITEMS)) {
                // For example, recent IDs 123, abc and 456 give "123,456", and an empty list gives
                // "".
                if (item.adId.matches(Regex("[0-9]+")) && isRecent(item.date)) {
                    if (str.isNotEmpty()) {
                        str.append(",")
                    }
                    str.append(item.adId)
                }
            }
        }
        return str.toString()
    }

    fun addJob(id: String) {
        synchronized(items) {
            initialization()
            if (id.matches(Regex("[0-9]+"))) {
                // Dropping the old entry first moves a re-viewed job to the front with a fresh
                // time instead of adding it twice.
                val remove = items.filter { it.adId == id }
                if (remove.isNotEmpty()) {
                    items.removeAll(remove)
                }
                items.add(0, Item(id, Calendar.getInstance().timeInMillis))
                // Trims the oldest entries from the tail until 20 remain.
                while (items.size > MAX_ITEMS) {
                    items.removeAt(items.size - 1)
                }
                saveItems()
            }
        }
    }

    fun removeJob(id: String) {
        synchronized(items) {
            initialization()
            if (id.matches(Regex("[0-9]+"))) {
                val remove = items.filter { it.adId.trim() == id.trim() }
                if (remove.isNotEmpty()) {
                    items.removeAll(remove)
                    saveItems()
                }
            }
        }
    }
}
