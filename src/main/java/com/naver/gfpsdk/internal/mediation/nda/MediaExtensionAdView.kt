/*
 * An abstract rich-media renderer: during render it asks the subclass's factory for a
 * media-extension view, mounts that view full-size in the container, and turns resource links into
 * click handlers that fire trackers. Expandable-ad and media events from the view are forwarded to
 * open hooks that subclasses override. The click handler and the view exist only between render
 * and destroy; destroy runs onCleared before releasing the view. The static create method finds a
 * configuration for the extension type, builds a VideoAdProvider by reflection from that
 * configuration's class name, and lets the provider's creator build the renderer.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.WorkerThread
import com.naver.ads.deferred.Deferrer
import com.naver.ads.util.ClickHandler
import com.naver.ads.util.CollectionUtils
import com.naver.ads.util.Validate
import com.naver.gfpsdk.ExpandableAdEvent
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.AdElement
import com.naver.gfpsdk.internal.AdMediaInfo
import com.naver.gfpsdk.internal.TrackerSender
import com.naver.gfpsdk.internal.VideoAdCommonParam
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ExecutionException

internal abstract class MediaExtensionAdView<TMediaExtensionView : MediaExtensionView>(
    resolvedAd: ResolvedAd2,
    val configuration: AvailableMediaExtensionConfiguration,
) : AdRenderer2(resolvedAd, AdRenderer2.RenderingConfig.Fraction(50)) {
    /**
     * Assigned in render and set back to null at the end of destroy, after onCleared, so
     * subclasses can still read it while clearing.
     */
    var mediaExtensionView: TMediaExtensionView? = null
        private set

    /**
     * Taken from the rendering options on each render and cleared in destroy; handleClick
     * dereferences it with !!.
     */
    protected var clickHandler: ClickHandler? = null

    val isAdConfigEnabled: Boolean
        get() = configuration.isEnabled

    /**
     * Obtained from a VideoAdProvider in create, so each provider decides which concrete subclass
     * is built for its configuration.
     */
    fun interface MediaExtensionAdViewCreator<TMediaExtensionView : MediaExtensionView> {
        fun create(resolvedAd: ResolvedAd2, configuration: AvailableMediaExtensionConfiguration): MediaExtensionAdView<TMediaExtensionView>
    }

    interface MediaExtensionSettings {
        val impressionUrls: Set<String>

        val viewableUrls: Set<String>

        val eventTrackers: Map<String, List<MediaExtensionTracker>>

        val muteUrls: Set<String>

        val clickThroughUrls: Set<String>

        val resourceMap: Map<String, MediaExtensionResourceSet>
    }

    final override fun getMediaType(): GfpMediaType = GfpMediaType.RICH_MEDIA

    interface MediaExtensionViewFactory<TMediaExtensionView : MediaExtensionView> {
        fun createView(
            context: Context,
            mediaExtensionRenderingOptions: MediaExtensionRenderingOptions,
            mediaExtensionEventListener: MediaExtensionEventListener,
        ): TMediaExtensionView
    }

    /**
     * Called once per render; the view it returns replaces whatever the container held.
     */
    abstract fun getViewFactory(): MediaExtensionViewFactory<TMediaExtensionView>

    final override fun render(
        context: Context,
        renderingOptions: RenderingOptions2,
        callback: RenderCallback,
    ) {
        // The parent's render runs first, before this class reads the rendering options.
        super.render(context, renderingOptions, callback)

        clickHandler = renderingOptions.clickHandler

        val mediaExtensionView = getViewFactory().createView(
            context,
            renderingOptions.mediaExtensionRenderingOptions,
            object : MediaExtensionEventListener {
                override fun onResourceBound(view: View, resource: DataAsset) {
                    // A resource with no link gets no click listener.
                    val link = resource.link ?: return
                    // The click-through list comes from CollectionUtils.c applied to the link's
                    // url and fallbackUrl; no listener is set when that list is empty.
                    CollectionUtils.c(link.url, link.fallbackUrl)
                        .let { clickThroughs ->
                            if (clickThroughs.isNotEmpty()) {
                                view.setOnClickListener {
                                    handleClick(clickThroughs, link, it)
                                }
                            }
                        }
                }

                override fun onExpandableAdEvent(event: ExpandableAdEvent) {
                    onExpandableAdEvent2(event)
                }

                override fun onMediaEvent(context: Context, event: String) {
                    this@MediaExtensionAdView.onMediaEvent(context, event)
                }

                private fun handleClick(clickThroughs: List<String>, link: AdMediaInfo.SourceType, view: View) {
                    // The link's trackers fire and onAdClicked is reported only when
                    // clickHandler.a returns true for these URLs.
                    if (clickHandler!!.a(view.context, *clickThroughs.toTypedArray())) {
                        TrackerSender.fireAll(link.trackers)
                        onAdClicked()
                    }
                }
            }
        )

        this.mediaExtensionView = mediaExtensionView

        with(mediaExtensionView.view) {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            // Gives the view an accessibility description taken from a string resource.
            contentDescription = resources.getString(R.string.a)

            val container = renderingOptions.container
            // The container is emptied first, so after render it holds only this view.
            container.removeAllViews()
            container.addView(this)
        }

        // Image views are looked up by each ElectionType's lowercase name in enum order; names
        // that are missing or map to something other than an ImageView are left out of the list.
        AdElement.MediaExt.ElectionType.values().mapNotNull {
            renderingOptions.imageViews[it.lowercaseName] as? ImageView
        }.let { mediaExtensionView.setImageViews(it) }

        // Called last, so subclasses get a view that is already attached and has its image views
        // set.
        onViewCreated(mediaExtensionView)
    }

    open fun onViewCreated(mediaExtensionView: TMediaExtensionView) {
    }

    open fun onExpandableAdEvent2(event: ExpandableAdEvent) {
    }

    open fun onMediaEvent(context: Context, event: String) {
    }

    open fun onCleared() {
    }

    /**
     * The parent's destroy runs first, then the click handler is dropped, then onCleared, and the
     * view is released last.
     */
    final override fun destroy() {
        super.destroy()

        clickHandler = null

        onCleared()

        mediaExtensionView = null
    }

    companion object {
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            InstantiationException::class,
            InterruptedException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class,
            ExecutionException::class
        )
        /**
         * Must run off the main thread; it loads a class by name and builds the resolved ad before
         * it returns.
         */
        @JvmStatic
        @WorkerThread
        fun create(
            mediaExtension: AdElement.MediaExt,
            videoAdCommonParam: VideoAdCommonParam
        ): MediaExtensionAdView<out MediaExtensionView> {
            Validate.j()
            val extType = mediaExtension.type
            val config = AvailableMediaExtensionConfiguration.fromType(extType)
            // An extension type that has no configuration ends in the IllegalStateException below.
            if (config != null) {
                // asSubclass throws ClassCastException if the named class is not a
                // VideoAdProvider, and the provider needs a no-argument constructor.
                val providerClazz =
                    Class.forName(config.className)
                        .asSubclass(VideoAdProvider::class.java)
                val provider =
                    providerClazz.getDeclaredConstructor()
                        .newInstance()
                val creator = provider.getCreator()
                val videoAdSettings = provider.getSettings(videoAdCommonParam)
                val resolvedAd = Validate.m(Deferrer.b(NativeAdRenderable.factory.create(mediaExtension, videoAdSettings)))
                return creator.create(resolvedAd, config)
            }
            throw IllegalStateException("Not found available MediaExtensionAdConfiguration.")
        }
    }
}
