/*
 * Builds crash and error reports as JSON, writes each one to its own file, and reads those files
 * back grouped by destination URL. reportCrash and reportError each choose a file-name prefix and
 * a builder for their level-specific fields. submitEvent waits for the advertising properties, and
 * createEventFile then fills in the device, app and network fields, lets the builder add to the
 * same object and saves the event. The saved text is the event's toString form, which fromJson
 * parses back, so toJsonObject and fromJson must keep the same keys.
 */
package com.naver.ads.internal

import android.content.Context
import android.os.Parcelable
import com.naver.ads.Nas
import com.naver.ads.NasLogger
import com.naver.ads.NeloReportOptions
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.Deferrer
import com.naver.ads.inspector.neloevent.NeloErrorCategory
import com.naver.ads.network.VpnDetector
import com.naver.ads.properties.AdvertisingProperties
import com.naver.ads.properties.ApplicationProperties
import com.naver.ads.properties.DeviceProperties
import com.naver.ads.util.Validate
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import java.io.File
import java.util.UUID

@Parcelize
data class NeloEvent(
    val fileName: String,
    val neloUrl: String,
    val requestBody: String
) : Parcelable {
    companion object {
        private val LOG_TAG: String = NeloEvent::class.java.simpleName

        fun reportCrash(
            context: Context,
            neloReportOptions: NeloReportOptions,
            throwable: Throwable
        ): Deferred<NeloEvent> = submitEvent(neloReportOptions, "nelo_crash_log_", CrashEventBuilder(context, throwable))

        fun reportError(
            neloReportOptions: NeloReportOptions,
            errorCategory: NeloErrorCategory,
            throwable: Throwable,
            data: Map<String, String>
        ): Deferred<NeloEvent> = submitEvent(neloReportOptions, "nelo_error_log_", ErrorEventBuilder(errorCategory, throwable, data))

        /**
         * The continuation receives the fetch's Deferred rather than its value, and
         * createEventFile checks isSuccessful itself. It falls back to empty properties when the
         * fetch failed or gave null. Any (JSONObject) -> Unit builder can be passed in, such as
         * DebugEventBuilder.
         */
        fun submitEvent(
            neloReportOptions: NeloReportOptions,
            fileNamePrefix: String,
            block: (JSONObject) -> Unit
        ): Deferred<NeloEvent> =
            ContextProvider.fetchAdvertisingProperties().continueWith {
                createEventFile(fileNamePrefix, neloReportOptions, block, it)
            }

        private fun createEventFile(
            fileNamePrefix: String,
            neloReportOptions: NeloReportOptions,
            block: (JSONObject) -> Unit,
            deferred: Deferred<AdvertisingProperties>,
        ): NeloEvent {
            val advertisingProperties: AdvertisingProperties = if (deferred.isSuccessful()) {
                deferred.getResult() ?: DefaultAdvertisingProperties.empty()
            } else {
                DefaultAdvertisingProperties.empty()
            }

            val applicationProperties: ApplicationProperties = Nas.applicationProperties
            val deviceProperties: DeviceProperties = Nas.deviceProperties

            // The fingerprint id is sent as UserId and also stands in for DeviceId when no usable
            // advertising id exists.
            val fingerPrintId: String? = UserIdProvider.getFingerPrintId().value
            // An all-zero advertising id is treated as missing
            val deviceId: String? = advertisingProperties.adId?.takeIf {
                it != "00000000-0000-0000-0000-000000000000"
            } ?: fingerPrintId
            // With no network crawler or no private DNS info, DNS is reported as inactive and the
            // server name later becomes "Unknown".
            val (privateDnsActive, privateDnsServerName) =
                NeloReporter.getNetworkCrawler()?.privateDnsInfo?.let { privateDnsInfo ->
                    privateDnsInfo.isActive to privateDnsInfo.serverName
                } ?: (false to null)

            val screenWidth = deviceProperties.screenWidth?.toString() ?: "Unknown"
            val screenHeight = deviceProperties.screenHeight?.toString() ?: "Unknown"


            // One timestamp feeds both the logTime field in milliseconds and the file name in
            // seconds; for example, 1700000000123 becomes 1700000000 in the name.
            val logTime = System.currentTimeMillis()
            val buildNeloEvent = JSONObject().apply {
                put("txtToken", neloReportOptions.txtToken)
                put("projectVersion", neloReportOptions.projectVersion)
                put("platform", NeloSystemInfo.getPlatform())
                put("logTime", logTime)
                put("NeloSDK", "http-sdk_0.0.1")
                put("logType", "nelo2-log")
                // A fresh UUID makes each ulogId unique even for the same device. If deviceId is
                // null, the string template writes the text "null" in front.
                put("@ulogId", "$deviceId-${UUID.randomUUID()}")
                // JSONObject.put with a null value removes the key instead of storing null, so
                // DeviceId and UserId are simply absent when unknown.
                put("DeviceId", deviceId)
                put("UserId", fingerPrintId)
                put("NetworkType", NeloSystemInfo.getNetworkType())
                put("Locale", deviceProperties.locale?.language ?: "Unknown")
                put(
                    "Carrier",
                    deviceProperties.carrier.takeIf { !it.isNullOrBlank() } ?: "Unknown"
                )
                put("Rooted", if (deviceProperties.isRooted) "Rooted" else "Not Rooted")
                put("CountryCode", deviceProperties.countryCode ?: "Unknown")
                put("DeviceModel", deviceProperties.deviceModel)
                put("manufacturer", deviceProperties.manufacturer)
                put("nasVersion", "1.13.12")
                put("appName", applicationProperties.name)
                put("appVersion", applicationProperties.version)
                put("appPackageName", applicationProperties.packageName)
                put("appInstallerPackageName", applicationProperties.installerPackageName)
                put("isEmulator", deviceProperties.isEmulator)
                put("adId", advertisingProperties.adId ?: "Unknown")
                put("isLimitAdTrackingEnabled", advertisingProperties.isLimitAdTrackingEnabled)
                put("appSetId", advertisingProperties.appSetId ?: "Unknown")
                put("privateDnsActive", privateDnsActive)
                put("privateDnsServerName", privateDnsServerName ?: "Unknown")
                put("vpnInUse", VpnDetector.isVpnConnected())
                put("screenWidth", screenWidth)
                put("screenHeight", screenHeight)
                // Extra fields are written after the standard ones, so an extra key with a
                // standard name replaces that value.
                for ((key, value) in neloReportOptions.extraFields) {
                    put(key, value)
                }
            }
            // The builder runs last, so its keys (level, body, cause and so on) override any
            // same-named standard or extra field.
            block(buildNeloEvent)

            // Whole seconds plus a random suffix, so each event gets its own file name.
            val fileName = "$fileNamePrefix${logTime / 1000}_${UUID.randomUUID()}.json"
            // requestBody keeps the pretty-printed JSON with two-space indents, and that text is
            // what fromJson later reads back.
            val neloEvent = NeloEvent(fileName, neloReportOptions.neloUrl, buildNeloEvent.toString(2))

            // The write result is wrapped in an already completed Deferred and awaited at once. A
            // null result counts as a failed write.
            val isSuccess = Deferrer.await(
                Deferrer.completed(NeloFileUtils.writeToFile(fileName, neloEvent.toString()))
            ) ?: false
            // check throws IllegalStateException, so a NeloEvent is returned only when its file
            // was written.
            check(isSuccess) { "Failed to write the crash event file. fileName: $fileName" }

            return neloEvent
        }

        /**
         * Each of the three keys must be present and readable as a string, or getString throws.
         * The failure is logged at info level and null is returned.
         */
        fun fromJson(jsonObject: JSONObject): NeloEvent? =
            runCatching {
                NeloEvent(
                    fileName = jsonObject.getString("FILE_NAME"),
                    neloUrl = jsonObject.getString("NELO_URL"),
                    requestBody = jsonObject.getString("REQUEST_BODY"),
                )
            }.onFailure {
                NasLogger.i(LOG_TAG, "Failed to unmarshall NeloEvent. ${it.message}")
            }.getOrNull()

        /**
         * Only each File's name is passed to readJsonObject. Files that cannot be read or parsed
         * are dropped, and groupBy keeps the input order inside each URL's list.
         */
        fun groupByNeloUrl(files: List<File>): Map<String, List<NeloEvent>> {
            // Reading files is blocking work, so calling this on the main thread fails the check.
            Validate.checkNotMainThread()
            val events = files
                .mapNotNull { file -> NeloFileUtils.readJsonObject(file.name)?.let { fromJson(it) } }
            return events.groupBy { it.neloUrl }
        }
    }

    /**
     * This text is what createEventFile writes to disk. If building the JSON throws, a fixed
     * message is returned instead.
     */
    override fun toString(): String =
        runCatching { toJsonObject().toString(2) }
            .getOrElse { "Error forming toString output." }

    fun toJsonObject(): JSONObject = JSONObject().apply {
        put("FILE_NAME", fileName)
        put("NELO_URL", neloUrl)
        put("REQUEST_BODY", requestBody)
    }

    /**
     * Adds FATAL level fields: a dump built from the context and throwable, the message, the cause
     * and the current breadcrumbs as text.
     */
    private class CrashEventBuilder(val context: Context, val throwable: Throwable) : (JSONObject) -> Unit {
        override fun invoke(buildNeloEvent: JSONObject) {
            buildNeloEvent.apply {
                put("logLevel", "FATAL")
                put("logSource", "CrashDump")
                put("DmpData", NeloSystemInfo.getDumpData(context, throwable))
                // A throwable without a message leaves body out, because putting null removes the
                // key.
                put("body", throwable.message)
                put("Cause", throwable.causeString())
                put("breadcrumbs", NeloReporter.hub.breadcrumbs.toString())
            }
        }
    }

    /**
     * Adds ERROR level fields: the category value, the full stack trace, the message, the cause
     * and breadcrumbs, then the caller's data pairs.
     */
    private class ErrorEventBuilder(
        val category: NeloErrorCategory,
        val throwable: Throwable,
        val data: Map<String, String>
    ) : (JSONObject) -> Unit {
        override fun invoke(buildNeloEvent: JSONObject) {
            buildNeloEvent.apply {
                put("logLevel", "ERROR")
                put("errorCategory", category.value)
                put("Exception", throwable.stackTraceToString())
                put("body", throwable.message)
                put("Cause", throwable.causeString())
                put("breadcrumbs", NeloReporter.hub.breadcrumbs.toString())
                // The data pairs are written last, so a pair can overwrite any field set earlier,
                // including logLevel or body.
                for ((key, value) in data) {
                    put(key, value)
                }
            }
        }
    }
}
