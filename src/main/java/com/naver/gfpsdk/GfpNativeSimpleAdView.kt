/*
 * Hosts a rendered simple native ad as a centred stack of children: a media view, a badge
 * container, an overlay container, and an optional background container. The background container
 * is created on demand and kept at index 0. The media view's measured size drives everything: it
 * sets this view's size, and from it come the sizes of any mute view's ad choices container, the
 * background and the badge. The overridden add, remove and reorder methods keep the three fixed
 * children attached, with the badge and then the overlay drawn above everything else.
 * setNativeSimpleAd binds the view to an ad's api and first untracks any earlier pairing on either
 * side.
 */
package com.naver.gfpsdk

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.VisibleForTesting
import androidx.core.view.children

import com.naver.ads.NasLogger
import com.naver.ads.util.MeasureUtils
import com.naver.ads.util.Validate
import com.naver.gfpsdk.internal.BackgroundStyleOptions
import com.naver.gfpsdk.internal.StyledShadowView
import com.naver.gfpsdk.internal.ViewCompatExtensions
import com.naver.gfpsdk.mediation.NativeSimpleApi

/**
 * 렌더된 네이티브 광고를 보여주기 위한 [FrameLayout] 입니다.
 *
 * @property mediaView 광고의 미디어(이미지, 비디오 등)가 표시될 [GfpMediaView] 입니다.
 * @property additionalContainer 광고의 추가 UI 요소를 포함하는 [FrameLayout] 입니다.
 * @property badgeContainer 배지를 포함할 뷰 입니다.
 */
class GfpNativeSimpleAdView : FrameLayout, ViewCompatExtensions {

    val mediaView: GfpMediaView
    val additionalContainer: FrameLayout
    val badgeContainer: FrameLayout

    /**
     * The api this view is currently tracked by; it is replaced in setNativeSimpleAd and cleared
     * when another view takes this view's api.
     */
    @VisibleForTesting
    internal var api: NativeSimpleApi? = null

    /**
     * Null until updateBackground receives a non-null style; once created, it is reused and its
     * first child holds the background drawing.
     */
    @VisibleForTesting
    internal var backgroundContainer: BackgroundContainer? = null

    /**
     * Pixel margins shared with the background's first child; measureBackgroundWidth subtracts its
     * left and right margins.
     */
    @VisibleForTesting
    internal var backgroundLayoutParams: LayoutParams? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        mediaView = GfpMediaView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        }
        additionalContainer = FrameLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }
        badgeContainer = FrameLayout(context)
        // The badge and overlay are added after the media view, and each addView call re-raises
        // them, so the overlay ends up topmost.
        addView(mediaView)
        addView(badgeContainer)
        addView(additionalContainer)
    }

    internal class BackgroundContainer @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {
        /**
         * Cap in pixels; zero or less means no cap.
         */
        internal var maxWidth: Int = 0

        fun hasMaxWidth(): Boolean {
            return maxWidth > 0
        }
    }

    /**
     * Caps the fallback at maxWidth and optionally subtracts the horizontal margins, never going
     * below 0. For example, fallback 1000, maxWidth 600 and margins 16+16 give 568. Without a
     * container, it returns the fallback unchanged.
     */
    internal fun measureBackgroundWidth(excludeHorizontalMargins: Boolean, fallbackWidth: Int): Int {
        return backgroundContainer?.let { container ->
            var width = fallbackWidth
            var margin = 0
            if (excludeHorizontalMargins) {
                backgroundLayoutParams?.run {
                    margin = leftMargin + rightMargin
                }
            }
            if (container.hasMaxWidth()) {
                width = container.maxWidth.coerceAtMost(width)
            }
            (width - margin).coerceAtLeast(0)
        } ?: fallbackWidth
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // The other ViewGroup.addView overloads funnel here, so every insertion re-raises the
        // badge and then the overlay.
        super.addView(child, index, params)
        super.bringChildToFront(badgeContainer)
        super.bringChildToFront(additionalContainer)
    }

    internal fun getBackgroundMaxWidth(style: BackgroundStyleOptions?): Int {
        // A null style or missing maxWidth yields 0, which means no width cap.
        return dpToPxInt(this, style?.maxWidth ?: 0f)
    }

    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        // After any other child is raised, the badge and overlay are raised again so they stay
        // above it.
        if (badgeContainer != child && additionalContainer != child) {
            super.bringChildToFront(badgeContainer)
            super.bringChildToFront(additionalContainer)
        }
    }

     fun updateBackground(
        style: BackgroundStyleOptions?,
        extendedBottomBackgroundHeight: Int,
        theme: ResolvedTheme
    ) {
        // A null style with an existing container still proceeds, resetting margins to 0 and
        // applying the null style to it.
        if (backgroundContainer == null && style == null) {
            // Both current and incoming backgrounds are null -> do nothing.
            return
        }

        // Fresh layout params are built on every call, so margins set earlier through
        // updateBackgroundMargins are discarded.
        backgroundLayoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                setMargins(
                    dpToPxInt(this@GfpNativeSimpleAdView, (style?.leftMargin ?: 0f)),
                    dpToPxInt(this@GfpNativeSimpleAdView, (style?.topMargin ?: 0f)),
                    dpToPxInt(this@GfpNativeSimpleAdView, (style?.rightMargin ?: 0f)),
                    dpToPxInt(this@GfpNativeSimpleAdView, (style?.bottomMargin ?: 0f)),
                )
            }

        backgroundContainer?.run {
            maxWidth = getBackgroundMaxWidth(style)
            getChildAt(0)?.run {
                layoutParams = backgroundLayoutParams
                if (this is StyledShadowView) {
                    applyStyle(style)
                    applyExtendedBottom(extendedBottomBackgroundHeight, theme)
                }
            }
        } ?: run {
            // The first call with a style creates the container with a StyledShadowView as child
            // 0, which the other update methods rely on.
            backgroundContainer = BackgroundContainer(context).apply {
                maxWidth = getBackgroundMaxWidth(style)
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
                )
                addView(
                    StyledShadowView(context).apply {
                        applyStyle(style)
                        layoutParams = backgroundLayoutParams
                        applyExtendedBottom(extendedBottomBackgroundHeight, theme)
                    },
                    0
                )
            }
        }

        backgroundContainer?.let {
            // Moving the container to index 0 draws it behind every other child; the overridden
            // removeView lets it through because it is not a fixed child.
            removeView(it)
            addView(it, 0)
            it.clipChildren = false
        }

        // Clipping is turned off here, on the container and on the parent, so background content
        // may draw outside the bounds of each of these views.
        clipChildren = false
        (parent as? ViewGroup)?.clipChildren = false
    }

     fun updateBackgroundAlpha(
        alpha: Float,
        gradientAlpha: Float
    ) {
        // Does nothing until a background exists with at least one child.
        val container = backgroundContainer ?: return
        if (container.childCount == 0) {
            return
        }
        with(container.getChildAt(0)) {
            setAlpha(alpha)
            if (this is StyledShadowView) {
                setGradientAlpha(gradientAlpha)
            }
            invalidate()
        }
    }

     fun updateBackgroundMargins(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        shadowBasis: Int?,
        extendedBottomBackgroundHeight: Int
    ) {
        // A negative argument leaves that margin unchanged; for example, (-1, 8, -1, -1) changes
        // only the top margin.
        backgroundLayoutParams?.run {
            if (left >= 0) leftMargin = left
            if (top >= 0) topMargin = top
            if (right >= 0) rightMargin = right
            if (bottom >= 0) bottomMargin = bottom
        }

        backgroundContainer?.children?.firstOrNull()?.run {
            layoutParams = backgroundLayoutParams
            if (this is StyledShadowView) {
                // A null shadowBasis is passed as 0.
                setShadowBasis(shadowBasis ?: 0)
                applyExtendedBottom(extendedBottomBackgroundHeight)
            }
        }
    }

     fun updateBackgroundShadowRadius(shadowRadius: Float) {
        // Only the first StyledShadowView child is affected; with no background, nothing happens.
        backgroundContainer
            ?.children
            ?.filterIsInstance<StyledShadowView>()
            ?.firstOrNull()
            ?.setShadowRadius(shadowRadius)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Every visible child is centred using only its measured size, without padding, margins or
        // gravity. For example, a 600px child in a 1080px-wide view gets left = 240.
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            if (child.visibility == GONE) continue
            val width = child.measuredWidth
            val height = child.measuredHeight
            val leftPos = (right - left - width) / 2
            val topPos = (bottom - top - height) / 2

            child.layout(leftPos, topPos, leftPos + width, topPos + height )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The media view is measured first because its size feeds every later step.
        measureChild(mediaView, widthMeasureSpec, heightMeasureSpec)
        val (mediaWidth, mediaHeight) = mediaView.run {
            measuredWidth to measuredHeight
        }

        // The width is the media width raised to the suggested minimum, and the height follows the
        // media; each is then resolved against the incoming spec.
        val width = resolveSize(
            suggestedMinimumWidth.coerceAtLeast(mediaWidth),
            widthMeasureSpec
        )
        val height = resolveSize(mediaHeight, heightMeasureSpec)
        for (i in 0 until additionalContainer.childCount) {
            when (val view = additionalContainer.getChildAt(i)) {
                is GfpAdMuteView -> {
                    // There are three cases. A corner placement covers the whole view; with a
                    // background, the size is the capped background width minus margins at media
                    // height; otherwise, the size is the media's own.
                    val adChoiceSize = when {
                        view.isPlaceInAdViewCorner -> width to height
                        backgroundContainer != null -> measureBackgroundWidth(true, width) to mediaHeight
                        else -> mediaWidth to mediaHeight
                    }

                    view.adChoicesContainer.run {
                        // This requires the ad choices container to already carry FrameLayout
                        // layout params.
                        layoutParams = (layoutParams as LayoutParams).also {
                            it.width = adChoiceSize.first
                            it.height = adChoiceSize.second
                            it.gravity = Gravity.CENTER
                        }
                    }
                }
                else -> {
                    // no-op
                }
            }
        }
        MeasureUtils.measure(additionalContainer, width, height)
        backgroundContainer?.let {
            // This is a pixel width from measureBackgroundWidth with margins kept, shared by the
            // background and the badge.
            val widthMeasureSpecForBackground = measureBackgroundWidth(false, width)
            MeasureUtils.measure(it, widthMeasureSpecForBackground, height)

            MeasureUtils.measure(badgeContainer, widthMeasureSpecForBackground, height)
        } ?: run {
            // Without a background, the badge is sized to the media view.
            MeasureUtils.measure(badgeContainer, mediaWidth, mediaHeight)
        }
        setMeasuredDimension(width, height)
    }

    override fun removeAllViews() {
        // The remaining children are re-added through super, in order: the background at index 0,
        // then media, badge and overlay. This skips the re-raising done by the override.
        super.removeAllViews()
        // Keep the fixed child views attached.
        backgroundContainer?.let { super.addView(it) }
        super.addView(mediaView)
        super.addView(badgeContainer)
        super.addView(additionalContainer)
    }

    override fun removeView(view: View?) {
        // The three fixed children can never be removed this way; the background container can.
        if (additionalContainer == view ||
            mediaView == view ||
            badgeContainer == view) {
            return
        }
        super.removeView(view)
    }

    /** @suppress */
    fun setNativeSimpleAd(nativeSimpleAd: GfpNativeSimpleAd) {
        // The incoming ad must carry an api; it is checked with this message.
        val nextApi = Validate.checkNotNull(nativeSimpleAd.api, "NativeSimpleApi is null.")
        // The view, if any, that the incoming api is already tracking.
        val willUnTrackingView = nextApi.trackedAdView
        when {
            // Case1. It is same with the current api from incoming ad. Nothing work needed.
            willUnTrackingView == this -> {
                NasLogger.d(
                    LOG_TAG,
                    "Same 'GfpNativeSimpleAdView' and 'NativeSimpleApi', " +
                            "so no need to track it back."
                )
                return
            }
            // Case2. If there is other 'GfpNativeSimpleAdView' saved in incoming 'NativeSimpleApi'
            // we should un-tracking view from the incoming 'NativeSimpleApi' and clean up variable.
            willUnTrackingView != null -> {
                NasLogger.d(
                    LOG_TAG,
                    "There is a 'GfpNativeSimpleAdView' that was previously tracked by the given " +
                            "'GfpNativeSimpleAd'."
                )
                // The other view is detached from the api so that the api tracks only one view.
                willUnTrackingView.api?.untrackView(willUnTrackingView)
                willUnTrackingView.api = null
            }
        }
        // Untrack this view from the api it is currently bound to.
        api?.untrackView(this)
        api = nextApi

        // Alt text is set only when present; otherwise, the media view keeps its previous
        // description.
        nextApi.mediaAltText?.let {
            mediaView.contentDescription = it
        }
        nextApi.trackView(this)
    }

    private companion object {
        private val LOG_TAG = GfpNativeSimpleAdView::class.java.simpleName
    }
}
