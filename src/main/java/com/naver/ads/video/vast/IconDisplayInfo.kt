/*
 * Wraps a resolved icon, copies all of its icon properties, and maps the raw resource code to a
 * known static resource message. Because the class is Parcelize, only the three constructor values
 * are written to a parcel. Every other property is rebuilt from them when the object is recreated.
 */
package com.naver.ads.video.vast

import kotlinx.parcelize.Parcelize

@Parcelize
data class IconDisplayInfo(
    val resourceCode: String?,
    val resourceValue: String?,
    val resolvedIcon: ResolvedIcon,
) : ResolvedIcon {
    /**
     * Null when resourceCode is null or matches no entry.
     */
    val staticResource: IconStaticResource? = IconStaticResource.fromCode(resourceCode)

    // Values are copied from the resolved icon once, at construction time
    override val program = resolvedIcon.program

    override val width = resolvedIcon.width

    override val height = resolvedIcon.height

    override val xPosition = resolvedIcon.xPosition

    override val yPosition = resolvedIcon.yPosition

    override val duration = resolvedIcon.duration

    override val offset = resolvedIcon.offset

    override val apiFramework = resolvedIcon.apiFramework

    override val clickThroughUrlTemplate = resolvedIcon.clickThroughUrlTemplate

    override val clickTrackingUrlTemplates = resolvedIcon.clickTrackingUrlTemplates

    override val customClickUrlTemplates = resolvedIcon.customClickUrlTemplates

    override val impressionUrlTemplates = resolvedIcon.impressionUrlTemplates

    override val staticResources = resolvedIcon.staticResources

    override val iFrameResources = resolvedIcon.iFrameResources

    override val htmlResources = resolvedIcon.htmlResources

    /**
     * Known message codes that an icon's resource code may name, each paired with its exact code
     * string.
     */
    enum class IconStaticResource(val code: String) {
        NDA_PROVIDER("NDA.MESSAGE.PROVIDER_NOTICE"),
        NDA_AD_PROVIDER("NDA.MESSAGE.AD_PROVIDER_NOTICE"),
        NDA_ELECTION_AD("NDA.MESSAGE.ELECTION_AD"),
        NDA_EVENT_ALERT("NDA.MESSAGE.EVENT_ALERT"),
        NDA_KEYWORD_AD("NDA.MESSAGE.KEYWORD_AD");

        companion object {
            /**
             * Compares codes exactly and case-sensitively, and returns the first entry whose code
             * matches or null, so a null input always gives null.
             */
            fun fromCode(code: String?): IconStaticResource? {
                return values().firstOrNull {
                    it.code == code
                }
            }
        }
    }
}
