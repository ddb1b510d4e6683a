/*
 * Mutable holder of rewarded ad options and an optional click handler, with hand-written value
 * equality over both fields.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpRewardedAdOptions

internal class RewardedAdMutableParam {
    /**
     * Reading this property before it is assigned, including through equals, hashCode or toString,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var rewardedAdOptions: GfpRewardedAdOptions
    var clickHandler: ClickHandler? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardedAdMutableParam) return false

        if (rewardedAdOptions != other.rewardedAdOptions) return false
        if (clickHandler != other.clickHandler) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rewardedAdOptions.hashCode()
        // A null handler contributes 0. Both fields are var, so changing either one after the
        // object is stored in a hash-based collection changes its hash.
        result = 31 * result + (clickHandler?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RewardedAdMutableParam(rewardedAdOptions=$rewardedAdOptions, clickHandler=$clickHandler)"
    }

}
