/*
 * Carries the data for one reward callback and derives a SHA-256 hex token from the request id and
 * creation time.
 */
package com.naver.gfpsdk.internal

import java.security.MessageDigest

internal data class RewardCallbackParam(
    val requestUrl: String,
    val requestId: String,
    val adProviderName: String?,
    val adProviderPlaceId: String?,
    val campaignId: String?,
    val creativeId: String?,
    val adUnitId: String?,
    val callTimeoutMillis: Long?,
) {
    val createdAtMillis: Long = System.currentTimeMillis()
    private val sha256Digest = MessageDigest.getInstance("SHA-256")

    /**
     * createdAtMillis is not a constructor parameter. The copy therefore gets a new timestamp and
     * a different hashedToken.
     */
    fun duplicate() = copy()

    /**
     * Hashes requestId followed by the decimal millis, so "r1" and 1000 hash "r11000", giving 64
     * lowercase hex characters.
     */
    val hashedToken: String
        get() = (requestId + createdAtMillis).toByteArray().let {
            sha256Digest.digest(it)
        }.joinToString("") { "%02x".format(it) }
}
