package com.naver.gfpsdk.internal.mediation.nda

/**
 * Simple native grid>
 * | default width | offset | default width |
 *                     space
 * | default width | offset | default width |
 */
internal interface GridSpanMetrics {
    val defaultWidth: Float
    val defaultHeight: Float

    /**
     * Heights and vertical offsets depend on the span group; widths and horizontal offsets depend
     * on span size.
     */
    fun getHeightForSpanGroup(spanGroupIndex: Int): Float
    fun getWidthForSpanSize(spanSize: Int): Float
    fun getOffsetForSpanSize(spanSize: Int): Float
    fun getOffsetForSpanGroup(spanGroupIndex: Int): Float
}
