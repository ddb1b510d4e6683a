/*
 * Implements NasInitializer by handing every call to InternalGfpSdk. The user agent factory and
 * report options are read from it. create sets the shared NasLogger level before configuring the
 * SDK with the given context, user id, event hub and listener.
 */
package com.naver.gfpsdk

import android.content.Context
import com.naver.ads.NasInitializer
import com.naver.ads.NasLogger
import com.naver.ads.NeloReportOptions
import com.naver.ads.inspector.EventHub
import com.naver.ads.util.UserAgentFactory
import com.naver.gfpsdk.internal.InternalGfpSdk

class GfpInitializer : NasInitializer {

    override fun getUserAgentFactory(): UserAgentFactory {
        return InternalGfpSdk.getUserProperties2().userAgentFactory
    }

    override fun getNeloReportOptions(): NeloReportOptions? {
        return InternalGfpSdk.getNeloReportOptions()
    }

    override fun create(
        context: Context,
        userId: String,
        eventHub: EventHub,
        initializerListener: NasInitializer.InitializerListener
    ) {
        // Release builds turn logging off entirely; other builds log at DEBUG.
        NasLogger.logLevel = if (Gfp.Build.IS_RELEASE) NasLogger.LogLevel.NONE else NasLogger.LogLevel.DEBUG
        InternalGfpSdk.configure(context, userId, eventHub, initializerListener)
    }
}
