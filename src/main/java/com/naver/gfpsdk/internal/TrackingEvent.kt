/*
 * Enumerates tracking events as EventTracker.TrackerKey values, pairing each with its key string
 * and a oneTime flag. Twelve of the sixteen are one-time, and only CLICKED, START_ERROR, BOUNCE
 * and PRIV have oneTime set to false.
 */
package com.naver.gfpsdk.internal

internal enum class TrackingEvent(
    override val key: String,
    override val oneTime: Boolean
) : EventTracker.TrackerKey {
    ACK_IMPRESSION("ackImpressions", true),
    CLICKED("clicks", false),
    COMPLETED("completions", true),
    MUTED("mute", true),
    ATTACHED("attached", true),
    RENDERED_IMPRESSION("renderedImpressions", true),
    VIEWABLE_IMPRESSION("viewableImpressions", true),
    LOAD_ERROR("loadErrors", true),
    START_ERROR("startErrors", false),
    LAZY_RENDER_MEDIA_FAILED("lazyRenderMediaFailed", true),
    CLOSED("close", true),
    V_IMP_1PX("vimp1px", true),
    V_IMP_100("vimp100", true),
    V_IMP_100P("vimp100p", true),
    BOUNCE("bounce", false),
    PRIV("priv", false),
    ;
}
