/*
 * Lists the two MRAID placement kinds, each with its string key.
 */
package com.naver.ads.webview.mraid

enum class MraidPlacementType(
    val key: String,
) {
    INLINE("inline"),
    INTERSTITIAL("interstitial");
}
