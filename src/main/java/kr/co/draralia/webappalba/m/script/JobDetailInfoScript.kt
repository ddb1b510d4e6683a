/*
 * Declares bridge calls that take strings from page script and return nothing. insertCalendarEvent
 * is overloaded: one form takes only adid, and the other also takes date and title.
 */
package kr.co.draralia.webappalba.m.script

import android.webkit.JavascriptInterface

/**
 * No companion object.
 */
interface JobDetailInfoScript {
    @JavascriptInterface
    fun getJobDetailTitle(title: String)

    @JavascriptInterface
    fun putTodayJobList(json: String)

    @JavascriptInterface
    fun insertCalendarEvent(adid: String, date: String, title: String)

    @JavascriptInterface
    fun insertCalendarEvent(adid: String)

}
