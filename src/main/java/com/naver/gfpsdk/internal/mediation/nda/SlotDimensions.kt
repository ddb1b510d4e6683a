/*
 * Computes the content width and height of one slot view from its container's measured size, along
 * with the spacing values used around a slot. The constructor picks a height, floors it at 100,
 * and divides it by 80 to get a height ratio. Width either subtracts an image height chosen by
 * width band or, on wide containers, scales a base width of 240 and adds a gap. Margins are
 * DeviceUtils.b results for fixed values, and each getter picks the normal or resized one.
 * indexInSlots makes the first slot carry the top inset and gives the second slot its own gap.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import com.naver.ads.util.DeviceUtils
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotTemplate

/**
 * Dimension information for Slot View containers.
 *
 */
internal class SlotDimensions(
    viewGroup: ViewGroup,
    val indexInSlots: Int,
) : SlotTemplate.Dimensions {

    override val contentWidth: Float
    override val contentHeight: Float

    // 제목과의 간격
    private val titleMargin: Int

    // 제목과의 간격(리사이징시)
    private val titleMarginResized: Int

    // 아이콘과의 간격
    private val iconMargin: Int

    // 아이콘과의 간격(리사이징시)
    private val iconMarginResized: Int

    // 바디 간격
    private val bodyMargin: Int

    // 바디 간격(리사이징시)
    private val bodyMarginResized: Int

    // 버튼과의 간격
    private val buttonMargin: Int

    // 버튼과의 간격(리사이징시)
    private val buttonMarginResized: Int

    @VisibleForTesting
    val topInset: Int

    @VisibleForTesting
    val middleSpacing: Int
    @VisibleForTesting
    val bottomSpacing: Int

    /**
     * Only the slot at index 0 is offset by topInset; all other slots get 0.
     */
    val slotTopOffset: Int
        get() = if (indexInSlots == 0) topInset else 0

    /**
     * Returns buttonMargin, built from SLOT_INSET_DP (6), or from 0 when isResized is true.
     */
    fun getTopSpacing(isResized: Boolean): Int = if (isResized) buttonMarginResized else buttonMargin

    fun getItemSpacing(isResized: Boolean): Int = if (isResized) {
        bodyMarginResized
    } else {
        bodyMargin
    }

    fun getMarginStart(isResized: Boolean): Int = if (isResized) {
        iconMarginResized
    } else {
        iconMargin
    }

    fun getMarginEnd(isResized: Boolean): Int = if (isResized) {
        titleMarginResized
    } else {
        titleMargin
    }

    init {
        val context: Context = viewGroup.context
        // The height is the DeviceUtils.M result for a positive measured height; otherwise it is
        // DeviceUtils.E's value, or 80 when that value is null.
        val measuredHeightInDp: Float = if (viewGroup.measuredHeight > 0) {
            DeviceUtils.M(context, viewGroup.measuredHeight)
        } else {
            DeviceUtils.E(context)?.toFloat() ?: DEFAULT_HEIGHT_DP
        }

        // Example: a height of 60 becomes 100.
        contentHeight = measuredHeightInDp.coerceAtLeast(MIN_HEIGHT_DP)

        // Because contentHeight is at least 100, this ratio is at least 1.25, so clampRatio
        // returns 1 here and the width bands below stay at 250, 320 and 550.
        val heightRatio: Float = contentHeight / DEFAULT_HEIGHT_DP
        // Without a positive measured width, DeviceUtils.G is used, or 0 when it is null.
        val measuredWidthInDp: Float = if (viewGroup.measuredWidth > 0) {
            DeviceUtils.M(context, viewGroup.measuredWidth)
        } else {
            DeviceUtils.G(context)?.toFloat() ?: 0f
        }

        val heightForScale = getPreferredImageHeight(
            measuredWidthInDp = measuredWidthInDp,
            heightRatio = heightRatio
        )

        // Example: a width of 300 falls in the 320 band, giving 100, so contentWidth is 200.
        contentWidth = if (heightForScale > 0f) {
            measuredWidthInDp - heightForScale
        } else {
            // Example: height 120 and width 600 give a ratio of 1.5 and an image height of 0, so
            // the width is 240 × 1.5 + 24 = 384, or + 0 for the slot at index 1.
            val baseWidth: Float = DEFAULT_WIDTH_DP * heightRatio
            baseWidth + getGapForWidth(
                measuredWidthInDp = measuredWidthInDp,
                heightRatio = heightRatio,
            )
        }

        titleMargin = DeviceUtils.b(context, 21f)
        titleMarginResized = DeviceUtils.b(context, 9f)

        iconMargin = DeviceUtils.b(context, 7f)
        iconMarginResized = DeviceUtils.b(context, 5f)

        bodyMargin = DeviceUtils.b(context, 7f)
        // The resized body margin is built from SLOT_RATIO_DP (3).
        bodyMarginResized = DeviceUtils.b(context, SLOT_RATIO_DP)

        buttonMargin = DeviceUtils.b(context, SLOT_INSET_DP)
        buttonMarginResized = DeviceUtils.b(context, 0f)

        // The top inset uses the container padding of 20; the middle and bottom spacings use 16
        // and 24.
        topInset = DeviceUtils.b(context, SLOT_PADDING_DP_LARGE)
        middleSpacing = DeviceUtils.b(context, 16f)
        bottomSpacing = DeviceUtils.b(context, 24f)
    }

    internal companion object {
        /**
         * 카드 간 여백(dp)
         */
        internal const val SLOT_MARGIN_DP_LARGE = 19F

        /**
         * 컨테이너 내부 패딩(dp)
         */
        internal const val SLOT_PADDING_DP_LARGE = 20F

        internal const val SLOT_GAP_DP_SMALL = 6F
        internal const val SLOT_GAP_DP = 12f

        /**
         * 전체 스케일 기준(dp)
         */
        internal const val SLOT_INSET_DP = 6f

        /**
         * 리사이즈 비율 기준
         */
        internal const val SLOT_RATIO_DP = 3f

        /**
         * 기본 너비(dp)
         */
        private const val DEFAULT_WIDTH_DP = 240F

        /**
         * 기본 높이(dp)
         */
        private const val DEFAULT_HEIGHT_DP = 80F

        /**
         * 최소 높이(dp) - SlotContainer 세로 영역(기본값, 중간 스케일, 100%)
         */
        private const val MIN_HEIGHT_DP = 100F

        /**
         * NDA 제목(dp)
         */
        private const val TITLE_SIZE_DP = 11F

        /**
         * NDA 바디/타이틀(dp)
         */
        private const val BODY_SIZE_DP = 20F

        /**
         * NDA 아이콘(dp)
         */
        private const val ICON_SIZE_DP = 16F

        /**
         * NDA 이미지(dp)
         */
        private const val IMAGE_SIZE_DP = 24F

        private const val WIDE_WIDTH_DP = 550F

        /**
         * NDA 버튼(dp)
         */
        private const val BUTTON_SIZE_DP = 16F

        /**
         * NDA 캡션(dp)
         */
        private const val CAPTION_SIZE_DP = 14F

        /**
         * NDA 라벨(dp)
         */
        private const val LABEL_SIZE_DP = 16F

        /**
         * NDA 작은 텍스트(dp)
         */
        private const val SMALL_TEXT_SIZE_DP = 11.5F
    }

    /**
     * The slot at index 1 always gets topInset. Otherwise a width below 550 ×
     * clampRatio(heightRatio) gets middleSpacing, and any other width gets bottomSpacing.
     */
    fun getSpacingForWidth(
        measuredWidthInDp: Float,
        heightRatio: Float,
    ): Int = when {
        indexInSlots == 1 -> {
            topInset
        }

        measuredWidthInDp < (WIDE_WIDTH_DP * clampRatio(heightRatio)) -> {
            middleSpacing
        }

        else -> {
            bottomSpacing
        }
    }

    /**
     * Keeps ratios in (0, 1]; zero, negative, NaN or values above 1 become 1. Example: 0.5 stays
     * 0.5, while 1.25 becomes 1.
     */
    fun clampRatio(ratio: Float): Float = if (ratio > 0f && ratio <= 1f && !ratio.isNaN()) {
        ratio
    } else {
        1f
    }

    /**
     * Bands are tested in order with upper limits scaled by the clamped ratio: up to 250 gives 50,
     * up to 320 gives 100, below 550 gives 126, and anything wider gives 0, which sends the
     * constructor to the base-width path.
     */
    @VisibleForTesting
    internal fun getPreferredImageHeight(
        measuredWidthInDp: Float,
        heightRatio: Float,
    ): Float {
        val clampedRatio = clampRatio(heightRatio)
        return when {
            measuredWidthInDp <= (250 * clampedRatio) -> {
                50F
            }

            measuredWidthInDp <= (320 * clampedRatio) -> {
                100F
            }

            measuredWidthInDp < (WIDE_WIDTH_DP * clampedRatio) -> {
                126F
            }

            else -> 0F
        }
    }

    /**
     * Mirrors getSpacingForWidth but returns raw values (0 for index 1, else 16 or 24) that the
     * constructor adds straight to the scaled base width.
     */
    @VisibleForTesting
    internal fun getGapForWidth(
        measuredWidthInDp: Float,
        heightRatio: Float,
    ): Float = when {
        indexInSlots == 1 -> {
            0f
        }

        measuredWidthInDp < (WIDE_WIDTH_DP * clampRatio(heightRatio)) -> {
            16f
        }

        else -> {
            24f
        }
    }

}
