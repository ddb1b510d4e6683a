/*
 * Turns each fused location update into an app broadcast. The broadcast carries the web view's
 * hash code so receivers can tell which view it belongs to.
 */
package kr.co.draralia.webappalba.m.customview

import android.content.Intent
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import java.io.Serializable
import kr.co.draralia.webappalba.m.utils.sendBroadcast
import kr.co.draralia.webappalba.m.webkit.CommonWebView

class GeolocationCallback(private val webView: CommonWebView) : LocationCallback() {

    override fun onLocationResult(loc: LocationResult) {
        // When the result has no last location, latitude and longitude are sent as 0.
        val intent = Intent("kr.co.draralia.webappalba.m.WEB_LOCATION_CHANGE")
            .putExtra("hashcode", webView.hashCode())
            .putExtra("latitude", (loc.lastLocation?.latitude ?: 0) as Serializable)
            .putExtra("longitude", (loc.lastLocation?.longitude ?: 0) as Serializable)

        // The web view's context is used to send the broadcast.
        intent.sendBroadcast(webView.context)
    }
}
