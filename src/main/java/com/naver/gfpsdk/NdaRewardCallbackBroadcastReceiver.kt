/*
 * Filters broadcasts by an extra key and dispatches them by action: a matching intent with the
 * retry or cancel action reaches the listener, and any other action is logged as a warning.
 */
package com.naver.gfpsdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.naver.ads.NasLogger

/**
 * Receives NDA reward callback broadcasts whose key matches [expectedKey]
 * and forwards retry and cancel actions to [listener].
 */
public class NdaRewardCallbackBroadcastReceiver public constructor() : BroadcastReceiver() {
    /**
     * Must be assigned before a matching retry or cancel broadcast arrives, since it is lateinit.
     */
    public lateinit var listener: NdaRewardCallbackListener
    public var expectedKey: String? = null

    public fun isKeyMatching(intent: Intent): Boolean {
        val key = intent.getStringExtra(NDA_REWARD_CALLBACK_KEY)
        // When expectedKey and the extra are both null they compare equal, so an intent without
        // the key matches a receiver left at its default.
        return expectedKey == key
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && isKeyMatching(intent)) {
            when (intent.action) {
                NDA_REWARD_CALLBACK_RETRY -> listener.onRetry()
                NDA_REWARD_CALLBACK_CANCEL -> listener.onCancel()
                else -> NasLogger.w(TAG, "No target action - ${intent.action}")
            }
        }
    }

    public companion object {
        private const val TAG: String = "NdaRewardCallbackBroadcastReceiver"

        public const val NDA_REWARD_CALLBACK_RETRY: String = "com.naver.gfpsdk.nda.reward.callback.retry"
        public const val NDA_REWARD_CALLBACK_CANCEL: String = "com.naver.gfpsdk.nda.reward.callback.cancel"
        public const val NDA_REWARD_CALLBACK_KEY: String = "NDA_REWARD_CALLBACK_KEY"
    }
}
