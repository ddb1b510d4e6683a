/*
 * Applies filter terms sent from the web page as app links to the saved detail-search settings.
 * Each method loads the settings through DetailSetManager, changes them and saves them back.
 * addDetailTermCodes replaces one term list with codes decoded from a JSON code parameter.
 * removeDetailTerm drops single entries or clears a term, and resetDetailTerms clears a whole set
 * depending on whether the menu is native. Each call runs its own load, change and save cycle, so
 * one call sees another's change only after that change was saved, and obtain hands out one shared
 * instance.
 */
package kr.co.draralia.webappalba.m.jobs.provider

import android.content.Context
import android.net.Uri
import com.pelnono.android.library.core.utils.DLog
import java.util.Locale
import kr.co.draralia.webappalba.m.common.DetailSetManager
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.response.ResponseResumeSearch
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.getUrlParam

class JsBridgeDetailTermDataChange private constructor(context: Context) {
    /**
     * Holds the application context rather than the caller's, so the shared instance does not keep
     * a shorter-lived context alive.
     */
    private val appContext: Context = context.applicationContext

    /**
     * Returns true only after a term list has been saved. Returns false when the code parameter is
     * empty, when its JSON does not parse into ResponseResumeSearch, or when the link has no host.
     */
    fun addDetailTermCodes(link: String): Boolean {
        val value = link.getUrlParam("code")
        DLog.d("TEST", "code : " + value)
        if (value.length > 0) {
            val frontPart = link.replace("job_multi_", "", ignoreCase = false)
            val response = value.fromJson(ResponseResumeSearch::class.java)
            if (response != null) {
                val savedData = DetailSetManager.getInstance(appContext).loadDetailSetData()

                val key =
                    (Uri.parse(frontPart).host?.uppercase(Locale.ROOT)
                        ?: "")
                if (key.length != 0) {
                    val list = ArrayList<CodeContentValues>()
                    // A key not matched here leaves the list empty, so an empty list is still
                    // stored under that key and saved.
                    when (key) {
                        "JOBKIND", "STORYJOBKIND" -> {
                            // Each job kind becomes a two-level entry, with the first-level name
                            // and code followed by the second-level name and code.
                            for (data in response.jobKindList) {
                                val last = CodeContentValues().also {
                                    it.firstValue = data.JK1NM
                                    it.firstValueCode = data.JK1CD
                                    it.secondValue = data.JK2NM
                                    it.secondValueCode = data.JK2CD
                                }.takeIf { !data.equals(it) }
                                last?.let(list::add)
                            }

                        }

                        "LOCAL", "STORYLOCAL" -> {
                            // Areas keep three levels, but only the first two carry codes; the
                            // third level is stored by name only.
                            for (data in response.areaList) {
                                val result = CodeContentValues().also {
                                    it.firstValue = data.SIDONM
                                    it.firstValueCode = data.SIDOCD
                                    it.secondValue = data.GUNM
                                    it.secondValueCode = data.GUCD
                                    it.thirdValue = data.DONGNM
                                }.takeIf { !data.equals(it) }

                                result?.let(list::add)
                            }

                        }

                        "WORKTERM" -> {
                            // Work periods have a single level, so only the first value and its
                            // code are filled.
                            for (data in response.workperiodList) {
                                val result =
                                    CodeContentValues().also {
                                        it.firstValue = data.NM
                                        it.firstValueCode = data.CD
                                    }.takeIf { !data.equals(it) }
                                result?.let(list::add)
                            }
                        }
                    }

                    DLog.d("TEST", "addDetailTermCode key :  " + key)
                    savedData.setData(key, list)

                    DetailSetManager.getInstance(appContext).saveDetailSetData(savedData)
                    return true
                }
            }
        }
        return false
    }

    /**
     * For a native menu only the two story lists are cleared. For any other menu code, the
     * location list picked by that code and every other filter field are reset. In both cases the
     * result is saved.
     */
    fun resetDetailTerms(menuCD: String) {
        val detailSetData = DetailSetManager.getInstance(appContext).loadDetailSetData()
        val isNativeMenu: Boolean = MenuStore.obtain(appContext).isNativeMenu("", menuCD)
        if (isNativeMenu) {
            detailSetData.setData("STORYLOCAL", ArrayList())
            detailSetData.setData("STORYJOBKIND", ArrayList())
        } else {
            // SUBWAY clears the subway list and UNIV the university list; any other code,
            // including an empty one, clears the area list.
            when (menuCD) {
                "SUBWAY" -> {
                    detailSetData.subwayList = ArrayList()
                }

                "UNIV" -> {
                    detailSetData.universityList = ArrayList()
                }

                else -> {
                    detailSetData.areaList = ArrayList()
                }
            }

            detailSetData.jobList = ArrayList()
            detailSetData.workTerm = ArrayList()
            detailSetData.workTime = ArrayList()
            detailSetData.workWeek = ArrayList()
            detailSetData.workWeekDays = ArrayList()
            detailSetData.recruitTypeTerm = ArrayList()
            detailSetData.holiDayPay = false
            detailSetData.safeContract = false
            detailSetData.includeKeyword = ""
            detailSetData.excludeKeyword = ""
            detailSetData.selWeekDayContain = false
            detailSetData.oneDepthJobkind = ArrayList()
            detailSetData.gender = ArrayList()
            detailSetData.age = ArrayList()
            // The time range is cleared in place by blanking both ends; the object itself is not
            // replaced.
            detailSetData.timeSelect.apply {
                this.first = ""
                this.second = ""
            }

        }

        DetailSetManager.getInstance(appContext).saveDetailSetData(detailSetData)
    }

    fun removeDetailTerm(link: String): Boolean {
        val menu = link.replace("app://job_remove_", "", ignoreCase = false)
        val subKey = menu.getUrlParam("code")
        val storedData = DetailSetManager.getInstance(appContext).loadDetailSetData()
        val key =
            (Uri.parse(menu).path?.uppercase(Locale.ROOT)
                ?: "")
        if (key.length != 0) {


            when (key) {
                "TIMESELECT" -> {
                    storedData.timeSelect.apply {
                        this.first = ""
                        this.second = ""
                    }
                }


                "AGEUNRELATED" -> {
                    // Age entries flagged with code Y have that code replaced by the code
                    // parameter instead of being removed.
                    for (found in storedData.age) {
                        if (found.firstValueCode == "Y") {
                            found.firstValueCode = subKey
                        }
                    }
                }

                "GENDER" -> {
                    // gender terms are left unchanged here
                }

                "AGE" -> {
                    // AGE drops every age entry at once and ignores the code parameter.
                    storedData.age = ArrayList()
                }

                else -> {
                    // The generic branch needs a code to match against, so an empty one returns
                    // before anything is saved.
                    if (subKey.length == 0) {
                        return false
                    }
                    DLog.d("TEST", "key : " + key)

                    val iterator = storedData.getData(key).iterator()
                    while (iterator.hasNext()) {
                        val currentData = iterator.next()
                        when (key) {
                            "LOCAL", "STORYLOCAL" -> {
                                // Area entries match on a key built from four fields. For example,
                                // firstValueCode 11, secondValue A, thirdValue B and radiusCode 3
                                // give 11||A||B||3. That key must equal the code parameter once
                                // every 전체 is stripped from both sides.
                                val keyCode = currentData.firstValueCode + "||" + currentData.secondValue +
                                    "||" + currentData.thirdValue + "||" + currentData.radiusCode
                                if (keyCode.replace("전체", "") == subKey.replace(
                                        "전체",
                                        ""
                                    )
                                ) {
                                    iterator.remove()
                                    // Only the first matching area entry is removed.
                                    break
                                }
                            }

                            "JOBKIND", "STORYJOBKIND" -> {
                                // Job kinds match on the second-level code, and the loop keeps
                                // going, so every entry with that code is removed.
                                if (currentData.secondValueCode == subKey) {
                                    // Only JOBKIND, not STORYJOBKIND, also drops the first
                                    // one-depth job kind that shares the removed entry's
                                    // first-level code.
                                    if (key == "JOBKIND") {
                                        try {
                                            val oneDepthIterator =
                                                storedData.oneDepthJobkind.iterator()
                                            while (oneDepthIterator.hasNext()) {
                                                val oneDepth = oneDepthIterator.next()
                                                if (oneDepth.firstValueCode == currentData.firstValueCode) {
                                                    storedData.oneDepthJobkind.remove(oneDepth)
                                                    // The loop stops straight after the list remove, so
                                                    // oneDepthIterator is never advanced on the changed list.
                                                    break
                                                }
                                            }
                                        } catch (ignore: Throwable) {
                                            // A failure while editing the one-depth list is
                                            // printed and swallowed, so the job kind entry below
                                            // is still removed.
                                            ignore.printStackTrace()
                                        }
                                    }
                                    iterator.remove()
                                }
                            }

                            "SUBWAY", "UNIV" -> {
                                // Subway and university entries are not removed through this path;
                                // the loop only logs.
                                DLog.d("TEST", "key")
                            }

                            else -> {
                                // Other lists match on the first-level code and remove every
                                // match.
                                if (currentData.firstValueCode == subKey) {
                                    iterator.remove()
                                }
                            }
                        }
                    }
                }
            }

            DetailSetManager.getInstance(appContext).saveDetailSetData(storedData)
            return true
        }
        return false
    }

    companion object {
        private var instance: JsBridgeDetailTermDataChange? = null

        /**
         * Creates the instance on the first call and returns that same one afterwards, ignoring
         * later context arguments.
         */
        fun obtain(context: Context): JsBridgeDetailTermDataChange {
            var component = instance
            if (component == null) {
                component = JsBridgeDetailTermDataChange(context)
                instance = component
            }
            return component
        }
    }
}
