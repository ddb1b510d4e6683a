/*
 * Relays full-screen ad broadcasts to a FullScreenAdListener. A receiver registered with
 * intentFilter gets five actions. onReceive drops any intent whose ad key extra differs from
 * receiveChannelId, then maps each action to one listener callback, unpacking a Configuration for
 * config changes.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger

/**
 * The BroadcastReceiver to handle events from a full-screen ad
 */
internal class FullScreenBroadcastReceiver(
    private val adListener: FullScreenAdListener,
    private val receiveChannelId: String = "",
) : BroadcastReceiver() {

    companion object {
        private const val TAG = "FullScreenBroadcastReceiver"
        /**
         * Senders put the channel id under EXTRA_AD_KEY and, for config changes, the new
         * Configuration under EXTRA_NEW_CONFIG.
         */
        const val EXTRA_AD_KEY = "GFP_FULL_SCREEN_AD_KEY"
        const val EXTRA_NEW_CONFIG = "gfp_new_config"
    }

    /**
     * Each action here has a branch in onReceive; an action added without a branch only reaches
     * the logging else case.
     */
    var intentFilter: IntentFilter = IntentFilter().apply {
        addAction("com.naver.gfpsdk.nda.fullscreen.ready_to_show")
        addAction("com.naver.gfpsdk.nda.fullscreen.config_change")
        addAction("com.naver.gfpsdk.nda.fullscreen.shown")
        addAction("com.naver.gfpsdk.nda.fullscreen.hidden")
        addAction("com.naver.gfpsdk.nda.fullscreen.destroy")
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && matchesAdKey(intent)) {

            when (intent.action) {
                "com.naver.gfpsdk.nda.fullscreen.ready_to_show" -> adListener.onAdReadyToStart()
                "com.naver.gfpsdk.nda.fullscreen.shown" -> adListener.onAdShown()
                "com.naver.gfpsdk.nda.fullscreen.hidden" -> adListener.onAdHidden()
                "com.naver.gfpsdk.nda.fullscreen.destroy" -> adListener.onAdDestroyed()
                "com.naver.gfpsdk.nda.fullscreen.config_change" -> {
                    // Android 13 and above use the typed getter, while older versions read an
                    // untyped Parcelable and cast it. A missing or non-Configuration extra
                    // therefore gives null, which is passed on to the listener.
                    val newConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(EXTRA_NEW_CONFIG, Configuration::class.java)
                    } else {
                        intent.getParcelableExtra<Parcelable>(EXTRA_NEW_CONFIG) as? Configuration
                    }
                    adListener.onConfigurationChanged(newConfig)
                }
                else -> NasLogger.log(TAG, "No target action - ${intent.action}")
            }
        }
    }

    /**
     * Because == is used, a missing extra (null) never matches the non-null channel id.
     */
    @VisibleForTesting
    internal fun matchesAdKey(intent: Intent): Boolean {
        // Only broadcasts carrying this receiver's channel id as ad key are handled
        return receiveChannelId == intent.getStringExtra(EXTRA_AD_KEY)
    }
}
