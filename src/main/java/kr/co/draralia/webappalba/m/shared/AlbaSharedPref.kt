/*
 * Stores the app's small settings and flags as key-value pairs in one private SharedPreferences
 * file. The object is process-wide and built from the application context on first request. Most
 * keys have a fixed typed getter and setter pair. Generic string, boolean and long accessors let
 * callers use their own keys in the same file. APP_PROPERTIES packs several on/off flags as bits
 * of one int, and picker returns a helper over separate picker files.
 */
package kr.co.draralia.webappalba.m.shared

import android.content.Context
import android.content.SharedPreferences

/**
 * Wraps the "kr.co.draralia.m" file. Absent strings read as "", longs as -1, and ints and booleans as
 * the default passed in. Writes use apply, so later reads see them at once while the disk write
 * happens in the background.
 */
class AlbaSharedPref(private val context: Context) {
    /**
     * Every getter here funnels into getInstance, so once the object exists they all return that
     * one cached object.
     */
    companion object {
        private var instance: AlbaSharedPref? = null

        @JvmStatic
        fun getInstance(context: Context): AlbaSharedPref =
            instance ?: run {
                // The cached object outlives any caller, so it holds the application context
                // rather than the Activity or Service passed in.
                val appContext = context.applicationContext
                AlbaSharedPref(appContext).also { instance = it }
            }

        // callers reach the same instance under these names
        @JvmStatic fun getPref(context: Context): AlbaSharedPref = getInstance(context)
        @JvmStatic fun obtain(context: Context): AlbaSharedPref = getInstance(context)
        @JvmStatic fun get(context: Context): AlbaSharedPref = getInstance(context)
        @JvmStatic fun getCachedInstance(context: Context): AlbaSharedPref = getInstance(context)
    }
    /**
     * Opened once per object; every accessor below reads and writes this file, except picker and
     * getDefaultPreferences.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("kr.co.draralia.m", Context.MODE_PRIVATE)

    /** Recent search words as a JSON array string (search screen). */
    var searchHistory: String
        get() = getString("SEARCH_HISTORY")
        set(value) { putString("SEARCH_HISTORY", value) }

    /**
     * Each read builds a fresh PreferencePicker over this object's context, and that helper works
     * on its own files rather than prefs.
     */
    val picker : PreferencePicker // shared pref for picker
        get() = PreferencePicker(context)

    /**
     * Writes 0 under the same key that getNewPushCount reads and incrementNewPushCount raises.
     */
    fun resetNewPushCount() { putInt("NEW_PUSH_COUNT", 0) }

    fun isPishingTooltip(): Boolean = getBoolean("PISHING_TOOLTIP", false)
    fun setPishingTooltip(isUsed: Boolean) { putBoolean("PISHING_TOOLTIP", isUsed) }

    fun isPushPermissionVisible(): Boolean = getBoolean("PUSH_PERMISSION_VISIBLE", false)
    fun setPushPermissionVisible(isVisible: Boolean) { putBoolean("PUSH_PERMISSION_VISIBLE", isVisible) }

    fun isInstallReferrerChecked(): Boolean = getBoolean("INSTALL_REFERRER_CHECK", false)
    fun setInstallReferrerChecked(data: Boolean) { putBoolean("INSTALL_REFERRER_CHECK", data) }

    fun getSavedRegisterToken(): String = getString("SAVED_REGISTER_TOKEN")
    fun setSavedRegisterToken(token: String) { putString("SAVED_REGISTER_TOKEN", token) }

    fun getSaveMyPlace(): String = getString("SAVE_MY_PLACE")
    fun setSaveMyPlace(data: String) { putString("SAVE_MY_PLACE", data) }

    fun getSavePreAutoPlace(): String = getString("SAVE_PRE_AUTO_PLACE")
    fun setSavePreAutoPlace(data: String) { putString("SAVE_PRE_AUTO_PLACE", data) }

    fun getSavePreDirection(): String = getString("SAVE_PRE_DIRACTION")
    fun setSavePreDirection(data: String) { putString("SAVE_PRE_DIRACTION", data) }

    fun getSavePreSearch(): String = getString("SAVE_PRE_SEARCH")
    fun setSavePreSearch(data: String) {putString("SAVE_PRE_SEARCH", data)}

    /**
     * setLongTime and setLongValue store the same way, so getLong and getLongByKey both read back
     * a key written by either.
     */
    fun setLongTime(key: String, time: Long) {
        putLong(key, time)
    }

    fun getLongByKey(key: String): Long = getLongValue(key)

    fun getLong(key: String): Long {
        return getLongValue(key)
    }

    /**
     * The elvis turns a null from the platform call into "", so callers never receive null.
     */
    fun getStringOrEmpty(key: String): String {
        return prefs.getString(key, "") ?: ""
    }

    /**
     * Returns def both when the key is absent and when the lookup yields null.
     */
    fun getStringOrDefault(key: String, def: String): String {
        return prefs.getString(key, def) ?: def
    }
    /**
     * Public, so callers may write any key into this file; all the string setters in this class go
     * through it.
     */
    fun putString(sKey: String, sVal: String) {
        prefs.edit().putString(sKey, sVal).apply()
    }
    fun getString(sKey: String): String = getStringOrEmpty(sKey)

    var savedLocAgreement: String
        get() = getString("SAVED_LOC_AGREEMENT")
        set(value) { putString("SAVED_LOC_AGREEMENT", value) }

    var savedOnedepthJobkind: String
        get() = getString("SAVED_ONEDEPTH_JOBKIND")
        set(value) { putString("SAVED_ONEDEPTH_JOBKIND", value) }

    var lastKeyword: String
        get() = getString("LAST_KEYWORD")
        set(value) { putString("LAST_KEYWORD", value) }

    fun getLastLoc(): String = getString("LAST_LOC")
    fun setLastLoc(loc: String) { putString("LAST_LOC", loc) }

    var locScrap: String
        get() = getString("LOC_SCRAP")
        set(value) { putString("LOC_SCRAP", value) }

    fun getAdultCertFlag(): String =  getString("ADULT_CERT_FLAG")
    fun setAdultCertFlag(flag: String) { putString("ADULT_CERT_FLAG", flag) }

    var subwayCode: String
        get() = getString("SUBWAY_CODE")
        set(value) { putString("SUBWAY_CODE", value) }

    fun isVideoCallGuideShown(): Boolean = getBoolean("VIDEO_CALL_GUIDE", false)
    fun setVideoCallGuide(isUsed: Boolean) { putBoolean("VIDEO_CALL_GUIDE", isUsed) }
    fun isPhisingGuideShown(): Boolean = getBoolean("PHISING_GUIDE", false)
    fun setPhisingGuideShown(isShown: Boolean) { putBoolean("PHISING_GUIDE", isShown) }

    /**
     * Unlike the other flags these default to true, so sound and pincode count as used until set
     * to false.
     */
    fun isManagerSoundUsed(): Boolean = getBoolean("MANAGER_SOUND_USED", true)
    fun setManagerSoundUsed(isUsed: Boolean) { putBoolean("MANAGER_SOUND_USED", isUsed) }

    fun isManagerPincodeUsed(): Boolean = getBoolean("MANAGER_PINCODE_USED", true)
    fun setManagerPincodeUsed(isUsed: Boolean) { putBoolean("MANAGER_PINCODE_USED", isUsed) }

    var managerStoreList: String
        get() = getString("MANAGER_STORE_LIST")
        set(value) { putString("MANAGER_STORE_LIST", value) }

    fun getNutgingPopupOnedayCount(): String = getString("NUTGING_POPUP_ONEDAY_COUNT")
    fun setNutgingPopupOnedayCount(countDate: String) { putString("NUTGING_POPUP_ONEDAY_COUNT", countDate) }
    fun getCurrentVersion(): Long { return getLongValue("CURRENT_VERSION") }
    fun setCurrentVersion(verCode: Long) { putLong("CURRENT_VERSION", verCode) }

    fun getAppSplashTime(): Long { return getLongValue("APP_SPLASH_TIME") }
    fun setAppSplashTime(lastTime: Long) { putLong("APP_SPLASH_TIME", lastTime) }

    fun getEventAppInstallOnce(): String = getStringOrEmpty("EVENT_APP_INSTALL_ONCE")
    fun setEventAppInstallOnce(token: String) { putString("EVENT_APP_INSTALL_ONCE", token) }

    var somiCancelDateTime: String
        get() = getStringOrEmpty("SAVE_SOMI_CANCLE_DATETI`ME")
        set(value) { putString("SAVE_SOMI_CANCLE_DATETI`ME", value) }

    fun getDirectionBtnGuideVisible (): String = getString("DIRECTION_BTN_GUIDE_VISIBLE")
    fun setDirectionBtnGuideVisible(isRead: String) { putString("DIRECTION_BTN_GUIDE_VISIBLE", isRead) }

    var directionBtnVisible: String
        get() = getString("DIRECTION_BTN_VISIBLE")
        set(value) { putString("DIRECTION_BTN_VISIBLE", value) }

    fun getNewPushCount(): Int = getInt("NEW_PUSH_COUNT", 0) // 새 알림 갯수
    /**
     * Reads, then writes the value plus one: an absent count reads as 0 and stores 1, and a stored
     * 3 becomes 4. Because apply updates memory at once, a second call on the same thread sees the
     * first.
     */
    fun incrementNewPushCount() {  putInt("NEW_PUSH_COUNT", getInt("NEW_PUSH_COUNT", 0) + 1) } // 새 알림 갯수 +1

    fun setLongValue(key: String, time: Long) {
        putLong(key, time)
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return prefs.getBoolean(key, defValue)
    }

    fun putBoolean(key: String, data: Boolean) {
        prefs.edit().putBoolean(key, data).apply()
    }

    /**
     * Private; the bit helpers pass -1 as the default and the push counter passes 0.
     */
    private fun getInt(key: String, defVal: Int): Int {
        return prefs.getInt(key, defVal)
    }

    // true if any bit of key is set in APP_PROPERTIES
    fun hasAppProperty(key: Int): Boolean {
        // -1 marks an absent value, and any negative stored value is treated as 0, so no bit
        // counts as set.
        var iProperty = getInt("APP_PROPERTIES", -1)
        if (iProperty  < 0) iProperty = 0
        // Example: with 5 stored (bits 1 and 4), key 4 gives true, key 2 gives false, and key 6
        // gives true because one of its bits is set.
        return (iProperty and key) > 0
    }

    // sets or clears the bits of key in APP_PROPERTIES
    fun setAppProperty(key: Int, flag: Boolean) {
        // Absent values are handled as in hasAppProperty, so on an empty store the result starts
        // from 0: key 4 with flag true stores 4.
        var iProperty = getInt("APP_PROPERTIES", -1)
        if (iProperty < 0) iProperty = 0

        val enableProperty : Int
        // Example from a stored 5: key 2 with flag true ORs to 7, and key 4 with flag false ANDs
        // with the inverse of 4 to give 1.
        if (flag) enableProperty = iProperty or key
        else enableProperty = iProperty and key.inv()

        putInt("APP_PROPERTIES", enableProperty)
    }

    private fun getLongValue(key: String): Long {
        return prefs.getLong(key, -1L)
    }

    /**
     * Opens packageName + "_preferences", the file name the platform's default preferences use,
     * which is a different file from prefs.
     */
    fun getDefaultPreferences(): SharedPreferences {
        return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    /**
     * Int and long writes are private, so outside code changes ints only through the counter and
     * bit methods, and longs only through the public long setters.
     */
    private fun putInt(key: String, data: Int) {
        prefs.edit().putInt(key, data).apply()
    }

    private fun putLong(key: String, data: Long) {
        prefs.edit().putLong(key, data).apply()
    }


}
