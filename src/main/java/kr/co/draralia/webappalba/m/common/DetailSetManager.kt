/*
 * Stores the picker's detail-set selections as JSON in shared preferences and opens the picker
 * screen. Each method that changes data reloads a fresh DetailSetData through loadDetailSetData,
 * edits it, and writes it back through saveDetailSetData. saveDetailSetData also replaces the
 * in-memory detailSetData field. selectContentValue is the central path: applyWebValue feeds it,
 * and removeMatchingValues trims overlapping entries before a value is appended. One shared
 * instance is reached through getInstance.
 */
package kr.co.draralia.webappalba.m.common

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.SystemClock
import com.pelnono.android.library.core.utils.DLog
import java.io.Serializable
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.picker.PickerNActivity
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.shared.PreferencePicker
import kr.co.draralia.webappalba.m.utils.PickerUtil
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.isSameValues
import kr.co.draralia.webappalba.m.utils.matchesText
import kr.co.draralia.webappalba.m.utils.toJsonSafe
import kr.co.draralia.webappalba.m.utils.tryStartActivity
import kr.co.draralia.webappalba.m.widget.AppToast

class DetailSetManager(private val context: Context) {

    /**
     * Must stay declared above detailSetData, whose initializer reads preferences through this
     * object during construction.
     */
    private val preferencePicker: PreferencePicker = AlbaSharedPref.getInstance(context).picker
    private var dataChangeListener: OnDetailSetDataChangeListener? = null

    /**
     * Set at construction and replaced on every save, but the methods here reload from preferences
     * instead of reading it.
     */
    private var detailSetData: DetailSetData = loadDetailSetData() // 캐시 필드
    /**
     * Uptime of the last picker launch, used to drop repeated taps.
     */
    private var lastLaunchTime: Long = 0
    private val allLabel = "전체"
    private val defaultLabel = "세종"

    /**
     * For the listed list menus, a value not already present (by isSameValues) is appended.
     * Overlapping entries are removed first except for HONEY, and a list at 10 loses its last
     * entry, so it stays at 10. For every menu, even a duplicate value becomes the selected value
     * and the data is saved.
     */
    fun selectContentValue(menuCd: String, contentValue: CodeContentValues) {
        val detailSet = loadDetailSetData()

        when (menuCd) {
            "HOTPLACE", "JOBKIND", "UNIV", "HONEY", "LOCAL", "STORYJOBKIND", "STORYLOCAL", "SUBWAY" -> {
                val selected = detailSet.getContentsValues(menuCd)
                val duplicate = selected.firstOrNull { it.isSameValues(contentValue) }

                if (duplicate == null) {
                    if (!menuCd.matchesText("HONEY")) {
                        removeMatchingValues(selected, contentValue)
                    }
                    if (selected.size >= 10) selected.removeAt(selected.lastIndex)
                    selected.add(contentValue)
                    detailSet.setContentsValues(menuCd, selected)

                    val value = PickerUtil.buildDisplayText(context, contentValue)
                    if (!"HONEY".contains(menuCd, ignoreCase = true)) {
                        val message = context.getString(R.string.jobsearch_stroy_select_completed, PickerUtil.attachParticle(value, "이", "가"))
                        AppToast.showShortToast(context, message)
                    }
                }
            }
        }

        detailSet.setSelectedValue(menuCd, contentValue)
        saveDetailSetData(detailSet)
        DLog.d("debug", "transferValueFromCode menucd = $menuCd, value code = ${contentValue.firstValueCode}")
    }

    // 새로 선택한 값과 범위가 겹치는 기존 항목 제거
    private fun removeMatchingValues(list: ArrayList<CodeContentValues>, values: CodeContentValues?) {
        if (values == null) return

        // Mode 1 (second level allLabel, no third level, first level not defaultLabel) removes
        // every item with the same first level. Mode 2 (third level allLabel) removes items with
        // the same first level whose second level matches or is allLabel. Mode 3 removes only
        // items with the same first and second levels whose third level is allLabel.
        val matchMode = when {
            values.firstValue != defaultLabel && values.secondValue == allLabel && values.thirdValue.isEmpty() -> 1
            values.thirdValue == allLabel -> 2
            else -> 3
        }

        // Iterating a copy lets items be removed from list without a
        // ConcurrentModificationException.
        val iterator = ArrayList(list) // 복사 본에서 반복
        iterator.forEach { item ->
            val shouldRemove = when (matchMode) {
                1 -> item.firstValue == values.firstValue
                2 -> item.firstValue == values.firstValue &&
                        (item.secondValue == values.secondValue || item.secondValue == allLabel)
                3 -> item.firstValue == values.firstValue &&
                        item.secondValue == values.secondValue &&
                        item.thirdValue == allLabel
                else -> false
            }

            if (shouldRemove) {
                list.remove(item)
            }
        }
    }

    /**
     * The first group stores the label "web" with the code, and the second uses the code as both
     * label and code. Other menus return unchanged.
     */
    fun applyWebValue(menuCd: String, code: String) {
        val value = when (menuCd) {
            "PERIOD", "SHORT_WORKPERIOD_START_DATE", "SHORT_WORKPERIOD_END_DATE",
                "SHORT_DATE", "SHORT", "WEEK", "TIME", "WEEK_DAYS", "WORKTERM", "COUNSEL", "PAY", "SHORTTIME"
            -> CodeContentValues().apply {
                firstValue = "web"
                firstValueCode = code
            }
            "PAY_PORTION_MAX", "PAY_PORTION", "HONEY"
            -> CodeContentValues().apply {
                firstValue = code
                firstValueCode = code
            }
            else -> null
        } ?: return

        selectContentValue(menuCd, value)
    }

    fun loadDetailSetData(): DetailSetData {
        // Falls back to an empty DetailSetData when nothing is stored or parsing gives null.
        return getSavedDetailSetJson()?.fromJson(DetailSetData::class.java) ?: DetailSetData()
    }

    fun saveDetailSetData(data: DetailSetData) {
        detailSetData = data
        preferencePicker.detailSetData = data.toJsonSafe()
    }

    fun clearSelectedValue(menuCode: String) {
        val detailSet = loadDetailSetData()
        detailSet.removeSelectedValue(menuCode)
        saveDetailSetData(detailSet)
    }

    /**
     * Rebuilds oneDepthJobkind from jobList with each code once, in first-seen order, keeping the
     * on/off flag of an existing entry with that code. For example, codes A, A, B, A become A, B.
     */
    fun refreshJobKinds(detailSetData: DetailSetData) {

        // 변경된 리스트 생성
        val changedList = ArrayList<CodeContentValues>()
        val jobListFromData = detailSetData.jobList

        var previousCode = ""

        // 1차 필터링: 코드가 다른 항목만 추가
        for (item in jobListFromData) {
            val currentCode = item.firstValueCode

            // Drops only adjacent repeats; the set pass below removes the rest.
            if (previousCode != currentCode) {
                val newItem = CodeContentValues().apply {
                    firstValueCode = item.firstValueCode
                    firstValue = item.firstValue
                    mapOndepthOnOff = item.mapOndepthOnOff
                }
                changedList.add(newItem)
                previousCode = currentCode
            }
        }

        // 중복 제거
        val seenCodes = HashSet<String>()
        val uniqueChangedList = ArrayList<CodeContentValues>()

        for (item in changedList) {
            if (seenCodes.add(item.firstValueCode)) {
                uniqueChangedList.add(item)
            }
        }

        // 기존 jobkind와 코드 비교하여 설정
        val originalList = detailSetData.oneDepthJobkind

        for (changedItem in uniqueChangedList) {
            // If several old entries share the code, the last one's flag wins.
            originalList.forEach { originalItem ->
                if (originalItem.firstValueCode == changedItem.firstValueCode) {
                    changedItem.mapOndepthOnOff = originalItem.mapOndepthOnOff
                }
            }
        }

        // 기존 리스트 정리 후 새 리스트 설정
        if (detailSetData.oneDepthJobkind.isNotEmpty()) {
            // Runs after the flags are copied, since this empties the same list object
            // originalList refers to.
            detailSetData.oneDepthJobkind.clear()
        }

        detailSetData.oneDepthJobkind = uniqueChangedList
        saveDetailSetData(detailSetData)
    }

    fun registerPreferenceListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferencePicker.registerListener(listener)
    }

    fun unregisterPreferenceListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferencePicker.unregisterListener(listener)
    }

    fun setDataChangeListener(listener: OnDetailSetDataChangeListener?) {
        dataChangeListener = listener
    }

    fun getDataChangeListener(): OnDetailSetDataChangeListener? {
        return dataChangeListener
    }

    fun getSavedDetailSetJson(): String? {
        return preferencePicker.detailSetData
    }

    fun startPickerActivity(context: Context, bundle: Bundle) {
        // Calls within 1000 ms of the previous launch are ignored.
        if (SystemClock.elapsedRealtime() - lastLaunchTime < 1000) return
        lastLaunchTime = SystemClock.elapsedRealtime()

        val intent = Intent(context, PickerNActivity::class.java).apply {
            // NEW_TASK lets this start from a non-Activity context such as the application
            // context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtras(bundle)
        }
        context.tryStartActivity(intent)
    }

    fun openPicker(context: Context, key: String?, detailSetData: Serializable?) {
        val bundle = Bundle().apply {
            detailSetData?.let { putSerializable("DETAIL_SET_DATA", it) }
            key?.let { putString("PICKER_KEY", it) }
        }
        startPickerActivity(context, bundle)
    }

    interface OnDetailSetDataChangeListener {
        fun onDetailSetDataChanged(key: String, data: DetailSetData)
    }

    companion object {
        private var instance: DetailSetManager? = null
        /**
         * The first call needs a non-null ctx (the !! throws otherwise) and keeps only its
         * application context. Later calls ignore ctx.
         */
        fun getInstance(ctx: Context?): DetailSetManager {
            var manager = instance
            if (manager == null) {
                manager = DetailSetManager(ctx!!.applicationContext)
                instance = manager
            }
            return manager
        }
    }
}
