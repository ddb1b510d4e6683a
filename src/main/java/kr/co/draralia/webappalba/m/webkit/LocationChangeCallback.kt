/*
 * Sends each location update as a new Intent with a fixed action. The Intent carries the view's
 * hashCode so the update can be matched to that view, and latitude and longitude fall back to 0
 * when there is no last location.
 */
package kr.co.draralia.webappalba.m.webkit

import android.content.Intent
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kr.co.draralia.webappalba.m.utils.sendLocalBroadcast

class LocationChangeCallback(
    private val view: CommonWebView
) : LocationCallback() {
    override fun onLocationResult(loc: LocationResult) {
        val result = Intent("kr.co.draralia.webappalba.m.WEB_LOCATION_CHANGE")
            .putExtra("hashcode", view.hashCode())
            .putExtra("latitude", loc.lastLocation?.latitude ?: 0)
            .putExtra("longitude", loc.lastLocation?.longitude ?: 0)
        result.sendLocalBroadcast(view.context)
    }
}
