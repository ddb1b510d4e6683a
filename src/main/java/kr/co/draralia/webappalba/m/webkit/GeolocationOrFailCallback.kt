/*
 * Turns a location fix into a reply on the caller's own request Intent, which putExtra changes in
 * place, adding a success result and coordinates (0 when no last location) before broadcasting it
 * locally.
 */
package kr.co.draralia.webappalba.m.webkit

import android.content.Intent
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kr.co.draralia.webappalba.m.utils.sendLocalBroadcast

class GeolocationOrFailCallback(
    private val request: Intent,
    private val view: CommonWebView
) : LocationCallback() {
    override fun onLocationResult(loc: LocationResult) {
        val result = request
            .putExtra("result", "SUCCESS")
            .putExtra("latitude", loc.lastLocation?.latitude ?: 0)
            .putExtra("longitude", loc.lastLocation?.longitude ?: 0)
        result.sendLocalBroadcast(view.context)
    }
}
