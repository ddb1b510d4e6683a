package com.naver.ads.internal.webview

/**
 * Data class representing orientation properties specific to the MRAID environment.
 *
 * @property allowOrientationChange Whether the ad is allowed to change screen orientation.
 * @property forceOrientation The orientation that is explicitly requested by the ad.
 */
internal data class MraidOrientationProperties(
    val allowOrientationChange: Boolean,
    val forceOrientation: Orientation2,
) {
    /**
     * Returns the current orientation based on the [forceOrientation] property.
     */
    fun getOrientation(): Orientation2 = forceOrientation

    companion object {
        /**
         * Creates [MraidOrientationProperties] from a map of string parameters.
         *
         * @param params Map containing the orientation parameters.
         * @return A new [MraidOrientationProperties] instance.
         */
        fun fromParams(params: Map<String, String>): MraidOrientationProperties {
            // A missing allowOrientationChange defaults to true, while any value other than "true"
            // (ignoring case) gives false. A missing or unknown forceOrientation becomes NONE.
            return MraidOrientationProperties(
                allowOrientationChange = params["allowOrientationChange"]?.toBoolean() ?: true,
                forceOrientation = Orientation2.fromKey(params["forceOrientation"]),
            )
        }
    }
}
