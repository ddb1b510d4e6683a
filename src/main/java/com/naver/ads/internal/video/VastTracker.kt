/*
 * Fires tracking URLs: trackUrls sends templates through resolveTemplates, which calls
 * applyCommonMacros for each one, and then issues each result as a GET request with the SDK user
 * agent. applyCommonMacros adds device, time and random values to the caller's macros and
 * substitutes them with replaceMacros. It then uses extractMacroNames to find leftover bracketed
 * names and fills the supported ones with -1. Failures at each stage are logged and swallowed, so
 * a bad template or request drops or degrades only that URL.
 */
package com.naver.ads.internal.video

import android.net.Uri

import androidx.annotation.VisibleForTesting

import com.naver.ads.Nas
import com.naver.ads.NasLogger
import com.naver.ads.deferred.Deferrer
import com.naver.ads.network.DefaultCaller
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.util.BooleanUtils

import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object VastTracker {
    private const val TAG = "VastCommon"
    private const val MAX_MACRO_COUNT = 1000
    private const val MAX_TEMPLATE_LENGTH = 50000

    // Collects the names of bracketed macros still left in the URL.
    private fun extractMacroNames(url: String): List<String> {
        val macroNames = mutableListOf<String>()
        var startIndex = 0
        var iterations = 0

        // Each pass consumes one bracket pair and resumes after its closing bracket; the 1000-pass
        // cap bounds the scan.
        while (startIndex < url.length && iterations < MAX_MACRO_COUNT) {
            iterations++

            val leftIndex = url.indexOf('[', startIndex)
            if (leftIndex == -1) break

            val rightIndex = url.indexOf(']', leftIndex + 1)
            if (rightIndex == -1) break

            val macroName = url.substring(leftIndex + 1, rightIndex)
            // For "a[[X]]b" the pair found is "[[X]", which gives "[X", and that name is skipped;
            // names over 100 characters are skipped too.
            if (macroName.isNotEmpty() &&
                !macroName.startsWith('[') &&
                !macroName.startsWith(']') &&
                macroName.length <= 100
            ) {
                macroNames.add(macroName)
            }

            startIndex = rightIndex + 1
        }

        // Duplicates are removed in first-seen order, then at most 50 names are kept, so
        // "[A]x[B]y[A]" gives A and B.
        return macroNames.distinct().take(50)
    }

    fun trackUrl(urlTemplate: String, macros: Map<String, String>) {
        trackUrls(listOf(urlTemplate), macros)
    }

    fun trackUrls(urlTemplates: List<String>, macros: Map<String, String>) {
        // The work is submitted to the default Deferrer rather than run inline.
        Deferrer.submitToDefault {
            try {
                val resolvedUrls = resolveTemplates(
                    urlTemplates = urlTemplates,
                    macros = macros
                )

                // A URL whose request cannot be built is dropped instead of aborting the batch.
                val requests = resolvedUrls.mapNotNull { urlString ->
                    runCatching {
                        HttpRequestProperties.Builder()
                            .uri(Uri.parse(urlString))
                            .method(HttpMethod.GET)
                            .headers(HttpHeaders().set("User-Agent", Nas.getUserAgent()))
                            .build()
                    }.getOrNull()
                }

                // Each call runs and logs its own failure, so one failed request does not stop the
                // rest.
                requests.map { httpProps ->
                    DefaultCaller.create(properties = httpProps)
                }.forEach { caller ->
                    runCatching { caller.execute() }
                        .onFailure { throwable ->
                            NasLogger.i(TAG, "Failed to execute tracking call", throwable)
                        }
                }
            } catch (e: Exception) {
                NasLogger.i(TAG, "Failed to process tracking URLs", e)
            }
        }
    }

    internal fun formatTimestamp(): String {
        // Local time with milliseconds and a numeric zone offset.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
        dateFormat.timeZone = TimeZone.getDefault()
        return dateFormat.format(Date())
    }

    internal fun generateCacheBuster(): String {
        val random = SecureRandom()
        val min = 10_000_000
        val bound = 90_000_000
        // nextInt(90,000,000) yields 0 to 89,999,999, so the value spans 10,000,000 to 99,999,999
        // and always has eight digits.
        val value = min + random.nextInt(bound)
        return value.toString()
    }

    @VisibleForTesting
    internal fun resolveTemplates(
        urlTemplates: List<String>,
        macros: Map<String, String>
    ): List<String> {
        // Blank templates and templates over 50,000 characters are dropped before substitution. A
        // template whose processing throws is logged by its first 100 characters and dropped, so
        // the output can be shorter than the input.
        return urlTemplates
            .filter { urlString ->
                urlString.isNotBlank() && urlString.length <= MAX_TEMPLATE_LENGTH
            }
            .mapNotNull { urlString ->
                try {
                    applyCommonMacros(
                        url = urlString,
                        macros = macros
                    )
                } catch (e: Exception) {
                    NasLogger.i(
                        TAG,
                        "Failed to process URL template: ${urlString.take(100)}...",
                        e
                    )
                    null
                }
            }
    }

    private fun replaceMacros(url: String, macros: Map<String, String>): String {
        var result = url
        // Blank values are skipped, leaving their placeholders in place. Each value is URI-encoded
        // and replaces both the [KEY] and %%KEY%% forms: with X mapped to "a b", "q=[X]" becomes
        // "q=a%20b".
        macros.filter { (_, value) -> value.isNotBlank() }
            .forEach { (macroKey, macroValue) ->
                try {
                    val actualValue = macroValue
                    val encodedValue = Uri.encode(actualValue)

                    result = result.replace("[$macroKey]", encodedValue)
                    result = result.replace("%%$macroKey%%", encodedValue)
                } catch (e: Exception) {
                    NasLogger.i(TAG, "Failed to replace macro $macroKey", e)
                }
            }
        return result
    }

    internal fun applyCommonMacros(url: String, macros: Map<String, String>): String {
        return try {
            // The common entries are put after the caller's map is copied, so they overwrite any
            // caller value with the same key.
            val commonMacros = macros.toMutableMap().apply {
                val properties = Nas.getAdvertisingProperties()
                put("IFA", properties.getAdvertiserId())
                put("IFATYPE", "aaid")
                put("LIMITADTRACKING", BooleanUtils.toStringValue(properties.isLimitAdTracking()))
                put("DEVICEUA", Nas.getUserAgent())
                put("SERVERSIDE", "0")
                put("TIMESTAMP", formatTimestamp())

                // One value is shared by CACHEBUSTING, RANDOM and random, so all three match
                // within a URL.
                val randomValue = generateCacheBuster()
                put("CACHEBUSTING", randomValue)
                put("RANDOM", randomValue)
                put("random", randomValue)
            }

            val processedUrl = replaceMacros(url, commonMacros)

            // Only bracketed leftovers are found here, but each name found is then replaced in
            // both forms.
            val unsubstitutedMacros = extractMacroNames(processedUrl)

            if (unsubstitutedMacros.isEmpty()) {
                return processedUrl
            }

            // Known macros that are still unresolved are filled with "-1".
            val negativeOneValues = unsubstitutedMacros
                .filter { it in VastMacros.getSupportedMacros() }
                .associateWith { "-1" }

            // Unsupported leftover names stay in the URL as written.
            replaceMacros(processedUrl, negativeOneValues)
        } catch (e: Exception) {
            NasLogger.i(TAG, "URL macro replacement failed", e)
            // On any exception the untouched template is returned, so it is still sent without
            // substitution.
            url
        }
    }
}
