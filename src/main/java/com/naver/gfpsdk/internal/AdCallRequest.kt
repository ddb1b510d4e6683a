/*
 * Builds the HTTP GET request for an ad call. When the request's `deferred` is first read, it asks
 * `Nas` for advertising properties and continues on the background executor. There it waits for
 * the adapter signals bundle, assembles the ad server URI from the ad parameters and SDK, user,
 * device and consent state, and adds User-Agent and Cookie headers. `RequestFactory` makes a new
 * request for each cancellation token, and each request repeats this whole path on its own.
 */
package com.naver.gfpsdk.internal

import android.net.Uri
import android.os.Bundle
import com.naver.ads.Nas
import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredExecutors
import com.naver.ads.deferred.Deferrer
import com.naver.ads.network.BaseRequest
import com.naver.ads.network.Request
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.network.raw.HttpUrlBuilder
import com.naver.ads.persistence.NasConsentFlags
import com.naver.ads.properties.AdvertisingProperties
import com.naver.ads.util.BooleanUtils
import com.naver.ads.util.Validate
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.Gfp

/**
 * Holds the ad parameters and the still-pending signals bundle, and passes the cancellation token
 * up to `BaseRequest`.
 */
internal data class AdCallRequest(
    val adParam: AdParam,
    val signalsBundleDeferred: Deferred<Bundle>,
    private val cancellationToken: CancellationToken?,
) : BaseRequest(cancellationToken) {
    /**
     * Being lazy, the advertising lookup starts only on the first read and runs once per instance.
     * The continuation runs on the background executor because `buildRequestProperties` blocks
     * while it waits for the signals bundle.
     */
    override val deferred: Deferred<HttpRequestProperties> by lazy {
        Nas.requestAdvertisingProperties().continueWithExecutor(
            { task -> buildRequestProperties(task) },
            DeferredExecutors.getBackgroundExecutor()
        )
    }

    private fun buildRequestProperties(advertiser: Deferred<AdvertisingProperties>): HttpRequestProperties {
        // Only a successful task supplies its result. A failed or cancelled lookup falls back to
        // `AdvertisingProperties.DEFAULT`, so the ad call is still made rather than failing.
        val advertisingProperties = advertiser.takeIf { task -> task.isSuccessful }?.result
            ?: AdvertisingProperties.DEFAULT
        // This waits on the current background thread until the signals bundle is ready or fails.
        val uri = buildUriAwaitingSignals(adParam, advertisingProperties, signalsBundleDeferred)

        val headers = HttpHeaders().apply {
            set("User-Agent", Nas.getUserAgent())
            // The Cookie header is set only when the user properties hold a non-null cookie.
            InternalGfpSdk.getUserProperties().getCookie()?.let { value ->
                set("Cookie", value)
            }
        }

        return HttpRequestProperties.Builder()
            .uri(uri)
            .method(HttpMethod.GET)
            .headers(headers)
            .build()
    }

    /**
     * Shared URI-building helpers that take all their inputs as arguments or read SDK-wide state,
     * so they hold no per-request state.
     */
    companion object UrlFactory {
        /**
         * The order of this list fixes the order of the entries in the `aap` parameter.
         */
        private val adapterNames = listOf(
            "amznhb",
            "prebid",
            "fb", "vungle", "cb", "bm"
        )

        /**
         * Joins the non-blank adapter signals into "gfp_ap:<name>,<value>" entries separated by ';'.
         */
        fun buildAdapterParams(signalsBundle: Bundle, adParam: AdParam): String {
            // Null or blank values are dropped, and if every one is dropped the result is an empty
            // string. For example, a FAN signal of "a b" alone gives "gfp_ap:fb,a%20b".
            // `Uri.encode` also escapes ',' and ';' inside values, so a value cannot break the
            // separators.
            return adapterNames.mapNotNull { name ->
                (when (name) {
                    "amznhb" -> adParam.apsAdParamValue
                    "prebid" -> adParam.getExtraParamsString()
                    "fb" -> signalsBundle.getString("FAN")
                    "vungle" -> signalsBundle.getString("VUNGLE")
                    "cb" -> signalsBundle.getString("CHARTBOOST")
                    "bm" -> signalsBundle.getString("BIDMACHINE")
                    else -> null
                })?.takeIf { !it.isNullOrBlank() }
                    ?.let { value -> "gfp_ap:$name,${Uri.encode(value)}" }
            }.joinToString(separator = ";")
        }

        /**
         * Waits for the signals bundle; an empty bundle is used if it is missing or the wait fails.
         */
        fun buildUriAwaitingSignals(
            adParam: AdParam,
            advertisingProperties: AdvertisingProperties,
            signalsBundleDeferred: Deferred<Bundle>
        ): Uri {
            // The nullable cast turns a null result into a fresh empty `Bundle`. Any exception
            // thrown while awaiting is caught by `runCatching`, which also yields an empty bundle.
            val signalsBundle = runCatching {
                (Deferrer.await(signalsBundleDeferred) as Bundle?) ?: Bundle()
            }.getOrDefault(Bundle())
            return buildUri(adParam, advertisingProperties, signalsBundle)
        }

        private fun buildUri(
            adParam: AdParam,
            advertisingProperties: AdvertisingProperties,
            signalsBundle: Bundle,
        ): Uri {
            // The application, device, SDK, user, state and preference values are read from shared
            // state at the moment the URI is built, not when the request was created.
            val nasProperties = Nas.getApplicationProperties()
            val nasDeviceProperties = Nas.getDeviceProperties()
            val gfpSdkProperties = InternalGfpSdk.getSdkProperties()
            val gfpUserProperties = InternalGfpSdk.getUserProperties()
            val stateHolder = InternalGfpSdk.getStateHolder()
            val pref = InternalGfpSdk.getNacPreferences()

            val builder = HttpUrlBuilder
                .from(Gfp.Api.getGfpServerUrl())
                .appendPath("gfp/v1")
                .addQueryParam("u", adParam.adUnitId)
                .addQueryParam("cti", adParam.contentInfoId)
                .addQueryParam("r", adParam.getEncodedRefererPage())
                .addQueryParam("c", adParam.getEncodedCurrentPageUrl())
                .addQueryParam("p", LinkedHashMap<String, Any>().apply {
                    // The user-level custom params go in first so that ad-level params with the
                    // same key, put in on the next line, overwrite them.
                    putAll(gfpUserProperties.getCustomParams())
                    putAll(adParam.getCustomParams())
                }.let { AdParam.encodeParams(it) })
                .addQueryParam("aap", buildAdapterParams(signalsBundle, adParam))
                .addQueryParam("vsi", adParam.getVideoSessionId())
                .addQueryParam("vri", adParam.getVideoRequestId())
                .addQueryParam("vcl", adParam.getViewCount())
                .addQueryParam("vsd", adParam.getVideoDuration())
                .addQueryParam("vrr", adParam.getVideoRequestRate())
                .addQueryParam("ba", adParam.joinExtraCategories())
                .addQueryParam("bx", adParam.joinExtraKeywords())
                .addQueryParam("ai", advertisingProperties.getAdvertiserId())
                .addQueryParam("oo", BooleanUtils.toInt(advertisingProperties.isLimitAdTracking()))
                .addQueryParam("sv", gfpSdkProperties.getSdkVersion())
                .addQueryParam("sn", "Android")
                .addQueryParam("av", nasProperties.getVersion())
                .addQueryParam("an", nasProperties.getName())
                .addQueryParam("dip", stateHolder.getDip())
                .addQueryParam("uid", gfpUserProperties.getId())
                .addQueryParam("yob", gfpUserProperties.getYearOfBirth())
                .addQueryParam("uct", gfpUserProperties.getCountry())
                .addQueryParam("ul", gfpUserProperties.getLanguage())
                .addQueryParam("g", gfpUserProperties.getGender()?.code)
                .addQueryParam("abt", gfpUserProperties.getAbTest())
                .addQueryParam("dl", nasDeviceProperties.getLanguage())
                .addQueryParam("dlt", nasDeviceProperties.getLocation()?.latitude)
                .addQueryParam("dln", nasDeviceProperties.getLocation()?.longitude)
                .apply {
                    // `iv` and `ivt` are added together, and only when the app set id is non-null
                    // and not blank.
                    advertisingProperties.getAppSetId()
                        ?.takeIf { it.isNotBlank() }
                        ?.let { value ->
                            addQueryParam("iv", value)
                            addQueryParam("ivt", 2)
                        }
                }
                .addQueryParam("ddt", nasDeviceProperties.getDeviceType())
                .addQueryParam("dh", nasDeviceProperties.getDisplayHeight())
                .addQueryParam("dw", nasDeviceProperties.getDisplayWidth())
                .addQueryParam("dmk", nasDeviceProperties.getManufacturer())
                .addQueryParam("dmd", nasDeviceProperties.getDeviceModel())
                .addQueryParam("dcrr", nasDeviceProperties.getCarrierName())
                .addQueryParam("t", stateHolder.getT())
                .addQueryParam("omp", gfpSdkProperties.getOmidPartnerName())
                .addQueryParam("omv", gfpSdkProperties.getSdkVersion())
                .addQueryParam("nt", nasDeviceProperties.getNetworkType().code)
                .apply {
                    // Each consent string is sent only when it is present and not blank. Otherwise
                    // its parameter is left out entirely.
                    NasConsentFlags.getTcString()?.takeIf { value -> value.isNotBlank() }
                        ?.let { value -> addQueryParam("iabtcstring", value) }
                    NasConsentFlags.getUsPrivacyString()?.takeIf { value -> value.isNotBlank() }
                        ?.let { value -> addQueryParam("iabuspstring", value) }
                }
                .apply {
                    // A null tag leaves the parameter out; true is sent as 1 and false as 0.
                    gfpUserProperties.getTagForChildDirectedTreatment()?.let { javaValue ->
                        addQueryParam("tfcd", if (javaValue) 1 else 0)
                    }
                    gfpUserProperties.getTagForUnderAgeTreatment()?.let { javaValue ->
                        addQueryParam("tfua", if (javaValue) 1 else 0)
                    }
                }
                .addQueryParam("ua", Nas.getUserAgent())
                .addQueryParam("nid", gfpUserProperties.getNid())
                .addQueryParam("nc", pref.getString("nac", ""))
                .addQueryParam("rcc", adParam.getCustomParamsString())
                .addQueryParam("utn", adParam.getPayload())
            val requestUri = builder.build()

            // The built Uri is passed through `Validate.checkNotNull` before it is returned as the
            // non-null result.
            return Validate.checkNotNull(requestUri)
        }
    }

    /**
     * Each `createRequest` call returns a new `AdCallRequest` that shares this factory's `adParam`
     * and signals deferred but uses the given token. Each new request therefore has its own lazy
     * deferred and fetches advertising properties again.
     */
    class RequestFactory(val adParam: AdParam, val signalsBundle: Deferred<Bundle>) : Request.Factory {
        override fun createRequest(token: CancellationToken?): Request {
            return AdCallRequest(adParam, signalsBundle, token)
        }
    }
}
