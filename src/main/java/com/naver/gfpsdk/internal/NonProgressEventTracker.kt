/*
 * Parcelable tracker URL whose MediaAsset checks report its own flags: isValid returns fired,
 * isLoaded returns oneTime, and setActive writes fired.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class NonProgressEventTracker(
    override val uri: String,
    val oneTime: Boolean,
    var fired: Boolean = false,
    var postfixPath: String = ""
) : MediaAsset(), Parcelable {

    override fun isValid(): Boolean = fired
    override fun isLoaded(): Boolean = oneTime
    override fun getMimeType(): String = postfixPath

    override fun setActive(active: Boolean) {
        fired = active
    }
}
