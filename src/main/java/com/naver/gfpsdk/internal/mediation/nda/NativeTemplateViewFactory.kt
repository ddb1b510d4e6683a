/*
 * Builds native template views and the GridLayout parameters for their slots.
 * createNativeTemplateView sets the layout on a stub right away, but binds assets only when the
 * stub reports inflation. At that point the assets container found inside the stub is bound to the
 * inflated ad view. createPaddedLayoutParams places a slot by its group and its offset within the
 * group. It then adds margins: rich-media padding on the outer ends of rich-media groups, and grid
 * spacing between groups and between slots. Each margin is turned into an Int by DeviceUtils.b.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.GridLayout
import com.naver.ads.util.ClickHandler
import com.naver.ads.util.DeviceUtils
import com.naver.ads.util.Validate
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.Orientation2
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.AssetsContainerView
import com.naver.gfpsdk.mediation.nda.R

internal class NativeTemplateViewFactory {

    companion object {

        @JvmStatic
        fun createNativeTemplateView(
            context: Context,
            nativeAdOptions: GfpNativeAdOptions,
            callback: AdRenderer.RenderCallback,
            resolvedAdForTemplate: RenderedAsset,
            clickHandler: ClickHandler
        ): View {
            val view = NativeTemplateViewStub(context)
            view.setLayout(resolvedAdForTemplate.template.layout, false)
            // Binding waits for the inflation callback, because that callback is what supplies the
            // GfpNativeAdView the container is bound to.
            val listener = NativeTemplateViewStub.OnInflatedListener { adView: GfpNativeAdView ->
                bindAssetsContainer(
                    view,
                    nativeAdOptions,
                    callback,
                    resolvedAdForTemplate,
                    clickHandler,
                    adView
                )
            }
            view.setOnInflatedListener(listener)
            return view
        }

        private fun bindAssetsContainer(
            view: NativeTemplateViewStub,
            nativeAdOptions: GfpNativeAdOptions,
            callback: AdRenderer.RenderCallback,
            resolvedAdForTemplate: RenderedAsset,
            clickHandler: ClickHandler,
            containerView: GfpNativeAdView
        ) {
            Validate.m(containerView)
            // The lookup goes through the stub, so the inflated layout must hold an
            // AssetsContainerView with the id assets_container.
            val assetsContainerView: AssetsContainerView = view.findViewById(
                R.id.assets_container)
            assetsContainerView.bind(
                containerView,
                nativeAdOptions,
                callback,
                resolvedAdForTemplate,
                clickHandler
            )
        }

        private fun createSlotLayoutParams(
            currentIndex: Int,
            slotGrid: SlotGrid
        ): GridLayout.LayoutParams {
            val groupIndex = slotGrid.getGroupIndex(currentIndex)
            val groupSpec: GridLayout.Spec = GridLayout.spec(groupIndex, 1)

            // Example: with spans 1, 2 and 1 in a group starting at index 3, slot 5 sums 1+2+1=4
            // and subtracts its own 1, so it starts at cell 3.
            val firstItemIndex = slotGrid.getFirstSlotIndex(groupIndex)
            // Offset of the current slot inside its group: sum of the spans before it
            val groupSpan = (firstItemIndex..currentIndex).fold(0) { acc, index ->
                acc + slotGrid.getSpan(index)
            } - slotGrid.getSpan(currentIndex)

            val itemSpec = GridLayout.spec(
                groupSpan,
                slotGrid.getSpan(currentIndex)
            )

            // Vertical grids treat each group as a row, so the group spec is the row spec.
            // Horizontal and horizontal-line grids swap the two specs.
            return if (slotGrid.orientation == Orientation2.VERTICAL) {
                GridLayout.LayoutParams(groupSpec, itemSpec)
            } else {
                GridLayout.LayoutParams(itemSpec, groupSpec)
            }
        }

        fun createPaddedLayoutParams(
            context: Context,
            currentIndex: Int,
            richMediaPaddingInDp: Rect,
            slotGrid: SlotGrid
        ): GridLayout.LayoutParams {

            val layoutParams = createSlotLayoutParams(currentIndex, slotGrid)

            var leftPx = 0f
            var topPx = 0f
            var rightPx = 0f
            var bottomPx = 0f

            val gridSpacing = slotGrid.style.gridSpacing
            val groupIndex = slotGrid.getGroupIndex(currentIndex)
            val isFirst = slotGrid.getFirstSlotIndex(groupIndex) == currentIndex
            val isLast = slotGrid.getLastSlotIndex(groupIndex) == currentIndex
            // Padding only goes on the outer ends of a rich-media group. In vertical grids that is
            // left of the first slot and right of the last; in horizontal grids it is top and
            // bottom. A one-slot group counts as both first and last, so it gets both sides.
            if (gridSpacing.isRichMediaGroup(groupIndex)) {
                when (slotGrid.orientation) {
                    Orientation2.VERTICAL -> {
                        leftPx =
                            if (isFirst) richMediaPaddingInDp.left.toFloat() else leftPx
                        rightPx =
                            if (isLast) richMediaPaddingInDp.right.toFloat() else rightPx
                    }

                    Orientation2.HORIZONTAL,
                    Orientation2.HORIZONTAL_LINE
                    -> {
                        topPx =
                            if (isFirst) richMediaPaddingInDp.top.toFloat() else topPx
                        bottomPx =
                            if (isLast) richMediaPaddingInDp.bottom.toFloat() else bottomPx
                    }
                }
            }

            // Spacing goes only on the leading side of a slot, so a gap is never doubled. In a
            // vertical grid every group but group 0 gets top spacing, and every slot but the first
            // gets left spacing. Horizontal grids mirror this.
            when (slotGrid.orientation) {
                Orientation2.VERTICAL -> {
                    topPx = if (groupIndex != 0) gridSpacing.verticalSpacing else topPx
                    leftPx = if (!isFirst) gridSpacing.horizontalSpacing else leftPx
                }

                Orientation2.HORIZONTAL,
                Orientation2.HORIZONTAL_LINE -> {
                    leftPx = if (groupIndex != 0) gridSpacing.horizontalSpacing else leftPx
                    topPx = if (!isFirst) gridSpacing.verticalSpacing else topPx
                }
            }

            // The list order must stay left, top, right, bottom, because setMargins below reads
            // the entries in that order.
            val margin = listOf(leftPx, topPx, rightPx, bottomPx)
                .map { DeviceUtils.b(context, it) }
                .toIntArray()

            layoutParams.setMargins(
                margin[0],
                margin[1],
                margin[2],
                margin[3]
            )

            return layoutParams
        }
    }
}
