package com.naver.gfpsdk

import android.content.Context
import com.naver.gfpsdk.internal.InternalGfpSdk
import com.naver.gfpsdk.properties.SdkProperties
import com.naver.gfpsdk.properties.UserProperties

/**
 * GFP SDK Entry Point
 */
public object GfpSdk {
    /**
     * Initializes the GFP SDK.
     *
     * @param context  You can pass any context. e.g. application context
     */
    @JvmStatic
    public fun initialize(context: Context) {
        // Passing null means completion is not reported back to the caller.
        initializeWithCallback(context, null)
    }

    /**
     * Initializes the GFP SDK.
     *
     * @param context  You can pass any context. e.g. application context
     * @param callback The callback that will be called when initialization complete.
     */
    @JvmStatic
    public fun initializeWithCallback(context: Context, callback: InitializationCallback?) {
        InternalGfpSdk.initialize(context, callback)
    }

    /**
     * Returns initialization status.
     */
    @JvmStatic
    public fun isInitialized(): Boolean {
        return InternalGfpSdk.isInitialized()
    }

    /**
     * Returns the SDK-level properties.
     */
    @JvmStatic
    public fun getSdkProperties(): SdkProperties {
        // Reads InternalGfpSdk.instance directly, with no isInitialized check here.
        return InternalGfpSdk.instance.sdkProperties
    }

    /**
     * Returns user property to be set for request ad.
     */
    @JvmStatic
    public fun getUserProperties(): UserProperties {
        return InternalGfpSdk.instance.userProperties
    }

    /**
     * Sets user property that will be used to ad request.
     *
     * @see UserProperties
     */
    @JvmStatic
    public fun setUserProperties(userProperties: UserProperties) {
        // Hands the properties to InternalGfpSdk.instance for use in later ad requests.
        InternalGfpSdk.instance.setUserProperties(userProperties)
    }

    public interface InitializationCallback {
        /**
         * Called by SDK after the initialization is completed.
         *
         * @param initializationResult {@link InitializationResult}
         */
        public fun onInitializationComplete(initializationResult: InitializationResult)
    }

    /**
     * isSuccess gives the outcome, and getMessage carries the reason when it is false.
     */
    public interface InitializationResult {
        /**
         * Whether initialization succeeded.
         *
         * @return `true` if initialization succeeds; `false` if initialization fails.
         */
        public fun isSuccess(): Boolean

        /**
         * Get fail reason about why initialization fails.
         */
        public fun getMessage(): String
    }
}
