/*
 * Holds a tracking URI with one-time, offset and fired flags as a parcelable MediaAsset. The asset
 * query methods map straight onto these stored fields.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ProgressEventTracker(
    private val uri: String,
    private val oneTime: Boolean,
    private val offset: Long,
    private var fired: Boolean,
    private var postfixPath: String,
) : MediaAsset(), Parcelable {
    override fun isValid(): Boolean {
        return fired
    }

    override fun isLoaded(): Boolean {
        return oneTime
    }

    override fun getMimeType(): String {
        return postfixPath
    }

    override fun getUri(): String {
        return uri
    }

    /**
     * This is the only place fired changes, and isValid reports the new value back.
     */
    override fun setActive(fired: Boolean) {
        this.fired = fired
    }
}
