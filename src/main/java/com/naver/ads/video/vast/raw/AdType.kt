package com.naver.ads.video.vast.raw

/** The Enum of ad type. */
enum class AdType {

    /** Video ad type. */
    VIDEO,

    /** Audio ad type. */
    AUDIO,

    /** Hybrid ad type. */
    HYBRID;

    companion object {

        /**
         * Returns a [AdType] with the specified [value].
         *
         * @param value The name of the enum.
         * @return A [AdType] or null if no [AdType] matches.
         */
        fun findByName(value: String?): AdType? {
            // The match ignores case, so "video" and "Video" both resolve to VIDEO. A null value
            // matches nothing and yields null.
            for (v in values()) {
                if (v.name.equals(value, true)) {
                    return v
                }
            }
            return null
        }
    }
}
