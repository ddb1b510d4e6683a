package com.naver.ads.video.vast.raw

/** The Enum of VAST event. */
enum class VastEvent(val key: String, val oneTime: Boolean) {

    /** Represents an event which "mute" button is clicked. */
    MUTE("mute", false),

    /** Represents an event which "unmute" button is shown. */
    UNMUTE("unmute", false),

    /** Represents an event which "pause" button is clicked. */
    PAUSE("pause", false),

    /** Represents an event which "resume" button is clicked. */
    RESUME("resume", false),

    /** Represents an event which "rewind" button is clicked. */
    REWIND("rewind", false),

    /**
     * Represents an event which "skip" button clicked or skip button clicked(by automatically or manually after the "skippable due" time).
     */
    SKIP("skip", true),

    /** Represents an event when a player is expanded(to fullscreen). */
    PLAYER_EXPAND("playerExpand", false),

    /** Represents an event which "expanded" button clicked. */
    EXPAND("expand", false),

    /** Represents an event when a player is collapsed(from fullscreen). */
    PLAYER_COLLAPSE("playerCollapse", false),

    /** Represents an event which "collapse" button clicked. */
    COLLAPSE("collapse", false),

    /** Represents an event which "fullscreen" button clicked. */
    FULLSCREEN("fullscreen", false),

    /** Represents an event which "exit fullscreen" button clicked. */
    EXIT_FULLSCREEN("exitFullscreen", false),

    /** Represents an event which is not supported in this version. */
    NOT_USED("notUsed", false),

    /** Represents an event which is fired right after buffering. */
    LOADED("loaded", true),

    /** Represents an event which is fired right after the video starts. */
    START("start", true),

    /** Represents an event which is fired when the video is watched over 25%. */
    FIRST_QUARTILE("firstQuartile", true),

    /** Represents an event which is fired when the video is watched over 50%. */
    MID_POINT("midpoint", true),

    /** Represents an event which is fired when the video is watched over 75%. */
    THIRD_QUARTILE("thirdQuartile", true),

    /** Represents an event which is fired when the video playing complete. */
    COMPLETE("complete", true),

    /** Represents an event which is fired when the video is played with event interval. */
    PROGRESS("progress", true),

    /** Represents an event which is fired when the user closes a linear creative. */
    CLOSE_LINEAR("closeLinear", true),

    /** Represents an event which is fired when the video begins. */
    CREATIVE_VIEW("creativeView", true),

    /** Represents an event which is fired when the user clicks on the accept button. */
    ACCEPT_INVITATION("acceptInvitation", false),

    /** Represents an event which is fired when the ad is expanded. */
    AD_EXPAND("adExpand", false),

    /** Represents an event which is fired when the ad is collapsed. */
    AD_COLLAPSE("adCollapse", false),

    /**  Represents an event which is fired when the ad is minimized. */
    MINIMIZE("minimize", false),

    /**
     * Represents an event which is fired when the user clicks a button to close
     * a non-linear creative. Additionally, it can also be fired when the user
     * selects the creative.
     */
    CLOSE("close", true),

    /** Represents an event which is fired when a user is able to view an initial *AdExperience* for a desired duration. */
    OVERLAY_VIEW_DURATION("overlayViewDuration", true),

    /** Represents an event which is fired when the user interacts with an ad in unspecified ways. */
    OTHER_AD_INTERACTION("otherAdInteraction", false),

    /** Represents an event which is not supported event. */
    NOT_SUPPORTED("notSupported", false);

    /**
     * Lookup uses the key string, not the enum name. "midpoint" resolves to MID_POINT, but
     * "MID_POINT" and "mid_point" resolve to NOT_SUPPORTED. The oneTime flag is stored on each
     * event and is never read by this lookup.
     */
    companion object {

        /**
         * Returns a [VastEvent] with the specified [key].
         *
         * @param key The name of a event key.
         *
         * @return A [VastEvent] or [VastEvent.NOT_SUPPORTED] event.
         * If it has no [VastEvent] matches.
         */
        fun fromKey(key: String?): VastEvent {
            // This is a case-insensitive scan in declaration order that stops at the first match.
            // Unlike the other lookups in this package, an unknown or null key falls back to
            // NOT_SUPPORTED instead of null, so callers always get a value. An unrecognised key is
            // then indistinguishable from the literal "notSupported" key. Each call builds a fresh
            // values() array, which is cheap for this small fixed set.
            return VastEvent.values()
                .firstOrNull { it.key.equals(key, true) }
                ?: VastEvent.NOT_SUPPORTED
        }
    }
}
