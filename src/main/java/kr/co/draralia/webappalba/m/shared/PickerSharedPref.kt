/*
 * Stores strings across three private SharedPreferences files and picks the file by key: the job
 * and pay code keys get their own files, and every other key goes to the default file. get and put
 * share that routing, so a key is read from the same file it was written to. The code and
 * detail-set helpers are thin wrappers over them.
 */
package kr.co.draralia.webappalba.m.shared

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences

class PickerSharedPref(context: Context) {
    private val defaultPref = context.getSharedPreferences("kr.co.draralia.m.picker", MODE_PRIVATE)
    private val jobPref = context.getSharedPreferences("kr.co.draralia.m.job", MODE_PRIVATE)
    private val payPref = context.getSharedPreferences("kr.co.draralia.m.pay", MODE_PRIVATE)

    companion object {
        const val DETAIL_SET_DATA = "DETAIL_SET_DATA"
    }

    @Suppress("RemoveRedundantQualifierName", "RemoveExplicitTypeArguments")
    operator fun get(key: String): String {
        // A missing key reads as an empty string, and the elvis operator also turns a null result
        // into an empty string.
        return getPref(key).getString(key, "") ?: ""
    }

    fun put(key: String, sVal: String) {
        // apply() writes to disk in the background, but the next get sees the new value at once
        // from memory.
        getPref(key).edit().putString(key, sVal).apply()
    }

    /**
     * For example, "ResponsePayCode" maps to the pay file, while DETAIL_SET_DATA or any unknown
     * key falls to the default file.
     */
    private fun getPref(key: String) =
        when (key) {
            "ResponseJobInterCode", "ResponseJobInterOptionCode" -> jobPref
            "ResponsePayCode" -> payPref
            else -> defaultPref
        }

    fun registerOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener
    ) {
        // Changes to the job or pay code keys fire no callback, because only the default file gets
        // the listener.
        defaultPref.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unRegisterOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener
    ) {
        defaultPref.unregisterOnSharedPreferenceChangeListener(listener)
    }

    fun getCodeData(key: String) = get(key)
    fun putCodeData(key: String, value: String) = put(key, value)

    fun putDetailSetData(value: String) = put(DETAIL_SET_DATA, value)
    fun getDetailSetData() = get(DETAIL_SET_DATA)
}
