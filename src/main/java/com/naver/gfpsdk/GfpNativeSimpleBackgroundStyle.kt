package com.naver.gfpsdk

import androidx.annotation.ColorInt
import com.naver.gfpsdk.internal.BackgroundStyleOptions

/**
 * A class that manages the background styling options for a simple native ad template.
 *
 * **Configuration**:
 * - Properties are configured using property setters:
 *   ```kotlin
 *   style.apply {
 *       color = Color.WHITE
 *       alpha = 0.8f
 *       cornerRadius = 10
 *   }
 *   ```
 *
 * **Size settings**:
 * - All size-related properties (incl. margins, positions) are expressed in dp units
 *
 * **Color settings**:
 * - All color properties (incl. color, shadowColor) are expressed using Color integers
 * - Different colors can be applied to main background and shadow
 *
 * **Shadow settings**:
 * - Configurable properties: alpha, color, offset (X/Y), blur radius
 *
 * @see GfpNativeSimpleAdOptions
 */
class GfpNativeSimpleBackgroundStyle {
    /** Default background color. */
    @ColorInt var color: Int = 0

    /** Background transparency level (0.0f - transparent, 1.0f - opaque). */
    var alpha: Float = 0f

    /** Corner radius in dp. */
    var cornerRadius: Int = 0

    /** Left margin in dp. */
    var leftMargin: Int = 0

    /** Top margin in dp. */
    var topMargin: Int = 0

    /** Right margin in dp. */
    var rightMargin: Int = 0

    /** Bottom margin in dp. */
    var bottomMargin: Int = 0

    /** Maximum width constraint in dp. */
    var maxWidth: Int = 0

    /** Shadow color. */
    @ColorInt var shadowColor: Int? = null

    /** Shadow transparency level (0.0f - transparent, 1.0f - opaque). */
    var shadowAlpha: Float = 0f

    /** Shadow X-axis offset in dp. */
    var shadowX: Int = 0

    /** Shadow Y-axis offset in dp. */
    var shadowY: Int = 0

    /** Shadow blur radius in dp. */
    var shadowBlur: Int = 0

    /** Extended bottom background height in dp. */
    var extendedBottomBackgroundHeight: Float = 0f

    /**
     * Builds the internal options from these properties. Sizes pass through as dp integers. The
     * arguments given as null or 0 here can't be set through this class.
     */
    fun toBackgroundStyleOptions() =
        BackgroundStyleOptions(
            null,
            null,
            alpha,
            cornerRadius,
            leftMargin,
            topMargin,
            rightMargin,
            bottomMargin,
            null,
            shadowAlpha,
            shadowX,
            shadowY,
            shadowBlur,
            0,
            maxWidth,
            0,
            color,
            shadowColor,
        )

    /**
     * Floats are compared with compareTo so that NaN equals NaN and 0.0f differs from -0.0f. This
     * matches Float.hashCode and keeps equals consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GfpNativeSimpleBackgroundStyle) return false

        return color == other.color &&
            alpha.compareTo(other.alpha) == 0 &&
            cornerRadius == other.cornerRadius &&
            leftMargin == other.leftMargin &&
            topMargin == other.topMargin &&
            rightMargin == other.rightMargin &&
            bottomMargin == other.bottomMargin &&
            maxWidth == other.maxWidth &&
            shadowColor == other.shadowColor &&
            shadowAlpha.compareTo(other.shadowAlpha) == 0 &&
            shadowX == other.shadowX &&
            shadowY == other.shadowY &&
            shadowBlur == other.shadowBlur &&
            extendedBottomBackgroundHeight.compareTo(other.extendedBottomBackgroundHeight) == 0
    }

    /**
     * This hashes exactly the fields compared in equals. A property added to the class must go
     * into equals, hashCode and toString together, or equal styles could hash differently. A null
     * shadowColor contributes 0.
     */
    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + cornerRadius.hashCode()
        result = 31 * result + leftMargin.hashCode()
        result = 31 * result + topMargin.hashCode()
        result = 31 * result + rightMargin.hashCode()
        result = 31 * result + bottomMargin.hashCode()
        result = 31 * result + maxWidth.hashCode()
        result = 31 * result + (shadowColor?.hashCode() ?: 0)
        result = 31 * result + shadowAlpha.hashCode()
        result = 31 * result + shadowX.hashCode()
        result = 31 * result + shadowY.hashCode()
        result = 31 * result + shadowBlur.hashCode()
        result = 31 * result + extendedBottomBackgroundHeight.hashCode()
        return result
    }

    /**
     * Lists every property so that two styles which differ in any field print differently.
     */
    override fun toString() =
        "GfpNativeSimpleBackgroundStyle(" +
            "color=$color, " +
            "alpha=$alpha, " +
            "cornerRadius=$cornerRadius, " +
            "leftMargin=$leftMargin, " +
            "topMargin=$topMargin, " +
            "rightMargin=$rightMargin, " +
            "bottomMargin=$bottomMargin, " +
            "maxWidth=$maxWidth, " +
            "shadowColor=$shadowColor, " +
            "shadowAlpha=$shadowAlpha, " +
            "shadowX=$shadowX, " +
            "shadowY=$shadowY, " +
            "shadowBlur=$shadowBlur, " +
            "extendedBottomBackgroundHeight=$extendedBottomBackgroundHeight" +
            ")"
}
