package com.naver.gfpsdk

import com.naver.ads.util.ClickHandler
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

public class GfpRewardedAdOptions internal constructor() {
    /**
     * A ClickHandler for handling clicking on ad.
     */
    public var clickHandler: ClickHandler? = null

    /**
     * Builder for [GfpRewardedAdOptions].
     */
    public class Builder

    public companion object

    /**
     * SOURCE retention drops this annotation at compile time, so it is not visible at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    public annotation class ExperienceType
}
