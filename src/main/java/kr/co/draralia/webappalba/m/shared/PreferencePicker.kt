/*
 * Keeps picker choices in three private SharedPreferences files and routes each key to one of them
 * through getPrefs. Both get and put use that routing, so a key is always read from the file it
 * was written to.
 */
package kr.co.draralia.webappalba.m.shared

import android.content.Context
import android.content.SharedPreferences
import kr.co.draralia.webappalba.m.response.ResponseJobInterCode
import kr.co.draralia.webappalba.m.response.ResponseJobInterOptionCode
import kr.co.draralia.webappalba.m.response.ResponsePayCode

class PreferencePicker(context: Context) {
    private val pref: SharedPreferences
    private val pref_job: SharedPreferences
    private val pref_pay: SharedPreferences

    init {
        pref = context.getSharedPreferences("kr.co.draralia.m.picker", Context.MODE_PRIVATE)
        pref_job = context.getSharedPreferences("kr.co.draralia.m.job", Context.MODE_PRIVATE)
        pref_pay = context.getSharedPreferences("kr.co.draralia.m.pay", Context.MODE_PRIVATE)
    }

    var detailSetData: String
        get() = getString("DETAIL_SET_DATA")
        set(value) {
            putString("DETAIL_SET_DATA", value)
        }

    private fun getPrefs(key: String): SharedPreferences {
        // The simple names of ResponseJobInterCode and ResponseJobInterOptionCode go to the job
        // file, ResponsePayCode to the pay file, and any other key, DETAIL_SET_DATA included, to
        // the picker file. Renaming one of those classes changes its key, so data stored under the
        // old name is no longer found.
        return if (key == ResponseJobInterCode::class.java.simpleName) pref_job
        else if (key == ResponseJobInterOptionCode::class.java.simpleName) pref_job
        else if (key == ResponsePayCode::class.java.simpleName) pref_pay
        else pref
    }

    fun getString(key: String): String {
        return getPrefs(key).getString(key, "")?: ""
    }

    fun putString(key: String, sVal: String) {
        getPrefs(key).edit().putString(key, sVal).apply()
    }

    /**
     * Listeners see only the picker file, so writes routed to the job or pay file do not notify
     * them. The caller must keep the listener referenced, as SharedPreferences does not hold it
     * strongly.
     */
    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        pref.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        pref.unregisterOnSharedPreferenceChangeListener(listener)
    }

    companion object
}
