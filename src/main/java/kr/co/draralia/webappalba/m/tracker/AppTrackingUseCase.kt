/*
 * Declares the app-facing tracking operations, from page views and screens to impressions and
 * Analytics events. It also exposes the external solution tracker so callers can use it directly.
 */
package kr.co.draralia.webappalba.m.tracker

interface AppTrackingUseCase {

    fun trackObjectData(any: Any, parameters: Map<String, String>?)

    fun trackPageView(pageUrl: String)

    /**
     * Parameters default to null when omitted.
     */
    fun logEvent(pageUrl: String, parameters: Map<String, String>? = null)

    fun trackClass(any: Any)

    fun logPageView(name: String)

    val externalSolutionTracker: ExternalSolutionTracker

    fun trackObject(any: Any, parameters: Map<String, String>?)

    fun trackImpression(url: String, parameters: Map<String, String>?)

    fun trackScreen(pageUrl: String, parameters: Map<String, String>?)

    fun recordImpression(url: String, parameters: Map<String, String>?)

    fun logAnalyticsEvent(category: String, value: String)



}
