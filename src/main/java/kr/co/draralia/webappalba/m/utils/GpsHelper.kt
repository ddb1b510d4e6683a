/*
 * Gets the device location from the fused location provider and substitutes fixed default
 * coordinates whenever no real fix arrives. requestLastLocation tries the cached fix first and
 * falls back to a fresh high-accuracy fix, so a non-null callback receives exactly one
 * LocationResult. showLocationSettingsDialog asks the user, checks the location settings and, on a
 * resolvable failure, launches the resolution through the shared settingsLauncher that
 * launchResolution reads. latLng is a separate holder written by setLatLng and read by getLatLng.
 */
package kr.co.draralia.webappalba.m.utils

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.gson.annotations.SerializedName
import com.naver.maps.geometry.LatLng
import kr.co.draralia.webappalba.m.R

object GpsHelper {

    private val defaultLatLng = LatLng(37.56000629854323, 126.96999996900558 )

    /**
     * Built from defaultLatLng; handed to callbacks when a current-location request returns null
     * or fails.
     */
    private val defaultLocation = Location("").apply {
        latitude = defaultLatLng.latitude
        longitude = defaultLatLng.longitude
    }

    private var latLng: LatLng? = null
    /**
     * Set by the positive button in showLocationSettingsDialog and read by launchResolution; while
     * it is null, no settings resolution can be shown.
     */
    private var settingsLauncher: androidx.activity.result.ActivityResultLauncher<IntentSenderRequest>? = null

    /**
     * Only a ResolvableApiException carries a resolution intent; other failures are ignored, and
     * any exception thrown by launch is discarded by runCatching.
     */
    private fun launchResolution(exception: Exception) {
        if (exception is ResolvableApiException) {
          runCatching {
              settingsLauncher?.launch(
                  IntentSenderRequest.Builder(exception.resolution).build()
              )
          }
        }
    }

    /**
     * With a cached fix, the callback gets it at once, and the fresh request is passed a null
     * callback so the caller is not notified a second time.
     */
    private fun onLastLocationResult(callback: LocationCallback, fusedLocationClient: FusedLocationProviderClient, location: Location?) {
        if (location != null) {
            callback.onLocationResult(LocationResult.create(listOf(location)))
            fetchCurrentLocation(fusedLocationClient, null)
        } else {
            fetchCurrentLocation(fusedLocationClient, callback)
        }
    }

    /**
     * A failed cached lookup is retried as a current-location request with the same callback.
     */
    private fun onLastLocationFailed(context: Context, callback: LocationCallback, exception: Exception) {
        requestCurrentLocation(context, callback)
    }

    /**
     * A non-null callback always receives one location: the real fix, or defaultLocation when the
     * fix is null.
     */
    private fun fetchCurrentLocation(fusedLocationClient: FusedLocationProviderClient, callback: LocationCallback?) {
        val tokenSource = CancellationTokenSource()
        fusedLocationClient
            .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, tokenSource.token)
            .addOnSuccessListener { location ->
                callback?.onLocationResult(
                    LocationResult.create(listOf(location ?: defaultLocation))
                )
            }
            .addOnFailureListener {
                // A failed request also reports defaultLocation rather than an error.
                callback?.onLocationResult(
                    LocationResult.create(listOf(defaultLocation))
                )
            }
    }

    fun getLatLng(): LatLng? {
        return latLng
    }

    class LastLocation (
        @SerializedName("lat")
        val lat : Double,

        @SerializedName("lng")
        val lng : Double,
    )

    /**
     * A new client is created on each call, and the result is delivered through the listeners
     * chained below.
     */
    fun requestLastLocation(context: Context, callback: LocationCallback) {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

        fusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                onLastLocationResult(callback, fusedLocationClient, location)
            }
            .addOnFailureListener { exception ->
                onLastLocationFailed(context, callback, exception)
            }
    }

    /**
     * True if either the GPS or the network provider is on, so network-only positioning counts as
     * enabled.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun requestCurrentLocation(context: Context, callback: LocationCallback?) {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        fetchCurrentLocation(fusedLocationClient, callback)
    }

    fun setLatLng(latLng: LatLng?) {
        this.latLng = latLng
    }


    /**
     * The dialog cannot be dismissed by tapping outside it. A caller-supplied resultLauncher takes
     * priority; otherwise a temporary launcher is registered on a ComponentActivity under the key
     * hashCode(). With neither, the positive button only closes the dialog.
     */
    fun showLocationSettingsDialog(context: Context, resultLauncher: androidx.activity.result.ActivityResultLauncher<IntentSenderRequest>? = null, callBack: ActivityResultCallback<ActivityResult>? = null) {
        val builder = android.app.AlertDialog.Builder(context)
        builder.setMessage(R.string.permission_message_location)
        builder.setCancelable(false)

        builder.setPositiveButton(R.string.positive_button) { dialog, _ ->
            settingsLauncher = resultLauncher ?: (context as? androidx.activity.ComponentActivity)?.activityResultRegistry?.register(
                hashCode().toString(),
                androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult(),
            ) { result: androidx.activity.result.ActivityResult ->
                settingsLauncher?.unregister()
                // The temporary launcher unregisters itself after its one result and then forwards
                // that result to callBack.
                settingsLauncher = null
                callBack?.onActivityResult(result)
            }

            // Settings are checked against a high-accuracy request with a 60,000 ms interval.
            settingsLauncher?.let { launcher ->
                val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 60_000L)
                    .build()

                val settingsRequest = LocationSettingsRequest.Builder()
                    .addLocationRequest(request)

                LocationServices.getSettingsClient(context)
                    .checkLocationSettings(settingsRequest.build())
                    .addOnSuccessListener {
                        // The settings are already satisfied, so a self-registered launcher is
                        // released unused; callBack is not called on this path.
                        if (resultLauncher == null) {
                            launcher.unregister()
                            // The identity check keeps a newer launcher, registered by a later
                            // dialog, from being cleared.
                            if (settingsLauncher === launcher) settingsLauncher = null
                        }
                    }
                    .addOnFailureListener { exception ->
                        launchResolution(exception)
                    }
            }

            dialog.cancel()
        }

        builder.setNegativeButton(R.string.negative_button) { dialog, _ ->
            dialog.cancel()
            // Declining is reported to callBack as RESULT_CANCELED with no data.
            callBack?.onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
        }

        builder.show()
    }
}
