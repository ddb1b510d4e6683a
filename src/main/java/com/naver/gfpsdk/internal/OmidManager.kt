/*
 * Loads the bundled OMID script, activates the OMID library, and then injects that script into ad
 * markup. activate must succeed before injectOmidScript changes anything; until then, markup
 * passes through unchanged. Activation state is a flag taken from Omid.isActive(), guarded by a
 * synchronized method and an in-progress AtomicBoolean. Any failure leaves the flag false, so a
 * later call can retry.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import com.iab.omid.library.navercorp.Omid
import com.iab.omid.library.navercorp.ScriptInjector
import com.iab.omid.library.navercorp.adsession.Partner
import com.naver.ads.NasLogger
import com.naver.gfpsdk.R
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicBoolean

internal object OmidManager {
    private const val LOG_TAG = "OmidManager"

    /**
     * Built on first access to this object from the SDK properties' partner name and SDK version.
     */
    internal val partner = Partner.createPartner(
        InternalGfpSdk.sdkProperties.omidPartnerName,
        InternalGfpSdk.sdkProperties.sdkVersion
    )

    /**
     * True only while activate runs; a call that sees it set returns at once.
     */
    private val activating = AtomicBoolean(false)

    private var activated: Boolean = false

    /**
     * Empty until activate reads the raw resource, and still empty if that read fails.
     */
    var omidScript: String = ""
        private set

    @JvmStatic
    val isActivated: Boolean
        get() = activated

    @JvmStatic
    fun injectOmidScript(adm: String): String {
        // Without activation the markup is returned as is instead of failing.
        if (!isActivated) {
            NasLogger.i(LOG_TAG, "[OMID] Not Enabled but calling injectOmidScriptToAdm")
            return adm
        }
        // Any exception from injection falls back to the unmodified markup.
        return runCatching {
            ScriptInjector.injectScriptContentIntoHtml(omidScript, adm)
        }.getOrElse { error ->
            NasLogger.i(LOG_TAG, "[OMID] Failed to inject script to ADM. ", error)
            adm
        }
    }

    @JvmStatic
    @Synchronized
    fun activate(applicationContext: Context) {
        if (activating.get()) {
            NasLogger.d(LOG_TAG, "[OMID] Activating process is ongoing")
            return
        }

        // Skips repeat work after success; a failed activation leaves this false, so the next call
        // tries again.
        if (isActivated) {
            NasLogger.i(LOG_TAG, "[OMID] Already activated")
            return
        }

        // The script is read before Omid.activate runs, and activated mirrors Omid.isActive()
        // instead of assuming success.
        runCatching {
            activating.set(true)
            omidScript = getOmidJsService(applicationContext)
            Omid.activate(applicationContext)
            activated = Omid.isActive()
            NasLogger.d(LOG_TAG, "[OMID] Activated($activated)")
        }.onFailure { error ->
            activated = false
            NasLogger.i(LOG_TAG, "[OMID] Failed to activate. ", error)
        }
        // Cleared after both success and failure, because runCatching has already caught any
        // exception.
        activating.set(false)
    }

    /** Reads the bundled OMID base script from raw resources, or returns an empty string on failure. */
    @JvmStatic
    fun getOmidJsService(context: Context): String {
        return try {
            context.resources.openRawResource(R.raw.omid_js).use {
                // Sizes the buffer from available(), reads it in one call and decodes only the
                // bytes read, using the platform default charset.
                val buffer = ByteArray(it.available())
                val readBytes = it.read(buffer)
                String(buffer, 0, readBytes, Charset.defaultCharset())
            }
        } catch (e: IOException) {
            NasLogger.b("OmidJsLoader", "[OMID] Fail to load the base javascript", e)
            ""
        }
    }
}
