/*
 * Describes spacing for a grid of ad items: orientation, item gaps in dp on each axis, span count,
 * and which sides of the rich media padding to drop. Subclasses supply readiness, span sizes,
 * padding removal and per-group padding, and hasPaddingForSpanGroup consults them only when
 * padding is not all applied to the parent.
 */
package com.naver.gfpsdk.internal

import android.graphics.Rect

abstract class GridSpacing(
    val orientation: Orientation2,
    val horizontalItemSpaceInDp: Float,
    val verticalItemSpaceInDp: Float,
    val spanCount: Int,
    val shouldApplyAllRichMediaPaddingToParent: Boolean,
) {
    /**
     * Starts false and only subclasses can change it.
     */
    open var isReady: Boolean = false
        protected set

    open val padding: RemovePadding = RemovePadding.NONE

    /**
     * Each item takes one span unless a subclass overrides this.
     */
    open fun getSpanSize(position: Int) = 1

    /**
     * When all rich media padding goes to the parent, no span group pads itself, so this returns
     * false without asking shouldPadSpanGroup.
     */
    fun hasPaddingForSpanGroup(spanGroupIndex: Int): Boolean {
        return if (!shouldApplyAllRichMediaPaddingToParent) {
            shouldPadSpanGroup(spanGroupIndex)
        } else {
            false
        }
    }

    protected open fun shouldPadSpanGroup(spanGroupIndex: Int): Boolean = false

    data class RemovePadding(
        val left: Boolean = false,
        val top: Boolean = false,
        val right: Boolean = false,
        val bottom: Boolean = false,
    ) {
        private fun resolvePadding(remove: Boolean, padding: Int) = if (remove) 0 else padding

        /**
         * Returns a new Rect and leaves the input unchanged; each side flagged for removal becomes
         * 0, e.g. HORIZONTAL applied to (8, 4, 8, 4) gives (0, 4, 0, 4).
         */
        fun applyTo(richMediaPaddingInOption: Rect): Rect = Rect().apply {
            this.left = resolvePadding(this@RemovePadding.left, richMediaPaddingInOption.left)
            this.top = resolvePadding(this@RemovePadding.top, richMediaPaddingInOption.top)
            this.right = resolvePadding(this@RemovePadding.right, richMediaPaddingInOption.right)
            this.bottom = resolvePadding(this@RemovePadding.bottom, richMediaPaddingInOption.bottom)
        }

        companion object {
            @JvmStatic
            val NONE = RemovePadding()

            /**
             * Drops left and right padding and keeps top and bottom.
             */
            @JvmStatic
            val HORIZONTAL = RemovePadding(left = true, right = true)
        }
    }
}
