package com.naver.ads.video.vast.raw

/** The Enum of delivery. */
enum class Delivery {

    /** Progressive delivery method. */
    PROGRESSIVE,

    /** Streaming delivery method. */
    STREAMING;

    companion object {

        /**
         * Returns a [Delivery] with the specified [value].
         *
         * @param value The name of the enum.
         * @return A [Delivery] or null if no [Delivery] matches.
         */
        fun findByName(value: String?): Delivery? {
            for (v in values()) {
                // Case is ignored, so "progressive" resolves to PROGRESSIVE. A null or unknown
                // value falls through to the null return below.
                if (v.name.equals(value, ignoreCase = true)) {
                    return v
                }
            }
            return null
        }
    }
}
