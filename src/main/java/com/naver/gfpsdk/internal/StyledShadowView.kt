/*
 * Draws a rounded background fill, an optional blurred shadow behind it and an optional themed
 * overlay along its bottom edge. applyStyle loads colors, offsets, radius and alpha from a style
 * record. applyExtendedBottom picks the overlay drawable per theme, and setAlpha, setGradientAlpha
 * and setShadowBasis adjust values afterwards. Each draw pass reads all of this state and paints
 * the shadow, then the background, then the bottom overlay, using one shared Paint. A later
 * applyStyle call overwrites any backgroundAlpha set by setAlpha.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.naver.ads.util.ColorUtils
import com.naver.gfpsdk.R
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.needsBottomBackground

import kotlin.math.roundToInt

/**
 * 스타일 레코드에 따라 배경색과 그림자를 그리는 뷰.
 */
internal class StyledShadowView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewCompatExtensions {

    private var backgroundColor: Int? = null
    private var shadowColor: Int? = null
    private var shadowOffsetX = 0f
    private var shadowOffsetY = 0f
    private var baseMargin = 0f
    private var shadowRadius = 0f
    /**
     * Style alpha scaled to 0..255 as a float, kept apart from backgroundAlpha so draw can fade
     * the shadow by the ratio between them.
     */
    private var maxAlpha = 0f
    private var shadowAlpha = 0
    private var backgroundAlpha = 0
    /**
     * Bit mask choosing which layout margins may widen the shadow blur; see getShadowMargin.
     */
    private var shadowBasis = 0
    private var extendedBottomBackgroundHeight = 0
    private var bottomBackground: Drawable? = null
    /**
     * Scales the bottom overlay's opacity and is held in 0..1 by setGradientAlpha.
     */
    private var gradientAlpha = 1.0f

    /**
     * Shared by the shadow and background passes, so each pass sets color, mask filter, alpha and
     * style anew.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clipPath = Path()
    private val clipRect = RectF()
    /**
     * Last theme applied, used to skip reloading the overlay drawable when the same theme comes
     * again.
     */
    private var resolvedTheme: ResolvedTheme? = null

    fun resolveValue(
        inputValue: Number?,
        defValue: Float = 0f
    ): Float {
        // Null input falls back to defValue, so missing style fields read as 0.
        return inputValue?.toFloat() ?: defValue
    }

    internal fun setShadowRadius(shadowRadius: Float) {
        this.shadowRadius = shadowRadius
    }

    internal fun applyExtendedBottom(
        extendedBottomBackgroundHeight: Int,
        theme: ResolvedTheme? = null,
    ) {
        this.extendedBottomBackgroundHeight = extendedBottomBackgroundHeight
        // A null theme or a repeated theme keeps the current drawable, and only the height is
        // updated.
        if (theme != null && resolvedTheme != theme) {
            resolvedTheme = theme
            bottomBackground = if (needsBottomBackground(theme, context)) {
                ContextCompat.getDrawable(context, R.drawable.extended_bottom_background)
            } else {
                null
            }
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The shadow is painted first so the background covers its inner part, and it is skipped
        // entirely when no shadow color is set.
        shadowColor?.also { shadowColor ->
            val mixedColorBaseAlpha = ((backgroundAlpha / maxAlpha).coerceAtMost(1f) * shadowAlpha)
                .takeUnless { it.isNaN() }

            // Shadow opacity follows the background's current fade. With style alpha 0.8 (maxAlpha
            // 204) faded to backgroundAlpha 102 and shadowAlpha 153, the result is 0.5 × 153 =
            // 76.5, rounded to 77. When both alphas are 0 the ratio is NaN, so the view's own
            // alpha times shadowAlpha is used instead.
            val shadowPaintAlpha = mixedColorBaseAlpha?.roundToInt()
                ?: (alpha * shadowAlpha).roundToInt()

            // Offsets move only the left and top edges, so a positive offset shrinks the shape
            // rather than shifting it; offsetX 4 spans 4..width.
            val rect = RectF(
                shadowOffsetX,
                shadowOffsetY,
                width.toFloat(),
                height.toFloat()
            )
            paint.apply {
                this.color = shadowColor
                // BlurMaskFilter rejects a non-positive radius, hence the 0.01 floor; OUTER blur
                // paints only outside the shape.
                this.maskFilter = BlurMaskFilter(getShadowMargin().coerceAtLeast(0.01f), BlurMaskFilter.Blur.OUTER)
                this.alpha = shadowPaintAlpha
                this.style = Paint.Style.FILL
            }
            canvas.drawRoundRect(rect, shadowRadius, shadowRadius, paint)
        }

        backgroundColor?.also { backgroundColor ->
            val rect = RectF(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
            )
            paint.apply {
                this.color = backgroundColor
                // Clears the blur that the shadow pass left on the shared paint.
                this.maskFilter = null
                this.alpha = backgroundAlpha
                this.style = Paint.Style.FILL
            }
            canvas.drawRoundRect(rect, shadowRadius, shadowRadius, paint)
        }

        // The overlay is drawn last, on top of the background.
        drawExtendedBottom(canvas)
    }

    private fun drawExtendedBottom(canvas: Canvas) {
        if (extendedBottomBackgroundHeight <= 0 || height <= 0) return
        // Skipped when the corners would meet, as with height 40 and radius 20, which is a pill
        // shape.
        if (height / 2f <= shadowRadius) return
        val drawable = bottomBackground ?: return
        // The top is clamped to 0, so an overlay taller than the view (50 over height 30) just
        // fills the whole view.
        drawable.setBounds(
            0,
            (height - extendedBottomBackgroundHeight).coerceAtLeast(0),
            width,
            height
        )
        // A gradientAlpha of 0.5 gives 127.5, which rounds to 128.
        drawable.alpha = (255 * gradientAlpha).roundToInt().coerceAtMost(255)
        if (shadowRadius > 0f) {
            val saved = canvas.save()
            try {
                clipPath.reset()
                clipRect.set(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
                // The radius is capped at half the canvas width and half its height, the largest
                // corner a rectangle can take.
                val r = shadowRadius.coerceAtMost(canvas.width / 2f).coerceAtMost(canvas.height / 2f)
                clipPath.addRoundRect(clipRect, r, r, Path.Direction.CW)
                canvas.clipPath(clipPath)
                drawable.draw(canvas)
            } finally {
                // Restoring in finally keeps the clip from leaking into later drawing even if the
                // drawable throws.
                canvas.restoreToCount(saved)
            }
        } else {
            drawable.draw(canvas)
        }
    }

    internal fun applyStyle(styleRecord: BackgroundStyleOptions?) {
        // Colors are cleared first, so a parse failure inside runCatching leaves them null and
        // draw skips that layer. A failing background string also skips the shadow assignment,
        // since both share one block.
        backgroundColor = null
        shadowColor = null

        runCatching {
            // A non-blank color string takes precedence over the numeric color.
            backgroundColor = styleRecord
                ?.backgroundColorString
                ?.takeIf { it.isNotBlank() }?.let { ColorUtils.a(it) }
                ?: styleRecord?.backgroundColor

            shadowColor = styleRecord
                ?.shadowColorString
                ?.takeIf { it.isNotBlank() }?.let { ColorUtils.a(it) }
                ?: styleRecord?.shadowColor
        }

        shadowOffsetX = resolveValue(styleRecord?.shadowOffsetX).dpToPxFloor()
        shadowOffsetY = resolveValue(styleRecord?.shadowOffsetY).dpToPxFloor()
        baseMargin = resolveValue(styleRecord?.shadowMargin).dpToPxFloor()
        shadowRadius = resolveValue(styleRecord?.shadowRadius).dpToPxFloor()
        // maxAlpha and backgroundAlpha start equal. setAlpha later changes only backgroundAlpha,
        // which creates the ratio used in draw.
        maxAlpha = resolveValue(styleRecord?.backgroundAlpha) * 255f
        backgroundAlpha = (resolveValue(styleRecord?.backgroundAlpha) * 255f).roundToInt()
        shadowAlpha = (resolveValue(styleRecord?.shadowAlpha) * 255f).roundToInt()
    }

    fun setGradientAlpha(gradientAlpha: Float) {
        this.gradientAlpha = gradientAlpha.coerceIn(0f, 1f)
    }

    fun setShadowBasis(shadowBasis: Int) {
        this.shadowBasis = shadowBasis
    }

    // shadowBasis 비트: 1 = left, 2 = right, 4 = top, 8 = bottom
    fun getShadowMargin(): Float {
        // Returns the largest of baseMargin and each selected layout margin. For example, basis 5
        // (top and left) with baseMargin 8, topMargin 12 and leftMargin 3 gives 12. Without
        // MarginLayoutParams, each selected side adds 0.
        val marginList = mutableListOf<Float>(baseMargin)

        if ((shadowBasis and 4) == 4) {
            marginList.add((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin?.toFloat() ?: 0f)
        }

        if ((shadowBasis and 8) == 8) {
            marginList.add((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin?.toFloat() ?: 0f)
        }

        if ((shadowBasis and 1) == 1) {
            marginList.add((layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin?.toFloat() ?: 0f)
        }

        if ((shadowBasis and 2) == 2) {
            marginList.add((layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin?.toFloat() ?: 0f)
        }

        return marginList.maxOrNull() ?: baseMargin
    }

    override fun setAlpha(alpha: Float) {
        // Does not call super, so the view's own alpha stays unchanged; only the background fades,
        // and through the ratio in draw, the shadow fades with it.
        backgroundAlpha = (alpha * 255f).roundToInt()
    }

    companion object
}
