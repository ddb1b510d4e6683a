/*
 * Holds the process-wide SDK state and runs startup and initialization. configure stores the user
 * id, event hub and listener, opens the nac preferences and starts the SDK, then calls initialize
 * when the autoInit flag is set. initialize queues callbacks under the object's monitor and begins
 * a single initialization that reads the cached init response, falls back to a server request when
 * that cache is unusable, and applies the response to AdapterRegistry and the nac preferences.
 * completeInitialization then updates the flags, calls the queued callbacks and initializes
 * providers. Each stage posts a breadcrumb to eventHub, and nothing is posted before configure
 * sets eventHub.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import android.content.SharedPreferences
import androidx.core.os.bundleOf
import com.naver.ads.Nas
import com.naver.ads.NasInitializer.InitializerListener
import com.naver.ads.NasLogger
import com.naver.ads.NeloReportOptions
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.Deferrer
import com.naver.ads.inspector.EventBreadcrumb
import com.naver.ads.inspector.EventHub
import com.naver.ads.inspector.lifecycleevent.FragmentLifecycleState
import com.naver.ads.network.RequestException
import com.naver.ads.persistence.files.FileHelper
import com.naver.ads.util.SynchronizedProperty
import com.naver.gfpsdk.GfpSdk.InitializationCallback
import com.naver.gfpsdk.GfpSdk.InitializationResult
import com.naver.gfpsdk.mediation.ProviderConfiguration
import com.naver.gfpsdk.properties.SdkProperties
import com.naver.gfpsdk.properties.SdkPropertiesBuilder
import com.naver.gfpsdk.properties.UserProperties
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

internal object InternalGfpSdk {
    private val LOG_TAG = InternalGfpSdk::class.java.simpleName
    /**
     * userProperties delegates to this store, so getUserProperties and setUserProperties read and
     * write the store's value.
     */
    private val userPropertiesStore = SynchronizedProperty(UserPropertiesImpl.create())

    private var userProperties by userPropertiesStore

    /**
     * Built once with a default builder and never reassigned in this object; startSdk reads its
     * SDK version and phase for the crash report options.
     */
    private val sdkPropertiesStore = SynchronizedProperty(SdkPropertiesBuilder().build())

    private var sdkProperties by sdkPropertiesStore

    private var stateHolder = RestrictedPair()

    /**
     * Set from each init response that has no error; invalidateCacheIfChanged compares it with the
     * value carried by AdCallExtras.
     */
    var lastTimestamp = 0L

    /**
     * initialized and initializing are read and written only inside synchronized(this) blocks,
     * which keeps initialize and completeInitialization consistent with each other.
     */
    private var initialized = false
    private var initializing = false
    /**
     * Callbacks that wait for the initialization in progress; completeInitialization drains them.
     */
    private val initCallbacks = CopyOnWriteArrayList<InitializationCallback>()

    /**
     * Set by startSdk; reading it through getApplicationContext before startSdk has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var applicationContext: Context

    /**
     * Must be set by configure or setNacPreferences before any init response is processed, because
     * processInitResponse writes the "nac" key here.
     */
    private lateinit var nacPreferences: SharedPreferences

    /**
     * Becomes true only after the publisherCd check in startSdk passes, so a failed check leaves
     * it false and the next startSdk call runs the startup again.
     */
    var started = false
    /**
     * Built by startSdk when the crash detector flag is on, and cleared when an init response
     * turns crash reporting off.
     */
    var neloReportOptions: NeloReportOptions? = null
    var userId: String? = null

    var eventHub: EventHub? = null
    var initializerListener: InitializerListener? = null

    fun getUserProperties(): UserProperties = userProperties

    fun setUserProperties(userProperties: UserProperties) {
        this.userProperties = userProperties
    }

    fun getSdkProperties(): SdkProperties = sdkProperties

    @JvmStatic
    fun postBreadcrumb(category: String, data: Map<String, Any?>, message: String = "") {
        eventHub?.a(
            EventBreadcrumb(
                "gfp",
                category,
                data,
                message
            )
        )
    }

    fun getStateHolder(): RestrictedPair = stateHolder

    /**
     * GFP 초기화 결과를 확인합니다.
     *
     * @return 현재 초기화 상태
     */
    @JvmStatic
    fun isInitialized(): Boolean = synchronized(this) { initialized }

    @JvmStatic
    fun isStarted(): Boolean = started

    /**
     * Uses the same cache file name as cacheInitResponseToFile and readCachedInitResponse.
     */
    fun hasCachedInitResponse(): Boolean? = FileHelper.a("gfp_init_response")

    @JvmStatic
    fun clearCachedInitResponse() {
        NasLogger.h(LOG_TAG, "Remove cached init response.")
        Deferrer.e { hasCachedInitResponse() }
    }

    /**
     * The cache is used only when the read succeeded, returned a response, and that response's
     * appVersion equals the running app version. For example, a cache written under "1.2" while
     * the app reports "1.3" triggers a new server request. A cached response is processed with
     * isApiResult = false, so it is not written back to the file.
     */
    private fun resolveInitResult(deferred: Deferred<InitResponse>): InitResult {
        val result = if (deferred.isSuccessful) deferred.result else null
        val appVersion = Nas.b().version

        return if (result == null || result.appVersion != appVersion) {
            requestInitialization(appVersion)
        } else {
            processInitResponse(result, isApiResult = false)
        }
    }

    /**
     * 초기화 서버 응답 결과를 파일로 캐싱합니다.
     *
     * @param initResponse [InitResponse] 데이터
     */
    internal fun cacheInitResponseToFile(initResponse: InitResponse) {
        // A failed write is only logged; initialization goes on with the response already in
        // memory.
        val isSucceeded = FileHelper.d("gfp_init_response", initResponse.toJsonString())
        if (!isSucceeded) {
            NasLogger.i(LOG_TAG, "Error while caching initialization response.")
        }
    }


    @JvmStatic
    fun initialize(
        context: Context,
        callback: InitializationCallback? = null
    ) {
        synchronized(this) {
            if (!isStarted()) {
                NasLogger.d(LOG_TAG, "InternalGfpSdk is not started.")
                // initialize may be called without configure, so the SDK is started here first.
                // startSdk throws if publisherCd is blank, and that aborts the initialization.
                startSdk(context)
            }
            // Trace: during an in-flight run, callbacks are queued. After a success they are
            // called at once. Otherwise a new run starts, which also covers a retry after a
            // failure, because completeInitialization then leaves both flags false.
            if (initializing) {
                // 초기화 처리중
                callback?.let {
                    initCallbacks.add(it)
                }
            } else if (initialized) {
                // 초기화가 완료 된 경우 callback 즉시 호출
                callback?.onInitializationComplete(InitResult(true, "GFP SDK is initialized."))
            } else {
                initializing = true
                // 초기화 진행
                callback?.let {
                    initCallbacks.add(it)
                }
                // This is called while the monitor is held; completeInitialization takes the
                // monitor again when it finishes.
                startInitialization(context)
            }
        }
    }

    /**
     * @param context Context
     * @param userId String userId
     */
    @JvmStatic
    fun configure(
        context: Context,
        userId: String,
        eventHub: EventHub,
        initializerListener: InitializerListener
    ) {
        this.userId = userId
        this.eventHub = eventHub
        this.initializerListener = initializerListener
        this.initializerListener?.b(
            setOf(
                FragmentLifecycleState.ATTACHED,
                FragmentLifecycleState.SAVE_INSTANCE_STATE,
                FragmentLifecycleState.VIEW_CREATED,
                FragmentLifecycleState.STARTED,
                FragmentLifecycleState.RESUMED,
                FragmentLifecycleState.PAUSED,
                FragmentLifecycleState.STOPPED,
                FragmentLifecycleState.VIEW_DESTROYED,
                FragmentLifecycleState.DETACHED
            )
        )

        // The preferences must be set before startSdk and initialize below can reach
        // processInitResponse.
        val nacPreferences = context.getSharedPreferences("com.naver.gfpsdk.nac", Context.MODE_PRIVATE)

        setNacPreferences(nacPreferences)

        // Order matters: startSdk sets applicationContext, which getApplicationContext reads on
        // the next line. The nested synchronized in initialize re-enters the same monitor.
        synchronized(this) {
            startSdk(context)
            if (GfpFlags.autoInit.value) {
                initialize(getApplicationContext())
            }
        }
    }

    @JvmStatic
    fun invalidateCacheIfChanged(extras: AdCallExtras?) {
        // extras 내용이 변경된 경우 init call cache 삭제 처리
        val shouldRemoveCache =
            extras == null || extras.lastTimestamp <= 0L || lastTimestamp != extras.lastTimestamp
        if (shouldRemoveCache) {
            clearCachedInitResponse()
        }
    }

    @JvmStatic
    fun logEvent(category: String, data: Map<String, Any>) {
        postBreadcrumb(category, data)
    }

    @JvmStatic
    fun startSdk(context: Context) {
        // This is guarded only by the started flag; both callers in this object call it under the
        // monitor.
        if (!isStarted()) {
            postBreadcrumb("sdk.startup", mapOf("userId" to userId))
            // Falls back to the given context when applicationContext returns null.
            val applicationContext = context.applicationContext ?: context
            setApplicationContext(applicationContext)

            // For example, provider A at version 1.0 and provider B with no version give {"A":
            // "1.0", "B": "-"}.
            val providersInfo = AdapterRegistry.providerConfigurations
                .joinToString(", ", prefix = "{", postfix = "}",
                    transform = ProviderSummaryFormatter)
            if (GfpFlags.crashDetectorEnabled.value) {
                neloReportOptions = NeloReportOptions(
                    GfpFlags.neloTextToken.value,
                    sdkProperties.getSdkVersion(),
                    setOf("com.naver.gfpsdk.", "com.iab.omid.library.navercorp."),
                    mapOf(
                        "gfpPhase" to sdkProperties.getGfpPhase(),
                        "availableProviders" to providersInfo,
                        "autoInit" to GfpFlags.autoInit.value.toString(),
                    )
                )
            }

            // Throws IllegalStateException when publisherCd is null or blank. Because this runs
            // before started is set, startup is attempted again on the next call.
            check(!GfpFlags.publisherCd.value.isNullOrBlank()) {
                "com.naver.gfpsdk.PUBLISHER_CD metadata must have a string value."
            }

            started = true
        }
    }

    /**
     * 초기화 서버 응답 결과를 캐시 처리합니다.
     *
     * @param initResponse [InitResponse] 데이터
     */
    @JvmStatic
    internal fun cacheInitResponse(initResponse: InitResponse) {
        NasLogger.h(LOG_TAG, "Cache init response.")
        Deferrer.e { cacheInitResponseToFile(initResponse) }
    }

    /**
     * Reads the file written by cacheInitResponseToFile and parses it back with
     * InitResponse.fromJsonString.
     */
    internal fun readCachedInitResponse(): InitResponse? =
        InitResponse.fromJsonString(FileHelper.c("gfp_init_response"))

    fun getApplicationContext(): Context = applicationContext

    /**
     * 초기화 서버 응답 결과를 처리합니다.
     *
     * @param initResponse [InitResponse] 데이터
     * @param isApiResult Boolean (API result or File cache)
     * @return [InitResult]
     */
    internal fun processInitResponse(
        initResponse: InitResponse,
        isApiResult: Boolean
    ): InitResult {
        // An error response returns here, before the timestamp, the cache, the preferences or the
        // providers are touched. For example, message "X" with code 500 gives "X. [500]".
        if (initResponse.error != null) {
            return createFailureResult(
                "${initResponse.error?.message}. [${initResponse.error?.code}]"
            )
        }
        // Crash reporting counts as enabled when the response has no crash config or the config's
        // enabled value is null.
        val crashReportEnable = initResponse.crashReportConfig?.enabled ?: true

        lastTimestamp = initResponse.lastTimestamp

        // Only fresh server responses are cached, so a response that came from the file is not
        // rewritten.
        if (isApiResult) {
            cacheInitResponse(initResponse)
        }

        // Keys are provider types; if two providers share a type, the later one's config replaces
        // the earlier one in the breadcrumb.
        val properties = JSONObject().also {
            for (data in initResponse.providers) {
                it.put(data.getType(), data.config)
            }
        }

        postBreadcrumb(
            "sdk.initialize.success",
            mapOf(
                "isApiResult" to isApiResult,
                "providers" to properties,
                "crashReportEnable" to crashReportEnable,
                "lastTimestamp" to initResponse.lastTimestamp,
                "nac" to initResponse.nac
            )
        )
        initializerListener?.a(bundleOf(
            "com.naver.gfpsdk.CRASH_DETECTOR_ENABLED" to crashReportEnable
        ))
        // Once cleared, the options are not rebuilt here, because startSdk builds them only on its
        // first successful run.
        if (!crashReportEnable) {
            neloReportOptions = null
        }
        nacPreferences.edit().putString("nac", initResponse.nac).apply()
        // Disabled providers are applied before the provider data, in this order.
        AdapterRegistry.disableProviders(initResponse.disabledProviders)
        AdapterRegistry.applyProviderData(initResponse.providers)
        return InitResult(true, "GFP SDK is initialized.")
    }

    fun createFailureResult(errorMessage: String): InitResult {
        postBreadcrumb("sdk.initialize.failure", mapOf("message" to errorMessage))
        return InitResult(false, errorMessage)
    }

    /**
     * 문자열 메시지 정보를 제공하는 InitializationResult 구현 클래스
     */
    class InitResult(
        private val success: Boolean,
        private val message: String
    ) : InitializationResult {
        override fun isSuccess(): Boolean = success
        override fun getMessage(): String = message
    }

    /**
     * Used as the joinToString transform in startSdk; a missing SDK version is shown as "-".
     */
    object ProviderSummaryFormatter : (ProviderConfiguration) -> CharSequence {
        override fun invoke(providerConfiguration: ProviderConfiguration): CharSequence {
            val name = providerConfiguration.providerType.name
            val version = providerConfiguration.sdkVersion ?: "-"
            return "\"$name\": \"$version\""
        }
    }

    fun requestInitialization(appVersion: String): InitResult {
        // runCatching also catches failures of the cast and of processInitResponse, so every
        // exception becomes a failure result.
        val result = runCatching {
            val initRequest = RequestFactories.createInitRequest()
                .i()
            val initResponse = initRequest.a() as InitResponse
            // The current app version is stamped on the response so that the cached copy can pass
            // the version check in resolveInitResult.
            val requestWithProperties = initResponse.copy(appVersion = appVersion)
            processInitResponse(requestWithProperties, isApiResult = true)
        }
        result.exceptionOrNull()?.let { exception ->
            val errorMessage = if (exception is RequestException) {
                "Server returned an error. [${exception.a()}]"
            } else {
                // The elvis fallback below applies only when a non-RequestException has a null
                // message.
                exception.message
            } ?: "Failed to initialization."
            return createFailureResult(errorMessage)
        }
        // This cannot throw, because the failure case has already returned.
        return result.getOrThrow()
    }

    @JvmStatic
    fun startInitialization(
        context: Context
    ) {
        // An empty serviceCd is sent as null in the breadcrumb.
        postBreadcrumb(
            "sdk.initialize", mapOf(
                "publisherCd" to GfpFlags.publisherCd.value,
                "serviceCd" to GfpFlags.serviceCd.value.takeIf { it.isNotEmpty() }
            )
        )
        // The cache read, resolveInitResult and completeInitialization run in that order.
        // resolveInitResult checks isSuccessful itself, so a failed cache read still leads to a
        // server request.
        Deferrer.e(this::readCachedInitResponse)
            .g(::resolveInitResult)
            .k({ deferred: Deferred<*> ->
                completeInitialization(context, deferred)
            })
    }

    /**
     * A failed deferred, or a result that is not an InitResult, becomes a generic failure. The
     * callbacks run after the monitor is released, so a callback that calls initialize sees the
     * final flags. Providers are initialized after the callbacks whether initialization succeeded
     * or not.
     */
    private fun completeInitialization(context: Context, deferred: Deferred<*>) {
        val initResult = runCatching {
            @Suppress("UNCHECKED_CAST")
            deferred.result as InitResult
        }.getOrNull()

        val result = initResult ?: createFailureResult("Failed to initialization.")

        val callbacks = synchronized(this) {
            initialized = result.isSuccess()
            initializing = false
            // Taken and cleared under the monitor so each callback is called once and none queued
            // before the flags change is dropped.
            initCallbacks.toList().also { initCallbacks.clear() }
        }

        // Complete callbacks
        callbacks.forEach { callback ->
            callback.onInitializationComplete(result)
        }

        // Initialize Providers
        AdapterRegistry.initializeProviders(context)
    }

    internal fun setApplicationContext(context: Context) {
        this.applicationContext = context
    }

    internal fun setNacPreferences(nacPreferences: SharedPreferences) {
        this.nacPreferences = nacPreferences
    }

    internal fun getNacPreferences(): SharedPreferences = nacPreferences
}
