/*
 * Takes grid spacing from dimension resources. Horizontal, vertical and outer spacing each come
 * from a fixed dimension converted to whole pixels, so the dp values given to the constructor
 * reach only the parent class.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import com.naver.gfpsdk.R

internal open class GridSpacingItemDecoration(
    horizontalItemSpaceInDp: Float,
    verticalItemSpaceInDp: Float,
    spanCount: Int,
    fullWidth: Boolean
) : GridItemDecoration(horizontalItemSpaceInDp, verticalItemSpaceInDp, spanCount, fullWidth) {

    override fun getHorizontalSpacingPx(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.dimenSet2)
    }

    override fun getVerticalSpacingPx(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.dimenSet1)
    }

    override fun getOuterSpacingPx(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.dimenSet3)
    }
}
