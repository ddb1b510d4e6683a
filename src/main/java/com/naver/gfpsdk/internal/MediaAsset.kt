/*
 * Abstract base for media assets. Subclasses supply mimeType, uri, validity, load state and
 * activation; source is a settable field on the base.
 */
package com.naver.gfpsdk.internal

internal abstract class MediaAsset {

    interface TrackerKey

    abstract val mimeType: String

    abstract val uri: String

    var source: String? = null

    abstract fun isValid(): Boolean

    abstract fun isLoaded(): Boolean

    abstract fun setActive(isActive: Boolean)

    fun stop() = setActive(true)

}
