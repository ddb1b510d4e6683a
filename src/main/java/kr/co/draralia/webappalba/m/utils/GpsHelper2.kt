/*
 * Checks whether location providers are on, asks the user to turn location on, and fetches one
 * location fix. showGpsEnableDialog keeps one pending launcher in activityLauncher. It uses the
 * caller's launcher or registers its own on the activity's result registry. It launches the system
 * resolution only when the settings check fails with a resolvable error. A launcher it registered
 * is released once the result arrives or once the settings already pass. getMyLocation works on
 * its own and stops updates after its first result.
 */
package kr.co.draralia.webappalba.m.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.location.LocationManager
import android.os.Looper

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

import kr.co.draralia.webappalba.m.R

object GpsHelper2 {

    private var activityLauncher: ActivityResultLauncher<IntentSenderRequest>? =
        null
    /**
     * Fixed registry key from the singleton's hash, so every self-registered launcher uses the
     * same key.
     */
    val key = this.hashCode().toString()

    /**
     * GPS 활성화 검사
     *
     * @param context
     * @return
     */
    @JvmStatic
    fun isGpsEnabled(context: Context): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either provider counts, so a device with only network location on returns true.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER,
        )
    }

    /**
     * callBack is wired only into a launcher this method registers and into the cancel button;
     * with a caller-supplied launcher, results go to that launcher's own callback.
     */
    @JvmStatic
    @JvmOverloads
    fun showGpsEnableDialog(
        context: Context,
        resultLauncher: ActivityResultLauncher<IntentSenderRequest>? = null,
        callBack: ActivityResultCallback<ActivityResult>? = null,
    ) {
        val ab = AlertDialog.Builder(context)
        ab.setMessage(R.string.gps_off_notice)
        ab.setCancelable(false)
        ab.setPositiveButton(R.string.label_confirm) { di, _ ->
            activityLauncher =
                resultLauncher ?: (context as? ComponentActivity)?.activityResultRegistry?.register(
                    key,
                    ActivityResultContracts.StartIntentSenderForResult(),
                ) { result ->
                    activityLauncher?.unregister()
                    activityLauncher = null
                    callBack?.onActivityResult(result)
                }

            // If context is not a ComponentActivity and no launcher was passed, activityLauncher
            // is null, so no check runs and the dialog just closes without calling callBack.
            activityLauncher?.apply {
                // High accuracy with a 60 000 ms interval is what the settings check tests
                // against; no updates are requested with it.
                val locationRequest =
                    LocationRequest
                        .Builder(
                            LocationRequest.PRIORITY_HIGH_ACCURACY,
                            60 * 1000, // 60초 업데이트 요청
                        ).build()
                val settingsClient =
                    LocationServices.getSettingsClient(context).checkLocationSettings(
                        LocationSettingsRequest
                            .Builder()
                            .addLocationRequest(locationRequest)
                            .build(),
                    )
                // If settings already satisfy the request, nothing launches and callBack is not
                // called; a launcher registered here is released.
                val launcher = this
                settingsClient.addOnSuccessListener {
                    if (resultLauncher == null) {
                        launcher.unregister()
                        // The identity check keeps a launcher stored by a later dialog from being
                        // cleared.
                        if (activityLauncher === launcher) activityLauncher = null
                    }
                }
                settingsClient.addOnFailureListener { e ->
                    if (e is ResolvableApiException) {
                        // Any exception from launch is swallowed, and callBack then gets nothing.
                        runCatching {
                            activityLauncher?.launch(
                                IntentSenderRequest
                                    .Builder(e.resolution)
                                    .build(),
                            )
                        }
                    }
                }
            }
            // The dialog closes right after the check starts; both listeners run later.
            di?.cancel()
        }
        ab.setNegativeButton(R.string.label_cancel) { di, _ ->
            di?.cancel()
            // Callers handle a refusal here like any other RESULT_CANCELED result, with no data.
            callBack?.onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
        }
        ab.show()
    }

    /**
     * GPS 사용 요청
     *
     * @param context
     */
    @JvmStatic
    fun getMyLocation(
        context: Context,
        callback: LocationCallback,
    ) {
        val client = LocationServices.getFusedLocationProviderClient(context)
        // Updates every 10 000 ms are delivered on the main looper. The wrapper removes itself on
        // its first result before forwarding it, so later updates stop. Exceptions from callback
        // are swallowed. Location permission must already be granted.
        client.requestLocationUpdates(
            LocationRequest.Builder(
                1000 * 10, // 10초 업데이트 요청
            ).build(),
            object : LocationCallback() {
                override fun onLocationResult(loc: LocationResult) {
                    runCatching {
                        client.removeLocationUpdates(this)
                        callback.onLocationResult(loc)
                    }
                }
            },
            Looper.getMainLooper(),
        )
    }
}
