/*
 * Renders an image-type native ad by placing its main image, full-size, into the container given
 * by the rendering options, and reports lazy-loading progress. Construction fails unless the ad
 * has a "main_image" asset and an IMAGE media type. render first removes views left by an earlier
 * render, then asks the image view factory for a view that loads the image. The nested
 * ImageLoadCallback shows a placeholder overlay while the image loads, removes it on success and
 * reports an ad event on failure. The renderer and the callback share that overlay through
 * setOverlayView and getOverlayView, so a later render or a successful load can remove it.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import com.naver.ads.util.Validate
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.Placeholder
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.AdElement
import com.naver.gfpsdk.internal.ImageViewFactory
import java.lang.ref.WeakReference

internal class ImageAdRenderer(
    resolvedAd: ResolvedAd2,
    private val imageViewFactory: ImageViewFactory,
) : AdRenderer(resolvedAd) {

    /**
     * Validate.checkNotNull makes construction fail when the ad has no "main_image" asset, so this
     * property is non-null afterwards.
     */
    private val mainImage: ImageAsset =
        Validate.checkNotNull(resolvedAd.getImageAsset("main_image"), "Main image is required.")
    /**
     * Optional; when absent, getBlurDrawable returns null.
     */
    private val blurImage = resolvedAd.getImageAsset("main_blur_image")

    /**
     * Set by ImageLoadCallback.onLoadStart; render and onLoadSuccess remove this view from the
     * container.
     */
    private var overlayView: View? = null
    /**
     * Held weakly, so the renderer does not keep the image view alive on its own.
     */
    private var imageViewRef: WeakReference<ImageView?>? = null

    init {
        val mediaType = resolvedAd.getMediaType()
        Validate.checkArgument(mediaType === AdElement.MediaType.IMAGE, "Invalid media type. $mediaType")
    }

    override fun getAspectRatio(): Float {
        val image = mainImage.getImage()
        // Float division of pixel sizes, e.g. a 1200x600 image gives 2.0.
        return image.width.toFloat() / image.height
    }

    override fun getBlurDrawable(): Drawable? = blurImage?.getImage()?.drawable

    override fun getMediaType(): GfpMediaType {
        return GfpMediaType.IMAGE
    }

    override fun render(
        context: Context,
        renderingOptions: RenderingOptions,
        callback: RenderCallback,
    ) {
        super.render(context, renderingOptions, callback)
        val container = renderingOptions.getContainer()
        // Removing the previous image, overlay and tagged background keeps repeated render calls
        // on one container from stacking views.
        imageViewRef?.get()?.let { container.removeView(it) }
        overlayView?.let { container.removeView(it) }
        // The background view is found by its tag because no field keeps a reference to it.
        container.findViewWithTag<View>("follow_media_view_size")?.let { container.removeView(it) }

        // Each render passes a new callback that carries this container and render callback.
        val imageView = imageViewFactory.create(
            context,
            mainImage.getImage(),
            ImageLoadCallback(context, renderingOptions, this, container, callback),
        )
        imageView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        imageViewRef = WeakReference(imageView)
        imageView.contentDescription = imageView.resources.getString(R.string.image_content_description)
        container.addView(imageView)

        // The background is added after the image view, so it draws above the image.
        if (renderingOptions.shouldFollowMediaViewSize()) {
            val backgroundView = View(context).also { view ->
                view.tag = "follow_media_view_size"
                view.setBackgroundColor(Color.parseColor(TRANSPARENT_OVERLAY_COLOR))
                view.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            }
            container.addView(backgroundView)
        }
    }

    internal fun setOverlayView(view: View?) {
        overlayView = view
    }

    @VisibleForTesting
    internal fun getOverlayView(): View? = overlayView

    /**
     * Only the references are dropped; views already in the container stay there.
     */
    override fun clear() {
        super.clear()
        overlayView = null
        imageViewRef?.clear()
    }

    internal class ImageLoadCallback(
        private val context: Context,
        private val renderingOptions: RenderingOptions,
        private val imageAdRenderer: ImageAdRenderer,
        private val container: ViewGroup,
        private val callback: RenderCallback,
    ) : ImageViewFactory.ImageLoadListener {
        override fun onLoadStart(imageView: ImageView) {
            val theme = renderingOptions.getTheme()
            val options = renderingOptions.getLazyLoadingOptions()
            // Falls back to Placeholder.DEFAULT when there are no lazy-loading options or they
            // give no placeholder.
            val effectivePlaceholder = options?.getPlaceholder() ?: Placeholder.DEFAULT
            val overlayView = MediaPlaceholderView(context, theme, effectivePlaceholder)

            // Stored on the renderer so that onLoadSuccess or the next render can remove it.
            imageAdRenderer.setOverlayView(overlayView)
            container.addView(overlayView)

            renderingOptions.getLazyLoadingListener()?.onStart()
        }

        override fun onLoadSuccess(imageView: ImageView, drawable: Drawable) {
            val overlayView = imageAdRenderer.getOverlayView()
            // The overlay is null if onLoadStart never ran for this renderer.
            if (overlayView != null) {
                container.removeView(overlayView)
            }
            imageView.setImageDrawable(drawable)
            renderingOptions.getLazyLoadingListener()?.onSuccess()
        }

        override fun onLoadFailure(imageView: ImageView, errorMessage: String) {
            // The placeholder overlay stays in place on failure; the error goes to the render
            // callback first, then to the lazy-loading listener.
            callback.onAdEvent(imageAdRenderer.createAdEvent(ErrorCodes.LazyRenderErrorCode.LAZY_RENDER_MEDIA_FAILED))
            renderingOptions.getLazyLoadingListener()?.onFailure(errorMessage)
        }
    }

    companion object {
        internal const val TRANSPARENT_OVERLAY_COLOR = "#05000000"
    }
}
