/*
 * Suspending call that hands the preference to the view's pushService.
 */
package kr.co.draralia.webappalba.m.webkit

suspend fun setAppPushAgreement(view: CommonWebView, preference: String) {
    view.pushService.setAgreement(preference)
}
