/*
 * Forwards each use-case call unchanged to one of three collaborators. Most calls go to
 * appTracking, impressions go to impressionTracker, and logPageView and logAnalyticsEvent go to
 * the Analytics object. The external tracker is only exposed and is never called here.
 */
package kr.co.draralia.webappalba.m.tracker

class AppTrackingUseCaseImpl(
    private val appTracking: AppTracking,
    private val impressionTracker: ImpressionTracker,
    private val analytics: Analytics,
    override val externalSolutionTracker: ExternalSolutionTracker
) : AppTrackingUseCase {

    override fun trackObjectData(any: Any, parameters: Map<String, String>?) {
        appTracking.trackObjectData(any, parameters)
    }

    /**
     * A page view is recorded through trackUrl, with no parameters.
     */
    override fun trackPageView(pageUrl: String) {
        appTracking.trackUrl(pageUrl)
    }

    /**
     * Despite its name, logEvent goes to appTracking.trackPageUrl, not to Analytics.
     */
    override fun logEvent(pageUrl: String, parameters: Map<String, String>?) {
        appTracking.trackPageUrl(pageUrl, parameters)
    }

    override fun trackClass(any: Any) {
        appTracking.trackObjectType(any)
    }

    override fun logPageView(name: String) {
        analytics.logPageView(name)
    }

    override fun trackObject(any: Any, parameters: Map<String, String>?) {
        appTracking.trackObject(any, parameters)
    }

    /**
     * trackImpression uses the impression tracker's trackScreen, while recordImpression uses its
     * trackPageUrl.
     */
    override fun trackImpression(url: String, parameters: Map<String, String>?) {
        impressionTracker.trackScreen(url, parameters)
    }

    override fun trackScreen(pageUrl: String, parameters: Map<String, String>?) {
        appTracking.trackScreen(pageUrl, parameters)
    }

    override fun recordImpression(url: String, parameters: Map<String, String>?) {
        impressionTracker.trackPageUrl(url, parameters)
    }

    override fun logAnalyticsEvent(category: String, value: String) {
        analytics.logEvent(category, value)
    }
}
