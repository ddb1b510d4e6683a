/*
 * Sends events to Firebase Analytics, each carrying one "label" string parameter. initialize must
 * run first, because the instance is lateinit and any earlier log call throws.
 */
package kr.co.draralia.webappalba.m.tracker

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kr.co.draralia.webappalba.m.utils.containsAnyIgnoreCase

object Analytics {

    private lateinit var firebaseAnalytics: FirebaseAnalytics


    /**
     * 페이지 코드별 화면 이름
     */
    private val labelMap = mapOf(
        "LOCAL" to "지역",
        "CUSTOM" to "맞춤",
        "SHORT" to "단기",
        "URGENT" to "급구",
        "JOBKIND" to "직종",
        "RECRUIT" to "정직원",
        "BRAND" to "브랜드",
        "HOTPLACE" to "핫플레이스",
        "SUBWAY" to "역세권",
        "UNIV" to "대학가",
        "MAP" to "동네알바맵",
        "WORKTERM" to "기간요일",
        "COUNSEL" to "고객상담",
        "PAY" to "급여",
        "HONEY" to "꿀알바",
        "SEARCH" to "통합검색",
        "ALBASTORY" to "동네알바톡"
    )



    fun initialize(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    fun logPageView(name: String) {
        logEvent("page_view", name)
    }

    /**
     * Known page codes use their mapped label, and unknown codes fall back to the given name.
     */
    fun logPageViewByCode(code: String, name: String) {
        logPageView(labelMap[code] ?: name)
    }

    /**
     * Nothing is logged if either string is empty. Any jobinfo_apply_ category is folded into one
     * alba_apply event: "jobinfo_apply_call" logs alba_apply with label call, and value is
     * discarded.
     */
    fun logEvent(category: String, value: String) {
        if (value.isNotEmpty() && category.isNotEmpty()) {

            val (first, second) = when {
                category.containsAnyIgnoreCase("jobinfo_apply_") -> "alba_apply" to category.replace("jobinfo_apply_", "")
                else -> category to value
            }

            firebaseAnalytics.logEvent(first + "", Bundle().apply {
                putString("label", second + "")
            })

        }
    }

}
