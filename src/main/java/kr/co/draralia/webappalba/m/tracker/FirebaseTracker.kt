/*
 * Tags Crashlytics reports with the client id from Config and with the device's public IP, which
 * is fetched from a public IP echo service. Both lookups run on background IO coroutines and store
 * their result in this object's fields. An empty field means the value is not known yet, so
 * initialize and updateIP try again on the next call until a value arrives.
 */
package kr.co.draralia.webappalba.m.tracker

import com.pelnono.android.library.core.utils.DLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.global.Config
import java.io.InputStream
import java.net.URL

/**
 * Sets the Crashlytics user id and the device's public IP as Crashlytics keys.
 */
object FirebaseTracker {
    private var clientId : String = ""
    private var ip : String = ""

    fun initialize() {
        // If Config.cidParam is still empty, clientId stays empty and the user id gets set on a
        // later initialize call.
        if(clientId.isEmpty()){
            CoroutineScope(Dispatchers.IO).launch {
                Config.cidParam.ifEmpty { null }?.let {
                    clientId = it
                    FirebaseCrashlytics.getInstance().setUserId(clientId)
                }
            }
        }

        if(ip.isEmpty()){
            updateIP()
        }
    }

    fun updateIP() {
        if(ip.isEmpty()){
            CoroutineScope(Dispatchers.IO).launch {
                var inputStream: InputStream? = null
                try {
                    val url = URL("https://api64.ipify.org/")
                    val connection = url.openConnection()
                    // Connecting may take up to 5 seconds and reading up to 2 seconds. A timeout
                    // lands in the catch block, leaving ip empty so a later call retries.
                    connection.connectTimeout = 5000
                    connection.readTimeout = 2000
                    inputStream = connection.inputStream
                    if (inputStream != null) {
                        val byteArray = ByteArray(1024)
                        // Only this one read, of at most 1024 bytes, is decoded into the address
                        // string.
                        val byteCount = inputStream.read(byteArray)
                        val ipAddress = String(byteArray, 0, byteCount, Charsets.UTF_8)
                        // The keys are written only when the address differs from the stored one,
                        // and android_id is attached along with it.
                        if(ipAddress.isNotEmpty() && ip != ipAddress){
                            ip = ipAddress
                            DLog.d("debug", "trackingIP = $ip" )
                            FirebaseCrashlytics.getInstance().setCustomKey("IP", ipAddress)
                            FirebaseCrashlytics.getInstance().setCustomKey("android_id", Config.deviceId)
                        }
                        inputStream.close()
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    inputStream?.close()
                }
            }
        }
    }
}
