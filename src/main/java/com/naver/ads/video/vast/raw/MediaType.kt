package com.naver.ads.video.vast.raw

/** The Enum of media type. */
enum class MediaType(val code: String) {

    /** 2D media type. */
    MEDIA_TYPE_2D("2d"),

    /** 3D media type. */
    MEDIA_TYPE_3D("3d"),

    /** 360 media type. */
    MEDIA_TYPE_360("360"),

    /** Other media type. */
    MEDIA_TYPE_ETC("etc");

    companion object {

        /**
         * Returns a [MediaType] with the specified [code].
         *
         * @param code The media type code.
         * @return Return a [MediaType] or null if no [MediaType] matches.
         */
        fun findByCode(code: String?): MediaType? {
            for (mediaType in values()) {
                // This matches the short code, not the enum name, and ignores case. So "3D" gives
                // MEDIA_TYPE_3D, while "MEDIA_TYPE_3D" gives null.
                if (mediaType.code.equals(code, true)) {
                    return mediaType
                }
            }
            return null
        }
    }
}
