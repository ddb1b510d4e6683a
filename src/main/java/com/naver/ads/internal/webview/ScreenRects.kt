package com.naver.ads.internal.webview

import android.content.Context
import android.graphics.Rect
import com.naver.ads.util.DeviceUtils

/**
 * Utility class for handling screen-related rectangle bounds.
 * Provides both dp and raw pixel versions of common rectangles like size, bounds, content, and visibility.
 *
 * @constructor Initializes the utility with a context used for DP conversions.
 */
internal class ScreenRects(context: Context) {

    /**
     * Only the application context is kept, so this object holds no reference to the context it
     * was given.
     */
    private val appContext = context.applicationContext

    /**
     * Each pixel rect has a dp twin. The setters below update both together, so a pixel rect
     * changed directly leaves its dp twin stale.
     */
    val sizeRect = Rect()
    val sizeRectDp = Rect()

    val contentRect = Rect()
    val contentRectDp = Rect()

    val visibleRect = Rect()
    val visibleRectDp = Rect()

    val boundsRect = Rect()
    val boundsRectDp = Rect()

    /**
     * Converts a pixel rect to density-independent pixels.
     *
     * @param src Source rect in pixels.
     * @param dst Destination rect to populate with dp values.
     */
    fun convertToDp(src: Rect, dst: Rect) {
        // Each edge is converted separately, so rounding can make the dp width differ from the
        // converted pixel width.
        dst.set(
            DeviceUtils.pixelsToDp(appContext, src.left),
            DeviceUtils.pixelsToDp(appContext, src.top),
            DeviceUtils.pixelsToDp(appContext, src.right),
            DeviceUtils.pixelsToDp(appContext, src.bottom)
        )
    }

    /**
     * Sets the total size rect.
     *
     * @param width Width in pixels.
     * @param height Height in pixels.
     */
    fun setSize(width: Int, height: Int) {
        // The size rect is always anchored at the origin.
        sizeRect.set(0, 0, width, height)
        convertToDp(sizeRect, sizeRectDp)
    }

    /**
     * Sets the boundary rect with an offset.
     *
     * @param x Left offset.
     * @param y Top offset.
     * @param width Width of the bounds.
     * @param height Height of the bounds.
     */
    fun setBounds(x: Int, y: Int, width: Int, height: Int) {
        // The arguments are position and size, not right and bottom. For example, x=10 and
        // width=100 give right=110.
        boundsRect.set(x, y, x + width, y + height)
        convertToDp(boundsRect, boundsRectDp)
    }

    /**
     * Sets the visible area rect with offset and dimensions.
     *
     * @param x Left offset.
     * @param y Top offset.
     * @param width Width of the visible rect.
     * @param height Height of the visible rect.
     */
    fun setVisibleRect(x: Int, y: Int, width: Int, height: Int) {
        visibleRect.set(x, y, x + width, y + height)
        convertToDp(visibleRect, visibleRectDp)
    }

    /**
     * Sets the content rect with offset and dimensions.
     *
     * @param x Left offset.
     * @param y Top offset.
     * @param width Width of the content rect.
     * @param height Height of the content rect.
     */
    fun setContentRect(x: Int, y: Int, width: Int, height: Int) {
        contentRect.set(x, y, x + width, y + height)
        convertToDp(contentRect, contentRectDp)
    }
}
