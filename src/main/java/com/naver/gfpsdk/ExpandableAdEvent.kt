package com.naver.gfpsdk

interface ExpandableAdEvent {
    val type: Type

    companion object {
        /** Creates an event of the given [type]. */
        fun create(type: Type): ExpandableAdEvent = object : ExpandableAdEvent {
            override val type: Type = type
        }
    }

    interface ExpandableAdEventListener {
        fun onExpandableAdEvent(event: ExpandableAdEvent)
    }

    /**
     * ratio is width divided by height, for example 16/9 ≈ 1.78. RATIO_UNKNOWN uses -1, which no
     * real aspect ratio can equal.
     */
    enum class Ratio(
       val ratio: Float
    ) {
       /** Expanded at 16:9 aspect ratio */
       RATIO_16_9(16F/9),

       /** Expanded at 9:16 aspect ratio */
       RATIO_9_16(9F/16),

       /** Expanded at 1:1 aspect ratio */
       RATIO_1_1(1F),

       /** Unknown aspect ratio */
       RATIO_UNKNOWN(-1F);

       companion object
    }

    enum class Type {
        EXPAND_STARTED,

        EXPAND_ENDED,

        COLLAPSE_STARTED,

        COLLAPSE_ENDED,

        SIZE_CHANGED
    }
}
